/*
 * Shows a banner's modal page as a dialog and sends its clicks to the view model. Dependencies
 * come from the screen component. onViewCreated then collects the view model's state and fills the
 * background image, texts and buttons from it. A state whose action is not a modal action with a
 * page leaves the views unchanged. Toast events are shown against a dedicated anchor view inside
 * the root layout.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui.screens.dialog

import android.os.Bundle
import android.view.View
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHandler
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselComponentHolder
import ru.dortavo.smarthome.features.bannerscarousel.impl.R
import ru.dortavo.smarthome.features.bannerscarousel.impl.databinding.FragmentCarouselBannerDialogBinding
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerActionParamsUi
import javax.inject.Inject

class CarouselBannerDialogFragment : BaseFragment<CarouselBannerDialogViewModel>(
    CarouselBannerDialogViewModel::class,
    R.layout.fragment_carousel_banner_dialog
) {

    @Inject
    lateinit var imageLoader: ImageLoader

    private val binding by viewBinding(FragmentCarouselBannerDialogBinding::class.java)

    override fun injectDependencies() {
        // Must run before onViewCreated reads the injected imageLoader.
        BannersCarouselComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            collectOnStart(viewModel.state) {
                // Only modal actions with a page are rendered in this dialog
                val params = it.actionParams as? CarouselBannerActionParamsUi.ModalActionParamsUi
                // A non-modal action or a null page returns early, so any content rendered from an
                // earlier state stays as it was.
                val page = params?.page ?: return@collectOnStart
                imageLoader.with(ivCarouselBannerDialogBackground)
                    .load(page.imageUrl)
                    .placeholder(R.drawable.pic_placeholder_blurred)
                    .into(ivCarouselBannerDialogBackground)

                tvCarouselBannerDialogTitle.setText(page.title)
                tvCarouselBannerDialogDescription.setText(page.description)

                // Without a promo code the copy button is hidden; otherwise it is shown with the
                // code as its label and sends clicks to the view model.
                if (page.promocode == null) {
                    btnCarouselBannerDialogCopyPromoCode.hide()
                } else {
                    btnCarouselBannerDialogCopyPromoCode.show()
                    btnCarouselBannerDialogCopyPromoCode.setText(page.promocode)
                    btnCarouselBannerDialogCopyPromoCode.setOnSingleClickListener { viewModel.onPromoCodeClick() }
                }

                btnCarouselBannerDialogMain.setText(page.buttonTitle)
                btnCarouselBannerDialogMain.setOnSingleClickListener { viewModel.onMainButtonClick() }

                ibCarouselBannerDialogClose.setOnSingleClickListener { viewModel.onCloseClick() }
            }

            // If the fragment has no activity, onViewCreated returns here and toast events are
            // never handled.
            ToastEventsHandler(root, viewCarouselBannerDialogToastAnchor, activity ?: return)
                .handle(viewModel.toastEvents)
        }
    }
}
