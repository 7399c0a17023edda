package ru.telvolin.sso.account

import ru.telvolin.sso.data.filters.AccountFilter
import ru.telvolin.sso.data.filters.CompositeAccountFilter
import ru.telvolin.sso.data.filters.DataSourceAccountFilter
import ru.telvolin.sso.data.filters.DefaultAccountFilter
import ru.telvolin.sso.data.filters.FilterDataSource

/** Combines the default filter and the context-backed filter into one. */
internal val AccountFilterProvider = {
    CompositeAccountFilter(
        filters = listOf<AccountFilter>(
            DefaultAccountFilter(),
            DataSourceAccountFilter(FilterDataSource(AccountGlobals.appContext()))
        ),
    )
}
