/*
 * Sets which amount, description, divider and service-info views of the pay screen are visible,
 * based on the active PayFragmentConfig case. The view references are looked up once, when the
 * object is built from the root view. setScenarioStateType first restores a fixed baseline through
 * hideScenarioView, then runs one per-case helper on top of it. Each helper changes only the views
 * it touches, so its result depends on that baseline having run first. For this reason the method
 * can be called again on the same instance when the config changes.
 */
package ru.telvolin.paysdk.presentation.pay

import android.view.View
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

internal class PayFragmentViewState(view: View) {

    /**
     * All lookups happen in the constructor, so the view passed in must already be inflated with
     * the layout that holds these ids.
     */
    private val editAmountView = view.findViewById<View>(R.id.paySdkRefillUiAmountView)
    private val textViewAmount = view.findViewById<View>(R.id.paySdkAmountTextView)
    private val textViewAmountDescription = view.findViewById<View>(R.id.paySdkAmountTextViewDescription)
    private val preparedAmounts = view.findViewById<View>(R.id.paySdkRefillUiPreparedAmountRecyclerView)
    private val textViewCreateTokenDescription = view.findViewById<View>(R.id.paySdkCreateTokenDescription)
    private val dividerTopContent = view.findViewById<View>(R.id.paySdkDividerTopContent)
    private val amountContainer = view.findViewById<View>(R.id.paySdkAmountContainer)
    private val titlePayDescription = view.findViewById<View>(R.id.paySdkMtsPayUiTitlePayDescription)
    private val refillServiceInfo = view.findViewById<View>(R.id.paySdkMtsPayRefillServiceInfo)

    fun setScenarioStateType(config: PayFragmentConfig) {
        // Resets the four amount and description views first, so a view from the previous config
        // never stays visible. The divider, amount container, title and service info are shown
        // again here, so a view hidden by the previous config never stays hidden.
        hideScenarioView()
        // Each branch only changes the baseline. For example, Session ends with textViewAmount as
        // the only one of the four scenario views shown, while the divider, amount container,
        // title and service info stay visible.
        when (config) {
            is PayFragmentConfig.Refill -> {
                showRefillView()
            }
            is PayFragmentConfig.Session -> {
                showSessionView()
            }
            is PayFragmentConfig.CreateToken -> {
                // When isVerifyPayment is true, the divider, amount container and title are hidden
                // but refillServiceInfo stays visible. When it is false, the screen is laid out
                // exactly like Session.
                if (config.isVerifyPayment)
                    showCreateTokenDescription()
                else
                    showSessionView()
            }
            is PayFragmentConfig.SubscriptionCreate, is PayFragmentConfig.SubscriptionRecovery -> {
                    showSubscribeView()
            }
            is PayFragmentConfig.SubscriptionToolUpdate -> {
                    // Tool update shows the create-token description text and no amount views.
                    showToolUpdateSubscribeView()
            }
            is PayFragmentConfig.RefillLewis -> {
                // No scenario views are shown for this config
            }
            is PayFragmentConfig.CardRegister -> {
                showCardRegisterView()
            }
            is PayFragmentConfig.MiniWidgetCreateToken -> {
                // Gives the same layout as a CreateToken config whose isVerifyPayment is true.
                showCreateTokenDescription()
            }
        }
    }

    private fun showToolUpdateSubscribeView() {
        extPaySdkViewSetVisible(textViewCreateTokenDescription, true)
    }

    private fun showSubscribeView() {
        extPaySdkViewSetVisible(textViewAmount, true)
        extPaySdkViewSetVisible(textViewAmountDescription, true)
    }

    /**
     * Only hides views. textViewCreateTokenDescription keeps the hidden state set by
     * hideScenarioView.
     */
    private fun showCreateTokenDescription() {
        extPaySdkViewSetVisible(dividerTopContent, false)
        extPaySdkViewSetVisible(amountContainer, false)
        extPaySdkViewSetVisible(titlePayDescription, false)
    }

    private fun showRefillView(){
        extPaySdkViewSetVisible(editAmountView, true)
    }

    private fun showSessionView() {
        extPaySdkViewSetVisible(textViewAmount, true)
    }

    /**
     * The baseline hides the four scenario-specific views and shows the four shared layout views.
     * The helpers above each reverse a subset of these.
     */
    private fun hideScenarioView() {
        extPaySdkViewSetVisible(editAmountView, false)
        extPaySdkViewSetVisible(textViewAmount, false)
        extPaySdkViewSetVisible(textViewCreateTokenDescription, false)
        extPaySdkViewSetVisible(textViewAmountDescription, false)
        extPaySdkViewSetVisible(dividerTopContent, true)
        extPaySdkViewSetVisible(amountContainer, true)
        extPaySdkViewSetVisible(titlePayDescription, true)
        extPaySdkViewSetVisible(refillServiceInfo, true)
    }

    /**
     * Hides the same three views as showCreateTokenDescription plus refillServiceInfo. Together
     * with the baseline, card registration therefore leaves all eight managed views hidden.
     */
    private fun showCardRegisterView() {
        extPaySdkViewSetVisible(dividerTopContent, false)
        extPaySdkViewSetVisible(amountContainer, false)
        extPaySdkViewSetVisible(titlePayDescription, false)
        extPaySdkViewSetVisible(refillServiceInfo, false)
    }
}
