/*
 * Confirmation screen for removing a phone from an auth person. Its input comes from the fragment
 * arguments through RemoveAuthPersonPhoneIn and builds the presenter. The primary button asks the
 * presenter to remove the phone. The secondary button cancels at once, without the presenter.
 * Every outcome goes out through sendResult as an event keyed by the presenter's reqCode. While
 * work runs, the cancel button is hidden and the primary button shows a loader.
 */
package ru.landedex.sossdk.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.setOnGroupSingleTap
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkFragmentRemoveAuthPersonPhoneBinding
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.presenters.RemoveAuthPersonPhonePresenter
import ru.landedex.sossdk.views.RemoveAuthPersonPhoneView

class RemoveAuthPersonPhoneFragment : BaseFragment<SosSdkFragmentRemoveAuthPersonPhoneBinding>(R.layout.sos_sdk_fragment_remove_auth_person_phone), RemoveAuthPersonPhoneView {

	companion object {
		/**
		 * Create the fragment only through this method, because the presenter reads its input back
		 * from arguments with fromBundle.
		 */
		fun newInstance(input: RemoveAuthPersonPhoneIn) = RemoveAuthPersonPhoneFragment().apply {
			arguments = input.toBundle()
		}
	}

	private val presenter by moxyPresenter {
		RemoveAuthPersonPhonePresenter(RemoveAuthPersonPhoneIn.fromBundle(arguments))
	}

	override val screenEvent: SosSdkAnalyticsEvent.Screen?
		get() = null

	override fun onViewCreated(view: View, inState: Bundle?) {
		super.onViewCreated(view, inState)

		binding.btnPrimary.setOnGroupSingleTap { presenter.remove() }

		// Cancelling builds the result here, taking only authPersonId from the presenter.
		binding.btnSecondary.setOnGroupSingleTap {
			sendResult(RemoveAuthPersonPhoneOut(presenter.authPersonId, RemoveAuthPersonPhoneOut.Result.Cancelled))
		}
	}

	override fun showProgress(mode: ProgressMode) {
		binding.btnSecondary.visibility = View.GONE
		TransitionManager.beginDelayedTransition(binding.content)
		binding.btnPrimary.enableLoader()
	}

	/**
	 * Undoes showProgress step by step, so the two calls must stay paired.
	 */
	override fun dismissProgress() {
		binding.btnSecondary.visibility = View.VISIBLE
		TransitionManager.beginDelayedTransition(binding.content)
		binding.btnPrimary.disableLoader()
	}

	override fun sendResult(out: RemoveAuthPersonPhoneOut) {
		// The receiver reads this back with RemoveAuthPersonPhoneOut.fromEvent, which uses the
		// same "KEY_MODEL" key as toMap.
		sendEvent(lifecycleScope, presenter.reqCode, out.toMap())
	}
}
