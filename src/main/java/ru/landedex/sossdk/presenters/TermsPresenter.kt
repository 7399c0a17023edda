/*
 * Drives the terms-of-service screen. It fills a TermsViewModel with checkbox states, a label and
 * click handlers, hands that model to the view, and then fetches the terms HTML for the current
 * request. The Next button's enabled flag follows the main agreement checkbox, while the promo
 * checkbox only feeds the terms property. The view model is shared state: the view reads it after
 * init, and the load coroutine later writes the text and progress into it.
 */
package ru.landedex.sossdk.presenters

import androidx.core.text.HtmlCompat
import com.briletec.databinding.observable.value
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import kotlinx.coroutines.flow.MutableStateFlow
import moxy.presenterScope
import ru.landedex.sossdk.R
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.fragments.TermsIn
import ru.landedex.sossdk.models.TermsModel
import ru.landedex.sossdk.repositories.activator.ActivatorRepository
import ru.landedex.sossdk.utils.observeAndGetCurrent
import ru.landedex.sossdk.viewmodels.TermsViewModel
import ru.landedex.sossdk.views.TermsView
import ru.telvolin.design.IndeterminateCheckBoxState

class TermsPresenter(
    val args: TermsIn,
    private val activatorRepository: ActivatorRepository = RepositoriesDep.activator(args.main.accessToken)
) : SdkPresenter<TermsView>() {

    val nextText = MutableStateFlow(string(R.string.sos_sdk_next))
    val nextEnabled = MutableStateFlow(false)
    private val model = TermsViewModel()
    val terms: TermsModel
        get() {
            // A new model is built on each read, so it reflects the promo checkbox at the moment
            // of access; unchecked and indeterminate both count as false.
            return TermsModel(model.promoAgreeState.value == IndeterminateCheckBoxState.CHECKED)
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        model.agreeState.value = if (args.accepted) IndeterminateCheckBoxState.CHECKED else IndeterminateCheckBoxState.UNCHECKED
        model.agree.value = string(R.string.sos_sdk_accept_terms)
        model.agreeState.observeAndGetCurrent(presenterScope) { nextEnabled.value = it == IndeterminateCheckBoxState.CHECKED }
        // Clicks toggle the checkbox between checked and unchecked
        model.onAgreeClick.value = { model.agreeState.value = if (model.agreeState.value == IndeterminateCheckBoxState.CHECKED) IndeterminateCheckBoxState.UNCHECKED else IndeterminateCheckBoxState.CHECKED }
        model.onPromoAgreeClick.value = { model.promoAgreeState.value = if (model.promoAgreeState.value == IndeterminateCheckBoxState.CHECKED) IndeterminateCheckBoxState.UNCHECKED else IndeterminateCheckBoxState.CHECKED }
        // The model is fully set up before the view receives it, and loading starts only after
        // that.
        viewState.init(model)
        loadTerms()
    }

    fun loadTerms() = launchHere(presenterScope) {
        model.hasProgress.value = true
        val result = activatorRepository.termsOfService(args.main.requestId)
        val data = result.data
        // Text is set only when the call reports success and also returns non-null data; if either
        // is missing, a critical error is shown instead.
        if (result.isSuccess && data != null) {
            model.text.value = HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else viewState.showCriticalError()
        // Progress is cleared on both paths.
        model.hasProgress.value = false
    }
}
