package ru.dortavo.smarthome.features.sos

import android.view.View
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.home.HomeJobs

// The home's SOS call is accepted and may be cancelled for 10 more minutes (the deadline with seven fraction digits,
// as the SOS server sends it): the SDK's call screen offers to cancel it.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SosCallCancelJobTest {
    @Test
    fun acceptedCallOffersCancelBeforeItsDeadline() {
        val till = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ").withZone(ZoneOffset.UTC)
            .format(Instant.now().truncatedTo(ChronoUnit.SECONDS).plusSeconds(600).plusMillis(500))
        val sos = SosJobs.callScreen("""{"success":true,"data":{"id":"CALL0","state":"Accepted","cancellationAvailableTill":"$till"}}""")
        val cancel = sos.findViewById<View>(ru.landedex.sossdk.R.id.btn_cancel)
        HomeJobs.waitFor("cancel button") { cancel.isShown }
    }
}
