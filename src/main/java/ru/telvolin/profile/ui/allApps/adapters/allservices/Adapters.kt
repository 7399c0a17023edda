/*
 * Builds service-app cells in code and feeds them to RecyclerViews in two shapes: a flat list of
 * apps, and a section whose first row is a title. Both adapters create the same holder, which lays
 * out an icon over a name and binds a tap to the caller's callback. The section adapter shifts
 * positions by one, so row 0 holds the title and row n holds the app at index n−1.
 */
package ru.telvolin.profile.ui.allApps.adapters.allservices

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.profile.data.model.services.ServiceAppItem

/** One app: its icon above its name; a tap opens it. */
internal class AppItemHolder(parent: ViewGroup, minHeight: Int) : RecyclerView.ViewHolder(
    LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        /**
         * Every cell is at least this tall, so cells with short or long names still line up in the
         * grid.
         */
        minimumHeight = minHeight
        /**
         * bind relies on this child order: index 0 is the icon and index 1 is the name.
         */
        addView(ImageView(context))
        addView(TextView(context).apply { gravity = Gravity.CENTER })
    }
) {
    fun bind(item: ServiceAppItem, onClick: (ServiceAppItem) -> Unit) {
        val root = itemView as LinearLayout
        (root.getChildAt(0) as ImageView).setImageResource(item.icon)
        (root.getChildAt(1) as TextView).setText(item.name)
        // The listener is replaced on each bind, so a recycled cell always reports the item it
        // shows now.
        root.setOnClickListener { onClick(item) }
    }
}

/** The apps as a flat list (search results). */
class AppItemAdapter(
    var viewModels: List<ServiceAppItem>,
    private val onClick: (ServiceAppItem) -> Unit,
    private val itemMinHeight: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = viewModels.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = AppItemHolder(parent, itemMinHeight)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as AppItemHolder).bind(viewModels[position], onClick)
}

/** A section: its title, then its apps. */
class SectionAdapter(
    @StringRes private val sectionName: Int,
    private val items: List<ServiceAppItem>,
    private val onClick: (ServiceAppItem) -> Unit,
    private val itemMinHeight: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One extra row for the title, so an empty item list still shows the section title alone.
     */
    override fun getItemCount() = items.size + 1
    /**
     * Only row 0 is a title; every later row is an app cell, and RecyclerView keeps separate pools
     * for the two types.
     */
    override fun getItemViewType(position: Int) = if (position == 0) TYPE_TITLE else TYPE_APP
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_TITLE) object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        else AppItemHolder(parent, itemMinHeight)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Example: with three items, rows 1 to 3 bind items[0] to items[2].
        if (position == 0) (holder.itemView as TextView).setText(sectionName)
        else (holder as AppItemHolder).bind(items[position - 1], onClick)
    }

    private companion object {
        const val TYPE_TITLE = 0
        const val TYPE_APP = 1
    }
}
