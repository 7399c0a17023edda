/*
 * Wires the update feature's object graph from UpdateAppDependencies and UpdateAppModule. The
 * Builder collects both, creating a default module when none is given and refusing to build
 * without dependencies. UpdateAppComponentImpl then sets up one provider per dependency getter
 * used, plus two cached providers for module-made objects. Each getScreenComponent call returns a
 * new screen component, which builds view model factories on top of those providers and injects
 * the two update fragments. Values taken from UpdateAppDependencies are fetched again and
 * null-checked on every get(), while the version-check use case and the error checker are created
 * once per component.
 */
package ru.dortavo.smarthome.features.update.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.domain.UserAgreementUseCase;
import ru.dortavo.smarthome.features.update.UpdateAppDependencies;
import ru.dortavo.smarthome.features.update.domain.IsAppUpdateVersionRequiredUseCase;
import ru.dortavo.smarthome.features.update.domain.UpdateErrorChecker;
import ru.dortavo.smarthome.features.update.ui.agreement.UpdateAgreementFragment;
import ru.dortavo.smarthome.features.update.ui.agreement.UpdateAgreementViewModel;
import ru.dortavo.smarthome.features.update.ui.agreement.UpdateAgreementViewModel_Factory;
import ru.dortavo.smarthome.features.update.ui.app.UpdateAppFragment;
import ru.dortavo.smarthome.features.update.ui.app.UpdateAppViewModel;
import ru.dortavo.smarthome.features.update.ui.app.UpdateAppViewModel_Factory;

/**
 * Entry point for UpdateAppComponent, built through builder(); UpdateAppDependencies is required,
 * UpdateAppModule is made when not given.
 */
public final class DaggerUpdateAppComponent {
  private DaggerUpdateAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private UpdateAppModule updateAppModule;

    private UpdateAppDependencies updateAppDependencies;

    private Builder() {
    }

    /**
     * Optional: build() falls back to a new UpdateAppModule if this is never called. Passing null
     * throws here at once, not at build time.
     */
    public Builder updateAppModule(UpdateAppModule updateAppModule) {
      this.updateAppModule = Preconditions.checkNotNull(updateAppModule);
      return this;
    }

    /**
     * Required: null throws here, and build() throws if this was never called.
     */
    public Builder updateAppDependencies(UpdateAppDependencies updateAppDependencies) {
      this.updateAppDependencies = Preconditions.checkNotNull(updateAppDependencies);
      return this;
    }

