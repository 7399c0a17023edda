/*
 * Declares the settings view contract on top of SdkView and sets the queue strategy for each call.
 */
package ru.landedex.sossdk.views

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.activites.AuthPersonsIn
import ru.landedex.sossdk.activites.EditPhoneNumberIn
import ru.landedex.sossdk.activites.EditSecretCodeIn
import ru.landedex.sossdk.activites.HowToComeFrameIn
import ru.landedex.sossdk.viewmodels.SettingsViewModel

/**
 * Makes one-execution the default strategy for every method here that has no annotation of its
 * own.
 */
@OneExecution
interface SettingsView : SdkView {
    /**
     * Overrides the default, so only the latest init stays queued for views that attach later.
     */
    @AddToEndSingle
    fun init(viewModel: SettingsViewModel)
    fun showCriticalError()
    fun showHowToCome(input: HowToComeFrameIn)
    fun showSecretEdit(input: EditSecretCodeIn)
    fun showPhoneNumberEdit(input: EditPhoneNumberIn)
    fun showAuthPersons(input: AuthPersonsIn)
}
