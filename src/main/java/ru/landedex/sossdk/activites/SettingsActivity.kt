/*
 * Runs the settings screen as a Moxy view. The presenter is built from the SettingsIn carried by
 * the launching intent, hands a view model to init, and asks the activity to open sub-screens
 * through the show methods. Each sub-screen starts through a result launcher registered when the
 * activity is constructed. Results from the how-to-come, phone-number and auth-persons screens go
 * back to the presenter as a reload or a new number, and the secret-code result is dropped.
 * Analytics go to the optional SosSdkAnalytics callback on creation, on opening how-to-come, and
 * on destroy while finishing.
 */
package ru.landedex.sossdk.activites

import android.os.Bundle
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.setupEdgeToEdgeAsGeneral
import com.briletec.ui.utils.string
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkActivitySettingsBinding
import ru.landedex.sossdk.events.AnalyticsContext
import ru.landedex.sossdk.events.EventAction
import ru.landedex.sossdk.events.EventCategory
import ru.landedex.sossdk.events.InteractionType
import ru.landedex.sossdk.events.SosSdkAnalytics
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.presenters.SettingsPresenter
import ru.landedex.sossdk.viewmodels.SettingsViewModel
import ru.landedex.sossdk.views.SettingsView
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.model.ButtonStatesModel

class SettingsActivity : BaseActivity<SosSdkActivitySettingsBinding>(R.layout.sos_sdk_activity_settings),
    SettingsView, AnalyticsContext {

    override val screenEvent: SosSdkAnalyticsEvent.Screen
        get() {
            // Taken from the presenter each time it is read, so every analytics call below sends
            // the presenter's current screen event.
            return presenter.analyticsEvent
        }

    companion object {
        private const val TAG_ERROR = "TAG_ERROR"
    }

    /**
     * fromIntent throws if the intent lacks a SettingsIn extra, so the activity must be started
     * through SettingsContract or an equivalent bundle.
     */
    private val presenter: SettingsPresenter by moxyPresenter { SettingsPresenter(SettingsIn.fromIntent(intent)) }

    /**
     * Registered as a property initializer, so it exists before the activity starts, which the
     * Activity Result API requires. A null or unsaved result skips the reload.
     */
    private val howToComeLauncher = registerForActivityResult(HowToComeContract()) {
        if (it?.saved == true) {
            presenter.reload()
        }
    }
    /**
     * The result is discarded, so editing the secret code never triggers a reload here.
     */
    private val editSecretCodeLauncher = registerForActivityResult(EditSecretCodeContract()) {}
    private val editPhoneNumberLauncher = registerForActivityResult(EditPhoneNumberContract()) {
        // A null result, such as after a cancel, leaves the presenter's phone number unchanged.
        if (it != null) {
            presenter.onNewPhoneNumber(it.newPhoneNumber)
        }
    }
    /**
     * Reloads on any return, whatever the result, including null.
     */
    private val authPersonsLauncher = registerForActivityResult(AuthPersonsContract()) { presenter.reload() }

    override fun init(viewModel: SettingsViewModel) {
        binding.viewModel = viewModel;
        // Applies the new view model to the views at once instead of on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Both the button and cancelling the card route through the back dispatcher, so leaving the
     * error also leaves the screen.
     */
    override fun showCriticalError() {
        val builder = MTSModalCard.Builder()
        builder.drawable(drawable(R.drawable.sos_sdk_image_has_no_connection))
        builder.title(string(R.string.sos_sdk_unexpected_error))
        builder.message(string(R.string.sos_sdk_not_found))
        builder.buttonStatesModel(ButtonStatesModel(ButtonTypeState.SECONDARY))
        builder.primaryButtonText(string(R.string.sos_sdk_understood))
        builder.primaryButtonClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        builder.cancelAction {
            onBackPressedDispatcher.onBackPressed()
        }
        (builder.build() as SimpleMTSModalCard).show(supportFragmentManager, TAG_ERROR)
    }

    override fun showHowToCome(input: HowToComeFrameIn) {
        // The tap event is sent before the launch, so it is recorded even if the next screen
        // returns nothing.
        SosSdkAnalytics.callback?.onReceiveEvent(screenEvent.asEvent("nastroiki_sos-tap-kak_dobratsya", EventCategory.NastroikiSos, EventAction.ElementTap, "kak_dobratsya", InteractionType.Interactions))
        howToComeLauncher.launch(input)
    }

    override fun showSecretEdit(input: EditSecretCodeIn) {
        editSecretCodeLauncher.launch(input)
    }

    override fun showPhoneNumberEdit(input: EditPhoneNumberIn) {
        editPhoneNumberLauncher.launch(input)
    }

    override fun showAuthPersons(input: AuthPersonsIn) {
        authPersonsLauncher.launch(input)
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // Sent on every onCreate, including recreation after a configuration change.
        SosSdkAnalytics.callback?.onReceiveScreenEvent(screenEvent)
        window.setupEdgeToEdgeAsGeneral(binding.root, binding.root, binding.content)
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing skips recreation such as rotation. The event is sent for any finish,
        // including one from the error card's buttons.
        if (isFinishing) {
            SosSdkAnalytics.callback?.onReceiveEvent(screenEvent.asEvent("nastroiki_sos-tap-nazad", EventCategory.NastroikiSos, EventAction.ElementTap, "nazad", InteractionType.Interactions))
        }
    }
}
