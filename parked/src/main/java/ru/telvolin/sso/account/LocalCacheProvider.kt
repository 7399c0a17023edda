package ru.telvolin.sso.account

import ru.telvolin.sso.data.local.LocalLogCache

/**
 * Passes maxLogsSize = 1000 as the size limit of LocalLogCache.
 */
internal val LocalCacheProvider = {
    LocalLogCache(
        databaseHelper = AccountGlobals.databaseHelper.value,
        maxLogsSize = 1000,
    )
}
