/*
 * Backs a horizontal list of prepared amounts with one selected position. A tap moves the
 * selection, redraws only the old and new rows, then reports the amount and its position. The
 * decoration spaces items apart, and the scroll listener reports, on each scroll, whether content
 * remains hidden past either end.
 */
package ru.telvolin.paysdkuikit.prepared.adapters

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdkuikit.ext.dp

/** The prepared amounts; the one tapped last is drawn inverted. */
internal class PreparedAmountsAdapter(
    private val onItemClick: (Int, Int) -> Unit,
) : RecyclerView.Adapter<PreparedAmountsVH>() {

    private val amounts = ArrayList<Int>()
    /**
     * NO_POSITION means nothing is selected; it is cleared by changePreparedAmounts and shifted by
     * addFirstPrepAmount.
     */
    private var selected = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PreparedAmountsVH.create(parent)

    override fun getItemCount() = amounts.size

    override fun onBindViewHolder(holder: PreparedAmountsVH, position: Int) {
        holder.addData(amounts[position], position == selected) { amount, pos ->
            val old = selected
            selected = pos
            // The old row is refreshed only if one was selected, so the first tap redraws just the
            // tapped row.
            if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
            notifyItemChanged(pos)
            onItemClick(amount, pos)
        }
    }

    fun changePreparedAmounts(preparedAmounts: List<Int>) {
        amounts.clear()
        amounts.addAll(preparedAmounts)
        // A new list clears the selection, since the old index could point at a different amount.
        selected = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    /** Puts [amount] first unless it is already listed. */
    fun addFirstPrepAmount(amount: Int) {
        // Duplicates are found by value, so an amount already shown anywhere is not added again.
        if (amount in amounts) return
        amounts.add(0, amount)
        // Keeps the highlight on the same amount: a selection at 2 becomes 3 after the insert at
        // 0.
        if (selected != RecyclerView.NO_POSITION) selected++
        notifyItemInserted(0)
    }
}

/** [spaceSize] dp between items. */
internal class PreparedAmountsItemDecoration(private val spaceSize: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item but the first gets spaceSize converted from dp as its left gap; position 0,
        // and -1 for a view no longer in the adapter, get none.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = spaceSize.dp
    }
}

/** Tells whether the list can still scroll towards each end (true: content is hidden past that end). */
internal class PreparedAmountScrollListener(
    private val onRightEnd: (Boolean) -> Unit,
    private val onLeftEnd: (Boolean) -> Unit,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onRightEnd(recyclerView.canScrollHorizontally(1))
        onLeftEnd(recyclerView.canScrollHorizontally(-1))
    }
}
