/*
 * Screen for changing the phone number, driven by a Moxy presenter built from the launch intent
 * through the EditPhoneNumberView callbacks. When the presenter asks for code confirmation, the
 * activity launches the confirmation screen and turns its outcome into this screen's result.
 * Success returns the new number with RESULT_OK and closes the screen, cancellation offers a retry
 * card that calls presenter.save again, and termination closes without setting a result. Keyboard
 * visibility is reported to the presenter from window insets. The two modal cards are tracked by
 * fragment tag so they can be rebuilt after recreation.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.hideKeyboard
import com.briletec.ui.utils.ime
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setupEdgeToEdgeWithImeAnim
import com.briletec.ui.utils.string
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkActivityEditPhoneNumberBinding
import ru.landedex.sossdk.presenters.EditPhoneNumberPresenter
import ru.landedex.sossdk.viewmodels.EditPhoneNumberViewModel
import ru.landedex.sossdk.views.EditPhoneNumberView
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSToast
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.model.ButtonStatesModel

internal class EditPhoneNumberActivity :
    BaseActivity<SosSdkActivityEditPhoneNumberBinding>(R.layout.sos_sdk_activity_edit_phone_number),
    EditPhoneNumberView {

    private val presenter by moxyPresenter {
        EditPhoneNumberIn.fromIntent(intent).run(::EditPhoneNumberPresenter)
    }

    /**
     * Registered as a field so it exists before the activity is started, as the Activity Result
     * API requires.
     */
    private val editPhoneConfirmLauncher = registerForActivityResult(
        contract = EditPhoneConfirmContract(),
    ) { result ->
        when (result) {
            is EditPhoneConfirmOut.Success -> setResult(EditPhoneNumberOut(result.newPhoneNumber)).also { finish() }
            is EditPhoneConfirmOut.Cancelled -> showFailureWithRetry()
            is EditPhoneConfirmOut.Terminated -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On each inset change, reports keyboard visibility to the presenter and drops focus from
        // the phone field once the keyboard is gone. The insets are passed on unchanged.
        window.setupEdgeToEdgeWithImeAnim(
            root = binding.root,
            topBar = binding.appbar,
            content = binding.content,
        ) { insets, _ ->
            presenter.onImeStateChanged(insets.ime().bottom > 0)

            if (insets.ime().bottom == 0) binding.etPhone.clearFocus()

            insets
        }

        // Returning true consumes every editor action, not only Done, which is the only one that
        // hides the keyboard.
        binding.etPhone.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) hideIme()
            true
        }

        binding.content.setOnGroupSingleTap {
            hideKeyboard()
        }

        // After recreation, a restored card still holds listeners created by the previous
        // instance, so it is dismissed and shown again with listeners bound to this one. The error
        // card is rebuilt through the no-argument showError.
        if (savedInstanceState != null) {
            supportFragmentManager.findFragmentByTag(TAG_FAILURE)?.apply {
                (this as? DialogFragment)?.dismissAllowingStateLoss()

                showFailureWithRetry()
            }

            supportFragmentManager.findFragmentByTag(TAG_ERROR)?.apply {
                (this as? DialogFragment)?.dismissAllowingStateLoss()

                showError()
            }
        }
    }

    override fun showError(message: String?) {
        // A null message shows nothing.
        message ?: return

        MTSToast.Builder(binding.root)
            .message(message)
            .build()
            .show()
    }

    override fun init(viewModel: EditPhoneNumberViewModel) {
        binding.viewModel = viewModel

        binding.executePendingBindings()
    }

    override fun hideIme() = hideKeyboard().also { binding.etPhone.clearFocus() }

    override fun confirmCode(input: EditPhoneConfirmIn) {
        editPhoneConfirmLauncher.launch(input)
    }

    /**
     * The extras come from EditPhoneNumberOut.toBundle, which EditPhoneNumberContract reads back
     * through EditPhoneNumberOut.fromIntent.
     */
    private fun setResult(out: EditPhoneNumberOut) {
        setResult(RESULT_OK, Intent().putExtras(out.toBundle()))
    }

    override fun showFailureWithRetry() {
        // Declared before assignment so the retry listener can dismiss its own card. The listener
        // runs only after the build, when card is already set.
        var card: DialogFragment? = null

        card = MTSModalCard.Builder()
            .drawable(drawable(R.drawable.sos_sdk_image_failure))
            .title(string(R.string.sos_sdk_phone_changed_failure))
            .primaryButtonText(string(R.string.sos_sdk_retry))
            .secondaryButtonText(string(R.string.sos_sdk_understood))
            .primaryButtonClickListener {
                card?.dismissAllowingStateLoss()

                // Retry dismisses the card and asks the presenter to save again. The second button
                // and cancellation both close the screen.
                presenter.save()
            }
            .secondaryButtonClickListener {
                finish()
            }
            .cancelAction {
                finish()
            }
            .build() as SimpleMTSModalCard

        // TAG_FAILURE is the tag onCreate looks up to rebuild this card.
        card.show(supportFragmentManager, TAG_FAILURE)
    }

    override fun showError() {
        var card: DialogFragment? = null

        card = MTSModalCard.Builder()
            .drawable(drawable(R.drawable.sos_sdk_image_has_no_connection))
            .title(string(R.string.sos_sdk_unexpected_error))
            .message(string(R.string.sos_sdk_not_found))
            .buttonStatesModel(
                ButtonStatesModel(
                    primaryButtonState = ButtonTypeState.SECONDARY,
                ),
            )
            .primaryButtonText(string(R.string.sos_sdk_understood))
            .primaryButtonClickListener {
                card?.dismissAllowingStateLoss()

                finish()
            }
            .cancelAction {
                finish()
            }
            .build() as SimpleMTSModalCard

        // Tagged TAG_ERROR so onCreate can rebuild it after recreation.
        card.show(supportFragmentManager, TAG_ERROR)
    }

    private companion object {

        const val TAG_FAILURE = "TAG_FAILURE"

        const val TAG_ERROR = "TAG_ERROR"

    }

}
