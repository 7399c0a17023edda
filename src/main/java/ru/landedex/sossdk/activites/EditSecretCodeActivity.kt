/*
 * Screen where the user types a new secret code; an input filter chain upper-cases the text, caps
 * its length and keeps only the characters the secret word validator accepts. The presenter is
 * built from the launch intent's EditSecretCodeIn. init binds the view model that the filter
 * callbacks and the success result read. showSuccess, showFailure and showNoConnection each open a
 * modal card under their own fragment tag, and onCreate uses those tags to rebuild any card
 * restored after recreation. Success returns the entered code as an EditSecretCodeOut result; the
 * other two cards just finish.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.briletec.databinding.observable.value
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.hideKeyboard
import com.briletec.ui.utils.ime
import com.briletec.ui.utils.setInsetsChangedCallbackCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setupEdgeToEdgeAsGeneral
import com.briletec.ui.utils.string
import com.briletec.utils.launchUI

import moxy.ktx.moxyPresenter

import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkActivityEditSecretCodeBinding
import ru.landedex.sossdk.dependencies.ValidatorsDep
import ru.landedex.sossdk.presenters.EditSecretCodePresenter
import ru.landedex.sossdk.viewmodels.EditSecretCodeViewModel
import ru.landedex.sossdk.views.EditSecretCodeView
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.InputTextType
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.model.ButtonStatesModel

internal class EditSecretCodeActivity : BaseActivity<SosSdkActivityEditSecretCodeBinding>(R.layout.sos_sdk_activity_edit_secret_code), EditSecretCodeView {

  private val presenter by moxyPresenter {
    EditSecretCodePresenter(EditSecretCodeIn.fromIntent(intent))
  }

  private val secretWordValidator = ValidatorsDep.secretWordValidator()

  override fun onCreate(inState: Bundle?) {
    super.onCreate(inState)
    window.setupEdgeToEdgeAsGeneral(binding.root, binding.root, binding.content)
    // A zero bottom keyboard inset means the keyboard has closed, so focus is taken off the field.
    // The insets are returned unchanged.
    binding.etSecretCode.setInsetsChangedCallbackCompat { _, insets ->
      if (insets.ime().bottom == 0) lifecycleScope.launchUI { binding.etSecretCode.editText.clearFocus() }
      insets
    }

    //--- Ставим тип клавиатуры на ввод паролей
    binding.etSecretCode.editText.inputType = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_FLAG_CAP_CHARACTERS or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
    binding.etSecretCode.textType = InputTextType.PASSWORD
    // Android applies these filters in order, each to the previous one's output, so the custom
    // filter below already sees upper-cased text limited to 255 characters.
    binding.etSecretCode.editText.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(255), object : InputFilter {
      override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        // A non-letter is reported first; otherwise letters rejected by the validator are reported
        if ((source ?: "").any { !it.isLetter() }) {
          // Before init has bound a view model these reports are skipped by the safe calls.
          binding.viewModel?.onCodeNonLetterTaps?.invoke()
        } else if (!secretWordValidator.matcher((source ?: "")).matches()) {
          binding.viewModel?.onCodeNonCyrillicLetterTaps?.invoke()
        }
        // The reports above do not decide what is kept. Each character is tested alone against the
        // validator, so a rejected character is dropped while the accepted characters of the same
        // input remain.
        return (source ?: "").filter { secretWordValidator.matcher(it.toString()).matches() }
      }
    })

    // After recreation a restored dialog is dismissed and rebuilt. The rebuilt dialog's
    // listeners act on this instance.
    if (inState != null) {
      // Each tag is checked on its own, so every restored card that is found gets rebuilt.
      supportFragmentManager.findFragmentByTag(TAG_SUCCESS)?.let { fragment ->
        (fragment as? DialogFragment)?.dismissAllowingStateLoss()
        showSuccess()
      }
      supportFragmentManager.findFragmentByTag(TAG_FAILURE)?.let { fragment ->
        (fragment as? DialogFragment)?.dismissAllowingStateLoss()
        showFailure()
      }
      supportFragmentManager.findFragmentByTag(TAG_NO_CONNECTION)?.let { fragment ->
        (fragment as? DialogFragment)?.dismissAllowingStateLoss()
        showNoConnection()
      }
    }

    // A single tap anywhere on the content closes the keyboard.
    binding.content.setOnGroupSingleTap { hideKeyboard() }
  }

  override fun init(viewModel: EditSecretCodeViewModel) {
    binding.viewModel = viewModel
    // Applies the new view model to the layout at once, not on the next frame.
    binding.executePendingBindings()
  }

  override fun showSuccess() {
    MTSModalCard.Builder().apply {
      // Both the button and cancelling the card return RESULT_OK, so closing the card still counts
      // as confirmed.
      fun finishWithConfirmation() {
        // The code is read from the view model when the card closes. With no view model or value,
        // an empty string is returned.
        setResult(Activity.RESULT_OK, Intent().putExtras(EditSecretCodeOut(binding.viewModel?.code?.value.orEmpty()).toBundle()))
        finishAfterTransition()
      }

      drawable(drawable(R.drawable.sos_sdk_image_success))
      title(string(R.string.sos_sdk_code_changed_successfully))
      buttonStatesModel(ButtonStatesModel(ButtonTypeState.SECONDARY))
      primaryButtonText(string(R.string.sos_sdk_good))
      primaryButtonClickListener { finishWithConfirmation() }
      cancelAction { finishWithConfirmation() }
    }.build().show(supportFragmentManager, TAG_SUCCESS)
  }

  override fun showFailure() {
    MTSModalCard.Builder().apply {
      drawable(drawable(R.drawable.sos_sdk_image_failure))
      title(string(R.string.sos_sdk_code_changing_failed))
      buttonStatesModel(ButtonStatesModel(ButtonTypeState.SECONDARY))
      primaryButtonText(string(R.string.sos_sdk_understood))
      // No result is set, so the caller receives the default cancelled result.
      primaryButtonClickListener { finish() }
      cancelAction { finish() }
    }.build().show(supportFragmentManager, TAG_FAILURE)
  }

  override fun showNoConnection() {
    MTSModalCard.Builder().apply {
      drawable(drawable(R.drawable.sos_sdk_image_has_no_connection))
      title(string(R.string.sos_sdk_unexpected_error))
      message(string(R.string.sos_sdk_not_found))
      buttonStatesModel(ButtonStatesModel(ButtonTypeState.SECONDARY))
      primaryButtonText(string(R.string.sos_sdk_understood))
      primaryButtonClickListener { finish() }
      cancelAction { finish() }
    }.build().show(supportFragmentManager, TAG_NO_CONNECTION)
  }

  companion object {

    private const val TAG_SUCCESS = "TAG_SUCCESS"
    private const val TAG_FAILURE = "TAG_FAILURE"
    /**
     * The stored string differs from the constant's name. showNoConnection and onCreate both use
     * this constant, so the tag written and the tag looked up always match.
     */
    private const val TAG_NO_CONNECTION = "TAG_ERROR"
  }
}
