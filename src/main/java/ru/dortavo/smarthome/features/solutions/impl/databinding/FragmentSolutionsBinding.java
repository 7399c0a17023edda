/*
 * Wraps the solutions screen layout and holds typed references to its nine child views plus the
 * root ConstraintLayout. Each inflate overload inflates the layout and passes the new root to
 * bind. bind looks up every child by id in a fixed order and fails with one exception naming the
 * first id it cannot find. Once a binding exists, every field is non-null and refers to a view
 * inside the same root, so a fragment can keep one binding and reach every control through it.
 */
package ru.dortavo.smarthome.features.solutions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.IconButton;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.core.ui.webview.SafeWebView;
import ru.dortavo.smarthome.features.solutions.impl.R;

public final class FragmentSolutionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSolutionsAccept;

    @NonNull
    public final IconButton btnSolutionsClose;

    @NonNull
    public final EmptyScreen error;

    @NonNull
    public final Group groupSolutionsAccept;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final NavBar toolbarSolutions;

    @NonNull
    public final View viewSolutionsFade;

    @NonNull
    public final View viewSolutionsWhite;

    @NonNull
    public final SafeWebView wvSolutions;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * every view exists.
     */
    private FragmentSolutionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnSolutionsAccept, @NonNull IconButton btnSolutionsClose,
            @NonNull EmptyScreen error, @NonNull Group groupSolutionsAccept,
            @NonNull ProgressBar progress, @NonNull NavBar toolbarSolutions,
            @NonNull View viewSolutionsFade, @NonNull View viewSolutionsWhite,
            @NonNull SafeWebView wvSolutions) {
        this.rootView = rootView;
        this.btnSolutionsAccept = btnSolutionsAccept;
        this.btnSolutionsClose = btnSolutionsClose;
        this.error = error;
        this.groupSolutionsAccept = groupSolutionsAccept;
        this.progress = progress;
        this.toolbarSolutions = toolbarSolutions;
        this.viewSolutionsFade = viewSolutionsFade;
        this.viewSolutionsWhite = viewSolutionsWhite;
        this.wvSolutions = wvSolutions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the returned root stands alone until the caller
     * adds it somewhere.
     */
    @NonNull
    public static FragmentSolutionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSolutionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, because inflate with attach set to true returns the
        // parent rather than the layout root, and bind needs the layout root. Attaching is done by
        // hand on the next lines instead.
        View root = inflater.inflate(R.layout.fragment_solutions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails if rootView lacks any required child. It also fails if rootView is not a
     * ConstraintLayout, because of the cast when the binding is built.
     */
    @NonNull
    public static FragmentSolutionsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id in id before looking it up, so a break leaves id holding the id
        // that was missing. For example, if both buttons are found but the error view is not, id
        // is R.id.error, and the views after it are never searched.
        missingId: {
            id = R.id.btn_solutions_accept;
            Button btnSolutionsAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnSolutionsAccept == null) {
                break missingId;
            }

            id = R.id.btn_solutions_close;
            IconButton btnSolutionsClose = ViewBindings.findChildViewById(rootView, id);
            if (btnSolutionsClose == null) {
                break missingId;
            }

            id = R.id.error;
            EmptyScreen error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = R.id.group_solutions_accept;
            Group groupSolutionsAccept = ViewBindings.findChildViewById(rootView, id);
            if (groupSolutionsAccept == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.toolbar_solutions;
            NavBar toolbarSolutions = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSolutions == null) {
                break missingId;
            }

            id = R.id.view_solutions_fade;
            View viewSolutionsFade = ViewBindings.findChildViewById(rootView, id);
            if (viewSolutionsFade == null) {
                break missingId;
            }

            id = R.id.view_solutions_white;
            View viewSolutionsWhite = ViewBindings.findChildViewById(rootView, id);
            if (viewSolutionsWhite == null) {
                break missingId;
            }

            id = R.id.wv_solutions;
            SafeWebView wvSolutions = ViewBindings.findChildViewById(rootView, id);
            if (wvSolutions == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is some other ViewGroup,
            // even when all nine children were found.
            return new FragmentSolutionsBinding((ConstraintLayout) rootView, btnSolutionsAccept,
                    btnSolutionsClose, error, groupSolutionsAccept, progress, toolbarSolutions,
                    viewSolutionsFade, viewSolutionsWhite, wvSolutions);
        }
        // getResourceName gives a package:id/name string, so the message names the missing view
        // readably instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
