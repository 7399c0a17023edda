/*
 * Shows a titled list of SelectionItem rows and reports the chosen items when the dialog closes.
 * Title and subtitle are hidden when empty. Each adapter callback replaces the held list and
 * forwards it to itemSelectionListener, or, if that is null, posts it to itemSelectionLiveData. On
 * dismissal, reportSelection sends the final list once to onSelectionListener, or else to
 * selectionLiveData. Constructor arguments are copied into the ViewModel on save, and
 * onViewCreated prefers those stored values, so a recreated dialog shows its earlier content.
 */
package ru.telvolin.design.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ru.telvolin.design.adapters.SelectionAdapter
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.items.SelectionItem
import ru.telvolin.design.viewmodels.SelectionDialogViewModel

class SelectionDialog(
    private val titleText: String = "",
    private val subtitleText: String = "",
    private var items: ArrayList<SelectionItem> = arrayListOf(),
    private val isMultipleSelection: Boolean = false,
    private val onSelectionListener: OnSelectionListener? = null,
    private val itemSelectionListener: ItemSelectionListener? = null
): BaseDialog(), SelectionAdapter.OnItemSelectionListener {

    interface OnSelectionListener {
        fun onSelected(items: ArrayList<SelectionItem>)
    }
    interface ItemSelectionListener {
        fun onItemSelected(items: ArrayList<SelectionItem>)
    }

    lateinit var viewModel: SelectionDialogViewModel
        private set

    var selectionLiveData = MutableLiveData<ArrayList<SelectionItem>>()
    var itemSelectionLiveData = MutableLiveData<ArrayList<SelectionItem>>()

    private var isSelectionReported = false

    /**
     * Both onDismiss and dismissAllowingStateLoss call this, and the flag keeps the list from
     * being reported twice. A present listener returns Unit, which is non-null, so the LiveData is
     * then left untouched.
     */
    private fun reportSelection() {
        if (isSelectionReported) return
        isSelectionReported = true
        onSelectionListener?.onSelected(items) ?: selectionLiveData.postValue(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting here lets a newly created view report its own selection.
        isSelectionReported = false

        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).
            get(SelectionDialogViewModel::class.java)
        with(binding) {
            // The ViewModel fields stay null until onSaveInstanceState fills them, so a first show
            // uses the constructor values and a restored one uses the saved values.
            title.text = viewModel.title ?: titleText
            title.visibility = if (title.text.isNotEmpty()) View.VISIBLE else View.GONE
            subtitle.text = viewModel.subtitle ?: subtitleText
            subtitle.visibility = if (subtitle.text.isNotEmpty()) View.VISIBLE else View.GONE
            // Writing back to the field makes reportSelection send the same list the adapter
            // shows.
            val items = (viewModel.selectionItems ?: items).also { this@SelectionDialog.items = it }
            val isMultipleSelection = viewModel.multipleSelection ?: isMultipleSelection
            itemsRecyclerView.layoutManager = LinearLayoutManager(itemsRecyclerView.context)
            itemsRecyclerView.adapter = SelectionAdapter(items, isMultipleSelection, this@SelectionDialog)
            closeButton.setOnSingleClickListener { dismissMTSActionSheet() }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A non-null title marks the ViewModel as already filled, so only the first save copies
        // the fields.
        if (viewModel.title == null) {
            viewModel.title = titleText
            viewModel.subtitle = subtitleText
            viewModel.selectionItems = items
            viewModel.multipleSelection = isMultipleSelection
        }
        super.onSaveInstanceState(outState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        reportSelection()
        super.onDismiss(dialog)
    }

    override fun dismissAllowingStateLoss() {
        reportSelection()
        super.dismissAllowingStateLoss()
    }

    /**
     * Called by SelectionAdapter, and the list it receives becomes what reportSelection later
     * sends.
     */
    override fun onItemSelected(items: ArrayList<SelectionItem>) {
        this.items = items
        itemSelectionListener?.onItemSelected(items) ?: itemSelectionLiveData.postValue(items)
    }
}