    public UpdateAppComponent build() {
      // Each build() makes a new component, so building twice from one builder gives two
      // components that share the same module and dependencies.
      if (updateAppModule == null) {
        this.updateAppModule = new UpdateAppModule();
      }
      // Throws IllegalStateException naming UpdateAppDependencies when the dependencies were never
      // set.
      Preconditions.checkBuilderRequirement(updateAppDependencies, UpdateAppDependencies.class);
      return new UpdateAppComponentImpl(updateAppModule, updateAppDependencies);
    }
  }

  /**
   * Calls the module with the context, AppConfigRest and AppConfig read from the dependencies at
   * get() time. A null from any of those getters, or from the module method, throws
   * NullPointerException.
   */
  private static final class ProvideIsAppUpdateVersionRequiredUseCaseProvider implements Provider<IsAppUpdateVersionRequiredUseCase> {
    private final UpdateAppModule module;

    private final UpdateAppDependencies updateAppDependencies;

    ProvideIsAppUpdateVersionRequiredUseCaseProvider(UpdateAppModule module,
        UpdateAppDependencies updateAppDependencies) {
      this.module = module;
      this.updateAppDependencies = updateAppDependencies;
    }

    @Override
    public IsAppUpdateVersionRequiredUseCase get() {
      return Preconditions.checkNotNullFromProvides(module.provideIsAppUpdateVersionRequiredUseCase(
          Preconditions.checkNotNullFromComponent(updateAppDependencies.getContext()),
          Preconditions.checkNotNullFromComponent(updateAppDependencies.getAppConfigRest()),
          Preconditions.checkNotNullFromComponent(updateAppDependencies.getAppConfig())));
    }
  }

  /**
   * Needs only the module; the component wraps it in DoubleCheck, so the module method runs once.
   */
  private static final class ProvideUpdateErrorCheckerProvider implements Provider<UpdateErrorChecker> {
    private final UpdateAppModule module;

    ProvideUpdateErrorCheckerProvider(UpdateAppModule module) {
      this.module = module;
    }

    @Override
    public UpdateErrorChecker get() {
      return Preconditions.checkNotNullFromProvides(module.provideUpdateErrorChecker());
    }
  }

  /**
   * This class and the other Get…Provider classes each forward one getter of UpdateAppDependencies
   * without caching. Every get() asks the dependencies again and rejects a null result.
   */
  private static final class GetContextProvider implements Provider<Context> {
    private final UpdateAppDependencies updateAppDependencies;

    GetContextProvider(UpdateAppDependencies updateAppDependencies) {
      this.updateAppDependencies = updateAppDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(updateAppDependencies.getContext());
    }
  }

  private static final class GetRouterProvider implements Provider<Router> {
    private final UpdateAppDependencies updateAppDependencies;

    GetRouterProvider(UpdateAppDependencies updateAppDependencies) {
      this.updateAppDependencies = updateAppDependencies;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNullFromComponent(updateAppDependencies.getRouter());
    }
  }

  private static final class GetLogsManagerProvider implements Provider<LogsManager> {
    private final UpdateAppDependencies updateAppDependencies;

    GetLogsManagerProvider(UpdateAppDependencies updateAppDependencies) {
      this.updateAppDependencies = updateAppDependencies;
    }

    @Override
    public LogsManager get() {
      return Preconditions.checkNotNullFromComponent(updateAppDependencies.getLogsManager());
    }
  }

  private static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
    private final UpdateAppDependencies updateAppDependencies;

    GetResourcesProviderProvider(UpdateAppDependencies updateAppDependencies) {
      this.updateAppDependencies = updateAppDependencies;
    }

    @Override
    public ResourcesProvider get() {
      return Preconditions.checkNotNullFromComponent(updateAppDependencies.getResourcesProvider());
    }
  }

  private static final class GetExternalScreensProvider implements Provider<UpdateAppDependencies.ExternalScreens> {
    private final UpdateAppDependencies updateAppDependencies;

    GetExternalScreensProvider(UpdateAppDependencies updateAppDependencies) {
      this.updateAppDependencies = updateAppDependencies;
    }

    @Override
    public UpdateAppDependencies.ExternalScreens get() {
      return Preconditions.checkNotNullFromComponent(updateAppDependencies.getExternalScreens());
    }
  }

  private static final class GetUserAgreementUseCaseProvider implements Provider<UserAgreementUseCase> {
    private final UpdateAppDependencies updateAppDependencies;

    GetUserAgreementUseCaseProvider(UpdateAppDependencies updateAppDependencies) {
      this.updateAppDependencies = updateAppDependencies;
    }

    @Override
    public UserAgreementUseCase get() {
      return Preconditions.checkNotNullFromComponent(updateAppDependencies.getUserAgreementUseCase());
    }
  }

  /**
   * Screen-level graph: keeps the parent component and makes two view model providers when
   * created. Fragments receive a ProviderViewModelFactory that wraps those providers, not a view
   * model, so a view model is built only when the factory asks for one.
   */
  private static final class UpdateAppScreenComponentImpl implements UpdateAppScreenComponent {
    private final UpdateAppComponentImpl updateAppComponentImpl;

    private Provider<UpdateAppViewModel> updateAppViewModelProvider;

    private Provider<UpdateAgreementViewModel> updateAgreementViewModelProvider;

    private UpdateAppScreenComponentImpl(UpdateAppComponentImpl updateAppComponentImpl) {
      this.updateAppComponentImpl = updateAppComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The view model factory arguments must follow the constructor order. For UpdateAppViewModel
      // the order is context, router and logs manager. For UpdateAgreementViewModel it is external
      // screens, user agreement use case, resources provider, router and logs manager. Neither
      // provider is cached, so each request builds a new view model.
      this.updateAppViewModelProvider = UpdateAppViewModel_Factory.create(updateAppComponentImpl.getContextProvider, updateAppComponentImpl.getRouterProvider, updateAppComponentImpl.getLogsManagerProvider);
      this.updateAgreementViewModelProvider = UpdateAgreementViewModel_Factory.create(updateAppComponentImpl.getExternalScreensProvider, updateAppComponentImpl.getUserAgreementUseCaseProvider, updateAppComponentImpl.getResourcesProviderProvider, updateAppComponentImpl.getRouterProvider, updateAppComponentImpl.getLogsManagerProvider);
    }

    @Override
    public void inject(UpdateAppFragment fragment) {
      // Each inject wraps the provider in a new ProviderViewModelFactory. The logs manager is read
      // straight from the dependencies, not through getLogsManagerProvider, with the same null
      // check.
      BaseFragment_MembersInjector.injectViewModelFactory(fragment, new ProviderViewModelFactory<UpdateAppViewModel>(updateAppViewModelProvider));
      BaseFragment_MembersInjector.injectLogsManager(fragment, Preconditions.checkNotNullFromComponent(updateAppComponentImpl.updateAppDependencies.getLogsManager()));
    }

    @Override
    public void inject(UpdateAgreementFragment fragment) {
      // Same steps as for UpdateAppFragment, using the agreement view model provider.
      BaseFragment_MembersInjector.injectViewModelFactory(fragment, new ProviderViewModelFactory<UpdateAgreementViewModel>(updateAgreementViewModelProvider));
      BaseFragment_MembersInjector.injectLogsManager(fragment, Preconditions.checkNotNullFromComponent(updateAppComponentImpl.updateAppDependencies.getLogsManager()));
    }
  }

  /**
   * Keeps UpdateAppDependencies so the screen components can read the logs manager directly, along
   * with the providers they share.
   */
  private static final class UpdateAppComponentImpl extends UpdateAppComponent {
    private final UpdateAppDependencies updateAppDependencies;

    private Provider<IsAppUpdateVersionRequiredUseCase> provideIsAppUpdateVersionRequiredUseCaseProvider;

    private Provider<UpdateErrorChecker> provideUpdateErrorCheckerProvider;

    private Provider<Context> getContextProvider;

    private Provider<Router> getRouterProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<ResourcesProvider> getResourcesProviderProvider;

    private Provider<UpdateAppDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<UserAgreementUseCase> getUserAgreementUseCaseProvider;

    private UpdateAppComponentImpl(UpdateAppModule updateAppModuleParam,
        UpdateAppDependencies updateAppDependenciesParam) {
      // The module is not kept as a field; only the providers built from it in initialize hold a
      // reference to it.
      this.updateAppDependencies = updateAppDependenciesParam;
      initialize(updateAppModuleParam, updateAppDependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UpdateAppModule updateAppModuleParam,
        final UpdateAppDependencies updateAppDependenciesParam) {
      // DoubleCheck keeps the first value. The version-check use case and the error checker are
      // each made once per component and shared by every caller, with first creation guarded by a
      // lock.
      this.provideIsAppUpdateVersionRequiredUseCaseProvider = DoubleCheck.provider(new ProvideIsAppUpdateVersionRequiredUseCaseProvider(updateAppModuleParam, updateAppDependenciesParam));
      this.provideUpdateErrorCheckerProvider = DoubleCheck.provider(new ProvideUpdateErrorCheckerProvider(updateAppModuleParam));
      this.getContextProvider = new GetContextProvider(updateAppDependenciesParam);
      this.getRouterProvider = new GetRouterProvider(updateAppDependenciesParam);
      this.getLogsManagerProvider = new GetLogsManagerProvider(updateAppDependenciesParam);
      this.getResourcesProviderProvider = new GetResourcesProviderProvider(updateAppDependenciesParam);
      this.getExternalScreensProvider = new GetExternalScreensProvider(updateAppDependenciesParam);
      this.getUserAgreementUseCaseProvider = new GetUserAgreementUseCaseProvider(updateAppDependenciesParam);
    }

    @Override
    public UpdateAppScreenComponent getScreenComponent() {
      // Not cached: each call builds a new screen component, and with it new view model providers,
      // while the component-level providers stay shared.
      return new UpdateAppScreenComponentImpl(this);
    }

    @Override
    public IsAppUpdateVersionRequiredUseCase isAppUpdateVersionRequiredUseCase() {
      // Returns the cached instance after the first call. The first call runs the module method
      // and throws if a dependency getter returns null.
      return provideIsAppUpdateVersionRequiredUseCaseProvider.get();
    }

    @Override
    public UpdateErrorChecker getUpdateErrorChecker() {
      return provideUpdateErrorCheckerProvider.get();
    }
  }
}
