/*
 * Creates GetScriptActionSwitchesImpl from three collaborators: the GetScript and GetDevices use
 * cases from this package and a DevicesRepository. The factory keeps one provider for each. get()
 * resolves all three and passes them to newInstance, which is the only place that calls the
 * constructor, so a change to the constructor's parameters has to be mirrored in newInstance,
 * get() and create().
 */
package ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class GetScriptActionSwitchesImpl_Factory implements Factory<GetScriptActionSwitchesImpl> {
  private final Provider<GetScript> getScriptProvider;

  private final Provider<GetDevices> getDevicesProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public GetScriptActionSwitchesImpl_Factory(Provider<GetScript> getScriptProvider,
      Provider<GetDevices> getDevicesProvider, Provider<DevicesRepository> devicesRepositoryProvider) {
    this.getScriptProvider = getScriptProvider;
    this.getDevicesProvider = getDevicesProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public GetScriptActionSwitchesImpl get() {
    // The providers are read in the order getScript, getDevices, devicesRepository, which matches
    // the constructor's parameter order. Each call produces a new object.
    return newInstance(getScriptProvider.get(), getDevicesProvider.get(), devicesRepositoryProvider.get());
  }

  public static GetScriptActionSwitchesImpl_Factory create(Provider<GetScript> getScriptProvider,
      Provider<GetDevices> getDevicesProvider, Provider<DevicesRepository> devicesRepositoryProvider) {
    return new GetScriptActionSwitchesImpl_Factory(getScriptProvider, getDevicesProvider, devicesRepositoryProvider);
  }

  public static GetScriptActionSwitchesImpl newInstance(GetScript getScript, GetDevices getDevices,
      DevicesRepository devicesRepository) {
    return new GetScriptActionSwitchesImpl(getScript, getDevices, devicesRepository);
  }
}
