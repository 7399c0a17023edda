/*
 * Wires the enablement-platform feature's object graph with Dagger. A builder takes one
 * EnablementPlatformDependencies object, and the component it builds makes a REST client, a
 * repository and a paid-camera-tariff use case from what that object supplies. The outer component
 * holds two kinds of providers: some forward to the dependencies object on every get(), others are
 * wrapped in DoubleCheck so they build once per component. Each getScreenComponent call creates a
 * child that reads the outer provider fields, builds per-screen use cases and view-model
 * providers, and injects five fragment types. The outer initialize() finishes inside the
 * constructor, so no child can see an unassigned provider field.
 */
package ru.dortavo.smarthome.features.enablementplatform.di;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.telvolin.idtokensdk.domain.IdTokenValidator;
import ru.dortavo.smarthome.core.database.sos.SosSubscriptionDao;
import ru.dortavo.smarthome.core.database.subscription.SubscriptionsDao;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase;
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformDependencies;
import ru.dortavo.smarthome.features.enablementplatform.data.EnablementPlatformRepositoryImpl;
import ru.dortavo.smarthome.features.enablementplatform.data.EnablementPlatformRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.enablementplatform.data.remote.EnablementPlatformRest;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase;
import ru.dortavo.smarthome.features.enablementplatform.domain.usecases.FindPaidCameraTariffUseCaseImpl;
import ru.dortavo.smarthome.features.enablementplatform.domain.usecases.FindPaidCameraTariffUseCaseImpl_Factory;
import ru.dortavo.smarthome.features.enablementplatform.domain.usecases.GetCheckoutParamsUseCase;
import ru.dortavo.smarthome.features.enablementplatform.domain.usecases.GetCheckoutParamsUseCase_Factory;
import ru.dortavo.smarthome.features.enablementplatform.domain.usecases.GetResultHandlerDataFromJsonUseCase;
import ru.dortavo.smarthome.features.enablementplatform.domain.usecases.GetResultHandlerDataFromJsonUseCase_Factory;
import ru.dortavo.smarthome.features.enablementplatform.domain.usecases.GetSubscriptionsForCameraUseCase;
import ru.dortavo.smarthome.features.enablementplatform.domain.usecases.GetSubscriptionsForCameraUseCase_Factory;
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioncheckout.SubscriptionCheckoutFragment;
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioncheckout.SubscriptionCheckoutFragment_MembersInjector;
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioncheckout.SubscriptionCheckoutViewModel;
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioncheckout.SubscriptionCheckoutViewModel_Factory;
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioninfo.SubscriptionsInfoFragment;
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioninfo.SubscriptionsInfoViewModel;
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioninfo.SubscriptionsInfoViewModel_Factory;
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptions.SubscriptionsFragment;
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptions.SubscriptionsViewModel;
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptions.SubscriptionsViewModel_Factory;
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions.TryCameraSubscriptionContentFragment;
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions.TryCameraSubscriptionContentViewModel;
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions.TryCameraSubscriptionContentViewModel_Factory;
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions.TryCameraSubscriptionFragment;
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions.TryCameraSubscriptionViewModel;
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions.TryCameraSubscriptionViewModel_Factory;

public final class DaggerEnablementPlatformComponent {
  /**
   * The private constructor leaves builder() as the only entry point; the class itself carries no
   * state.
   */
  private DaggerEnablementPlatformComponent() {}

  /**
   * Each call returns a fresh Builder, so two components built from two builders share no cached
   * objects, not even with the same dependencies object.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single external input the graph needs; nothing else can be configured.
   */
  public static final class Builder {
    /**
     * Stays null until enablementPlatformDependencies(...) is called; build() rejects that null
     * state.
     */
    private EnablementPlatformDependencies enablementPlatformDependencies;

    private Builder() {
    }

    public Builder enablementPlatformDependencies(
        EnablementPlatformDependencies enablementPlatformDependencies) {
      // Dagger's checkNotNull throws a NullPointerException here on a null argument. A bad value
      // therefore fails at the setter rather than later inside build().
      this.enablementPlatformDependencies = Preconditions.checkNotNull(enablementPlatformDependencies);
      return this;
    }

