/*
 * Builds a new PermissionManager from the shared container on each call, with the Context and
 * AppSettings resolved from it.
 */
package ru.telvolin.support_chat

import android.content.Context
import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.PermissionHandler

object PermissionManagerFactory : Function0<PermissionManager> {

    override fun invoke(): PermissionManager {
        val dependencyContainer = ConstantsHolder.container
        return PermissionManager(
            dependencyContainer.resolve(typeOf<Context>()) as Context,
            dependencyContainer.resolveOrNull(typeOf<PermissionHandler>()) as PermissionHandler?,
            dependencyContainer.resolve(typeOf<AppSettings>()) as AppSettings
        )
    }
}
