/*
 * Connects an ImageRangeLoader to a RecyclerView, or to the inner recycler of a ViewPager2.
 * Adapter changes and child attach or detach events restart a loading coroutine on the activity's
 * lifecycle scope. The observer, the listener and the loader are stored in view tags so that
 * detach can find them, unregister them and release the loader. The scope overload detaches
 * automatically once that scope is cancelled.
 */
package com.briletec.requests.http.imageloader.utils

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briletec.requests.R
import com.briletec.requests.http.imageloader.ImageRangeLoader
import com.briletec.ui.utils.recycler
import com.briletec.utils.asActivity
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation

fun View.attachBackgroundLoading(scope: CoroutineScope, imageRangeLoader: ImageRangeLoader) {
    attachBackgroundLoading(imageRangeLoader)
    // This job only suspends until cancelled, so its completion handler runs detach when the scope
    // ends.
    scope.launchHere {
        awaitCancellation()
    }.invokeOnCompletion {
        detachBackgroundLoading()
    }
}

fun View.attachBackgroundLoading(imageRangeLoader: ImageRangeLoader) {
    // Views of any other type are silently ignored.
    when (this) {
        is RecyclerView -> attachBackgroundLoading(imageRangeLoader)
        is ViewPager2 -> attachBackgroundLoading(imageRangeLoader)
    }
}

fun RecyclerView.attachBackgroundLoading(imageRangeLoader: ImageRangeLoader) {
    // Every trigger cancels the previous job, so a burst of events leaves only the latest run
    // active.
    var submitJob: Job? = null
    val indexMapper = SimpleIndexMapper()

    val applyLoading = {
        submitJob?.cancel()
        submitJob = asActivity(context)?.lifecycleScope?.launchUI {
            // The same indexMapper is reused by every run.
            applyLoadingCoroutine(indexMapper, imageRangeLoader)
        }
    }

    // Removals and moves are not observed, so they do not restart loading.
    val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            applyLoading()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            applyLoading()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            applyLoading()
        }
    }

    // Children attach and detach as the list scrolls, so these events stand in for scroll events.
    val scrollListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            applyLoading()
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            applyLoading()
        }
    }

    // The observer is registered only on the adapter present now. If the adapter is null, data
    // changes are not watched, and an adapter set later is not observed.
    adapter?.registerAdapterDataObserver(dataObserver)
    addOnChildAttachStateChangeListener(scrollListener)

    // The tags are keyed by string resource ids and are read back by detachBackgroundLoading.
    setTag(R.string.background_loading_data_changed_observer, dataObserver)
    setTag(R.string.background_loading_scroll_listener, scrollListener)
    setTag(R.string.background_loading_range_loader, imageRangeLoader)
}

fun View.detachBackgroundLoading() {
    when (this) {
        is RecyclerView -> detachBackgroundLoading()
        is ViewPager2 -> detachBackgroundLoading()
    }
}

fun ViewPager2.attachBackgroundLoading(imageRangeLoader: ImageRangeLoader) {
    recycler().attachBackgroundLoading(imageRangeLoader)
}

fun ViewPager2.detachBackgroundLoading() {
    recycler().detachBackgroundLoading()
}

fun RecyclerView.detachBackgroundLoading() {
    // Unregistering an observer the adapter does not hold, for example after the adapter was
    // swapped, throws IllegalStateException. That exception is logged here instead of propagating.
    try {
        (getTag(R.string.background_loading_data_changed_observer) as? RecyclerView.AdapterDataObserver)?.let {
            adapter?.unregisterAdapterDataObserver(it)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    (getTag(R.string.background_loading_scroll_listener) as? RecyclerView.OnChildAttachStateChangeListener)?.let {
        removeOnChildAttachStateChangeListener(it)
    }

    val loader = getTag(R.string.background_loading_range_loader) as? ImageRangeLoader
    loader?.release()

    // Clearing the tags makes a repeated detach a no-op.
    setTag(R.string.background_loading_data_changed_observer, null)
    setTag(R.string.background_loading_scroll_listener, null)
    setTag(R.string.background_loading_range_loader, null)
}
