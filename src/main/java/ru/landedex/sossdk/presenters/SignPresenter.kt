/*
 * Presents a signature screen. On first attach it wires the model callbacks to the view and flows,
 * then hands the model to the view. nextEnabled and nextText are exposed for the enclosing
 * screen's next button.
 */
package ru.landedex.sossdk.presenters

import com.briletec.databinding.observable.value
import com.briletec.ui.utils.string
import kotlinx.coroutines.flow.MutableStateFlow
import ru.landedex.sossdk.R
import ru.landedex.sossdk.fragments.SignIn
import ru.landedex.sossdk.viewmodels.SignViewModel
import ru.landedex.sossdk.views.SignView

class SignPresenter(private val args: SignIn)
    : SdkPresenter<SignView>()
{
    val nextEnabled = MutableStateFlow(false)
    val nextText = MutableStateFlow(string(R.string.sos_sdk_next))

    private val model = SignViewModel()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The flag tells whether a signature is present. It enables the next button and the clear
        // button together.
        model.onSignatureChanged.value = {
            nextEnabled.value = it
            model.hasClear.value = it
        }
        model.onClearClick.value = {
            viewState.clearSignature()
        }
        model.onExpandClick.value = {
            viewState.expand()
        }

        // Called after the callbacks are assigned, so the view receives a fully wired model.
        viewState.init(model)
    }
}
