/*
 * Declares what a presenter can ask of the passport screen and fixes, by annotation, how each call
 * is queued. The interface-level OneExecution rule covers every method without its own annotation,
 * and init keeps only its latest call. showProgress and dismissProgress are re-declared from
 * SdkView only to give them the TAG_PROGRESS tag.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.presenters.DateField
import ru.landedex.sossdk.presenters.ScanSource
import ru.landedex.sossdk.viewmodels.PassportViewModel

@OneExecution
interface PassportView : SdkView {

    @AddToEndSingle
    fun init(model: PassportViewModel)

    fun changeState(toId: Int, duration: Int)

    fun jumpToState(id: Int)

    fun clearFocus()

    fun hideIme()

    fun showDatePicker(field: DateField)

    fun showGallery(analyticsDocKindName: String?, withAnalytics: Boolean)

    fun scanPassport(analyticsDocKindName: String?, withAnalytics: Boolean)

    fun showPassportRecognizeError(msg: String, action: String, retrySource: ScanSource)

    /**
     * The body just calls the SdkView default; the override exists to carry the tagged strategy.
     */
    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun showProgress(mode: ProgressMode) {
        super.showProgress(mode)
    }

    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun dismissProgress() {
        super.dismissProgress()
    }

}
