/*
 * Dagger factory that builds AuthRepositoryImpl from five dependencies, each held as a Provider.
 * The constructor and create only store the providers, so no dependency is resolved until get
 * runs. get asks every provider for a value at call time and forwards them to newInstance, which
 * calls the constructor with them in order: onboarding repository, REST client, preferences store,
 * WorkManager, then identity token repository. The factory keeps no instance of its own, so each
 * get builds a new repository.
 */
package ru.dortavo.smarthome.features.auth.data;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore;
import ru.dortavo.smarthome.features.auth.data.remote.AuthRest;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<AuthRest> authRestProvider;

  private final Provider<CorePreferencesStore> corePreferencesStoreProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<IdentityTokenRepository> identityTokenRepositoryProvider;

  public AuthRepositoryImpl_Factory(Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<AuthRest> authRestProvider,
      Provider<CorePreferencesStore> corePreferencesStoreProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.authRestProvider = authRestProvider;
    this.corePreferencesStoreProvider = corePreferencesStoreProvider;
    this.workManagerProvider = workManagerProvider;
    this.identityTokenRepositoryProvider = identityTokenRepositoryProvider;
  }

  /**
   * Resolves all five providers afresh, in argument order, on every call, and returns a new
   * repository each time.
   */
  @Override
  public AuthRepositoryImpl get() {
    return newInstance(onboardingRepositoryProvider.get(), authRestProvider.get(), corePreferencesStoreProvider.get(), workManagerProvider.get(), identityTokenRepositoryProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<AuthRest> authRestProvider,
      Provider<CorePreferencesStore> corePreferencesStoreProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider) {
    return new AuthRepositoryImpl_Factory(onboardingRepositoryProvider, authRestProvider, corePreferencesStoreProvider, workManagerProvider, identityTokenRepositoryProvider);
  }

  /**
   * Builds the repository directly from values callers already hold, with no providers involved.
   * The argument order matches the constructor one for one.
   */
  public static AuthRepositoryImpl newInstance(OnboardingRepository onboardingRepository,
      AuthRest authRest, CorePreferencesStore corePreferencesStore, WorkManager workManager,
      IdentityTokenRepository identityTokenRepository) {
    return new AuthRepositoryImpl(onboardingRepository, authRest, corePreferencesStore, workManager, identityTokenRepository);
  }
}
