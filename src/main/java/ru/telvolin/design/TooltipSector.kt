package ru.telvolin.design

import android.view.Gravity
import androidx.annotation.DrawableRes
import ru.telvolin.design.tooltip.R

/**
 * Секторы на экране для рассчета нужного положения тултипа
 *
 * @property xStart Отступ начала координат сектора по x
 * @property yStart Отступ начала координат сектора по y
 * @property xEnd Отступ конца координат сектора по x
 * @property yEnd Отступ конца координат сектора по y
 */
internal enum class TooltipSector(val xStart: Float, val yStart: Float, val xEnd: Float, val yEnd: Float) {
    /**
     * Левый верхний сектор на экране
     */
    TOP_LEFT(0f, 0f, 0.33f, 0.33f),

    /**
     * Центральный верхний сектор на экране
     */
    TOP_CENTER(0.33f, 0f, 0.66f, 0.33f),

    /**
     * Правый верхний сектор на экране
     */
    TOP_RIGHT(0.66f, 0f, 1f, 0.33f),

    /**
     * Левый средний верхний сектор на экране
     */
    MIDDLE_TOP_LEFT(0f, 0.33f, 0.33f, 0.44f),

    /**
     * Центральный средний верхний сектор на экране
     */
    MIDDLE_TOP_CENTER(0.33f, 0.33f, 0.66f, 0.44f),

    /**
     * Правый средний верхний сектор на экране
     */
    MIDDLE_TOP_RIGHT(0.66f, 0.33f, 1f, 0.44f),

    /**
     * Левый средний центральный сектор на экране
     */
    MIDDLE_MIDDLE_LEFT(0f, 0.44f, 0.33f, 0.55f),

    /**
     * Центральный средний центральный сектор на экране
     */
    MIDDLE_MIDDLE_CENTER(0.33f, 0.44f, 0.66f, 0.55f),

    /**
     * Правый средний центральный сектор на экране
     */
    MIDDLE_MIDDLE_RIGHT(0.66f, 0.44f, 1f, 0.55f),

    /**
     * Левый средний нижний сектор на экране
     */
    MIDDLE_BOTTOM_LEFT(0f, 0.55f, 0.33f, 0.66f),

    /**
     * Центральный средний нижний сектор на экране
     */
    MIDDLE_BOTTOM_CENTER(0.33f, 0.55f, 0.66f, 0.66f),

    /**
     * Правый средний нижний сектор на экране
     */
    MIDDLE_BOTTOM_RIGHT(0.66f, 0.55f, 1f, 0.66f),

    /**
     * Левый нижний сектор на экране
     */
    BOTTOM_LEFT(0f, 0.66f, 0.33f, 1f),

    /**
     * Центральный нижний сектор на экране
     */
    BOTTOM_CENTER(0.33f, 0.66f, 0.66f, 1f),

    /**
     * Правый нижний сектор на экране
     */
    BOTTOM_RIGHT(0.66f, 0.66f, 1f, 1f);

    /**
     * The sectors form a grid of three columns and five rows. Columns span 0..0.33, 0.33..0.66 and
     * 0.66..1. Rows span 0..0.33, 0.33..0.44, 0.44..0.55, 0.55..0.66 and 0.66..1.
     */
    companion object {
        /**
         * Получение сектора по координатам
         *
         * @param xNorm Нормализованные координаты по x
         * @param yNorm Нормализованные координаты по y
         * @return Сектор
         */
        fun valueOf(xNorm: Float, yNorm: Float): TooltipSector {
            // Entries are checked in declaration order with inclusive bounds, so a point on a
            // shared edge goes to the earlier sector: x = 0.33, y = 0.1 matches TOP_LEFT, not
            // TOP_CENTER. Points outside 0..1, or NaN, match nothing and fall back to
            // MIDDLE_TOP_CENTER.
            return entries.firstOrNull { xNorm >= it.xStart && xNorm <= it.xEnd && yNorm >= it.yStart && yNorm <= it.yEnd }
                ?: MIDDLE_TOP_CENTER
        }
    }
}

