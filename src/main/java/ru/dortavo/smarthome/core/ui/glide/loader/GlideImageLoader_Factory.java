/*
 * Supplies GlideImageLoader instances to dependency injection; create returns one shared factory,
 * held lazily in a nested holder class, while get builds a new loader on every call with no
 * caching.
 */
package ru.dortavo.smarthome.core.ui.glide.loader;

import dagger.internal.Factory;

public final class GlideImageLoader_Factory implements Factory<GlideImageLoader> {
  @Override
  public GlideImageLoader get() {
    return newInstance();
  }

  public static GlideImageLoader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GlideImageLoader newInstance() {
    return new GlideImageLoader();
  }

  private static final class InstanceHolder {
    private static final GlideImageLoader_Factory INSTANCE = new GlideImageLoader_Factory();
  }
}
