package ru.telvolin.design

private const val MTS_SLIDER_INPUT_MAX_LENGTH = 10 // 10 символов максимум при вводе

private const val MTS_SLIDER_MAX_POINTS_COUNT = 10 // 10 точек в слайдере максимум
private const val MTS_SLIDER_MIN_POINTS_COUNT = 2 // минимум 2 точки (от и до)
private const val MTS_SLIDER_NO_POINT_COUNT = 0 // точки отсутствуют

private const val MTS_SLIDER_DEFAULT_VALUE_FROM = 0F // min-значение от
private const val MTS_SLIDER_DEFAULT_VALUE_TO = 100F // max-значение до

private const val MTS_SLIDER_POINT_STICK_DELAY = 25L  // задержка между точками при их пролистывании

/**
 * Функция маппит число точек сетки в число от 0 до 1 включительно в кол-ве точек
 * @receiver число (положительное целое) точек на слайдере
 */
internal fun Int.mapToRatio(): MutableList<Float> {
    // Fewer than 2 points would leave max at 0 and make every ratio 0/0; more than 10 is outside
    // the slider's point limit.
    if (this !in MTS_SLIDER_MIN_POINTS_COUNT..MTS_SLIDER_MAX_POINTS_COUNT)
        throw VerifyError(
            "Число указанных точек $this. " +
                "Должно быть в диапазоне [$MTS_SLIDER_MIN_POINTS_COUNT;$MTS_SLIDER_MAX_POINTS_COUNT]."
        )
    return mutableListOf<Float>().apply {
        // For 5 points, max is 4, giving 0, 0.25, 0.5, 0.75 and 1, so both ends are always
        // included exactly.
        val max = this@mapToRatio - 1
        for (i in 0..max) {
            add(i.toFloat() / max.toFloat())
        }
    }
}
