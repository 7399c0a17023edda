/*
 * Flattens a list of TextListData entries into RecyclerView rows: one title row per entry, then an
 * optional subtitle row and one row per child string. setData builds the new rows, diffs them
 * against the current items with DiffUtil and dispatches the changes. onCreateViewHolder picks a
 * layout from the row's view type. onBindViewHolder first calls bindData for text and typography,
 * then sets either the counter of a numbered title or the start padding of a subtitle or child.
 * After layout, a bulleted title moves its bullet down depending on whether its text wrapped.
 */
package ru.telvolin.design

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.telvolin.design.textlist.R
import ru.telvolin.design.textlist.databinding.ItemMtsTextListBulletedTitleBinding
import ru.telvolin.design.textlist.databinding.ItemMtsTextListChildBinding
import ru.telvolin.design.textlist.databinding.ItemMtsTextListNumberedTitleBinding
import ru.telvolin.design.textlist.databinding.ItemMtsTextListSubtitleBinding

internal class TextListAdapter :
    RecyclerView.Adapter<TextListAdapter.TextListViewHolder>() {

    /**
     * Holds the binding, the TextView that receives the row text, and the container whose start
     * padding setPadding changes; it is open so NumberedTitleViewHolder can narrow the binding
     * type.
     */
    open class TextListViewHolder(
        protected open val binding: ViewBinding,
        private val textView: TextView,
        protected val containerView: View
    ) : RecyclerView.ViewHolder(binding.root) {

        internal fun bindData(item: TextListItem) {
            textView.text = item.text

            // Only title rows get this typography: medium when the entry has children or a
            // subtitle, regular when it has neither.
            if (item is TextListItem.BulletedTitle || item is TextListItem.NumberedTitle) {
                TextViewCompat.setTextAppearance(
                    textView, if (
                        (!item.children.isNullOrEmpty() || item.hasSubtitle)
                    ) {
                        R.style.MTS_Typography2_P3_MediumCompact
                    } else {
                        R.style.MTS_Typography2_P3_RegularCompact
                    }
                )
                textView.setLineSpacing(
                    0f,
                    ResourcesCompat.getFloat(
                        textView.resources, R.dimen.mts_typography_p3_line_spacing_multiplier
                    )
                )
            }

            // lineCount is only known once the text is laid out, so the bullet margin is set from
            // a global layout listener.
            textView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first call, so each bind adjusts the
                    // margin once instead of piling up listeners across rebinds.
                    textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (item is TextListItem.BulletedTitle || item is TextListItem.NumberedTitle) {
                        // A title that wraps to two or more lines takes the multiline top margin;
                        // a single-line title takes the regular one.
                        val marginTop = if (textView.lineCount > 1) {
                            textView.resources.getDimensionPixelSize(R.dimen.mts_text_list_item_margin_top_multiline)
                        } else {
                            textView.resources.getDimensionPixelSize(R.dimen.mts_text_list_item_margin_top)
                        }
                        if (item is TextListItem.BulletedTitle) {
                            // The cast relies on BulletedTitle rows being inflated from the
                            // bulleted layout, which onCreateViewHolder does for any view type
                            // other than the three named ones. Only the top margin changes; the
                            // other margins are passed back unchanged.
                            val layoutParams = (binding as ItemMtsTextListBulletedTitleBinding).bullet.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.setMargins(
                                layoutParams.leftMargin,
                                marginTop,
                                layoutParams.rightMargin,
                                layoutParams.bottomMargin
                            )
                        }
                    }
                }
            })
        }

        /**
         * Replaces only the start (left) padding and keeps the other three sides; the dimension is
         * truncated to whole pixels.
         */
        internal fun setPadding(@DimenRes paddingIdLeft: Int) {
            containerView.setPadding(
                containerView.resources.getDimension(paddingIdLeft).toInt(),
                containerView.paddingTop,
                containerView.paddingRight,
                containerView.paddingBottom
            )
        }
    }

    /**
     * Overrides binding with the concrete numbered type so that bindCounter can reach the counter
     * view.
     */
    class NumberedTitleViewHolder(
        override val binding: ItemMtsTextListNumberedTitleBinding
    ) : TextListViewHolder(binding, binding.text, binding.itemContainer) {

        /**
         * For the third entry, index is 3 and the counter shows "3". The colour resource is
         * resolved as a ColorStateList to tint the counter background.
         */
        internal fun bindCounter(index: Int, @ColorRes colorId: Int) {
            binding.counter.text = index.toString()
            binding.counter.backgroundTintList = ContextCompat.getColorStateList(
                binding.counter.context, colorId
            )
        }
    }

    /**
     * Current rows, read by every adapter callback. setData replaces the list as a whole rather
     * than editing it in place.
     */
    var items: List<TextListItem> = mutableListOf()

    /**
     * The row reports its own view type, and onCreateViewHolder maps that value to a layout.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any value other than the numbered, subtitle and child types falls through to the
        // bulleted title layout.
        return when (viewType) {
            NUMBERED_TITLE_VIEW_TYPE -> {
                val binding =
                    ItemMtsTextListNumberedTitleBinding.inflate(inflater, parent, false)
                NumberedTitleViewHolder(binding)
            }

            SUBTITLE_VIEW_TYPE -> ItemMtsTextListSubtitleBinding.inflate(
                inflater, parent, false
            ).let {
                TextListViewHolder(it, it.text, it.itemContainer)
            }

            CHILD_VIEW_TYPE -> ItemMtsTextListChildBinding.inflate(
                inflater, parent, false
            ).let {
                TextListViewHolder(it, it.text, it.itemContainer)
            }

            else -> ItemMtsTextListBulletedTitleBinding.inflate(inflater, parent, false).let {
                TextListViewHolder(it, it.text, it.itemContainer)
            }
        }
    }

    override fun onBindViewHolder(holder: TextListViewHolder, position: Int) {
        val item = items[position]

        holder.bindData(item)
        when (item) {
            is TextListItem.NumberedTitle -> {
                val colorId = if (item.textListStyle == TextListStyle.NUMBERED_ELEVATED) {
                    R.color.background_secondary_elevated
                } else {
                    R.color.background_secondary
                }
                // The cast holds only if NumberedTitle rows report NUMBERED_TITLE_VIEW_TYPE, so
                // that they get a NumberedTitleViewHolder.
                holder as NumberedTitleViewHolder
                holder.bindCounter(item.counter, colorId)
            }

            is TextListItem.Child, is TextListItem.SubTitle -> {
                // Subtitle and child rows are indented by list style. Every style except BULLETED
                // uses the numbered indent.
                if (item.textListStyle == TextListStyle.BULLETED) {
                    holder.setPadding(R.dimen.mts_text_list_bullet_padding_start)
                } else {
                    holder.setPadding(R.dimen.mts_text_list_numbered_padding_start)
                }
            }

            else -> {}
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Example: with any non-bulleted style, an entry with a subtitle and two children becomes four
     * rows: a numbered title, a subtitle and two children.
     */
    fun setData(textListStyle: TextListStyle, textListData: List<TextListData>) {
        val newItems = mutableListOf<TextListItem>()

        // Any style other than BULLETED yields numbered titles. The counter is index plus one, so
        // the first entry shows 1.
        textListData.forEachIndexed { index, item ->
            if (textListStyle != TextListStyle.BULLETED) {
                newItems.add(
                    TextListItem.NumberedTitle(
                        item.title,
                        textListStyle,
                        index.inc(),
                        item.children,
                        item.subtitle != null
                    )
                )
            } else {
                newItems.add(
                    TextListItem.BulletedTitle(
                        item.title, item.children, item.subtitle != null
                    )
                )
            }
            // The subtitle row goes directly after its title and before that entry's children.
            item.subtitle?.let {
                newItems.add(TextListItem.SubTitle(it, textListStyle, item.children))
            }
            item.children?.forEach { child ->
                newItems.add(
                    TextListItem.Child(child, textListStyle, item.children)
                )
            }
        }

        // Both checks use equals, so a row whose content changed is dispatched as a removal plus
        // an insertion rather than an in-place change.
        val diffCallback = object : DiffUtil.Callback() {

            // items still holds the old rows while the diff is calculated, so these callbacks
            // compare old against new.
            override fun getOldListSize(): Int = items.size

            override fun getNewListSize(): Int = newItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                items[oldItemPosition] == newItems[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                items[oldItemPosition] == newItems[newItemPosition]
        }

        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this@TextListAdapter)

        items = newItems
    }
}
