/*
 * Wires the polls feature. A builder takes PollsDependencies, and PollsComponentImpl turns its
 * getters into providers, builds one TnpsSdk with its logger and one repository per component, and
 * hands out use cases and screen components. Each screen component builds the view-model factory
 * and injects it, together with the logs manager, into PollsFragment. Small adapter classes let
 * factories read values from PollsDependencies on demand; they cache nothing, so each get calls
 * the dependency getter again.
 */
package ru.dortavo.smarthome.features.polls.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.dortavo.mtsquestionnaire.api.TnpsSdk;
import ru.dortavo.mtsquestionnaire.api.common.TnpsLogger;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.info.InitInfoProvider;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.polls.PollsDependencies;
import ru.dortavo.smarthome.features.polls.data.PollsRepositoryImpl;
import ru.dortavo.smarthome.features.polls.data.PollsRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.polls.domain.ClearCurrentMsisdnUseCase;
import ru.dortavo.smarthome.features.polls.domain.PollsRepository;
import ru.dortavo.smarthome.features.polls.ui.PollsFragment;
import ru.dortavo.smarthome.features.polls.ui.PollsViewModel;
import ru.dortavo.smarthome.features.polls.ui.PollsViewModel_Factory;

public final class DaggerPollsComponent {
  private DaggerPollsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PollsDependencies pollsDependencies;

    private Builder() {
    }

    public Builder pollsDependencies(PollsDependencies pollsDependencies) {
      this.pollsDependencies = Preconditions.checkNotNull(pollsDependencies);
      return this;
    }

