/*
 * Binds SosScreenResolver to SosModule's provider method. On each get() it resolves a
 * LocationsRepository and the SOS feature's external screens, passes both to
 * module.provideSosScreenResolver, and checks that the result is not null. The module instance is
 * fixed when the factory is created and shared across all calls.
 */
package ru.dortavo.smarthome.features.sos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.sos.SosDependencies;
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolver;

public final class SosModule_ProvideSosScreenResolverFactory implements Factory<SosScreenResolver> {
    /**
     * Held directly, so every resolver produced here is built by the same module object.
     */
    private final SosModule module;

    private final Provider<LocationsRepository> locationsRepositoryProvider;

    /**
     * Refers to the ExternalScreens type nested in SosDependencies, which is distinct from the one
     * in SolutionsDependencies.
     */
    private final Provider<SosDependencies.ExternalScreens> externalScreensProvider;

    public SosModule_ProvideSosScreenResolverFactory(SosModule module,
            Provider<LocationsRepository> locationsRepositoryProvider,
            Provider<SosDependencies.ExternalScreens> externalScreensProvider) {
        this.module = module;
        this.locationsRepositoryProvider = locationsRepositoryProvider;
        this.externalScreensProvider = externalScreensProvider;
    }

    @Override
    public SosScreenResolver get() {
        // The locations repository is requested before the external screens. If the first provider
        // throws, the second is never called.
        return provideSosScreenResolver(module, locationsRepositoryProvider.get(), externalScreensProvider.get());
    }

    /**
     * Only stores the references, so building the factory never resolves any dependency.
     */
    public static SosModule_ProvideSosScreenResolverFactory create(SosModule module,
            Provider<LocationsRepository> locationsRepositoryProvider,
            Provider<SosDependencies.ExternalScreens> externalScreensProvider) {
        return new SosModule_ProvideSosScreenResolverFactory(module, locationsRepositoryProvider, externalScreensProvider);
    }

    /**
     * Lets a caller that already holds both dependencies build a resolver with the same null
     * guarantee as get().
     */
    public static SosScreenResolver provideSosScreenResolver(SosModule module,
            LocationsRepository locationsRepository, SosDependencies.ExternalScreens externalScreens) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // code that injects SosScreenResolver never receives null from this binding.
        return Preconditions.checkNotNullFromProvides(module.provideSosScreenResolver(locationsRepository, externalScreens));
    }
}
