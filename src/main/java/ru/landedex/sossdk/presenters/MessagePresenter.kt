/*
 * Fills the message screen's view model from its launch arguments. The screen exits with
 * ACTION_REQUESTED when the action is clicked, or with CANCELED when it is closed.
 */
package ru.landedex.sossdk.presenters

import com.briletec.databinding.observable.value
import ru.landedex.sossdk.activites.MessageIn
import ru.landedex.sossdk.activites.MessageResult
import ru.landedex.sossdk.viewmodels.MessageViewModel
import ru.landedex.sossdk.views.MessageView

class MessagePresenter(private val args: MessageIn) : SdkPresenter<MessageView>() {

    private val model = MessageViewModel()

    /**
     * Runs once for the first attached view, so the model is filled only a single time.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        model.title.value = args.title
        model.descr.value = args.message
        model.action.value = args.action
        model.onActionClick.value = { viewState.exitWithResult(MessageResult.ACTION_REQUESTED) }
        model.onCloseClick.value = { viewState.exitWithResult(MessageResult.CANCELED) }
        viewState.init(model)
    }
}
