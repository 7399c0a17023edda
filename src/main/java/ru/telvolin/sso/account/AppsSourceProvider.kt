/*
 * Builds an AppsSource from storage, the apps provider and AccountGlobals.accountFilter as its
 * filter.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.AppsSource

internal val AppsSourceProvider = {
    AppsSource(
        storage = AccountGlobals.storage.value,
        appsProvider = AccountGlobals.appsProvider.value,
        appsFilter = AccountGlobals.accountFilter.value,
    )
}
