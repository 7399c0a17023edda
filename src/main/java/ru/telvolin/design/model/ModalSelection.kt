package ru.telvolin.design.model

/** Rows of a selection list: items to pick and the section headings between them. */
sealed class ModalSelection {

    data class Item(
        val title: String,
        val subtitle: String? = null,
        var isChecked: Boolean = false,
        val titlesInvertedMode: Boolean = false,
        val leftCellContentData: LeftCellContentData? = null,
    ) : ModalSelection()

    data class Section(val title: String) : ModalSelection()
}

/** A row of an action list. Colours are colour ints; null keeps the cell's own. */
data class ModalActionItem(
    val title: String,
    val subtitle: String? = null,
    val titleColor: Int? = null,
    val subtitleColor: Int? = null,
    val titlesInvertedMode: Boolean = false,
    val leftCellContentData: LeftCellContentData? = null,
)
