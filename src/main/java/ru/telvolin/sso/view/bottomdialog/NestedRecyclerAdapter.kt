/*
 * Adapter for a vertical list in which each row is its own horizontal RecyclerView showing one
 * element paired with a button item. onCreateViewHolder builds that row list with a fixed id and a
 * ScrollToTopListener. onBindViewHolder finds the list again by that id, gives it a new
 * AccountSwipeRowAdapter and records it in boundRecyclerViews, the shared set the listener reads.
 * The constructor values reach the row adapters through the this reference passed to them.
 */
package ru.telvolin.sso.view.bottomdialog

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.HashSet

import ru.telvolin.sso.R

internal abstract class NestedRecyclerAdapter(
    val cardType: Int,
    val onBindView: AccountItemBinder,
    val onDelete: DeleteAccountAtIndexAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every row list bound so far. It is a set, so rebinding the same view adds no duplicate.
     */
    val boundRecyclerViews: MutableSet<RecyclerView> = HashSet<RecyclerView>()
    val items = ArrayList<Any>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val recyclerView = RecyclerView(parent.context).apply {
            id = R.id.sdkSsoRvSwipeId
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutManager = LinearLayoutManager(
                parent.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // Added once per row view, so rebinding or clearing boundRecyclerViews adds no more.
            addOnScrollListener(ScrollToTopListener(this@NestedRecyclerAdapter))
        }
        return BottomDialogRecyclerHolder(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rv = holder.itemView

        // Shadows the items field: this is the single element for this row.
        val items = items[position]

        // itemView is itself the row RecyclerView, and findViewById checks the view's own id
        // first, so this returns it.
        val recyclerView: RecyclerView? = rv.findViewById(R.id.sdkSsoRvSwipeId)

        recyclerView?.let { rv ->
            val rvAdapter = AccountSwipeRowAdapter<Pair<Any, Any>>(this).apply {
                // The row shows this element paired with a button whose action is bound to this
                // row's position.
                this.items = items to AccountButtonItem(IndexedCallbackAction(this@NestedRecyclerAdapter, position))
                onThreeDotsAction = ScrollToPositionAction(rv, this@NestedRecyclerAdapter)
                notifyDataSetChanged()
            }
            rv.adapter = rvAdapter
            boundRecyclerViews.add(rv)
        }
    }
}
