/*
 * Assembles the banners carousel's object graph from a BannersCarouselDependencies supplied by the
 * host. A Builder takes the dependencies, and the component creates a provider for every binding
 * in initialize. A child screen component reuses those providers to build the dialog's view model
 * and inject the dialog fragment. Host values are read through small adapter providers that call
 * the matching getter on each request and reject null. AdminRest, the repository and the content
 * holder are wrapped in DoubleCheck, so each is created once per component and shared; the other
 * bindings make a new object per request.
 */
package ru.dortavo.smarthome.features.bannerscarousel.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.database.banner.BannersDao;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselDependencies;
import ru.dortavo.smarthome.features.bannerscarousel.data.BannersCarouselRepositoryImpl;
import ru.dortavo.smarthome.features.bannerscarousel.data.BannersCarouselRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.AdminRest;
import ru.dortavo.smarthome.features.bannerscarousel.domain.BannersCarouselRepository;
import ru.dortavo.smarthome.features.bannerscarousel.domain.usecase.TrackClosedBannersIdsUseCase;
import ru.dortavo.smarthome.features.bannerscarousel.domain.usecase.TrackClosedBannersIdsUseCase_Factory;
import ru.dortavo.smarthome.features.bannerscarousel.ui.BannerActionHandler;
import ru.dortavo.smarthome.features.bannerscarousel.ui.BannerActionHandler_Factory;
import ru.dortavo.smarthome.features.bannerscarousel.ui.BannerCarouselAnalyticsEventMapper_Factory;
import ru.dortavo.smarthome.features.bannerscarousel.ui.BannersCarouselContentHolder;
import ru.dortavo.smarthome.features.bannerscarousel.ui.BannersCarouselContentHolderImpl;
import ru.dortavo.smarthome.features.bannerscarousel.ui.BannersCarouselContentHolderImpl_Factory;
import ru.dortavo.smarthome.features.bannerscarousel.ui.screens.dialog.CarouselBannerDialogFragment;
import ru.dortavo.smarthome.features.bannerscarousel.ui.screens.dialog.CarouselBannerDialogFragment_MembersInjector;
import ru.dortavo.smarthome.features.bannerscarousel.ui.screens.dialog.CarouselBannerDialogViewModel;
import ru.dortavo.smarthome.features.bannerscarousel.ui.screens.dialog.CarouselBannerDialogViewModel_Factory;

public final class DaggerBannersCarouselComponent {
  private DaggerBannersCarouselComponent() {
  }

  /**
   * Callers must pass bannersCarouselDependencies to the returned Builder before build, or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BannersCarouselDependencies bannersCarouselDependencies;

    private Builder() {
    }

    public Builder bannersCarouselDependencies(
        BannersCarouselDependencies bannersCarouselDependencies) {
      // A null argument is rejected here at once rather than later, when build runs.
      this.bannersCarouselDependencies = Preconditions.checkNotNull(bannersCarouselDependencies);
      return this;
    }

    public BannersCarouselComponent build() {
      // Throws IllegalStateException if the dependencies were never set, so no component can exist
      // without them.
      Preconditions.checkBuilderRequirement(bannersCarouselDependencies, BannersCarouselDependencies.class);
      return new BannersCarouselComponentImpl(bannersCarouselDependencies);
    }
  }

  /**
   * Holds the provider graph. Every field is assigned once in initialize and is afterwards only
   * read, both here and by the screen component.
   */
  private static final class BannersCarouselComponentImpl extends BannersCarouselComponent {
    private final BannersCarouselDependencies bannersCarouselDependencies;

    /**
     * Self-reference handed to child screen components so they can reach this component's
     * providers.
     */
    private final BannersCarouselComponentImpl bannersCarouselComponentImpl = this;

    private Provider<AdminRest> adminRestProvider;

    private Provider<AppConfig> getAppConfigProvider;

    private Provider<BannersDao> getBannersDaoProvider;

    /**
     * Repository bound under the BannersCarouselRepository interface. It is the DoubleCheck
     * wrapper around bannersCarouselRepositoryImplProvider, so the action handler and the content
     * holder get one shared repository.
     */
    private Provider<BannersCarouselRepository> bindRepositoryProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<ImageLoader> getImageLoaderProvider;

