/*
 * Builds SupportChatViewModel from six constructor dependencies, among them an authentication
 * repository, an id token validator, resources, app config and two Context values. It then passes
 * a router and a logs manager to BaseViewModel_MembersInjector. The eight providers are fixed at
 * construction, and get() reads each once per call, in constructor order, before the two base
 * members. The two Context providers are separate, so the context and the application context can
 * resolve to different objects.
 */
package ru.dortavo.smarthome.features.help.screen.support;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.idtokensdk.domain.IdTokenValidator;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;

public final class SupportChatViewModel_Factory implements Factory<SupportChatViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<IdTokenValidator> idTokenValidatorProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * A second Context provider, distinct from contextProvider; both have the same type, so only
   * parameter position tells them apart.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Parameters are matched by position, and two of them share the Context type. Swapping
   * contextProvider and applicationContextProvider here or in create would still compile, but each
   * value would land in the other's slot.
   */
  public SupportChatViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<IdTokenValidator> idTokenValidatorProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<AppConfig> appConfigProvider,
      Provider<Context> applicationContextProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.contextProvider = contextProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.idTokenValidatorProvider = idTokenValidatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.appConfigProvider = appConfigProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SupportChatViewModel get() {
    // Providers are read left to right in constructor order. If any provider throws here, the call
    // ends before the router or logs manager is injected.
    SupportChatViewModel instance = newInstance(contextProvider.get(), authenticationRepositoryProvider.get(), idTokenValidatorProvider.get(), resourcesProvider.get(), appConfigProvider.get(), applicationContextProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SupportChatViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<IdTokenValidator> idTokenValidatorProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<AppConfig> appConfigProvider,
      Provider<Context> applicationContextProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SupportChatViewModel_Factory(contextProvider, authenticationRepositoryProvider, idTokenValidatorProvider, resourcesProvider, appConfigProvider, applicationContextProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Skips the router and logs manager; get() adds both after this returns.
   */
  public static SupportChatViewModel newInstance(Context context,
      AuthenticationRepository authenticationRepository, IdTokenValidator idTokenValidator,
      ResourcesProvider resourcesProvider, AppConfig appConfig, Context applicationContext) {
    return new SupportChatViewModel(context, authenticationRepository, idTokenValidator, resourcesProvider, appConfig, applicationContext);
  }
}
