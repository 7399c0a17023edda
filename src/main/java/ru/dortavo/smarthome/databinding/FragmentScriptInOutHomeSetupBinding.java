/*
 * Gives typed access to the RecyclerView and NavBar inside the LinearLayout root of
 * fragment_script_in_out_home_setup. Both inflate overloads produce the root and pass it to bind.
 * bind looks up the list and then the bar by id, and throws naming the first one missing before it
 * constructs anything.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentScriptInOutHomeSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvScriptSetup;

  @NonNull
  public final NavBar tlbScriptSetup;

  private FragmentScriptInOutHomeSetupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvScriptSetup, @NonNull NavBar tlbScriptSetup) {
    this.rootView = rootView;
    this.rvScriptSetup = rvScriptSetup;
    this.tlbScriptSetup = tlbScriptSetup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScriptInOutHomeSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScriptInOutHomeSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind casts to
    // LinearLayout; attaching happens separately, and only when requested.
    View root = inflater.inflate(R.layout.fragment_script_in_out_home_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScriptInOutHomeSetupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // The layout ids are snake_case while the fields are camelCase, so rv_script_setup in the
      // layout becomes rvScriptSetup here and both must be renamed together.
      id = R.id.rv_script_setup;
      RecyclerView rvScriptSetup = ViewBindings.findChildViewById(rootView, id);
      if (rvScriptSetup == null) {
        break missingId;
      }

      id = R.id.tlb_script_setup;
      NavBar tlbScriptSetup = ViewBindings.findChildViewById(rootView, id);
      if (tlbScriptSetup == null) {
        break missingId;
      }

      return new FragmentScriptInOutHomeSetupBinding((LinearLayout) rootView, rvScriptSetup,
          tlbScriptSetup);
    }
    // If the list is missing, the bar is never looked up, so a layout lacking both reports only
    // rv_script_setup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
