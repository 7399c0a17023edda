/*
 * Fills nine fields of an already created MessagingService from nine providers: the push SDK, the
 * authentication repository, the token-sending use case, the UpdatePushTokenAtLandedexUseCase, the
 * notification handler, the messaging feature, a CoroutineScope named appScope, a teaser
 * PushHandler and the feature toggle. injectMembers resolves each provider once, in declaration
 * order, and writes each value through a static helper that assigns the field directly. Those
 * fields therefore can't be private and must be reachable from this package.
 * SendPushTokensWorker_MembersInjector injects the same token-sending use case, Landedex use case
 * and feature toggle types into its worker.
 */
package ru.dortavo.smarthome.features.push.outer;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.telvolin.push.sdk.PushSdk;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.UpdatePushTokenAtLandedexUseCase;
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler;
import ru.dortavo.smarthome.features.push.domain.SendPushTokenUseCase;

public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<PushSdk> pushSdkProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  private final Provider<MessagingFeature> messagingFeatureProvider;

  /**
   * The CoroutineScope comes from a provider like any other dependency; this class does not
   * create, own or cancel it.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  /**
   * The field is typed as the general PushHandler. PushRepositoryImpl_Factory also takes a
   * PushHandler named teaserPushHandler, so both may receive the same handler if their providers
   * share a binding.
   */
  private final Provider<PushHandler> teaserPushHandlerProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<UpdatePushTokenAtLandedexUseCase> updatePushTokenAtLandedexUseCaseProvider;

  public MessagingService_MembersInjector(Provider<PushSdk> pushSdkProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<MessagingFeature> messagingFeatureProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<PushHandler> teaserPushHandlerProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<UpdatePushTokenAtLandedexUseCase> updatePushTokenAtLandedexUseCaseProvider) {
    this.pushSdkProvider = pushSdkProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.sendPushTokenUseCaseProvider = sendPushTokenUseCaseProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.messagingFeatureProvider = messagingFeatureProvider;
    this.appScopeProvider = appScopeProvider;
    this.teaserPushHandlerProvider = teaserPushHandlerProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.updatePushTokenAtLandedexUseCaseProvider = updatePushTokenAtLandedexUseCaseProvider;
  }

  /**
   * It passes its nine providers to the constructor in the same order. Every provider has a
   * distinct type argument, so a misplaced argument fails to compile.
   */
  public static MembersInjector<MessagingService> create(Provider<PushSdk> pushSdkProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<MessagingFeature> messagingFeatureProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<PushHandler> teaserPushHandlerProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<UpdatePushTokenAtLandedexUseCase> updatePushTokenAtLandedexUseCaseProvider) {
    return new MessagingService_MembersInjector(pushSdkProvider, authenticationRepositoryProvider, sendPushTokenUseCaseProvider, notificationHandlerProvider, messagingFeatureProvider, appScopeProvider, teaserPushHandlerProvider, featureToggleProvider, updatePushTokenAtLandedexUseCaseProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    // Each provider is read once per call, so injecting two services resolves every dependency
    // twice; whether they then share objects depends on each provider's binding. If a get throws,
    // the fields already assigned above stay set and the later ones stay unset.
    injectPushSdk(instance, pushSdkProvider.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    injectSendPushTokenUseCase(instance, sendPushTokenUseCaseProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectMessagingFeature(instance, messagingFeatureProvider.get());
    injectAppScope(instance, appScopeProvider.get());
    injectTeaserPushHandler(instance, teaserPushHandlerProvider.get());
    injectFeatureToggle(instance, featureToggleProvider.get());
    injectUpdatePushTokenAtLandedexUseCase(instance, updatePushTokenAtLandedexUseCaseProvider.get());
  }

  /**
   * The method is static, so a single field can be set without an injector instance, and the other
   * fields stay untouched.
   */
  public static void injectPushSdk(MessagingService instance, PushSdk pushSdk) {
    instance.pushSdk = pushSdk;
  }

  public static void injectAuthenticationRepository(MessagingService instance,
      AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectSendPushTokenUseCase(MessagingService instance,
      SendPushTokenUseCase sendPushTokenUseCase) {
    instance.sendPushTokenUseCase = sendPushTokenUseCase;
  }

  public static void injectNotificationHandler(MessagingService instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectMessagingFeature(MessagingService instance,
      MessagingFeature messagingFeature) {
    instance.messagingFeature = messagingFeature;
  }

  /**
   * Only the scope reference is stored; no coroutine is started here.
   */
  public static void injectAppScope(MessagingService instance, CoroutineScope appScope) {
    instance.appScope = appScope;
  }

  public static void injectTeaserPushHandler(MessagingService instance,
      PushHandler teaserPushHandler) {
    instance.teaserPushHandler = teaserPushHandler;
  }

  /**
   * This follows the same assignment pattern as the other helpers;
   * SendPushTokensWorker_MembersInjector sets a FeatureToggle field on the worker the same way.
   */
  public static void injectFeatureToggle(MessagingService instance, FeatureToggle featureToggle) {
    instance.featureToggle = featureToggle;
  }

  public static void injectUpdatePushTokenAtLandedexUseCase(MessagingService instance,
      UpdatePushTokenAtLandedexUseCase updatePushTokenAtLandedexUseCase) {
    instance.updatePushTokenAtLandedexUseCase = updatePushTokenAtLandedexUseCase;
  }
}
