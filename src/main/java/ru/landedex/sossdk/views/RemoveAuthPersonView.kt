/*
 * Moxy view that receives a RemoveAuthPersonOut result, with one-shot command delivery by default.
 */
package ru.landedex.sossdk.views

import ru.landedex.sossdk.fragments.RemoveAuthPersonOut
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface RemoveAuthPersonView : SdkView {
    fun sendResult(out: RemoveAuthPersonOut)
}
