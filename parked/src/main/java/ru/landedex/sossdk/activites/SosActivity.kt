package ru.landedex.sossdk.activites

import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import android.os.Bundle
import android.view.HapticFeedbackConstants
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.briletec.ui.utils.setupEdgeToEdgeAsGeneral
import com.briletec.utils.Utils
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkActivitySosBinding
import ru.landedex.sossdk.events.AnalyticsContext
import ru.landedex.sossdk.events.EventAction
import ru.landedex.sossdk.events.EventCategory
import ru.landedex.sossdk.events.InteractionType
import ru.landedex.sossdk.events.SosSdkAnalytics
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.presenters.SosPresenter
import ru.landedex.sossdk.utils.observeAndGetCurrent
import ru.landedex.sossdk.viewmodels.SosViewModel
import ru.landedex.sossdk.views.SosView
import ru.telvolin.design.MTSToast

internal class SosActivity : BaseActivity<SosSdkActivitySosBinding>(R.layout.sos_sdk_activity_sos), SosView,
    AnalyticsContext {
    /**
     * Moxy keeps the presenter across recreation, so SosIn is read from the intent only when it is
     * first created.
     */
    private val presenter by moxyPresenter { SosPresenter(SosIn.fromIntent(intent)) }

    /**
     * Registered as a property initializer because launchers must be registered before the
     * activity starts. The settings result is ignored.
     */
    private val settingsLauncher: ActivityResultLauncher<SettingsIn> =
        registerForActivityResult(SettingsContract()) {}

    /**
     * Null while the presenter has no analytics screen, and then every analytics event below is
     * skipped.
     */
    override val screenEvent: SosSdkAnalyticsEvent.Screen?
        get() = presenter.analyticsScreen?.let { SosSdkAnalyticsEvent.Screen(it) }

    // BaseActivity and SosView both implement these; the activity's own ones apply.
    override fun showProgress(mode: ProgressMode) = super<BaseActivity>.showProgress(mode)
    override fun dismissProgress() = super<BaseActivity>.dismissProgress()
    override fun showError(info: ResponseInfo<*>) = super<BaseActivity>.showError(info)

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        window.setupEdgeToEdgeAsGeneral(binding.root, binding.appbar, binding.content)

        binding.toolbar.setOnMenuItemClickListener {
            when (it) {
                R.id.sos_sdk_action_settings -> {
                    presenter.onSettingsClick()
                }
            }
        }
    }

    /**
     * isFinishing excludes destruction for configuration changes. Every finishing destroy is
     * reported with the back-tap label.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            screenEvent?.let { event ->
                SosSdkAnalytics.callback?.onReceiveEvent(
                    event.asEvent(
                        asm = "sos-tap-nazad",
                        eventCategory = EventCategory.Sos,
                        eventAction = EventAction.ElementTap,
                        eventLabel = "nazad",
                        interactionType = InteractionType.Interactions
                    )
                )
            }
        }
    }

    /**
     * executePendingBindings applies the view model to the layout now instead of on the next
     * frame.
     */
    override fun init(viewModel: SosViewModel) {
        binding.viewModel = viewModel
        binding.executePendingBindings()
        viewModel.hasSettings.observeAndGetCurrent(lifecycleScope) {
            binding.toolbar.setMenuId(
                if (it) R.menu.sossdk_settings
                else null
            )
        }
    }

    /**
     * Unchecks the cancel toggle so it can be pressed again.
     */
    override fun resetCancelButton() {
        binding.btnCancel.isChecked = false
    }

    override fun dial(phoneNumber: String) {
        Utils.dial(this, phoneNumber)
    }

    /**
     * The tap event is reported before the settings screen is launched.
     */
    override fun showSettings(input: SettingsIn) {
        screenEvent?.let { event ->
            SosSdkAnalytics.callback?.onReceiveEvent(
                event.asEvent(
                    asm = "nastroiki_sos-tap-nastroiki",
                    eventCategory = EventCategory.NastroikiSos,
                    eventAction = EventAction.ElementTap,
                    eventLabel = "nastroiki",
                    interactionType = InteractionType.Interactions
                )
            )
        }

        settingsLauncher.launch(input)
    }

    override fun showError(message: String?) {
        // A null message shows no toast.
        if (message != null) {
            MTSToast.ErrorToastBuilder(binding.root)
                .message(message)
                .build()
                .show()
        }
    }

    override fun doHapticFeedbackConfirm() {
        val result = ViewCompat.performHapticFeedback(
            binding.root,
            HapticFeedbackConstants.CONFIRM
        )

        // Fall back to the long press feedback when confirm is not performed
        if (!result) binding.root.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    /**
     * Sends nothing when screenEvent is null or no analytics callback is set.
     */
    override fun sendAnalyticsEventCancel() {
        screenEvent?.let { event ->
            SosSdkAnalytics.callback?.onReceiveEvent(
                event.asEvent(
                    asm = "gbr-tap-otmenit",
                    eventCategory = EventCategory.Gbr,
                    eventAction = EventAction.ButtonTap,
                    eventLabel = "otmenit",
                    interactionType = InteractionType.Interactions
                )
            )
        }
    }

    override fun sendAnalyticsEventResend() {
        screenEvent?.let { event ->
            SosSdkAnalytics.callback?.onReceiveEvent(
                event.asEvent(
                    asm = "gbr-tap-vyzvat_esche_raz",
                    eventCategory = EventCategory.Gbr,
                    eventAction = EventAction.ButtonTap,
                    eventLabel = "vyzvat_esche_raz",
                    interactionType = InteractionType.Interactions
                )
            )
        }
    }

    override fun sendAnalyticsEventDone() {
        screenEvent?.let { event ->
            SosSdkAnalytics.callback?.onReceiveEvent(
                event.asEvent(
                    asm = "gbr-tap-otlichno",
                    eventCategory = EventCategory.Gbr,
                    eventAction = EventAction.ButtonTap,
                    eventLabel = "otlichno",
                    interactionType = InteractionType.Interactions
                )
            )
        }
    }
}
