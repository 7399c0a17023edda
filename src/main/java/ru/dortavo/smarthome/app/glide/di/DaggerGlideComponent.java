package ru.dortavo.smarthome.app.glide.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.InputStream;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.app.glide.ApplicationGlideModule;
import ru.dortavo.smarthome.app.glide.GlideDependencies;
import ru.dortavo.smarthome.core.ui.glide.loader.GlideImageLoader_Factory;
import ru.dortavo.smarthome.core.ui.glide.preload.prefetch.GlideImagePrefetcher_Factory;
import ru.dortavo.smarthome.core.ui.glide.preload.prefetch.ImagePrefetcher;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGlideComponent {
  private DaggerGlideComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private GlideDependencies glideDependencies;

    private Builder() {
    }

    public Builder glideDependencies(GlideDependencies glideDependencies) {
      this.glideDependencies = Preconditions.checkNotNull(glideDependencies);
      return this;
    }

    public GlideComponent build() {
      Preconditions.checkBuilderRequirement(glideDependencies, GlideDependencies.class);
      return new GlideComponentImpl(glideDependencies);
    }
  }

  private static final class GlideComponentImpl implements GlideComponent {
    private final GlideDependencies glideDependencies;

    private Provider<Context> contextProvider;

    private Provider<CoroutineScope> scopeProvider;

    private Provider<ImagePrefetcher<String, InputStream>> imagePrefetcherProvider;

    private GlideComponentImpl(GlideDependencies glideDependenciesParam) {
      this.glideDependencies = glideDependenciesParam;
      this.contextProvider = new ContextProvider(glideDependenciesParam);
      this.scopeProvider = new ScopeProvider(glideDependenciesParam);
      this.imagePrefetcherProvider = DoubleCheck.provider((Provider) GlideImagePrefetcher_Factory.create(contextProvider, scopeProvider));
    }

    @Override
    public ImagePrefetcher<String, InputStream> getImagePrefetcher() {
      return imagePrefetcherProvider.get();
    }

    @Override
    public ImageLoader getImageLoader() {
      return GlideImageLoader_Factory.newInstance();
    }

    @Override
    public void inject(ApplicationGlideModule glideModule) {
      glideModule.appConfig = Preconditions.checkNotNullFromComponent(glideDependencies.getAppConfig());
      glideModule.prefetcher = imagePrefetcherProvider.get();
    }

    private static final class ContextProvider implements Provider<Context> {
      private final GlideDependencies glideDependencies;

      ContextProvider(GlideDependencies glideDependencies) {
        this.glideDependencies = glideDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(glideDependencies.getContext());
      }
    }

    private static final class ScopeProvider implements Provider<CoroutineScope> {
      private final GlideDependencies glideDependencies;

      ScopeProvider(GlideDependencies glideDependencies) {
        this.glideDependencies = glideDependencies;
      }

      @Override
      public CoroutineScope get() {
        return Preconditions.checkNotNullFromComponent(glideDependencies.getScope());
      }
    }
  }
}
