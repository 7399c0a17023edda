/*
 * Dagger subcomponent scoped to @ActivityScope that injects members into AppActivity,
 * MainFlowFragment and IncomingCallActivity. It is created through
 * AppComponent.addActivityComponent.
 */
package ru.dortavo.smarthome.app.di.activity

import dagger.Subcomponent
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.MainFlowFragment
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.activity.IncomingCallActivity

@ActivityScope
@Subcomponent
interface ActivityComponent {

    fun inject(activity: AppActivity)

    fun inject(mainFlowFragment: MainFlowFragment)

    fun inject(activity: IncomingCallActivity)
}
