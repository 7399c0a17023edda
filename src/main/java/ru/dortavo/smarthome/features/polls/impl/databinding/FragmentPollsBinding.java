/*
 * Holds typed references to the views of the fragment_polls layout: a close IconButton, a
 * ProgressBar, a SafeWebView and the root ConstraintLayout. inflate turns the layout into views
 * and hands the root to bind. bind looks up each child by id and throws if one is absent, so any
 * binding it returns has all four fields set.
 */
package ru.dortavo.smarthome.features.polls.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.IconButton;
import ru.dortavo.smarthome.core.ui.webview.SafeWebView;
import ru.dortavo.smarthome.features.polls.impl.R;

public final class FragmentPollsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton ibClosePolls;

  @NonNull
  public final ProgressBar pbPolls;

  @NonNull
  public final ConstraintLayout screenPolls;

  @NonNull
  public final SafeWebView wvPolls;

  private FragmentPollsBinding(@NonNull ConstraintLayout rootView, @NonNull IconButton ibClosePolls,
      @NonNull ProgressBar pbPolls, @NonNull ConstraintLayout screenPolls,
      @NonNull SafeWebView wvPolls) {
    this.rootView = rootView;
    this.ibClosePolls = ibClosePolls;
    this.pbPolls = pbPolls;
    this.screenPolls = screenPolls;
    this.wvPolls = wvPolls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater would return the parent
    // rather than the layout root, and bind needs the root; the parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_polls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error below.
    missingId: {
      id = R.id.ib_close_polls;
      IconButton ibClosePolls = ViewBindings.findChildViewById(rootView, id);
      if (ibClosePolls == null) {
        break missingId;
      }

      id = R.id.pb_polls;
      ProgressBar pbPolls = ViewBindings.findChildViewById(rootView, id);
      if (pbPolls == null) {
        break missingId;
      }

      // The root itself serves as screenPolls, so the layout's top view must be a ConstraintLayout
      // or this cast throws ClassCastException.
      ConstraintLayout screenPolls = (ConstraintLayout) rootView;

      id = R.id.wv_polls;
      SafeWebView wvPolls = ViewBindings.findChildViewById(rootView, id);
      if (wvPolls == null) {
        break missingId;
      }

      return new FragmentPollsBinding((ConstraintLayout) rootView, ibClosePolls, pbPolls,
          screenPolls, wvPolls);
    }
    // After a break, id still holds the identifier that was not found; for example, if pb_polls is
    // missing, id equals R.id.pb_polls and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
