/*
 * Dagger component that is itself the feature's UpdateAppApi: Dagger generates the abstract
 * getters from UpdateAppModule bindings, while the two screen methods are written out because they
 * only build navigation screens.
 */
package ru.dortavo.smarthome.features.update.di

import dagger.Component

import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.update.UpdateAppApi
import ru.dortavo.smarthome.features.update.UpdateAppDependencies
import ru.dortavo.smarthome.features.update.domain.IsAppUpdateVersionRequiredUseCase
import ru.dortavo.smarthome.features.update.domain.UpdateErrorChecker
import ru.dortavo.smarthome.features.update.ui.UpdateScreens
import ru.terrakok.cicerone.android.support.SupportAppScreen

@PerFeature
@Component(
    modules = [UpdateAppModule::class],
    dependencies = [UpdateAppDependencies::class]
)
abstract class UpdateAppComponent : UpdateAppApi {
    /**
     * Each call returns a new per-screen subcomponent that shares this component's PerFeature
     * instances.
     */
    abstract fun getScreenComponent(): UpdateAppScreenComponent
    abstract override fun isAppUpdateVersionRequiredUseCase(): IsAppUpdateVersionRequiredUseCase
    abstract override val updateErrorChecker: UpdateErrorChecker

    override fun updateAppScreen(description: String?, url: String?): SupportAppScreen {
        return UpdateScreens.UpdateAppScreen(description, url)
    }

    /**
     * The flag is passed through unchanged to the agreement screen.
     */
    override fun updateAgreementScreen(isAutotestLaunch: Boolean): SupportAppScreen {
        return UpdateScreens.UpdateAgreementScreen(isAutotestLaunch)
    }
}
