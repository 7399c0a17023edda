/*
 * Dagger factory that builds LandeDexResponseParser around a Gson resolved from its provider on
 * each get(). newInstance is the direct constructor path.
 */
package ru.dortavo.smarthome.features.camera.data.remote;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LandeDexResponseParser on every get().
 */
public final class LandeDexResponseParser_Factory implements Factory<LandeDexResponseParser> {
  private final Provider<Gson> gsonProvider;

  public LandeDexResponseParser_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LandeDexResponseParser get() {
    // Which Gson is used, and whether it is shared, is set by the binding behind gsonProvider.
    return newInstance(gsonProvider.get());
  }

  public static LandeDexResponseParser_Factory create(Provider<Gson> gsonProvider) {
    return new LandeDexResponseParser_Factory(gsonProvider);
  }

  public static LandeDexResponseParser newInstance(Gson gson) {
    return new LandeDexResponseParser(gson);
  }
}
