/*
 * Checks the SOS decision rules without a device. GetSosScreenUseCaseImpl maps a SosStatus to the
 * screen to open, or to null for none, and toSosButtonState maps a status to the home button's
 * state. SosWidgetMapper turns widget tap actions into a Bundle and back. Two in-memory fakes
 * stand in for the use case's collaborators: Onboarding keeps one shown-once flag, and counterOn
 * turns on only the callouts counter, so the callout-limit rules apply. Every test that needs the
 * use case builds its own, so onboarding state never carries from one test to the next.
 */
package ru.dortavo.smarthome.features.sos

import kotlin.properties.ReadWriteProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription.ChargeStatus
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription.PaymentStatus
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription.Sos
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription.Status
import ru.dortavo.smarthome.features.push.data.PushAction.SosWidgetAction
import ru.dortavo.smarthome.features.push.data.PushAction.SosWidgetTapAction
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCaseImpl
import ru.dortavo.smarthome.features.sos.domain.SosScreenResult
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus.Companion.toSosButtonState
import ru.dortavo.smarthome.features.sos.ui.appwidget.content.SosWidgetMapper
import ru.dortavo.smarthome.features.sos.ui.view.SosButtonViewState

class SosScreenRulesTest {

    /**
     * Holds the onboarding flag in one mutable field. setShouldShowOnboarding overwrites it, and
     * shouldShowOnboarding returns it whatever the key, postfix or default value, so every
     * onboarding key shares this one flag. getOnboardingData always yields null, and reading
     * isMainOnboardingPassed throws, so a rule that touched it would fail here.
     */
    private class Onboarding(var show: Boolean) : OnboardingRepository {
        override fun setShouldShowOnboarding(
            key: FeaturesPreferencesStore.FeaturePreferenceKey, keyPostfix: String, shouldShow: Boolean, data: Any?,
        ) { show = shouldShow }
        override fun shouldShowOnboarding(
            key: FeaturesPreferencesStore.FeaturePreferenceKey, keyPostfix: String, defaultValue: Boolean,
        ) = show
        override fun <T> getOnboardingData(key: FeaturesPreferencesStore.FeaturePreferenceKey, keyPostfix: String, klass: Class<T>): T? = null
        override val isMainOnboardingPassed: ReadWriteProperty<Any?, Boolean> get() = error("unused")
    }

    private val counterOn = object : FeatureToggle {
        // Only SOS_CALLOUTS_COUNTER reports enabled; every other toggle reads as off.
        override fun isEnabled(type: FeatureToggleType) = type == FeatureToggleType.SOS_CALLOUTS_COUNTER
    }

    @Test
    fun newSubscriptionGoesToPaymentOnlyOnceDocumentsAreVerified() {
        val useCase = GetSosScreenUseCaseImpl(counterOn, Onboarding(false))
        assertEquals(
            SosScreenResult.PaymentRequired,
            useCase(SosStatus(Status.INIT, PaymentStatus.PAYMENT_REQUIRED, Sos.Status.DOCS_VERIFIED)),
        )
        assertEquals(
            SosScreenResult.PaymentWaiting,
            useCase(SosStatus(Status.INIT, PaymentStatus.PAYMENT_WAITING, Sos.Status.DOCS_VERIFIED)),
        )
        // The payment state is the same as in the first case, but the SOS side has no
        // subscription, so the result is null: the payment screens also need DOCS_VERIFIED.
        assertNull(useCase(SosStatus(Status.INIT, PaymentStatus.PAYMENT_REQUIRED, Sos.Status.NO_SUBSCRIPTION)))
        // A terminated subscription, with the payment and SOS fields left at their defaults, opens
        // no screen.
        assertNull(useCase(SosStatus(Status.TERMINATED)))
    }

