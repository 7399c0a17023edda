/*
 * Maps a point in normalized view coordinates to the top or bottom half of the view.
 */
package ru.telvolin.design.enums

internal enum class ContextMenuSector(
    val xStart: Float,
    val yStart: Float,
    val xEnd: Float,
    val yEnd: Float,
) {
    TOP(xStart = 0f, yStart = 0f, xEnd = 1f, yEnd = 0.5f),
    BOTTOM(xStart = 0f, yStart = 0.5f, xEnd = 1f, yEnd = 1f);

    internal companion object {
        fun valueOf(xNorm: Float, yNorm: Float): ContextMenuSector {
            // The bounds are inclusive, so y = 0.5 matches TOP first; points outside 0..1 fall
            // back to BOTTOM.
            return values().firstOrNull { sector ->
                xNorm >= sector.xStart && xNorm <= sector.xEnd
                    && yNorm >= sector.yStart && yNorm <= sector.yEnd
            } ?: BOTTOM
        }
    }
}
