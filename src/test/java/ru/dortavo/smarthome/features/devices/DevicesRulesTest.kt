/*
 * Checks device rules in isolation, under Robolectric with a bare Application: property readers,
 * parcelling of connection data, device-type checks, event and push mapping, and several content
 * holders and view models. Collaborators are java.lang.reflect.Proxy instances that answer by
 * method name. The variants return null, return false or throw for unexpected calls, so each test
 * shows which repository calls the code under test may make. Tests that start coroutines on
 * Dispatchers.IO pump the main looper themselves, because results or errors come back through it.
 */
package ru.dortavo.smarthome.features.devices

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import java.io.IOException
import java.time.Duration
import com.calvinex.cloudsdk.CloudPlayerSDK
import com.calvinex.cloudsdk.CloudSDK
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import veg.mediacapture.sdk.MediaCapture
import ru.dortavo.smarthome.features.devices.data.DoorOpenerCallManager
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.RingtonePlayer
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCall
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.DoorOpenerScreens
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom.DoorOpenerIncomingTelecomCallViewModel
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Forward
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control.ThermoheadControlViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice
import ru.dortavo.smarthome.app.di.app.ConfigModule
import ru.dortavo.smarthome.core.domain.Property as CoreProperty
import ru.dortavo.smarthome.core.infra.config.app.DefaultAppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.preferences.PreferencesStoreImpl
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.socket.domain.model.EventProperty
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProviderImpl
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.camera.domain.CameraFirmwareState
import ru.dortavo.smarthome.features.devices.data.DevicesRepositoryImpl
import ru.dortavo.smarthome.features.devices.data.WifiRepositoryImpl
import ru.dortavo.smarthome.features.devices.data.mapper.toDeviceProperty
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerEventLandedexRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.toNotificationsEventRemote
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository
import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getTimestampMillis
import ru.dortavo.smarthome.features.devices.domain.isTurnedOn
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep
import ru.dortavo.smarthome.features.devices.domain.model.DoorOpenerCallEvent
import ru.dortavo.smarthome.features.devices.domain.model.Point
import ru.dortavo.smarthome.features.devices.domain.model.ZigbeeConnectEvent
import ru.dortavo.smarthome.features.devices.domain.model.getRemoteImageUrl
import ru.dortavo.smarthome.features.devices.domain.model.toDoorOpenerCallEvent
import ru.dortavo.smarthome.features.devices.domain.usecase.DeviceFirmwareUpdateListenerUseCase
import ru.dortavo.smarthome.features.devices.domain.usecase.ZigbeeConnectUsecase
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothManagerImpl
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BleDevice
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.LoadWiFiResult
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.toLampControlUi
import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.location.domain.LocationWithRelations
import android.view.LayoutInflater
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.databinding.ItemRadioBinding
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.content.PermissionState
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectUiResolver
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiPermissions
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationContentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlContentHolder
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.notifications.domain.NotificationsFilterType
import ru.dortavo.smarthome.features.notifications.domain.NotificationsRepository
import ru.dortavo.smarthome.features.notifications.domain.model.Notifications
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolderImpl
import ru.dortavo.smarthome.features.notifications.ui.screens.root.content.NotificationsUiMapper

