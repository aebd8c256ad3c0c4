/*
 * Holds the registered interceptors and picks a subset per request; each selector filters by the
 * interceptor's flags and appliesTo, then appends UDIDInterceptor without filtering it. A separate
 * counter keeps per-key longs in Preferences and hands them back wrapped as LastUpdateParam
 * interceptors.
 */
package app.interceptor

import params.LastUpdateParam
import app.prefs.Preferences
import network.MinRequestInfo

class InterceptorChain(requestsStore: Preferences) {

    /**
     * Must be assigned before any selector runs, or reading it throws
     * UninitializedPropertyAccessException; it is appended even if its own flags would exclude it.
     */
    lateinit var UDIDInterceptor: Interceptor

    private val interceptors = mutableListOf<Interceptor>()
    val requestCounter: CounterStore = StoreBackedCounter(requestsStore)

    fun addInterceptors(interceptor: List<Interceptor>) {
        interceptors.addAll(interceptor)
    }

    fun getPreRequestInterceptors(miniData: MinRequestInfo) =
        interceptors
            .filter { it.isPreRequest() && it.appliesTo(miniData) }
            .plus(UDIDInterceptor)

    fun getActiveInterceptors(miniData: MinRequestInfo) =
        interceptors
            .filter { (it.isPreRequest() || it.isOptional()) && it.isActive() && it.appliesTo(miniData) }
            .plus(UDIDInterceptor)


    fun getPostRequestInterceptors(miniData: MinRequestInfo) =
        interceptors.filter { it.isPreRequest() && it.isPostRequest() && it.appliesTo(miniData) }
            .plus(UDIDInterceptor)




    interface CounterStore{
        fun getInterceptor(key: String): Interceptor
        fun setCount(key: String, time:Long)
    }

    class StoreBackedCounter(private val store: Preferences): CounterStore{

        override fun getInterceptor(key: String): Interceptor {
            return LastUpdateParam(getCount(key).toString())
        }

        override fun setCount(key: String, time: Long) {
            store.putLong(key, time)
        }

        fun getCount(key: String): Long {
            // A null from the store reads as 0, so getInterceptor then wraps the string "0".
            return store.getLong(key)?:0
        }

    }

}
