/*
 * Builds the help feature's dependency graph from a single HelpDependencies object and injects the
 * feature's three fragments. The Builder collects that object, and build() creates a
 * HelpComponentImpl that wraps each needed getter in a Provider. Each getScreenComponent call
 * creates a HelpScreenComponentImpl, which combines those shared providers into view-model
 * providers for HelpContentViewModel, MtsHelpViewModel and SupportChatViewModel. Its inject
 * overloads give each fragment a ProviderViewModelFactory over the matching view-model provider,
 * plus a LogsManager read directly from the dependencies. helpDependencies() must be called before
 * build(), and the parent's providers are created in its constructor before any screen component
 * reads them.
 */
package ru.dortavo.smarthome.features.help.di;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.idtokensdk.domain.IdTokenValidator;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.help.HelpDependencies;
import ru.dortavo.smarthome.features.help.screen.HelpContentFragment;
import ru.dortavo.smarthome.features.help.screen.HelpContentViewModel;
import ru.dortavo.smarthome.features.help.screen.HelpContentViewModel_Factory;
import ru.dortavo.smarthome.features.help.screen.mtshelp.MtsHelpFragment;
import ru.dortavo.smarthome.features.help.screen.mtshelp.MtsHelpViewModel;
import ru.dortavo.smarthome.features.help.screen.mtshelp.MtsHelpViewModel_Factory;
import ru.dortavo.smarthome.features.help.screen.support.SupportChatFragment;
import ru.dortavo.smarthome.features.help.screen.support.SupportChatViewModel;
import ru.dortavo.smarthome.features.help.screen.support.SupportChatViewModel_Factory;

/**
 * Help component
 */
@SuppressWarnings("PMD")
public final class DaggerHelpComponent {
  /**
   * Private, so the class is never instantiated; the only way in is builder().
   */
  private DaggerHelpComponent() {
  }

  @NonNull
  public static Builder builder() {
    // Each call returns a new builder with no dependencies set, so builders never share state.
    return new Builder();
  }

  /**
   * Builder for DaggerHelpComponent
   */
  public static final class Builder {
    /**
     * Stays null until helpDependencies() is called, and build() refuses to run while it is null.
     */
    private HelpDependencies helpDependencies;

    private Builder() {
    }

    public Builder helpDependencies(HelpDependencies helpDependencies) {
      // Null is rejected here with a NullPointerException, so build() can only see a missing
      // value, never an explicit null; calling this again replaces the earlier value.
      this.helpDependencies = Preconditions.checkNotNull(helpDependencies);
      return this;
    }

    public HelpComponent build() {
      // Throws IllegalStateException if helpDependencies() was never called; otherwise each
      // build() returns a new, independent component over the same dependencies object.
      Preconditions.checkBuilderRequirement(helpDependencies, HelpDependencies.class);
      return new HelpComponentImpl(helpDependencies);
    }
  }

  /**
   * Parent component: it owns the dependencies and one Provider per getter that the screen view
   * models need, and screen components read those fields directly.
   */
  private static final class HelpComponentImpl extends HelpComponent {
    private final HelpComponentImpl helpComponentImpl = this;

    /**
     * These provider fields are assigned once in initialize() and after that only read, by every
     * screen component this instance creates.
     */
    private Provider<HelpDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;

    private Provider<Router> getRouterProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<Context> getContextProvider;

    private Provider<AuthenticationRepository> getAuthenticationRepositoryProvider;

    private Provider<IdTokenValidator> getIdTokenProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<AppConfig> getAppConfigProvider;

    /**
     * Kept alongside the providers because the fragment injectors call getLogsManager() on it
     * directly, not through getLogsManagerProvider.
     */
    private final HelpDependencies helpDependencies;

    private HelpComponentImpl(HelpDependencies helpDependenciesParam) {
      this.helpDependencies = helpDependenciesParam;
      // Must run in the constructor so that no provider field is still null when
      // getScreenComponent() hands this instance to a screen component.
      initialize(helpDependenciesParam);
    }

