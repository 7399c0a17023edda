/*
 * Serves the time zone screen by passing its list content and sync contracts to
 * CameraSettingsTimezoneContentHolder. obtainArguments must run first. It reads TimezoneArgs from
 * the bundle, gives them to the holder, then collects updatedTimeZoneId and sets each id as the OK
 * result.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens

class CameraSettingsTimezoneViewModel @Inject constructor(
    private val contentHolder: CameraSettingsTimezoneContentHolder,
) : BaseViewModel(),
    ContentHolder<List<Group>> by contentHolder,
    Sync<Unit> by contentHolder {

    /**
     * A null query from the holder is shown as an empty string.
     */
    var searchText: String
        get() = contentHolder.searchText.orEmpty()
        set(value) {
            contentHolder.searchText = value
        }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // With no arguments bundle, this throws IllegalArgumentException.
        val bundle = requireNotNull(arguments)
        val parcelable: Parcelable? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARGS_KEY, CameraScreens.CameraSettingsTimezone.TimezoneArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(ARGS_KEY)
            }
        // A missing entry throws NullPointerException, and a parcelable of another type throws
        // ClassCastException.
        val data = parcelable!! as CameraScreens.CameraSettingsTimezone.TimezoneArgs
        contentHolder.setArgs(data)
        viewModelScope.launch {
            // Each new id replaces the previous result, so the caller receives the last zone
            // emitted.
            contentHolder.updatedTimeZoneId.collectLatest { timeZoneId ->
                val resultBundle =
                    Bundle().apply { putString(ARGS_KEY, timeZoneId) }
                setOkResult(resultBundle)
            }
        }
    }

    fun onUpdateRepeatRequested() {
        viewModelScope.launch {
            contentHolder.updateTimeZone()
        }
    }

    companion object {
        /**
         * The same key reads the incoming arguments and stores the outgoing time zone id.
         */
        private const val ARGS_KEY = "data"
    }
}
