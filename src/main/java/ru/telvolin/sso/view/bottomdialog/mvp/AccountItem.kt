/*
 * Display state for one account row: open, loading and seamless can be changed later, while
 * isCurrent is fixed when the item is built.
 */
package ru.telvolin.sso.view.bottomdialog.mvp

import ru.telvolin.sso.data.SSOAccount

internal class AccountItem(
    val account: SSOAccount,
    var isOpen: Boolean,
    var isLoading: Boolean,
    val isCurrent: Boolean,
    var isSeamless: Boolean
)
