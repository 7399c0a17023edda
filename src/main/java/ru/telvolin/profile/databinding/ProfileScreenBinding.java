/*
 * Groups the profile screen's top-level views (a linear layout root, a content frame, a
 * no-internet stub, a progress bar and a toolbar), with the linear layout returned as root.
 */
package ru.telvolin.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.profile.view.MtsProfileToolbar;
import ru.telvolin.profile.view.NoInternetStubView;

public final class ProfileScreenBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final FrameLayout contentContainer;
    public final NoInternetStubView noInternetStub;
    public final ProgressBar progressBar;
    public final MtsProfileToolbar toolbar;

    /**
     * rootLayout, contentContainer and progressBar have unrelated platform types, so passing any
     * of those three in the wrong slot fails to compile.
     */
    public ProfileScreenBinding(LinearLayout rootLayout, FrameLayout contentContainer,
                                NoInternetStubView noInternetStub, ProgressBar progressBar,
                                MtsProfileToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.contentContainer = contentContainer;
        this.noInternetStub = noInternetStub;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