  @SuppressWarnings("unchecked")
  private void initialize(final HelpDependencies helpDependenciesParam) {
      // Each provider stores only the dependencies reference; no getter is called here, so values
      // are fetched lazily, on every get().
      this.getExternalScreensProvider = new GetExternalScreensProvider(helpDependenciesParam);
      this.getAnalyticsEventTrackerProvider = new GetAnalyticsEventTrackerProvider(helpDependenciesParam);
      this.getRouterProvider = new GetRouterProvider(helpDependenciesParam);
      this.getLogsManagerProvider = new GetLogsManagerProvider(helpDependenciesParam);
      this.getContextProvider = new GetContextProvider(helpDependenciesParam);
      this.getAuthenticationRepositoryProvider = new GetAuthenticationRepositoryProvider(helpDependenciesParam);
      this.getIdTokenProvider = new GetIdTokenProviderProvider(helpDependenciesParam);
      this.getResourcesProvider = new GetResourcesProviderProvider(helpDependenciesParam);
      this.getAppConfigProvider = new GetAppConfigProvider(helpDependenciesParam);
    }

    @Override
    public HelpScreenComponent getScreenComponent() {
      // Nothing is cached: every call builds a new screen component with new view-model providers,
      // while the parent's providers are shared.
      return new HelpScreenComponentImpl(helpComponentImpl);
    }

    /**
     * Adapts one HelpDependencies getter to Provider; the classes below follow the same pattern,
     * each for a different getter.
     */
    private static final class GetExternalScreensProvider implements Provider<HelpDependencies.ExternalScreens> {
      private final HelpDependencies helpDependencies;

      GetExternalScreensProvider(HelpDependencies helpDependencies) {
        this.helpDependencies = helpDependencies;
      }

      @Override
      public HelpDependencies.ExternalScreens get() {
        // The getter is called again on every get(), and a null result throws a
        // NullPointerException instead of reaching a view model.
        return Preconditions.checkNotNullFromComponent(helpDependencies.getExternalScreens());
      }
    }

    private static final class GetAnalyticsEventTrackerProvider implements Provider<AnalyticsEventTracker> {
      private final HelpDependencies helpDependencies;

      GetAnalyticsEventTrackerProvider(HelpDependencies helpDependencies) {
        this.helpDependencies = helpDependencies;
      }

      @Override
      public AnalyticsEventTracker get() {
        return Preconditions.checkNotNullFromComponent(helpDependencies.getAnalyticsEventTracker());
      }
    }

    private static final class GetRouterProvider implements Provider<Router> {
      private final HelpDependencies helpDependencies;

      GetRouterProvider(HelpDependencies helpDependencies) {
        this.helpDependencies = helpDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(helpDependencies.getRouter());
      }
    }

    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final HelpDependencies helpDependencies;

      GetLogsManagerProvider(HelpDependencies helpDependencies) {
        this.helpDependencies = helpDependencies;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(helpDependencies.getLogsManager());
      }
    }

    private static final class GetContextProvider implements Provider<Context> {
      private final HelpDependencies helpDependencies;

      GetContextProvider(HelpDependencies helpDependencies) {
        this.helpDependencies = helpDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(helpDependencies.getContext());
      }
    }

    private static final class GetAuthenticationRepositoryProvider implements Provider<AuthenticationRepository> {
      private final HelpDependencies helpDependencies;

      GetAuthenticationRepositoryProvider(HelpDependencies helpDependencies) {
        this.helpDependencies = helpDependencies;
      }

      @Override
      public AuthenticationRepository get() {
        return Preconditions.checkNotNullFromComponent(helpDependencies.getAuthenticationRepository());
      }
    }

    private static final class GetIdTokenProviderProvider implements Provider<IdTokenValidator> {
      private final HelpDependencies helpDependencies;

      GetIdTokenProviderProvider(HelpDependencies helpDependencies) {
        this.helpDependencies = helpDependencies;
      }

      @Override
      public IdTokenValidator get() {
        return Preconditions.checkNotNullFromComponent(helpDependencies.getIdTokenProvider());
      }
    }

    private static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      private final HelpDependencies helpDependencies;