    private Provider<Router> getRouterProvider;

    private Provider<BannersCarouselDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;

    private Provider<BannerActionHandler> bannerActionHandlerProvider;

    private Provider<TrackClosedBannersIdsUseCase> trackClosedBannersIdsUseCaseProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<BannersCarouselContentHolderImpl> bannersCarouselContentHolderImplProvider;

    /**
     * Unscoped provider of the concrete repository: each get builds a new one, and only
     * bindRepositoryProvider caches it.
     */
    private Provider<BannersCarouselRepositoryImpl> bannersCarouselRepositoryImplProvider;

    private Provider<Retrofit> getRetrofitProvider;

    private Provider<CopyToClipboardHandler> getCopyToClipboardHandlerProvider;

    private BannersCarouselComponentImpl(
        BannersCarouselDependencies bannersCarouselDependenciesParam) {
      this.bannersCarouselDependencies = bannersCarouselDependenciesParam;
      // initialize runs inside the constructor so that every provider exists before
      // getBannersCarouselContentHolder or getScreenComponent can be called.
      initialize(bannersCarouselDependenciesParam);

    }

    /**
     * Order matters here because each create call captures the current value of the provider
     * fields it receives. For example, creating the repository factory before adminRestProvider is
     * assigned would capture null and fail on first use.
     */
    private void initialize(final BannersCarouselDependencies bannersCarouselDependenciesParam) {
      this.getRetrofitProvider = new GetRetrofitProvider(bannersCarouselDependenciesParam);
      // DoubleCheck makes AdminRest a lazy per-component singleton: the first get builds it from
      // Retrofit, and later calls return the same object.
      this.adminRestProvider = DoubleCheck.provider(BannersCarouselModule_Companion_AdminRestFactory.create(getRetrofitProvider));
      this.getAppConfigProvider = new GetAppConfigProvider(bannersCarouselDependenciesParam);
      this.getBannersDaoProvider = new GetBannersDaoProvider(bannersCarouselDependenciesParam);
      this.bannersCarouselRepositoryImplProvider = BannersCarouselRepositoryImpl_Factory.create(adminRestProvider, getAppConfigProvider, getBannersDaoProvider);
      // The raw Provider cast lets the Impl provider stand in for the interface type; the
      // DoubleCheck around it is what makes the repository shared.
      this.bindRepositoryProvider = DoubleCheck.provider((Provider) bannersCarouselRepositoryImplProvider);
      this.getResourcesProvider = new GetResourcesProviderProvider(bannersCarouselDependenciesParam);
      this.getImageLoaderProvider = new GetImageLoaderProvider(bannersCarouselDependenciesParam);
      this.getRouterProvider = new GetRouterProvider(bannersCarouselDependenciesParam);
      this.getExternalScreensProvider = new GetExternalScreensProvider(bannersCarouselDependenciesParam);
      this.getAnalyticsEventTrackerProvider = new GetAnalyticsEventTrackerProvider(bannersCarouselDependenciesParam);
      // The action handler and the analytics mapper are unscoped, so each consumer gets its own
      // handler, but all handlers share the one repository through bindRepositoryProvider.
      this.bannerActionHandlerProvider = BannerActionHandler_Factory.create(getRouterProvider, getExternalScreensProvider, bindRepositoryProvider, getAnalyticsEventTrackerProvider, BannerCarouselAnalyticsEventMapper_Factory.create());
      // The closed-banners use case reads the DAO directly rather than going through the
      // repository.
      this.trackClosedBannersIdsUseCaseProvider = TrackClosedBannersIdsUseCase_Factory.create(getBannersDaoProvider);
      this.getLogsManagerProvider = new GetLogsManagerProvider(bannersCarouselDependenciesParam);
      // The content holder is a per-component singleton, so its six dependencies are resolved
      // once, on its first get.
      this.bannersCarouselContentHolderImplProvider = DoubleCheck.provider(BannersCarouselContentHolderImpl_Factory.create(bindRepositoryProvider, getResourcesProvider, getImageLoaderProvider, bannerActionHandlerProvider, trackClosedBannersIdsUseCaseProvider, getLogsManagerProvider));
      // The clipboard handler is read only by the screen component's view model provider.
      this.getCopyToClipboardHandlerProvider = new GetCopyToClipboardHandlerProvider(bannersCarouselDependenciesParam);
    }

