/*
 * Builds HomeRootViewModel instances for dependency injection. It holds twelve providers: ten of
 * them feed the constructor, and the other two, Router and LogsManager, are set on the finished
 * object through BaseViewModel_MembersInjector. A caller either keeps one factory from create and
 * calls get whenever it needs a view model, or skips the providers and calls newInstance with
 * ready values, which leaves the router and logs manager unset. Nothing is cached, so each get
 * yields a new object.
 */
package ru.dortavo.smarthome.features.home.ui.screens.root;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCase;
import ru.dortavo.smarthome.features.home.HomeDependencies;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase;
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolver;

public final class HomeRootViewModel_Factory implements Factory<HomeRootViewModel> {
  /**
   * Asked once per get call for the content holder that goes to the view model's constructor. When
   * it is backed by HomeWidgetsContentHolder_Factory, every view model receives its own fresh
   * holder.
   */
  private final Provider<HomeWidgetsContentHolder> contentHolderProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<HomeDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<IsFaceRecognitionAvailableUseCase> isFaceRecognitionAvailableUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<GetSosScreenUseCase> getSosScreenUseCaseProvider;

  private final Provider<SosScreenResolver> sosScreenResolverProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  /**
   * Router and LogsManager are not constructor inputs. get reads these two providers only after
   * the view model exists, to set members of the base view model.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get, and
   * a provider that would fail only fails then.
   */
  public HomeRootViewModel_Factory(Provider<HomeWidgetsContentHolder> contentHolderProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<HomeDependencies.ExternalScreens> externalScreensProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<IsFaceRecognitionAvailableUseCase> isFaceRecognitionAvailableUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<GetSosScreenUseCase> getSosScreenUseCaseProvider,
      Provider<SosScreenResolver> sosScreenResolverProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.isFaceRecognitionAvailableUseCaseProvider = isFaceRecognitionAvailableUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.getSosScreenUseCaseProvider = getSosScreenUseCaseProvider;
    this.sosScreenResolverProvider = sosScreenResolverProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public HomeRootViewModel get() {
    // Resolves the ten constructor dependencies in the constructor's parameter order, one get per
    // provider. It builds the object through newInstance, so direct and provider-based
    // construction share one path.
    HomeRootViewModel instance = newInstance(contentHolderProvider.get(), locationsRepositoryProvider.get(), externalScreensProvider.get(), onboardingRepositoryProvider.get(), isFaceRecognitionAvailableUseCaseProvider.get(), resourcesProvider.get(), analyticsEventTrackerProvider.get(), getSosScreenUseCaseProvider.get(), sosScreenResolverProvider.get(), featuresPreferencesStoreProvider.get());
    // Router and then LogsManager are set after the constructor returns, so code running inside
    // the HomeRootViewModel constructor cannot rely on either being set by this factory.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry for wiring code that wraps the twelve providers in a new factory. It performs no
   * checks, so a null provider surfaces only when get calls it.
   */
  public static HomeRootViewModel_Factory create(
      Provider<HomeWidgetsContentHolder> contentHolderProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<HomeDependencies.ExternalScreens> externalScreensProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<IsFaceRecognitionAvailableUseCase> isFaceRecognitionAvailableUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<GetSosScreenUseCase> getSosScreenUseCaseProvider,
      Provider<SosScreenResolver> sosScreenResolverProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new HomeRootViewModel_Factory(contentHolderProvider, locationsRepositoryProvider, externalScreensProvider, onboardingRepositoryProvider, isFaceRecognitionAvailableUseCaseProvider, resourcesProvider, analyticsEventTrackerProvider, getSosScreenUseCaseProvider, sosScreenResolverProvider, featuresPreferencesStoreProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from already resolved values and sets nothing else. A caller using this
   * directly must set the router and logs manager itself, for example with
   * HomeRootViewModel_MembersInjector.
   */
  public static HomeRootViewModel newInstance(HomeWidgetsContentHolder contentHolder,
      LocationsRepository locationsRepository,
      HomeDependencies.ExternalScreens externalScreens,
      OnboardingRepository onboardingRepository,
      IsFaceRecognitionAvailableUseCase isFaceRecognitionAvailableUseCase,
      ResourcesProvider resourcesProvider, AnalyticsEventTracker analyticsEventTracker,
      GetSosScreenUseCase getSosScreenUseCase, SosScreenResolver sosScreenResolver,
      FeaturesPreferencesStore featuresPreferencesStore) {
    return new HomeRootViewModel(contentHolder, locationsRepository, externalScreens, onboardingRepository, isFaceRecognitionAvailableUseCase, resourcesProvider, analyticsEventTracker, getSosScreenUseCase, sosScreenResolver, featuresPreferencesStore);
  }
}
