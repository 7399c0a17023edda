/*
 * Gives typed access to the views of the mts_cell_titles layout, whose root must be a LinearLayout
 * holding four text views. Both inflate overloads build the view tree and pass it to bind, and
 * bind can also be called on a tree built elsewhere. It searches for each text view by id and
 * creates the object only when all four are found, so every field of an instance is non-null and
 * tied to that one tree.
 */
package ru.telvolin.design.cell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.cell.R;

public final class MtsCellTitlesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView subtitleRight;

    @NonNull
    public final TextView subtitleRightInverted;

    @NonNull
    public final TextView titleRight;

    @NonNull
    public final TextView titleRightInverted;

    /**
     * This field is not looked up by id: bind fills it with the root view itself, so it and
     * getRoot() are the same LinearLayout.
     */
    @NonNull
    public final LinearLayout titlesRightBlock;

    /**
     * Private, so an instance is only made by bind after every lookup has succeeded.
     */
    private MtsCellTitlesBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView subtitleRight, @NonNull TextView subtitleRightInverted,
        @NonNull TextView titleRight, @NonNull TextView titleRightInverted,
        @NonNull LinearLayout titlesRightBlock
    ) {
        this.rootView = rootView;
        this.subtitleRight = subtitleRight;
        this.subtitleRightInverted = subtitleRightInverted;
        this.titleRight = titleRight;
        this.titleRightInverted = titleRightInverted;
        this.titlesRightBlock = titlesRightBlock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MtsCellTitlesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MtsCellTitlesBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent, if given, only supplies layout params here, and attaching happens in the
        // next step. attachToParent true needs a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.mts_cell_titles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MtsCellTitlesBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // id is set before each search, so a failed lookup leaves the block with that view's id
        // still held. For example, if both subtitles are found but titleRight is not, the
        // exception names titleRight and titleRightInverted is never searched.
        missingId: {
            id = R.id.subtitleRight;
            TextView subtitleRight = ViewBindings.findChildViewById(rootView, id);
            if (subtitleRight == null) {
                break missingId;
            }

            id = R.id.subtitleRightInverted;
            TextView subtitleRightInverted = ViewBindings.findChildViewById(rootView, id);
            if (subtitleRightInverted == null) {
                break missingId;
            }

            id = R.id.titleRight;
            TextView titleRight = ViewBindings.findChildViewById(rootView, id);
            if (titleRight == null) {
                break missingId;
            }

            id = R.id.titleRightInverted;
            TextView titleRightInverted = ViewBindings.findChildViewById(rootView, id);
            if (titleRightInverted == null) {
                break missingId;
            }

            LinearLayout titlesRightBlock = (LinearLayout) rootView;

            // Throws ClassCastException if the root is not a LinearLayout, but only after all four
            // children have been found.
            return new MtsCellTitlesBinding((LinearLayout) rootView, subtitleRight,
                    subtitleRightInverted, titleRight, titleRightInverted, titlesRightBlock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
