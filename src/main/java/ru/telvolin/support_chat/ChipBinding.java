/*
 * View binding for a chip placed inside a FrameLayout; the FrameLayout is the root handed to
 * callers.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Chip;

public final class ChipBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final Chip chip;

    public ChipBinding(FrameLayout rootLayout, Chip chip) {
        this.rootLayout = rootLayout;
        this.chip = chip;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Returns the same object as getRoot, but typed as FrameLayout so callers need no cast.
     */
    public final FrameLayout getRootLayout() {
        return this.rootLayout;
    }
}
