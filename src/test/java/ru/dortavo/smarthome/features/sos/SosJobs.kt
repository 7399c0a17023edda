package ru.dortavo.smarthome.features.sos

import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.features.home.HomeJobs

/** Shared steps of the SOS job tests: the home's SOS subscription as the backend sends it. */
object SosJobs {
    fun sos(status: String, payment: String, sos: String) =
        """[{"id":"US1","subscriptionId":"S1","status":"$status","paymentStatus":"$payment","scopeId":"L1","lastChargeStatus":"success",
           "subscriptionData":{"type":"sosButton","parameters":{"sosStatus":"$sos","applicationId":"A1"}}}]"""

    /** The home of HomeJobs.home() with this SOS subscription, [more] answering first. */
    fun server(subscriptions: String, more: (okhttp3.mockwebserver.RecordedRequest) -> okhttp3.mockwebserver.MockResponse? = { null }) =
        HomeJobs.home(more = { r ->
            more(r) ?: if (r.path!!.startsWith("/provider/api/v1/subscriptions/user")) AppJob.json(subscriptions) else null
        })
}
