/*
 * Builds a new HttpAuthLogger constructed with AccountGlobals.okHttpExecutor on each invocation.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.network.HttpAuthLogger

internal val HttpAuthLoggerProvider = {
    HttpAuthLogger(AccountGlobals.okHttpExecutor.value)
}
