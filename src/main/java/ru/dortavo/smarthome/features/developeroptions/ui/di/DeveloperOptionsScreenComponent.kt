/*
 * Subcomponent that performs members injection for the developer-options fragments, reached
 * through DeveloperOptionsComponent.screenComponent. It declares no modules, so it can supply only
 * what the parent component exposes plus classes with @Inject constructors, such as
 * AddHostViewModel. Each fragment calls its own inject overload from injectDependencies, and the
 * overload is picked by the argument's static type at compile time. Objects scoped @PerScreen are
 * shared only among injections done through the same subcomponent instance.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.contract.inject.PerScreen
import ru.dortavo.smarthome.features.developeroptions.ui.screens.addhost.AddHostFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.UiKitFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.AnimatedHorizontalSeekbarFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.settings.AnimatedHorizontalSeekbarSettingsFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.background.BackgroundsListFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.calendar.WeeklyCalendarFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.ColorCircularSeekbarFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.settings.ColorCircularSeekbarSettingsFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.DeviceCellFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.settings.DeviceCellSettingsFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.DeviceStateSwitchFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.settings.DeviceStateSwitchSettingsFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.horizontalseekbar.HorizontalSeekBarFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.ImageOverlayFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.settings.ImageOverlaySettingsFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.MtsCellCheckboxWithProgressFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.settings.MtsCellCheckboxWithProgressSettingsFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.MtsCellSwitchWithProgressFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.settings.MtsCellSwitchWithProgressSettingsFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.NotificationCellFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.settings.NotificationCellSettingsFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.verticalswithcher.AnimatedVerticalSwitcherFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.featuretoggles.FeatureTogglesFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.info.DebugInfoFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.logs.LoggerFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.serverchanger.ServerChangerFragment

@PerScreen
@Subcomponent
internal interface DeveloperOptionsScreenComponent {
    /**
     * This overload names its parameter fragment while the rest use screen, so a call written with
     * the named argument screen = this does not compile for DebugInfoFragment.
     */
    fun inject(fragment: DebugInfoFragment)

    fun inject(screen: LoggerFragment)

    fun inject(screen: UiKitFragment)

    fun inject(screen: ServerChangerFragment)

    /**
     * AddHostFragment calls this with the named argument screen, so renaming the parameter breaks
     * that call.
     */
    fun inject(screen: AddHostFragment)

    fun inject(screen: BackgroundsListFragment)

    fun inject(screen: FeatureTogglesFragment)

    // region DeviceCell
    fun inject(screen: DeviceCellFragment)

    /**
     * The regions are only source comments and are ignored by Dagger, so where an overload sits
     * has no effect on the generated code.
     */
    fun inject(screen: ImageOverlayFragment)

    fun inject(screen: ImageOverlaySettingsFragment)

    /**
     * Every settings fragment is its own class and needs its own overload; a subclass of an
     * injected type would resolve to the supertype's overload and get only the supertype's members
     * injected.
     */
    fun inject(screen: DeviceCellSettingsFragment)
    // endregion

    // region NotificationCell
    fun inject(screen: NotificationCellFragment)

    fun inject(screen: NotificationCellSettingsFragment)
    // endregion

    // region Others
    fun inject(screen: AnimatedVerticalSwitcherFragment)

    fun inject(screen: MtsCellCheckboxWithProgressFragment)

    fun inject(screen: MtsCellCheckboxWithProgressSettingsFragment)

    fun inject(screen: MtsCellSwitchWithProgressFragment)

    fun inject(screen: MtsCellSwitchWithProgressSettingsFragment)

    fun inject(screen: HorizontalSeekBarFragment)

    fun inject(screen: WeeklyCalendarFragment)

    fun inject(screen: DeviceStateSwitchFragment)

    fun inject(screen: DeviceStateSwitchSettingsFragment)

    fun inject(screen: ColorCircularSeekbarFragment)

    fun inject(screen: ColorCircularSeekbarSettingsFragment)

    fun inject(screen: AnimatedHorizontalSeekbarFragment)

    /**
     * A new screen added to the feature needs an overload here before its injectDependencies can
     * call inject with it.
     */
    fun inject(screen: AnimatedHorizontalSeekbarSettingsFragment)
    // endregion
}
