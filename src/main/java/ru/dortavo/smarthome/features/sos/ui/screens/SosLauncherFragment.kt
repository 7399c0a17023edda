/*
 * Acts as a launch point that opens one of four SOS SDK activities, chosen by the action in the
 * view model's state. Every SDK result leads back into the view model's navigateHomeOrSettings.
 * The four result launchers are registered as property initializers. This satisfies the Activity
 * Result rule that registration happens before the fragment reaches the created state.
 * onViewCreated collects the state and maps each SosLauncherAction to its launcher, together with
 * the input built by the view model for that action.
 */
package ru.dortavo.smarthome.features.sos.ui.screens

import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher

import ru.landedex.sossdk.activites.AgreementContract
import ru.landedex.sossdk.activites.AgreementIn
import ru.landedex.sossdk.activites.HowToComeContract
import ru.landedex.sossdk.activites.HowToComeFrameIn
import ru.landedex.sossdk.activites.SosContract
import ru.landedex.sossdk.activites.SosIn
import ru.landedex.sossdk.activites.SosServiceActivatorContract
import ru.landedex.sossdk.activites.SosServiceActivatorIn
import ru.landedex.sossdk.models.service.SosServiceActivationResult
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.features.sos.SosComponentHolder
import ru.dortavo.smarthome.features.sos.ui.SosLauncherAction

import timber.log.Timber

class SosLauncherFragment :
    BaseFragment<SosLauncherViewModel>(
        viewModelClass = SosLauncherViewModel::class,
        R.layout.fragment_sos_launcher,
    ) {
    /**
     * Both handled activation outcomes navigate the same way; only the log line tells them apart.
     */
    private val sosActivatorLauncher: ActivityResultLauncher<SosServiceActivatorIn> =
        registerForActivityResult(SosServiceActivatorContract()) { result ->
            when (result) {
                SosServiceActivationResult.SUCCESS -> {
                    Timber.d("activation success")
                    viewModel.navigateHomeOrSettings()
                }

                SosServiceActivationResult.CANCELLED -> {
                    Timber.d("activation cancelled")
                    viewModel.navigateHomeOrSettings()
                }
            }
        }

    /**
     * The SDK result payload is ignored here and for the two launchers below; returning from the
     * SDK screen is the only signal used.
     */
    private val sosLauncher: ActivityResultLauncher<SosIn> =
        registerForActivityResult(SosContract()) {
            viewModel.navigateHomeOrSettings()
        }

    private val howToComeLauncher: ActivityResultLauncher<HowToComeFrameIn> =
        registerForActivityResult(HowToComeContract()) {
            viewModel.navigateHomeOrSettings()
        }

    private val agreementLauncher: ActivityResultLauncher<AgreementIn> =
        registerForActivityResult(AgreementContract()) {
            viewModel.navigateHomeOrSettings()
        }

    override fun injectDependencies() {
        SosComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Since state is a StateFlow, its current action is delivered as soon as collection
        // starts, so the matching SDK screen is launched right away.
        collectOnCreate(viewModel.state) { action ->
            Timber.d("onViewCreated: received action $action")
            when (action) {
                SosLauncherAction.ACTIVATE -> sosActivatorLauncher.launch(viewModel.activator)
                SosLauncherAction.CALL_FORCES -> sosLauncher.launch(viewModel.sosIn)
                // Both how-to-come actions open the same SDK screen. They differ only after it
                // returns: HOW_TO_COME_SETTINGS goes back, while HOW_TO_COME makes the start
                // screen the new root.
                SosLauncherAction.HOW_TO_COME,
                SosLauncherAction.HOW_TO_COME_SETTINGS,
                -> howToComeLauncher.launch(viewModel.howToComeFrameIn)
                // agreementIn is built from the subscriptionScopeId read from the arguments, so it
                // depends on obtainArguments having run.
                SosLauncherAction.AGREEMENT -> agreementLauncher.launch(viewModel.agreementIn)
            }
        }
    }
}