      GetResourcesProviderProvider(HelpDependencies helpDependencies) {
        this.helpDependencies = helpDependencies;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(helpDependencies.getResourcesProvider());
      }
    }

    private static final class GetAppConfigProvider implements Provider<AppConfig> {
      private final HelpDependencies helpDependencies;

      GetAppConfigProvider(HelpDependencies helpDependencies) {
        this.helpDependencies = helpDependencies;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNullFromComponent(helpDependencies.getAppConfig());
      }
    }
  }

  /**
   * One instance exists per getScreenComponent() call; it holds the view-model providers and
   * performs fragment injection.
   */
  private static final class HelpScreenComponentImpl implements HelpScreenComponent {
    private final HelpScreenComponentImpl helpScreenComponentImpl = this;
    /**
     * Assigned in initialize() during construction and read by the factory methods below.
     */
    private Provider<HelpContentViewModel> helpContentViewModelProvider;
    private Provider<MtsHelpViewModel> mtsHelpViewModelProvider;
    private Provider<SupportChatViewModel> supportChatViewModelProvider;

    private final HelpComponentImpl helpComponentImpl;


    private HelpScreenComponentImpl(HelpComponentImpl helpComponentImplParam) {
      this.helpComponentImpl = helpComponentImplParam;
      initialize();
    }

    /**
     * Returns a new factory object on every call, each over the same view-model provider.
     */
    private ProviderViewModelFactory<HelpContentViewModel> providerViewModelFactoryOfHelpContentViewModel() {
      return new ProviderViewModelFactory<>(helpContentViewModelProvider);
    }

    private ProviderViewModelFactory<MtsHelpViewModel> providerViewModelFactoryOfMtsHelpViewModel() {
      return new ProviderViewModelFactory<>(mtsHelpViewModelProvider);
    }

    private ProviderViewModelFactory<SupportChatViewModel> providerViewModelFactoryOfSupportChatViewModel() {
      return new ProviderViewModelFactory<>(supportChatViewModelProvider);
    }

  @SuppressWarnings("unchecked")
  private void initialize() {
      // Arguments follow the create signature of each factory in order; the four parent providers
      // are shared, not copied.
      this.helpContentViewModelProvider = HelpContentViewModel_Factory.create(helpComponentImpl.getExternalScreensProvider, helpComponentImpl.getAnalyticsEventTrackerProvider, helpComponentImpl.getRouterProvider, helpComponentImpl.getLogsManagerProvider);
      // MtsHelpViewModel depends only on the router and the logs manager.
      this.mtsHelpViewModelProvider = MtsHelpViewModel_Factory.create(helpComponentImpl.getRouterProvider, helpComponentImpl.getLogsManagerProvider);
      // getContextProvider is passed in two positions, so both Context parameters of
      // SupportChatViewModel receive whatever getContext() returns.
      this.supportChatViewModelProvider = SupportChatViewModel_Factory.create(helpComponentImpl.getContextProvider, helpComponentImpl.getAuthenticationRepositoryProvider, helpComponentImpl.getIdTokenProvider, helpComponentImpl.getResourcesProvider, helpComponentImpl.getAppConfigProvider, helpComponentImpl.getContextProvider, helpComponentImpl.getRouterProvider, helpComponentImpl.getLogsManagerProvider);
    }

    /**
     * Overload resolution by fragment type picks the injector; each overload delegates and ignores
     * the returned instance.
     */
    @Override
    public void inject(HelpContentFragment fragment) {
      injectHelpContentFragment(fragment);
    }

    @Override
    public void inject(MtsHelpFragment fragment) {
      injectMtsHelpFragment(fragment);
    }

    @Override
    public void inject(SupportChatFragment fragment) {
      injectSupportChatFragment(fragment);
    }

    /**
     * The returned instance only allows chaining, and inject() does not use it, so ignoring it is
     * allowed.
     */
    @CanIgnoreReturnValue
    private HelpContentFragment injectHelpContentFragment(HelpContentFragment instance) {
      // Sets the view-model factory first, then a LogsManager fetched straight from the
      // dependencies under the same null check the providers use.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfHelpContentViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(helpComponentImpl.helpDependencies.getLogsManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    private MtsHelpFragment injectMtsHelpFragment(MtsHelpFragment instance) {
      // Same two injections as for HelpContentFragment, with the MtsHelpViewModel factory.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfMtsHelpViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(helpComponentImpl.helpDependencies.getLogsManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    private SupportChatFragment injectSupportChatFragment(SupportChatFragment instance) {
      // Same two injections, with the factory over the SupportChatViewModel provider built from
      // eight parent providers.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSupportChatViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(helpComponentImpl.helpDependencies.getLogsManager()));
      return instance;
    }

  }
}
