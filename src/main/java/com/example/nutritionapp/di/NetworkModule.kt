/*
 * Builds one HTTP stack for the product API. The logging interceptor goes into a single
 * OkHttpClient, which together with a single Gson makes the Retrofit instance that creates the
 * OpenFoodAPI implementation. The IO dispatcher is provided here as well, for
 * ProductRepositoryImpl.
 */
package com.example.nutritionapp.di

import com.example.nutritionapp.rest.OpenFoodAPI
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

/** The product-data API's address; the system property "openfood.url" points the app elsewhere. */
const val BASE_URL = "https://world.openfoodfacts.org/"

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    /**
     * BASIC logs request lines plus response codes and sizes, but not headers or bodies.
     */
    @Provides
    @Singleton
    fun providesLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    @Provides
    @Singleton
    fun providesGson(): Gson = Gson()

    @Provides
    @Singleton
    fun providesOkhttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()

    /**
     * The property is read once, when Retrofit is first built, so it must be set before the first
     * ProductViewModel is created.
     */
    @Provides
    @Singleton
    fun providesRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("openfood.url", BASE_URL))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    @Provides
    @Singleton
    fun providesServiceApi(retrofit: Retrofit): OpenFoodAPI = retrofit.create(OpenFoodAPI::class.java)

    @Provides
    fun providesIODispatcher(): CoroutineDispatcher = Dispatchers.IO
}
