/*
 * Builds a new SupportRepository on each call from four dependencies fetched from the service
 * locator container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ServiceBundleFactory : () -> SupportRepository {
    override fun invoke(): SupportRepository {
        val container = ServiceLocator.container
        // Arguments follow SupportRepository's constructor order; each lookup is cast to the type
        // requested, so a mismatched registration throws here.
        return SupportRepository(
            container.get(typeOf<ChatResultProvider>()) as ChatResultProvider,
            container.get(typeOf<ServiceLocalSource>()) as ServiceLocalSource,
            container.get(typeOf<ServiceConfigProvider>()) as ServiceConfigProvider,
            container.get(typeOf<DispatchersProvider>()) as DispatchersProvider
        )
    }

}
