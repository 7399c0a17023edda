/*
 * Simulates the SOS call lifecycle in memory, with artificial delays and no network traffic. Two
 * fields, createdAt and cancelled, hold the state of the single simulated call. callArmedForces
 * starts that call and must run first; until it does, nonFinished returns success with no call.
 * nonFinished derives the call's state from the elapsed time and the cancel flag. getCallouts
 * reuses nonFinished, and cancel only sets the flag.
 */
package ru.landedex.sossdk.repositories.sos

import com.briletec.requests.ResponseInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.sos.SosCall
import ru.landedex.sossdk.models.sos.SosCallState

class FakeSosRepository(val accessToken: String) : SosRepository {

    /**
     * The literal '0000' comes after the milliseconds and before the zone offset, and months and
     * numbers follow the default locale.
     */
    private val dateFormatted = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'0000'Z", Locale.getDefault())
    /**
     * The fixed id that callArmedForces returns and that every SosCall built here carries.
     */
    private val sosCallId = "sosCallId"

    override suspend fun callArmedForces(objId: String, msisdn: String, mtsGuid: String): ResponseInfo<ApiResult<String>> {
        delay(3000)
        // Clears an earlier cancel so that a new call is not reported as Cancelled.
        cancelled = false
        createdAt = System.currentTimeMillis()
        return ResponseInfo(0, ApiResult(true, sosCallId))
    }

    /**
     * Stays null until the first callArmedForces, so nonFinished reports no call before then.
     */
    private var createdAt: Long? = null
    private var cancelled = false

    override suspend fun nonFinished(objId: String): ResponseInfo<ApiResult<SosCall>> {
        delay(200)
        // If the call started at time t, a poll at t+6000 gives Accepted, already past the
        // cancellation deadline of t+5000. A poll at t+9000 gives Completed, and any poll after
        // cancel gives Cancelled.
        createdAt?.let { createdAt ->
            return ResponseInfo(
                0,
                ApiResult(
                    true,
                    SosCall(
                        id = sosCallId,
                        createdAt = dateFormatted.format(Date(createdAt)),
                        cancellationAvailableTill = dateFormatted.format(Date(createdAt + 5000)),
                        calledBy = "Это фейк. Не верь!",
                        state = if (cancelled) SosCallState.Cancelled else if (System.currentTimeMillis()-createdAt<8000) SosCallState.Accepted else SosCallState.Completed,
                        cancelledAt = "",
                        completedAt = "",
                        objectId = "objId"
                    )
                )
            )
        }
        // Success with null data means no call has been made yet.
        return ResponseInfo(0, ApiResult(true, null))
    }

    override suspend fun getCallouts(id: String): ResponseInfo<ApiResult<SosCall>> {
        // The id is ignored, so this returns the same simulated call.
        return nonFinished(id)
    }

    override suspend fun cancel(id: String): ResponseInfo<ApiResult<Any?>> {
        // The id is not checked. The flag stays set until the next callArmedForces.
        cancelled = true
        return ResponseInfo(0, ApiResult(true, null))
    }

}
