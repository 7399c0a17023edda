/*
 * Bottom sheet dialog whose back press first goes back inside the container's current fragment,
 * when that fragment is BackNavigable and has somewhere to go, and otherwise dismisses the dialog.
 */
package ru.telvolin.profile.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ru.telvolin.profile.ui.common.BackNavigable;

public final class ContainerBottomSheetDialog extends BottomSheetDialog {

    public final BottomSheetContainer container;

    public ContainerBottomSheetDialog(BottomSheetContainer container, Context context, int theme) {
        super(context, theme);

        this.container = container;
    }

    @Override
    public final void onBackPressed() {
        // The fragment is looked up on each press, so whichever fragment is shown at that moment
        // decides the outcome.
        Fragment fragment = container.findFragment();
        if (fragment instanceof BackNavigable) {
            BackNavigable webFragment = (BackNavigable) fragment;
            if (webFragment.canGoBack()) {
                webFragment.goBack();
                // Returning keeps the dialog open. A null or non-BackNavigable fragment, or one
                // with no history left, falls through to dismiss.
                return;
            }
        }

        dismiss();
    }
}
