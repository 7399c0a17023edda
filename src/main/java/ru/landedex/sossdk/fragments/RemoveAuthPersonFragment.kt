/*
 * Shows a screen that confirms the removal of an authorized person. It is built from a
 * RemoveAuthPersonIn read out of the fragment arguments. The primary button asks the presenter to
 * remove. The secondary button sends a Cancelled result for the presenter's authPersonId. Results
 * go out as an event named by the presenter's reqCode. While the presenter shows progress, the
 * secondary button is hidden and the primary button shows a loader. Dismissing progress undoes
 * both.
 */
package ru.landedex.sossdk.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.setOnGroupSingleTap
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkFragmentRemoveAuthPersonBinding
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.presenters.RemoveAuthPersonPresenter
import ru.landedex.sossdk.views.RemoveAuthPersonView

internal class RemoveAuthPersonFragment : BaseFragment<SosSdkFragmentRemoveAuthPersonBinding>(
    R.layout.sos_sdk_fragment_remove_auth_person
),
    RemoveAuthPersonView {

    // region VARs

    override val screenEvent: SosSdkAnalyticsEvent.Screen? = null

    // endregion

    // region PRESENTERs

    private val presenter by moxyPresenter {
        // The arguments must hold a RemoveAuthPersonIn stored by newInstance, or fromBundle throws
        // when the presenter is first created.
        RemoveAuthPersonPresenter(RemoveAuthPersonIn.fromBundle(arguments))
    }

    // endregion

    // region LISTENERs

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)

        binding.btnPrimary.setOnGroupSingleTap {
            presenter.remove()
        }

        binding.btnSecondary.setOnGroupSingleTap {
            // Cancelling bypasses the presenter and sends the result at once.
            sendResult(
                RemoveAuthPersonOut(
                    authPersonId = presenter.authPersonId,
                    result = RemoveAuthPersonOut.Result.Cancelled
                )
            )
        }
    }

    // endregion

    // region Actions

    override fun sendResult(out: RemoveAuthPersonOut) {
        // Receivers can get the model back with RemoveAuthPersonOut.fromEvent, which reads the
        // same key that toMap writes.
        lifecycleScope.sendEvent(presenter.reqCode, out.toMap())
    }

    // endregion

    // region View

    override fun showError(info: ResponseInfo<*>) {
        // The qualified super calls the RemoveAuthPersonView implementation and not the one from
        // BaseFragment. The other overload below does the same.
        super<RemoveAuthPersonView>.showError(info)
    }

    override fun showError(message: String?) {
        super<RemoveAuthPersonView>.showError(message)
    }

    override fun showProgress(mode: ProgressMode) {
        binding.btnSecondary.visibility = View.GONE

        // Changes made inside content after this call, here the loader switch, are animated on the
        // next layout pass.
        TransitionManager.beginDelayedTransition(binding.content)

        binding.btnPrimary.enableLoader()
    }

    override fun dismissProgress() {
        binding.btnSecondary.visibility = View.VISIBLE

        TransitionManager.beginDelayedTransition(binding.content)

        binding.btnPrimary.disableLoader()
    }

    // endregion

    // region Companions

    companion object {

        /**
         * Создаёт фрагмент [RemoveAuthPersonFragment].
         */
        fun newInstance(input: RemoveAuthPersonIn): RemoveAuthPersonFragment =
            RemoveAuthPersonFragment().apply {
                // Use newInstance instead of the bare constructor, because the presenter factory
                // depends on these arguments.
                arguments = input.toBundle()
            }
    }

    // endregion
}
