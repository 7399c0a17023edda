/*
 * Serves the siren settings screen by passing everything to CameraSettingsSirenContentHolder. The
 * screen's arguments come from the "data" bundle entry and are handed to the holder through
 * setArgs. The content flow, the state flow and sync calls are forwarded to the holder unchanged,
 * so all loading and list building happen inside it.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.siren

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.xwray.groupie.Group

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSirenContentHolder

class CameraSettingsSirenViewModel @Inject constructor(
    private val contentHolder: CameraSettingsSirenContentHolder,
) : BaseViewModel(), ContentHolder<List<Group>>, Sync<Unit> {

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        // Throws IllegalArgumentException if the screen was opened without arguments.
        val bundle = requireNotNull(arguments)
        // API 33 and above use the type-checked getParcelable; older versions fall back to the
        // deprecated untyped overload.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", CameraScreens.CameraSettings.SimpleSettingsArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("data")
        }
        // Throws NullPointerException when "data" is absent or, on API 33+, has another type, and
        // ClassCastException on older APIs when a different Parcelable is stored.
        contentHolder.setArgs(parcelable!! as CameraScreens.CameraSettings.SimpleSettingsArgs)
    }

    override val contentFlow: Flow<List<Group>>
        get() = contentHolder.contentFlow

    override val state: Flow<ContentState<List<Group>>>
        get() = contentHolder.state

    /**
     * The force flag is passed through as is, so any caching decision belongs to the content
     * holder.
     */
    override fun sync(force: Boolean): Flow<ContentState<Unit>> = contentHolder.sync(force)
}
