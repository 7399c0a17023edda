/*
 * Checks three repository and use-case rules with hand-built collaborators. CamerasRepositoryImpl
 * gets a reflective CamerasRest answered by a per-test lambda, an in-memory Dao and a fixed
 * Agreements list, and each test asserts both what a call returns and what ends up in Dao.rows.
 * Syncing is traced panel by panel, and a setting change is traced through the server answer into
 * the stored row. CreateCameraMtsBeUseCase is fed interface proxies built by fake, which answer
 * only the named calls.
 */
package ru.dortavo.smarthome.features.camera

import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import ru.dortavo.smarthome.core.database.camera.CameraDao
import ru.dortavo.smarthome.core.database.camera.CameraLocal
import ru.dortavo.smarthome.features.camera.data.CamerasRepositoryImpl
import ru.dortavo.smarthome.features.camera.data.remote.CamerasRest
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.IpCameraRemote
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.MtsCameraSettingsRemote
import ru.dortavo.smarthome.features.camera.domain.Agreement
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.core.socket.domain.model.EventProperty
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.features.camera.domain.CreatedCameraHolder
import ru.dortavo.smarthome.features.camera.domain.usecase.CreateCameraMtsBeUseCase
import ru.dortavo.smarthome.features.devices.domain.getString
import ru.dortavo.smarthome.features.devices.domain.model.CreatedDevice

