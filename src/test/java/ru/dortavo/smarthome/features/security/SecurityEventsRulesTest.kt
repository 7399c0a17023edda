/*
 * Plain JUnit tests of security event and log rules. A helper stubs GetSensorState and
 * GetGuardState with fixed flows and takes the first set emitted by GetSecurityEventsImpl; the
 * first two tests use it to check which states become events. The third drives SecurityLogImpl on
 * runBlocking's own dispatcher, stepping it with yield() while a live alarm and a deferred first
 * page arrive together. The last checks how a script's room name is resolved when its own room is
 * gone.
 */
package ru.dortavo.smarthome.features.security

import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.Room
import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.security.dashboard.data.SecurityLogRest
import ru.dortavo.smarthome.features.security.dashboard.domain.SecurityLogRepository
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetNewSecurityLogRecordsUseCase
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetSecurityLogRecordsUseCase
import ru.dortavo.smarthome.features.security.dashboard.ui.Dispatchers
import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityLogImpl
import ru.dortavo.smarthome.features.security.events.model.Event
import ru.dortavo.smarthome.features.security.events.usecase.GetSecurityEventsImpl
import ru.dortavo.smarthome.features.security.model.GuardState
import ru.dortavo.smarthome.features.security.model.SecuritySensorState
import ru.dortavo.smarthome.features.security.model.getRoomName
import ru.dortavo.smarthome.features.security.usecase.GetGuardState
import ru.dortavo.smarthome.features.security.usecase.GetSensorState

class SecurityEventsRulesTest {

    /**
     * Every string field embeds the id, so each alarm built here is distinguishable and its event
     * can be found by id.
     */
    private fun alarm(id: String) = SecuritySensorState.Alarm(id, "Kitchen", null, "2026-01-01T00:00:00Z", "s-$id", listOf("d-$id"))

    /**
     * Any sensor missing from the map reports NotConfigured; the guard state is wrapped as
     * content, and a null guard stands for nothing loaded.
     */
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
        // The water leak is Active rather than in alarm, so it yields no event; only the three
        // alarms do.
        assertEquals(setOf("1", "3", "4"), result.map { it.id }.toSet())
        assertTrue(result.first { it.id == "1" } is Event.SmokeDetected)
        assertTrue(result.first { it.id == "3" } is Event.GasLeakDetected)
        val motion = result.first { it.id == "4" }
        assertTrue(motion is Event.MotionDetected)
        // A guard alarm becomes a motion event whose scriptId is the guard state's first value.
        assertEquals("guard", motion.scriptId)
        assertEquals("", motion.deviceName)
    }

    @Test
    fun guardNotInAlarmOrNotLoadedGivesNoEvent() {
        // An empty map leaves every sensor NotConfigured, so only the guard could produce an
        // event; an enabled guard and a missing guard state both give none.
        assertTrue(events(emptyMap(), GuardState.Enabled("guard", "")).isEmpty())
        assertTrue(events(emptyMap(), null).isEmpty())
    }

    @Test
    fun anAlarmComingWhileTheFirstPageArrivesKeepsBothAndPagingGoesOn() = runBlocking {
        val smoke = MutableStateFlow<SecuritySensorState>(SecuritySensorState.Active("t0"))
        val sensorState = object : GetSensorState {
            override fun invoke(sensor: GetSensorState.Sensor) =
                if (sensor == GetSensorState.Sensor.Smoke) smoke else flowOf(SecuritySensorState.NotConfigured)
        }
        val guardState = object : GetGuardState {
            override fun invoke() = flowOf(ContentState<GuardState>())
        }
        // getRecords suspends on this deferred, so the test decides when the first page comes
        // back.
        val page = CompletableDeferred<SecurityLogRest.RecordsResponse>()
        val repository = object : SecurityLogRepository {
            override suspend fun getRecords(locationId: String, pageIndex: Int, pageSize: Int, initialLogCreationMillis: Long) = page.await()
        }
        // A reflection proxy answers only getCurrentLocationId, with L1; any other call throws
        // with the method's name, which fails the test if the log needs more of the repository.
        val locations = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationsRepository::class.java)) { _, method, _ ->
            if (method.name == "getCurrentLocationId") "L1" else throw UnsupportedOperationException(method.name)
        } as LocationsRepository
        // runBlocking's own dispatcher is passed as all three dispatchers, which keeps every
        // coroutine of the log on this one thread, so each yield() below steps them in turn.
        val here = coroutineContext[CoroutineDispatcher]!!
        // A separate Job lets the test cancel the log's coroutines at the end without cancelling
        // runBlocking itself.
        val scope = CoroutineScope(coroutineContext + Job())
        val log = SecurityLogImpl(scope, locations, GetNewSecurityLogRecordsUseCase(sensorState, guardState),
            GetSecurityLogRecordsUseCase(repository), getNowMillis = { 0L }, dispatchers = Dispatchers(here, here, here))
        // These yields let the log start collecting and reach the pending page request before
        // either event arrives.
        repeat(20) { yield() }
        // The smoke sensor goes off just as the first page (one older alarm) comes back.
        smoke.value = SecuritySensorState.Alarm("e1", "Kitchen", null, "t1", "s1", emptyList())
        page.complete(SecurityLogRest.RecordsResponse(listOf(SecurityLogRest.RecordsResponse.Event("t0", listOf("smoke"), "Hall",
            "scriptRun", SecurityLogRest.RecordsResponse.Event.Data(null, null)))))
        // More yields let both the live alarm and the completed page reach the log's records.
        repeat(20) { yield() }
        val records = log.records.first()
        // The live alarm (t1) comes first and the paged one (t0) second: neither replaces the
        // other.
        assertEquals(listOf("t1", "t0"), records.content?.map { (it.second as SecuritySensorState.Alarm).time })
        // Loading has finished rather than staying in progress after the page arrived at the same
        // time as the alarm.
        assertFalse(records.isInProgress)
        // The log's coroutines collect a StateFlow that never completes, so they are stopped here.
        scope.cancel()
    }

    @Test
    fun alarmRoomFallsBackToTheRoomOfTheScriptsDevice() {
        // The script's room_id matches none of the listed rooms, so the name must come from device
        // D1, which carries room R1 and that room's name.
        val script = Script("S1", "L1", "Дым", false, null, true, 0, emptyList(), false, null,
            listOf(Property("device_id", "D1"), Property("room_id", "gone")), emptyList(), "smoke")
        val device = DeviceWithRelations("D1", null, 1, null, listOf("smoke"), "Датчик", null, true, false, emptyList(),
            null, "R1", "Кухня", null, "L1", null)
        assertEquals("Кухня", script.getRoomName(listOf(Room("R2", "Спальня", null)), listOf(device)))
    }
}
