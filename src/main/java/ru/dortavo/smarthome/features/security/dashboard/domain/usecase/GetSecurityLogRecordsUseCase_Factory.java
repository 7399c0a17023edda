/*
 * Supplies GetSecurityLogRecordsUseCase to Dagger. The factory keeps a provider of
 * SecurityLogRepository, and get resolves it and builds the use case through newInstance. The
 * provider is typed to the SecurityLogRepository interface, so the graph's bindings decide which
 * implementation arrives, such as SecurityLogRepositoryImpl.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.dashboard.domain.SecurityLogRepository;

public final class GetSecurityLogRecordsUseCase_Factory implements Factory<GetSecurityLogRecordsUseCase> {
  private final Provider<SecurityLogRepository> securityLogRepositoryProvider;

  public GetSecurityLogRecordsUseCase_Factory(
      Provider<SecurityLogRepository> securityLogRepositoryProvider) {
    this.securityLogRepositoryProvider = securityLogRepositoryProvider;
  }

  @Override
  public GetSecurityLogRecordsUseCase get() {
    return newInstance(securityLogRepositoryProvider.get());
  }

  public static GetSecurityLogRecordsUseCase_Factory create(
      Provider<SecurityLogRepository> securityLogRepositoryProvider) {
    return new GetSecurityLogRecordsUseCase_Factory(securityLogRepositoryProvider);
  }

  public static GetSecurityLogRecordsUseCase newInstance(
      SecurityLogRepository securityLogRepository) {
    return new GetSecurityLogRecordsUseCase(securityLogRepository);
  }
}
