/*
 * Checks that ObservableHeaderFooterAdapter turns edits to its observable item list into
 * RecyclerView notifications shifted past the header row. A recording AdapterDataObserver stores
 * each notification as text. One edit of each kind is made, and the recorded list is compared with
 * the expected positions.
 */
package com.briletec.databinding.observable

import android.app.Application
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.adapters.BaseHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObservableAdapterTest {

    @Test
    fun listChangesUnderAHeaderNotifyTheRowsBelowIt() {
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        val adapter = object : ObservableHeaderFooterAdapter<String, String, String>(owner) {
            // No RecyclerView is attached, so no view is ever created; only the notifications are
            // checked.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder = error("no views here")
        }
        // With a header set, list index 0 sits at adapter position 1, so each expected position is
        // one higher than its list index.
        adapter.header = "header"
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { events += "changed $positionStart" }
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { events += "moved $fromPosition $toPosition" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "removed $positionStart" }
        })
        val items = adapter.items as ObservableMutableList<String>
        items.addAll(listOf("a", "b"))
        items[1] = "c"
        items.move(0, 1)
        items.removeAt(0)
        // Trace: addAll at index 0 gives inserted 1, setting index 1 gives changed 2, moving 0 to
        // 1 gives moved 1 2, and removing index 0 gives removed 1.
        assertEquals(listOf("inserted 1", "changed 2", "moved 1 2", "removed 1"), events)
    }
}
