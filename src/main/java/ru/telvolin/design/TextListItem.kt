package ru.telvolin.design

/**
 * Интерфейс для элементов списка
 * @param text текст элемента в списке
 * @param children текст вложенных элементов в списке
 * @param hasSubtitle признак наличия подзаголовка
 * @property viewType тип элемента списка
 * @property textListStyle стиль отображения списка
 */
sealed interface TextListItem {
    val text: String
    val children: List<String>?
    val hasSubtitle: Boolean
    /**
     * Constant per subclass: 0 BulletedTitle, 1 NumberedTitle, 2 SubTitle, 3 Child. Each subclass
     * must keep a distinct value.
     */
    val viewType: Int
    val textListStyle: TextListStyle

    data class BulletedTitle(
        override val text: String,
        override val children: List<String>?,
        override val hasSubtitle: Boolean = false,
    ) : TextListItem {
        override val viewType: Int = 0
        /**
         * Fixed for BulletedTitle. The other subclasses take their style from the caller.
         */
        override val textListStyle: TextListStyle = TextListStyle.BULLETED
    }

    /**
     * counter belongs only to this subclass, not to the TextListItem interface.
     */
    data class NumberedTitle(
        override val text: String,
        override val textListStyle: TextListStyle,
        val counter: Int,
        override val children: List<String>?,
        override val hasSubtitle: Boolean = false,
    ) : TextListItem {
        override val viewType: Int = 1
    }

    data class SubTitle(
        override val text: String,
        override val textListStyle: TextListStyle,
        override val children: List<String>?,
        override val hasSubtitle: Boolean = false,
    ) : TextListItem {
        override val viewType: Int = 2
    }

    data class Child(
        override val text: String,
        override val textListStyle: TextListStyle,
        override val children: List<String>?,
        override val hasSubtitle: Boolean = false,
    ) : TextListItem {
        override val viewType: Int = 3
    }
}
