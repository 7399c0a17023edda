/*
 * Builds a tree of context-menu entries: each node holds its children in childs and a back link to
 * its parent in prev, which setChilds fills in. Equality, hashing and the text form all leave prev
 * out, so walking down through childs never loops back up to a parent.
 */
package ru.telvolin.design.model

import ru.telvolin.design.contextmenu.R

data class TreeMenuItem(
    val title: String? = null,
    val icon: Int? = null,
    val isNegative: Boolean = false,
    var prev: TreeMenuItem? = null,
    val childs: MutableList<TreeMenuItem> = mutableListOf(),
    val itemId: String? = null,
) {

    fun setChilds(items: List<TreeMenuItem>, isNeedBack: Boolean = false): TreeMenuItem {
        childs.clear()
        items.forEach {
            it.prev = this
            childs.add(it)
        }
        // The separator and back entries are added only after real items; for example, two items
        // with isNeedBack true give four children, while an empty list gives none.
        if (childs.isNotEmpty() && isNeedBack) {
            childs.add(
                TreeMenuItem(
                    itemId = "CONTEXT_MENU_SEPARATOR"
                )
            )
            childs.add(
                TreeMenuItem(
                    title = "Назад",
                    icon = R.drawable.mts_context_menu_item_back,
                    isNegative = false,
                    prev = this,
                    itemId = "CONTEXT_MENU_BACK"
                )
            )
        }
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TreeMenuItem) return false
        return title == other.title && icon == other.icon && isNegative == other.isNegative &&
            childs == other.childs && itemId == other.itemId
    }

    /**
     * Hashes the same fields that equals compares, so equal trees get equal hashes.
     */
    override fun hashCode(): Int = listOf(title, icon, isNegative, childs, itemId).hashCode()

    override fun toString(): String {
        return "TreeMenuItem{" +
            "title=" + title +
            ", height=" + isNegative +
            ", childs=" + childs +
            ", itemId=" + itemId +
            '}'
    }
}
