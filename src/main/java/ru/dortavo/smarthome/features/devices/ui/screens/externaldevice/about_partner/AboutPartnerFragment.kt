/*
 * Shows a partner's details screen, rendering each AboutPartnerUi state that the view model emits
 * through contentFlow, which is collected after the list's adapter and spacing decoration are set
 * up. Every emission toggles the error, progress and bind-button views, loads the icon, sets the
 * name, and chooses the toolbar menu and button action from the link status. It then refreshes the
 * list and, when asked, makes a single scroll to the supported-devices section. Button, menu and
 * error-reload taps are forwarded to the view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.ui.models.handle
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.databinding.FragmentAboutPartnerBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.CategoryViewType
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.content.AboutPartnerDecoration

class AboutPartnerFragment : BaseFragment<AboutPartnerViewModel>(
    AboutPartnerViewModel::class,
    R.layout.fragment_about_partner,
) {

    @Inject
    lateinit var imageLoader: ImageLoader

    private val binding by viewBinding(FragmentAboutPartnerBinding::class.java)

    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvAboutPartner.adapter = adapter
        // Adds the decoration only when the list has none, so repeated calls on the same
        // RecyclerView don't stack extra spacing.
        if (binding.rvAboutPartner.itemDecorationCount == 0) {
            binding.rvAboutPartner.addItemDecoration(
                AboutPartnerDecoration(CategoryViewType.SINGLE.ordinal)
            )
        }

        // A null icon, name or link status leaves whatever the previous state showed unchanged
        // instead of clearing it.
        collectOnStart(viewModel.contentFlow) { content ->
            if (content.isError) {
                showError()
            }

            binding.errorAboutPartner.isVisible = content.isError

            binding.pbAboutPartner.isVisible = content.isLoading

            binding.btnAboutPartnerBind.isVisible = !content.isLoading

            content.icon?.let {
                imageLoader
                    .with(binding.ivAboutPartnerIcon)
                    .load(it)
                    .roundedCorners(fromDpToPx(12))
                    .defaultImageError()
                    .into(binding.ivAboutPartnerIcon)
            }

            content.name?.let { aboutPartnerName ->
                binding.tvAboutPartnerName.text = aboutPartnerName
            }

            // The listener is set again on each emission and captures this emission's
            // isLinkedPartner value, so a click follows the latest link status.
            content.isLinkedPartner?.let { isLinkedPartner ->
                binding.tlbAboutPartner.menuId =
                    if (isLinkedPartner) R.menu.menu_delete_account
                    else null
                binding.btnAboutPartnerBind.text = getString(
                    if (isLinkedPartner) R.string.about_partner_update_device_list
                    else R.string.about_partner_link_account
                )
                binding.btnAboutPartnerBind.setOnSingleClickListener {
                    if (isLinkedPartner) viewModel.reSyncDevices()
                    else viewModel.linkPartner()
                }
            }

            adapter.update(content.items)

            // Scrolls only when both the flag and the index are present. It then calls
            // initialScrollEventComplete on the view model.
            if (content.shouldPerformInitialScroll && content.supportedDevicesSectionIndex != null) {
                binding.rvAboutPartner.scrollToPosition(content.supportedDevicesSectionIndex)
                viewModel.initialScrollEventComplete()
            }
        }

        // Every menu item goes to deletePartner. The only menu set here is the delete-account
        // menu, shown for linked partners.
        binding.tlbAboutPartner.setOnMenuItemClickListener {
            viewModel.deletePartner()
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here so it
        // won't keep a reference to the destroyed RecyclerView.
        binding.rvAboutPartner.adapter = null
        super.onDestroyView()
    }

    private fun showError() {
        binding.errorAboutPartner.handle(
            EmptyScreenUi(
                title = getString(R.string.something_went_wrong_title),
                text = getString(R.string.something_went_wrong_description),
                image = R.drawable.ic_default_error,
                primaryAction = ActionUi(
                    getString(R.string.something_went_wrong_reload),
                    onClick = viewModel::sync
                )
            )
        )
    }
}
