/*
 * Builds a RemoteConfigManager from a RemoteConfigStore over the container's dispatchers and
 * remote config source.
 */
package ru.telvolin.analytics.sdk

internal class RemoteConfigFactoryLambda(private val container: AnalyticsComponent) :
    Function0<RemoteConfigManager> {
    override operator fun invoke(): RemoteConfigManager {
        val store =
            RemoteConfigStore(container.dispatchers, container.remoteConfigSource())
        // An optional initializer, when set, receives the store before its parts are copied into
        // the manager; null skips it.
        ConfigInitializer.instance?.invoke(store)
        return RemoteConfigManager(
            dispatcherProvider = store.dispatcherProvider,
            remoteConfigSource = store.remoteConfigRepository,
            config = store.remoteConfig
        )
    }
}
