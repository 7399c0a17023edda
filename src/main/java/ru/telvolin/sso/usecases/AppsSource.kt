/*
 * Groups a storage, an apps provider and an account filter, and declares no behavior of its own.
 */
package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.SSOAppsProvider
import ru.telvolin.sso.data.Storage
import ru.telvolin.sso.data.filters.AccountFilter

internal class AppsSource(val storage: Storage, val appsProvider: SSOAppsProvider, val appsFilter: AccountFilter)
