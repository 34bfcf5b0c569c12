/*
 * Builds the app's two Retrofit services once, when the object is first used: one for image
 * uploads and one for the GitLab API. Both go through getRetrofit, so they share the same
 * converter and timeouts, but each gets its own OkHttpClient instance. Either base URL can be
 * overridden with a JVM system property.
 */
package com.syladex.editphoto.api

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {
    /**
     * Retrofit requires a base URL ending in "/"; an override without it makes baseUrl throw when
     * the services are created.
     */
    private val BASE_URL = System.getProperty("api.upload.url", "https://photo-upload.example/")
    private val GITLAB_BASE_URL = System.getProperty("api.gitlab.url", "https://gitlab.com/api/v4/")

    /**
     * Lenient Gson accepts slightly malformed JSON; connects and reads time out after 30 s, writes
     * after 15 s.
     */
    private fun getRetrofit(url: String): Retrofit = Retrofit.Builder()
        .client(
            OkHttpClient.Builder().addInterceptor(TokenInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS).build()
        )
        .baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .build()

    /**
     * Created eagerly during object initialisation, so a bad base URL fails on first access to
     * RetrofitBuilder.
     */
    val apiService: ApiService = getRetrofit(BASE_URL).create(ApiService::class.java)
    val gitlabApiService: GitlabApiService =
        getRetrofit(GITLAB_BASE_URL).create(GitlabApiService::class.java)

    // Passes each request through unchanged.
    class TokenInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request().newBuilder().build()
            return chain.proceed(request)
        }
    }
}
