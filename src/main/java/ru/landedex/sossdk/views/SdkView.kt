/*
 * Overrides BaseView's progress methods only to attach the TAG_PROGRESS queue strategy; each body
 * just calls the BaseView implementation.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.mvp.BaseView
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.strategy.StateStrategyType

interface SdkView : BaseView {

    @StateStrategyType(tag = "TAG_PROGRESS", value = AddToEndSingleByTagStateStrategy::class)
    override fun showProgress(mode: ProgressMode) {
        super.showProgress(mode)
    }

    /**
     * Same tag as showProgress, so both calls map to commands that share one tag in the state
     * classes.
     */
    @StateStrategyType(tag = "TAG_PROGRESS", value = AddToEndSingleByTagStateStrategy::class)
    override fun dismissProgress() {
        super.dismissProgress()
    }

}