/**
 * A plain Application is configured, so the tests run without the app's own application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DevicesRulesTest {

    /**
     * A minimal Property that accepts any value type, so tests can pass a String where a Boolean
     * is expected and see it rejected.
     */
    private fun prop(name: String, value: Any?) = object : Property {
        override val name = name
        override val value = value
    }

    /**
     * A ConnectionStep with fixed texts, a countdown of 30, one list item and one text item. The
     * given image is passed twice, so both image slots hold it. Only the type and the image vary
     * between tests.
     */
    private fun step(type: ConnectionStep.Type, image: ConnectionStep.Image) = ConnectionStep(
        TextAlignment.Center, "t", "x", "ta", "xa", image, image, null, null, null, null, null, null, null,
        null, null, null, null, null, type, 30, null, null, listOf("a"), listOf(ConnectionStep.TextItem("1", null)),
    )

    @Test
    fun deviceIsOnByStateElseByHeatingMode() {
        // state false wins over a heatingMode of heating: once state is present, the heating mode
        // is not consulted.
        assertEquals(false, listOf(prop("state", false), prop("heatingMode", "heating")).isTurnedOn())
        // Without state, heatingMode heating reads as on and off reads as off.
        assertEquals(true, listOf(prop(PropertyNames.HEATING_MODE.key, "heating")).isTurnedOn())
        assertEquals(false, listOf(prop(PropertyNames.HEATING_MODE.key, "off")).isTurnedOn())
        // With neither property present, the result is null, meaning unknown, not false.
        assertNull(listOf(prop("power", true)).isTurnedOn())
        // Only a real Boolean counts; a string "true" is no value.
        assertNull(listOf(prop("state", "true")).getBoolean("state"))
        // A missing key returns the given default, here true.
        assertTrue(listOf(prop("x", "true")).getBoolean("state", true))
    }

    @Test
    fun timestampNeedsAnOffset() {
        // 03:00 at +03:00 is 00:00 UTC, the epoch, so 0 ms.
        assertEquals(0L, listOf(prop("t", "1970-01-01T03:00:00+03:00")).getTimestampMillis("t"))
        // Text without an offset is rejected rather than read in some default zone.
        assertNull(listOf(prop("t", "1970-01-01T03:00:00")).getTimestampMillis("t"))
        assertNull(listOf(prop("t", "garbage")).getTimestampMillis("t"))
    }

    @Test
    fun connectionInfoSurvivesParcelAndGivesRemoteImagesOnly() {
        // One step with a remote image and one with drawable 7. Each ConnectionInfo field gets one
        // of the two steps, or null.
        val remote = step(ConnectionStep.Type.CONNECT, ConnectionStep.Image.RemoteResource("https://img/c.png"))
        val local = step(ConnectionStep.Type.PREPARE, ConnectionStep.Image.DrawableResource(7))
        val info = ConnectionInfo(
            deviceType = 10037, iconUrl = null, storyNeedSmartRemote = null, stepInstruction = null,
            stepPreparing = null, stepPrepare = local, stepCheckDevice = null, stepNoSuchDevice = null,
            stepConnectivityAccess = null, stepWifiSearch = null, stepWifiConnecting = null, stepConnecting = null,
            stepConnect = remote, stepConnected = null, stepCongrats = local, stepError = null,
            help0Instruction = null, help1Instruction = null, help2Instruction = null, help3Instruction = null,
            help4Instruction = null, help5Instruction = null, help6Instruction = null, firmwareUpdating = null,
            error0 = null, error1 = null, error2 = null, error3 = null, stepBleSearch = null, stepManualInput = null,
            stepWifiInstruction = null, stepWifiConnectionSettings = null, stepGeoEnable = remote,
        )
        // Round trip: the data position is reset to 0 before reading, because createFromParcel
        // reads from the current position. The parcel is recycled only after reading.
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = ConnectionInfo.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(10037, read.deviceType)
        assertNull(read.stepInstruction)
        // stepCongrats and stepPrepare are read without ?., so they are non-null, and the
        // assertions rely on both surviving the parcel.
        assertEquals(local.title, read.stepCongrats.title)
        assertEquals(ConnectionStep.Type.CONNECT, read.stepConnect?.type)
        assertEquals(30, read.stepConnect?.countdown)
        // The same remote step was stored in two fields, and both come back with its URL.
        assertEquals("https://img/c.png", read.stepGeoEnable?.getRemoteImageUrl())
        assertEquals("https://img/c.png", read.stepConnect?.getRemoteImageUrl())
        // A drawable image gives no remote URL and keeps its drawable kind after the round trip.
        assertNull(read.stepPrepare.getRemoteImageUrl())
        assertFalse(read.stepPrepare.image is ConnectionStep.Image.RemoteResource)
    }

    /** Camera families split the six camera codes; bulbs and sockets are told by common type. */
    @Test
    fun deviceTypeChecksSortCamerasBulbsAndSockets() {
        val landedex = Device.KnownDeviceType.CAMERA_LANDEDEX.code
        val ptz = Device.KnownDeviceType.CAMERA_PTZ_BACKEND.code
        // A landedex camera is a camera, a landedex camera and a leg camera at once.
        assertTrue(Device.isCameraType(landedex) && Device.isLandedexCameraType(landedex) && Device.isLegCameraType(landedex))
        assertFalse(Device.isMtsBackendCameraType(landedex))
        // The PTZ backend code belongs to the backend and PTZ families only.
        assertTrue(Device.isMtsBackendCameraType(ptz) && Device.isPtzCameraType(ptz))
        assertFalse(Device.isLandedexCameraType(ptz) || Device.isLegCameraType(ptz))
        // The door opener is not a camera.
        assertFalse(Device.isCameraType(Device.KnownDeviceType.DOOR_OPENER.code))
        // Bulb and socket checks work on the common type, not on the numeric code.
        assertTrue(Device.isBulbCommonType(Device.CommonType.SMART_LIGHT_BULB))
        assertFalse(Device.isBulbCommonType(Device.CommonType.SMART_SOCKET))
        assertTrue(Device.isSocketCommonType(Device.CommonType.SMART_SOCKET))
    }

    /** A door-opener event becomes a notification of the door-opener type with only its own flag set. */
    @Test
    fun doorOpenerEventBecomesNotificationWithItsFlag() {
        val accepted = DoorOpenerEventLandedexRemote("2026-01-01T10:00:00", "CallAccepted").toNotificationsEventRemote()
        // The event id joins the date and the event type with an underscore, and the date is kept
        // as given.
        assertEquals("2026-01-01T10:00:00_CallAccepted", accepted.eventId)
        assertEquals("2026-01-01T10:00:00", accepted.date)
        // Every mapped event is typed as the door opener, whatever its event type.
        assertEquals(Device.KnownDeviceType.DOOR_OPENER.code.toString(), accepted.data.deviceTypeId)
        // properties is asserted non-null, even for an event type the mapping does not know.
        val flags = accepted.data.properties!!
        assertEquals(true, flags.callAccepted)
        assertEquals(listOf(false, false, false, false),
            listOf(flags.callRejected, flags.callMissed, flags.doorOpen, flags.doorOpenerBatteryLow))
        // An unknown event type sets none of the five flags, and a null date does not stop the
        // mapping.
        val unknown = DoorOpenerEventLandedexRemote(null, "Ring").toNotificationsEventRemote().data.properties!!
        assertEquals(listOf(false, false, false, false, false),
            listOf(unknown.callAccepted, unknown.callRejected, unknown.callMissed, unknown.doorOpen, unknown.doorOpenerBatteryLow))
    }

    /**
     * The door opener's event list: a first page that failed is asked for again, not skipped, and a refresh after an
     * empty list (0 pages) loads the first page again.
     */
    @Test
    fun deviceEventsRetryAFailedPageAndRefreshAfterAnEmptyList() {
        // Records every page number asked for. The first call throws, and later calls return an
        // empty result with zero pages.
        val pages = mutableListOf<Int>()
        val repository = object : NotificationsRepository {
            override suspend fun getEvents(pageNumber: Int, dateFrom: String?, dateTo: String?, filterTypes: List<NotificationsFilterType>?) = null
            override suspend fun getDeviceEvents(deviceTypeId: Int, pageNumber: Int, dateFrom: String?, dateTo: String?, deviceId: String?): Notifications {
                pages += pageNumber
                // Only the first request fails, so a retry of page 1 gets through.
                if (pages.size == 1) throw IOException("offline")
                return Notifications(emptyList(), totalPages = 0)
            }
        }
        // With no events there is nothing to map into images, so a proxy that returns null for
        // every call stands in.
        val imageLoader = Proxy.newProxyInstance(ImageLoader::class.java.classLoader, arrayOf(ImageLoader::class.java)) { _, _, _ -> null } as ImageLoader
        val mapper = NotificationsUiMapper(ResourcesProviderImpl(ApplicationProvider.getApplicationContext()), imageLoader)
        val holder = DeviceNotificationsContentHolderImpl(repository, mapper, Dispatchers.IO)
        // In order: the first sync fails on page 1, the next-page request must ask for page 1
        // again, and the second sync after the empty result asks for page 1 once more.
        // loadNextPage may return null, and then there is nothing to join.
        val run = CoroutineScope(Dispatchers.IO).async {
            holder.syncContent(true)
            holder.loadNextPage()?.join()
            holder.syncContent(true)
        }
        // A failed page reports on the main thread.
        while (!run.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        runBlocking { run.await() }
        assertEquals(listOf(1, 1, 1), pages)
    }

    /** A door opener's socket event replaces a stored property of the same name: {a=1} then {a=2} stores [a=2]. */
    @Test
    fun doorOpenerSocketPropertyReplacesTheStoredOne() {
        // Builds a proxy that hands every interface method to answer with the method name and
        // arguments, or an empty array for a call without arguments.
        fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args ?: emptyArray()) })
        val doorOpener = Device.KnownDeviceType.DOOR_OPENER.code
        // The stored door opener already has auto_mode off, so the socket event has to replace
        // that entry rather than add a second one.
        val stored = DeviceWithRelations("d1", null, doorOpener, null, null, null, null, true, null,
            listOf(EventProperty("auto_mode", "off").toDeviceProperty()), null, null, null, null, null, null)
        // Completed by the first updateDeviceProperties call with its third argument, the list of
        // properties written.
        val written = CompletableDeferred<List<*>>()
        val devices = fake(DevicesRepository::class.java) { name, args ->
            when (name) {
                "trackDevice" -> flowOf(stored)
                "updateDeviceProperties" -> { written.complete(args[2] as List<*>); Unit }
                else -> null
            }
        }
        // replay = 1 keeps the event for a collector that subscribes after tryEmit, so the emit
        // below is not lost to timing.
        val socket = MutableSharedFlow<SocketEvent>(replay = 1)
        val events = fake(NotificationsRepository::class.java) { _, _ -> null }
        val resources = ResourcesProviderImpl(ApplicationProvider.getApplicationContext())
        val imageLoader = fake(ImageLoader::class.java) { _, _ -> null }
        val holder = DoorOpenerControlContentHolder(
            resources, devices, fake(LocationsRepository::class.java) { _, _ -> null },
            DeviceNotificationsContentHolderImpl(events, NotificationsUiMapper(resources, imageLoader), Dispatchers.IO),
            Router(), fake(SocketEventRepository::class.java) { name, _ -> if (name == "getEvents") socket else null },
            fake(FeatureToggle::class.java) { _, _ -> false }, CoroutineScope(Dispatchers.IO),
        )
        holder.setDeviceIds("d1", "L-d1")
        // Collects the content in the background, as a screen would. The result is then read
        // through written, not through the content.
        val screen = CoroutineScope(Dispatchers.IO).launch { holder.content.collect() }
        socket.tryEmit(SocketEvent("state", "device", "d1", null, listOf(EventProperty("auto_mode", "on")), null, null))
        // Fails after 10 s if no write happens. The items are cast to the core Property type to
        // read their name and value.
        val properties = runBlocking { withTimeout(10_000) { written.await() } }.map { it as CoreProperty }
        screen.cancel()
        // One entry with the new value means the old auto_mode was replaced, not kept next to it.
        assertEquals(listOf("auto_mode" to "on"), properties.map { it.name to it.value })
    }

    /** The remember flag is kept apart from the password; a password not remembered reads back as none. */
    @Test
    fun wifiRememberFlagAndPasswordAreKeptApart() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // Each call opens a separately named preferences file, so the two PreferencesStoreImpl
        // stores and the raw dev_wifi file are kept apart.
        fun store(name: String) = PreferencesStoreImpl(context.getSharedPreferences(name, Context.MODE_PRIVATE), Gson())
        val repository = WifiRepositoryImpl(
            FeaturesPreferencesStore(store("dev"), store("dev_keep"), context.getSharedPreferences("dev_wifi", Context.MODE_PRIVATE)),
        )
        // With nothing stored, remembering defaults to true.
        assertTrue(repository.getNeedRememberPassword("Home"))
        repository.saveNeedRememberPassword("Home", false)
        repository.saveWifiPassword("Home", "secret")
        // Saving a password does not reset the flag that was just set to false, and the password
        // is still stored and read back.
        assertFalse(repository.getNeedRememberPassword("Home"))
        assertEquals("secret", repository.getWifiPassword("Home"))
        repository.saveWifiPassword("Home", null)
        assertEquals("", repository.getWifiPassword("Home"))
    }

    /** Lamp 10036 runs in 100 K steps from 2702 K, a partner lamp from 2000 to 9000 K; only a Boolean true is on. */
    @Test
    fun lampMapsKelvinToStepsAndOnlyTrueIsOn() {
        // A lamp device of type 10036 holding the given properties. The type used for the mapping
        // is passed separately to toLampControlUi.
        fun lamp(vararg p: Property) =
            DeviceWithRelations("l", null, 10036, null, null, null, null, true, null, p.toList(), null, null, null, null, null, null)
        val own = lamp(prop(PropertyNames.COLOR_TEMPERATURE.key, 4000), prop(PropertyNames.STATE.key, true), prop(PropertyNames.LEVEL.key, 42))
            .toLampControlUi(false, 10036, Gson())
        // A 4000 K property gives step 12, because (4000 - 2702) / 100 = 12.98 is cut down to 12.
        // There are 38 steps in all, a white point of 23, and the brightness is the level, 42.
        assertEquals(listOf(12, 38, 23, 42), listOf(own.colorTemperature, own.colorCount, own.whitePoint, own.brightness))
        assertTrue(own.state && own.isNeedAnimateSwitch && !own.isPartnerDevice)
        // The partner mapping gets no colour or level property, and its state is the string
        // "true".
        val partner = lamp(prop(PropertyNames.STATE.key, "true")).toLampControlUi(false, 15083, Gson())
        // The partner range gives (9000 - 2000) / 100 = 70 steps and a white point of 30. A
        // missing temperature stays null, and a missing level gives brightness 0.
        assertEquals(listOf(null, 70, 30, 0), listOf(partner.colorTemperature, partner.colorCount, partner.whitePoint, partner.brightness))
        // The string "true" is not a Boolean, so the partner lamp reads as off, with no switch
        // animation.
        assertFalse(partner.state || partner.isNeedAnimateSwitch)
        assertTrue(partner.isPartnerDevice)
    }

    /** A device that has no name of its own is called by its kind: a lamp by a lamp's name, not a door sensor's. */
    @Test
    fun unnamedLampIsCalledALamp() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val prefs = context.getSharedPreferences("names", Context.MODE_PRIVATE)
        val store = PreferencesStoreImpl(prefs, Gson())
        // One store and one preferences file serve as all of the feature store's backings.
        val features = FeaturesPreferencesStore(store, store, prefs)
        // Collaborators other than the resources, the feature store and the app config are proxies
        // that answer null, or false for one of them. Their types are inferred from the
        // constructor's parameters.
        val repository = DevicesRepositoryImpl(fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, ResourcesProviderImpl(context),
            fake { _, _ -> null }, fake { _, _ -> false }, features,
            DefaultAppConfig(CorePreferencesStore(Gson(), store, prefs, prefs), features, ConfigModule().provideAppBuildConfig()),
            fake { _, _ -> null })
        val doorSensor = context.getString(R.string.display_name_door_window_sensor)
        // The zigbee open sensor gets the door and window sensor name.
        assertEquals(doorSensor, repository.getDefaultDeviceName(Device.KnownDeviceType.OPEN_SENSOR_ZIGBEE.code))
        // An unrelated type number must not get the door sensor's name.
        assertNotEquals(doorSensor, repository.getDefaultDeviceName(510036))
        assertEquals(context.getString(R.string.display_name_smart_bulb), repository.getDefaultDeviceName(Device.KnownDeviceType.LAMP_ZIGBEE.code))
    }

    /** A Bluetooth device that asks for no bonding has its services found and its Wi-Fi networks read. */
    @Test
    fun bleDeviceWithoutBondingSendsItsWifiList() {
        val device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        val service = BluetoothGattService(UUID.fromString("2faafb0d-d4da-4b1e-a9d8-7ed5c554542d"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val networks = BluetoothGattCharacteristic(UUID.fromString("2faafb0d-d4da-4b1e-a9d8-7ed5c5545404"),
            BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ)
        // The characteristic holds a JSON list with the keys t, r and s. The result maps each
        // entry to Point(name, rssi, secure), with s = 1 read as true.
        @Suppress("DEPRECATION") networks.setValue("""[{"t":"HomeNet","r":-40,"s":1}]""".toByteArray())
        service.addCharacteristic(networks)
        val result = CompletableDeferred<LoadWiFiResult>()
        // The result callback completes the deferred value once the Wi-Fi list has been loaded or
        // has failed.
        BluetoothManagerImpl(ApplicationProvider.getApplicationContext(), Gson()).connect(BleDevice("MTS-AC", device)) { result.complete(it) }
        // single() finds the one GATT that connect opened on the shadow device. The service is
        // added before the connection is reported, so it is there to be discovered.
        val gatt = shadowOf(device).bluetoothGatts.single()
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).notifyConnection(device.address)
        // Fails after 10 s if the list never arrives.
        val loaded = runBlocking { withTimeout(10_000) { result.await() } }
        // The cast fails the test if the result is not Success.
        assertEquals(listOf(Point("HomeNet", -40, true)), (loaded as LoadWiFiResult.Success).wifiList)
    }

    /** A device already on the latest firmware, with no updating flag reported, counts as up to date. */
    @Test
    fun firmwareSameAsLatestIsUpdatedWithoutUpdatingFlag() {
        // The device reports firmware 1.2.3 and no updating property.
        val device = DeviceWithRelations("c", null, 10037, null, null, null, null, true, null,
            listOf(prop(PropertyNames.FIRMWARE_CURRENT_VERSION.key, "1.2.3")), null, null, null, null, null, null)
        // Both proxies throw on any method other than the one they answer, so the use case is held
        // to trackDevice and getLastFirmwareVersion.
        val devices = Proxy.newProxyInstance(DevicesRepository::class.java.classLoader, arrayOf(DevicesRepository::class.java)) { _, m, _ ->
            if (m.name == "trackDevice") flowOf(device) else throw UnsupportedOperationException(m.name)
        } as DevicesRepository
        val integration = Proxy.newProxyInstance(IntegrationRepository::class.java.classLoader, arrayOf(IntegrationRepository::class.java)) { _, m, _ ->
            if (m.name == "getLastFirmwareVersion") "1.2.3" else throw UnsupportedOperationException(m.name)
        } as IntegrationRepository
        val states = mutableListOf<CameraFirmwareState>()
        // Invokes the use case with the device id and a callback that collects each state.
        // runBlocking returns when the use case finishes.
        runBlocking { DeviceFirmwareUpdateListenerUseCase(devices, integration)("c") { states += it } }
        // A single Updated state means that nothing about updating was reported before it.
        assertEquals(listOf<CameraFirmwareState>(CameraFirmwareState.Updated("1.2.3")), states)
    }

    /** An incoming door-opener call push keeps the location id it carries. */
    @Test
    fun incomingCallPushKeepsItsLocation() {
        // Builds a data-only message with category doorOpener, call true, a device id and a
        // location id.
        val push = RemoteMessage.Builder("to").addData("category", "doorOpener").addData("call", "true")
            .addData("device_id", "d1").addData("location_id", "loc1").build()
        assertEquals(DoorOpenerCallEvent.IncomingCall("d1", "loc1"), push.toDoorOpenerCallEvent())
    }

    /** A pairing that times out while a device left the home (no new id) ends in Error, not a failed flow. */
    @Test
    fun zigbeePairingWithNoNewDeviceEndsInError() {
        // A device of type 10037 with no properties, placed in location h.
        fun device(id: String) = DeviceWithRelations(id, null, 10037, null, null, null, null, true, null, emptyList(), null, null, null, null, null, null)
        // The home synced after pairing holds only device a.
        val home = LocationWithRelations(emptyList(), Location("h", "Home", "gw", "owner", emptyList(), null), listOf(device("a")))
        val locations = Proxy.newProxyInstance(LocationsRepository::class.java.classLoader, arrayOf(LocationsRepository::class.java)) { _, m, _ ->
            when (m.name) { "getCurrentLocationId" -> "h"; "syncLocation" -> home; else -> throw UnsupportedOperationException(m.name) }
        } as LocationsRepository
        // No socket events arrive, so nothing reports a newly added device.
        val socket = Proxy.newProxyInstance(SocketEventRepository::class.java.classLoader, arrayOf(SocketEventRepository::class.java)) { _, m, _ ->
            if (m.name == "getEvents") emptyFlow<Any>() else throw UnsupportedOperationException(m.name)
        } as SocketEventRepository
        // A proxy that throws on every call, for collaborators the flow here must not touch.
        fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> throw UnsupportedOperationException(m.name) })
        val usecase = ZigbeeConnectUsecase(none(DevicesRepository::class.java), locations, socket, none(FeatureToggle::class.java))
        // Called with gateway gw and known ids a and b. The numbers 10 and 5 come back unchanged
        // in Paired. The home holds only a, so no new id appears.
        val events = runBlocking { usecase.continueConnection("gw", 10, listOf("a", "b"), 5).toList() }
        // Paired is emitted first, and then Error rather than an exception.
        assertEquals(listOf(ZigbeeConnectEvent.Paired(10, 5), ZigbeeConnectEvent.Error), events)
    }

    /** Only the named methods answer; anything else the code under test calls fails the test. */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            answer(m.name, a ?: emptyArray())
        } as T

    /** A location the user taps stays chosen when the repository sends the list again. */
    @Test
    fun tappedLocationStaysChosenAfterTheListIsSentAgain() {
        // An owned location with no gateway and no rooms.
        fun location(id: String, name: String) = Location(id, name, null, "OWNER", emptyList(), null)
        // A StateFlow, so assigning value sends the new list to trackLocations' collectors.
        val list = MutableStateFlow(listOf(location("L1", "Home"), location("L2", "Dacha")))
        val repository = fake<LocationsRepository> { name, _ ->
            when (name) {
                "getCurrentLocationId" -> "L1"
                "trackLocations" -> list
                else -> error(name)
            }
        }
        // Dispatchers.Unconfined lets the holder's work start in the calling thread. Screens are
        // never opened here, so every ExternalScreens call fails.
        val holder = ChooseDeviceLocationContentHolder(
            Router(), repository, fake<DevicesDependencies.ExternalScreens> { name, _ -> error(name) }, Dispatchers.Unconfined,
        )
        // Waits for the first content that holds both locations, then takes Dacha's item.
        val dacha = runBlocking { holder.content.first { it.items.size == 2 } }.items.single { it.id == "L2" }
        val radio = ItemRadioBinding.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext<Context>()))
        // Binds the item to a real inflated radio view at position 1.
        dacha.bind(radio, 1)
        // isPressed is set before isChecked, so the check change arrives while the button reports
        // being pressed, as it does under a finger.
        radio.rbItem.isPressed = true
        radio.rbItem.isChecked = true
        assertEquals("L2", holder.getSelectedLocation()?.id)
        // A third location arrives. The content is rebuilt with three items, and the selection
        // must still be L2.
        list.value = listOf(location("L1", "Home"), location("L2", "Dacha"), location("L3", "Office"))
        assertEquals(3, runBlocking { holder.content.first() }.items.size)
        assertEquals("L2", holder.getSelectedLocation()?.id)
    }

    /** A Daichi conditioner whose Bluetooth permission was never asked for gets the "allow" prompt, not "go to settings". */
    @Test
    fun daichiConditionerNotYetAskedForBluetoothIsOfferedAllow() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // Only getString is answered, from the app's real strings. Any other call fails with the
        // method's name.
        val resources = fake<ResourcesProvider> { name, args ->
            if (name == "getString") context.getString(args[0] as Int) else error(name)
        }
        // Resolves the UI for the conditioner type on a no-such-device step, with step index 0,
        // only the Bluetooth permission set, the other inputs null or false, and no-op callbacks.
        // It returns the main action's title.
        fun mainTitle(bluetooth: PermissionState) = DaichiDeviceConnectUiResolver(resources).resolve(
            Device.KnownDeviceType.CONDITIONER_DAICHI.code,
            step(ConnectionStep.Type.NO_SUCH_DEVICE, ConnectionStep.Image.DrawableResource(7)),
            0, null, DaichiPermissions(bluetoothPermission = bluetooth), null, false, {}, {}, {}, { _, _, _ -> },
        ).mainAction?.title
        // Both UNKNOWN and UNFORBIDDEN get the allow action. Only FORBIDDEN sends the user to the
        // settings.
        assertEquals(context.getString(R.string.tuya_allow), mainTitle(PermissionState.UNKNOWN))
        assertEquals(context.getString(R.string.tuya_allow), mainTitle(PermissionState.UNFORBIDDEN))
        assertEquals(context.getString(R.string.go_to_settings), mainTitle(PermissionState.FORBIDDEN))
    }

    /**
     * A door opener's call: a call ended right after the player connects opens no microphone stream, and a player
     * that connects again closes the stream it had before it opens the next; a call that ends with the speaker on leaves
     * the phone's audio in its normal mode with the speaker off.
     */
    @Test
    fun doorOpenerCallStreamEndsWithTheCallAndOnReconnect() {
        // Three queued answers, each giving the same stream URL. The cloud SDK is pointed at this
        // server.
        val server = MockWebServer().apply { repeat(3) { enqueue(MockResponse().setBody("""{"url":"rtmp://door/talk"}""")) } }
        CloudSDK.setServerUrl(server.url("/").toString())
        // Reads a private field by reflection, because the manager exposes neither its capture,
        // its player nor its audio manager.
        fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val looper = shadowOf(Looper.getMainLooper())
        val context: Context = ApplicationProvider.getApplicationContext()
        // Runs whatever is already queued on the main looper before the calls start.
        looper.idle()
        val ended = DoorOpenerCallManager(context).apply { configure("T"); startCall() }
        looper.runOneTask(); looper.runOneTask() // the player's CONNECTING, then CONNECTED
        // Finishing right after the player connected leaves mediaCapture null, so no capture
        // stayed open.
        ended.finishCall(); looper.idle()
        assertNull(ended.field("mediaCapture"))
        val call = DoorOpenerCallManager(context).apply { configure("T"); startCall() }
        looper.idle()
        // The capture opened for the first connection, kept so the test can check that it is
        // closed when the player connects again.
        val first = call.field("mediaCapture") as MediaCapture
        (call.field("cloudPlayerSdk") as CloudPlayerSDK).run { pause(); play() } // the player connects again
        looper.idle()
        // The earlier capture is closed, and a new one is streaming in its place.
        assertEquals(MediaCapture.CaptureState.Closed, first.state)
        assertTrue((call.field("mediaCapture") as MediaCapture).config.isStreaming)
        // The speaker is turned on just before the call is finished, so the finish has to undo it.
        call.toggleSpeaker(true); call.finishCall()
        val audio = call.field("audioManager") as AudioManager
        // After the call, the audio mode is back to normal and the speakerphone is off.
        assertEquals(AudioManager.MODE_NORMAL to false, audio.mode to audio.isSpeakerphoneOn)
        server.shutdown()
    }

    /** A thermohead's antifreeze that failed to go on is sent again when the user turns it on again. */
    @Test
    fun thermoheadAntifreezeIsSentAgainAfterAFailure() {
        // A zigbee thermohead whose antifreeze is off.
        val device = DeviceWithRelations("t", null, Device.KnownDeviceType.THERMOHEAD_ZIGBEE.code, null, null, null, null, true,
            null, listOf(prop(PropertyNames.ANTIFREEZE_MODE.key, false)), null, null, null, null, null, null)
        // Records the second argument of each updateDeviceProperties call, then fails the call as
        // if offline.
        val sent = mutableListOf<Any?>()
        val devices = fake<DevicesRepository> { name, args ->
            when (name) {
                "trackDevice" -> flowOf(device)
                "updateDeviceProperties" -> { sent += args[1]; error("offline") }
                else -> null
            }
        }
        // The other three collaborators answer null, null and false.
        val viewModel = ThermoheadControlViewModel(devices, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> false })
        // The arguments are read from the data key, as the screen passes them.
        viewModel.obtainArguments(Bundle().apply { putParcelable("data", DevicesScreens.Device.DeviceThermoheadArgs("t", false)) })
        // Collects deviceInfo while the mode is set, so the device flow is active.
        val screen = viewModel.launch { viewModel.deviceInfo.collect() }
        // Each turn-on is followed by 2 s of main-looper time, so any delayed send fires. Both
        // attempts must reach the repository, even though the first failed and the requested value
        // is the same.
        repeat(2) { viewModel.setAntifreezeMode(true); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
        screen.cancel()
        assertEquals(2, sent.size)
    }

    /** A call from another door opener, while this call's screen is open, opens its own screen without this call's push data. */
    @Test
    fun doorOpenerCallFromAnotherDeviceGetsNoPushDataOfThisCall() {
        val opened = mutableListOf<DoorOpenerScreens.IncomingCallArguments>()
        // A navigator that records the arguments of each Forward to an IncomingCall screen. Any
        // other command fails the cast.
        val router = Router().also { Cicerone.create(it).navigatorHolder.setNavigator(Navigator { commands ->
            commands.forEach { opened += ((it as Forward).screen as DoorOpenerScreens.IncomingCall).arguments }
        }) }
        // extraBufferCapacity = 1 lets tryEmit hand the event to an active collector without
        // suspending.
        val events = MutableSharedFlow<DoorOpenerCallEvent>(extraBufferCapacity = 1)
        // The call state is always None, and every other call gets a new empty flow.
        val calls = fake<TelecomCallStateController> { name, _ ->
            if (name == "getCurrentCallState") MutableStateFlow(TelecomCall.None) else MutableSharedFlow<Any>()
        }
        // Only getDoorOpenerCallEventFlow is answered, with the test's flow.
        val viewModel = DoorOpenerIncomingTelecomCallViewModel(fake { name, _ -> if (name == "getDoorOpenerCallEventFlow") events else null },
            calls, RingtonePlayer(ApplicationProvider.getApplicationContext())).also { it.router = router }
        val push = DoorOpenerPushData(mapOf("deviceId" to "D1", "deviceName" to "Front door", "callId" to "C1", "allToken" to "T1"))
        // This screen belongs to D1 and carries the push data of call C1.
        viewModel.obtainArguments(Bundle().apply { putParcelable("data", DoorOpenerScreens.IncomingCallArguments("D1", "L1", true, push, "")) })
        // A call from D2 arrives. After idling, exactly one Forward must have opened D2, with null
        // push data.
        events.tryEmit(DoorOpenerCallEvent.IncomingCall("D2", "L1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("D2" to null), opened.map { it.deviceId to it.pushData })
    }
}
