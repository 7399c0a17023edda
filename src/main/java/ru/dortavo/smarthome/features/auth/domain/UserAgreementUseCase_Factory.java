/*
 * Builds UserAgreementUseCase for Dagger from providers of AuthRepository, IdentityTokenRepository
 * and FeaturesPreferencesStore. Each get call resolves the three in that order and passes them to
 * newInstance. LoginUseCase_Factory takes this use case through a provider, so building a
 * LoginUseCase can also run this factory when the binding points here.
 */
package ru.dortavo.smarthome.features.auth.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;

public final class UserAgreementUseCase_Factory implements Factory<UserAgreementUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<IdentityTokenRepository> identityTokenRepositoryProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  public UserAgreementUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.identityTokenRepositoryProvider = identityTokenRepositoryProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
  }

  @Override
  public UserAgreementUseCase get() {
    return newInstance(authRepositoryProvider.get(), identityTokenRepositoryProvider.get(), featuresPreferencesStoreProvider.get());
  }

  public static UserAgreementUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    return new UserAgreementUseCase_Factory(authRepositoryProvider, identityTokenRepositoryProvider, featuresPreferencesStoreProvider);
  }

  /**
   * Direct constructor path, used by get and open to callers that already hold the three
   * dependencies; the arguments are forwarded unchanged.
   */
  public static UserAgreementUseCase newInstance(AuthRepository authRepository,
      IdentityTokenRepository identityTokenRepository,
      FeaturesPreferencesStore featuresPreferencesStore) {
    return new UserAgreementUseCase(authRepository, identityTokenRepository, featuresPreferencesStore);
  }
}
