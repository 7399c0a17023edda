/*
 * Builds CameraFinishUpdateCheckUseCase objects for Dagger from three providers: a
 * GetRemoteMessages source, a PushHandler and a DeviceFirmwareUpdateListenerUseCase. The
 * constructor or create stores the providers once, and get resolves all three and passes them
 * through newInstance to the use case constructor.
 */
package ru.dortavo.smarthome.features.camera.domain.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.usecase.DeviceFirmwareUpdateListenerUseCase;
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;

public final class CameraFinishUpdateCheckUseCase_Factory implements Factory<CameraFinishUpdateCheckUseCase> {
  private final Provider<GetRemoteMessages> getRemoteMessagesProvider;

  /**
   * Provider for the PushHandler that becomes the second constructor argument.
   */
  private final Provider<PushHandler> teaserPushHandlerProvider;

  private final Provider<DeviceFirmwareUpdateListenerUseCase> deviceFirmwareUpdateListenerUseCaseProvider;

  public CameraFinishUpdateCheckUseCase_Factory(
      Provider<GetRemoteMessages> getRemoteMessagesProvider,
      Provider<PushHandler> teaserPushHandlerProvider,
      Provider<DeviceFirmwareUpdateListenerUseCase> deviceFirmwareUpdateListenerUseCaseProvider) {
    this.getRemoteMessagesProvider = getRemoteMessagesProvider;
    this.teaserPushHandlerProvider = teaserPushHandlerProvider;
    this.deviceFirmwareUpdateListenerUseCaseProvider = deviceFirmwareUpdateListenerUseCaseProvider;
  }

  @Override
  public CameraFinishUpdateCheckUseCase get() {
    // Each call asks every provider for a value, left to right, so whether instances are shared
    // depends on the providers; if one throws, the later ones are not asked and nothing is built.
    return newInstance(getRemoteMessagesProvider.get(), teaserPushHandlerProvider.get(), deviceFirmwareUpdateListenerUseCaseProvider.get());
  }

  public static CameraFinishUpdateCheckUseCase_Factory create(
      Provider<GetRemoteMessages> getRemoteMessagesProvider,
      Provider<PushHandler> teaserPushHandlerProvider,
      Provider<DeviceFirmwareUpdateListenerUseCase> deviceFirmwareUpdateListenerUseCaseProvider) {
    // Same as the public constructor; there are no null checks, so a null provider fails with
    // NullPointerException only when get runs.
    return new CameraFinishUpdateCheckUseCase_Factory(getRemoteMessagesProvider, teaserPushHandlerProvider, deviceFirmwareUpdateListenerUseCaseProvider);
  }

  public static CameraFinishUpdateCheckUseCase newInstance(GetRemoteMessages getRemoteMessages,
      PushHandler teaserPushHandler,
      DeviceFirmwareUpdateListenerUseCase deviceFirmwareUpdateListenerUseCase) {
    // Lets callers that already hold the three dependencies build the use case without going
    // through providers.
    return new CameraFinishUpdateCheckUseCase(getRemoteMessages, teaserPushHandler, deviceFirmwareUpdateListenerUseCase);
  }
}
