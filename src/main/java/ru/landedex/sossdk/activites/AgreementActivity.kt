/*
 * Shows an agreement document as a scrolling list of PDF page items under an app bar with a close
 * button. The Moxy presenter is built from the AgreementIn extra of the launching intent and
 * drives the screen through the AgreementView callbacks. init binds the view model that feeds the
 * list, and showError raises a toast. showCriticalError opens a modal card whose retry button asks
 * the presenter to load the agreement again. When the activity finishes for good it also reports
 * an analytics close event.
 */
package ru.landedex.sossdk.activites

import android.os.Bundle
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.utils.addOnSizeChangedCallback
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.setupEdgeToEdgeAsGeneral
import com.briletec.ui.utils.string
import com.briletec.utils.getDp
import kotlin.math.abs
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.controls.ZoomView
import ru.landedex.sossdk.databinding.SosSdkActivityAgreementBinding
import ru.landedex.sossdk.events.AnalyticsContext
import ru.landedex.sossdk.events.EventAction
import ru.landedex.sossdk.events.EventCategory
import ru.landedex.sossdk.events.InteractionType
import ru.landedex.sossdk.events.SosSdkAnalytics
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.presenters.AgreementPresenter
import ru.landedex.sossdk.utils.Adapter
import ru.landedex.sossdk.utils.Holder
import ru.landedex.sossdk.viewmodels.AgreementViewModel
import ru.landedex.sossdk.viewmodels.PdfPageViewModel
import ru.landedex.sossdk.views.AgreementView
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSToast

internal class AgreementActivity : BaseActivity<SosSdkActivityAgreementBinding>(R.layout.sos_sdk_activity_agreement), AgreementView, AnalyticsContext {

    /**
     * The intent extra must hold an AgreementIn, because fromIntent throws otherwise and the
     * presenter cannot be created without it.
     */
    private val presenter: AgreementPresenter by moxyPresenter { AgreementPresenter(AgreementIn.fromIntent(intent)) }

    override val screenEvent = SosSdkAnalyticsEvent.Screen("/sos/dogovor_okazaniya_uslug")

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        window.setupEdgeToEdgeAsGeneral(binding.root, binding.appbar, binding.content)

        binding.btnClose.setOnGroupSingleTap { onBackPressedDispatcher.onBackPressed() }
        binding.content.adapter = Adapter {
            Holder<PdfPageViewModel>(R.layout.sos_sdk_item_pdf_page)
        }
        // Each time the app bar changes size, the list's top padding is set to the callback's
        // fourth value, truncated to Int.
        binding.appbar.addOnSizeChangedCallback { _, _, _, topPadding -> binding.content.setPaddingTopCompat(topPadding.toInt()) }

        if (inState != null) {
            // An error dialog restored after recreation is replaced by a fresh one
            val errorFragmentAfterDeath = supportFragmentManager.findFragmentByTag(TAG_ERROR)
            if (errorFragmentAfterDeath != null) {
                (errorFragmentAfterDeath as? DialogFragment)?.dismissAllowingStateLoss()
                showCriticalError()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is torn down for a configuration change, so the
        // close event is sent only when the activity really ends, whatever ended it.
        if (isFinishing) {
            SosSdkAnalytics.callback?.onReceiveEvent(screenEvent.asEvent("dogovor-tap-zakryt", EventCategory.Dogovor, EventAction.ElementTap, "zakryt", InteractionType.Interactions))
        }
    }

    override fun showError(message: String?) {
        // The return inside the inlined apply leaves showError itself, so a null message shows no
        // toast at all.
        MTSToast.ErrorToastBuilder(binding.root).apply { message(message ?: return) }.build().show()
    }

    override fun init(viewModel: AgreementViewModel) {
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    override fun showCriticalError() {
        // Declared before the build so the retry listener can refer to the card it belongs to; it
        // is assigned before any tap can reach the listener.
        var dialog: DialogFragment? = null
        dialog = MTSModalCard.Builder()
            .drawable(drawable(R.drawable.sos_sdk_image_has_no_connection))
            .title(string(R.string.sos_sdk_unexpected_error))
            .message(string(R.string.sos_sdk_not_found))
            .primaryButtonText(string(R.string.sos_sdk_retry))
            .primaryButtonClickListener {
                presenter.loadAgreement()
                dialog?.dismissAllowingStateLoss()
            }
            .cancelButtonText(string(R.string.sos_sdk_close))
            .cancelButtonClickListener { onBackPressedDispatcher.onBackPressed() }
            .build()
        // The TAG_ERROR tag is what lets onCreate find this card again after recreation.
        dialog.show(supportFragmentManager, TAG_ERROR)
    }

    /**
     * Clears zoom on the attached pages once the list has moved more than 10 dp vertically since
     * the last drag began; every child must be a ZoomView for the cast to succeed.
     */
    private fun registerZoomCleaner() = binding.content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        private var accumulatedDy = 0f
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Resetting at each new drag makes the distance count from the current touch rather
            // than pile up across earlier gestures.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) accumulatedDy = 0f
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            accumulatedDy += dy
            // Example: if getDp(10f) gives 10, scrolls of 6 and 5 px sum to 11 and trigger
            // cleaning; abs lets upward scrolls count too, though opposite moves cancel out.
            if (abs(accumulatedDy) > getDp(10f)) {
                binding.content.children.forEach { (it as ZoomView).cleanZoom() }
            }
        }
    })

    companion object {
        private const val TAG_ERROR = "ru.landedex.sossdk.activites.AgreementActivity.TAG_ERROR"
    }
}
