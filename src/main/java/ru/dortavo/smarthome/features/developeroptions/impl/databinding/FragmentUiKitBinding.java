/*
 * Binds the UI-kit list screen to typed references: an empty screen, a progress bar, a list and a
 * nav bar under a ConstraintLayout root. inflate creates the tree from the layout resource and
 * hands the root to bind. bind resolves the four views by id in declaration order and throws on
 * the first one absent. Fields are final and set only by the private constructor, so a binding
 * never changes after bind returns.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class FragmentUiKitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreen esUiKit;

  @NonNull
  public final ProgressBar pbUiKit;

  @NonNull
  public final RecyclerView rvUiKit;

  @NonNull
  public final NavBar tlbUiKit;

  private FragmentUiKitBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyScreen esUiKit,
      @NonNull ProgressBar pbUiKit, @NonNull RecyclerView rvUiKit, @NonNull NavBar tlbUiKit) {
    this.rootView = rootView;
    this.esUiKit = esUiKit;
    this.pbUiKit = pbUiKit;
    this.rvUiKit = rvUiKit;
    this.tlbUiKit = tlbUiKit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUiKitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller receives a free-standing root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUiKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind then casts.
    // Attachment happens next, only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ui_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUiKitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so when a break leaves the block, id identifies the
    // missing view.
    missingId: {
      id = R.id.es_ui_kit;
      EmptyScreen esUiKit = ViewBindings.findChildViewById(rootView, id);
      if (esUiKit == null) {
        break missingId;
      }

      id = R.id.pb_ui_kit;
      ProgressBar pbUiKit = ViewBindings.findChildViewById(rootView, id);
      if (pbUiKit == null) {
        break missingId;
      }

      id = R.id.rv_ui_kit;
      RecyclerView rvUiKit = ViewBindings.findChildViewById(rootView, id);
      if (rvUiKit == null) {
        break missingId;
      }

      id = R.id.tlb_ui_kit;
      NavBar tlbUiKit = ViewBindings.findChildViewById(rootView, id);
      if (tlbUiKit == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned non-null views. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      return new FragmentUiKitBinding((ConstraintLayout) rootView, esUiKit, pbUiKit, rvUiKit,
          tlbUiKit);
    }
    // For example, if es_ui_kit and pb_ui_kit resolve but rv_ui_kit does not, id is R.id.rv_ui_kit
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
