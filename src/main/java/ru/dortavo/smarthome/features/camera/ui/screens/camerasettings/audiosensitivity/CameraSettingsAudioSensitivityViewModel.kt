/*
 * View model for the audio detector sensitivity screen.
 * CameraSettingsAudioSensitivityContentHolder supplies its list state and sync through Kotlin
 * delegation. It reads DetectionSensitivityArgs from the "data" argument into that holder. On save
 * it starts saveSensitivity in the holder's coroutine scope and passes navigation back as a
 * callback.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audiosensitivity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsAudioSensitivityContentHolder

/**
 * Настройки чувствительности звукового детектора.
 */
class CameraSettingsAudioSensitivityViewModel @Inject constructor(
    private val contentHolder: CameraSettingsAudioSensitivityContentHolder
) : BaseViewModel(),
    ContentHolder<List<Group>> by contentHolder,
    Sync<Unit> by contentHolder {

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        // Throws IllegalArgumentException if the screen was opened without arguments.
        val bundle = requireNotNull(arguments)
        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // untyped call.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", CameraScreens.CameraSettings.DetectionSensitivityArgs::class.java)
        } else {
            bundle.getParcelable("data")
        }
        // Throws NullPointerException when "data" is missing and ClassCastException when it is not
        // DetectionSensitivityArgs.
        contentHolder.setArgs(parcelable!! as CameraScreens.CameraSettings.DetectionSensitivityArgs)
    }

    /**
     * Был выбран щелчок по кнопке сохранения.
     */
    fun onSaveClicked() {
        // Launched in contentHolder.scope, not the view model's own scope, so the coroutine lasts
        // as long as the holder's scope. router.back() is passed as a callback, so saveSensitivity
        // decides whether and when navigation happens.
        contentHolder.scope.launch { contentHolder.saveSensitivity { router.back() } }
    }
}
