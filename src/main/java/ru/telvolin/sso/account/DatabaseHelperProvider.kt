/*
 * Creates a new DatabaseHelper for the application context on each invocation.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.local.DatabaseHelper

internal val DatabaseHelperProvider = {
    DatabaseHelper(context = AccountGlobals.appContext())
}
