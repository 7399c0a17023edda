/*
 * Declares the calls a presenter makes on the passport-scan screen and, through annotations, how
 * each is queued: the interface-level OneExecution rule covers every method without its own
 * annotation, init keeps only its latest call, and the progress pair shares the TAG_PROGRESS tag.
 */
package ru.landedex.sossdk.views

import android.net.Uri
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.viewmodels.PassportScanViewModel

@OneExecution
interface PassportScanView : SdkView {

    @AddToEndSingle
    fun init(model: PassportScanViewModel)

    fun take(withFlash: Boolean)

    fun scanFromGallery()

    fun sendAnalyticsEventScan()

    fun sendAnalyticsEventRetake()

    fun exit()

    fun exitWithResult(scan: Uri)

    /**
     * Re-declared only to attach the strategy annotation; the body defers to the SdkView default.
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
