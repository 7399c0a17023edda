/*
 * Builds an EventLogger over the database helper, with 1000 as its second argument.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.local.EventLogger

internal val EventLoggerProvider = {
    EventLogger(AccountGlobals.databaseHelper.value, 1000)
}
