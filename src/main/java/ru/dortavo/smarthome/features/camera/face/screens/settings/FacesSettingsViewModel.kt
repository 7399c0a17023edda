/*
 * Backs the faces settings screen. It reads the camera identity from the screen arguments into the
 * shared holder and exposes the holder's feature switch state. It forwards switch toggles and menu
 * navigation. The list content and sync come from the holder by delegation, so this class and the
 * holder share one set of camera fields.
 */
package ru.dortavo.smarthome.features.camera.face.screens.settings

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.face.screens.FacesScreens

class FacesSettingsViewModel @Inject constructor(private val holder: FacesSettingsHolder) : BaseViewModel(),
    ContentHolder<List<Group>> by holder, Sync<Unit> by holder {

    /**
     * A getter, so each read asks the holder again rather than keeping one flow.
     */
    val featureSwitchState: Flow<SwitchState?> get() = holder.getFeatureSwitchState()

    /**
     * These delegate to the holder's properties, so values set here are the ones the holder uses.
     */
    var cameraPublicId: String by holder::cameraPublicId
    var cameraId: Int by holder::cameraId
    var cameraType: CameraType by holder::cameraType

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        requireNotNull(arguments)
        // API 33 and later use the typed getParcelable overload; older versions fall back to the
        // deprecated untyped one.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("data", FacesScreens.Settings.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable("data")
        }
        // A missing value under "data" or one of another type throws here.
        val args = parcelable!! as FacesScreens.Settings.Args
        // A null public id or camera type fails at once; cameraId is copied without a check.
        cameraPublicId = requireNotNull(args.cameraPublicId)
        cameraId = args.cameraId
        cameraType = requireNotNull(args.cameraType)
    }

    fun onMenuClick() {
        router.navigateTo(FacesScreens.FacesOnboarding(FacesScreens.FacesOnboarding.FacesOnboardingType.FROM_SETTINGS))
    }

    fun onFacesSwitchClick() {
        launchSuspendCatching {
            holder.toggleFacesFeature()
        }
    }

}
