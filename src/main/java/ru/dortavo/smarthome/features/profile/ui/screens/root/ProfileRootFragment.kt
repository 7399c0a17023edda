/*
 * Shows the profile root screen as a list from ProfileRootViewModel, drawn by a GroupieAdapter in
 * a RecyclerView. When the view is created, the fragment logs the screen view and passes the view
 * model's snackbar events and list state to helper handlers. It also redraws single items by index
 * and opens the all-services screen when the view model asks for it.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.root

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.profile.MtsProfile
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHandler
import ru.dortavo.smarthome.core.utils.android.getContext
import ru.dortavo.smarthome.databinding.FragmentProfileRootBinding
import ru.dortavo.smarthome.features.profile.ProfileComponentHolder

class ProfileRootFragment :
    BaseFragment<ProfileRootViewModel>(
        viewModelClass = ProfileRootViewModel::class,
        layoutId = R.layout.fragment_profile_root,
    ) {

    private val binding: FragmentProfileRootBinding by viewBinding(FragmentProfileRootBinding::class.java)

    /**
     * The adapter is a fragment field, so it outlives view recreation and is attached again to
     * each new RecyclerView.
     */
    private val adapter: GroupieAdapter = GroupieAdapter()

    override fun injectDependencies() {
        ProfileComponentHolder.getScreenComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Трекинг просмотра профиля
        viewModel.trackScreenEvent()

        // Обработка системных событий, например, snackbars.
        SnackbarEventsHandler(
            rootView = view,
            getAnchorView = { binding.snackbarAnchor },
            lifecycleOwner = viewLifecycleOwner,
        ).handle(viewModel.snackbarEvents)

        binding.rvProfile.adapter = adapter

        // The decoration is added only when none is attached, so a repeat call on the same
        // RecyclerView does not stack it.
        if (binding.rvProfile.itemDecorationCount == 0) {
            // The card layer applies to two item layouts, which serve as the view types here.
            binding.rvProfile.addItemDecoration(
                SectionCardLayerDecoration(
                    context = binding.getContext(),
                    viewTypes = *intArrayOf(R.layout.item_profile_location, R.layout.item_icon_arrow),
                )
            )
        }

        // If loading fails, the retry action asks the view model to sync the content again.
        RecyclerListContentHandler(
            lifecycleOwner = viewLifecycleOwner,
            adapter = adapter,
            recycler = binding.rvProfile,
            emptyView = binding.error,
            progressView = binding.pb,
            emptyModel = null,
            errorAction = { viewModel.syncContent() }
        ).handle(viewModel.state)

        //  Обработка обновлений RecyclerView
        collectOnStart(viewModel.changes) { index ->
            adapter.notifyItemChanged(index)
        }

        //  Навигация на экран всех услуг
        collectOnStart(viewModel.openAllServices) {
            // Без AppCompatActivity экран всех услуг не открывается.
            val activity = activity as? AppCompatActivity ?: return@collectOnStart

            // This call needs the activity's supportFragmentManager, which is why the cast is
            // checked first.
            MtsProfile.showAllServices(
                fm = activity.supportFragmentManager,
                context = binding.getContext()
            )
        }
    }
}
