/*
 * Holds typed references to the views of the fragment_help_content layout, whose root is a
 * ConstraintLayout. inflate() builds the layout and passes it to bind(). bind() looks up all nine
 * required children by ID and fails with a NullPointerException naming the first one it cannot
 * find.
 */
package ru.dortavo.smarthome.features.help.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.cells.MTSCell;
import ru.dortavo.smarthome.features.help.impl.R;

public final class FragmentHelpContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdvices;

  @NonNull
  public final AppCompatImageView ivReference;

  @NonNull
  public final AppCompatTextView tvAdvices;

  @NonNull
  public final AppCompatTextView tvContacts;

  @NonNull
  public final AppCompatTextView tvReference;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewAdvices;

  @NonNull
  public final MTSCell viewPhone;

  @NonNull
  public final View viewReference;

  private FragmentHelpContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdvices, @NonNull AppCompatImageView ivReference,
      @NonNull AppCompatTextView tvAdvices, @NonNull AppCompatTextView tvContacts,
      @NonNull AppCompatTextView tvReference, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewAdvices, @NonNull MTSCell viewPhone, @NonNull View viewReference) {
    this.rootView = rootView;
    this.ivAdvices = ivAdvices;
    this.ivReference = ivReference;
    this.tvAdvices = tvAdvices;
    this.tvContacts = tvContacts;
    this.tvReference = tvReference;
    this.tvTitle = tvTitle;
    this.viewAdvices = viewAdvices;
    this.viewPhone = viewPhone;
    this.viewReference = viewReference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into LayoutParams, so callers
    // that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind() always gets the
    // inflated root, not the parent that inflate(..., true) would return.
    View root = inflater.inflate(R.layout.fragment_help_content, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite @Nullable, or this line
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and the first missing view breaks out of the block with id
    // still holding its ID, so only that one is reported.
    missingId: {
      id = R.id.ivAdvices;
      AppCompatImageView ivAdvices = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvices == null) {
        break missingId;
      }

      id = R.id.ivReference;
      AppCompatImageView ivReference = ViewBindings.findChildViewById(rootView, id);
      if (ivReference == null) {
        break missingId;
      }

      id = R.id.tvAdvices;
      AppCompatTextView tvAdvices = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvices == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      AppCompatTextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvReference;
      AppCompatTextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      // Looks up R.id.tv_title, so the layout must keep that exact ID for this lookup to succeed.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAdvices;
      View viewAdvices = ViewBindings.findChildViewById(rootView, id);
      if (viewAdvices == null) {
        break missingId;
      }

      id = R.id.viewPhone;
      MTSCell viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.viewReference;
      View viewReference = ViewBindings.findChildViewById(rootView, id);
      if (viewReference == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHelpContentBinding((ConstraintLayout) rootView, ivAdvices, ivReference,
          tvAdvices, tvContacts, tvReference, tvTitle, viewAdvices, viewPhone, viewReference);
    }
    // Converts the numeric ID into its full resource name, in package:type/name form, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
