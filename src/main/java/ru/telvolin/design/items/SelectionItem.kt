package ru.telvolin.design.items

import android.graphics.drawable.Drawable

/** One choice of a selection sheet; imageId -1 and no image mean no picture. */
data class SelectionItem(
    val title: String,
    val subtitle: String = "",
    var isChecked: Boolean = false,
    val image: Drawable? = null,
    val imageId: Int = -1,
    val titlePosition: TitleState = TitleState.TITLE_TOP,
) {
    /** Which line comes first: the title or the subtitle. */
    enum class TitleState { TITLE_TOP, SUBTITLE_TOP }
}
