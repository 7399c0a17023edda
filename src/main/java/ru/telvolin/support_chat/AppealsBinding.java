/*
 * bind casts the given root to LinearLayout, looks up four child views by id, and casts each one
 * to its field's type. getRoot hands back that same root. A root of any other type makes the first
 * cast throw ClassCastException.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.NavBar;
import ru.telvolin.support_chat.customviews.MtsContentView;
import ru_telvolin.chat_domain.R;

/**
 * View binding of chat_sdk_appeals_fragment: nav bar, and a content view holding the appeals list
 * and its empty text.
 */
public final class AppealsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView appealsEmpty;
    public final RecyclerView appealsRecycler;
    public final MtsContentView contentView;
    public final NavBar navBar;

    public AppealsBinding(LinearLayout rootView, TextView appealsEmpty, RecyclerView appealsRecycler,
            MtsContentView contentView, NavBar navBar) {
        this.rootView = rootView;
        this.appealsEmpty = appealsEmpty;
        this.appealsRecycler = appealsRecycler;
        this.contentView = contentView;
        this.navBar = navBar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static AppealsBinding bind(View rootView) {
        // findViewById searches the root's whole subtree, so nested views are found. A missing id
        // yields null, and the null cast succeeds, so null is stored in the field.
        return new AppealsBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.appealsEmpty),
                (RecyclerView) rootView.findViewById(R.id.appealsRecycler),
                (MtsContentView) rootView.findViewById(R.id.contentView),
                (NavBar) rootView.findViewById(R.id.navbar));
    }
}
