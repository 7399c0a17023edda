/*
 * Registered as an enabled back-press handler. On each back press it reads the owning
 * CameraPreviewFragment's PhotoAttachViewModel and launches PhotoAttachViewModel$back$1 on it
 * through ViewModelUtils.launchInViewModel.
 */
package ru.telvolin.support_chat;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final CameraPreviewFragment owner;

    public BackPressCallback(CameraPreviewFragment fragment) {
        // Passing true enables the callback from construction, so it handles back presses as soon
        // as it is added.
        super(true);
        this.owner = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        PhotoAttachViewModel photoAttachViewModel = (PhotoAttachViewModel) this.owner.viewModel.getValue();
        ViewModelUtils.launchInViewModel(photoAttachViewModel, new PhotoAttachViewModel$back$1(photoAttachViewModel, null));
    }
}
