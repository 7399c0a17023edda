/*
 * Creates a new NetworkStateMonitor on each call, using the Context resolved from ConstantsHolder.
 */
package ru.telvolin.support_chat

import android.content.Context

object AppContextFactory : () -> NetworkStateMonitor {
    override fun invoke(): NetworkStateMonitor {
        return NetworkStateMonitor(context = ConstantsHolder.resolve<Context>())
    }
}
