/*
 * Supplies GetStoragePermissionUseCase instances to Dagger: get() pulls a permission requester and
 * an application context from two providers and passes them to the constructor through
 * newInstance. The static create() wraps the two providers, and newInstance() can also build a use
 * case straight from ready values.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.common;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;

/**
 * Builds a new GetStoragePermissionUseCase on every get().
 */
public final class GetStoragePermissionUseCase_Factory implements Factory<GetStoragePermissionUseCase> {
  private final Provider<PermissionRequester> permissionRequesterProvider;

  private final Provider<Context> applicationContextProvider;

  public GetStoragePermissionUseCase_Factory(Provider<PermissionRequester> permissionRequesterProvider, Provider<Context> applicationContextProvider) {
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public GetStoragePermissionUseCase get() {
    // Each call asks both providers again, so whether use cases share these two dependencies
    // depends only on how those providers are bound.
    return newInstance(permissionRequesterProvider.get(), applicationContextProvider.get());
  }

  public static GetStoragePermissionUseCase_Factory create(Provider<PermissionRequester> permissionRequesterProvider, Provider<Context> applicationContextProvider) {
    return new GetStoragePermissionUseCase_Factory(permissionRequesterProvider, applicationContextProvider);
  }

  public static GetStoragePermissionUseCase newInstance(PermissionRequester permissionRequester, Context applicationContext) {
    return new GetStoragePermissionUseCase(permissionRequester, applicationContext);
  }
}
