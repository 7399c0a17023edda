/*
 * Binds GetSosWidgetDataUseCase to SosModule's provider method. It gathers four dependencies: the
 * enablement platform repository, the locations repository, the features preferences store and the
 * authentication repository. These come from their providers on every get(). The factory passes
 * them in that fixed order to module.provideGetSosWidgetDataUseCase and checks the result for
 * null. The module object is fixed at construction and shared by all calls, so any state it keeps
 * is seen by every use case built here.
 */
package ru.dortavo.smarthome.features.sos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.sos.domain.GetSosWidgetDataUseCase;

public final class SosModule_ProvideGetSosWidgetDataUseCaseFactory implements Factory<GetSosWidgetDataUseCase> {
    /**
     * The same module reference is used by every get() call and by any code that passes it to the
     * static provide method.
     */
    private final SosModule module;

    /**
     * This and the three providers below are held unresolved. Their values are requested only
     * inside get(), once per call.
     */
    private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

    private final Provider<LocationsRepository> locationsRepositoryProvider;

    private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    public SosModule_ProvideGetSosWidgetDataUseCaseFactory(SosModule module,
            Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
            Provider<LocationsRepository> locationsRepositoryProvider,
            Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
            Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        this.module = module;
        this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
        this.locationsRepositoryProvider = locationsRepositoryProvider;
        this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    }

    @Override
    public GetSosWidgetDataUseCase get() {
        // The arguments are evaluated left to right, so the repositories are requested in field
        // order. If one provider throws, the providers after it are not called and no use case is
        // built.
        return provideGetSosWidgetDataUseCase(module, enablementPlatformRepositoryProvider.get(), locationsRepositoryProvider.get(), featuresPreferencesStoreProvider.get(), authenticationRepositoryProvider.get());
    }

    /**
     * Only stores the module and providers. No dependency is resolved at this point, so a provider
     * that is not yet ready causes no failure until get().
     */
    public static SosModule_ProvideGetSosWidgetDataUseCaseFactory create(SosModule module,
            Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
            Provider<LocationsRepository> locationsRepositoryProvider,
            Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
            Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        return new SosModule_ProvideGetSosWidgetDataUseCaseFactory(module, enablementPlatformRepositoryProvider, locationsRepositoryProvider, featuresPreferencesStoreProvider, authenticationRepositoryProvider);
    }

    /**
     * The parameter order matches the module method's order: enablement platform, locations,
     * preferences store, authentication. Callers of this static method must follow that order,
     * because each argument is passed positionally.
     */
    public static GetSosWidgetDataUseCase provideGetSosWidgetDataUseCase(SosModule module,
            EnablementPlatformRepository enablementPlatformRepository,
            LocationsRepository locationsRepository,
            FeaturesPreferencesStore featuresPreferencesStore,
            AuthenticationRepository authenticationRepository) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException instead
        // of passing null on to whatever injects GetSosWidgetDataUseCase.
        return Preconditions.checkNotNullFromProvides(module.provideGetSosWidgetDataUseCase(enablementPlatformRepository, locationsRepository, featuresPreferencesStore, authenticationRepository));
    }
}
