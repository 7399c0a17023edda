package ru.telvolin.sso.data.filters

import android.content.Context
import ru.telvolin.sso.data.SSOSignWhiteList
import ru.telvolin.sso.data.SSOSignWhiteListImpl
import ru.telvolin.sso.data.local.DatabaseHelper
import ru.telvolin.sso.data.local.SignWriter
import ru.telvolin.sso.data.model.SSOApplicationInfo

/** Which apps a filter keeps. */
interface FilterConfig {
    fun accepts(app: SSOApplicationInfo): Boolean
}

/** Keeps the app signed with [sha]; with no sha every app passes. */
class MasterShaFilter(private val sha: String?) : FilterConfig {
    override fun accepts(app: SSOApplicationInfo) = sha == null || app.sha256.equals(sha, ignoreCase = true)
}

/** Applies the config as given. */
class DefaultAccountFilter : AccountFilter {
    override fun filter(accounts: List<SSOApplicationInfo>, config: FilterConfig) = accounts.filter { config.accepts(it) }
}

/** Trusted signatures: the built-in list and the downloaded one. */
class FilterDataSource(context: Context) {
    private val whiteList: SSOSignWhiteList = SSOSignWhiteListImpl(context, SignWriter(DatabaseHelper(context)))

    fun isTrusted(sign: String) = whiteList.contains(sign)
}

/** Keeps only apps with a trusted signature. */
class DataSourceAccountFilter(private val source: FilterDataSource) : AccountFilter {
    override fun filter(accounts: List<SSOApplicationInfo>, config: FilterConfig) = accounts.filter { source.isTrusted(it.sha256) }
}

/** Runs each filter on what the previous one kept. */
class CompositeAccountFilter(private val filters: List<AccountFilter>) : AccountFilter {
    override fun filter(accounts: List<SSOApplicationInfo>, config: FilterConfig) =
        filters.fold(accounts) { kept, filter -> filter.filter(kept, config) }
}
