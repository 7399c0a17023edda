package ru.dortavo.smarthome.features.camera

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.features.camera.domain.CameraSettings
import ru.dortavo.smarthome.features.camera.domain.live.PowerState
import ru.dortavo.smarthome.features.camera.domain.usecase.TimezoneListUseCase
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection.BlockPaintView

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraSettingsRulesTest {

    @Test
    fun `power keys parse to modes and states, unknown keys to null`() {
        assertEquals(CameraSettings.PowerMode.POWER_SAVING, CameraSettings.PowerMode.fromString("powerSaving"))
        assertEquals(CameraSettings.PowerMode.HIGH_PERFORMANCE, CameraSettings.PowerMode.fromString("highPerformance"))
        assertNull(CameraSettings.PowerMode.fromString("turbo"))
        assertEquals(PowerState.GOING_TO_SLEEP, PowerState.fromString("going-to-sleep"))
        assertNull(PowerState.fromString(null))
    }

    @Test
    fun `time zones are Russian names, searched case-insensitively, sorted and distinct`() {
        val all = TimezoneListUseCase()()
        val names = all.map { it.name }
        assertTrue(names.isNotEmpty())
        assertEquals(names.sorted(), names)
        assertEquals(names.distinct(), names)
        assertTrue(names.all { name -> name.any { Character.UnicodeBlock.of(it) == Character.UnicodeBlock.CYRILLIC } })
        val found = TimezoneListUseCase()("москв")
        assertTrue(found.isNotEmpty() && found.size < all.size)
        assertTrue(found.all { it.name.contains("москв", ignoreCase = true) })
    }

    @Test
    fun `area grid marks changes, inverts and clears, and a new grid starts unchanged`() {
        val view = BlockPaintView(ApplicationProvider.getApplicationContext())
        view.setData(arrayListOf(arrayListOf(1, 0), arrayListOf(0, 0)))
        assertFalse(view.hasChanged)
        view.invertAll()
        assertEquals(arrayListOf(arrayListOf(0, 1), arrayListOf(1, 1)), view.getData())
        assertTrue(view.hasChanged)
        view.clearAll()
        assertEquals(arrayListOf(arrayListOf(0, 0), arrayListOf(0, 0)), view.getData())
        view.setData(arrayListOf(arrayListOf(1)))
        assertFalse(view.hasChanged)
    }
}