    public EnablementPlatformComponent build() {
      // Throws an IllegalStateException if the setter was never called, so a component can never
      // exist without its dependencies object.
      Preconditions.checkBuilderRequirement(enablementPlatformDependencies, EnablementPlatformDependencies.class);
      // The builder keeps its reference after build(), so calling build() again makes a second,
      // independent component with its own DoubleCheck caches over the same dependencies object.
      return new EnablementPlatformComponentImpl(enablementPlatformDependencies);
    }
  }

  /**
   * Holds the feature-wide graph. Repository, REST client and tariff use case are cached per
   * instance, while external services are re-read from the dependencies object on each request.
   */
  private static final class EnablementPlatformComponentImpl extends EnablementPlatformComponent {
    /**
     * Kept besides the providers because the screen component's fragment injectors call
     * getLogsManager, getAppConfig and getFeatureToggle on it directly at injection time.
     */
    private final EnablementPlatformDependencies enablementPlatformDependencies;

    /**
     * Self-reference handed to each screen component so it can reach the provider fields below.
     */
    private final EnablementPlatformComponentImpl enablementPlatformComponentImpl = this;

    /**
     * Assigned a DoubleCheck-wrapped provider, so the REST object is made on first get() and then
     * reused for this component's lifetime.
     */
    private Provider<EnablementPlatformRest> enablementPlatformRestProvider;

    /**
     * Unscoped factory. Every get() on it builds a new repository, so the code reaches it only
     * through the cached provider below.
     */
    private Provider<EnablementPlatformRepositoryImpl> enablementPlatformRepositoryImplProvider;

    /**
     * Cached view of the repository factory. Every consumer, including every screen component,
     * receives the same repository instance from one outer component.
     */
    private Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

    /**
     * Unscoped factory for the tariff use case; like the repository factory it is used only
     * through the cached wrapper.
     */
    private Provider<FindPaidCameraTariffUseCaseImpl> findPaidCameraTariffUseCaseImplProvider;

    /**
     * Cached tariff use case: one instance per outer component, built on the single cached
     * repository.
     */
    private Provider<FindPaidCameraTariffUseCase> findPaidCameraTariffUseCaseProvider;

    /**
     * This field and those down to getFeatureToggleProvider forward to
     * EnablementPlatformDependencies on every get(), with no caching. Whatever the dependencies
     * object returns at that moment is what consumers receive.
     */
    private Provider<SosSubscriptionDao> getSosSubscriptionDaoProvider;

    private Provider<SubscriptionsDao> getSubscriptionsDaoProvider;

    private Provider<Retrofit> getRetrofitProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<Router> getRouterProvider;

    private Provider<IdTokenValidator> getIdTokenValidatorProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> getCurrentAccountMsisdnWithCountryCodeUseCaseProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<EnablementPlatformDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<AppConfig> getAppConfigProvider;

    private Provider<FeatureToggle> getFeatureToggleProvider;

    /**
     * The constructor runs initialize() before returning, so every provider field is assigned
     * before any other method on this instance can run.
     */
    private EnablementPlatformComponentImpl(
        EnablementPlatformDependencies enablementPlatformDependenciesParam) {
      this.enablementPlatformDependencies = enablementPlatformDependenciesParam;
      initialize(enablementPlatformDependenciesParam);

    }

