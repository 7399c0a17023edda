/*
 * Assembles the CheckoutParams for an offer from the current account's phone number with country
 * code and the current ID token.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain.usecases

import javax.inject.Inject

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase
import ru.dortavo.smarthome.features.enablementplatform.domain.CheckoutParams

class GetCheckoutParamsUseCase @Inject constructor(
    private val idTokenValidator: IdTokenValidator,
    private val getCurrentAccountMsisdnWithCountryCodeUseCase: GetCurrentAccountMsisdnWithCountryCodeUseCase
) {

    /**
     * The whole construction runs inside onIO. The arguments are positional, so their order must
     * match the CheckoutParams constructor. A token that getIdToken cannot provide is passed as
     * null instead of failing the call.
     */
    suspend operator fun invoke(offerId: String): CheckoutParams = onIO {
        CheckoutParams(
            offerId,
            getCurrentAccountMsisdnWithCountryCodeUseCase(),
            idTokenValidator.getIdToken().getOrNull()
        )
    }
}
