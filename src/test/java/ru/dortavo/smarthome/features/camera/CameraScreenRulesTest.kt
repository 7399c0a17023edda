/*
 * Drives CameraScreenManagerImpl through a real Router. Its navigator records each forwarded
 * screen as the class name, a slash, and the cloudMode written in the screen's text, or null when
 * the text has none. The feature toggle is on only for CAMERA_SUBSCRIPTION, and only when the test
 * asks for it. The devices repository answers every call with null. live runs the suspending
 * openLive off the main thread while idling the main looper, then takes the oldest recorded
 * screen.
 */
package ru.dortavo.smarthome.features.camera

import android.os.Looper
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.features.camera.domain.Camera.Mode
import ru.dortavo.smarthome.features.camera.domain.CameraSettings
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManagerImpl
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Forward

/** Which screen a camera's live and archive taps open, by camera kind and subscription modes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraScreenRulesTest {

    /**
     * Screens recorded by the navigator, oldest first, shared by every manager built in a test.
     */
    private val opened = mutableListOf<String>()
    /**
     * Every command is cast to Forward, so any other navigation command fails the test. The screen
     * name is the screen's text up to its first parenthesis.
     */
    private fun manager(subscriptionToggle: Boolean) = CameraScreenManagerImpl(
        Router().also { router ->
            Cicerone.create(router).navigatorHolder.setNavigator(Navigator { commands ->
                commands.forEach { opened += (it as Forward).screen.toString().substringBefore("(") + "/" +
                    Regex("cloudMode=(\\w+)").find(it.screen.toString())?.groupValues?.get(1) }
            })
        },
        object : FeatureToggle { override fun isEnabled(type: FeatureToggleType) = subscriptionToggle && type == FeatureToggleType.CAMERA_SUBSCRIPTION },
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DevicesRepository::class.java)) { _, _, _ -> null } as DevicesRepository,
    )

    /**
     * Only the camera kind and its two modes vary; everything else is fixed, including agreement
     * 5.
     */
    private fun camera(type: CameraType, cloud: Mode, live: Mode) = CameraWithSettings(
        CameraSettings(null, false, false, false, false, null, null, null, null, null, false, null, null),
        deviceId = "D9", locationId = null, externalCameraId = "Z1", id = 9, model = null, publicId = "C9", name = "Cam",
        preview = null, isMotionDetectionOn = false, isSoundDetectionOn = false, isHumanDetectionOn = false, isOnline = true,
        serialNumber = null, isFirmwareUpdating = false, notifyOnEventDetected = false, battery = null, isCharging = null,
        armState = "Disarmed", agreementId = 5, type = type, cloudMode = cloud, liveVideoMode = live,
    )

    /**
     * Returns the screen a live tap opened and removes it from the record.
     */
    private fun live(manager: CameraScreenManagerImpl, camera: CameraWithSettings): String {
        // openLive runs on the IO dispatcher so that the loop below can keep idling the main
        // looper for any work posted there.
        val call = GlobalScope.async(Dispatchers.IO) { manager.openLive(camera, null) }
        // Idles the main looper every 5 ms until openLive completes.
        while (!call.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        // Rethrows any failure of openLive before the screen is read; removeAt throws if nothing
        // was opened.
        call.getCompleted()
        return opened.removeAt(0)
    }

    @Test
    fun `a camera of the leg kind without any subscription goes to the subscription check, others open live`() {
        val m = manager(subscriptionToggle = true)
        // A Landedex camera with both modes OFF still opens live.
        assertEquals("MtsCameraLive/OFF", live(m, camera(CameraType.MTS_LANDEDEX, Mode.OFF, Mode.OFF)))
        // The leg kind opens live while either mode is ON, and the screen takes the camera's cloud
        // mode.
        assertEquals("MtsCameraLive/OFF", live(m, camera(CameraType.LEG_ZENTARIX, Mode.OFF, Mode.ON)))
        assertEquals("MtsCameraLive/ON", live(m, camera(CameraType.LEG_ZENTARIX, Mode.ON, Mode.UNKNOWN)))
        // Only the leg kind with both modes OFF goes to the subscription check, whose text carries
        // no cloudMode.
        assertEquals("CheckCameraSubscription/null", live(m, camera(CameraType.LEG_ZENTARIX, Mode.OFF, Mode.OFF)))
    }

    @Test
    fun `the archive opens with cloud recording, falls back to live without it, and screens get no mode when subscriptions are off`() {
        val m = manager(subscriptionToggle = true)
        // With cloud ON the archive opens. With cloud OFF and live ON it falls back to live with
        // mode OFF, and UNKNOWN keeps the archive.
        listOf(Mode.ON to Mode.OFF, Mode.OFF to Mode.ON, Mode.UNKNOWN to Mode.UNKNOWN).forEach { (cloud, live) ->
            m.openArchive(camera(CameraType.MTS_BACKEND_AI, cloud, live), null, null, null)
        }
        // With the toggle off, the archive opens with UNKNOWN even though both modes are ON.
        manager(subscriptionToggle = false).openArchive(camera(CameraType.MTS_BACKEND_AI, Mode.ON, Mode.ON), null, null, null)
        assertEquals(listOf("MtsCameraArchive/ON", "MtsCameraLive/OFF", "MtsCameraArchive/UNKNOWN", "MtsCameraArchive/UNKNOWN"), opened)
    }
}
