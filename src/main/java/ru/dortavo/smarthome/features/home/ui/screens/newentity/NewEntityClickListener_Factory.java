/*
 * Supplies NewEntityClickListener instances to Dagger by holding six Provider fields and, on each
 * get(), pulling one value from each and passing them to newInstance. The order is the same in the
 * constructor parameters, the fields, the arguments in get(), and the parameters of newInstance
 * and the listener constructor: analytics tracker, feature toggle, locations repository, router,
 * external screens, onboarding repository. create is a static alternative to the constructor and
 * takes the same six providers.
 */
package ru.dortavo.smarthome.features.home.ui.screens.newentity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.home.HomeDependencies;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class NewEntityClickListener_Factory implements Factory<NewEntityClickListener> {
    private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

    private final Provider<FeatureToggle> featureToggleProvider;

    private final Provider<LocationsRepository> locationsRepositoryProvider;

    private final Provider<Router> routerProvider;

    /**
     * Provides the ExternalScreens type nested inside HomeDependencies, not a standalone class.
     */
    private final Provider<HomeDependencies.ExternalScreens> externalScreensProvider;

    private final Provider<OnboardingRepository> onboardingRepositoryProvider;

    public NewEntityClickListener_Factory(Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
            Provider<FeatureToggle> featureToggleProvider,
            Provider<LocationsRepository> locationsRepositoryProvider,
            Provider<Router> routerProvider,
            Provider<HomeDependencies.ExternalScreens> externalScreensProvider,
            Provider<OnboardingRepository> onboardingRepositoryProvider) {
        this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.locationsRepositoryProvider = locationsRepositoryProvider;
        this.routerProvider = routerProvider;
        this.externalScreensProvider = externalScreensProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    }

    @Override
    public NewEntityClickListener get() {
        // Java evaluates these arguments left to right, so the providers are queried in field
        // order once per call. A new listener is built every time, and a provider that throws
        // stops construction before any listener exists.
        return newInstance(analyticsEventTrackerProvider.get(), featureToggleProvider.get(), locationsRepositoryProvider.get(), routerProvider.get(), externalScreensProvider.get(), onboardingRepositoryProvider.get());
    }

    public static NewEntityClickListener_Factory create(
            Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
            Provider<FeatureToggle> featureToggleProvider,
            Provider<LocationsRepository> locationsRepositoryProvider,
            Provider<Router> routerProvider,
            Provider<HomeDependencies.ExternalScreens> externalScreensProvider,
            Provider<OnboardingRepository> onboardingRepositoryProvider) {
        return new NewEntityClickListener_Factory(analyticsEventTrackerProvider, featureToggleProvider, locationsRepositoryProvider, routerProvider, externalScreensProvider, onboardingRepositoryProvider);
    }

    /**
     * Takes dependencies that are already resolved, so a listener can be built without going
     * through providers; the arguments reach the constructor unchanged and in the same order.
     */
    public static NewEntityClickListener newInstance(AnalyticsEventTracker analyticsEventTracker,
            FeatureToggle featureToggle, LocationsRepository locationsRepository, Router router,
            HomeDependencies.ExternalScreens externalScreens,
            OnboardingRepository onboardingRepository) {
        return new NewEntityClickListener(analyticsEventTracker, featureToggle, locationsRepository, router, externalScreens, onboardingRepository);
    }
}
