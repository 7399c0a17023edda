package ru.telvolin.design

/**
 * Ограничение зоны отображения Tooltip
 *
 * @property NO Отсутствие ограничений
 */
enum class TooltipGravity {
    /**
     * Отсутствие ограничений
     */
    NO,

    /**
     * Отображение в левой части экрана
     */
    LEFT,

    /**
     * Отображение в правой части экрана
     */
    RIGHT,

    /**
     * Отображение в верхней части экрана
     */
    TOP,

    /**
     * Отображение в нижней части экрана
     */
    BOTTOM;

    companion object {
        /**
         * Получить ограничение зоны отображения Tooltip
         *
         * @param value целочисленное значение ограничения зоны отображения Tooltip
         * @return ограничение зоны отображения Tooltip
         */
        fun valueOf(value: Int): TooltipGravity {
            // Integers follow declaration order: 0 NO, 1 LEFT, 2 RIGHT, 3 TOP, 4 BOTTOM. Values
            // outside 0..4 return NO, meaning no restriction, and reordering the entries shifts
            // this mapping.
            return when (value) {
                NO.ordinal -> NO
                LEFT.ordinal -> LEFT
                RIGHT.ordinal -> RIGHT
                TOP.ordinal -> TOP
                BOTTOM.ordinal -> BOTTOM
                else -> NO
            }
        }
    }
}
