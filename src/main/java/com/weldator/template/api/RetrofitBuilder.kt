/*
 * Builds two ApiService instances when the object is initialized, one for each base URL read from
 * system properties with fallbacks. Both share one OkHttp setup with timeouts of 30 s connect, 60
 * s read and 15 s write, plus lenient Gson parsing.
 */
package com.weldator.template.api

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {
    private val BASE_URL = System.getProperty("api.gitlab.url", "https://gitlab.com/api/v4/")
    private val BASE_URL_REMOVE = System.getProperty("api.removebg.url", "https://templates.example/")

    val apiService: ApiService = getRetrofit(BASE_URL).create(ApiService::class.java)

    val apiServiceRemove: ApiService = getRetrofit(BASE_URL_REMOVE).create(ApiService::class.java)

    private fun getRetrofit(baseURL: String): Retrofit {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build()
    }

    open class TokenInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(chain.request().newBuilder().build())
        }
    }
}
