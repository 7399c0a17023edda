/*
 * Returns the AppSettings from holder.contextProvider.value each time it is invoked.
 */
package ru.telvolin.support_chat

class ScopeProviderLambda(private val holder: LazyDependencies) : Function0<AppSettings> {

    override fun invoke(): AppSettings {
        return holder.contextProvider.value
    }
}
