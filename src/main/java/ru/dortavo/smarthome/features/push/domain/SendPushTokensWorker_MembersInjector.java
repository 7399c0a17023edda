/*
 * Injects three fields into a SendPushTokensWorker that has already been created: the
 * token-sending use case, the UpdatePushTokenAtLandedexUseCase and the feature toggle.
 * injectMembers reads each provider once and writes each value through a static helper that
 * assigns the matching field directly. Those fields therefore can't be private in the worker and
 * must be reachable from this package. Each helper can also be called alone to set a single field.
 */
package ru.dortavo.smarthome.features.push.domain;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.features.devices.domain.usecase.UpdatePushTokenAtLandedexUseCase;

public final class SendPushTokensWorker_MembersInjector implements MembersInjector<SendPushTokensWorker> {
  private final Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

  private final Provider<UpdatePushTokenAtLandedexUseCase> updatePushTokenAtLandedexUseCaseProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  public SendPushTokensWorker_MembersInjector(
      Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider,
      Provider<UpdatePushTokenAtLandedexUseCase> updatePushTokenAtLandedexUseCaseProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    this.sendPushTokenUseCaseProvider = sendPushTokenUseCaseProvider;
    this.updatePushTokenAtLandedexUseCaseProvider = updatePushTokenAtLandedexUseCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  /**
   * It returns the MembersInjector interface type, so callers depend only on that interface and
   * not on this class.
   */
  public static MembersInjector<SendPushTokensWorker> create(
      Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider,
      Provider<UpdatePushTokenAtLandedexUseCase> updatePushTokenAtLandedexUseCaseProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    return new SendPushTokensWorker_MembersInjector(sendPushTokenUseCaseProvider, updatePushTokenAtLandedexUseCaseProvider, featureToggleProvider);
  }

  @Override
  public void injectMembers(SendPushTokensWorker instance) {
    // Fields are set in declaration order. If a provider throws, the earlier fields are already
    // written and the later ones stay unset.
    injectSendPushTokenUseCase(instance, sendPushTokenUseCaseProvider.get());
    injectUpdatePushTokenAtLandedexUseCase(instance, updatePushTokenAtLandedexUseCaseProvider.get());
    injectFeatureToggle(instance, featureToggleProvider.get());
  }

  public static void injectSendPushTokenUseCase(SendPushTokensWorker instance,
      SendPushTokenUseCase sendPushTokenUseCase) {
    instance.sendPushTokenUseCase = sendPushTokenUseCase;
  }

  public static void injectUpdatePushTokenAtLandedexUseCase(SendPushTokensWorker instance,
      UpdatePushTokenAtLandedexUseCase updatePushTokenAtLandedexUseCase) {
    instance.updatePushTokenAtLandedexUseCase = updatePushTokenAtLandedexUseCase;
  }

  public static void injectFeatureToggle(SendPushTokensWorker instance,
      FeatureToggle featureToggle) {
    instance.featureToggle = featureToggle;
  }
}
