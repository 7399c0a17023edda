/*
 * HandleUnprocessableEntityErrors listens for errors passed to RestExceptionHandler and runs the
 * location sync use case. The stub sync counts its calls and then stays suspended until a gate
 * opens, so a resync can be held in progress. All coroutines share runBlocking's single thread,
 * and settle advances them by yielding.
 */
package ru.dortavo.smarthome.app.domain

import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.app.domain.usecase.HandleUnprocessableEntityErrors
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions.ResponseError
import ru.dortavo.smarthome.features.location.domain.LocationWithRelations
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase

// Runs in Robolectric's sandbox: a coroutine failure here loads android.os.Build, which the plain JVM cannot initialise.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UnprocessableEntityResyncTest {

    @Test
    fun only422ResyncsTheLocation_andA422BurstDuringAResyncGivesOneMore() = runBlocking {
        val handler = RestExceptionHandler()
        val gate = CompletableDeferred<Unit>()
        var syncs = 0
        // Each call counts itself and then suspends on the gate. The first resync stays running
        // while more errors arrive.
        val sync = object : SyncCurrentLocationUseCase {
            override suspend fun invoke(): LocationWithRelations? { syncs++; gate.await(); return null }
        }
        // With one thread, yielding a fixed number of times gives the launched coroutine turns to
        // take in the handled errors.
        suspend fun settle() = repeat(20) { yield() }
        val job = launch { HandleUnprocessableEntityErrors(handler, sync)() }
        settle()

        // A 500 and an IOException must not start a sync.
        handler.handle(ResponseError(500, null))
        handler.handle(IOException())
        settle()
        assertEquals(0, syncs)
        handler.handle(ResponseError(422, null))
        settle()
        assertEquals(1, syncs)

        // Three 422s arrive while the first sync waits on the gate. The count stays at 1 until the
        // gate opens; then exactly one more sync runs, so the burst becomes one.
        repeat(3) { handler.handle(ResponseError(422, null)) }
        settle()
        gate.complete(Unit)
        settle()
        assertEquals(2, syncs)
        // runBlocking waits for its children, so it returns only once the collecting job is
        // cancelled.
        job.cancel()
    }
}
