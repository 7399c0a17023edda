package ru.dortavo.smarthome.core.utils.gson

import com.google.gson.ToNumberPolicy

/** Настройки для парсинга и обработки объектов формата JSON при помощи библиотеки GSON */
object GsonConfig {
  /**
   * Стратегия обработки чисел в JSON:
   * - [ToNumberPolicy.DOUBLE] - double всегда;
   * - [ToNumberPolicy.LONG_OR_DOUBLE] - long если число будет приведено к целому виду, иначе double
   * - [ToNumberPolicy.BIG_DECIMAL] - big decimal всегда
   * - [ToNumberPolicy.LAZILY_PARSED_NUMBER] - декодирование числовых объектов отложено до
   *   обращения к ним.
   */
  val DEFAULT_NUMBER_PARSE_STRATEGY = ToNumberPolicy.LONG_OR_DOUBLE
}
