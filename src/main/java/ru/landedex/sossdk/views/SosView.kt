/*
 * Declares the commands an SOS screen accepts from its presenter and, through annotations, how a
 * stored command is replayed: every method defaults to one execution, init keeps only its latest
 * call, and the progress pair shares a tag.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.activites.SettingsIn
import ru.landedex.sossdk.viewmodels.SosViewModel

@OneExecution
interface SosView : SdkView {

    @AddToEndSingle
    fun init(viewModel: SosViewModel)

    fun sendAnalyticsEventCancel()

    fun sendAnalyticsEventResend()

    fun sendAnalyticsEventDone()

    fun resetCancelButton()

    fun dial(phoneNumber: String)

    fun showSettings(input: SettingsIn)

    fun doHapticFeedbackConfirm()

    /**
     * Redeclared only to attach the tagged strategy; the body defers to the SdkView default.
     */
    @StateStrategyType(tag = "TAG_PROGRESS", value = AddToEndSingleByTagStateStrategy::class)
    override fun showProgress(mode: ProgressMode) = super.showProgress(mode)

    @StateStrategyType(tag = "TAG_PROGRESS", value = AddToEndSingleByTagStateStrategy::class)
    override fun dismissProgress() = super.dismissProgress()

    override fun showError(info: ResponseInfo<*>) = super.showError(info)
    override fun showError(message: String?) = super.showError(message)
}
