/*
 * Lets the user choose where the receipt is sent. The stored fiscal data is read through the use
 * case to preset the radio group and the e-mail field. The e-mail field follows the radio
 * selection. On save, the choice is checked and a copy of the current data is written back before
 * the pay screen is shown.
 */
package ru.telvolin.paysdk.presentation.check

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.core.view.isVisible
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdkuikit.R as UiR
import ru.telvolin.paysdk.domain.usecase.FiscalDeliveryUseCase
import ru.telvolin.paysdk.domain.usecase.FiscalDeliveryUseCaseImpl
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdk.presentation.model.internal.FiscalType
import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitButton
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

/**
 * Экран выбора, куда прислать чек: никуда, на телефон плательщика или на e-mail (адрес проверяется).
 * Выбор сохраняется и экран оплаты показывается снова.
 */
internal class CheckFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_check) {

    /**
     * Created on first use in onViewCreated, not when the fragment is constructed.
     */
    private val fiscalDeliveryUseCase: FiscalDeliveryUseCase by lazy { FiscalDeliveryUseCaseImpl(MTSPaySdk.instance.shareDateRepository) }
    private lateinit var radioGroup: RadioGroup
    private lateinit var editTextEmail: EditText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        val titleView: PaySdkUIKitViewTitle = view.findViewById(R.id.paySdkRefillUiTitle)
        radioGroup = view.findViewById(R.id.paySdkRefillCheckRadioGroup)
        editTextEmail = view.findViewById(R.id.paySdkRefillEditTextCheckEmail)
        val buttonSave: PaySdkUiKitButton = view.findViewById(R.id.paySdkMtsPayButtonBottom)
        titleView.setTitleType(PaySdkUiKitTitleTextWithBackArrow(R.string.pay_sdk_refill_check_title))
        titleView.setOnBackPressed { onBackPressed() }
        titleView.setOnClosePressed { requireActivity().finish() }

        // The controls are preset from the stored data; a null e-mail shows an empty field.
        val fiscalData = fiscalDeliveryUseCase.getFiscalData()
        editTextEmail.setText(fiscalData.email.orEmpty())
        radioGroup.check(
            when (fiscalData.fiscalType) {
                FiscalType.NONE -> R.id.paySdkRefillCheckRadioNone
                FiscalType.PHONE -> R.id.paySdkRefillCheckRadioPhone
                FiscalType.EMAIL -> R.id.paySdkRefillCheckRadioEmail
            }
        )
        editTextEmail.isVisible = fiscalData.fiscalType == FiscalType.EMAIL
        // Added after check(), so the preset selection does not trigger it. Each change also
        // clears an error left from a failed save.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            editTextEmail.isVisible = checkedId == R.id.paySdkRefillCheckRadioEmail
            editTextEmail.error = null
        }
        buttonSave.setOnSingleClickListener { save() }
    }

    private fun save() {
        // Any other id, including -1 when nothing is checked, maps to NONE.
        val type = when (radioGroup.checkedRadioButtonId) {
            R.id.paySdkRefillCheckRadioPhone -> FiscalType.PHONE
            R.id.paySdkRefillCheckRadioEmail -> FiscalType.EMAIL
            else -> FiscalType.NONE
        }
        val email = editTextEmail.text.toString().trim()
        // The address is validated only when EMAIL is chosen, using Android's
        // Patterns.EMAIL_ADDRESS.
        if (type == FiscalType.EMAIL && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            editTextEmail.error = getString(UiR.string.pay_sdk_refill_check_email_error)
            return
        }
        // The current data is read again so that fields this screen does not edit are kept.
        // Choosing phone or none keeps the previously saved e-mail, so switching back to e-mail
        // later presets it again.
        val current = fiscalDeliveryUseCase.getFiscalData()
        fiscalDeliveryUseCase.saveCheckData(
            current.copy(fiscalType = type, email = if (type == FiscalType.EMAIL) email else current.email)
        )
        MTSPaySdk.instance.navigationRouter.showPayFragment()
    }

    /**
     * Going back saves nothing.
     */
    override fun onBackPressed() {
        MTSPaySdk.instance.navigationRouter.showPayFragment()
    }
}
