package ru.telvolin.paysdk.ext

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.math.BigDecimal
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdk.presentation.model.internal.FiscalType
import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscription
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscriptionPromoPeriodType

private const val NBSP = '\u00a0'

/** Where the gateway's images live; the system property `paysdk.images.url` moves it. */
private val imagesBaseUrl: String
    get() = System.getProperty("paysdk.images.url")?.takeIf { it.isNotBlank() } ?: "https://pay.example/images/"

/** The full address of an image the gateway names by path; a full URL stays as it is. */
internal fun Context.buildImageUrl(path: String): String =
    if (path.startsWith("http://") || path.startsWith("https://")) path else imagesBaseUrl + path.trimStart('/')

/** The image URL for this screen's density (the gateway keeps one copy per density folder). */
/** A card-skin image lives in the path's "cardSkin/" folder. */
internal fun Context.buildImageUrl(path: String, imageType: ru.telvolin.paysdkcore.domain.model.PaymentMethodImageType): String =
    buildImageUrl(if (imageType == ru.telvolin.paysdkcore.domain.model.PaymentMethodImageType.CARD_SKIN) "${path}cardSkin/" else path)

internal fun Context.getImageUrlWithResType(url: String?): String {
    val density = when {
        resources.displayMetrics.densityDpi >= DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
        resources.displayMetrics.densityDpi >= DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
        else -> "hdpi"
    }
    return buildImageUrl("${url.orEmpty().trimEnd('/')}/$density.png")
}

