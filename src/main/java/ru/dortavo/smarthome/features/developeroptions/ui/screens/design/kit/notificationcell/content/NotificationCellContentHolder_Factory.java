/*
 * Produces NotificationCellContentHolder objects by passing an ImageLoader to the constructor. It
 * then sets the LogsManager through BaseContentHolder_MembersInjector; unlike the view model
 * factories, no Router is injected. Each get() call reads both providers and constructs a new
 * holder.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class NotificationCellContentHolder_Factory implements Factory<NotificationCellContentHolder> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public NotificationCellContentHolder_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public NotificationCellContentHolder get() {
    // The image loader goes in through the constructor, so it is available to the holder from the
    // start.
    NotificationCellContentHolder instance = newInstance(imageLoaderProvider.get());
    // The logs manager is set only after the constructor returns, so the holder's constructor
    // cannot rely on it.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static NotificationCellContentHolder_Factory create(
      Provider<ImageLoader> imageLoaderProvider, Provider<LogsManager> logsManagerProvider) {
    return new NotificationCellContentHolder_Factory(imageLoaderProvider, logsManagerProvider);
  }

  public static NotificationCellContentHolder newInstance(ImageLoader imageLoader) {
    return new NotificationCellContentHolder(imageLoader);
  }
}
