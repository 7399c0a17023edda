package ru.telvolin.sso.account

import ru.telvolin.sso.logger.services.LogService

/**
 * Connects the disk log cache to the sender; both come from AccountGlobals.
 */
internal val LoggerServiceProvider = {
    LogService(
        diskCache = AccountGlobals.logStorage.value,
        logSender = AccountGlobals.logSender.value,
    )
}
