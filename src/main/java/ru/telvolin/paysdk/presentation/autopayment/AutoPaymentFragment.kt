/*
 * Lets the user pick one of the auto-payment kinds that the shared data marks as available, edit
 * its amount and save it. onViewCreated reads the shared AvailableAutoPayments, adds one tab per
 * available type, fills both amount groups from the params and selects the current type. Switching
 * tabs only toggles which group is visible through showType. save looks up the selected tab's
 * params in the shared data again, checks the amount, writes it into that same params object and
 * routes to the pay screen. The types list ties tab positions to type keys, so it must be built in
 * the same order as the tabs.
 */
package ru.telvolin.paysdk.presentation.autopayment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import java.math.BigDecimal
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdkuikit.R as UiR
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.model.internal.AvailableAutoPayments
import ru.telvolin.paysdkuikit.ext.extPaySdkToAmountText
import ru.telvolin.paysdkuikit.ext.extPdkGetFormattedDate
import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitButton
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

/**
 * Настройки автоплатежа: вид (по балансу или по расписанию, из предложенных сервисом) и его сумма.
 * Сохранение включает автоплатёж выбранного вида и возвращает на экран оплаты.
 */
internal class AutoPaymentFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_auto_pay) {

    private lateinit var tabs: TabLayout
    private lateinit var balanceGroup: View
    private lateinit var scheduleGroup: View
    private lateinit var balanceAmount: EditText
    private lateinit var scheduleAmount: EditText
    private lateinit var balanceThreshold: TextView
    private lateinit var scheduleDate: TextView
    private lateinit var amountLimit: TextView
    /**
     * Keys of the available params in map order; index i is tab position i. It stays empty until
     * onViewCreated runs.
     */
    private var types: List<String?> = emptyList()

    /**
     * Read on every access rather than cached; a null value makes both onViewCreated and save
     * return to the pay screen.
     */
    private val autoPayments: AvailableAutoPayments?
        get() = MTSPaySdk.instance.shareDateRepository.getSharedData().availableAutoPayments

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        val titleView: PaySdkUIKitViewTitle = view.findViewById(R.id.paySdkRefillUiTitle)
        tabs = view.findViewById(R.id.paySdkMtsPayAutoTabs)
        balanceGroup = view.findViewById(R.id.paySdkMtsPayAutoBalanceGroup)
        scheduleGroup = view.findViewById(R.id.paySdkMtsPayAutoScheduleGroup)
        balanceAmount = view.findViewById(R.id.paySdkMtsPayAutoBalanceAmount)
        scheduleAmount = view.findViewById(R.id.paySdkMtsPayAutoScheduleAmount)
        balanceThreshold = view.findViewById(R.id.paySdkMtsPayAutoBalanceThreshold)
        scheduleDate = view.findViewById(R.id.paySdkMtsPayAutoScheduleDate)
        amountLimit = view.findViewById(R.id.paySdkMtsPayAutoAmountLimit)
        val buttonSave: PaySdkUiKitButton = view.findViewById(R.id.paySdkMtsPayAutoSave)
        titleView.setTitleType(PaySdkUiKitTitleTextWithBackArrow(UiR.string.pay_sdk_auto_payment_settings_title))
        titleView.setOnBackPressed { onBackPressed() }
        titleView.setOnClosePressed { requireActivity().finish() }

