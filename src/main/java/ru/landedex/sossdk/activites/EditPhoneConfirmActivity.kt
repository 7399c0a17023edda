/*
 * Runs a code-confirmation screen driven by a Moxy presenter built from the launching intent. The
 * presenter calls back through the view interface to bind a view model, show errors, and report
 * success or failure. The activity result starts as Cancelled and is replaced by the presenter's
 * outcome or by Terminated. The latest result bundle is saved in instance state so that it
 * survives recreation. Success and failure appear as modal cards with fixed tags, so they can be
 * found and rebuilt after recreation.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.hideKeyboard
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setupEdgeToEdgeWithImeAnim
import com.briletec.ui.utils.showKeyboard
import com.briletec.ui.utils.string
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkActivityEditPhoneConfirmBinding
import ru.landedex.sossdk.presenters.EditPhoneConfirmPresenter
import ru.landedex.sossdk.viewmodels.EditPhoneConfirmViewModel
import ru.landedex.sossdk.views.EditPhoneConfirmView
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSToast
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.model.ButtonStatesModel

internal class EditPhoneConfirmActivity : BaseActivity<SosSdkActivityEditPhoneConfirmBinding>(R.layout.sos_sdk_activity_edit_phone_confirm), EditPhoneConfirmView {

    private val presenter by moxyPresenter {
        EditPhoneConfirmPresenter(EditPhoneConfirmIn.fromIntent(intent))
    }

    private var resultBundle: Bundle? = null

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        // This is the default if the user leaves before any outcome. The restored bundle below
        // overrides it, so an outcome reached before recreation is not lost.
        setResult(EditPhoneConfirmOut.Cancelled)
        inState?.getBundle(KEY_RESULT)?.let {
            resultBundle = it
            setResult(Activity.RESULT_OK, Intent().putExtras(it))
        }

        window.setupEdgeToEdgeWithImeAnim(
            binding.root, binding.appbar, binding.content
        )
        // Runs in lifecycleScope, so the 200 ms wait and the keyboard request are dropped if the
        // activity is destroyed first.
        lifecycleScope.launch {
            delay(200)
            showKeyboard(binding.etCode)
        }

        // Re-show dialogs that were visible before the activity was recreated
        inState?.let {
            // A restored card is dismissed and a new one is built through this instance's
            // builders, so its button listeners call this activity and presenter. The success path
            // does not set a result again; the restored KEY_RESULT bundle already holds it.
            supportFragmentManager.findFragmentByTag(TAG_SUCCESS)?.let {
                (it as? DialogFragment)?.dismissAllowingStateLoss()
                showSuccessAndExit()
            }
            supportFragmentManager.findFragmentByTag(TAG_FAILURE)?.let {
                (it as? DialogFragment)?.dismissAllowingStateLoss()
                showFailure()
            }
        }

        binding.content.setOnGroupSingleTap {
            hideKeyboard()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        resultBundle?.let { outState.putBundle(KEY_RESULT, it) }
    }

    /**
     * A null message shows nothing.
     */
    override fun showError(message: String?) {
        message ?: return

        MTSToast
            .Builder(binding.root)
            .message(message)
            .build()
            .apply {
                show()
            }
    }

    override fun init(viewModel: EditPhoneConfirmViewModel) {
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    /**
     * The result is set before the card appears, so finishing through either of the card's exits
     * returns this outcome.
     */
    override fun showSuccessAndExitWithResult(out: EditPhoneConfirmOut) {
        setResult(out)
        showSuccessAndExit()
    }

    override fun showFailure() {
        // Declared before assignment so the retry listener can dismiss its own card; the lambda
        // reads it only on click, after the assignment has run.
        var card: SimpleMTSModalCard? = null
        // Retry closes the card and asks the presenter to confirm the code again. Both the
        // secondary button and cancelling turn the result into Terminated.
        card = MTSModalCard.Builder()
            .drawable(drawable(R.drawable.sos_sdk_image_failure))
            .title(string(R.string.sos_sdk_phone_changed_failure))
            .primaryButtonText(string(R.string.sos_sdk_retry))
            .secondaryButtonText(string(R.string.sos_sdk_understood))
            .primaryButtonClickListener { card?.dismissAllowingStateLoss(); presenter.confirmCode() }
            .secondaryButtonClickListener { exitAsTerminated() }
            .cancelAction { exitAsTerminated() }
            .build()
        card.show(supportFragmentManager, TAG_FAILURE)
    }

    private fun showSuccessAndExit() {
        MTSModalCard.Builder()
            .drawable(drawable(R.drawable.sos_sdk_image_success))
            .title(string(R.string.sos_sdk_phone_changed_successfully))
            .buttonStatesModel(ButtonStatesModel(ButtonTypeState.SECONDARY))
            .primaryButtonText(string(R.string.sos_sdk_good))
            .cancelAction { finish() }
            .primaryButtonClickListener { finish() }
            .build()
            .show(supportFragmentManager, TAG_SUCCESS)
    }

    /**
     * Replaces whatever result was set earlier, including the Cancelled default, before finishing.
     */
    private fun exitAsTerminated() {
        setResult(EditPhoneConfirmOut.Terminated)
        finish()
    }

    /**
     * This is the single place that sets a typed result. It keeps resultBundle equal to the
     * activity result, so onSaveInstanceState persists whatever was set last.
     */
    private fun setResult(result: EditPhoneConfirmOut) {
        val bundle = result.toBundle()
        resultBundle = bundle
        setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
    }


    /**
     * These tags are used both to show the cards and to look them up after recreation.
     */
    companion object {
        private const val TAG_SUCCESS = "TAG_SUCCESS"
        private const val TAG_FAILURE = "TAG_FAILURE"
        private const val KEY_RESULT = "KEY_RESULT"
    }
}
