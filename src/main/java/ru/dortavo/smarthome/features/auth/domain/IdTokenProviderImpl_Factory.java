/*
 * Builds IdTokenProviderImpl for Dagger around one IdTokenCacheHandler, which is taken from its
 * provider on each get call and passed to newInstance.
 */
package ru.dortavo.smarthome.features.auth.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdTokenProviderImpl_Factory implements Factory<IdTokenProviderImpl> {
  private final Provider<IdTokenCacheHandler> idTokenCacheHandlerProvider;

  public IdTokenProviderImpl_Factory(Provider<IdTokenCacheHandler> idTokenCacheHandlerProvider) {
    this.idTokenCacheHandlerProvider = idTokenCacheHandlerProvider;
  }

  @Override
  public IdTokenProviderImpl get() {
    return newInstance(idTokenCacheHandlerProvider.get());
  }

  public static IdTokenProviderImpl_Factory create(
      Provider<IdTokenCacheHandler> idTokenCacheHandlerProvider) {
    return new IdTokenProviderImpl_Factory(idTokenCacheHandlerProvider);
  }

  public static IdTokenProviderImpl newInstance(IdTokenCacheHandler idTokenCacheHandler) {
    return new IdTokenProviderImpl(idTokenCacheHandler);
  }
}
