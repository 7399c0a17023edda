/*
 * Tests the video session and battery wake-up use cases against proxy repositories that answer by
 * method name and log each call as its name plus arguments. All fakes in a test share one log, so
 * the log shows which repository methods ran and in what order.
 */
package ru.dortavo.smarthome.features.camera

import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.live.BatteryCameraWakeUpUseCase
import ru.dortavo.smarthome.features.camera.domain.live.BatteryCameraWakeUpUseCase.CameraPowerCheckState
import ru.dortavo.smarthome.features.camera.domain.live.VideoSessionUseCase
import ru.dortavo.smarthome.features.devices.domain.DeviceState
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository

/** Which live session a camera gets (a Landedex session, a backend camera's own token, none) and which sessions are stopped. */
class VideoSessionRulesTest {

    private val calls = mutableListOf<String>()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name + args.orEmpty().dropLast(1).joinToString(",", "(", ")")
            answer(method.name)
        } as T

    private fun device(vararg properties: Property) = DeviceWithRelations("D1", null, 1515001, null, null, "Cam", null, true, null,
        properties.toList(), null, null, null, null, null, null)

    private fun useCase(device: DeviceWithRelations?) = VideoSessionUseCase(
        fake<CamerasRepository> { null },
        fake<DevicesRepository> { if (it == "getDevice") device else Unit },
    )

    @Test
    fun `a backend camera plays its device token and asks for a fresh preview, while no token or an updating camera gets no session`() = runBlocking {
        val session = useCase(device(Property("allAccessToken", "AT"))).startVideoSession(CameraType.MTS_BACKEND_AI, null, "D1", false)
        assertEquals("AT" to VideoSessionUseCase.UNKNOWN_SESSION_ID, session)
        assertEquals(listOf("getDevice(D1)", "sendPropertyCommand(D1,1515001,Property(name=refreshPreviewImage, value=true))"), calls)
        calls.clear()
        assertNull(useCase(device()).startVideoSession(CameraType.MTS_BACKEND_AI, null, "D1", false))
        // Both null cases together log a single getDevice, so the Landedex call with the last flag
        // true reads no device at all.
        assertNull(useCase(device()).startVideoSession(CameraType.MTS_LANDEDEX, 9, null, true))
        assertEquals(listOf("getDevice(D1)"), calls)
    }

    @Test
    fun `a sleeping battery backend camera that wakes up ends the wake-up check, so its session can start`() = runBlocking {
        // Changed by the fake: any call other than getDevice or getDeviceStateObservable marks the
        // camera awake, so the next device read sees it woken.
        var sleepState = "sleeping"
        // replay = 1 with one emitted state means a collector gets that state as soon as it
        // subscribes.
        val updates = MutableSharedFlow<DeviceState>(replay = 1).apply { tryEmit(DeviceState("D1", null, emptyList())) }
        val wakeUp = BatteryCameraWakeUpUseCase(
            fake<CamerasRepository> { null },
            fake<DevicesRepository> {
                when (it) {
                    "getDevice" -> device(Property("sleepState", sleepState))
                    "getDeviceStateObservable" -> updates
                    else -> Unit.also { sleepState = "awake" }
                }
            },
        )
        // The 5 second timeout turns a check that never finishes into a failure instead of a hang.
        withTimeout(5_000) { wakeUp.checkBatteryCameraPowerState(9, "D1", CameraType.BATTERY_BACKEND_AI) }
        assertEquals(CameraPowerCheckState.Succeed, wakeUp.powerCheckState.value)
    }

    @Test
    fun `only a Landedex session with a known id is stopped`() = runBlocking {
        val use = useCase(null)
        use.stopVideoSession(CameraType.MTS_LANDEDEX, 9, 3)
        // UNKNOWN_SESSION_ID and a backend camera type log nothing; only the first call, session 3
        // on camera 9, reaches the repository.
        use.stopVideoSession(CameraType.MTS_LANDEDEX, 9, VideoSessionUseCase.UNKNOWN_SESSION_ID)
        use.stopVideoSession(CameraType.MTS_BACKEND_AI, 9, 3)
        assertEquals(listOf("stopVideoSession(9,3)"), calls)
    }
}
