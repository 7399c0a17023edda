/*
 * Reads the camera devices from the fragment arguments into a state flow. That flow is mapped to
 * Groupie groups through CamerasTogglesHolder. Snackbar and change events pass straight through
 * from the holder. Until obtainArguments runs, `content` is built from an empty list.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.toggles

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarUi

class CamerasTogglesViewModel @Inject constructor(
    private val togglesHolder: CamerasTogglesHolder
) : BaseViewModel() {

    private val cameraItems = MutableStateFlow<List<CameraDeviceItem>>(emptyList())

    val snackbarEvents: Flow<SnackbarUi>
        get() = togglesHolder.screenSnackbarEvents

    /**
     * flatMapLatest drops the holder flow for the old list whenever `cameraItems` changes.
     * distinctUntilChanged skips a group list equal to the previous one.
     */
    @Suppress("OPT_IN_USAGE")
    val content: Flow<List<Group>>
        get() = cameraItems
            .flatMapLatest { togglesHolder.content(it) }
            .distinctUntilChanged()
    val changes: Flow<NotifyInfo>
        get() = togglesHolder.changes

    override fun obtainArguments(arguments: Bundle?) {
        val data = when {
            // API 33 and later use the typed lookup. Older versions use the deprecated untyped
            // call plus a cast, which throws if the value has another type.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arguments?.getParcelable("data", CameraDevices::class.java)
            }
            else -> {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<Parcelable>("data") as CameraDevices?
            }
        }
        // Throws IllegalArgumentException when the arguments, the "data" entry or its device list
        // is null.
        cameraItems.value = requireNotNull(data?.cameraDevices)
    }
}
