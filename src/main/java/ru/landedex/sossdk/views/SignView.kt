/*
 * Extends SdkView with init, expand and clearSignature; calls are one-execution by default, with
 * init kept for replay.
 */
package ru.landedex.sossdk.views

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.viewmodels.SignViewModel

@OneExecution
interface SignView : SdkView {
    @AddToEndSingle
    fun init(model: SignViewModel)
    fun expand()
    fun clearSignature()
}
