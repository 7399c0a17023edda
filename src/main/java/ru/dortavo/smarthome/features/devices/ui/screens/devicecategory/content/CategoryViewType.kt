/*
 * Lists grid item kinds; each ordinal doubles as an adapter view type.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content

enum class CategoryViewType(val spanSize: Int) {
    SINGLE_SECTION(2),
    SINGLE_SECTION_COMING_SOON(2),
    SINGLE_SECTION_SOS(2),
    SINGLE(2),
    DOUBLE(1);

    companion object {
        /**
         * Widest span, currently 2, so the grid has two columns.
         */
        val spanCount: Int
            get() = values().maxOf { it.spanSize }
    }
}