    @Override
    public BannersCarouselContentHolder getBannersCarouselContentHolder() {
      // Returns the same content holder on every call for this component instance.
      return bannersCarouselContentHolderImplProvider.get();
    }

    @Override
    public BannersCarouselScreenComponent getScreenComponent() {
      // Each call creates a new screen component with its own view model provider, while the
      // parent's singletons stay shared.
      return new BannersCarouselScreenComponentImpl(bannersCarouselComponentImpl);
    }

    /**
     * Adapter that asks the host dependencies for Retrofit on every get; checkNotNullFromComponent
     * throws if the host returns null. The other Get*Provider classes below follow the same
     * pattern, each for its own type.
     */
    private static final class GetRetrofitProvider implements Provider<Retrofit> {
      private final BannersCarouselDependencies bannersCarouselDependencies;

      GetRetrofitProvider(BannersCarouselDependencies bannersCarouselDependencies) {
        this.bannersCarouselDependencies = bannersCarouselDependencies;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(bannersCarouselDependencies.getRetrofit());
      }
    }

    private static final class GetAppConfigProvider implements Provider<AppConfig> {
      private final BannersCarouselDependencies bannersCarouselDependencies;

      GetAppConfigProvider(BannersCarouselDependencies bannersCarouselDependencies) {
        this.bannersCarouselDependencies = bannersCarouselDependencies;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNullFromComponent(bannersCarouselDependencies.getAppConfig());
      }
    }

    private static final class GetBannersDaoProvider implements Provider<BannersDao> {
      private final BannersCarouselDependencies bannersCarouselDependencies;

      GetBannersDaoProvider(BannersCarouselDependencies bannersCarouselDependencies) {
        this.bannersCarouselDependencies = bannersCarouselDependencies;
      }

      @Override
      public BannersDao get() {
        return Preconditions.checkNotNullFromComponent(bannersCarouselDependencies.getBannersDao());
      }
    }

    private static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      private final BannersCarouselDependencies bannersCarouselDependencies;

      GetResourcesProviderProvider(BannersCarouselDependencies bannersCarouselDependencies) {
        this.bannersCarouselDependencies = bannersCarouselDependencies;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(bannersCarouselDependencies.getResourcesProvider());
      }
    }

    private static final class GetImageLoaderProvider implements Provider<ImageLoader> {
      private final BannersCarouselDependencies bannersCarouselDependencies;

      GetImageLoaderProvider(BannersCarouselDependencies bannersCarouselDependencies) {
        this.bannersCarouselDependencies = bannersCarouselDependencies;
      }

      @Override
      public ImageLoader get() {
        // No caching happens in these adapters, so whether consumers share one ImageLoader depends
        // only on what the host getter returns.
        return Preconditions.checkNotNullFromComponent(bannersCarouselDependencies.getImageLoader());
      }
    }

    private static final class GetRouterProvider implements Provider<Router> {
      private final BannersCarouselDependencies bannersCarouselDependencies;

      GetRouterProvider(BannersCarouselDependencies bannersCarouselDependencies) {
        this.bannersCarouselDependencies = bannersCarouselDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(bannersCarouselDependencies.getRouter());
      }
    }

    private static final class GetExternalScreensProvider implements Provider<BannersCarouselDependencies.ExternalScreens> {
      private final BannersCarouselDependencies bannersCarouselDependencies;

      GetExternalScreensProvider(BannersCarouselDependencies bannersCarouselDependencies) {
        this.bannersCarouselDependencies = bannersCarouselDependencies;
      }

      @Override
      public BannersCarouselDependencies.ExternalScreens get() {
        return Preconditions.checkNotNullFromComponent(bannersCarouselDependencies.getExternalScreens());
      }
    }

