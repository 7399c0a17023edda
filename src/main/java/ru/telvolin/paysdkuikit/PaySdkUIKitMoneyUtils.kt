package ru.telvolin.paysdkuikit

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object PaySdkUIKitMoneyUtils {

  /**
   * A non-breaking space, so digit groups and the ₽ sign are not split across lines.
   */
  private const val WHITESPACE = '\u00A0'
  private const val CURRENCY_SYMBOL = '₽'
  private const val DECIMAL_SEPARATOR_SYMBOL = '.'
  private const val GROUP_SEPARATOR_SYMBOL = ','
  private const val DIGIT_SYMBOL = '0'
  private const val OPTIONAL_DIGIT_SYMBOL = '#'
  private const val MAX_MONEY_PRECISION = 2
  private const val DIGITS_GROUP_SIZE = 2

  private val localeSymbols by lazy {
    // Separators are set explicitly, so output reads like "1 234,5" with a non-breaking space
    // whatever the platform's ru-RU data holds.
    DecimalFormatSymbols(Locale.forLanguageTag("ru-RU")).apply {
      decimalSeparator = ','
      groupingSeparator = WHITESPACE
    }
  }

  /**
   * Formats a money amount with grouped digits. Fraction digits (up to MAX_MONEY_PRECISION)
   * are kept when hasRemainder is set or the value has a non-zero fractional part.
   */
  fun getMoneyFormat(value: BigDecimal, hasRemainder: Boolean): String = if (hasRemainder) {
    getDecimalFormat(MAX_MONEY_PRECISION).format(value)
  } else {
    // Fraction digits are optional '#'. So 1000 gives "1 000" and 1000.5 gives "1 000,5".
    getDecimalFormat(fractionSize = if (value.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0) 0 else 2).format(value)
  }

  /**
   * Splits a money amount into the formatted integer part, the fractional digits and the
   * decimal separator and passes them to moneyParts. The fractional digits and the separator
   * are null when there is no non-zero fraction or hasRemainder is not set.
   */
  fun getMoneyFormat(
    value: BigDecimal,
    hasRemainder: Boolean,
    moneyParts: (majorVal: String, minorVal: String?, separator: Char?) -> Unit,
  ) {
    if (hasRemainder) {
      // Despite its name, minorVal holds the grouped integer part. toBigInteger drops the fraction
      // toward zero.
      val rounded = if (value.scale() > MAX_MONEY_PRECISION) value.setScale(MAX_MONEY_PRECISION, RoundingMode.HALF_EVEN) else value
      val minorVal = (if (rounded.signum() < 0) localeSymbols.minusSign.toString() else "") + getDecimalFormat(MAX_MONEY_PRECISION)
        .format(
          BigDecimal(rounded.abs().toBigInteger())
        )
      // Fraction digits as text: 1234.50 gives "0.50", then "50". A whole value gives "0" or "00",
      // which parses to 0, so null is passed.
      val majorVal = rounded.remainder(BigDecimal.ONE).abs().toPlainString().replace("0.", "")
      val majorValSize = majorVal.toInt()

      val isMajorVal = majorValSize > 0

      val result = if (isMajorVal) majorVal else null
      // This separator comes from localeSymbols, like the other formatted amounts.
      val separator = if (isMajorVal) localeSymbols.decimalSeparator else null

      moneyParts(minorVal, result, separator)
    } else {
      val minorVal = getDecimalFormat(if (value.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0) 0 else 2).format(value)

      moneyParts(minorVal, null, null)
    }
  }


  private fun getDecimalFormat(fractionSize: Int): DecimalFormat {
    val patternBuilder = StringBuilder()

    // Builds ",##0" (groups of three), or ",##0.##" when fractionSize is 2. Values round
    // half-even, the DecimalFormat default.
    patternBuilder
      .append(GROUP_SEPARATOR_SYMBOL)
      .append(repeatDigit(DIGITS_GROUP_SIZE))
      .append(DIGIT_SYMBOL)

    if (fractionSize > 0) {
      patternBuilder.append(DECIMAL_SEPARATOR_SYMBOL)
        .append(repeatDigit(fractionSize))

    }

    return DecimalFormat(patternBuilder.toString(), localeSymbols)
  }

  fun getMoneyWithCurrencySymbol(value: BigDecimal, hasRemainder: Boolean): String {
    return "${getMoneyFormat(value, hasRemainder)}$WHITESPACE$CURRENCY_SYMBOL"
  }

  private fun repeatDigit(repeat: Int): String {
    // A zero or negative count yields an empty string.
    if (repeat <= 0) return ""
    val buffer = CharArray(repeat)
    for (i in repeat - 1 downTo 0) {
      buffer[i] = OPTIONAL_DIGIT_SYMBOL
    }
    return String(buffer)
  }
}
