/*
 * Maps an SOS status to the screen to show, dispatching first on the subscription status and then
 * on the SOS, payment and charge details. Only the active or connecting path touches outside
 * state: it reads the SOS callouts feature toggle and reads and clears the SOS onboarding flag, so
 * one call can change the result of the next.
 */
package ru.dortavo.smarthome.features.sos.domain

import javax.inject.Inject

import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus

class GetSosScreenUseCaseImpl @Inject constructor(
  private val featureToggle: FeatureToggle,
  private val onboardingRepository: OnboardingRepository
) :
  GetSosScreenUseCase {

  override operator fun invoke(sosStatus: SosStatus): SosScreenResult? {
    val subscription = sosStatus.subscription

    // Statuses other than INIT, ACTIVE, CONNECTING and SUSPENDED give null.
    return when (subscription) {
      UserSubscription.Status.INIT -> handleInitSubscription(sosStatus)
      UserSubscription.Status.ACTIVE,
      UserSubscription.Status.CONNECTING -> handleActiveOrConnectingSubscription(sosStatus)

      UserSubscription.Status.SUSPENDED -> handleSuspendedSubscription(sosStatus)
      else -> null
    }
  }

  private fun handleInitSubscription(sosStatus: SosStatus): SosScreenResult? {
    // An INIT subscription maps to a payment screen only once documents are verified; any other
    // payment status still gives null.
    if (sosStatus.sos != UserSubscription.Sos.Status.DOCS_VERIFIED) return null

    return when (sosStatus.payment) {
      UserSubscription.PaymentStatus.PAYMENT_REQUIRED ->
        SosScreenResult.PaymentRequired

      UserSubscription.PaymentStatus.PAYMENT_WAITING ->
        SosScreenResult.PaymentWaiting

      UserSubscription.PaymentStatus.COMPLETED ->
        SosScreenResult.PaymentCompleted

      else -> null
    }
  }

  private fun handleActiveOrConnectingSubscription(sosStatus: SosStatus): SosScreenResult? {
    // ALARM_ACCEPTED wins over every later check, including the callouts limit.
    if (sosStatus.sos == UserSubscription.Sos.Status.ALARM_ACCEPTED) {
      return SosScreenResult.Launcher
    }
    if (sosStatus.sos == UserSubscription.Sos.Status.DOCS_VERIFIED &&
      sosStatus.payment == UserSubscription.PaymentStatus.COMPLETED
    ) {
      return SosScreenResult.PaymentCompleted
    }

    val sosServiceReady = sosStatus.sos == UserSubscription.Sos.Status.SERVICE_CONNECTED ||
      sosStatus.sos == UserSubscription.Sos.Status.SERVICE_ACTIVATED

    // Read before the callouts check; it defaults to true, so with no stored value the onboarding
    // is treated as still to be shown.
    val isOnboardingShown = onboardingRepository.shouldShowOnboarding(
      FeaturesPreferencesStore.FeaturePreferenceKey.SOS_ONBOARDING,
      defaultValue = true
    )

    // Check callouts limit
    if (featureToggle.isEnabled(FeatureToggleType.SOS_CALLOUTS_COUNTER) &&
      sosStatus.subscription == UserSubscription.Status.ACTIVE
    ) {
      // Applies only with the toggle on and an ACTIVE subscription, not a CONNECTING one; a null
      // count skips the limit, and only a count of exactly zero blocks.
      val availableCallouts = sosStatus.availableCallouts
      if (availableCallouts != null && availableCallouts == 0) {
        return SosScreenResult.NoCalloutsAvailable(
          calloutsLimit = sosStatus.calloutsLimit,
          nextChargeDate = sosStatus.nextChargeDate
        )
      }
    }

    // Clearing the flag means ActivatingReady is returned at most once while the stored flag stays
    // false; later calls with a ready service return Launcher.
    return if (sosServiceReady && isOnboardingShown) {
      onboardingRepository.setShouldShowOnboarding(
        FeaturesPreferencesStore.FeaturePreferenceKey.SOS_ONBOARDING,
        shouldShow = false
      )
      SosScreenResult.ActivatingReady
    } else {
      SosScreenResult.Launcher
    }
  }

  /**
   * ManageSubscription covers three combinations: connected and awaiting payment; activated, paid
   * and last charge succeeded; connected or deactivated, payment required and last charge failed.
   * Anything else gives null.
   */
  private fun handleSuspendedSubscription(sosStatus: SosStatus): SosScreenResult? {
    return if (
      (
        sosStatus.sos == UserSubscription.Sos.Status.SERVICE_CONNECTED &&
          sosStatus.payment == UserSubscription.PaymentStatus.PAYMENT_WAITING
        ) ||
      (
        sosStatus.sos == UserSubscription.Sos.Status.SERVICE_ACTIVATED &&
          sosStatus.payment == UserSubscription.PaymentStatus.COMPLETED &&
          sosStatus.lastChargeStatus == UserSubscription.ChargeStatus.SUCCESS
        ) ||
      (
        (
          sosStatus.sos == UserSubscription.Sos.Status.SERVICE_CONNECTED ||
            sosStatus.sos == UserSubscription.Sos.Status.SERVICE_DEACTIVATED
          ) &&
          sosStatus.payment == UserSubscription.PaymentStatus.PAYMENT_REQUIRED &&
          sosStatus.lastChargeStatus == UserSubscription.ChargeStatus.FAILED
        )
    ) {
      SosScreenResult.ManageSubscription
    } else {
      null
    }
  }
}
