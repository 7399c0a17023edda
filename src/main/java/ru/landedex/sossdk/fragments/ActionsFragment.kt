/*
 * Shows a titled list of actions, plus an optional sample image. It builds everything from an
 * ActionsIn read out of the fragment arguments. Each list cell is a CellViewModel whose click
 * sends an event keyed by the request code, carrying an ActionsOut with that action's id. Tapping
 * the sample opens it in the image viewer.
 */
package ru.landedex.sossdk.fragments

import ru.landedex.sossdk.models.service.ActivateMainData
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.briletec.databinding.observable.value
import com.briletec.ui.utils.cAttrColor
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.string
import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.ImageViewerContract
import ru.landedex.sossdk.activites.ImageViewerIn
import ru.landedex.sossdk.activites.launch
import ru.landedex.sossdk.databinding.SosSdkFragmentActionsBinding
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.utils.Adapter
import ru.landedex.sossdk.utils.Holder
import ru.landedex.sossdk.viewmodels.ActionsViewModel
import ru.landedex.sossdk.viewmodels.CellViewModel
import ru.telvolin.design.enum_.CellLeftContentType

class ActionsFragment : BaseFragment<SosSdkFragmentActionsBinding>(R.layout.sos_sdk_fragment_actions) {

    override val screenEvent: SosSdkAnalyticsEvent.Screen? = null

    /**
     * Built on first use, and fromBundle throws if the arguments hold no ActionsIn, so create the
     * fragment through newInstance.
     */
    private val args by lazy { ActionsIn.fromBundle(arguments) }

    /**
     * Must be registered while the fragment is being constructed, before it is created. The
     * viewer's result is ignored.
     */
    private val imageLauncher: ActivityResultLauncher<ImageViewerIn> =
            registerForActivityResult(ImageViewerContract()) { }

    /**
     * Built lazily on first access in onViewCreated. Its expand handler reads binding, so it only
     * works while the view exists.
     */
    private val viewModel by lazy {
        ActionsViewModel().apply {
            title.value = args.title
            subtitle.value = args.subtitle
            actions.addAll(args.actions.mapIndexed { index, actionIn ->
                CellViewModel().apply {
                    title.value = actionIn.name
                    iconType.value = CellLeftContentType.ICON.ordinal
                    icon.value = actionIn.iconId
                    // Hides the separator on the last cell only. For example, with three actions
                    // the indices are 0..2, so only index 2 has no separator.
                    showSeparator.value = index != args.actions.indices.last
                    // The receiver matches the event by reqCode and reads the chosen id back with
                    // ActionsOut.fromEvent.
                    onClick.value = {
                        sendEvent(lifecycleScope, args.reqCode, ActionsOut(actionIn.id).toMap())
                    }
                }
            })
            onExpandClick.value = {
                val intent = ImageViewerIn(
                    null as ActivateMainData?,
                    string(R.string.sos_sdk_document_sample),
                    binding.ivSample.drawable,
                    null
                )
                imageLauncher.launch(requireActivity(), intent, binding.frameSample)
            }
            sample.value = args.sampleId?.let { drawable(it) }
            // A null sampleId leaves sample null, which turns the sample off.
            hasSample.value = sample.value != null
        }
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)
        binding.rvItems.adapter = Adapter { Holder<CellViewModel>(R.layout.sos_sdk_item_cell) }
        binding.model = viewModel
        binding.executePendingBindings()
        // Posted so the zero elevation is applied on a later main-thread pass, after binding and
        // layout.
        binding.card.post { binding.card.elevation = 0F }
        initFog()
    }

    private fun initFog() {
        val backgroundColor = requireContext().cAttrColor(com.google.android.material.R.attr.backgroundColor)
        // A bottom-to-top fade of the background color. The middle stop keeps only part of the
        // alpha bits, and the last stop clears alpha, so it is fully transparent.
        binding.shadow.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(backgroundColor, (backgroundColor and 0x4affffff), (backgroundColor and 0xffffff))
        )
    }

    companion object {
        fun newInstance(input: ActionsIn) = ActionsFragment().apply { arguments = input.toBundle() }
    }
}
