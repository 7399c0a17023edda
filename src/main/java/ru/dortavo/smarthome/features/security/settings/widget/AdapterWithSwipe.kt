/*
 * Keeps at most one swipe row open across a Groupie list by tracking open items by id and open
 * layouts by reference. Each SwipeLayout holder gets a layout listener that restores its open or
 * closed state from openIds, because recycled views would otherwise show a stale state. It also
 * gets a swipe listener that updates both sets. Starting a drag scroll closes every row, and
 * detaching from the RecyclerView clears all state and the scroll listener.
 */
package ru.dortavo.smarthome.features.security.settings.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Адаптер для списков с возможностью удерживать одну открытой вредь всех items
 */
open class AdapterWithSwipe<T: GroupieViewHolder> : GroupAdapter<T>() {

    protected var onScrollListener: OnScrollListener? = null

    /**
     * Контролим свайп самостоятельно
     */
    protected val openIds: MutableSet<String> = HashSet()
    /**
     * Layouts currently shown open; closeAllItems and closeAllExcept close only these. Ids leave
     * openIds only through onStartClose.
     */
    protected val mShownLayouts: MutableSet<SwipeLayout> = HashSet()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        val holder: T = super.onCreateViewHolder(parent, viewType)
        holder.root.let { root ->
            if (root is SwipeLayout) {
                // Runs on each layout pass, so a rebound holder snaps without animation to the
                // state its item id had.
                root.addOnLayoutListener { layout ->
                    holder.getSwipableItem()?.let { swipableItem ->
                        if (isOpen(swipableItem.getItemId())) {
                            root.open(false, false)
                            swipableItem.onOpen(layout)
                        } else {
                            root.close(false, false)
                            swipableItem.onClose(layout)
                        }
                    }
                }
                root.addSwipeListener(object : SimpleSwipeListener() {
                    override fun onStartClose(layout: SwipeLayout?) {
                        val item = holder.getSwipableItem()
                        item?.getItemId()?.let { itemId -> openIds.remove(itemId) }
                        super.onStartClose(layout)
                    }

                    override fun onOpen(layout: SwipeLayout?) {
                        super.onOpen(layout)
                        // Closes every other tracked layout before adding this one, keeping the
                        // single-open rule.
                        closeAllExcept(layout)
                        layout?.let { mShownLayouts.add(it) }
                        holder.getSwipableItem()?.let { item ->
                            layout?.let { item.onOpen(it) }
                            openIds.add(item.getItemId())
                        }
                    }

                    override fun onClose(layout: SwipeLayout?) {
                        super.onClose(layout)
                        val item = holder.getSwipableItem()
                        if (item != null && layout != null)
                            item.onClose(layout)
                    }
                })
            }

        }

        return holder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        onScrollListener = object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the start of a user drag closes rows; flings and settling leave them open.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeAllItems()
                }
            }
        }
        recyclerView.addOnScrollListener(onScrollListener!!)
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        openIds.clear()
        mShownLayouts.clear()
        onScrollListener?.let {
            recyclerView.removeOnScrollListener(it)
            onScrollListener = null
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun closeAllItems() {
        mShownLayouts.forEach { it.close() }
        mShownLayouts.clear()
    }

    private fun closeAllExcept(layout: SwipeLayout?) {
        mShownLayouts.forEach {
            if (it != layout)
                it.close()
        }
        // removeIf drops the closed layouts, and the given layout stays if it was already tracked.
        mShownLayouts.removeIf { it != layout }
    }

    private fun isOpen(id: String): Boolean {
        return openIds.contains(id)
    }

    private fun T.getSwipableItem(): SwipableItem? {
        // Resolves the item by the holder's current adapter position, so the result follows
        // rebinding rather than the item bound at creation.
        return getItem(this.bindingAdapterPosition) as? SwipableItem
    }
}
