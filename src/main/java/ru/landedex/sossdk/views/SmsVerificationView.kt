/*
 * Declares the screen methods a presenter calls during SMS verification, with Moxy strategy
 * annotations that decide how each call is kept in the generated view state. The interface-level
 * OneExecution applies to every method without its own annotation, so showNext, the focus,
 * analytics and error calls are delivered once, while init is kept as its latest value.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.mvp.BaseView
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.viewmodels.SmsVerificationViewModel

@OneExecution
interface SmsVerificationView: BaseView {

    @AddToEndSingle
    fun init(viewModel: SmsVerificationViewModel)

    fun showNext()

    fun setResultFocusOnPhone()

    fun sendAnalyticsEventChangeNumber()

    // Progress commands share one tag, so only the latest of them is kept in the view state
    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun showProgress(mode: ProgressMode) = super.showProgress(mode)

    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun dismissProgress() = super.dismissProgress()

    override fun showError(message: String?) = super.showError(message)

    override fun showError(response: ResponseInfo<*>) = super.showError(response)

}
