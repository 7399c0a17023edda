/*
 * Binds the pick address layout to typed final fields. Its LinearLayout root holds an error
 * EmptyScreen, an Input field, an indicator image, a progress bar, a suggestions RecyclerView and
 * a NavBar. Both inflate overloads create the tree and hand it to bind. bind resolves the six
 * children in order and builds the binding only when all exist; otherwise it throws with the name
 * of the first absent ID.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.Input;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentPickAddressBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a LinearLayout, and bind's cast requires the layout root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyScreen errorPickAddress;

  @NonNull
  public final Input etPickAddress;

  @NonNull
  public final ImageView ivPickAddressIndicator;

  @NonNull
  public final ProgressBar pbPickAddress;

  @NonNull
  public final RecyclerView rvPickAddressSuggestions;

  @NonNull
  public final NavBar tlbPickAddress;

  private FragmentPickAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyScreen errorPickAddress, @NonNull Input etPickAddress,
      @NonNull ImageView ivPickAddressIndicator, @NonNull ProgressBar pbPickAddress,
      @NonNull RecyclerView rvPickAddressSuggestions, @NonNull NavBar tlbPickAddress) {
    this.rootView = rootView;
    this.errorPickAddress = errorPickAddress;
    this.etPickAddress = etPickAddress;
    this.ivPickAddressIndicator = ivPickAddressIndicator;
    this.pbPickAddress = pbPickAddress;
    this.rvPickAddressSuggestions = rvPickAddressSuggestions;
    this.tlbPickAddress = tlbPickAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no layout parameters from a container,
    // nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pick_address, parent, false);
    // Attaching is done here rather than by the inflater, so bind receives root and not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_pick_address;
      EmptyScreen errorPickAddress = ViewBindings.findChildViewById(rootView, id);
      if (errorPickAddress == null) {
        break missingId;
      }

      id = R.id.et_pick_address;
      Input etPickAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPickAddress == null) {
        break missingId;
      }

      id = R.id.iv_pick_address_indicator;
      ImageView ivPickAddressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivPickAddressIndicator == null) {
        break missingId;
      }

      // The ID is spelled pb_pick_Address with a capital A, unlike the other IDs here. The field
      // name pbPickAddress does not carry that case.
      id = R.id.pb_pick_Address;
      ProgressBar pbPickAddress = ViewBindings.findChildViewById(rootView, id);
      if (pbPickAddress == null) {
        break missingId;
      }

      id = R.id.rv_pick_address_suggestions;
      RecyclerView rvPickAddressSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvPickAddressSuggestions == null) {
        break missingId;
      }

      id = R.id.tlb_pick_address;
      NavBar tlbPickAddress = ViewBindings.findChildViewById(rootView, id);
      if (tlbPickAddress == null) {
        break missingId;
      }

      // Reached only when every lookup in the block succeeded. The cast throws ClassCastException
      // for a root that is not a LinearLayout.
      return new FragmentPickAddressBinding((LinearLayout) rootView, errorPickAddress, etPickAddress,
          ivPickAddressIndicator, pbPickAddress, rvPickAddressSuggestions, tlbPickAddress);
    }
    // Names the first ID that was not found. For example, an absent NavBar gives a message ending
    // in the resource name of tlb_pick_address, after the five earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