/**
 * Each arrow here must stay paired with the gravity from getGravity: up arrow with BOTTOM, down
 * with TOP, left with RIGHT, right with LEFT. The when has no else branch, so a new sector will
 * not compile until both mappings cover it.
 */
@DrawableRes
internal fun getArrowRes(sector: TooltipSector): Int {
    return when (sector) {
        TooltipSector.TOP_LEFT -> R.drawable.ic_tooltip_up_arrow
        TooltipSector.TOP_CENTER -> R.drawable.ic_tooltip_up_arrow
        TooltipSector.TOP_RIGHT -> R.drawable.ic_tooltip_up_arrow
        TooltipSector.MIDDLE_TOP_CENTER -> R.drawable.ic_tooltip_down_arrow
        TooltipSector.MIDDLE_TOP_LEFT -> R.drawable.ic_tooltip_left_arrow
        TooltipSector.MIDDLE_TOP_RIGHT -> R.drawable.ic_tooltip_right_arrow
        TooltipSector.MIDDLE_MIDDLE_CENTER -> R.drawable.ic_tooltip_down_arrow
        TooltipSector.MIDDLE_MIDDLE_LEFT -> R.drawable.ic_tooltip_left_arrow
        TooltipSector.MIDDLE_MIDDLE_RIGHT -> R.drawable.ic_tooltip_right_arrow
        TooltipSector.MIDDLE_BOTTOM_CENTER -> R.drawable.ic_tooltip_down_arrow
        TooltipSector.MIDDLE_BOTTOM_LEFT -> R.drawable.ic_tooltip_left_arrow
        TooltipSector.MIDDLE_BOTTOM_RIGHT -> R.drawable.ic_tooltip_right_arrow
        TooltipSector.BOTTOM_LEFT -> R.drawable.ic_tooltip_down_arrow
        TooltipSector.BOTTOM_CENTER -> R.drawable.ic_tooltip_down_arrow
        TooltipSector.BOTTOM_RIGHT -> R.drawable.ic_tooltip_down_arrow
    }
}

/**
 * Returns the side opposite the arrow from getArrowRes. The middle-center sectors and the whole
 * bottom row share TOP with the down arrow.
 */
internal fun getGravity(sector: TooltipSector): Int {
    return when (sector) {
        TooltipSector.TOP_LEFT -> Gravity.BOTTOM
        TooltipSector.TOP_CENTER -> Gravity.BOTTOM
        TooltipSector.TOP_RIGHT -> Gravity.BOTTOM
        TooltipSector.MIDDLE_TOP_CENTER -> Gravity.TOP
        TooltipSector.MIDDLE_TOP_LEFT -> Gravity.RIGHT
        TooltipSector.MIDDLE_TOP_RIGHT -> Gravity.LEFT
        TooltipSector.MIDDLE_MIDDLE_CENTER -> Gravity.TOP
        TooltipSector.MIDDLE_MIDDLE_LEFT -> Gravity.RIGHT
        TooltipSector.MIDDLE_MIDDLE_RIGHT -> Gravity.LEFT
        TooltipSector.MIDDLE_BOTTOM_CENTER -> Gravity.TOP
        TooltipSector.MIDDLE_BOTTOM_LEFT -> Gravity.RIGHT
        TooltipSector.MIDDLE_BOTTOM_RIGHT -> Gravity.LEFT
        TooltipSector.BOTTOM_LEFT -> Gravity.TOP
        TooltipSector.BOTTOM_CENTER -> Gravity.TOP
        TooltipSector.BOTTOM_RIGHT -> Gravity.TOP
    }
}

private const val CONSTRAINT_1_0 = 1f
private const val CONSTRAINT_0_66 = 0.66f
private const val CONSTRAINT_0_55 = 0.55f
private const val CONSTRAINT_0_44 = 0.44f
private const val CONSTRAINT_0_33 = 0.33f
private const val CONSTRAINT_0_0 = 0f