internal fun Context.drawable(@DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(this, drawable)

/** Spaces become non-breaking, so a bank or service name is never split over two lines. */
internal fun String.changeSpaceToWhiteNBSP(): String = replace(' ', NBSP)

/** 100.00 becomes 100; 100.50 stays. */
internal fun BigDecimal.cleanFractionalParts(): BigDecimal =
    if (signum() == 0 || scale() <= 0 || stripTrailingZeros().scale() <= 0) setScale(0, java.math.RoundingMode.DOWN) else this

private val cyrToLat = mapOf(
    'а' to "a", 'б' to "b", 'в' to "v", 'г' to "g", 'д' to "d", 'е' to "e", 'ё' to "e", 'ж' to "zh",
    'з' to "z", 'и' to "i", 'й' to "y", 'к' to "k", 'л' to "l", 'м' to "m", 'н' to "n", 'о' to "o",
    'п' to "p", 'р' to "r", 'с' to "s", 'т' to "t", 'у' to "u", 'ф' to "f", 'х' to "h", 'ц' to "ts",
    'ч' to "ch", 'ш' to "sh", 'щ' to "sch", 'ъ' to "", 'ы' to "y", 'ь' to "", 'э' to "e", 'ю' to "yu", 'я' to "ya",
)

/** Latin letters for a Cyrillic text, keeping the case of each letter (metrics take ASCII only). */
internal fun String.cyr2LatCased(): String = buildString {
    this@cyr2LatCased.forEach { c ->
        val lat = cyrToLat[c.lowercaseChar()]
        when {
            lat == null -> append(c)
            c.isUpperCase() -> append(lat.replaceFirstChar { it.uppercaseChar() })
            else -> append(lat)
        }
    }
}

/** Lower-case Latin letters for a Cyrillic text, spaces as underscores, as analytics labels want. */
internal fun String.cyr2Lat(): String = lowercase().cyr2LatCased().replace(' ', '_')

/** The text to show for an error: the gateway's own message, else the general one. */
internal fun MTSPayError.getErrorMessage(): String =
    errorMessage?.takeIf { it.isNotBlank() } ?: "Что-то пошло не так. Попробуйте ещё раз"

/** "Чек придёт на …" line under the pay button. */
internal fun FiscalData.getFiscalMessage(context: Context): String = when (fiscalType) {
    FiscalType.PHONE -> context.getString(R.string.pay_sdk_mts_pay_fiscal_delivery_to, phone.orEmpty())
    FiscalType.EMAIL -> context.getString(R.string.pay_sdk_mts_pay_fiscal_delivery_to, email.orEmpty())
    FiscalType.NONE -> context.getString(R.string.pay_sdk_mts_pay_fiscal_delivery_options)
}

/** A phone number as the gateway takes it: 11 digits starting with 7. */
internal fun String.getMSISDNPhoneNumber(): String {
    val digits = filter { it.isDigit() }
    return when {
        digits.length == 10 -> "7$digits"
        digits.length == 11 && digits.startsWith("8") -> "7" + digits.drop(1)
        else -> digits
    }
}

internal fun String.isValidPhone(): Boolean = getMSISDNPhoneNumber().let { it.length == 11 && it.startsWith("79") }

internal fun Boolean?.getSafeBoolean(): Boolean = this ?: false

internal fun getSubscriptionPeriodPromoPlurals(subscription: PaymentInfoSubscription): Int =
    if ((subscription.subscriptionPromo?.period ?: 0) > 1) R.plurals.plurals_result_with_promo_period_quant_more_then_1
    else R.plurals.plurals_result_with_promo_period_quant

/** The offer of a subscription: trial, a promo for some periods or until a date, a discount, or plain. */
internal fun PaymentInfo.getSubscriptionType(): SubscriptionType {
    val subscription = subscription ?: return SubscriptionType.PLAIN
    val promo = subscription.subscriptionPromo
    return when {
        (subscription.trialPeriod ?: 0) > 0 -> SubscriptionType.TRIAL
        promo?.durationType == PaymentInfoSubscriptionPromoPeriodType.PERIOD -> SubscriptionType.PROMO_PERIOD
        promo?.durationType == PaymentInfoSubscriptionPromoPeriodType.DATE -> SubscriptionType.PROMO_DATE
        amountInfo.initialAmount != null && amountInfo.initialAmount.compareTo(amountInfo.currentAmount) != 0 ->
            SubscriptionType.PLAIN_DISCOUNT
        else -> SubscriptionType.PLAIN
    }
}

@JvmName("getSubscriptionTypeOf")
internal fun getSubscriptionType(paymentInfo: PaymentInfo): SubscriptionType = paymentInfo.getSubscriptionType()

/** The contact picker ships with the SDK, so a phone can always be chosen from the contacts. */
internal fun isContactsAvailable(): Boolean = true

internal fun Context.isScanCardCameraAvailable(): Boolean =
    packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

@JvmName("isScanCardCameraAvailableOf")
internal fun isScanCardCameraAvailable(context: Context): Boolean = context.isScanCardCameraAvailable()

/** Opens a link in whatever app takes it; a link nothing can open is ignored. */
internal fun Fragment.openLinkFromUriString(link: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (e: ActivityNotFoundException) {
        // No browser: nothing to open it with.
    }
}

/** Reports a failed call to the payment metrics. */
internal fun sendMetrics(exception: PaySdkException) {
    MTSPaySdk.instance.getMetricPushUseCase().pushExternalError(exception.payError.errorCode, exception.payError.errorIsFatal)
}

/**
 * The notice of a payment tool as shown under the amount: its text with "#reftext" turned into a
 * link to the reference page (the reference's own words), or the text as it is without one.
 */
internal fun ru.telvolin.paysdkcore.domain.model.PaymentMandatoryInfo.createCommissionDescription(): android.text.Spanned {
    val base = text.orEmpty()
    val reference = reference ?: return android.text.SpannableString(base)
    val linkText = reference.text.orEmpty()
    val full = if (base.contains(ru.telvolin.paysdk.LINK_REPLACE_TEXT)) {
        base.replace(ru.telvolin.paysdk.LINK_REPLACE_TEXT, linkText)
    } else {
        if (base.isEmpty()) linkText else "$base $linkText"
    }
    val start = full.indexOf(linkText)
    return android.text.SpannableString(full).apply {
        if (linkText.isNotEmpty() && start >= 0) {
            setSpan(android.text.style.URLSpan(reference.extUrl.orEmpty()), start, start + linkText.length, 0)
        }
    }
}

/** The promo line of an auto-payment, cut to [ru.telvolin.paysdk.AP_PROMO_TEXT_MAX_LENGTH] with an ellipsis. */
internal fun ru.telvolin.paysdk.presentation.model.internal.AutoPaymentPromo.createPromoDescription(): String {
    val value = text.orEmpty()
    return if (value.length > ru.telvolin.paysdk.AP_PROMO_TEXT_MAX_LENGTH) {
        value.take(ru.telvolin.paysdk.AP_PROMO_TEXT_MAX_LENGTH - ru.telvolin.paysdk.ELLIPSIS_STRING.length) +
            ru.telvolin.paysdk.ELLIPSIS_STRING
    } else {
        value
    }
}

@JvmName("sendMetricsOf")
internal fun PaySdkException.sendMetrics() = sendMetrics(this)
