/*
 * Creates an SSOAppsProviderImpl bound to the application context on each invocation.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.SSOAppsProviderImpl

internal val SsoAppsProviderFactory = {
    SSOAppsProviderImpl(context = AccountGlobals.appContext())
}
