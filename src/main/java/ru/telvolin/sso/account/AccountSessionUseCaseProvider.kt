package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.DeviceIdProvider

/**
 * Needs both the application context and accountManager2 to build a DeviceIdProvider.
 */
internal val AccountSessionUseCaseProvider = {
    DeviceIdProvider(
        context = AccountGlobals.appContext(),
        accountManager = AccountGlobals.accountManager2.value,
    )
}
