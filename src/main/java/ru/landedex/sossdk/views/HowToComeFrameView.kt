/*
 * Declares what the frame screen can be told to do: take a view model, show a fragment for a token
 * and object id, or exit either cancelled or saved. Only init is kept for replay; every other call
 * is one-shot.
 */
package ru.landedex.sossdk.views

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.models.address.HowToComeModel
import ru.landedex.sossdk.viewmodels.HowToComeFrameViewModel

@OneExecution
interface HowToComeFrameView : SdkView {

    @AddToEndSingle
    fun init(viewModel: HowToComeFrameViewModel)

    fun showFragment(accessToken: String, objId: String, data: HowToComeModel?)

    fun exitWithResultCancelled()

    fun exitWithResultSaved()

}
