package ru.telvolin.sso.account

import ru.telvolin.sso.logger.services.LogUploadService

/**
 * Uploads the stored log entries through the log sender.
 */
internal val LogUploadServiceProvider = {
    LogUploadService(
        AccountGlobals.logStorage.value,
        AccountGlobals.logSender.value,
    )
}
