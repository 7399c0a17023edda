/*
 * Holds the account options list, which the factory builds once when the view model is constructed
 * and which is exposed read-only; no shown code changes it afterwards.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.account.crud

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.dortavo.smarthome.core.ui.base.BaseViewModel

class AccountCrudViewModel @Inject constructor(
    accountCrudUiFactory: AccountCrudUiFactory
) : BaseViewModel() {

    private val _state: MutableStateFlow<List<Group>> = MutableStateFlow(accountCrudUiFactory.create())
    val state: StateFlow<List<Group>> = _state
}
