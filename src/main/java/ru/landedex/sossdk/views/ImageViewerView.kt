/*
 * Declares the image viewer screen's commands; exit takes the interface's one-time delivery
 * because it has no annotation of its own.
 */
package ru.landedex.sossdk.views

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.viewmodels.ImageViewerViewModel

@OneExecution
interface ImageViewerView : SdkView {

    @AddToEndSingle
    fun init(model: ImageViewerViewModel)

    fun exit()

}
