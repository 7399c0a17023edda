package ru.telvolin.design.enums

/**
 * Описание состояния кнопок в баннере.
 *
 *  @param YES_NO вид баннера, в котором присутствуют 2 кнопки.
 *  @param ACTION_ONLY вид баннера, в котором присутствуют текстовая кнопка и иконка-кнопка, отвечающие за действие.
 *  @param ACTION_WITH_CANCEL вид баннера, в котором присутствуют текстовая кнопка, отвечающая за действие и кнопка отмены.
 */
internal enum class BannerButtons {

    YES_NO,
    ACTION_ONLY,
    ACTION_WITH_CANCEL;

    companion object {

        /**
         * Maps by ordinal: 0 is YES_NO, 1 ACTION_ONLY, 2 ACTION_WITH_CANCEL. An unknown value
         * falls back to ACTION_ONLY, not to YES_NO at ordinal 0.
         */
        fun valueOf(value: Int): BannerButtons {

            return when (value) {
                YES_NO.ordinal -> {
                    YES_NO
                }
                ACTION_ONLY.ordinal -> {
                    ACTION_ONLY
                }
                ACTION_WITH_CANCEL.ordinal -> {
                    ACTION_WITH_CANCEL
                }
                else -> {
                    ACTION_ONLY
                }
            }
        }
    }
}
