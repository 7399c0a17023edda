/*
 * Gives typed access to a range-input layout: a label, a RangeSlider, and a row with start and end
 * edit fields plus their suffix and from/to labels. inflate creates the tree from its layout
 * resource and passes it to bind. bind resolves the nine required children by id in a fixed order
 * and stops at the first one that is absent, turning it into a NullPointerException with that id's
 * resource name. The root is cast to LinearLayout only after every lookup has succeeded.
 */
package ru.telvolin.design.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import ru.telvolin.design.slider.R;
import ru.telvolin.design.utils.ClearFocusEditText;

public final class LayoutMtsRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The start and end fields are separate views; bind resolves end before start, so a layout
   * missing both reports editTextEnd.
   */
  @NonNull
  public final ClearFocusEditText editTextEnd;

  @NonNull
  public final ClearFocusEditText editTextStart;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final TextView inputSuffixEnd;

  @NonNull
  public final TextView inputSuffixStart;

  @NonNull
  public final TextView label;

  @NonNull
  public final RangeSlider range;

  @NonNull
  public final LinearLayout rangeInputs;

  @NonNull
  public final TextView toLabel;

  private LayoutMtsRangeBinding(@NonNull LinearLayout rootView,
      @NonNull ClearFocusEditText editTextEnd, @NonNull ClearFocusEditText editTextStart,
      @NonNull TextView fromLabel, @NonNull TextView inputSuffixEnd,
      @NonNull TextView inputSuffixStart, @NonNull TextView label, @NonNull RangeSlider range,
      @NonNull LinearLayout rangeInputs, @NonNull TextView toLabel) {
    this.rootView = rootView;
    this.editTextEnd = editTextEnd;
    this.editTextStart = editTextStart;
    this.fromLabel = fromLabel;
    this.inputSuffixEnd = inputSuffixEnd;
    this.inputSuffixStart = inputSuffixStart;
    this.label = label;
    this.range = range;
    this.rangeInputs = rangeInputs;
    this.toLabel = toLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent to attach to, so the root is returned unattached and gets layout params
    // only from whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the attachToParent flag is handled by addView
    // below instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mts_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsRangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks out of the labeled block with id still
    // naming the missing view. The remaining lookups and the constructor are skipped.
    missingId: {
      id = R.id.editTextEnd;
      ClearFocusEditText editTextEnd = ViewBindings.findChildViewById(rootView, id);
      if (editTextEnd == null) {
        break missingId;
      }

      id = R.id.editTextStart;
      ClearFocusEditText editTextStart = ViewBindings.findChildViewById(rootView, id);
      if (editTextStart == null) {
        break missingId;
      }

      id = R.id.fromLabel;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.inputSuffixEnd;
      TextView inputSuffixEnd = ViewBindings.findChildViewById(rootView, id);
      if (inputSuffixEnd == null) {
        break missingId;
      }

      id = R.id.inputSuffixStart;
      TextView inputSuffixStart = ViewBindings.findChildViewById(rootView, id);
      if (inputSuffixStart == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.range;
      // findChildViewById is generic, so if the view under this id is not a RangeSlider, the
      // assignment throws ClassCastException rather than the missing-id error.
      RangeSlider range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      id = R.id.rangeInputs;
      LinearLayout rangeInputs = ViewBindings.findChildViewById(rootView, id);
      if (rangeInputs == null) {
        break missingId;
      }

      id = R.id.toLabel;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutMtsRangeBinding((LinearLayout) rootView, editTextEnd, editTextStart,
          fromLabel, inputSuffixEnd, inputSuffixStart, label, range, rangeInputs, toLabel);
    }
    // The int id is turned back into its name, for example package:id/toLabel when the to-label is
    // absent, so the error points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
