package ru.dortavo.smarthome.core.utils.lang

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object NumberExt {

  /**
   * Пытается разобрать строку как [BigDecimal], при успехе возвращает отформатированное
   * значение, при ошибке — [Result] с исключением.
   *
   * Детали форматирования см. [formatDecimal] и [NumberFormatterConfig].
   *
   * @param value строковое представление числа.
   * @param config конфигурация форматирования.
   * @return [Result] с отформатированным числом.
   */
  fun roundIfDecimalAndFormat(
    value: String,
    config: NumberFormatterConfig
  ): Result<String> = runSuspendCatching {
    // Unparsable text throws NumberFormatException, which is returned as a failed Result.
    formatDecimal(
      number = BigDecimal(value),
      config = config
    )
  }

  sealed class NumberFormatterConfig(

    /**
     * Количество знаков после разделителя. Результат округляется `HALF_UP`.
     */
    open val signsAfterDelimiter: Int,

    /**
     * Политика частей дроби, которую следует применять при формате.
     */
    open val fractionPolicy: FractionPolicy
  ) {

    enum class FractionPolicy {

      KEEP_EXISTING_FRACTION_DIGITS_WITH_ZERO
    }

    data class LocaleFree(

      /**
       * Символ разделителя.
       */
      val decimalSeparator: Char? = null,

      /**
       * Символ группирования разрядов.
       */
      val groupingSeparator: Char? = null,

      override val signsAfterDelimiter: Int,

      override val fractionPolicy: FractionPolicy = FractionPolicy.KEEP_EXISTING_FRACTION_DIGITS_WITH_ZERO
    ) : NumberFormatterConfig(signsAfterDelimiter, fractionPolicy) {

      companion object {

        const val COMMA_CHAR = ','
        const val NARROW_NO_BREAK_SPACE = '\u202F'
      }
    }

    data class Localized(

      override val signsAfterDelimiter: Int,

      /**
       * Локаль для форматирования. Если `null`, используется локаль по умолчанию.
       */
      val locale: Locale? = null,

      /**
       * Включить группировку разрядов.
       */
      val enableGrouping: Boolean = false,

      override val fractionPolicy: FractionPolicy = FractionPolicy.KEEP_EXISTING_FRACTION_DIGITS_WITH_ZERO
    ) : NumberFormatterConfig(signsAfterDelimiter, fractionPolicy)
  }

  /**
   * Форматирует [number] согласно переданной [config].
   *
   * 1. Число округляется до [NumberFormatterConfig.signsAfterDelimiter] знаков после запятой режимом `HALF_UP`,
   *    если текущее количество не меньше этого значения.
   * 2. Минимальное количество целочисленных знаков принудительно равно 1 (например, `0,5`, а не `,5`).
   * 3. Группировка разрядов управляется [NumberFormatterConfig.Localized.enableGrouping]
   *    или [NumberFormatterConfig.LocaleFree.groupingSeparator].
   * 4. Для [NumberFormatterConfig.FractionPolicy.KEEP_EXISTING_FRACTION_DIGITS_WITH_ZERO] выводятся все знаки
   *    дробной части, оставшиеся после округления, включая завершающие нули.
   *
   * @param number исходный BigDecimal.
   * @param config конфигурация форматирования.
   * @return строка, пригодная для отображения.
   */
  fun formatDecimal(
    number: BigDecimal,
    config: NumberFormatterConfig
  ): String {
    // Rounds only when there are at least as many fraction digits as requested, and shorter
    // fractions are kept as they are: with 2, 2.345 becomes 2.35 and 1.5 stays 1.5. A negative
    // scale such as 1E+3 is also passed through.
    val rounded = if (number.scale() >= config.signsAfterDelimiter) {
      number.setScale(config.signsAfterDelimiter, RoundingMode.HALF_UP)
    } else {
      number
    }

    val fmt = when (config) {
      is NumberFormatterConfig.LocaleFree -> {
        // ROOT keeps any symbols that are not overridden independent of the device locale.
        val symbols = DecimalFormatSymbols(java.util.Locale.ROOT).apply {
          config.decimalSeparator?.let { this.decimalSeparator = it }
          config.groupingSeparator?.let { this.groupingSeparator = it }
        }
        DecimalFormat("", symbols).apply {
          isGroupingUsed = config.groupingSeparator != null
          groupingSize = 3
        }
      }

      is NumberFormatterConfig.Localized -> {
        // A null locale means the JVM default locale at the time of the call.
        val formatter = config.locale?.let { DecimalFormat.getInstance(it) } ?: DecimalFormat.getInstance()
        formatter.apply { isGroupingUsed = config.enableGrouping }
      }
    }.apply {
      roundingMode = RoundingMode.HALF_UP
      minimumIntegerDigits = 1
    }

    return when (config.fractionPolicy) {
      NumberFormatterConfig.FractionPolicy.KEEP_EXISTING_FRACTION_DIGITS_WITH_ZERO -> {
        fmt.apply {
          // Shows exactly the digits left in rounded, trailing zeros included, so 2.50 stays 2.50.
          // A negative scale gives 0 fraction digits. Raising the minimum above the maximum also
          // raises the maximum, so no digits are cut.
          minimumFractionDigits = rounded.scale().coerceAtLeast(0)
        }.format(rounded)
      }
    }
  }

}
