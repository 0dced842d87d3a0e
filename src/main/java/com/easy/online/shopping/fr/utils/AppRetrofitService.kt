/*
 * Declares a Retrofit endpoint that fetches AppData and sends the given value as the dev_id
 * header. A companion object lazily builds one shared client that decodes JSON with Gson.
 */
package com.easy.online.shopping.fr.utils

import com.easy.online.shopping.fr.data.AppData

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header

interface AppRetrofitService {
    @GET("5bestappjson-v1.php")
    fun getAppData(@Header("dev_id") devId: String): Call<AppData>

    companion object {
        var retrofitService:AppRetrofitService? = null
        fun getInstance() : AppRetrofitService{
            // The client is built only while nothing is cached. The first call therefore fixes the
            // base URL, and a later change to app.server has no effect unless retrofitService is
            // set back to null.
            if (retrofitService == null) {
                // The system property app.server, when set, points the app at another server, such as
                // the replacement in stubs/.
                val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("app.server", " https://shop-api.example/app/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                retrofitService =  retrofit.create(AppRetrofitService::class.java)
            }
            return retrofitService!!
        }
    }
}
