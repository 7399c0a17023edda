/*
 * Serves the settings screen from one injected content holder, which supplies its content state
 * and sync through delegation. It passes the holder the id read from the screen arguments and
 * exposes the holder's subtitle as non-null text.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings

import android.os.Bundle
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync

class DoorOpenerSettingsViewModel @Inject constructor(
    val contentHolder: DoorOpenerSettingsContentHolder,
) : BaseViewModel(),
    ContentHolder<List<Group>> by contentHolder,
    Sync<Unit> by contentHolder {

    /**
     * A null subtitle becomes an empty string.
     */
    val toolbarSubtitle: Flow<String>
        get() = contentHolder.toolbarSubtitle.map { it.orEmpty() }
    
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        contentHolder.setArguments(arguments.getId())
    }
}
