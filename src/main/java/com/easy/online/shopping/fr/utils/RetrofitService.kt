/*
 * Declares a Retrofit endpoint that returns the movie list decoded from JSON by Gson. It has its
 * own lazily created client, kept apart from AppRetrofitService.
 */
package com.easy.online.shopping.fr.utils

import com.easy.online.shopping.fr.data.Movie

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface RetrofitService {
    @GET("movielist.json")
    fun getAllMovies(): Call<List<Movie>>

    companion object {
        var retrofitService:RetrofitService?=null
        fun getInstance() : RetrofitService {
            // The first call builds and stores the client, and every later call returns that same
            // instance unless retrofitService is reassigned.
            if (retrofitService == null) {
                val retrofit = Retrofit.Builder()
                    .baseUrl("https://movies-sample.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                retrofitService =  retrofit.create(RetrofitService::class.java)
            }
            return retrofitService!!
        }
    }
}
