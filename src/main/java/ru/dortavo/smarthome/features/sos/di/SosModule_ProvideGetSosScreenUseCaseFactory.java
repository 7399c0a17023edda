/*
 * Binds GetSosScreenUseCase to the provider method on SosModule. The factory holds one module
 * instance and two providers. On each get() it resolves a FeatureToggle and an
 * OnboardingRepository, passes both to module.provideGetSosScreenUseCase, and rejects a null
 * result. The module is shared by every call, while provider results can differ per call.
 */
package ru.dortavo.smarthome.features.sos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase;

public final class SosModule_ProvideGetSosScreenUseCaseFactory implements Factory<GetSosScreenUseCase> {
    /**
     * Stored as a plain instance rather than a provider, so all use cases built here come from the
     * same module object.
     */
    private final SosModule module;

    private final Provider<FeatureToggle> featureToggleProvider;

    private final Provider<OnboardingRepository> onboardingRepositoryProvider;

    public SosModule_ProvideGetSosScreenUseCaseFactory(SosModule module,
            Provider<FeatureToggle> featureToggleProvider,
            Provider<OnboardingRepository> onboardingRepositoryProvider) {
        this.module = module;
        this.featureToggleProvider = featureToggleProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    }

    @Override
    public GetSosScreenUseCase get() {
        // Both providers are resolved, left to right, before the module is called. If the feature
        // toggle provider throws, the onboarding repository is never requested.
        return provideGetSosScreenUseCase(module, featureToggleProvider.get(), onboardingRepositoryProvider.get());
    }

    public static SosModule_ProvideGetSosScreenUseCaseFactory create(SosModule module,
            Provider<FeatureToggle> featureToggleProvider,
            Provider<OnboardingRepository> onboardingRepositoryProvider) {
        return new SosModule_ProvideGetSosScreenUseCaseFactory(module, featureToggleProvider, onboardingRepositoryProvider);
    }

    /**
     * Static so that code holding resolved dependencies can invoke the module method with the same
     * null check, without building a factory.
     */
    public static GetSosScreenUseCase provideGetSosScreenUseCase(SosModule module,
            FeatureToggle featureToggle, OnboardingRepository onboardingRepository) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // GetSosScreenUseCase obtained here is never null.
        return Preconditions.checkNotNullFromProvides(module.provideGetSosScreenUseCase(featureToggle, onboardingRepository));
    }
}
