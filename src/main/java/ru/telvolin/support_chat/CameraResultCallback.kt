package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback

/**
 * [ActivityResultCallback] для результата съёмки фото камерой. При успешном создании фото -
 * передаёт его во ViewModel. При отмене - закрывает экран.
 *
 * @property fragment Фрагмент с камерой
 */
class CameraResultCallback(private val fragment: CameraPreviewFragment) :
    ActivityResultCallback<CameraPhotoResult> {
    /**
     * @see [ActivityResultCallback.onActivityResult]
     */
    override fun onActivityResult(result: CameraPhotoResult) {
        // Without a pending uri the result is ignored. Clearing it at once means a second result
        // for the same shot is dropped.
        val uri = fragment.nextPhotoUri ?: return
        fragment.nextPhotoUri = null

        // resolve uses the context and uri to report success, cancel or error.
        when (result.resolveState(fragment.requireContext(), uri)) {
            AttachmentState.SUCCESS -> {
                fragment.currentPhotoUri = uri
                fragment.viewModel.setPhotoUri(uri)
            }
            AttachmentState.CANCEL -> fragment.close()
            AttachmentState.ERROR -> {
                val viewModel = fragment.viewModel
                viewModel.launchInViewModel {
                    SendContentLambda(viewModel, uri)()
                }
            }
            // resolveState re-checks a pending shot, so it never returns PENDING.
            AttachmentState.PENDING -> Unit
        }
    }
}
