package ru.telvolin.design.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.Button
import ru.telvolin.design.Search
import ru.telvolin.design.adapters.ModalActionAdapter
import ru.telvolin.design.adapters.ModalSelectionAdapter
import ru.telvolin.design.model.ModalActionItem
import ru.telvolin.design.model.ModalSelection

/**
 * A list to pick from (one item, or several), for a modal page: an optional search field, the
 * list, and for multiple choice Reset and Done buttons. A single choice is a result at once.
 */
abstract class ModalSelectFragment : Fragment() {

    private lateinit var root: LinearLayout
    private var adapter: ModalSelectionAdapter? = null
    private var items: List<ModalSelection> = emptyList()

    abstract fun onReset()
    abstract fun onResult(items: List<ModalSelection.Item>)
    abstract fun onSearchTextChanged(text: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        return root
    }

    /** Fills the screen; call from onViewCreated. */
    fun setupScreen(isMultiSelection: Boolean, hasSearch: Boolean, items: List<ModalSelection>) {
        val context = requireContext()
        root.removeAllViews()
        this.items = items
        if (hasSearch) {
            root.addView(Search(context).apply { doOnSearchTextChanged { text, _, _, _ -> onSearchTextChanged(text?.toString().orEmpty()) } })
        }
        val listAdapter = ModalSelectionAdapter(items, isMultiSelection, object : ModalSelectionAdapter.OnItemSelectionListener {
            override fun onItemSelected(items: List<ModalSelection.Item>) {
                if (!isMultiSelection) onResult(items)
            }
        })
        adapter = listAdapter
        root.addView(
            RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = listAdapter
            },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f),
        )
        if (isMultiSelection) {
            root.addView(Button(context).apply {
                text = context.getString(android.R.string.ok)
                setOnClickListener { onResult(this@ModalSelectFragment.items.filterIsInstance<ModalSelection.Item>()) }
            })
            root.addView(Button(context).apply {
                text = context.getString(android.R.string.cancel)
                setOnClickListener {
                    this@ModalSelectFragment.items.forEach { (it as? ModalSelection.Item)?.isChecked = false }
                    listAdapter.notifyDataSetChanged()
                    onReset()
                }
            })
        }
    }

    /** Replaces the rows (for example after a search). */
    fun updateItems(items: List<ModalSelection>) {
        this.items = items
        adapter?.updateItems(items)
    }
}

/** A list of actions for a modal page; tapping one is the result. */
abstract class ModalActionFragment : Fragment() {

    private lateinit var list: RecyclerView

    abstract fun onResult(item: ModalActionItem)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            isVisible = true
        }
        return list
    }

    /** Fills the list; call from onViewCreated. */
    fun setupScreen(items: List<ModalActionItem>) {
        list.adapter = ModalActionAdapter(items, object : ModalActionAdapter.OnItemSelectionListener {
            override fun onItemSelected(item: ModalActionItem) = onResult(item)
        })
    }
}
