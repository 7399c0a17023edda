/*
 * Assembles the solutions feature's object graph from one SolutionsDependencies object. The
 * Builder must receive that dependency before build(). The resulting component wraps four of the
 * dependency's getters in Provider adapters. Each screen component it hands out feeds those
 * adapters into SolutionsViewModel_Factory. Injecting a SolutionsFragment then sets a view model
 * factory backed by that provider, plus a LogsManager, on the fragment's base-class members.
 */
package ru.dortavo.smarthome.features.solutions.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.solutions.SolutionsDependencies;
import ru.dortavo.smarthome.features.solutions.ui.SolutionsFragment;
import ru.dortavo.smarthome.features.solutions.ui.SolutionsViewModel;
import ru.dortavo.smarthome.features.solutions.ui.SolutionsViewModel_Factory;

public final class DaggerSolutionsComponent {
  private DaggerSolutionsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SolutionsDependencies solutionsDependencies;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a bad argument fails here rather than
     * later at build().
     */
    public Builder solutionsDependencies(SolutionsDependencies solutionsDependencies) {
      this.solutionsDependencies = Preconditions.checkNotNull(solutionsDependencies);
      return this;
    }

    public SolutionsComponent build() {
      // Throws IllegalStateException if solutionsDependencies(...) was never called, since the
      // field then stays null.
      Preconditions.checkBuilderRequirement(solutionsDependencies, SolutionsDependencies.class);
      return new SolutionsComponentImpl(solutionsDependencies);
    }
  }

  /**
   * Holds the dependencies and the provider adapters built once in initialize; the adapters call
   * no dependency getter until their own get() runs.
   */
  private static final class SolutionsComponentImpl extends SolutionsComponent {
    private final SolutionsDependencies solutionsDependencies;

    /**
     * Self reference handed to each screen component so it can read this component's provider
     * fields.
     */
    private final SolutionsComponentImpl solutionsComponentImpl = this;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;

    private Provider<SolutionsDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<Router> getRouterProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private SolutionsComponentImpl(SolutionsDependencies solutionsDependenciesParam) {
      this.solutionsDependencies = solutionsDependenciesParam;
      // The provider fields must be filled here, because screen components read them and would
      // otherwise receive nulls.
      initialize(solutionsDependenciesParam);

    }

    private void initialize(final SolutionsDependencies solutionsDependenciesParam) {
      this.getAnalyticsEventTrackerProvider = new GetAnalyticsEventTrackerProvider(solutionsDependenciesParam);
      this.getExternalScreensProvider = new GetExternalScreensProvider(solutionsDependenciesParam);
      this.getRouterProvider = new GetRouterProvider(solutionsDependenciesParam);
      this.getLogsManagerProvider = new GetLogsManagerProvider(solutionsDependenciesParam);
    }

    @Override
    public SolutionsScreenComponent getScreenComponent() {
      // Builds a new screen component on each call; nothing is cached, so each one carries its own
      // view model provider.
      return new SolutionsScreenComponentImpl(solutionsComponentImpl);
    }

    private static final class GetAnalyticsEventTrackerProvider implements Provider<AnalyticsEventTracker> {
      private final SolutionsDependencies solutionsDependencies;

      GetAnalyticsEventTrackerProvider(SolutionsDependencies solutionsDependencies) {
        this.solutionsDependencies = solutionsDependencies;
      }

      @Override
      public AnalyticsEventTracker get() {
        // Throws NullPointerException if the dependency returns null; the value is fetched again
        // on every get() and never stored here.
        return Preconditions.checkNotNullFromComponent(solutionsDependencies.getAnalyticsEventTracker());
      }
    }

    private static final class GetExternalScreensProvider implements Provider<SolutionsDependencies.ExternalScreens> {
      private final SolutionsDependencies solutionsDependencies;

      GetExternalScreensProvider(SolutionsDependencies solutionsDependencies) {
        this.solutionsDependencies = solutionsDependencies;
      }

      @Override
      public SolutionsDependencies.ExternalScreens get() {
        // Same non-null check as the tracker adapter, applied to the external screens object.
        return Preconditions.checkNotNullFromComponent(solutionsDependencies.getExternalScreens());
      }
    }

    private static final class GetRouterProvider implements Provider<Router> {
      private final SolutionsDependencies solutionsDependencies;

      GetRouterProvider(SolutionsDependencies solutionsDependencies) {
        this.solutionsDependencies = solutionsDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(solutionsDependencies.getRouter());
      }
    }

    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final SolutionsDependencies solutionsDependencies;

      GetLogsManagerProvider(SolutionsDependencies solutionsDependencies) {
        this.solutionsDependencies = solutionsDependencies;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(solutionsDependencies.getLogsManager());
      }
    }
  }

  /**
   * Per-screen scope that owns the SolutionsViewModel provider and performs field injection into
   * the fragment.
   */
  private static final class SolutionsScreenComponentImpl implements SolutionsScreenComponent {
    private final SolutionsComponentImpl solutionsComponentImpl;

    private final SolutionsScreenComponentImpl solutionsScreenComponentImpl = this;

    private Provider<SolutionsViewModel> solutionsViewModelProvider;

    private SolutionsScreenComponentImpl(SolutionsComponentImpl solutionsComponentImpl) {
      this.solutionsComponentImpl = solutionsComponentImpl;
      initialize();

    }

    private ProviderViewModelFactory<SolutionsViewModel> providerViewModelFactoryOfSolutionsViewModel(
        ) {
      // Creates a new factory object on each call, but every one of them wraps the same view model
      // provider.
      return new ProviderViewModelFactory<SolutionsViewModel>(solutionsViewModelProvider);
    }

    private void initialize() {
      // Arguments follow the parameter order of SolutionsViewModel_Factory.create: tracker,
      // external screens, router, logs manager; swapping any two would not compile because their
      // types differ.
      this.solutionsViewModelProvider = SolutionsViewModel_Factory.create(solutionsComponentImpl.getAnalyticsEventTrackerProvider, solutionsComponentImpl.getExternalScreensProvider, solutionsComponentImpl.getRouterProvider, solutionsComponentImpl.getLogsManagerProvider);
    }

    @Override
    public void inject(SolutionsFragment fragment) {
      injectSolutionsFragment(fragment);
    }

    private SolutionsFragment injectSolutionsFragment(SolutionsFragment instance) {
      // The view model factory is set before the logs manager, and the same fragment instance is
      // returned.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSolutionsViewModel());
      // Fetches the LogsManager straight from the dependencies rather than through
      // getLogsManagerProvider, with the same non-null check.
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(solutionsComponentImpl.solutionsDependencies.getLogsManager()));
      return instance;
    }
  }
}
