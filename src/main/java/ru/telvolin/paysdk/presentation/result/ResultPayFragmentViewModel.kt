/*
 * Defines the contract between the payment result screen and its view model. The fragment observes
 * the LiveData streams for the result, screen config, promo data and the actions to run. It
 * reports its start and user actions back through the methods.
 */
package ru.telvolin.paysdk.presentation.result

import androidx.lifecycle.LiveData

import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.result.model.AutoPaymentResult
import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdk.presentation.result.model.DescriptionVHData
import ru.telvolin.paysdk.presentation.result.model.ResultScreenAction
import ru.telvolin.paysdk.presentation.result.model.ResultScreenConfig
import ru.telvolin.paysdkcore.domain.model.promo.PromoOfferOfferData

internal interface ResultPayFragmentViewModel {

    val resultPay: LiveData<MTSPayResultMessage>
    val resultConfig: LiveData<ResultScreenConfig>
    val openBannerLink: LiveData<String?>
    val promoData: LiveData<PromoOfferOfferData>
    val repeatPayAction: LiveData<Boolean>
    val newPayAction: LiveData<Boolean>
    val newRefillAfterTopUpLewis: LiveData<Boolean>
    val copyError: LiveData<List<DescriptionVHData>>
    val autoPaymentResult: LiveData<AutoPaymentResult>
    val resultButtonAction: LiveData<ResultScreenAction>

    fun onStart()

    /**
     * Each promo callback receives the offer it concerns, so click, show and hide events apply to
     * that specific offer.
     */
    fun onClickPromo(offerData: PromoOfferOfferData)

    fun onHidePromo(offerData: PromoOfferOfferData)

    fun onShowPromo(offerData: PromoOfferOfferData)

    fun onAPParamsResultClicked()

    fun onCloseClicked()

    fun actionButtonClicked(buttonType: ButtonType)
}
