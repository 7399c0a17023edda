/*
 * Fills in the dependencies of a ProfileManageSubscriptionFragment after it has been created. Its
 * own view model factory and logger go in through BaseFragment_MembersInjector. A second
 * ProviderViewModelFactory, for ChangePaymentMethodViewModel, is written straight to a field of
 * the fragment. injectMembers makes the three writes in a fixed order, each with a fresh value
 * from its provider.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.features.enablementplatform.pay.ChangePaymentMethodViewModel;

public final class ProfileManageSubscriptionFragment_MembersInjector implements MembersInjector<ProfileManageSubscriptionFragment> {
  /**
   * Factory for the fragment's main view model; it goes into the base fragment's viewModelFactory
   * slot.
   */
  private final Provider<ProviderViewModelFactory<ProfileManageSubscriptionViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * A second view model factory, stored separately from the base class slot, so the fragment can
   * also obtain a ChangePaymentMethodViewModel alongside its own view model.
   */
  private final Provider<ProviderViewModelFactory<ChangePaymentMethodViewModel>> changePaymentMethodViewModelFactoryProvider;

  public ProfileManageSubscriptionFragment_MembersInjector(
      Provider<ProviderViewModelFactory<ProfileManageSubscriptionViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<ProviderViewModelFactory<ChangePaymentMethodViewModel>> changePaymentMethodViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.changePaymentMethodViewModelFactoryProvider = changePaymentMethodViewModelFactoryProvider;
  }

  public static MembersInjector<ProfileManageSubscriptionFragment> create(
      Provider<ProviderViewModelFactory<ProfileManageSubscriptionViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<ProviderViewModelFactory<ChangePaymentMethodViewModel>> changePaymentMethodViewModelFactoryProvider) {
    return new ProfileManageSubscriptionFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, changePaymentMethodViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileManageSubscriptionFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectChangePaymentMethodViewModelFactory(instance, changePaymentMethodViewModelFactoryProvider.get());
  }

  /**
   * Public and static, so other code can set only this one field. It assigns the fragment's field
   * directly, which requires changePaymentMethodViewModelFactory to be visible within this
   * package.
   */
  public static void injectChangePaymentMethodViewModelFactory(
      ProfileManageSubscriptionFragment instance,
      ProviderViewModelFactory<ChangePaymentMethodViewModel> changePaymentMethodViewModelFactory) {
    instance.changePaymentMethodViewModelFactory = changePaymentMethodViewModelFactory;
  }
}
