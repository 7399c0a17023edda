/*
 * Declares the per-screen Dagger subcomponent that fills the @Inject fields of the security
 * screens and of the events view-model args object. It inherits every binding of
 * SecuritySettingsComponent and adds PerScreen scope for the life of one subcomponent instance.
 */
package ru.dortavo.smarthome.features.security.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.contract.inject.PerScreen
import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityDashboardFragment
import ru.dortavo.smarthome.features.security.events.ui.SecurityEventDialogFragment
import ru.dortavo.smarthome.features.security.events.ui.SecurityEventsVmDelegateDiArgsImpl
import ru.dortavo.smarthome.features.security.onboarding.addDevice.landing.SecurityAddDeviceOnboardingLandingFragment
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.SecurityOnboardingVideoFragment
import ru.dortavo.smarthome.features.security.onboarding.ui.RemoteSecurityOnboardingFragment
import ru.dortavo.smarthome.features.security.onboarding.ui.SecurityOnboardingSheetFragment
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.SecurityScriptSettingsFragment
import ru.dortavo.smarthome.features.security.settings.screens.settings_category.SecuritySettingsCategoryFragment

@PerScreen
@Subcomponent
interface SecuritySettingsScreenComponent {
    /**
     * Members injection follows the parameter's declared type, so a subclass passed here only gets
     * the fields of the declared class. Read the injected fields only after this call.
     */
    fun inject(securityOnboardingInitFragment: SecurityAddDeviceOnboardingLandingFragment)
    fun inject(securityOnboardingVideoFragment: SecurityOnboardingVideoFragment)
    fun inject(screen: RemoteSecurityOnboardingFragment)
    fun inject(screen: SecuritySettingsCategoryFragment)
    fun inject(screen: SecurityDashboardFragment)
    fun inject(screen: SecurityOnboardingSheetFragment)
    fun inject(screen: SecurityEventDialogFragment)
    /**
     * This is the only target here that is not a fragment.
     */
    fun inject(args: SecurityEventsVmDelegateDiArgsImpl)
    fun inject(screen: SecurityScriptSettingsFragment)
}
