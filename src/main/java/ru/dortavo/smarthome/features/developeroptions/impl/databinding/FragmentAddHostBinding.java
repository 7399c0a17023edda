/*
 * Wraps the add-host screen layout in typed view references. inflate builds the view tree and
 * hands its root to bind. bind looks up six required child views by id and returns a binding
 * holding them, or throws naming the first id it could not find. The root must be a
 * ConstraintLayout, because bind casts it to one. Callers then read fields such as etHost, rbHttp
 * and rbHttps directly.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.Input;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class FragmentAddHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Input etHost;

  @NonNull
  public final RadioButton rbHttp;

  @NonNull
  public final RadioButton rbHttps;

  @NonNull
  public final RadioGroup rg;

  private FragmentAddHostBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull Input etHost, @NonNull RadioButton rbHttp,
      @NonNull RadioButton rbHttps, @NonNull RadioGroup rg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.etHost = etHost;
    this.rbHttp = rbHttp;
    this.rbHttps = rbHttps;
    this.rg = rg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false so inflate returns the layout root, which bind needs, rather than the parent. When
    // attachToParent is true the parent must be non-null, or addView below throws.
    View root = inflater.inflate(R.layout.fragment_add_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddHostBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // missing. Checks run in field order, so when several views are absent only the earliest is
    // reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_host;
      Input etHost = ViewBindings.findChildViewById(rootView, id);
      if (etHost == null) {
        break missingId;
      }

      id = R.id.rb_http;
      RadioButton rbHttp = ViewBindings.findChildViewById(rootView, id);
      if (rbHttp == null) {
        break missingId;
      }

      id = R.id.rb_https;
      RadioButton rbHttps = ViewBindings.findChildViewById(rootView, id);
      if (rbHttps == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root of another type fails here with
      // ClassCastException.
      return new FragmentAddHostBinding((ConstraintLayout) rootView, btnCancel, btnDone, etHost,
          rbHttp, rbHttps, rg);
    }
    // Turns the numeric id into its resource name for the message, for example the btn_cancel
    // entry when the cancel button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
