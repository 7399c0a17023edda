/*
 * Shows selectable rows with an optional image, title and subtitle. In multi-selection mode each
 * row gets a checkbox, and in single-selection mode a selector mark appears on the checked row.
 * Selection state lives in each item's isChecked flag, which taps change in place, and after each
 * change the listener receives the whole list. Each bind also installs an accessibility delegate
 * so the row is announced as a checkable checkbox with the item's current state.
 */
package ru.telvolin.design.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.actionsheet.databinding.ItemMtsActionSheetSelectionBinding
import ru.telvolin.design.items.SelectionItem

class SelectionAdapter(
    private val items: ArrayList<SelectionItem>,
    private val isMultiSelection: Boolean,
    private val onItemSelectionListener: OnItemSelectionListener
) : RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder>() {

    interface OnItemSelectionListener {

        /**
         * Вызовется при нажатии на элемент списка
         *
         * @param items список элементов
         */
        fun onItemSelected(items: ArrayList<SelectionItem>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder =
        SelectionViewHolder(
            ItemMtsActionSheetSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class SelectionViewHolder(
        private val binding: ItemMtsActionSheetSelectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SelectionItem) {
            // A new delegate is created on each bind and captures this item, so the reported
            // checked state belongs to the row that was bound last.
            ViewCompat.setAccessibilityDelegate(binding.container, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.isImportantForAccessibility = true
                    info.className = "android.widget.CheckBox"
                    info.isCheckable = true
                    info.isChecked = item.isChecked
                    // A polite live region lets screen readers announce content changes on the row
                    // without interrupting current speech.
                    info.liveRegion = ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE
                }
            })

            binding.title.text = item.title
            // An empty string hides the view instead of leaving blank space; the same holds for
            // the subtitle below.
            binding.title.visibility = if (item.title.isNotEmpty()) View.VISIBLE else View.GONE
            binding.subtitle.text = item.subtitle
            binding.subtitle.visibility = if (item.subtitle.isNotEmpty()) View.VISIBLE else View.GONE

            // An explicit drawable takes priority. imageId is resolved only when no drawable is
            // set and the id is not -1; with neither, the image view is hidden.
            val image = if (item.image != null || item.imageId != -1)
                item.image ?: ContextCompat.getDrawable(binding.root.context, item.imageId)
            else
                null

            binding.image.setImageDrawable(image)
            binding.image.visibility = if (image != null) View.VISIBLE else View.GONE

            // The views are detached and re-added on every bind because a recycled holder may
            // still carry the order used for a previous item. SUBTITLE_TOP puts the subtitle at
            // index 0, and any other value keeps the title first.
            binding.textContainer.removeAllViews()
            when (item.titlePosition) {
                SelectionItem.TitleState.SUBTITLE_TOP -> {
                    binding.textContainer.addView(binding.subtitle, 0)
                    binding.textContainer.addView(binding.title, 1)
                }
                else -> {
                    binding.textContainer.addView(binding.title, 0)
                    binding.textContainer.addView(binding.subtitle, 1)
                }
            }

            if (isMultiSelection) {
                binding.selector.visibility = View.GONE
                binding.checkbox.visibility = View.VISIBLE

                // Drop the listener of a previously bound item before restoring the state
                binding.checkbox.setOnCheckedChangeListener(null)
                binding.checkbox.isChecked = item.isChecked
                // Fires both on direct checkbox taps and on the row taps below, updating the item
                // before notifying the listener.
                binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                    item.isChecked = isChecked
                    onItemSelectionListener.onItemSelected(items)
                }
                // A row tap only flips the checkbox, and the change listener above does the
                // bookkeeping.
                binding.container.setOnClickListener {
                    binding.checkbox.isChecked = !binding.checkbox.isChecked
                }
            } else {
                binding.checkbox.visibility = View.GONE
                binding.selector.visibility = if (item.isChecked) View.VISIBLE else View.GONE
                // Clears every flag, checks this item and redraws all rows so the old selector
                // disappears. Unlike multi mode, tapping the already checked row keeps it checked
                // and still notifies the listener.
                binding.container.setOnClickListener {
                    items.forEach {
                        it.isChecked = false
                    }
                    item.isChecked = true
                    notifyDataSetChanged()
                    onItemSelectionListener.onItemSelected(items)
                }
            }
        }
    }
}
