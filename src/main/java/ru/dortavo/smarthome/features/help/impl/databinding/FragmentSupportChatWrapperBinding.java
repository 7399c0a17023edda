/*
 * Wraps the fragment_support_chat_wrapper layout: a FrameLayout root holding one required
 * FrameLayout container. inflate() builds the layout and bind() resolves the container by ID,
 * throwing a NullPointerException that names the ID if it is absent.
 */
package ru.dortavo.smarthome.features.help.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.features.help.impl.R;

public final class FragmentSupportChatWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSupportChatContainer;

  private FragmentSupportChatWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSupportChatContainer) {
    this.rootView = rootView;
    this.flSupportChatContainer = flSupportChatContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportChatWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportChatWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to the parent afterwards so bind() gets the inflated root; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_support_chat_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportChatWrapperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The one required lookup; if the layout renames fl_support_chat_container, bind() throws.
      id = R.id.fl_support_chat_container;
      FrameLayout flSupportChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSupportChatContainer == null) {
        break missingId;
      }

      // Both the root and the container must be FrameLayouts; a different root type throws
      // ClassCastException here.
      return new FragmentSupportChatWrapperBinding((FrameLayout) rootView, flSupportChatContainer);
    }
    // Reached only when the container lookup failed; the ID is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
