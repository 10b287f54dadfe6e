package com.elsavio.wirefox.repo

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiManager {
    private var retrofit: Retrofit? = null

    /**
     * The system property wirefox.api.url, when set, points the base URL at another server. The
     * Retrofit instance is built once and reused, but each call creates a new ApiService
     * proxy.
     */
    val client: ApiService? get() {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("wirefox.api.url") ?: "https://vpn-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit?.create(ApiService::class.java)
    }
}
