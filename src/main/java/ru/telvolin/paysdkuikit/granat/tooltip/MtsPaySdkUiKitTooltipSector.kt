/*
 * Divides a unit square of normalized coordinates into a grid of sectors and finds which sector a
 * point falls in. Columns break at 0.33 and 0.66. Rows are a top band up to 0.33, three middle
 * bands of 0.11 each, and a bottom band from 0.66. The companion lookup expects x and y already
 * scaled to 0..1.
 */
package ru.telvolin.paysdkuikit.granat.tooltip

internal enum class MtsPaySdkUiKitTooltipSector(
    val xStart: Float,
    val yStart: Float,
    val xEnd: Float,
    val yEnd: Float,
) {
    // 3 верхние сектора
    TOP_LEFT(
        xStart = 0f,
        yStart = 0f,
        xEnd = 0.33f,
        yEnd = 0.33f,
    ),
    TOP_CENTER(
        xStart = 0.33f,
        yStart = 0f,
        xEnd = 0.66f,
        yEnd = 0.33f,
    ),
    TOP_RIGHT(
        xStart = 0.66f,
        yStart = 0f,
        xEnd = 1f,
        yEnd = 0.33f,
    ),

    // 9 средних секторов, к центральному прилегают со всех 4 сторон
    MIDDLE_TOP_LEFT(
        xStart = 0f,
        yStart = 0.33f,
        xEnd = 0.33f,
        yEnd = 0.44f,
    ),
    MIDDLE_TOP_CENTER(
        xStart = 0.33f,
        yStart = 0.33f,
        xEnd = 0.66f,
        yEnd = 0.44f,
    ),
    MIDDLE_TOP_RIGHT(
        xStart = 0.66f,
        yStart = 0.33f,
        xEnd = 1f,
        yEnd = 0.44f,
    ),

    MIDDLE_MIDDLE_LEFT(
        xStart = 0f,
        yStart = 0.44f,
        xEnd = 0.33f,
        yEnd = 0.55f,
    ),
    MIDDLE_MIDDLE_CENTER(
        xStart = 0.33f,
        yStart = 0.44f,
        xEnd = 0.66f,
        yEnd = 0.55f,
    ),
    MIDDLE_MIDDLE_RIGHT(
        xStart = 0.66f,
        yStart = 0.44f,
        xEnd = 1f,
        yEnd = 0.55f,
    ),

    MIDDLE_BOTTOM_LEFT(
        xStart = 0f,
        yStart = 0.55f,
        xEnd = 0.33f,
        yEnd = 0.66f,
    ),
    MIDDLE_BOTTOM_CENTER(
        xStart = 0.33f,
        yStart = 0.55f,
        xEnd = 0.66f,
        yEnd = 0.66f,
    ),
    MIDDLE_BOTTOM_RIGHT(
        xStart = 0.66f,
        yStart = 0.55f,
        xEnd = 1f,
        yEnd = 0.66f,
    ),

    // 3 нижние сектора
    BOTTOM_LEFT(
        xStart = 0f,
        yStart = 0.66f,
        xEnd = 0.33f,
        yEnd = 1f,
    ),
    BOTTOM_CENTER(
        xStart = 0.33f,
        yStart = 0.66f,
        xEnd = 0.66f,
        yEnd = 1f,
    ),
    BOTTOM_RIGHT(
        xStart = 0.66f,
        yStart = 0.66f,
        xEnd = 1f,
        yEnd = 1f,
    ),
    ;

    companion object {

        /**
         * Scans entries in declaration order and returns the first whose inclusive bounds contain
         * the point, so a shared edge goes to the earlier entry: (0.33, 0.5) yields
         * MIDDLE_MIDDLE_LEFT, not MIDDLE_MIDDLE_CENTER.
         */
        fun valueOf(
            xNorm: Float,
            yNorm: Float,
        ): MtsPaySdkUiKitTooltipSector {
            // first throws NoSuchElementException when no entry matches, for example for a
            // coordinate outside 0..1 or NaN.
            return values().first {
                xNorm >= it.xStart && xNorm <= it.xEnd &&
                yNorm >= it.yStart && yNorm <= it.yEnd
            }
        }
    }
}