    @Test
    fun readyServiceShowsOnboardingOnce_thenLauncher_unlessNoCalloutsAreLeft() {
        val onboarding = Onboarding(true)
        val useCase = GetSosScreenUseCaseImpl(counterOn, onboarding)
        // Three callouts are left, so the exhausted-callouts rule does not apply yet.
        val ready = SosStatus(Status.ACTIVE, PaymentStatus.COMPLETED, Sos.Status.SERVICE_CONNECTED, availableCallouts = 3)

        // The fake's flag starts true, so the first call opens the activation screen.
        assertEquals(SosScreenResult.ActivatingReady, useCase(ready))
        // The same status now gives the launcher. In this fake the only thing that changes between
        // the two calls is the flag, set through setShouldShowOnboarding.
        assertEquals(SosScreenResult.Launcher, useCase(ready))

        // Zero callouts, with limit 5 and next charge date "d". The result carries both values
        // exactly as given.
        val exhausted = ready.copy(availableCallouts = 0, calloutsLimit = 5, nextChargeDate = "d")
        assertEquals(SosScreenResult.NoCalloutsAvailable(5, "d"), useCase(exhausted))
        // A connecting subscription is not limited, and an accepted alarm always opens the launcher.
        assertEquals(SosScreenResult.Launcher, useCase(exhausted.copy(subscription = Status.CONNECTING)))
        assertEquals(SosScreenResult.Launcher, useCase(exhausted.copy(sos = Sos.Status.ALARM_ACCEPTED)))
    }

    @Test
    fun suspendedSubscriptionLeadsToManagementOnlyForKnownPaymentProblems() {
        val useCase = GetSosScreenUseCaseImpl(counterOn, Onboarding(false))
        val failedCharge = SosStatus(
            Status.SUSPENDED, PaymentStatus.PAYMENT_REQUIRED, Sos.Status.SERVICE_DEACTIVATED,
            lastChargeStatus = ChargeStatus.FAILED,
        )
        // A suspended subscription whose last charge FAILED opens subscription management.
        assertEquals(SosScreenResult.ManageSubscription, useCase(failedCharge))
        // The same status with a successful last charge gives no screen, so management is reached
        // only through the failed charge.
        assertNull(useCase(failedCharge.copy(lastChargeStatus = ChargeStatus.SUCCESS)))
    }

    @Test
    fun homeButtonShowsAlarmFirst_andBlocksOnlyOnExactlyZeroCallouts() {
        // SERVICE_ACTIVATED, with availableCallouts left at its default, which is not treated as
        // zero, gives the normal active button.
        val active = SosStatus(Status.ACTIVE, PaymentStatus.COMPLETED, Sos.Status.SERVICE_ACTIVATED)
        assertEquals(SosButtonViewState.Active, active.toSosButtonState())
        // Exactly zero callouts blocks the button.
        assertEquals(SosButtonViewState.NoCalloutsAvailable, active.copy(availableCallouts = 0).toSosButtonState())
        // An accepted alarm outranks the empty counter: the button shows the alarm even at zero
        // callouts.
        assertEquals(
            SosButtonViewState.ActiveAlarm,
            active.copy(availableCallouts = 0, sos = Sos.Status.ALARM_ACCEPTED).toSosButtonState(),
        )
        // An INIT subscription cannot use the button at all.
        assertEquals(SosButtonViewState.NotAvailable, SosStatus(Status.INIT).toSosButtonState())
    }

    @Test
    fun widgetTapOnARowWithoutHomeKeepsItsAction() {
        // A dynamic proxy satisfies ResourcesProvider and throws on any call, so the round trip
        // below must not look up any resources.
        val resources = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResourcesProvider::class.java)) { _, _, _ ->
            error("unused")
        } as ResourcesProvider
        val mapper = SosWidgetMapper(resources)
        // The first action carries home id L1. The second has a null home id, which is the case
        // this test is about.
        val actions = listOf(SosWidgetTapAction("L1", SosWidgetAction.PAYMENT_REQUIRED), SosWidgetTapAction(null, SosWidgetAction.PRESALE))
        // Going through toBundle and then toActions must give back an equal list, with order and
        // the null id kept.
        assertEquals(actions, mapper.toActions(mapper.toBundle(actions)))
    }
}
