/*
 * Shows error detail rows built entirely in code, with no layout file. Each row is a vertical
 * LinearLayout with the caption above its value. The list is fixed when the adapter is created,
 * since nothing replaces it afterwards. The decoration puts space above every row except the
 * first.
 */
package ru.telvolin.paysdk.presentation.result.adapters

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdk.presentation.result.model.DescriptionVHData
import ru.telvolin.paysdkuikit.ext.dp

/** The "name: value" rows of an error's details, each a caption over its value. */
internal class DescriptionParamsAdapter(
    private val items: List<DescriptionVHData>,
) : RecyclerView.Adapter<DescriptionParamsAdapter.DescriptionVH>() {

    class DescriptionVH(view: LinearLayout, val name: TextView, val value: TextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionVH {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val name = TextView(parent.context).also(row::addView)
        /**
         * The value is selectable so the user can copy the error details.
         */
        val value = TextView(parent.context).also { it.setTextIsSelectable(true); row.addView(it) }
        return DescriptionVH(row, name, value)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DescriptionVH, position: Int) {
        // The caption is set from its string resource id, and the description is set as plain
        // text.
        holder.name.setText(items[position].titleResId)
        holder.value.text = items[position].description
    }
}

/** 8 dp between rows. */
internal class DescriptionItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no offset, and neither does RecyclerView.NO_POSITION (-1), which is
        // returned for a view that is being removed.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = 8.dp
    }
}
