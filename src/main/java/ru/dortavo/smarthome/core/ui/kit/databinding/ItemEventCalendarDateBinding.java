package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.core.ui.kit.R;

/**
 * A view binding class for the XML layout file {@code res/layout/item_event_calendar_date.xml}
 * and its root element is {@link ConstraintLayout}. Use generated methods in this class
 * to read and write properties or widgets from the XML layout.
 * <p>
 * All properties with "android:id" attribute have {@code public} visibility in this layout
 * and will be read to binding class.
 * <p>
 * Use static inflate methods in this class to inflate layout resource to binding class.
 */
public final class ItemEventCalendarDateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvDayOfWeek;

    @NonNull
    public final AppCompatTextView tvEventDate;

    @NonNull
    public final AppCompatTextView tvMonth;

    @NonNull
    public final View vSelector;

    /**
     * Private so that every instance comes from bind, which has already checked that all four
     * views exist.
     */
    private ItemEventCalendarDateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvDayOfWeek, @NonNull AppCompatTextView tvEventDate,
            @NonNull AppCompatTextView tvMonth, @NonNull View vSelector) {
        this.rootView = rootView;
        this.tvDayOfWeek = tvDayOfWeek;
        this.tvEventDate = tvEventDate;
        this.tvMonth = tvMonth;
        this.vSelector = vSelector;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so parent only supplies the layout params for the root;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.item_event_calendar_date, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventCalendarDateBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Views are looked up in field order. The first one not found breaks out with id still set
        // to its id, so only that view is reported.
        missingId: {
            id = R.id.tv_day_of_week;
            AppCompatTextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvDayOfWeek == null) {
                break missingId;
            }

            id = R.id.tv_event_date;
            AppCompatTextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEventDate == null) {
                break missingId;
            }

            id = R.id.tv_month;
            AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.v_selector;
            View vSelector = ViewBindings.findChildViewById(rootView, id);
            if (vSelector == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout, even when all four
            // ids were found.
            return new ItemEventCalendarDateBinding((ConstraintLayout) rootView, tvDayOfWeek,
                    tvEventDate, tvMonth, vSelector);
        }
        // The numeric id is turned into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
