/*
 * Checks settings rules that need no server. These are the parsing of power keys, the time-zone
 * list and its search, and the BlockPaintView area grid. They also include in-place rebinding of a
 * SettingsRadioGroupUI and the audio-settings rows built by CameraSettingsAudioContentHolder.
 * Views are built under Robolectric, and the holder gets reflective repositories that never find a
 * device.
 */
package ru.dortavo.smarthome.features.camera

import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import android.view.LayoutInflater
import androidx.core.view.children
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.core.ui.databinding.ItemSettingsRadioGroupBinding
import ru.dortavo.smarthome.core.ui.groupie.SettingsRadioGroupUI
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.domain.CameraSettings
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.live.PowerState
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSoundDetectionUseCase
import ru.dortavo.smarthome.features.camera.domain.usecase.TimezoneListUseCase
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection.BlockPaintView
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsAudioContentHolder
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraSettingsRulesTest {

    @Test
    fun `power keys parse to modes and states, unknown keys to null`() {
        // fromString maps a settings key to its enum value and answers null for an unknown key or,
        // for PowerState, for null.
        assertEquals(CameraSettings.PowerMode.POWER_SAVING, CameraSettings.PowerMode.fromString("powerSaving"))
        assertEquals(CameraSettings.PowerMode.HIGH_PERFORMANCE, CameraSettings.PowerMode.fromString("highPerformance"))
        assertNull(CameraSettings.PowerMode.fromString("turbo"))
        assertEquals(PowerState.GOING_TO_SLEEP, PowerState.fromString("going-to-sleep"))
        assertNull(PowerState.fromString(null))
    }

    @Test
    fun `time zones are Russian names, searched case-insensitively, sorted and distinct`() {
        // Invoking the use case without a query lists every zone; the same call with a query
        // filters that list.
        val all = TimezoneListUseCase()()
        val names = all.map { it.name }
        assertTrue(names.isNotEmpty())
        assertEquals(names.sorted(), names)
        assertEquals(names.distinct(), names)
        // Each name must contain at least one Cyrillic character.
        assertTrue(names.all { name -> name.any { Character.UnicodeBlock.of(it) == Character.UnicodeBlock.CYRILLIC } })
        // A lowercase part of a name must match case-insensitively and give a non-empty subset
        // strictly smaller than the full list.
        val found = TimezoneListUseCase()("москв")
        assertTrue(found.isNotEmpty() && found.size < all.size)
        assertTrue(found.all { it.name.contains("москв", ignoreCase = true) })
    }

    @Test
    fun `area grid marks changes, inverts and clears, and a new grid starts unchanged`() {
        val view = BlockPaintView(ApplicationProvider.getApplicationContext())
        // Cells hold 1 or 0, and loading a grid leaves hasChanged false.
        view.setData(arrayListOf(arrayListOf(1, 0), arrayListOf(0, 0)))
        assertFalse(view.hasChanged)
        // invertAll flips each cell, so [[1,0],[0,0]] becomes [[0,1],[1,1]], and marks the grid
        // changed. clearAll then sets every cell to 0.
        view.invertAll()
        assertEquals(arrayListOf(arrayListOf(0, 1), arrayListOf(1, 1)), view.getData())
        assertTrue(view.hasChanged)
        view.clearAll()
        assertEquals(arrayListOf(arrayListOf(0, 0), arrayListOf(0, 0)), view.getData())
        // Loading a new grid, even one of another size, resets hasChanged after the edits above.
        view.setData(arrayListOf(arrayListOf(1)))
        assertFalse(view.hasChanged)
    }

    @Test
    fun `a saved power mode checks its row in place, and a tap reaches the new list`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicks = mutableListOf<Pair<SettingsRadioGroupUI, String>>()
        // Builds the two power-mode rows with the given key checked; each click records the item
        // and the tapped row's title.
        fun modes(checked: String) = SettingsRadioGroupUI(listOf("powerSaving", "highPerformance").map { key ->
            SettingsRadioGroupUI.RadioButtonData(key, null, key == checked, key) { item, data -> clicks += item to data.title }
        })
        val saving = modes("powerSaving")
        val binding = ItemSettingsRadioGroupBinding.inflate(LayoutInflater.from(activity))
        saving.bind(binding, 0)
        activity.setContentView(binding.root)
        val high = modes("highPerformance") // the list after the save, diffed in place with a payload
        // Rebinds the existing views with the change payload computed from the old list, or with
        // no payload when getChangePayload gives null.
        high.bind(binding, 0, listOfNotNull(saving.getChangePayload(high)).toMutableList())
        val rows = binding.root.children.filterIsInstance<ru.telvolin.design.RadioButton>().toList()
        assertEquals(listOf(false, true), rows.map { it.isChecked })
        rows[0].performClick()
        assertEquals(listOf("powerSaving"), clicks.map { it.second })
        // The click listener must report the rebound item, so a tap after the update reaches the
        // new list rather than the first one.
        assertTrue(clicks.single().first === high) // the item now shown, not the replaced one
    }

    @Test
    fun `audio settings of a backend camera whose device is not found still list their three rows`() {
        // Stand-ins: no device is found, and every text is empty.
        fun <T> stub(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ ->
            if (method.returnType == String::class.java) "" else null
        })
        // One cameras repository is shared by the holder and by CameraSoundDetectionUseCase.
        val cameras = stub(CamerasRepository::class.java)
        val devices = stub(DevicesRepository::class.java)
        val holder = CameraSettingsAudioContentHolder(cameras, devices, CameraSoundDetectionUseCase(cameras, devices), Router(),
            stub(ResourcesProvider::class.java))
        // The backend camera kind with device D9, which the devices proxy never finds.
        holder.setArgs(CameraScreens.CameraSettings.AudioDetection.AudioDetectionArgs(cameraType = CameraType.MTS_BACKEND_AI, deviceId = "D9"))
        runBlocking { holder.syncContent(true) }
        // After a forced sync, the first emitted content list must still hold three rows.
        assertEquals(3, runBlocking { holder.content.first() }.size)
    }
}
