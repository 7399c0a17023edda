/*
 * Builds an AppealFetcher from an AppealsSource and an AppealMapper2, both looked up by type in
 * ConstantsHolder.INSTANCE.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object AppealFetcherProvider : Function0<AppealFetcher> {
    override fun invoke(): AppealFetcher {
        val host = ConstantsHolder.INSTANCE
        return AppealFetcher(
            host.resolve(typeOf<AppealsSource>()),
            host.resolve<Any>(typeOf<AppealMapper2>()) as AppealMapper2
        )
    }
}
