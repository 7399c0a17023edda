/*
 * Renders the "SOS" presale screen: a horizontally snapping carousel fed by the view model, action
 * buttons, and a state-driven switch between content, a progress overlay and an error screen. Each
 * click handler first sends an analytics event, then delegates navigation or activation to the
 * view model. `handleState` subscribes a `ContentHandler` to `viewModel.state`, and its three
 * callbacks hide or show the same three views. The progress dialog lives in `childFragmentManager`
 * under a fixed tag, so the content and empty callbacks can find and dismiss it later.
 */
package ru.dortavo.smarthome.features.sos.ui.screens.presale

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.math.abs
import kotlin.math.min
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SimpleItemDecoration
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.ui.models.handleNullable
import ru.dortavo.smarthome.core.ui.screens.ProgressOverlayDialog
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.features.sos.SosComponentHolder
import ru.dortavo.smarthome.features.sos.ui.analytics.SosAnalyticsEvents
import ru.dortavo.smarthome.databinding.FragmentSosPresaleBinding
import ru.dortavo.smarthome.features.sos.R as SosR

/**
 * Предпродажный экран фичи «СОС»: карусель с описанием и кнопка активации услуги.
 */
class SosPresaleFragment :
    BaseFragment<SosPresaleViewModel>(SosPresaleViewModel::class, R.layout.fragment_sos_presale) {

    private val binding: FragmentSosPresaleBinding by viewBinding(CreateMethod.BIND)

    /**
     * Lazy and held by the fragment, so one adapter instance outlives view recreation and is
     * reattached to each new RecyclerView. Its callback receives an adapter position and
     * smooth-scrolls the carousel to it.
     */
    private val adapter by lazy {
        InfiniteCarouselAdapter(viewModel.getCarouselItems()) { position ->
            binding.rvSosPresale.smoothScrollToPosition(position)
        }
    }

    override fun injectDependencies() {
        SosComponentHolder.screenComponent.inject(this)
    }

    /**
     * Задаёт [candidate] нижний отступ по системным вставкам [insetsType], верхний отступ обнуляется.
     */
    override fun offsetViewByInsets(candidate: View, insetsType: Int) {
        // Replaces the default inset handling for `candidate`: bottom padding follows the bottom
        // inset of `insetsType`, and top padding is always forced to 0. For example, a 48px
        // navigation bar gives bottom padding 48 and top 0. Returning `CONSUMED` stops these
        // insets from being dispatched to the view's children.
        ViewCompat.setOnApplyWindowInsetsListener(candidate) { view, insets ->
            val bottom = insets.getInsets(insetsType).bottom

            view.updatePadding(
                bottom = bottom,
                top = INSET_PARENT_TOP
            )
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from `onCreate` rather than `onViewCreated`, so it fires once per fragment
        // creation, not again when only the view is recreated.
        viewModel.trackScreenEvent("/sos/zaschitite_vash_dom")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        setListeners()
        handleState(view)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to unlink it from the RecyclerView
        // being destroyed.
        binding.rvSosPresale.adapter = null
        super.onDestroyView()
    }

    private fun initRecycler() {
        // Makes each fling settle with a single item snapped into place, like a pager.
        PagerSnapHelper().attachToRecyclerView(binding.rvSosPresale)
        binding.rvSosPresale.adapter = adapter
        // Starts at the position the adapter reports rather than at 0.
        binding.rvSosPresale.scrollToPosition(adapter.getInitialPosition())
        binding.rvSosPresale.addItemDecoration(SimpleItemDecoration(8, 0, 0, 0))
        binding.rvSosPresale.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Runs on every scroll step, so item sizes track the finger continuously rather
                // than only after snapping.
                scaleCenterItem(recyclerView)
            }
        })
    }

    private fun setListeners() = with(binding) {
        ibSosPresaleClose.setOnSingleClickListener {
            viewModel.trackEvent(SosAnalyticsEvents.TAP_PRESALE_CLOSE)
            viewModel.navigateBack()
        }

        // Both buttons trigger the same action, and `showContent` keeps exactly one of them
        // visible, depending on `isButtonPriceVisible`.
        btnPriceSosPresaleSubscribe.setOnSingleClickListener { onActivateClick() }

        btnSosPresaleContinue.setOnSingleClickListener { onActivateClick() }

        tvSosPresaleHint.setOnSingleClickListener { navigateToConditions() }

        tvSosPresaleConditionsLink.setOnSingleClickListener { navigateToConditions() }
    }

    private fun handleState(view: View) = with(binding) {
        object : ContentHandler<SosPresaleViewModel.SosPresaleUi> {

            override val lifecycleOwner: LifecycleOwner
                get() = viewLifecycleOwner

            override fun showContent(isInProgress: Boolean, content: SosPresaleViewModel.SosPresaleUi) = with(content) {
                // While `isInProgress` is true the content is ignored, so whatever progress state
                // is on screen stays as it is.
                if (!isInProgress) {
                    errorSosPresale.hide()
                    svSosPresaleContent.show()
                    flSosPresaleBottomContent.show()

                    tvSosPresaleAmount.text = getString(R.string.sos_presale_price, amount)
                    // This price label is looked up by id on the root view rather than through the
                    // binding.
                    view.findViewById<TextView>(SosR.id.mtsButtonPrice).text =
                        getString(R.string.sos_presale_button_price, amount)
                    btnPriceSosPresaleSubscribe.isVisible = isButtonPriceVisible
                    btnPriceSosPresaleSubscribe.setText(buttonText)

                    btnSosPresaleContinue.isVisible = !isButtonPriceVisible
                    btnSosPresaleContinue.setText(buttonText)
                    // A safe call, because no dialog exists if content arrives without a preceding
                    // `showProgress`.
                    findProgressDialog()?.dismiss()
                }
                Unit
            }

            override fun showProgress() = with(binding) {
                errorSosPresale.hide()
                svSosPresaleContent.hide()
                flSosPresaleBottomContent.hide()
                // Each call creates and shows a new dialog under the same tag; only the one
                // returned by `findProgressDialog` gets dismissed later.
                showProgressDialog()
            }

            override fun showEmpty() = with(binding) {
                svSosPresaleContent.hide()
                flSosPresaleBottomContent.hide()
                // The error view receives a model whose primary action reloads via
                // `updateSosPresaleStatus`.
                errorSosPresale.handleNullable(getEmptyModel())
                findProgressDialog()?.dismiss()
                Unit
            }
        }.handle(viewModel.state)
    }

    /**
     * Scales each visible child by its distance from the horizontal center, from 1.0 at the center
     * down to 0.8 at half the width or more. For example, width 1000 gives center 500. A child
     * centered at 250 has distance 250, percent 0.5, and scale 0.9. A child centered at -100 has
     * distance 600, which clamps to percent 1 and scale 0.8.
     */
    private fun scaleCenterItem(rv: RecyclerView) {
        val center = rv.width / 2
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            val childCenter = (child.left + child.right) / 2
            val distance = abs(center - childCenter).toFloat()
            val percent = min(distance / center, 1f)
            val scale = 1f - percent * 0.2f
            child.scaleY = scale
            child.scaleX = scale
        }
    }

    private fun onActivateClick() {
        // Analytics is sent before the view model acts, so the event is recorded even if
        // activation navigates away.
        viewModel.trackEvent(SosAnalyticsEvents.TAP_PRESALE_ACTIVATE)
        viewModel.onActivateClicked()
    }

    private fun navigateToConditions() {
        viewModel.trackEvent(SosAnalyticsEvents.TAP_PRESALE_TERMS)
        viewModel.navigateToConditions()
    }

    private fun showProgressDialog() {
        ProgressOverlayDialog.create().show(childFragmentManager, PROGRESS_DIALOG_TAG)
    }

    private fun findProgressDialog(): ProgressOverlayDialog? {
        // Returns null when no dialog with the tag exists or the fragment found is not a
        // `ProgressOverlayDialog`.
        return childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? ProgressOverlayDialog
    }

    private fun getEmptyModel(): EmptyScreenUi = EmptyScreenUi(
        title = getString(SosR.string.something_went_wrong_title),
        text = getString(SosR.string.something_went_wrong_description),
        image = SosR.drawable.ic_default_error,
        primaryAction = ActionUi(
            title = getString(SosR.string.something_went_wrong_reload),
            onClick = viewModel::updateSosPresaleStatus
        )
    )

    /**
     * `PROGRESS_DIALOG_TAG` links `showProgressDialog` and `findProgressDialog`, and changing it
     * in only one place would leave dialogs undismissed.
     */
    private companion object {
        private const val INSET_PARENT_TOP = 0
        private const val PROGRESS_DIALOG_TAG = "ProgressOverlayDialog"
    }
}
