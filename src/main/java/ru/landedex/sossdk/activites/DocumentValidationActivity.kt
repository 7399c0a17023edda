/*
 * Screen that shows the state of a document validation request, driven by
 * DocumentValidationPresenter through init, exit and showError. The presenter is built from the
 * launch extras, the screen view event is sent on each onCreate, and two button analytics events
 * go to the optional SosSdkAnalytics callback. Layout padding follows system bar insets so content
 * stays clear of the status and navigation bars.
 */
package ru.landedex.sossdk.activites

import android.os.Bundle
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.statusBar
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkActivityDocumentValidationBinding
import ru.landedex.sossdk.events.AnalyticsContext
import ru.landedex.sossdk.events.EventAction
import ru.landedex.sossdk.events.EventCategory
import ru.landedex.sossdk.events.InteractionType
import ru.landedex.sossdk.events.SosSdkAnalytics
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.presenters.DocumentValidationPresenter
import ru.landedex.sossdk.viewmodels.DocumentValidationViewModel
import ru.landedex.sossdk.views.DocumentValidationView
import ru.telvolin.design.MTSToast

class DocumentValidationActivity : BaseActivity<SosSdkActivityDocumentValidationBinding>(
    layoutResId = R.layout.sos_sdk_activity_document_validation,
), DocumentValidationView, AnalyticsContext {

    /**
     * Built from intent extras; DocumentValidationIn.from throws if they or the KEY_MODEL entry
     * are absent.
     */
    private val presenter by moxyPresenter { DocumentValidationPresenter(DocumentValidationIn.from(intent.extras)) }

    //<editor-fold desc="analytics">
    override val screenEvent =
        SosSdkAnalyticsEvent.Screen("/sos/podkluchenie/zayavka_na_podkluchenie_v_obrabotke")

    /**
     * Does nothing when no analytics callback is registered.
     */
    override fun sendAnalyticsEventOk() {
        SosSdkAnalytics.callback?.onReceiveEvent(
            screenEvent.asEvent(
                asm = "dobavlenie_sos-tap-ponyatno",
                eventCategory = EventCategory.DobavlenieSos,
                eventAction = EventAction.ButtonTap,
                eventLabel = "ponyatno",
                interactionType = InteractionType.Interactions,
            )
        )
    }

    /**
     * Same shape as the OK event, but copy replaces the screen name with a fixed value.
     */
    override fun sendAnalyticsEventTerminate() {
        SosSdkAnalytics.callback?.onReceiveEvent(
            screenEvent.asEvent(
                asm = "dobavlenie_sos-tap-zavershit_oforlenie",
                eventCategory = EventCategory.DobavlenieSos,
                eventAction = EventAction.ButtonTap,
                eventLabel = "zavershit_oforlenie",
                interactionType = InteractionType.Interactions,
            ).copy(screenName = "zayavka_otklonena")
        )
    }
    //</editor-fold>

    override fun onCreate(inState: Bundle?) {
        // Must run first: the base class creates binding, which the inset listener below uses.
        super.onCreate(inState)
        SosSdkAnalytics.callback?.onReceiveScreenEvent(screenEvent)
        // Top padding takes the status bar inset and bottom padding the navigation bar inset; the
        // insets are returned unchanged for further consumers.
        window.setupEdgeToEdge(binding.root) { insets, _ ->
            binding.root.setPaddingTopCompat(insets.statusBar().top)
            binding.root.setPaddingBottomCompat(insets.navigationBars().bottom)
            insets
        }
    }

    /**
     * A null message shows an empty toast; the anchor places the toast relative to btnAction.
     */
    override fun showError(message: String?) {
        MTSToast.ErrorToastBuilder(binding.content).run {
            message(message.orEmpty())
            duration(5000)
            build()
        }
            .setAnchorView(binding.btnAction)
            .show()
    }

    /**
     * executePendingBindings applies the model now instead of on the next frame.
     */
    override fun init(viewModel: DocumentValidationViewModel) {
        binding.model = viewModel
        binding.executePendingBindings()
    }

    override fun exit() {
        finishAfterTransition()
    }
}
