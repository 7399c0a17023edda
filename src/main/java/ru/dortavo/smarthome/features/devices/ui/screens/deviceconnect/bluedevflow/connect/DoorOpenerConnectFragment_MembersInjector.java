/*
 * Fills the injected fields of a DoorOpenerConnectFragment after it exists; no factory for the
 * fragment appears here, so all four dependencies arrive this way. The view-model factory and the
 * LogsManager go through BaseFragment_MembersInjector. The ImageLoader and BluetoothManagerApi are
 * written straight into the fragment's own fields by two static helpers.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothManagerApi;

public final class DoorOpenerConnectFragment_MembersInjector implements MembersInjector<DoorOpenerConnectFragment> {
  /**
   * Typed to DoorOpenerConnectViewModel, the view model whose constructor arguments
   * DoorOpenerConnectViewModel_Factory supplies.
   */
  private final Provider<ProviderViewModelFactory<DoorOpenerConnectViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<BluetoothManagerApi> bluetoothManagerProvider;

  public DoorOpenerConnectFragment_MembersInjector(
      Provider<ProviderViewModelFactory<DoorOpenerConnectViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<BluetoothManagerApi> bluetoothManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

  public static MembersInjector<DoorOpenerConnectFragment> create(
      Provider<ProviderViewModelFactory<DoorOpenerConnectViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<BluetoothManagerApi> bluetoothManagerProvider) {
    return new DoorOpenerConnectFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider, bluetoothManagerProvider);
  }

  @Override
  public void injectMembers(DoorOpenerConnectFragment instance) {
    // The base-class members are set first, then the fragment's own fields. Each provider is asked
    // exactly once per injectMembers call.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectBluetoothManager(instance, bluetoothManagerProvider.get());
  }

  /**
   * Assigns the field directly, so imageLoader must stay visible to classes in this package.
   * Making it private would break this method at compile time.
   */
  public static void injectImageLoader(DoorOpenerConnectFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Does the same direct assignment for bluetoothManager. These static helpers let a caller set
   * one field without the other three.
   */
  public static void injectBluetoothManager(DoorOpenerConnectFragment instance,
      BluetoothManagerApi bluetoothManager) {
    instance.bluetoothManager = bluetoothManager;
  }
}
