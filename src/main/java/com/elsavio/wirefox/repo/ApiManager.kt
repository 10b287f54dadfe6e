package com.elsavio.wirefox.repo

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiManager {
    private var retrofit: Retrofit? = null

    /**
     * The Retrofit instance is built once and reused, but each call creates a new ApiService
     * proxy.
     */
    fun getClient(): ApiService? {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl("https://vpn-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit?.create(ApiService::class.java)
    }
}
