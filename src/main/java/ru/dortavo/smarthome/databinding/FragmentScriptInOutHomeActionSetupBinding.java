/*
 * Wraps the fragment_script_in_out_home_action_setup layout, whose root is itself the only bound
 * view, a RecyclerView. inflate builds the tree and bind casts the root, with no child lookups and
 * therefore no missing-id error path.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

public final class FragmentScriptInOutHomeActionSetupBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvActionSetup;

  private FragmentScriptInOutHomeActionSetupBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvActionSetup) {
    this.rootView = rootView;
    this.rvActionSetup = rvActionSetup;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScriptInOutHomeActionSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScriptInOutHomeActionSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_script_in_out_home_action_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScriptInOutHomeActionSetupBinding bind(@NonNull View rootView) {
    // The check is explicit because no lookup follows that would otherwise touch rootView; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvActionSetup and rootView are the same object; a root of any other class throws
    // ClassCastException here.
    RecyclerView rvActionSetup = (RecyclerView) rootView;

    return new FragmentScriptInOutHomeActionSetupBinding((RecyclerView) rootView, rvActionSetup);
  }
}
