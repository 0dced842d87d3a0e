/*
 * Holds screen state fed by one network request. getAppData enqueues the app-data call through
 * MainRepository with the current dev_id. The callback then posts either the response's info and
 * menu lists or the failure message into LiveData that observers watch. Set dev_id before calling
 * getAppData.
 */
package com.easy.online.shopping.fr.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.easy.online.shopping.fr.data.AppData
import com.easy.online.shopping.fr.data.BottomMenu
import com.easy.online.shopping.fr.data.Info
import com.easy.online.shopping.fr.repository.MainRepository
import com.easy.online.shopping.fr.utils.AppRetrofitService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainViewModel : ViewModel(){
    val retrofitService = AppRetrofitService.getInstance()
    val mainRepository = MainRepository(retrofitService)
    // sent as the "dev_id" header when fetching the app data
    var dev_id: String=""
    val bottomMenuList = MutableLiveData<List<BottomMenu>>()
    val infoList = MutableLiveData<List<Info>>()
    val errorMessage = MutableLiveData<String>()

    fun getAppData() {
        mainRepository.getAppData(dev_id).enqueue(object : Callback<AppData> {
            override fun onResponse(call: Call<AppData>, response: Response<AppData>) {
                // A non-2xx response is dropped silently: nothing is posted to either list or to
                // errorMessage. A successful response with no body posts null to both lists.
                if(response.isSuccessful) {
                    infoList.postValue(response.body()?.info)
                    bottomMenuList.postValue(response.body()?.menu)
                }
            }
            override fun onFailure(call: Call<AppData>, t: Throwable) {
                // A failure is logged and posted to errorMessage; the lists stay as they are.
                Log.e("MainViewModel", " Error " + t.message)
                errorMessage.postValue(t.message)
            }
        })
    }
}
