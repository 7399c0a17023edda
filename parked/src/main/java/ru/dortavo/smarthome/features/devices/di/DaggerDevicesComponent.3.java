package ru.dortavo.smarthome.features.devices.di;
import dagger.internal.Provider;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control.HumidifierControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.SpiHumidifierControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.remove_timer.RemoveTimerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.kettle.KettleControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner.VacuumCleanerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.readqrcode.ReadQrCodeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info.DeviceSettingsInfoViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.AboutPartnerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind.ExternalDeviceBindingViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom.ExternalDeviceSelectRoomViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.PartnerLinkSyncResultViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.unbindaccount.ExternalDeviceUnbindAccountViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeViewModel;

/**
 * The outer class holds no state of its own here. All provider wiring sits in the nested screen
 * component.
 */
public final class DaggerDevicesComponent {
  /**
   * Screen component implementation that holds the view model providers for the devices
   * screens and builds a view model factory for each of them.
   */
  private static final class DevicesScreenComponentImpl implements DevicesScreenComponent {
    /**
     * Each provider field pairs with exactly one factory method below, so adding a screen takes a
     * new field and a matching method. The factory reads the field at call time, so the field must
     * be set before its factory method runs, or the factory wraps null.
     */
    private Provider<SelectModeViewModel> selectModeViewModelProvider;

    private Provider<HumidifierControlViewModel> humidifierControlViewModelProvider;

    private Provider<DeviceSettingsInfoViewModel> deviceSettingsInfoViewModelProvider;

    private Provider<RemoveTimerViewModel> removeTimerViewModelProvider;

    private Provider<ReadQrCodeViewModel> readQrCodeViewModelProvider;

    private Provider<ExternalDeviceBindingViewModel> externalDeviceBindingViewModelProvider;

    private Provider<AboutPartnerViewModel> aboutPartnerViewModelProvider;

    private Provider<PartnerLinkSyncResultViewModel> partnerLinkSyncResultViewModelProvider;

    private Provider<ExternalDeviceSelectRoomViewModel> externalDeviceSelectRoomViewModelProvider;

    private Provider<ExternalDeviceUnbindAccountViewModel> externalDeviceUnbindAccountViewModelProvider;

    private Provider<VacuumCleanerViewModel> vacuumCleanerViewModelProvider;

    private Provider<KettleControlViewModel> kettleControlViewModelProvider;

    /**
     * This type is separate from HumidifierControlViewModel, so it gets its own provider and
     * factory. The two are never interchangeable even though both are humidifier screens.
     */
    private Provider<SpiHumidifierControlViewModel> spiHumidifierControlViewModelProvider;

    /**
     * Builds a new factory on every call and caches nothing. The factory keeps the provider, not a
     * view model, so view models are obtained through the provider rather than created here.
     */
    private ProviderViewModelFactory<SelectModeViewModel> providerViewModelFactoryOfSelectModeViewModel(
        ) {
      return new ProviderViewModelFactory<SelectModeViewModel>(selectModeViewModelProvider);
    }

    private ProviderViewModelFactory<HumidifierControlViewModel> providerViewModelFactoryOfHumidifierControlViewModel(
        ) {
      return new ProviderViewModelFactory<HumidifierControlViewModel>(humidifierControlViewModelProvider);
    }

    private ProviderViewModelFactory<DeviceSettingsInfoViewModel> providerViewModelFactoryOfDeviceSettingsInfoViewModel(
        ) {
      return new ProviderViewModelFactory<DeviceSettingsInfoViewModel>(deviceSettingsInfoViewModelProvider);
    }

    private ProviderViewModelFactory<RemoveTimerViewModel> providerViewModelFactoryOfRemoveTimerViewModel(
        ) {
      return new ProviderViewModelFactory<RemoveTimerViewModel>(removeTimerViewModelProvider);
    }

    private ProviderViewModelFactory<ReadQrCodeViewModel> providerViewModelFactoryOfReadQrCodeViewModel(
        ) {
      return new ProviderViewModelFactory<ReadQrCodeViewModel>(readQrCodeViewModelProvider);
    }

    private ProviderViewModelFactory<ExternalDeviceBindingViewModel> providerViewModelFactoryOfExternalDeviceBindingViewModel(
        ) {
      return new ProviderViewModelFactory<ExternalDeviceBindingViewModel>(externalDeviceBindingViewModelProvider);
    }

    private ProviderViewModelFactory<AboutPartnerViewModel> providerViewModelFactoryOfAboutPartnerViewModel(
        ) {
      return new ProviderViewModelFactory<AboutPartnerViewModel>(aboutPartnerViewModelProvider);
    }

    private ProviderViewModelFactory<PartnerLinkSyncResultViewModel> providerViewModelFactoryOfPartnerLinkSyncResultViewModel(
        ) {
      return new ProviderViewModelFactory<PartnerLinkSyncResultViewModel>(partnerLinkSyncResultViewModelProvider);
    }

    private ProviderViewModelFactory<ExternalDeviceSelectRoomViewModel> providerViewModelFactoryOfExternalDeviceSelectRoomViewModel(
        ) {
      return new ProviderViewModelFactory<ExternalDeviceSelectRoomViewModel>(externalDeviceSelectRoomViewModelProvider);
    }

    private ProviderViewModelFactory<ExternalDeviceUnbindAccountViewModel> providerViewModelFactoryOfExternalDeviceUnbindAccountViewModel(
        ) {
      return new ProviderViewModelFactory<ExternalDeviceUnbindAccountViewModel>(externalDeviceUnbindAccountViewModelProvider);
    }

    private ProviderViewModelFactory<VacuumCleanerViewModel> providerViewModelFactoryOfVacuumCleanerViewModel(
        ) {
      return new ProviderViewModelFactory<VacuumCleanerViewModel>(vacuumCleanerViewModelProvider);
    }

    private ProviderViewModelFactory<KettleControlViewModel> providerViewModelFactoryOfKettleControlViewModel(
        ) {
      return new ProviderViewModelFactory<KettleControlViewModel>(kettleControlViewModelProvider);
    }

    /**
     * Follows the same pattern as the other factory methods: the result is typed to one view model
     * class. Handing it to a screen that expects another view model type gives a mismatch that
     * only shows up when the view model is requested.
     */
    private ProviderViewModelFactory<SpiHumidifierControlViewModel> providerViewModelFactoryOfSpiHumidifierControlViewModel(
        ) {
      return new ProviderViewModelFactory<SpiHumidifierControlViewModel>(spiHumidifierControlViewModelProvider);
    }
  }
}
