package ru.dortavo.smarthome.features.security

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.rooms.domain.Room
import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.security.events.model.Event
import ru.dortavo.smarthome.features.security.events.usecase.GetSecurityEventsImpl
import ru.dortavo.smarthome.features.security.model.GuardState
import ru.dortavo.smarthome.features.security.model.SecuritySensorState
import ru.dortavo.smarthome.features.security.model.getRoomName
import ru.dortavo.smarthome.features.security.usecase.GetGuardState
import ru.dortavo.smarthome.features.security.usecase.GetSensorState

class SecurityEventsRulesTest {

    private fun alarm(id: String) = SecuritySensorState.Alarm(id, "Kitchen", null, "2026-01-01T00:00:00Z", "s-$id", listOf("d-$id"))

    private fun events(sensors: Map<GetSensorState.Sensor, SecuritySensorState>, guard: GuardState?): Set<Event> = runBlocking {
        val sensorState = object : GetSensorState {
            override fun invoke(sensor: GetSensorState.Sensor) = flowOf(sensors[sensor] ?: SecuritySensorState.NotConfigured)
        }
        val guardState = object : GetGuardState {
            override fun invoke() = flowOf(ContentState(content = guard))
        }
        GetSecurityEventsImpl(sensorState, guardState)().first()
    }

    @Test
    fun onlyAlarmsBecomeEventsOfTheirKind() {
        val result = events(
            mapOf(
                GetSensorState.Sensor.Smoke to alarm("1"),
                GetSensorState.Sensor.WaterLeak to SecuritySensorState.Active("2026-01-01T00:00:00Z"),
                GetSensorState.Sensor.GasLeak to alarm("3"),
            ),
            GuardState.Alarm("guard", "2026-01-01T00:00:00Z", "4", null, null),
        )
        assertEquals(setOf("1", "3", "4"), result.map { it.id }.toSet())
        assertTrue(result.first { it.id == "1" } is Event.SmokeDetected)
        assertTrue(result.first { it.id == "3" } is Event.GasLeakDetected)
        val motion = result.first { it.id == "4" }
        assertTrue(motion is Event.MotionDetected)
        assertEquals("guard", motion.scriptId)
        assertEquals("", motion.deviceName)
    }

    @Test
    fun guardNotInAlarmOrNotLoadedGivesNoEvent() {
        assertTrue(events(emptyMap(), GuardState.Enabled("guard", "")).isEmpty())
        assertTrue(events(emptyMap(), null).isEmpty())
    }

    @Test
    fun alarmRoomFallsBackToTheRoomOfTheScriptsDevice() {
        val script = Script("S1", "L1", "Дым", false, null, true, 0, emptyList(), false, null,
            listOf(Property("device_id", "D1"), Property("room_id", "gone")), emptyList(), "smoke")
        val device = DeviceWithRelations("D1", null, 1, null, listOf("smoke"), "Датчик", null, true, false, emptyList(),
            null, "R1", "Кухня", null, "L1", null)
        assertEquals("Кухня", script.getRoomName(listOf(Room("R2", "Спальня", null)), listOf(device)))
    }
}
