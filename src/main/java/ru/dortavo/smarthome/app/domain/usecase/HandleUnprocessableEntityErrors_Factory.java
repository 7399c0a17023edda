package ru.dortavo.smarthome.app.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.network.error.RestExceptionHandler;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase;

public final class HandleUnprocessableEntityErrors_Factory implements Factory<HandleUnprocessableEntityErrors> {
  private final Provider<RestExceptionHandler> restExceptionHandlerProvider;

  private final Provider<SyncCurrentLocationUseCase> syncCurrentLocationUseCaseProvider;

  public HandleUnprocessableEntityErrors_Factory(Provider<RestExceptionHandler> restExceptionHandlerProvider,
      Provider<SyncCurrentLocationUseCase> syncCurrentLocationUseCaseProvider) {
    this.restExceptionHandlerProvider = restExceptionHandlerProvider;
    this.syncCurrentLocationUseCaseProvider = syncCurrentLocationUseCaseProvider;
  }

  @Override
  public HandleUnprocessableEntityErrors get() {
    return newInstance(restExceptionHandlerProvider.get(), syncCurrentLocationUseCaseProvider.get());
  }

  public static HandleUnprocessableEntityErrors_Factory create(
      Provider<RestExceptionHandler> restExceptionHandlerProvider,
      Provider<SyncCurrentLocationUseCase> syncCurrentLocationUseCaseProvider) {
    return new HandleUnprocessableEntityErrors_Factory(restExceptionHandlerProvider, syncCurrentLocationUseCaseProvider);
  }

  public static HandleUnprocessableEntityErrors newInstance(RestExceptionHandler restExceptionHandler,
      SyncCurrentLocationUseCase syncCurrentLocationUseCase) {
    return new HandleUnprocessableEntityErrors(restExceptionHandler, syncCurrentLocationUseCase);
  }
}
