/*
 * Backs the payment-tool selection screen: the fragment observes the SingleLiveEvent fields, and
 * user actions come in through the override methods. onStart publishes the scenario type and the
 * available tools. Selecting a tool, pressing back or closing first records analytics or metrics.
 * Where the flow goes next depends on PaymentScenarioUseCase: mini-widget scenarios signal
 * miniwidgetPaymentToolChanged or open the widget init screen, and other scenarios return to the
 * pay fragment or finish through onClose.
 */
package ru.telvolin.paysdk.presentation.paymenttools

import android.content.pm.ApplicationInfo

import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.contracts.MTSPayActionMessage
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.contracts.MTSPayWidgetType
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

internal class PaymentToolsFragmentViewModelImpl(
    private val paymentToolsUseCase: PaymentToolsUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val resultMessageUseCase: ResultMessageUseCase
) : PaySdkBaseViewModel(),
    PaymentToolsFragmentViewModel {

    override val inProgress = SingleLiveEvent<Boolean>()
    override val inProgressInvoiceCreate = SingleLiveEvent<Boolean>()
    override val knownBanks = SingleLiveEvent<List<String>>()
    override val repeatCallAction = SingleLiveEvent<String>()
    override val bankStartAction = SingleLiveEvent<BankStartAction>()
    override val toastError = SingleLiveEvent<MTSPayError>()

    // LiveEvents
    override val paymentTools = SingleLiveEvent<SimplePaymentMethods?>()
    override val scenarioType = SingleLiveEvent<PaymentScenarioType>()
    override val installedBanks = SingleLiveEvent<List<ApplicationInfo>>()

    override val miniwidgetPaymentToolChanged = SingleLiveEvent<Boolean>()
    override val onClose = SingleLiveEvent<MTSPayResultMessage?>()

    override fun onBackPressed() {

        // Clears any result message left in onClose before navigating, so observers get null
        // rather than an earlier result.
        onClose.value = null

        // In the mini-widget scenario, back acts like close; every other scenario returns to the
        // pay fragment.
        when (paymentScenarioUseCase.getScenarioType()) {

            PaymentScenarioType.MINI_WIDGET   -> onClosePressed()

            else -> {

                MTSPaySdk.instance.navigationRouter.showPayFragment()
            }

        }
    }

    override fun onButtonBackPressed() {
        // The toolbar back button records its own analytics and metric events, then takes the same
        // route as the system back press.
        analyticsUseCase.onPaymentToolBackTap()
        metricPushEvent.pushPaymentToolsOnTapBackButton()
        onBackPressed()
    }

    override fun onClosePressed() {
        metricPushEvent.pushUserClosePaymentToolsScreen()

        // The close metric is pushed in every scenario, but only the mini-widget scenario takes
        // further action.
        when (paymentScenarioUseCase.getScenarioType()) {

            PaymentScenarioType.MINI_WIDGET -> {
                miniwidgetPaymentToolChanged.value = true
            }

            else -> Unit
        }
    }

    override fun onStart() {
        scenarioType.value = paymentScenarioUseCase.getScenarioType()
        // Observers receive null when the use case reports no available tools.
        paymentTools.value = paymentToolsUseCase.getAvailablePaymentTools()?.paymentMethods
        onClose.value = null
    }

    override fun setCurrentPaymentTool(position: Int) {

        // The index must be stored first, because the metric below reads currentPaymentTool and
        // should report the tool just chosen.
        paymentToolsUseCase.updateCurrentPaymentToolByIndex(position)
        analyticsUseCase.onPaymentToolTap()
        metricPushEvent.pushPaymentToolsSelectTool(paymentToolsUseCase.getAvailablePaymentTools()?.currentPaymentTool)

        when (paymentScenarioUseCase.getScenarioType()) {

            PaymentScenarioType.MINI_WIDGET -> {

                // MINI_WIDGET closes through onClosePressed, which also pushes the close metric;
                // BUTTON opens the widget init screen; any other widget type does nothing.
                when (paymentScenarioUseCase.getMiniWidgetType()) {

                    MTSPayWidgetType.MINI_WIDGET -> onClosePressed()

                    MTSPayWidgetType.BUTTON -> MTSPaySdk.instance.navigationRouter.showWidgetInitFragment()

                    else -> Unit
                }
            }

            else                            -> {

                // When a promised-payment tool is handled externally, the screen finishes with a
                // result message built from action code 6 instead of returning to the pay
                // fragment.
                if (paymentToolsUseCase.getCurrentPaymentTool()?.isPromisedPayment() == true && paymentToolsUseCase.isPromisedPaymentExternal()) {
                    onClose.value = resultMessageUseCase.getResultMessage(MTSPayActionMessage(6))
                } else {
                    MTSPaySdk.instance.navigationRouter.showPayFragment()
                }
            }
        }
    }

    /**
     * Only tools whose complexType is PROMISED_PAYMENT count as promised payments.
     */
    private fun PaymentMethodTool.isPromisedPayment() =
        this.complexType == PaymentToolComplexType.PROMISED_PAYMENT

}
