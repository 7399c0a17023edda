/*
 * Builds the script settings screen state for one security category. It reads the category
 * arguments from the bundle and asks the shared manager to sync that category. It then maps the
 * manager's content state into a device list plus the confirm button state. obtainArguments must
 * run before the first content value is mapped, because the mapping reads uiSettings. Clicks on
 * list items go through fireNavigationEvent into navState, which the screen observes.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.mapContent
import ru.dortavo.smarthome.features.security.settings.holder.BaseScriptSettingsManager
import ru.dortavo.smarthome.features.security.settings.holder.ScriptsSettingsCacheHolder
import ru.dortavo.smarthome.features.security.settings.model.DeviceTriggerUi
import ru.dortavo.smarthome.features.security.settings.model.DeviceWithCheckUi
import ru.dortavo.smarthome.features.security.settings.model.ListWithConfirm
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.params.SecurityScriptSettingsArgs

class SecurityScriptSettingsViewModel @Inject constructor(
    private val uiFactory: SecurityScriptSettingsUiFactory,
    private val scriptsHolder: BaseScriptSettingsManager,
) : BaseViewModel(), ContentHolder<ListWithConfirm>, ScriptsSettingsCacheHolder {

    /**
     * Lateinit and assigned only in obtainArguments, so reading it before that call throws.
     */
    private lateinit var uiSettings: SecurityScriptSettingsArgs

    /**
     * Holds the internal screen to open next, with null meaning none. It is written only by
     * fireNavigationEvent.
     */
    internal val navState = MutableStateFlow<InternalScreens?>(null)

    /**
     * The upstream is collected only while there are subscribers. Until the first mapped value
     * arrives, subscribers see an in-progress content state.
     */
    override val state: StateFlow<ContentState<ListWithConfirm>> =
        scriptsHolder.state
            .mapContent { state ->
                ListWithConfirm(
                    listContent = uiFactory.create(uiSettings, state.activeDevices, state.hasDevices) {
                        // The factory gets this callback, so each navigation request from a list
                        // item lands in navState.
                        fireNavigationEvent(it)
                    },
                    confirmButtonState = state.confirmButtonState,
                )
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = ContentState(isInProgress = true),
            )

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Throws a NullPointerException when the screen was opened without a bundle.
        arguments!!
        // The typed getter is only available from API 33
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("data", SecurityScriptSettingsArgs::class.java)
        } else {
            arguments.getParcelable("data")
        }
        // A missing "data" entry fails here with a NullPointerException.
        this.uiSettings = parcelable!! as SecurityScriptSettingsArgs
        // Syncs right after the arguments are stored, with force at its default of true, so each
        // obtainArguments call forces a sync of this category.
        sync()
    }

    fun sync(force: Boolean = true) {
        scriptsHolder.syncCategory(force, uiSettings)
    }

    fun updateScript(devices: List<DeviceWithCheckUi>) {
        // Hands the user's edited device selection to the manager, which owns the change logic.
        scriptsHolder.applyCrudChanges(devices)
    }

    internal fun fireNavigationEvent(screen: InternalScreens?) {
        navState.value = screen
    }

    /**
     * Exposes the manager's device list directly to satisfy ScriptsSettingsCacheHolder.
     */
    override val allDevices: StateFlow<List<DeviceTriggerUi>?>
        get() = scriptsHolder.allDevices
}
