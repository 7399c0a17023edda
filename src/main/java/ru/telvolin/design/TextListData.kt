package ru.telvolin.design

/**
 * Data class for adding the contents of an item to the TextList component.
 *
 * @property title a title of the item.
 * @property subtitle a subtitle of the item.
 * @property children a list of strings for creating child items.
 */
data class TextListData(
    val title: String,
    val subtitle: String? = null,
    val children: List<String>? = null
)
