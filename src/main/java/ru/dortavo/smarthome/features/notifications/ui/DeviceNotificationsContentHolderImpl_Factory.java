/*
 * Builds DeviceNotificationsContentHolderImpl in two steps. First get() constructs the holder
 * through newInstance from a NotificationsRepository, a NotificationsUiMapper and a
 * CoroutineDispatcher. Then it sets the LogsManager through BaseContentHolder_MembersInjector. The
 * logger is not a constructor argument, so a holder made with newInstance alone gets no
 * LogsManager from this factory.
 */
package ru.dortavo.smarthome.features.notifications.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.features.notifications.domain.NotificationsRepository;
import ru.dortavo.smarthome.features.notifications.ui.screens.root.content.NotificationsUiMapper;

public final class DeviceNotificationsContentHolderImpl_Factory implements Factory<DeviceNotificationsContentHolderImpl> {
  private final Provider<NotificationsRepository> repositoryProvider;

  private final Provider<NotificationsUiMapper> mapperProvider;

  /**
   * The dispatcher is passed to the holder unchanged. Which dispatcher arrives depends on the
   * binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This provider is used only after construction, in get(). It is not passed to newInstance.
   */
  private final Provider<LogsManager> logsManagerProvider;

  public DeviceNotificationsContentHolderImpl_Factory(
      Provider<NotificationsRepository> repositoryProvider,
      Provider<NotificationsUiMapper> mapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DeviceNotificationsContentHolderImpl get() {
    DeviceNotificationsContentHolderImpl instance = newInstance(repositoryProvider.get(), mapperProvider.get(), ioDispatcherProvider.get());
    // The logger is set after the constructor returns, so the holder's constructor cannot see this
    // LogsManager. The two steps cannot be swapped, because the injector needs the built instance.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DeviceNotificationsContentHolderImpl_Factory create(
      Provider<NotificationsRepository> repositoryProvider,
      Provider<NotificationsUiMapper> mapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceNotificationsContentHolderImpl_Factory(repositoryProvider, mapperProvider, ioDispatcherProvider, logsManagerProvider);
  }

  public static DeviceNotificationsContentHolderImpl newInstance(
      NotificationsRepository repository, NotificationsUiMapper mapper,
      CoroutineDispatcher ioDispatcher) {
    // Takes the three constructor arguments only, with no logger.
    return new DeviceNotificationsContentHolderImpl(repository, mapper, ioDispatcher);
  }
}
