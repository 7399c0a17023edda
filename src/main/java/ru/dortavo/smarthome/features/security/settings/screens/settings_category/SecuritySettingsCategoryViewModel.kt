/*
 * Backs the settings category screen by delegating ContentHolder to the security category holder,
 * which provides the list content. It also passes on the holder's gas toast flow, forces a holder
 * sync for retries, and shows a generic error.
 */
package ru.dortavo.smarthome.features.security.settings.screens.settings_category

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider

class SecuritySettingsCategoryViewModel @Inject constructor(
    private val categoriesHolder: SecurityCategoryContentHolder,
    private val resourcesProvider: ResourcesProvider
) : BaseViewModel(),
    ContentHolder<List<Group>> by categoriesHolder {

    /**
     * The getter returns the holder's flow on each access and keeps no copy here.
     */
    val showGasStateToast: Flow<Int?>
        get() = categoriesHolder.showGasStateToast

    fun sync() {
        // Always asks for a forced sync; the fragment wires this in as its retry action.
        categoriesHolder.sync(force = true)
    }

    fun showError() {
        super.showError(resourcesProvider, null, null)
    }
}
