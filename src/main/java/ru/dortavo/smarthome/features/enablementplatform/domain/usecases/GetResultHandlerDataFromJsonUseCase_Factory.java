/*
 * Provides GetResultHandlerDataFromJsonUseCase objects for Dagger, each built with a Gson instance
 * read from the stored provider on every get call.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain.usecases;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetResultHandlerDataFromJsonUseCase_Factory implements Factory<GetResultHandlerDataFromJsonUseCase> {
  private final Provider<Gson> gsonProvider;

  public GetResultHandlerDataFromJsonUseCase_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GetResultHandlerDataFromJsonUseCase get() {
    // A new use case is created per call; whether the Gson instance is shared depends on the
    // provider.
    return newInstance(gsonProvider.get());
  }

  public static GetResultHandlerDataFromJsonUseCase_Factory create(Provider<Gson> gsonProvider) {
    return new GetResultHandlerDataFromJsonUseCase_Factory(gsonProvider);
  }

  public static GetResultHandlerDataFromJsonUseCase newInstance(Gson gson) {
    return new GetResultHandlerDataFromJsonUseCase(gson);
  }
}
