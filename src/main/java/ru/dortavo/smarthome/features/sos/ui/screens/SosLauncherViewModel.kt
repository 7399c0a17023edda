/*
 * Holds which SOS SDK screen the launcher should open and builds the SDK inputs for it.
 * obtainArguments reads a parcelled Args object and sets both the action state and the
 * subscription scope id. The fragment then observes state and reads the matching input property.
 * When the SDK screen returns, navigateHomeOrSettings uses the same action to choose between going
 * back and replacing the root with the external start screen.
 */
package ru.dortavo.smarthome.features.sos.ui.screens

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.landedex.sossdk.activites.AgreementIn
import ru.landedex.sossdk.activites.HowToComeFrameIn
import ru.landedex.sossdk.activites.SosIn
import ru.landedex.sossdk.activites.SosServiceActivatorIn
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.sos.SosDependencies
import ru.dortavo.smarthome.features.sos.domain.SosServiceInteractor
import ru.dortavo.smarthome.features.sos.ui.SosLauncherAction

class SosLauncherViewModel @Inject constructor(
    private val externalScreens: SosDependencies.ExternalScreens,
    private val sosServiceUseCase: SosServiceInteractor,
) : BaseViewModel() {
    /**
     * Starts as ACTIVATE and holds that value until obtainArguments overwrites it with the passed
     * action.
     */
    private val _state = MutableStateFlow(SosLauncherAction.ACTIVATE)
    val state: StateFlow<SosLauncherAction> = _state.asStateFlow()

    /**
     * These are getters, not stored values: every read asks the interactor again.
     */
    val activator: SosServiceActivatorIn
        get() = sosServiceUseCase.getSosServiceActivator()

    internal val sosIn: SosIn
        get() = sosServiceUseCase.getSosIn()

    val howToComeFrameIn: HowToComeFrameIn
        get() = sosServiceUseCase.getHowToComeFrameIn()

    /**
     * Keeps its initial value until obtainArguments assigns it; agreementIn reads it at call time.
     */
    var subscriptionScopeId: String = ""

    val agreementIn: AgreementIn
        get() = sosServiceUseCase.getAgreementIn(subscriptionScopeId)

    fun navigateHomeOrSettings() {
        // Example: after AGREEMENT or HOW_TO_COME_SETTINGS the router goes back. After ACTIVATE,
        // CALL_FORCES or HOW_TO_COME the start screen is passed to router.newRootScreen.
        when (_state.value) {
            SosLauncherAction.HOW_TO_COME_SETTINGS,
            SosLauncherAction.AGREEMENT,
            -> {
                router.back()
            }

            else -> {
                externalScreens.startScreen()
                    .let(router::newRootScreen)
            }
        }
    }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        val bundle = requireNotNull(arguments)
        // API 33 (TIRAMISU) added the class-typed getParcelable overload; older versions only have
        // the deprecated untyped one.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", SosScreens.SosLauncher.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("data")
        }
        // Throws if the "data" entry is missing or not SosLauncher.Args, so this screen must
        // always be opened with those arguments.
        val args = parcelable!! as SosScreens.SosLauncher.Args
        _state.value = args.action
        this.subscriptionScopeId = args.subscriptionScopeId
    }
}
