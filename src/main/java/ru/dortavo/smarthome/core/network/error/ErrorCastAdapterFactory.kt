/*
 * Lets Retrofit resolve a call adapter through the other registered factories, then wraps it in
 * ErrorCastCallAdapter together with the exception handler and network status provider.
 */
package ru.dortavo.smarthome.core.network.error

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import ru.dortavo.smarthome.core.network.NetworkStatusProvider

class ErrorCastAdapterFactory(
    private val exceptionHandler: ExceptionHandler?,
    private val networkStatusProvider: NetworkStatusProvider,
) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // This factory must skip itself, otherwise the lookup would return to this get and recurse
        // without end.
        val callAdapterFactories = retrofit.callAdapterFactories()
            .asSequence()
            .filter { it !is ErrorCastAdapterFactory }

        // The first factory in registration order that accepts the type wins; if none does, null
        // lets Retrofit try its remaining factories.
        val delegate =
            callAdapterFactories.mapNotNull { it.get(returnType, annotations, retrofit) }.firstOrNull() ?: return null

        return ErrorCastCallAdapter(delegate, exceptionHandler, networkStatusProvider)
    }
}
