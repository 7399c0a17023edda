/*
 * Checks, with no device, how a remote user subscription is mapped and which catalog tariff counts
 * as the paid camera one. The first test maps one remote SOS row two ways: straight to the known
 * local model, and through the SOS cache row and back to the domain model. The second test gives
 * FindPaidCameraTariffUseCaseImpl a fixed catalog through a reflective proxy of the repository and
 * asks for three device types.
 */
package ru.dortavo.smarthome.features.enablementplatform

import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.dortavo.smarthome.features.enablementplatform.data.mapper.toLocalKnown
import ru.dortavo.smarthome.features.sos.data.toDomain as toSosDomain
import ru.dortavo.smarthome.features.enablementplatform.data.mapper.toSosLocal
import ru.dortavo.smarthome.features.enablementplatform.data.remote.UserSubscriptionRemote
import ru.dortavo.smarthome.features.enablementplatform.data.remote.UserSubscriptionRemote.SubscriptionDataRemote
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.ScopeData
import ru.dortavo.smarthome.features.enablementplatform.domain.Subscription
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.enablementplatform.domain.usecases.FindPaidCameraTariffUseCaseImpl

class EnablementPlatformRulesTest {

    /**
     * Only status, type, SOS status and last charge vary; payment status is always "completed",
     * which is why the cached row is expected to read back as PaymentStatus.COMPLETED.
     */
    private fun remote(status: String, type: String, sosStatus: String, charge: String? = "success") =
        UserSubscriptionRemote(
            id = "u1", subscriptionId = "s1", status = status, paymentStatus = "completed", scopeId = "loc",
            isCancelled = false, paidPeriodFrom = "a", paidPeriodTo = "b", nextChargeDate = null,
            lastChargeStatus = charge, nextChargeAmount = null, currency = null,
            subscriptionData = SubscriptionDataRemote(type, SubscriptionDataRemote.ParametersRemote(sosStatus, "app", 1, 2)),
        )

    @Test
    fun paidSosWithVerifiedDocsShowsAsConnecting_andOnlySosRowsAreCachedAndReadBack() {
        // A row still in "init" whose SOS documents are verified is expected to map to CONNECTING,
        // both directly and after the cache round trip.
        val sos = remote("init", "sosButton", "docsVerified")
        assertEquals(UserSubscription.Status.CONNECTING, sos.toLocalKnown(null).status)

        // A camera row gives null from toSosLocal, so only SOS-typed rows reach the cache.
        assertNull(remote("active", "camera", "docsVerified").toSosLocal())
        // The !! fails the test at once if the SOS row is not turned into a cache row.
        val cached = sos.toSosLocal()!!.toSosDomain()
        assertEquals(UserSubscription.Status.CONNECTING, cached.status)
        assertEquals(UserSubscription.PaymentStatus.COMPLETED, cached.paymentStatus)
        assertEquals(UserSubscription.ChargeStatus.SUCCESS, cached.lastChargeStatus)
        assertEquals(UserSubscription.Sos.Status.DOCS_VERIFIED, cached.sosStatus)
    }

    @Test
    fun paidCameraTariffIsThePrimaryCameraOneForTheDeviceType() = runBlocking {
        // The same id is passed as each of the first two arguments, so the asserts can name
        // tariffs by id.
        fun tariff(id: String, slug: Subscription.Slug, types: List<Int>) = Subscription(
            id, id, null, Subscription.Type.CAMERA, 1f, Subscription.Scope.DEVICE_TYPE, slug, ScopeData("t", types),
        )
        val catalog = listOf(
            tariff("technical", Subscription.Slug.TECHNICAL, listOf(7)),
            tariff("other", Subscription.Slug.PRIMARY, listOf(5)),
            tariff("paid", Subscription.Slug.PRIMARY, listOf(7)),
        )
        // The proxy answers only getSubscriptions, with the catalog; any other repository call
        // throws with the method's name, so the use case may only read the catalog.
        val repository = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(EnablementPlatformRepository::class.java),
        ) { _, method, _ -> if (method.name == "getSubscriptions") catalog else error(method.name) } as EnablementPlatformRepository
        val useCase = FindPaidCameraTariffUseCaseImpl(repository)

        // Type 7 is listed by both "technical" and "paid", and the PRIMARY one is expected.
        assertEquals("paid", useCase(7)?.id)
        // With no device type, "other" is expected: it is the first PRIMARY tariff in catalog
        // order.
        assertEquals("other", useCase(null)?.id)
        // No tariff lists type 9, so there is no result.
        assertNull(useCase(9))
    }
}
