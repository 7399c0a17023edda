/*
 * Fragment that shows or hides an error screen for the camera subscription check. Its dependencies
 * come from the camera screen component. After the view is created, it collects the view model's
 * boolean showErrorFlow and toggles the error view, whose reload button calls
 * checkSubscriptionState on the view model.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.checksubscription

import android.os.Bundle
import android.view.View

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.ui.models.handle
import ru.dortavo.smarthome.databinding.FragmentCheckCameraSubscriptionBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class CheckCameraSubscriptionFragment :
    BaseFragment<CheckCameraSubscriptionViewModel> (
        viewModelClass = CheckCameraSubscriptionViewModel::class,
        layoutId = R.layout.fragment_check_camera_subscription,
    ) {

    private val binding by viewBinding(FragmentCheckCameraSubscriptionBinding::class.java)

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted boolean shows the error view for true and hides it for false.
        collectOnStart(viewModel.showErrorFlow) {
            showError(it)
        }
    }

    private fun showError(value: Boolean) {
        with(binding.esCheckCameraSubscription) {
            // GONE rather than INVISIBLE, so the hidden view takes no layout space.
            visibility = if (value) View.VISIBLE else View.GONE
            // The model is built and applied on every emission, including false, so the view's
            // content is set even while it is hidden.
            val errorModel = EmptyScreenUi(
                title = getString(R.string.something_went_wrong_title),
                text = getString(R.string.something_went_wrong_description),
                image = R.drawable.ic_default_error,
                primaryAction = ActionUi(
                    title = getString(R.string.something_went_wrong_reload),
                    onClick = viewModel::checkSubscriptionState,
                )
            )
            handle(errorModel)
        }
    }
}
