/*
 * Builds the rows of the account options screen. It yields one row, account deletion, and tapping
 * it uses the injected Router to open the AccountDeleteInfo screen.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.account.crud

import com.xwray.groupie.Group
import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.features.profile.ui.screens.ProfileScreens

class AccountCrudUiFactory @Inject constructor(
    private val router: Router
) {

    /**
     * Each call builds new row objects with new click lambdas.
     */
    fun create(): List<Group> {
        return buildList {
            add(
                AccountCrudOptionGroup(
                    icon = R.drawable.ic_delete_new,
                    text = R.string.account_deleting,
                    onClick = {
                        router.navigateTo(ProfileScreens.AccountDeleteInfo)
                    }
                )
            )
        }
    }
}