        // With no auto-payment data, the screen goes back and the rest of the setup is skipped, so
        // types stays empty and no tabs are added.
        val available = autoPayments ?: return onBackPressed()
        // Only available kinds get a tab. For example, {balance: available, schedule: not
        // available} gives types = [balance] and one tab.
        types = available.autoPaymentParams.filterValues { it.isAvailable }.keys.toList()
        types.forEach { type ->
            tabs.addTab(tabs.newTab().setText(
                if (type == AutoPaymentParams.TYPE_SCHEDULE) R.string.pay_sdk_auto_payment_schedule_name else R.string.pay_sdk_auto_payment_balance_name
            ))
        }
        // One kind needs no tab row, but its tab still exists and is selected, so save reads
        // position 0.
        tabs.isVisible = types.size > 1
        // Every params entry is filled, available or not, so both groups hold values even if only
        // one is ever shown.
        available.autoPaymentParams.values.forEach { params ->
            when (params) {
                is AutoPaymentParams.Balance -> {
                    // A null amount leaves the field empty.
                    balanceAmount.setText(params.amount?.toPlainString())
                    balanceThreshold.text = params.balanceThreshold.extPaySdkToAmountText()
                    // The limit text comes only from the balance params, and save enforces a limit
                    // only for that kind.
                    amountLimit.text = params.amountMaxLimit.extPaySdkToAmountText()
                }
                is AutoPaymentParams.Schedule -> {
                    scheduleAmount.setText(params.amount?.toPlainString())
                    scheduleDate.text = params.nextPaymentDate.extPdkGetFormattedDate()
                }
            }
        }
        // The listener is added after the tabs, so the automatic selection of the first added tab
        // does not call showType. A position outside types gives null, which hides both groups.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showType(types.getOrNull(tab.position))
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // The stored current type is used only if it has a tab; otherwise the first available type
        // is used, or null when there is none. For example, current = schedule with types =
        // [balance] gives balance.
        val current = available.currentAutoPaymentType.takeIf { it in types } ?: types.firstOrNull()
        // indexOf gives -1 for a missing type, which is coerced to 0. If tab 0 is already
        // selected, select() fires onTabReselected (a no-op), so the next line sets the groups
        // directly.
        tabs.getTabAt(types.indexOf(current).coerceAtLeast(0))?.select()
        showType(current)
        buttonSave.setOnSingleClickListener { save() }
    }

    /**
     * Any other value, including null, hides both groups.
     */
    private fun showType(type: String?) {
        balanceGroup.isVisible = type == AutoPaymentParams.TYPE_BALANCE
        scheduleGroup.isVisible = type == AutoPaymentParams.TYPE_SCHEDULE
    }

    /** An amount above the service's limit (or not positive) is refused on the field. */
    private fun save() {
        // Missing data, no tab, or a type no longer in the map each send the user back without
        // saving anything.
        val available = autoPayments ?: return onBackPressed()
        // selectedTabPosition is -1 when no tab is selected; coercing it to 0 falls back to the
        // first type.
        val type = types.getOrNull(tabs.selectedTabPosition.coerceAtLeast(0)) ?: return onBackPressed()
        val params = available.autoPaymentParams[type] ?: return onBackPressed()
        // The field is chosen by the params class, so it always matches the map entry being saved.
        val field = if (params is AutoPaymentParams.Schedule) scheduleAmount else balanceAmount
        // A comma is accepted as the decimal separator: "150,5" becomes 150.5, while "abc" becomes
        // null and shows the error.
        val amount = field.text.toString().replace(',', '.').toBigDecimalOrNull()
        // Only the balance kind has a maximum; a schedule amount is checked only for being
        // positive. For example, limit 5000 with amount 6000 is refused.
        val limit = (params as? AutoPaymentParams.Balance)?.amountMaxLimit
        if (amount == null || amount <= BigDecimal.ZERO || (limit != null && amount > limit)) {
            field.error = getString(UiR.string.pay_sdk_auto_payment_amount_error)
            return
        }
        // The shared params object is changed in place, so the new amount lives in the shared data
        // rather than in this fragment.
        params.amount = amount
        params.isAmountChanged = true
        // The kind switch and turning auto-payment on happen only after the amount passes the
        // check.
        available.currentAutoPaymentType = type
        available.isAutoPaymentOn = true
        MTSPaySdk.instance.navigationRouter.showPayFragment()
    }

    /**
     * Going back writes nothing, so any edits in the fields are dropped.
     */
    override fun onBackPressed() {
        MTSPaySdk.instance.navigationRouter.showPayFragment()
    }
}