    /**
     * Order matters where one provider is passed into another: the Retrofit provider must exist
     * before the REST factory, both DAO providers and the REST provider before the repository, and
     * the repository before the tariff use case. A factory given a still-null field would keep
     * that null and fail only on first get(). The providers from getResourcesProvider onward are
     * consumed only by the screen component.
     */
    private void initialize(final EnablementPlatformDependencies enablementPlatformDependenciesParam) {
      this.getSubscriptionsDaoProvider = new GetSubscriptionsDaoProvider(enablementPlatformDependenciesParam);
      this.getRetrofitProvider = new GetRetrofitProvider(enablementPlatformDependenciesParam);
      // Retrofit is not fetched here: the REST factory holds the provider and asks for Retrofit
      // only on the first get(), after which DoubleCheck keeps the resulting REST object.
      this.enablementPlatformRestProvider = DoubleCheck.provider(EnablementPlatformModule_Companion_EnablementPlatformRestFactory.create(getRetrofitProvider));
      this.getSosSubscriptionDaoProvider = new GetSosSubscriptionDaoProvider(enablementPlatformDependenciesParam);
      // The repository factory takes the subscriptions DAO, the REST provider and the SOS DAO in
      // that argument order. Swapping the two DAO providers would not type-check because their
      // element types differ.
      this.enablementPlatformRepositoryImplProvider = EnablementPlatformRepositoryImpl_Factory.create(getSubscriptionsDaoProvider, enablementPlatformRestProvider, getSosSubscriptionDaoProvider);
      // The raw cast lets the provider of the implementation type be stored where a provider of
      // the repository interface is declared. DoubleCheck then builds at most one instance, even
      // if several threads call get() at once.
      this.enablementPlatformRepositoryProvider = DoubleCheck.provider((Provider) enablementPlatformRepositoryImplProvider);
      // Built from the cached repository provider rather than the unscoped one, so the use case
      // and direct callers of getEnablementPlatformRepository share the same repository.
      this.findPaidCameraTariffUseCaseImplProvider = FindPaidCameraTariffUseCaseImpl_Factory.create((Provider) enablementPlatformRepositoryProvider);
      // Same raw-cast-and-cache step as the repository: the implementation-typed factory is
      // exposed as the FindPaidCameraTariffUseCase interface and built once.
      this.findPaidCameraTariffUseCaseProvider = DoubleCheck.provider((Provider) findPaidCameraTariffUseCaseImplProvider);
      this.getResourcesProvider = new GetResourcesProviderProvider(enablementPlatformDependenciesParam);
      this.getRouterProvider = new GetRouterProvider(enablementPlatformDependenciesParam);
      this.getLogsManagerProvider = new GetLogsManagerProvider(enablementPlatformDependenciesParam);
      this.getIdTokenValidatorProvider = new GetIdTokenValidatorProvider(enablementPlatformDependenciesParam);
      this.getCurrentAccountMsisdnWithCountryCodeUseCaseProvider = new GetCurrentAccountMsisdnWithCountryCodeUseCaseProvider(enablementPlatformDependenciesParam);
      this.getGsonProvider = new GetGsonProvider(enablementPlatformDependenciesParam);
      this.getExternalScreensProvider = new GetExternalScreensProvider(enablementPlatformDependenciesParam);
      this.getAppConfigProvider = new GetAppConfigProvider(enablementPlatformDependenciesParam);
      this.getFeatureToggleProvider = new GetFeatureToggleProvider(enablementPlatformDependenciesParam);
    }

    /**
     * For example, two calls return the same object. Only the first triggers the subscriptions DAO
     * getter, the SOS DAO getter, getRetrofit and REST creation.
     */
    @Override
    public EnablementPlatformRepository getEnablementPlatformRepository() {
      return enablementPlatformRepositoryProvider.get();
    }

    /**
     * The first call also creates the repository if it was not yet requested, because the use case
     * factory pulls it from the cached provider.
     */
    @Override
    public FindPaidCameraTariffUseCase getFindPaidCameraTariffUseCase() {
      return findPaidCameraTariffUseCaseProvider.get();
    }

    /**
     * Not cached: each call yields a new screen component with new per-screen providers. All of
     * them draw the same repository, tariff use case and REST object from this instance.
     */
    @Override
    public EnablementPlatformScreenComponent getScreenComponent() {
      return new EnablementPlatformScreenComponentImpl(enablementPlatformComponentImpl);
    }

    /**
     * This adapter and the ones after it share one pattern: hold the dependencies object and call
     * its matching getter on each get().
     */
    private static final class GetSubscriptionsDaoProvider implements Provider<SubscriptionsDao> {
      private final EnablementPlatformDependencies enablementPlatformDependencies;

      GetSubscriptionsDaoProvider(EnablementPlatformDependencies enablementPlatformDependenciesParam) {
        this.enablementPlatformDependencies = enablementPlatformDependenciesParam;
      }

      @Override
      public SubscriptionsDao get() {
        // checkNotNullFromComponent throws a NullPointerException if the dependencies object
        // returns null. The check runs on every get(), so a getter that becomes null later fails
        // at that later request.
        return Preconditions.checkNotNullFromComponent(enablementPlatformDependencies.getSubscriptionsDao());
      }
    }

