/*
 * Serves notification settings content by forwarding the ContentHolder and Sync interfaces to an
 * injected content holder. That holder receives the screen's SimpleSettingsArgs through
 * obtainArguments.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.notifications

import android.os.Build
import android.os.Bundle
import com.xwray.groupie.Group
import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsNotificationsContentHolder

class CameraSettingsNotificationsViewModel @Inject constructor(
    private val contentHolder: CameraSettingsNotificationsContentHolder,
) : BaseViewModel(),
    ContentHolder<List<Group>> by contentHolder,
    Sync<Unit> by contentHolder {

    @Suppress("DEPRECATION")
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        arguments?.let {
            // API 33 added the class-typed getParcelable, and older versions use the deprecated
            // form, hence the suppression.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", CameraScreens.CameraSettings.SimpleSettingsArgs::class.java)
            } else {
                it.getParcelable<CameraScreens.CameraSettings.SimpleSettingsArgs>("data")
            }
            // A missing or mistyped "data" entry fails here with NullPointerException, while a
            // null bundle throws IllegalArgumentException instead.
            contentHolder.setArgs(data!!)
        } ?: throw IllegalArgumentException("Required value was null.")
    }
}
