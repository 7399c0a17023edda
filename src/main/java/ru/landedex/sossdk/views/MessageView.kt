/*
 * Declares the message screen's commands: a retained init and a one-time exitWithResult that
 * carries a MessageResult back.
 */
package ru.landedex.sossdk.views

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.activites.MessageResult
import ru.landedex.sossdk.viewmodels.MessageViewModel

@OneExecution
interface MessageView : SdkView {

    @AddToEndSingle
    fun init(model: MessageViewModel)

    fun exitWithResult(result: MessageResult)

}
