/*
 * Builds a NotificationHandler by pulling five dependencies from their providers and passing them,
 * with the PushModule instance, to the module's provideNotificationHandler. The constructor and
 * create only store the module and providers, so no dependency is resolved until get runs. The
 * static provideNotificationHandler holds the actual module call, so a caller that already has
 * resolved values can use it without providers. It also rejects a null result. get stores nothing
 * between calls, so each call asks every provider again and asks the module for a new handler.
 */
package ru.dortavo.smarthome.features.push.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.push.domain.PushRepository;
import ru.dortavo.smarthome.features.push.outer.NotificationHandler;

public final class PushModule_ProvideNotificationHandlerFactory implements Factory<NotificationHandler> {
  private final PushModule module;

  /**
   * Provider fields are read only inside get, so an object is fetched from each of them each time
   * a handler is requested, not when this factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private final Provider<PushRepository> pushRepositoryProvider;

  private final Provider<BottomNavigationManager> bottomNavigationManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public PushModule_ProvideNotificationHandlerFactory(PushModule module,
      Provider<Context> contextProvider, Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider,
      Provider<BottomNavigationManager> bottomNavigationManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.bottomNavigationManagerProvider = bottomNavigationManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public NotificationHandler get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: context,
    // authentication repository, push repository, bottom navigation manager, image loader. An
    // exception from one of them stops the later ones from being resolved and the module from
    // being called.
    return provideNotificationHandler(module, contextProvider.get(), authRepositoryProvider.get(), pushRepositoryProvider.get(), bottomNavigationManagerProvider.get(), imageLoaderProvider.get());
  }

  public static PushModule_ProvideNotificationHandlerFactory create(PushModule module,
      Provider<Context> contextProvider, Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider,
      Provider<BottomNavigationManager> bottomNavigationManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new PushModule_ProvideNotificationHandlerFactory(module, contextProvider, authRepositoryProvider, pushRepositoryProvider, bottomNavigationManagerProvider, imageLoaderProvider);
  }

  public static NotificationHandler provideNotificationHandler(PushModule instance,
      Context context, AuthenticationRepository authRepository, PushRepository pushRepository,
      BottomNavigationManager bottomNavigationManager, ImageLoader imageLoader) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never hands a null handler to its caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationHandler(context, authRepository, pushRepository, bottomNavigationManager, imageLoader));
  }
}
