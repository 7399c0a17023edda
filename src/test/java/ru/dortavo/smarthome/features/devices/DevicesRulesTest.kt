package ru.dortavo.smarthome.features.devices

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getTimestampMillis
import ru.dortavo.smarthome.features.devices.domain.isTurnedOn
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep
import ru.dortavo.smarthome.features.devices.domain.model.getRemoteImageUrl

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DevicesRulesTest {

    private fun prop(name: String, value: Any?) = object : Property {
        override val name = name
        override val value = value
    }

    private fun step(type: ConnectionStep.Type, image: ConnectionStep.Image) = ConnectionStep(
        TextAlignment.Center, "t", "x", "ta", "xa", image, image, null, null, null, null, null, null, null,
        null, null, null, null, null, type, 30, null, null, listOf("a"), listOf(ConnectionStep.TextItem("1", null)),
    )

    @Test
    fun deviceIsOnByStateElseByHeatingMode() {
        assertEquals(false, listOf(prop("state", false), prop("heatingMode", "heating")).isTurnedOn())
        assertEquals(true, listOf(prop(PropertyNames.HEATING_MODE.key, "heating")).isTurnedOn())
        assertEquals(false, listOf(prop(PropertyNames.HEATING_MODE.key, "off")).isTurnedOn())
        assertNull(listOf(prop("power", true)).isTurnedOn())
        // Only a real Boolean counts; a string "true" is no value.
        assertNull(listOf(prop("state", "true")).getBoolean("state"))
        assertTrue(listOf(prop("x", "true")).getBoolean("state", true))
    }

    @Test
    fun timestampNeedsAnOffset() {
        assertEquals(0L, listOf(prop("t", "1970-01-01T03:00:00+03:00")).getTimestampMillis("t"))
        assertNull(listOf(prop("t", "1970-01-01T03:00:00")).getTimestampMillis("t"))
        assertNull(listOf(prop("t", "garbage")).getTimestampMillis("t"))
    }

    @Test
    fun connectionInfoSurvivesParcelAndGivesRemoteImagesOnly() {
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
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = ConnectionInfo.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(10037, read.deviceType)
        assertNull(read.stepInstruction)
        assertEquals(local.title, read.stepCongrats.title)
        assertEquals(ConnectionStep.Type.CONNECT, read.stepConnect?.type)
        assertEquals(30, read.stepConnect?.countdown)
        assertEquals("https://img/c.png", read.stepGeoEnable?.getRemoteImageUrl())
        assertEquals("https://img/c.png", read.stepConnect?.getRemoteImageUrl())
        assertNull(read.stepPrepare.getRemoteImageUrl())
        assertFalse(read.stepPrepare.image is ConnectionStep.Image.RemoteResource)
    }
}
