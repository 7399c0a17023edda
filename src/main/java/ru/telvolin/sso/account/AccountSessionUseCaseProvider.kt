package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.DeviceIdProvider

/**
 * Needs both the application context and ssoAccountManager to build a DeviceIdProvider.
 */
internal val AccountSessionUseCaseProvider = {
    DeviceIdProvider(
        context = AccountGlobals.appContext(),
        accountManager = AccountGlobals.ssoAccountManager.value,
    )
}
