/*
 * View binding for a linear layout screen with a nav bar and a recycler view, built by looking
 * both up by id under the root.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.NavBar;

public final class ChatFragmentBinding implements ViewBinding {
    public final NavBar navBar;
    public final RecyclerView recyclerView;
    public final LinearLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public ChatFragmentBinding(LinearLayout rootView, NavBar navBar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.navBar = navBar;
        this.recyclerView = recyclerView;
    }

    /**
     * These lookups are not null-checked, so a view that findViewById doesn't find is stored as a
     * null field; rootView must be a LinearLayout or the cast throws.
     */
    public static ChatFragmentBinding bind(View rootView) {
        return new ChatFragmentBinding((LinearLayout) rootView,
                (NavBar) rootView.findViewById(ru_telvolin.chat_domain.R.id.navbar),
                (RecyclerView) rootView.findViewById(ru_telvolin.chat_domain.R.id.recyclerView));
    }
}
