/*
 * Shows a list of menu items on a modal page and closes the page when the list is empty, or after
 * an item's action ends if auto-close is on. The items and the auto-close flag are kept in
 * MenuViewModel. onViewCreated builds one MenuItemUi per item, passing it the view model's
 * progress check and this fragment's click handler. It then applies the view model's change stream
 * to the adapter. A click runs the view model's action, and the page may be closed when that job
 * completes.
 */
package ru.dortavo.smarthome.core.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.findMTSModalPage
import ru.dortavo.smarthome.core.ui.base.FlowLifecycleBinder
import ru.dortavo.smarthome.core.ui.databinding.FragmentMenuBinding
import ru.dortavo.smarthome.core.ui.groupie.decorator.VerticalSpaceDecoration
import ru.dortavo.smarthome.core.ui.selection.handleChanges
import ru.dortavo.smarthome.core.utils.android.fromDpToPx

/**
 * Фрагмент модального меню
 * @property binding - viewBinding
 * @property viewModel - модель представления
 * @property onItemClick - метод на клик элемента списка
 */
class MenuModalFragment(
    private val menu: List<MenuItem> = emptyList(),
    private val isAutoClose: Boolean = true
) : Fragment(), FlowLifecycleBinder {
    private val viewModel: MenuViewModel by viewModels()
    private lateinit var binding: FragmentMenuBinding
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    private val adapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Constructor values go into the view model only on first creation, so a restored view
        // model keeps its earlier menu and flag.
        if (savedInstanceState == null) {
            viewModel.menu = menu
            viewModel.isAutoClose = isAutoClose
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMenuBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // An empty menu closes the page at once, but the list below is still set up, with no rows.
        if (viewModel.menu.isEmpty()) {
            closeFragment()
        }
        with(binding) {
            rvMenuContainer.adapter = adapter
            // Each row gets a reference to isInProgress rather than a value, so it can read its
            // current progress state whenever it binds.
            adapter.replaceAll(viewModel.menu.map {
                MenuItemUi(
                    it,
                    viewModel::isInProgress,
                    ::onItemClick
                )
            })
            rvMenuContainer.addItemDecoration(
                VerticalSpaceDecoration(10.fromDpToPx(), 0)
            )
        }

        // Collection is tied to the view lifecycle owner given above, and each emitted change is
        // applied to the adapter through handleChanges.
        collectOnStart(viewModel.changes) {
            adapter.handleChanges(it)
        }
    }

    private fun closeFragment() {
        // Dismisses the enclosing modal page when there is one; otherwise pops the parent fragment
        // manager's back stack.
        val page = findMTSModalPage()
        if (page != null) {
            page.dismissAllowingStateLoss()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    private fun onItemClick(item: MenuItem, pos: Int) {
        // invokeOnCompletion also fires on cancellation. The isAdded check skips closing once the
        // fragment is no longer attached.
        viewModel.onItemClick(item, pos).invokeOnCompletion {
            if (viewModel.isAutoClose && isAdded) {
                closeFragment()
            }
        }
    }

    companion object {
        fun getInstance(menu: List<MenuItem>, isAutoClose: Boolean): Fragment =
            MenuModalFragment(menu, isAutoClose)
    }
}