    /**
     * Its get() is first reached when the cached repository is first built, never during
     * initialize().
     */
    private static final class GetSosSubscriptionDaoProvider implements Provider<SosSubscriptionDao> {
      private final EnablementPlatformDependencies enablementPlatformDependencies;

      GetSosSubscriptionDaoProvider(EnablementPlatformDependencies enablementPlatformDependenciesParam) {
        this.enablementPlatformDependencies = enablementPlatformDependenciesParam;
      }

      @Override
      public SosSubscriptionDao get() {
        return Preconditions.checkNotNullFromComponent(enablementPlatformDependencies.getSosSubscriptionDao());
      }
    }

    /**
     * Read only by the REST factory, and through DoubleCheck only once per outer component, so
     * later changes to the Retrofit instance behind the dependencies object do not reach the
     * cached REST object.
     */
    private static final class GetRetrofitProvider implements Provider<Retrofit> {
      private final EnablementPlatformDependencies enablementPlatformDependencies;

      GetRetrofitProvider(EnablementPlatformDependencies enablementPlatformDependenciesParam) {
        this.enablementPlatformDependencies = enablementPlatformDependenciesParam;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(enablementPlatformDependencies.getRetrofit());
      }
    }

    /**
     * Consumed by the subscriptions, try-subscription and try-subscription-content view models;
     * nothing in the outer component itself uses it.
     */
    private static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      private final EnablementPlatformDependencies enablementPlatformDependencies;

      GetResourcesProviderProvider(EnablementPlatformDependencies enablementPlatformDependenciesParam) {
        this.enablementPlatformDependencies = enablementPlatformDependenciesParam;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(enablementPlatformDependencies.getResourcesProvider());
      }
    }

    /**
     * Router is requested by every screen view-model factory in the child component, each time a
     * view model is built.
     */
    private static final class GetRouterProvider implements Provider<Router> {
      private final EnablementPlatformDependencies enablementPlatformDependencies;

      GetRouterProvider(EnablementPlatformDependencies enablementPlatformDependenciesParam) {
        this.enablementPlatformDependencies = enablementPlatformDependenciesParam;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(enablementPlatformDependencies.getRouter());
      }
    }

    /**
     * Feeds the view models. Fragments get their LogsManager by a separate direct call to the
     * dependencies object at injection time, not through this provider.
     */
    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final EnablementPlatformDependencies enablementPlatformDependencies;

