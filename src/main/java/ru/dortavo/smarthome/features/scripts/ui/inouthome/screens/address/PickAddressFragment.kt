/*
 * Shows a fullscreen bottom sheet where the user types an address and picks from suggestions
 * supplied by PickAddressViewModel. Text edits go to the view model's search, and the Done key
 * goes to handleDoneClicked. The view model's state flows back into the input field and into a
 * list handler that switches between progress, error and suggestion views. onViewCreated runs
 * adjustResizeWorkaround and then sets up the search field and the list.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.xwray.groupie.GroupieAdapter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseBottomSheetDialogFragment
import ru.dortavo.smarthome.core.ui.base.hideKeyboard
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerNoDividersDecoration
import ru.dortavo.smarthome.core.utils.lang.toStringOrEmpty
import ru.dortavo.smarthome.databinding.FragmentPickAddressBinding
import ru.dortavo.smarthome.features.scripts.ScriptsComponentHolder
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address.resize.adjustResizeWorkaround
import ru.dortavo.smarthome.features.security.settings.utils.setFullscreen

class PickAddressFragment :
    BaseBottomSheetDialogFragment<PickAddressViewModel>(
        viewModelClass = PickAddressViewModel::class, layoutId = R.layout.fragment_pick_address
    ) {

    private val binding: FragmentPickAddressBinding by viewBinding(FragmentPickAddressBinding::class.java)

    private val addressSuggestionsAdapter: GroupieAdapter = GroupieAdapter()

    /**
     * setFullscreen(false) runs in the show listener, so it takes effect each time the dialog is
     * shown rather than when it is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener { setFullscreen(false) } }

    override fun injectDependencies() {
        ScriptsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adjustResizeWorkaround()

        configureSearch()
        configureRecycler()
    }

    // region Search
    private fun configureSearch() {
        // The field is rewritten only when the state's query differs from the current text, and
        // empty text counts as null. A null query over an empty field, or typing that already
        // matches the state, therefore causes no setText.
        viewModel.state.map { it.content?.query }.collectOnStart { query ->
            if (query != binding.etPickAddress.editText.text?.takeIf { text -> text.isNotEmpty() }?.toString()) {
                binding.etPickAddress.editText.setText(query)
            }
        }

        viewModel.effects.filterIsInstance<PickAddressViewModel.PickAddressEffect.HideKeyboard>().collectOnStart {
            hideKeyboard()
        }

        binding.etPickAddress.apply {
            lifecycleScope.launch { requestKeyboard() }

            editText.apply {
                imeOptions = EditorInfo.IME_ACTION_DONE
                // The listener returns true for every action, so all IME actions are consumed, but
                // only Done reaches the view model.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        viewModel.handleDoneClicked()
                    }
                    true
                }

                hint = getString(R.string.out_home_geo_pick_address_hint)
            }

            // Every change is sent to search, including changes made by setText in the state
            // collector above.
            doOnTextChanged { text, _, _, _ ->
                viewModel.search(text.toStringOrEmpty())
            }
        }
    }
    // endregion

    // region List
    private fun configureRecycler() = with(binding.rvPickAddressSuggestions) {
        adapter = addressSuggestionsAdapter

        // The count check adds the decoration only once, even if this runs again on the same
        // RecyclerView.
        if (itemDecorationCount == 0) {
            addItemDecoration(
                SectionCardLayerNoDividersDecoration(
                    context = context,
                    viewTypes = *intArrayOf(R.layout.item_cell_with_right_icon)
                )
            )
        }

        // The handler gets the state reduced to a ContentState whose content is only the
        // suggestion list. Its error action calls retry.
        RecyclerListContentHandler(
            lifecycleOwner = viewLifecycleOwner,
            adapter = addressSuggestionsAdapter,
            recycler = this,
            emptyView = binding.errorPickAddress,
            progressView = binding.pbPickAddress,
            emptyModel = null,
            errorAction = { viewModel.retry() },
        ).handle(stateFlow = viewModel.state.map {
            ContentState(isInProgress = it.isInProgress,
                         error = it.error,
                         content = it.content?.suggestions)
        })
    }
    // endregion
}
