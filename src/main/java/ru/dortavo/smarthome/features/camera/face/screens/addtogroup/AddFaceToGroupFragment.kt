/*
 * Shows faces in a list and forwards button clicks to the view model. The list is filled from the
 * view model's faces each time the view is created. Two view-model streams are collected through
 * collectOnStart: changes refresh the rows already shown, and buttonState sets both buttons'
 * progress and enabled state.
 */
package ru.dortavo.smarthome.features.camera.face.screens.addtogroup

import android.os.Bundle
import android.view.View
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.android.views.setInProgress
import ru.dortavo.smarthome.databinding.FragmentAddFaceToGroupBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

/*
* Fragment for associating a new face with an existing group
*
* */

class AddFaceToGroupFragment :
	BaseFragment<AddFaceToGroupViewModel>(
		viewModelClass = AddFaceToGroupViewModel::class,
		layoutId = R.layout.fragment_add_face_to_group,
	) {

	private val binding: FragmentAddFaceToGroupBinding by viewBinding(FragmentAddFaceToGroupBinding::class.java)

	/**
	 * The adapter is a field, so it outlives the view; replaceAll below resets its items whenever
	 * the view is recreated.
	 */
	private val adapter = GroupieAdapter()

	override fun injectDependencies() {
		CameraComponentHolder.screenComponent.inject(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		collectOnStart(viewModel.changes) {
			// Each emission rebinds every row with the value as payload, so rows change in place
			// and the list is not rebuilt.
			adapter.notifyItemRangeChanged(
				0,
				adapter.itemCount,
				it
			)
		}
		adapter.replaceAll(viewModel.faces)
		binding.apply {
			nbAssociateFace.title = viewModel.title
			rvAssociateFaceInGroup.adapter = adapter
			btnContinue.setOnSingleClickListener {
				viewModel.onContinueClick()
			}
			btnNotInList.setOnSingleClickListener {
				viewModel.onNotInListClick()
			}
			collectOnStart(viewModel.buttonState) {
				btnContinue.setInProgress(it.isContinueInProgress)
				btnContinue.isEnabled = it.isContinueEnabled
				btnNotInList.setInProgress(it.isNotInListInProgress)
				btnNotInList.isEnabled = it.isNotInListEnabled
			}
		}
	}

}
