/*
 * Supplies PushDependenciesImpl instances through Dagger's Factory interface from eleven stored
 * providers. The constructor and create only keep the providers. get() resolves the
 * CoroutineScope, BottomNavigationManager, Context, ThemeHolder and FeatureToggle to instances and
 * forwards the six feature API providers untouched. It passes everything to newInstance, which
 * calls the PushDependenciesImpl constructor in that fixed order.
 */
package ru.dortavo.smarthome.app.di.features;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.ui.glide.GlideApi;
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager;
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.camera.CameraApi;
import ru.dortavo.smarthome.features.devices.DevicesApi;
import ru.dortavo.smarthome.features.location.LocationApi;
import ru.dortavo.smarthome.features.sos.SosApi;

public final class PushDependenciesImpl_Factory implements Factory<PushDependenciesImpl> {
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<BottomNavigationManager> bottomNavigationManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<CameraApi> cameraApiProvider;

  private final Provider<DevicesApi> deviceApiProvider;

  private final Provider<LocationApi> locationApiProvider;

  private final Provider<GlideApi> glideApiAProvider;

  private final Provider<SosApi> sosApiAProvider;

  private final Provider<ThemeHolder> themeHolderProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  /**
   * Only assigns fields, so no provider is called until get() runs.
   */
  public PushDependenciesImpl_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<BottomNavigationManager> bottomNavigationManagerProvider,
      Provider<Context> contextProvider, Provider<AuthApi> authApiProvider,
      Provider<CameraApi> cameraApiProvider, Provider<DevicesApi> deviceApiProvider,
      Provider<LocationApi> locationApiProvider, Provider<GlideApi> glideApiAProvider,
      Provider<SosApi> sosApiAProvider, Provider<ThemeHolder> themeHolderProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    this.appScopeProvider = appScopeProvider;
    this.bottomNavigationManagerProvider = bottomNavigationManagerProvider;
    this.contextProvider = contextProvider;
    this.authApiProvider = authApiProvider;
    this.cameraApiProvider = cameraApiProvider;
    this.deviceApiProvider = deviceApiProvider;
    this.locationApiProvider = locationApiProvider;
    this.glideApiAProvider = glideApiAProvider;
    this.sosApiAProvider = sosApiAProvider;
    this.themeHolderProvider = themeHolderProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public PushDependenciesImpl get() {
    // Resolves five providers left to right, appScopeProvider first and featureToggleProvider
    // last. If one throws, the later ones are skipped and nothing is built. The six Provider
    // arguments in between are passed as objects and not invoked here. Each call returns a new
    // PushDependenciesImpl.
    return newInstance(appScopeProvider.get(), bottomNavigationManagerProvider.get(), contextProvider.get(), authApiProvider, cameraApiProvider, deviceApiProvider, locationApiProvider, glideApiAProvider, sosApiAProvider, themeHolderProvider.get(), featureToggleProvider.get());
  }

  public static PushDependenciesImpl_Factory create(Provider<CoroutineScope> appScopeProvider,
      Provider<BottomNavigationManager> bottomNavigationManagerProvider,
      Provider<Context> contextProvider, Provider<AuthApi> authApiProvider,
      Provider<CameraApi> cameraApiProvider, Provider<DevicesApi> deviceApiProvider,
      Provider<LocationApi> locationApiProvider, Provider<GlideApi> glideApiAProvider,
      Provider<SosApi> sosApiAProvider, Provider<ThemeHolder> themeHolderProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    return new PushDependenciesImpl_Factory(appScopeProvider, bottomNavigationManagerProvider, contextProvider, authApiProvider, cameraApiProvider, deviceApiProvider, locationApiProvider, glideApiAProvider, sosApiAProvider, themeHolderProvider, featureToggleProvider);
  }

  /**
   * Takes instances for the scope, navigation manager, context, theme holder and feature toggle.
   * It takes Provider objects for the auth, camera, devices, location, glideApiA and sosApiA
   * dependencies, which matches what get() resolves and what it forwards.
   */
  public static PushDependenciesImpl newInstance(CoroutineScope appScope,
      BottomNavigationManager bottomNavigationManager, Context context,
      Provider<AuthApi> authApiProvider, Provider<CameraApi> cameraApiProvider,
      Provider<DevicesApi> deviceApiProvider, Provider<LocationApi> locationApiProvider,
      Provider<GlideApi> glideApiAProvider, Provider<SosApi> sosApiAProvider,
      ThemeHolder themeHolder, FeatureToggle featureToggle) {
    return new PushDependenciesImpl(appScope, bottomNavigationManager, context, authApiProvider, cameraApiProvider, deviceApiProvider, locationApiProvider, glideApiAProvider, sosApiAProvider, themeHolder, featureToggle);
  }
}