/**
 * Runs under Robolectric with a plain Application in place of the app's own application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraRepositoryRulesTest {

    /**
     * Keeps cameras in an insertion-ordered map keyed by id, so inserting an existing id replaces
     * its row, and the tests can read stored rows directly.
     */
    private class Dao : CameraDao {
        val rows = linkedMapOf<Int, CameraLocal>()
        override suspend fun insert(items: List<CameraLocal>) = items.forEach { rows[it.id] = it }
        override suspend fun insert(item: CameraLocal) { rows[item.id] = item }
        /**
         * Emits one snapshot of the row, taken when the flow is built; later writes are not seen
         * by it.
         */
        override fun trackCamera(id: Int): Flow<CameraLocal?> = flowOf(rows[id])
        override suspend fun get(id: Int): CameraLocal? = rows[id]
        override suspend fun getByPublicId(publicId: String): CameraLocal? = rows.values.firstOrNull { it.publicId == publicId }
        /**
         * The string-id lookup always emits null, and updateArmState below changes nothing.
         */
        override fun trackCamera(id: String): Flow<CameraLocal?> = flowOf(null)
        override fun trackCameras(): Flow<List<CameraLocal>> = flowOf(rows.values.toList())
        override fun trackCameras(ids: IntArray): Flow<List<CameraLocal>> = flowOf(rows.values.filter { it.id in ids })
        override suspend fun updateArmState(id: Int, armState: String) = Unit
        override suspend fun delete(id: Int) { rows.remove(id) }
        override suspend fun deleteAll() = rows.clear()
    }

    /**
     * Ignores the camera id and the sync flag: every handled action runs with the first agreement,
     * and with an empty list the action never runs and null comes back.
     */
    private class Agreements(private val list: List<Agreement>) : AgreementRepository {
        override suspend fun getAgreements(lookInCache: Boolean) = list
        override suspend fun <T> withAgreementHandling(cameraId: Int, sync: Boolean, action: suspend (agreement: Agreement) -> T): T? =
            list.firstOrNull()?.let { action(it) }
        override suspend fun <T> withAgreementHandling(cameraPublicId: String, sync: Boolean, action: suspend (agreement: Agreement) -> T): T? =
            list.firstOrNull()?.let { action(it) }
    }

    /** Answers the named server calls; any other call fails the test. */
    private fun rest(answer: (name: String, args: List<Any?>) -> Any?): CamerasRest =
        Proxy.newProxyInstance(CamerasRest::class.java.classLoader, arrayOf(CamerasRest::class.java)) { _, method, args ->
            answer(method.name, args.orEmpty().dropLast(1))
        } as CamerasRest

    /**
     * Builds an agreement on the given panel whose public id is "a" followed by its id.
     */
    private fun agreement(id: Int, panelId: Int) = Agreement(id, "a$id", panelId, null, null)

    /**
     * A remote camera that is online and disarmed, with public id "p" followed by its id and
     * settings holding only a null time zone.
     */
    private fun camera(id: Int) = IpCameraRemote(
        armState = "Disarmed", icon = null, id = id, isUpdating = null, lastStreamFrame = null, model = null,
        name = "cam$id", notifications = null, isOnline = true, publicId = "p$id", sdCardState = null,
        serialNumber = null, settings = MtsCameraSettingsRemote(timeZone = null), vendor = null,
        battery = null, isCharging = null,
    )

    @Test
    fun `sync stores each panel's cameras under their agreement, and a failing panel empties the list`() = runBlocking {
        val dao = Dao()
        var panel20Fails = false
        val repository = CamerasRepositoryImpl(
            rest { name, args ->
                assertEquals("getCameras", name)
                // The panel id arrives as the first argument. The answer is one camera whose id is
                // that panel id plus one, so panel 10 yields camera 11 and panel 20 yields camera
                // 21.
                if (args[0] == 20 && panel20Fails) throw IllegalStateException("panel 20 down")
                listOf(camera(args[0] as Int + 1))
            },
            dao,
            Agreements(listOf(agreement(1, panelId = 10), agreement(2, panelId = 20))),
        )

        // Agreement 1 on panel 10 and agreement 2 on panel 20 give cameras 11 and 21, in agreement
        // order, each stored with its own agreement's id.
        val synced = repository.syncCameras()
        assertEquals(listOf(11, 21), synced.map { it.id })
        assertEquals(mapOf(11 to 1, 21 to 2), dao.rows.mapValues { it.value.agreementId })

        // From here panel 20 throws while panel 10 still answers. The exception must reach the
        // caller, and no stored row may remain, not even camera 11 from the first sync.
        panel20Fails = true
        try {
            repository.syncCameras()
            fail("a panel's failure must reach the caller")
        } catch (e: IllegalStateException) {
            assertTrue(dao.rows.isEmpty())
        }
    }

    @Test
    fun `a setting is stored only after the server accepts it, and needs the camera's panel`() = runBlocking {
        val dao = Dao()
        var serverDown = false
        val repository = CamerasRepositoryImpl(
            rest { name, args ->
                assertEquals("switchSirenOnMotionDetection", name)
                // The first declared argument must be 10, the panel of the only agreement, not the
                // camera id 5.
                assertEquals(10, args[0])
                if (serverDown) throw IllegalStateException("down")
                Response.success(Unit)
            },
            dao,
            Agreements(listOf(agreement(1, panelId = 10))),
        )
        // Camera 5 is stored with its siren setting null, which the refused call must leave
        // untouched.
        runBlocking { dao.insert(listOf(camera(5)).map { it.toStored() }) }

        serverDown = true
        // runCatching swallows the server failure so the stored row can still be checked
        // afterwards.
        runCatching { repository.switchSirenOnMotionDetection(5, true) }
        assertEquals(null, dao.rows.getValue(5).settings.enableSirenOnMotionDetected)

        serverDown = false
        repository.switchSirenOnMotionDetection(5, true)
        assertEquals(true, dao.rows.getValue(5).settings.enableSirenOnMotionDetected)

        // With no agreement, withAgreementHandling returns null without running the action, so the
        // server must not be called. The test expects IllegalArgumentException, and the true
        // stored by the accepted call must stay.
        val noPanel = CamerasRepositoryImpl(rest { _, _ -> fail("no call without a panel") }, dao, Agreements(emptyList()))
        try {
            noPanel.switchSirenOnMotionDetection(5, false)
            fail("a camera with no panel cannot be switched")
        } catch (e: IllegalArgumentException) {
            assertEquals(true, dao.rows.getValue(5).settings.enableSirenOnMotionDetected)
        }
    }

    @Test
    fun `a new camera's pairing data is its own state event's, not another device's`() = runBlocking {
        // A device state event that carries a single connectUrl property.
        fun event(id: String, url: String) = SocketEvent(eventType = "state", objectType = "device", objectId = id,
            deviceType = null, properties = listOf(EventProperty("connectUrl", url)), objectData = null, timestamp = null)
        val holder = CreatedCameraHolder()
        // Each collaborator is a proxy from fake that answers by method name alone, so every
        // argument the use case passes is ignored.
        val useCase = CreateCameraMtsBeUseCase(
            fake { name -> assertEquals("createDevice", name); CreatedDevice("D5", "1715050", "Camera", "L1", null, emptyList()) },
            fake { name -> assertEquals("getCurrentLocationId", name); "L1" },
            holder,
            fake { name -> assertEquals("getEvents", name); flowOf(event("D1", "other"), event("D5", "own")) },
        )
        // Events for D1 come before those of the created device D5. The result and the camera kept
        // in the holder must both carry D5's URL, not the first event's.
        assertEquals("own", useCase(1715050))
        assertEquals("own", holder.createdCamera!!.properties.getString("connectUrl"))
    }

    /**
     * Builds a reflective implementation of interface T; every method's answer depends only on its
     * name.
     */
    private inline fun <reified T> fake(crossinline answer: (name: String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Turns a remote camera into a stored row under agreement 1, with every detection and settings
     * flag off and the siren setting null.
     */
    private fun IpCameraRemote.toStored() = CameraLocal(
        id = id, model = model, publicId = publicId, name = name, preview = null,
        isMotionDetectionOn = false, isSoundDetectionOn = false, isHumanDetectionOn = false, isOnline = true,
        isFirmwareUpdating = false, notifyOnEventDetected = false, isCharging = null, battery = null,
        armState = armState, serialNumber = null, agreementId = 1,
        settings = ru.dortavo.smarthome.core.database.camera.CameraSettingsLocal(
            caption = null, enableMotionDetectionOnArming = false, enableHumanDetectionOnArming = false,
            isSoundOn = false, flipPicture = false, timeZone = null, motionDetectionSensitivity = null,
            audioDetectionSensitivity = null, motionDetectionRegion = null, enableSirenOnMotionDetected = null,
            enableSoundDetectionOnArming = false, enableLampOnMotionDetected = null, powerModeKey = null,
        ),
    )
}
