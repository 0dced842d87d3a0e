/*
 * Passes the device id straight to the Retrofit service and returns its Call, leaving the caller
 * to execute or enqueue it.
 */
package com.easy.online.shopping.fr.repository

import com.easy.online.shopping.fr.data.AppData
import com.easy.online.shopping.fr.utils.AppRetrofitService
import retrofit2.Call

class MainRepository(private val retrofitService: AppRetrofitService) {
    fun getAppData(devid: String): Call<AppData> {
        return retrofitService.getAppData(devid)
    }
}
