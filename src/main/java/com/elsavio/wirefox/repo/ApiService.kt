/*
 * Declares the HTTP endpoints the app reaches through Retrofit. Each is a suspend function, so it
 * must be called from a coroutine, and it returns its response already parsed into a model object.
 * Calls made for a signed-in user send the token in a request header. The two form-encoded POSTs
 * send their values as form fields.
 */
package com.elsavio.wirefox.repo

import com.elsavio.wirefox.model.BillingToken
import com.elsavio.wirefox.model.FastServerResult
import com.elsavio.wirefox.model.ResultAds
import com.elsavio.wirefox.model.ResultCert
import com.elsavio.wirefox.model.ResultLogin
import com.elsavio.wirefox.model.ResultSig
import com.elsavio.wirefox.model.ResultVersion
import com.elsavio.wirefox.model.ServerResult
import com.elsavio.wirefox.model.result.ResultCountries

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface  ApiService {
    @GET("/user-api/server-list")
    suspend fun  listServer():ResultCountries

    @GET("/user-api/premium-server-list")
   suspend fun  premiumServer():ResultCountries

    @GET("/user-api/fastserver")
    suspend fun  getFastServer(@Header("token") auth:String):FastServerResult

    @GET("/user-api/login")
    suspend fun  login(@Header("token") auth:String):ResultLogin

    @FormUrlEncoded
    @POST("/user-api/cert")
    suspend fun  getCert(@Field("vpnid") uid:String, @Header("token") auth:String):ResultCert

    /**
     * Sends its credential under a different header name from the user token used elsewhere.
     */
    @POST("/app-api/request/play/verify")
    suspend fun verifyBillingToken(@Header("pmt-authorization") auth:String):BillingToken

    @GET("/app-api/ads-config")
    suspend fun adConfig():ResultAds

    @GET("/app-api/sig-check")
    suspend fun sigCheck():ResultSig

    @GET("/app-api/update-check")
    suspend fun updateCheck():ResultVersion


    @FormUrlEncoded
    @POST("/user-api/add-play-purchase-token")
    suspend  fun addSubToAccount(@Field("purchaseToken") purchasecode: String, @Header("token") auth: String): ServerResult
}
