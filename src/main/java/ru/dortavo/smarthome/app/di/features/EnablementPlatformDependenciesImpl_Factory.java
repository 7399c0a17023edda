/*
 * Assembles an EnablementPlatformDependenciesImpl from fifteen providers, as a Dagger Factory.
 * create and the constructor only store the providers. get resolves eleven of them and passes four
 * unresolved: DevicesApi, AuthApi, PdfApi and SolutionsApi. newInstance then forwards the values
 * in order to the EnablementPlatformDependenciesImpl constructor.
 */
package ru.dortavo.smarthome.app.di.features;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.database.sos.SosSubscriptionDao;
import ru.dortavo.smarthome.core.database.subscription.SubscriptionsDao;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.devices.DevicesApi;
import ru.dortavo.smarthome.features.pdf.api.PdfApi;
import ru.dortavo.smarthome.features.solutions.SolutionsApi;

/**
 * Returns a new EnablementPlatformDependenciesImpl from every get call, with no caching in this
 * class.
 */
public final class EnablementPlatformDependenciesImpl_Factory implements Factory<EnablementPlatformDependenciesImpl> {
  /**
   * Fields are final and hold the providers themselves, so each get call asks them again for
   * values rather than reusing ones obtained earlier.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  /**
   * One of four providers that get forwards as a Provider instead of resolving. The others are
   * authApiProvider, pdfApiProvider and solutionsApiProvider. Building the dependencies object
   * therefore does not create a DevicesApi.
   */
  private final Provider<DevicesApi> devicesApiProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<PdfApi> pdfApiProvider;

  private final Provider<SubscriptionsDao> subscriptionsDaoProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<SosSubscriptionDao> sosSubscriptionDaoProvider;

  private final Provider<ToastEventsHolder> toastEventsHolderProvider;

  /**
   * Listed last yet forwarded unresolved, like devicesApiProvider, so its position in newInstance
   * must stay last and stay of Provider type.
   */
  private final Provider<SolutionsApi> solutionsApiProvider;

  /**
   * Stores the fifteen providers without calling or checking them; a null one surfaces only when
   * get uses it.
   */
  public EnablementPlatformDependenciesImpl_Factory(Provider<Retrofit> retrofitProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<Router> routerProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<DevicesApi> devicesApiProvider, Provider<AuthApi> authApiProvider,
      Provider<PdfApi> pdfApiProvider, Provider<SubscriptionsDao> subscriptionsDaoProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<SosSubscriptionDao> sosSubscriptionDaoProvider,
      Provider<ToastEventsHolder> toastEventsHolderProvider,
      Provider<SolutionsApi> solutionsApiProvider) {
    this.retrofitProvider = retrofitProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.gsonProvider = gsonProvider;
    this.appConfigProvider = appConfigProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.devicesApiProvider = devicesApiProvider;
    this.authApiProvider = authApiProvider;
    this.pdfApiProvider = pdfApiProvider;
    this.subscriptionsDaoProvider = subscriptionsDaoProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.sosSubscriptionDaoProvider = sosSubscriptionDaoProvider;
    this.toastEventsHolderProvider = toastEventsHolderProvider;
    this.solutionsApiProvider = solutionsApiProvider;
  }

  /**
   * Calls the providers left to right as the arguments are evaluated. An exception from any of
   * them stops construction after the earlier calls have already happened.
   */
  @Override
  public EnablementPlatformDependenciesImpl get() {
    // Eleven arguments are resolved with get, and devicesApiProvider, authApiProvider,
    // pdfApiProvider and solutionsApiProvider are passed as is. This pattern must mirror
    // newInstance, where those four parameters are declared as Provider.
    return newInstance(retrofitProvider.get(), logsManagerProvider.get(), resourcesProvider.get(), routerProvider.get(), gsonProvider.get(), appConfigProvider.get(), featureToggleProvider.get(), devicesApiProvider, authApiProvider, pdfApiProvider, subscriptionsDaoProvider.get(), featuresPreferencesStoreProvider.get(), sosSubscriptionDaoProvider.get(), toastEventsHolderProvider.get(), solutionsApiProvider);
  }

  /**
   * Static convenience that only wraps the fifteen providers in a new factory; nothing is resolved
   * until get is called.
   */
  public static EnablementPlatformDependenciesImpl_Factory create(
      Provider<Retrofit> retrofitProvider, Provider<LogsManager> logsManagerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<Gson> gsonProvider, Provider<AppConfig> appConfigProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<DevicesApi> devicesApiProvider,
      Provider<AuthApi> authApiProvider, Provider<PdfApi> pdfApiProvider,
      Provider<SubscriptionsDao> subscriptionsDaoProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<SosSubscriptionDao> sosSubscriptionDaoProvider,
      Provider<ToastEventsHolder> toastEventsHolderProvider,
      Provider<SolutionsApi> solutionsApiProvider) {
    // Passes the providers to the constructor in the same positional order as the field
    // declarations.
    return new EnablementPlatformDependenciesImpl_Factory(retrofitProvider, logsManagerProvider, resourcesProvider, routerProvider, gsonProvider, appConfigProvider, featureToggleProvider, devicesApiProvider, authApiProvider, pdfApiProvider, subscriptionsDaoProvider, featuresPreferencesStoreProvider, sosSubscriptionDaoProvider, toastEventsHolderProvider, solutionsApiProvider);
  }

  /**
   * Direct construction path taking resolved values plus the four forwarded providers, usable
   * without a factory instance.
   */
  public static EnablementPlatformDependenciesImpl newInstance(Retrofit retrofit,
      LogsManager logsManager, ResourcesProvider resourcesProvider, Router router, Gson gson,
      AppConfig appConfig, FeatureToggle featureToggle, Provider<DevicesApi> devicesApiProvider,
      Provider<AuthApi> authApiProvider, Provider<PdfApi> pdfApiProvider,
      SubscriptionsDao subscriptionsDao, FeaturesPreferencesStore featuresPreferencesStore,
      SosSubscriptionDao sosSubscriptionDao, ToastEventsHolder toastEventsHolder,
      Provider<SolutionsApi> solutionsApiProvider) {
    // Hands every argument unchanged and in order to the EnablementPlatformDependenciesImpl
    // constructor.
    return new EnablementPlatformDependenciesImpl(retrofit, logsManager, resourcesProvider, router, gson, appConfig, featureToggle, devicesApiProvider, authApiProvider, pdfApiProvider, subscriptionsDao, featuresPreferencesStore, sosSubscriptionDao, toastEventsHolder, solutionsApiProvider);
  }
}
