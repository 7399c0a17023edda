/*
 * Shows the user-agreement screen and binds it to its view model. While the view is started, it
 * mirrors the state into the accept button's loader and an error panel, and it routes the read and
 * accept buttons to the view model. The error panel's retry action calls accept again, so a failed
 * request can be repeated from the same screen.
 */
package ru.dortavo.smarthome.features.update.ui.agreement

import android.os.Bundle
import android.view.View
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.ui.models.handleNullable
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.databinding.FragmentUpdateAgreementBinding
import ru.dortavo.smarthome.features.update.UpdateAppApiHolder

class UpdateAgreementFragment : BaseFragment<UpdateAgreementViewModel>(
    UpdateAgreementViewModel::class,
    R.layout.fragment_update_agreement,
) {
    private val binding by viewBinding(FragmentUpdateAgreementBinding::class.java)

    override fun injectDependencies() {
        UpdateAppApiHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            collectOnStart(viewModel.state) {
                if (it.isInProgress) btnAgreementAccept.enableLoader() else btnAgreementAccept.disableLoader()
                // The error panel shows the same generic model whatever the error is, and the
                // throwable itself is never displayed.
                if (it.error != null) errorAgreement.handleNullable(emptyModel) else errorAgreement.hide()
            }

            btnAgreementRead.setOnSingleClickListener { viewModel.read() }
            btnAgreementAccept.setOnSingleClickListener { viewModel.accept() }
        }
    }

    /**
     * The model is built anew on each read, so its strings come from the current resources; this
     * needs the fragment attached and the view model available.
     */
    private val emptyModel: EmptyScreenUi
        get() = EmptyScreenUi(
            title = getString(R.string.something_went_wrong_title),
            text = getString(R.string.something_went_wrong_description),
            image = R.drawable.ic_default_error,
            primaryAction = ActionUi(
                title = getString(R.string.something_went_wrong_reload),
                onClick = viewModel::accept,
            ),
        )
}
