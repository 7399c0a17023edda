/*
 * Declares the residence kind screen: a kept init with its model and a one-shot next.
 */
package ru.landedex.sossdk.views

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.viewmodels.ResidenceKindViewModel

@OneExecution
interface ResidenceKindView : SdkView {

    @AddToEndSingle
    fun init(model: ResidenceKindViewModel)

    fun next()
}
