/*
 * Builds the app's OkHttpClient with a 20-second connect timeout, a 300-second read timeout and a
 * LoggingInterceptor created from the given Context.
 */
package network

import android.content.Context
import interceptor.LoggingInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object HttpClientProvider {
    fun createHttpClient(context: Context): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)

        builder.addInterceptor(LoggingInterceptor.Builder(context).build())

        return builder.build()
    }
}
