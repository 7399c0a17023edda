/*
 * Wraps a token string and reads account data lazily from its decoded payload. Each property looks
 * up one claim and falls back to null, zero or the mobile type when the payload or claim is
 * missing, except msisdn, which throws. The type flags drive formatMSISDN's choice of display
 * format. As a data class, equality and hashing depend on the token alone.
 */
package ru.telvolin.sso.data

import ru.telvolin.sso.utils.getClaim
import ru.telvolin.sso.utils.parsePayload
import android.content.Context
import ru.telvolin.sso.R
import ru.telvolin.sso.utils.applyMask
import ru.telvolin.sso.utils.phoneMasks

/**
 * Аккаунт авторизации.
 * @param token токен, из payload которого читаются данные аккаунта
 */
data class SSOAccount(internal val token: String) {

    /**
     * Parsed on first access and shared by all claim getters; a null result makes each getter use
     * its fallback.
     */
    private val decoded by lazy {
        token.parsePayload()
    }

    /**
     * Дата выдачи.
     */
    internal val iat: Long
        get() = decoded?.getClaim("iat")?.toLongOrNull() ?: 0

    /**
     * Уникальный идентификатор аккаунта.
     */
    val guid: String?
        get() = decoded?.getClaim("globallyUniqueIdentifier")

    /**
     * Оператор (profile:mnp:operator).
     */
    val operator: String?
        get() = decoded?.getClaim("profile:mnp:operator")

    /**
     * Имя для отображения клиенту (profile:description без пробелов по краям).
     */
    val name: String?
        get() = decoded?.getClaim("profile:description")?.trim()

    /**
     * Аватар
     */
    val avatarUrl: String?
        get() = decoded?.getClaim("profile:picture")

    /**
     * @return значение поля "sub", например "7xxxxxxxxxx"
     */
    val msisdn: String
        get() = decoded?.getClaim("sub")
            ?: throw IllegalStateException("failed to get msisdn for $token")

    /**
     * Получение realm
     */
    internal val realm: String?
        get() = decoded?.getClaim("realm")

    /**
     * Тип аккаунта - по умолчанию "mobile".
     */
    internal val type: String
        get() = decoded?.getClaim("type") ?: MOBILE_TYPE

    /**
     * Валидный токен должен содержать такую фразу в поле "tokenName".
     */
    internal val isValid: Boolean
        get() = decoded?.getClaim("tokenName")?.trim() == VALID_TOKEN_NAME

    /**
     * Reads msisdn, so it throws when sub is missing. Each pattern must match the whole value:
     * 79991234567 (7 plus ten digits) matches, 7999123456 does not.
     */
    internal val isCISType: Boolean
        get() = CIS_NUMBERS_REGEX.any { it.matches(msisdn) }

    /**
     * Case-insensitive, so "Virtual" also counts. With no type claim, type is "mobile", so every
     * flag below is false.
     */
    internal val isVirtualType: Boolean
        get() = type.equals(VIRTUAL_TYPE, true)

    internal val isFixedType: Boolean
        get() = type.equals(FIXED_TYPE, true)

    internal val isEmailType: Boolean
        get() = type.equals(EMAIL_TYPE, true)

    internal val isLbsvType: Boolean
        get() = type.equals(LBSV_TYPE, true)

    internal val isMrmskType: Boolean
        get() = type.equals(MRMSK_TYPE, true)

    internal val isMgtsType: Boolean
        get() = type.equals(MGTS_TYPE, true)
    
    companion object {

        const val VIRTUAL_TYPE = "virtual"
        const val FIXED_TYPE = "fix"
        const val EMAIL_TYPE = "email"
        const val LBSV_TYPE = "lbsv"
        const val MOBILE_TYPE = "mobile"
        const val MRMSK_TYPE = "mrmsk"
        const val MGTS_TYPE = "mgts"
        const val CIS_TYPE = "cis"
        const val IOT_TYPE = "iot"
        private const val VALID_TOKEN_NAME = "IdentityToken"
        private val CIS_NUMBERS_REGEX = listOf(
            "7\\d{10}".toRegex(),
            "994\\d{9}".toRegex(),  // Азербайджан
            "374\\d{8}".toRegex(),  // Армения
            "375\\d{9}".toRegex(),  // Беларусь
            "995\\d{9}".toRegex(),  // Грузия
            "996\\d{9}".toRegex(),  // Киргизия
            "992\\d{9}".toRegex(),  // Таджикистан
            "380\\d{9}".toRegex(),  // Украина
            "998\\d{9}".toRegex(),  // Узбекистан
            "373\\d{8}".toRegex(),  // Молдавия
            "993\\d{8}".toRegex()   // Туркменистан
        )
    }
}

/**
 * The lbsv type goes into a string resource, the email type shows sub unchanged, and all others
 * get a phone mask. Every branch reads msisdn and throws if sub is absent.
 */
fun SSOAccount.formatMSISDN(c: Context): String {

    return when {
        isLbsvType -> c.getString(R.string.sdk_sso_lbsv_mask, msisdn)
        isEmailType -> msisdn
        else -> {
            // The ten-digit mask supplies the +7 itself, so 9991234567 becomes "+7 999 123-45-67".
            if (msisdn.length == 10) {
                msisdn.applyMask("+7 ___ ___-__-__")
            } else {
                // Takes the mask of the shortest known code the number starts with
                val prefix = StringBuilder()
                var mask: String? = null
                // Given the keys "7" and "79", the number 79991234567 stops at "7". If no prefix
                // is a key, the number is shown unmasked.
                for (ch in msisdn) {
                    prefix.append(ch)
                    val found = phoneMasks[prefix.toString()]
                    if (found != null) {
                        mask = found
                        break
                    }
                }
                mask?.let { msisdn.applyMask(it) } ?: msisdn
            }
        }
    }

}
