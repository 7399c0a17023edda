package ru.dortavo.smarthome.features.security

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.security.events.model.Event
import ru.dortavo.smarthome.features.security.events.usecase.GetSecurityEventsImpl
import ru.dortavo.smarthome.features.security.model.GuardState
import ru.dortavo.smarthome.features.security.model.SecuritySensorState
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
}