    public PollsComponent build() {
      // build without a prior pollsDependencies call throws IllegalStateException, so
      // PollsComponentImpl always receives a non-null dependencies object.
      Preconditions.checkBuilderRequirement(pollsDependencies, PollsDependencies.class);
      return new PollsComponentImpl(pollsDependencies);
    }
  }

  /**
   * Adapts PollsDependencies.getContext to a Provider; the adapters below repeat this pattern for
   * the other getters.
   */
  private static final class GetContextProvider implements Provider<Context> {
    private final PollsDependencies pollsDependencies;

    GetContextProvider(PollsDependencies pollsDependencies) {
      this.pollsDependencies = pollsDependencies;
    }

    @Override
    public Context get() {
      // checkNotNullFromComponent throws NullPointerException if the getter returns null. A
      // missing context therefore surfaces when a factory first asks for it, not at build time.
      return Preconditions.checkNotNullFromComponent(pollsDependencies.getContext());
    }
  }

  private static final class GetFeaturePreferencesProvider implements Provider<FeaturesPreferencesStore> {
    private final PollsDependencies pollsDependencies;

    GetFeaturePreferencesProvider(PollsDependencies pollsDependencies) {
      this.pollsDependencies = pollsDependencies;
    }

    @Override
    public FeaturesPreferencesStore get() {
      return Preconditions.checkNotNullFromComponent(pollsDependencies.getFeaturePreferences());
    }
  }

  private static final class GetInitInfoProviderProvider implements Provider<InitInfoProvider> {
    private final PollsDependencies pollsDependencies;

    GetInitInfoProviderProvider(PollsDependencies pollsDependencies) {
      this.pollsDependencies = pollsDependencies;
    }

    @Override
    public InitInfoProvider get() {
      return Preconditions.checkNotNullFromComponent(pollsDependencies.getInitInfoProvider());
    }
  }

  private static final class GetFeatureToggleProvider implements Provider<FeatureToggle> {
    private final PollsDependencies pollsDependencies;

    GetFeatureToggleProvider(PollsDependencies pollsDependencies) {
      this.pollsDependencies = pollsDependencies;
    }

    @Override
    public FeatureToggle get() {
      return Preconditions.checkNotNullFromComponent(pollsDependencies.getFeatureToggle());
    }
  }

  private static final class GetAppConfigProvider implements Provider<AppConfig> {
    private final PollsDependencies pollsDependencies;

    GetAppConfigProvider(PollsDependencies pollsDependencies) {
      this.pollsDependencies = pollsDependencies;
    }

    @Override
    public AppConfig get() {
      return Preconditions.checkNotNullFromComponent(pollsDependencies.getAppConfig());
    }
  }

  private static final class GetRouterProvider implements Provider<Router> {
    private final PollsDependencies pollsDependencies;

    GetRouterProvider(PollsDependencies pollsDependencies) {
      this.pollsDependencies = pollsDependencies;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNullFromComponent(pollsDependencies.getRouter());
    }
  }

  private static final class GetLogsManagerProvider implements Provider<LogsManager> {
    private final PollsDependencies pollsDependencies;

    GetLogsManagerProvider(PollsDependencies pollsDependencies) {
      this.pollsDependencies = pollsDependencies;
    }

    @Override
    public LogsManager get() {
      return Preconditions.checkNotNullFromComponent(pollsDependencies.getLogsManager());
    }
  }

  private static final class PollsScreenComponentImpl implements PollsScreenComponent {
    private final PollsComponentImpl pollsComponentImpl;

    private final PollsScreenComponentImpl pollsScreenComponentImpl = this;

    /**
     * Assigned in initialize during construction. It is not wrapped in DoubleCheck, so this
     * component adds no caching of view models.
     */
    private Provider<PollsViewModel> pollsViewModelProvider;

    private PollsScreenComponentImpl(PollsComponentImpl pollsComponentImpl) {
      this.pollsComponentImpl = pollsComponentImpl;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<PollsViewModel> providerViewModelFactoryOfPollsViewModel(
        ) {
      // A new ProviderViewModelFactory is made on every injection, each backed by the same
      // pollsViewModelProvider.
      return new ProviderViewModelFactory<PollsViewModel>(pollsViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Reuses the parent component's router and logs manager adapters, so view model dependencies
      // come from the same PollsDependencies.
      this.pollsViewModelProvider = PollsViewModel_Factory.create(pollsComponentImpl.getRouterProvider, pollsComponentImpl.getLogsManagerProvider);
    }

    @Override
    public void inject(PollsFragment fragment) {
      injectPollsFragment(fragment);
    }

    private PollsFragment injectPollsFragment(PollsFragment instance) {
      // The fragment receives the view-model factory first and then the logs manager.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfPollsViewModel());
      // The logs manager is read straight from PollsDependencies rather than through
      // getLogsManagerProvider; both paths apply the same null check.
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(pollsComponentImpl.pollsDependencies.getLogsManager()));
      return instance;
    }
  }

  private static final class PollsComponentImpl extends PollsComponent {
    private final PollsDependencies pollsDependencies;

    private final PollsComponentImpl pollsComponentImpl = this;

    private Provider<Context> getContextProvider;

    /**
     * Wrapped in DoubleCheck in initialize, so the SDK is built lazily on the first get and then
     * reused for the life of this component.
     */
    private Provider<TnpsSdk> provideTnpsSdkV2Provider;

    private Provider<TnpsLogger> provideLoggerProvider;

    private Provider<FeaturesPreferencesStore> getFeaturePreferencesProvider;

    private Provider<InitInfoProvider> getInitInfoProvider;

    private Provider<FeatureToggle> getFeatureToggleProvider;

    private Provider<AppConfig> getAppConfigProvider;

    private Provider<PollsRepositoryImpl> pollsRepositoryImplProvider;

    private Provider<PollsRepository> bindPollsRepositoryProvider;

    private Provider<Router> getRouterProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private PollsComponentImpl(PollsDependencies pollsDependenciesParam) {
      this.pollsDependencies = pollsDependenciesParam;
      initialize(pollsDependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PollsDependencies pollsDependenciesParam) {
      // Order matters: each create call stores the current field value, so every provider must be
      // assigned before a factory that captures it is created. For example, moving the repository
      // line above the context line would capture null.
      this.getContextProvider = new GetContextProvider(pollsDependenciesParam);
      // The logger is set up before the SDK because the SDK factory takes it as input. Both are
      // wrapped in DoubleCheck, giving one logger and one SDK per component.
      this.provideLoggerProvider = DoubleCheck.provider(PollsModule_Companion_ProvideLoggerFactory.create());
      this.provideTnpsSdkV2Provider = DoubleCheck.provider(PollsModule_Companion_ProvideTnpsSdkV2Factory.create(getContextProvider, provideLoggerProvider));
      this.getFeaturePreferencesProvider = new GetFeaturePreferencesProvider(pollsDependenciesParam);
      this.getInitInfoProvider = new GetInitInfoProviderProvider(pollsDependenciesParam);
      this.getFeatureToggleProvider = new GetFeatureToggleProvider(pollsDependenciesParam);
      this.getAppConfigProvider = new GetAppConfigProvider(pollsDependenciesParam);
      this.pollsRepositoryImplProvider = PollsRepositoryImpl_Factory.create(getContextProvider, provideTnpsSdkV2Provider, getFeaturePreferencesProvider, getInitInfoProvider, getFeatureToggleProvider, getAppConfigProvider);
      // The raw cast lets the PollsRepositoryImpl provider serve as a PollsRepository provider.
      // DoubleCheck makes the repository a per-component singleton, created on first use.
      this.bindPollsRepositoryProvider = DoubleCheck.provider((Provider) pollsRepositoryImplProvider);
      this.getRouterProvider = new GetRouterProvider(pollsDependenciesParam);
      this.getLogsManagerProvider = new GetLogsManagerProvider(pollsDependenciesParam);
    }

    @Override
    public PollsRepository getPollsRepository() {
      // Returns the same repository instance on every call within this component.
      return bindPollsRepositoryProvider.get();
    }

    @Override
    public ClearCurrentMsisdnUseCase getClearCurrentMsisdn() {
      // A new use case is built on each call, but every one wraps the shared repository.
      return PollsModule_Companion_ClearCurrentMsisdnFactory.clearCurrentMsisdn(bindPollsRepositoryProvider.get());
    }

    @Override
    public PollsScreenComponent getScreenComponent() {
      // Each call creates a separate screen component with its own view-model provider. All of
      // them share this component's router and logs manager adapters.
      return new PollsScreenComponentImpl(pollsComponentImpl);
    }
  }
}