    private static final class GetAnalyticsEventTrackerProvider implements Provider<AnalyticsEventTracker> {
      private final BannersCarouselDependencies bannersCarouselDependencies;

      GetAnalyticsEventTrackerProvider(BannersCarouselDependencies bannersCarouselDependencies) {
        this.bannersCarouselDependencies = bannersCarouselDependencies;
      }

      @Override
      public AnalyticsEventTracker get() {
        return Preconditions.checkNotNullFromComponent(bannersCarouselDependencies.getAnalyticsEventTracker());
      }
    }

    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final BannersCarouselDependencies bannersCarouselDependencies;

      GetLogsManagerProvider(BannersCarouselDependencies bannersCarouselDependencies) {
        this.bannersCarouselDependencies = bannersCarouselDependencies;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(bannersCarouselDependencies.getLogsManager());
      }
    }

    private static final class GetCopyToClipboardHandlerProvider implements Provider<CopyToClipboardHandler> {
      private final BannersCarouselDependencies bannersCarouselDependencies;

      GetCopyToClipboardHandlerProvider(BannersCarouselDependencies bannersCarouselDependencies) {
        this.bannersCarouselDependencies = bannersCarouselDependencies;
      }

      @Override
      public CopyToClipboardHandler get() {
        return Preconditions.checkNotNullFromComponent(bannersCarouselDependencies.getCopyToClipboardHandler());
      }
    }
  }

  /**
   * Child scope for the carousel dialog. It owns no singletons of its own and reads the parent's
   * providers through the stored parent reference.
   */
  private static final class BannersCarouselScreenComponentImpl implements BannersCarouselScreenComponent {
    private final BannersCarouselComponentImpl bannersCarouselComponentImpl;

    private final BannersCarouselScreenComponentImpl bannersCarouselScreenComponentImpl = this;

    /**
     * Unscoped, so each request builds a new CarouselBannerDialogViewModel.
     */
    private Provider<CarouselBannerDialogViewModel> carouselBannerDialogViewModelProvider;

    private BannersCarouselScreenComponentImpl(
        BannersCarouselComponentImpl bannersCarouselComponentImpl) {
      this.bannersCarouselComponentImpl = bannersCarouselComponentImpl;
      initialize();

    }

    /**
     * A new ProviderViewModelFactory is made per injection; the fragment's base class receives it
     * as its view model factory, and it pulls view models from this provider.
     */
    private ProviderViewModelFactory<CarouselBannerDialogViewModel> providerViewModelFactoryOfCarouselBannerDialogViewModel(
        ) {
      return new ProviderViewModelFactory<>(carouselBannerDialogViewModelProvider);
    }

    private void initialize() {
      // Uses the parent's unscoped action handler, clipboard, resources, router and logs
      // providers; the action handler inside still shares the parent's single repository.
      this.carouselBannerDialogViewModelProvider = CarouselBannerDialogViewModel_Factory.create(bannersCarouselComponentImpl.bannerActionHandlerProvider, bannersCarouselComponentImpl.getCopyToClipboardHandlerProvider, bannersCarouselComponentImpl.getResourcesProvider, bannersCarouselComponentImpl.getRouterProvider, bannersCarouselComponentImpl.getLogsManagerProvider);
    }

    @Override
    public void inject(CarouselBannerDialogFragment carouselBannerDialogFragment) {
      // Delegates the field assignments to the private helper; the fragment it returns is not used
      // here.
      injectCarouselBannerDialogFragment(carouselBannerDialogFragment);
    }

    private CarouselBannerDialogFragment injectCarouselBannerDialogFragment(
        CarouselBannerDialogFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCarouselBannerDialogViewModel());
      // LogsManager and ImageLoader are read straight from the host dependencies rather than
      // through the parent's providers, with the same null check that throws on a null result.
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(bannersCarouselComponentImpl.bannersCarouselDependencies.getLogsManager()));
      CarouselBannerDialogFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(bannersCarouselComponentImpl.bannersCarouselDependencies.getImageLoader()));
      return instance;
    }
  }
}
