/*
 * Performs method injection on SosModule. injectMembers takes a ResourcesProvider from the stored
 * provider and hands it to the module by calling provideSosWidgetMapper. The static helper lets
 * the same call be made without holding an injector.
 */
package ru.dortavo.smarthome.features.sos.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class SosModule_MembersInjector implements MembersInjector<SosModule> {
    private final Provider<ResourcesProvider> resourcesProvider;

    public SosModule_MembersInjector(Provider<ResourcesProvider> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<SosModule> create(Provider<ResourcesProvider> resourcesProvider) {
        return new SosModule_MembersInjector(resourcesProvider);
    }

    @Override
    public void injectMembers(SosModule instance) {
        // Calls the provider once per injection, so injecting a module twice passes it a
        // ResourcesProvider each time.
        injectProvideSosWidgetMapper(instance, resourcesProvider.get());
    }

    public static void injectProvideSosWidgetMapper(SosModule instance,
            ResourcesProvider resourcesProvider) {
        // The work happens inside SosModule.provideSosWidgetMapper. This class decides only when
        // that method runs and what argument it gets.
        instance.provideSosWidgetMapper(resourcesProvider);
    }
}
