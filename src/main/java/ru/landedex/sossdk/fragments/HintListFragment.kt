/*
 * Shows a title and a numbered list of hints passed in as HintListIn. newInstance stores the input
 * in the fragment arguments. onViewCreated then reads it, builds a HintListViewModel with one
 * HintViewModel per hint string, and binds it to the layout.
 */
package ru.landedex.sossdk.fragments

import android.os.Bundle
import android.view.View
import com.briletec.databinding.observable.value
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkFragmentHintListBinding
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.utils.Adapter
import ru.landedex.sossdk.utils.Holder
import ru.landedex.sossdk.viewmodels.HintListViewModel
import ru.landedex.sossdk.viewmodels.HintViewModel

internal class HintListFragment : BaseFragment<SosSdkFragmentHintListBinding>(R.layout.sos_sdk_fragment_hint_list) {

  companion object {

    fun newInstance(input: HintListIn): HintListFragment {
      val fragment = HintListFragment()
      fragment.arguments = input.toBundle()
      return fragment
    }
  }

  /**
   * No screen analytics event is reported for this fragment.
   */
  override val screenEvent: SosSdkAnalyticsEvent.Screen? = null

  /**
   * Lazy, so the arguments are first read in onViewCreated; a missing or mismatched bundle fails
   * there with NullPointerException.
   */
  private val args by lazy { HintListIn.fromBundle(arguments) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.rvItems.adapter = Adapter {
      Holder<HintViewModel>(R.layout.sos_sdk_item_hint)
    }
    binding.model = HintListViewModel().apply {
      title.value = args.title
      // Hints are numbered starting from 1
      hints.addAll(args.hints.mapIndexed { index, s ->
        HintViewModel().apply {
          number.value = (index + 1).toString()
          text.value = s
        }
      })
    }
    // Applies the new model to the views at once rather than on the next frame.
    binding.executePendingBindings()
  }
}
