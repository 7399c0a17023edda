package ru.telvolin.support_chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks the view model for the next page of appeals once the list is scrolled down to its last item. */
class AppealsScrollListener(private val fragment: AppealsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            val viewModel = fragment.viewModel
            viewModel.launchInViewModel(AppealsStateLambda(viewModel))
        }
    }
}
