/*
 * Starts the refill flow with a choice between a service found by phone number and one found by
 * bill account. Both cells are built in code and added to the container in that order. The phone
 * cell goes to the contacts screen when contacts are available, and to phone input otherwise; the
 * bill cell always goes to bill input. Closing and going back share one path that reports the
 * close, returns the user's cancel message and finishes the activity.
 */
package ru.telvolin.paysdk.presentation.service

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import java.io.Serializable
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.ext.isContactsAvailable
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.cell.PaySdkUiKitCell
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleText

/** Выбор, что пополнить: услугу по номеру телефона или по лицевому счёту. */
internal class ServiceRootFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_service_root) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        val titleView: PaySdkUIKitViewTitle = view.findViewById(R.id.paySdkRefillUiTitle)
        val container: ViewGroup = view.findViewById(R.id.paySdkMtsPayEditsContainer)
        // also(container::addView) adds each cell as it is created, so phone is placed above bill.
        val cellPhone = PaySdkUiKitCell(requireContext()).also(container::addView)
        val cellBill = PaySdkUiKitCell(requireContext()).also(container::addView)
        titleView.setTitleType(PaySdkUiKitTitleText(R.string.pay_sdk_refill_pay_change_service))
        // Close goes through onBackPressed, so both exits send the same metric and the same
        // result.
        titleView.setOnClosePressed { onBackPressed() }
        cellPhone.title = getString(R.string.pay_sdk_mts_pay_recycler_phone_title)
        cellPhone.setLeftResourceImage(R.drawable.pay_sdk_mts_pay_service_account_phone)
        cellBill.title = getString(R.string.pay_sdk_mts_pay_recycler_bill_title)
        cellBill.subtitle = getString(R.string.pay_sdk_mts_pay_recycler_bill_subtitle)
        cellBill.setLeftResourceImage(R.drawable.pay_sdk_mts_pay_service_account_bill)
        cellPhone.setOnClickListener {
            // The contacts screen opens only when isContactsAvailable() returns true; otherwise
            // the phone number is typed by hand.
            if (isContactsAvailable()) MTSPaySdk.instance.navigationRouter.showContactsFragment()
            else MTSPaySdk.instance.navigationRouter.showInputPhoneFragment()
        }
        cellBill.setOnClickListener { MTSPaySdk.instance.navigationRouter.showInputBillFragment() }
    }

    /** The first choice of the flow: leaving it ends the SDK with the user's cancel. */
    override fun onBackPressed() {
        MTSPaySdk.instance.getMetricPushUseCase().pushUserCloseServiceSelectionScreen()
        // The message is built from the shared data at the moment of closing.
        val message = ResultMessageUseCaseImpl(MTSPaySdk.instance.shareDateRepository).getResultMessage()
        // Result code 399 and the "paySdkResultMessage" key match those of the SBP status screen's
        // close. The message must be Serializable for the cast to succeed.
        requireActivity().setResult(399, Intent().putExtra("paySdkResultMessage", message as Serializable))
        requireActivity().finish()
    }
}
