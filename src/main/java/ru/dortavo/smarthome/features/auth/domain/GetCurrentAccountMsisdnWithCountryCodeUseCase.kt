/*
 * Returns the current account's MSISDN, adding the country code only to 10-character values; null
 * when there is no account or no MSISDN.
 */
package ru.dortavo.smarthome.features.auth.domain

import javax.inject.Inject
import ru.telvolin.sso.account.IdentityTokenRepository

private const val RUSSIAN_COUNTRY_CODE = "7"

private const val RUSSIAN_MSISDN_LENGTH = 10

class GetCurrentAccountMsisdnWithCountryCodeUseCase @Inject constructor(
    private val identityTokenRepository: IdentityTokenRepository,
) {
    operator fun invoke(): String? =
        identityTokenRepository.getCurrentAccount()?.msisdn
            ?.let { rawMsisdn ->
                if (rawMsisdn.length == RUSSIAN_MSISDN_LENGTH) {
                    RUSSIAN_COUNTRY_CODE + rawMsisdn
                } else {
                    rawMsisdn
                }
            }
}
