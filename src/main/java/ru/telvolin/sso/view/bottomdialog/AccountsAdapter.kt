/*
 * Binds the account row layout and the item binder to the nested recycler adapter, so row clicks
 * go to onClick and swipe deletions go to onDelete.
 */
package ru.telvolin.sso.view.bottomdialog

import ru.telvolin.sso.R
import ru.telvolin.sso.data.repository.AccountRepository

internal class AccountsAdapter constructor(
    userRepository: AccountRepository,
    onClick: AccountSelectedHandler,
    onDelete: DeleteAccountAtIndexAction
) : NestedRecyclerAdapter(
    R.layout.sdk_sso_itm_acc_account,
    AccountItemBinder(
        userRepository,
        onClick
    ),
    onDelete
)