      GetLogsManagerProvider(EnablementPlatformDependencies enablementPlatformDependenciesParam) {
        this.enablementPlatformDependencies = enablementPlatformDependenciesParam;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(enablementPlatformDependencies.getLogsManager());
      }
    }

    /**
     * Used only to build GetCheckoutParamsUseCase in the screen component.
     */
    private static final class GetIdTokenValidatorProvider implements Provider<IdTokenValidator> {
      private final EnablementPlatformDependencies enablementPlatformDependencies;

      GetIdTokenValidatorProvider(EnablementPlatformDependencies enablementPlatformDependenciesParam) {
        this.enablementPlatformDependencies = enablementPlatformDependenciesParam;
      }

      @Override
      public IdTokenValidator get() {
        return Preconditions.checkNotNullFromComponent(enablementPlatformDependencies.getIdTokenValidator());
      }
    }

    /**
     * Also feeds only GetCheckoutParamsUseCase, alongside the token validator.
     */
    private static final class GetCurrentAccountMsisdnWithCountryCodeUseCaseProvider implements Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> {
      private final EnablementPlatformDependencies enablementPlatformDependencies;

      GetCurrentAccountMsisdnWithCountryCodeUseCaseProvider(
          EnablementPlatformDependencies enablementPlatformDependenciesParam) {
        this.enablementPlatformDependencies = enablementPlatformDependenciesParam;
      }

      @Override
      public GetCurrentAccountMsisdnWithCountryCodeUseCase get() {
        return Preconditions.checkNotNullFromComponent(enablementPlatformDependencies.getCurrentAccountMsisdnWithCountryCodeUseCase());
      }
    }

    /**
     * Gson reaches the JSON result-handler use case of the checkout screen; no other consumer is
     * wired here.
     */
    private static final class GetGsonProvider implements Provider<Gson> {
      private final EnablementPlatformDependencies enablementPlatformDependencies;

      GetGsonProvider(EnablementPlatformDependencies enablementPlatformDependenciesParam) {
        this.enablementPlatformDependencies = enablementPlatformDependenciesParam;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(enablementPlatformDependencies.getGson());
      }
    }

    /**
     * ExternalScreens is a nested type of the dependencies interface itself, supplied like the
     * other services; the checkout and try-subscription view models consume it.
     */
    private static final class GetExternalScreensProvider implements Provider<EnablementPlatformDependencies.ExternalScreens> {
      private final EnablementPlatformDependencies enablementPlatformDependencies;

      GetExternalScreensProvider(EnablementPlatformDependencies enablementPlatformDependenciesParam) {
        this.enablementPlatformDependencies = enablementPlatformDependenciesParam;
      }

      @Override
      public EnablementPlatformDependencies.ExternalScreens get() {
        return Preconditions.checkNotNullFromComponent(enablementPlatformDependencies.getExternalScreens());
      }
    }

    /**
     * Consumed by the checkout view model; the checkout fragment receives AppConfig through its
     * own direct getter call.
     */
    private static final class GetAppConfigProvider implements Provider<AppConfig> {
      private final EnablementPlatformDependencies enablementPlatformDependencies;

      GetAppConfigProvider(EnablementPlatformDependencies enablementPlatformDependenciesParam) {
        this.enablementPlatformDependencies = enablementPlatformDependenciesParam;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNullFromComponent(enablementPlatformDependencies.getAppConfig());
      }
    }

    /**
     * The checkout view model, the try-subscription view model and the checkout fragment each
     * consume this; only the fragment path bypasses this provider.
     */
    private static final class GetFeatureToggleProvider implements Provider<FeatureToggle> {
      private final EnablementPlatformDependencies enablementPlatformDependencies;

      GetFeatureToggleProvider(EnablementPlatformDependencies enablementPlatformDependenciesParam) {
        this.enablementPlatformDependencies = enablementPlatformDependenciesParam;
      }

      @Override
      public FeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(enablementPlatformDependencies.getFeatureToggle());
      }
    }
  }

  /**
   * Per-screen child graph. It owns no cached objects of its own: every provider it creates is
   * unscoped, and the only cached object among its view models' inputs is the parent's repository.
   */
  private static final class EnablementPlatformScreenComponentImpl implements EnablementPlatformScreenComponent {
    /**
     * Parent component whose provider fields this class reads directly in initialize() and whose
     * dependencies object the injectors use.
     */
    private final EnablementPlatformComponentImpl enablementPlatformComponentImpl;

    private final EnablementPlatformScreenComponentImpl enablementPlatformScreenComponentImpl = this;

    /**
     * Unscoped. Each get() builds a new use case, and the subscriptions view-model factory calls
     * it once per view model built.
     */
    private Provider<GetSubscriptionsForCameraUseCase> getSubscriptionsForCameraUseCaseProvider;

    /**
     * Like every view-model provider in this class, it returns a new view model on each get(),
     * built from whatever the upstream providers return at that moment.
     */
    private Provider<SubscriptionsViewModel> subscriptionsViewModelProvider;

    private Provider<SubscriptionsInfoViewModel> subscriptionsInfoViewModelProvider;

    private Provider<GetCheckoutParamsUseCase> getCheckoutParamsUseCaseProvider;

    private Provider<GetResultHandlerDataFromJsonUseCase> getResultHandlerDataFromJsonUseCaseProvider;

    private Provider<SubscriptionCheckoutViewModel> subscriptionCheckoutViewModelProvider;

    private Provider<TryCameraSubscriptionViewModel> tryCameraSubscriptionViewModelProvider;

    private Provider<TryCameraSubscriptionContentViewModel> tryCameraSubscriptionContentViewModelProvider;

    /**
     * The parent is fully initialized before this runs, so initialize() below reads only non-null
     * parent provider fields.
     */
    private EnablementPlatformScreenComponentImpl(
        EnablementPlatformComponentImpl enablementPlatformComponentImplParam) {
      this.enablementPlatformComponentImpl = enablementPlatformComponentImplParam;
      initialize();

    }

    /**
     * This method and the four after it build a new ProviderViewModelFactory on every call, each
     * wrapping the matching view-model provider. Two injections therefore receive two distinct
     * factory objects backed by the same provider.
     */
    private ProviderViewModelFactory<SubscriptionsViewModel> providerViewModelFactoryOfSubscriptionsViewModel(
        ) {
      return new ProviderViewModelFactory<SubscriptionsViewModel>(subscriptionsViewModelProvider);
    }

    private ProviderViewModelFactory<SubscriptionsInfoViewModel> providerViewModelFactoryOfSubscriptionsInfoViewModel(
        ) {
      return new ProviderViewModelFactory<SubscriptionsInfoViewModel>(subscriptionsInfoViewModelProvider);
    }

    private ProviderViewModelFactory<SubscriptionCheckoutViewModel> providerViewModelFactoryOfSubscriptionCheckoutViewModel(
        ) {
      return new ProviderViewModelFactory<SubscriptionCheckoutViewModel>(subscriptionCheckoutViewModelProvider);
    }

    private ProviderViewModelFactory<TryCameraSubscriptionViewModel> providerViewModelFactoryOfTryCameraSubscriptionViewModel(
        ) {
      return new ProviderViewModelFactory<TryCameraSubscriptionViewModel>(tryCameraSubscriptionViewModelProvider);
    }

    private ProviderViewModelFactory<TryCameraSubscriptionContentViewModel> providerViewModelFactoryOfTryCameraSubscriptionContentViewModel(
        ) {
      return new ProviderViewModelFactory<TryCameraSubscriptionContentViewModel>(tryCameraSubscriptionContentViewModelProvider);
    }

    /**
     * Order matters only within this class: both use-case providers must be assigned before the
     * checkout view-model factory, and the camera-subscriptions use case before the subscriptions
     * view-model factory. Everything else is read from the parent, which is already complete.
     */
    private void initialize() {
      // Takes the parent's cached repository provider, so all per-screen instances wrap the same
      // repository.
      this.getSubscriptionsForCameraUseCaseProvider = GetSubscriptionsForCameraUseCase_Factory.create(enablementPlatformComponentImpl.enablementPlatformRepositoryProvider);
      // Argument order is positional: repository, subscriptions-for-camera use case, resources,
      // router, logs manager.
      this.subscriptionsViewModelProvider = SubscriptionsViewModel_Factory.create(enablementPlatformComponentImpl.enablementPlatformRepositoryProvider, getSubscriptionsForCameraUseCaseProvider, enablementPlatformComponentImpl.getResourcesProvider, enablementPlatformComponentImpl.getRouterProvider, enablementPlatformComponentImpl.getLogsManagerProvider);
      // This view model needs only navigation and logging, so it never touches the repository or
      // the network stack.
      this.subscriptionsInfoViewModelProvider = SubscriptionsInfoViewModel_Factory.create(enablementPlatformComponentImpl.getRouterProvider, enablementPlatformComponentImpl.getLogsManagerProvider);
      // Both inputs come from the dependencies object and are fetched anew each time a
      // checkout-params use case is built.
      this.getCheckoutParamsUseCaseProvider = GetCheckoutParamsUseCase_Factory.create(enablementPlatformComponentImpl.getIdTokenValidatorProvider, enablementPlatformComponentImpl.getCurrentAccountMsisdnWithCountryCodeUseCaseProvider);
      this.getResultHandlerDataFromJsonUseCaseProvider = GetResultHandlerDataFromJsonUseCase_Factory.create(enablementPlatformComponentImpl.getGsonProvider);
      // The checkout view model draws on the most inputs: the two local use cases, plus external
      // screens, app config, feature toggle, router and logs manager from the parent.
      this.subscriptionCheckoutViewModelProvider = SubscriptionCheckoutViewModel_Factory.create(getCheckoutParamsUseCaseProvider, getResultHandlerDataFromJsonUseCaseProvider, enablementPlatformComponentImpl.getExternalScreensProvider, enablementPlatformComponentImpl.getAppConfigProvider, enablementPlatformComponentImpl.getFeatureToggleProvider, enablementPlatformComponentImpl.getRouterProvider, enablementPlatformComponentImpl.getLogsManagerProvider);
      // Mixes the parent's cached repository with forwarding providers; resources come first and
      // router and logs manager last, as in the other view-model factories.
      this.tryCameraSubscriptionViewModelProvider = TryCameraSubscriptionViewModel_Factory.create(enablementPlatformComponentImpl.getResourcesProvider, enablementPlatformComponentImpl.getFeatureToggleProvider, enablementPlatformComponentImpl.enablementPlatformRepositoryProvider, enablementPlatformComponentImpl.getExternalScreensProvider, enablementPlatformComponentImpl.getRouterProvider, enablementPlatformComponentImpl.getLogsManagerProvider);
      // Resources, router and logs manager only; like the info screen, it has no repository
      // access.
      this.tryCameraSubscriptionContentViewModelProvider = TryCameraSubscriptionContentViewModel_Factory.create(enablementPlatformComponentImpl.getResourcesProvider, enablementPlatformComponentImpl.getRouterProvider, enablementPlatformComponentImpl.getLogsManagerProvider);
    }

    /**
     * Each public inject overload delegates to a private injector; the overload is chosen by the
     * fragment's static type.
     */
    @Override
    public void inject(SubscriptionsFragment subscriptionsFragment) {
      injectSubscriptionsFragment(subscriptionsFragment);
    }

    @Override
    public void inject(SubscriptionsInfoFragment subscriptionsInfoFragment) {
      injectSubscriptionsInfoFragment(subscriptionsInfoFragment);
    }

    @Override
    public void inject(SubscriptionCheckoutFragment subscriptionCheckoutFragment) {
      injectSubscriptionCheckoutFragment(subscriptionCheckoutFragment);
    }

    @Override
    public void inject(TryCameraSubscriptionFragment tryCameraSubscriptionFragment) {
      injectTryCameraSubscriptionFragment(tryCameraSubscriptionFragment);
    }

    @Override
    public void inject(TryCameraSubscriptionContentFragment tryCameraSubscriptionContentFragment) {
      injectTryCameraSubscriptionContentFragment(tryCameraSubscriptionContentFragment);
    }

    /**
     * The injector sets the fields declared on the shared base fragment: the view-model factory
     * first, then the logs manager. It returns the same instance it was given.
     */
    private SubscriptionsFragment injectSubscriptionsFragment(SubscriptionsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSubscriptionsViewModel());
      // Calls getLogsManager on the dependencies object at injection time and throws a
      // NullPointerException if it returns null, so the fragment never holds a null logs manager
      // from this path.
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(enablementPlatformComponentImpl.enablementPlatformDependencies.getLogsManager()));
      return instance;
    }

    private SubscriptionsInfoFragment injectSubscriptionsInfoFragment(SubscriptionsInfoFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSubscriptionsInfoViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(enablementPlatformComponentImpl.enablementPlatformDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The only injector that sets fields beyond the base fragment's. Its two extra lines fill in
     * checkout-specific members after the base members.
     */
    private SubscriptionCheckoutFragment injectSubscriptionCheckoutFragment(
        SubscriptionCheckoutFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSubscriptionCheckoutViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(enablementPlatformComponentImpl.enablementPlatformDependencies.getLogsManager()));
      // Fetched directly from the dependencies object rather than through getAppConfigProvider.
      // The null check still applies and throws a NullPointerException on a null result.
      SubscriptionCheckoutFragment_MembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(enablementPlatformComponentImpl.enablementPlatformDependencies.getAppConfig()));
      // Same direct fetch for the feature toggle. The fragment and its view model each obtain the
      // toggle through a separate getter call.
      SubscriptionCheckoutFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(enablementPlatformComponentImpl.enablementPlatformDependencies.getFeatureToggle()));
      return instance;
    }

    /**
     * Same two base-fragment steps as the subscriptions injector, differing only in which
     * view-model factory is supplied.
     */
    private TryCameraSubscriptionFragment injectTryCameraSubscriptionFragment(
        TryCameraSubscriptionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfTryCameraSubscriptionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(enablementPlatformComponentImpl.enablementPlatformDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Last of the five injectors. It follows the same base-fragment pattern, backed by the
     * try-subscription-content view-model provider.
     */
    private TryCameraSubscriptionContentFragment injectTryCameraSubscriptionContentFragment(
        TryCameraSubscriptionContentFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfTryCameraSubscriptionContentViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(enablementPlatformComponentImpl.enablementPlatformDependencies.getLogsManager()));
      return instance;
    }
  }
}
