/*
 * Builds EnablementPlatformRepositoryImpl objects for Dagger from three providers: a subscriptions
 * DAO, the enablement platform REST interface and an SOS subscription DAO. The create method only
 * stores the providers. Each later get call asks all three for a value and passes them to
 * newInstance, which calls the constructor with the same argument order.
 */
package ru.dortavo.smarthome.features.enablementplatform.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.sos.SosSubscriptionDao;
import ru.dortavo.smarthome.core.database.subscription.SubscriptionsDao;
import ru.dortavo.smarthome.features.enablementplatform.data.remote.EnablementPlatformRest;

public final class EnablementPlatformRepositoryImpl_Factory implements Factory<EnablementPlatformRepositoryImpl> {
  private final Provider<SubscriptionsDao> subscriptionsDaoProvider;

  private final Provider<EnablementPlatformRest> enablementPlatformRestProvider;

  private final Provider<SosSubscriptionDao> sosSubscriptionDaoProvider;

  public EnablementPlatformRepositoryImpl_Factory(
      Provider<SubscriptionsDao> subscriptionsDaoProvider,
      Provider<EnablementPlatformRest> enablementPlatformRestProvider,
      Provider<SosSubscriptionDao> sosSubscriptionDaoProvider) {
    this.subscriptionsDaoProvider = subscriptionsDaoProvider;
    this.enablementPlatformRestProvider = enablementPlatformRestProvider;
    this.sosSubscriptionDaoProvider = sosSubscriptionDaoProvider;
  }

  @Override
  public EnablementPlatformRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order. A
    // new repository is made on every call, and nothing is cached here.
    return newInstance(subscriptionsDaoProvider.get(), enablementPlatformRestProvider.get(), sosSubscriptionDaoProvider.get());
  }

  public static EnablementPlatformRepositoryImpl_Factory create(
      Provider<SubscriptionsDao> subscriptionsDaoProvider,
      Provider<EnablementPlatformRest> enablementPlatformRestProvider,
      Provider<SosSubscriptionDao> sosSubscriptionDaoProvider) {
    return new EnablementPlatformRepositoryImpl_Factory(subscriptionsDaoProvider, enablementPlatformRestProvider, sosSubscriptionDaoProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a repository without going through
   * providers.
   */
  public static EnablementPlatformRepositoryImpl newInstance(SubscriptionsDao subscriptionsDao,
      EnablementPlatformRest enablementPlatformRest, SosSubscriptionDao sosSubscriptionDao) {
    return new EnablementPlatformRepositoryImpl(subscriptionsDao, enablementPlatformRest, sosSubscriptionDao);
  }
}
