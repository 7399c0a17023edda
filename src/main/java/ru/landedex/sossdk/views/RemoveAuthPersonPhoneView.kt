/*
 * Moxy view that receives a RemoveAuthPersonPhoneOut result, with one-shot command delivery by
 * default.
 */
package ru.landedex.sossdk.views

import ru.landedex.sossdk.fragments.RemoveAuthPersonPhoneOut
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface RemoveAuthPersonPhoneView : SdkView {
    fun sendResult(out: RemoveAuthPersonPhoneOut)
}
