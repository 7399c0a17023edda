/*
 * Binds a layout whose root is a ConstraintLayout holding a progress bar and a RecyclerView: bind
 * looks both children up by id in the chat_domain resources and stores them with the root.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProgressRecyclerBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public ProgressRecyclerBinding(ConstraintLayout rootView, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ProgressRecyclerBinding bind(View rootView) {
        // The root must be a ConstraintLayout or the cast throws ClassCastException; findViewById
        // returns null for an id absent from the layout, and that null is stored in the field
        // unchanged.
        return new ProgressRecyclerBinding((ConstraintLayout) rootView,
                (ProgressBar) rootView.findViewById(ru_telvolin.chat_domain.R.id.progress_bar),
                (RecyclerView) rootView.findViewById(ru_telvolin.chat_domain.R.id.recyclerView));
    }
}
