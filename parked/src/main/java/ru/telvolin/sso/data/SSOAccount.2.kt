package ru.telvolin.sso.data

import android.content.Context
import ru.telvolin.sso.R
import ru.telvolin.sso.utils.applyMask
import ru.telvolin.sso.utils.phoneMasks

/**
 * LBSV is checked before email, so an account flagged as both is shown with the LBSV string.
 */
fun SSOAccount.formatMSISDN(c: Context): String {

    return when {
        isLbsvType -> c.getString(R.string.sdk_sso_lbsv_mask, msisdn)
        isEmailType -> msisdn
        else -> {
            // Ten digits fill exactly the ten underscores of the +7 mask.
            if (msisdn.length == 10) {
                msisdn.applyMask("+7 ___ ___-__-__")
            } else {
                // Takes the mask of the shortest known code the number starts with
                val prefix = StringBuilder()
                var mask: String? = null
                for (ch in msisdn) {
                    prefix.append(ch)
                    val found = phoneMasks[prefix.toString()]
                    if (found != null) {
                        mask = found
                        break
                    }
                }
                // If no prefix matches a known code, the number is shown unformatted.
                mask?.let { msisdn.applyMask(it) } ?: msisdn
            }
        }
    }

}
