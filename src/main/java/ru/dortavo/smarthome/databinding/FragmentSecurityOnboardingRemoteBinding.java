/*
 * Binds fragment_security_onboarding_remote, which holds an EmptyScreen, a ProgressBar and a
 * SafeWebView inside a FrameLayout root. bind resolves the three by id in that order and throws
 * naming the first missing one. Otherwise it returns a binding whose fields are all non-null.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.webview.SafeWebView;

public final class FragmentSecurityOnboardingRemoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyScreen esError;

  @NonNull
  public final ProgressBar pvLoading;

  /**
   * Typed as SafeWebView from the core.ui.webview package, so the layout must declare that class;
   * a plain WebView with this id would fail the cast in bind.
   */
  @NonNull
  public final SafeWebView wvOnboarding;

  private FragmentSecurityOnboardingRemoteBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyScreen esError, @NonNull ProgressBar pvLoading,
      @NonNull SafeWebView wvOnboarding) {
    this.rootView = rootView;
    this.esError = esError;
    this.pvLoading = pvLoading;
    this.wvOnboarding = wvOnboarding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityOnboardingRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityOnboardingRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root rather than parent, and bind
    // can cast it.
    View root = inflater.inflate(R.layout.fragment_security_onboarding_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityOnboardingRemoteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.es_error;
      EmptyScreen esError = ViewBindings.findChildViewById(rootView, id);
      if (esError == null) {
        break missingId;
      }

      id = R.id.pv_loading;
      ProgressBar pvLoading = ViewBindings.findChildViewById(rootView, id);
      if (pvLoading == null) {
        break missingId;
      }

      id = R.id.wv_onboarding;
      SafeWebView wvOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (wvOnboarding == null) {
        break missingId;
      }

      // The three children are already verified non-null at this point; the root cast still
      // requires a FrameLayout.
      return new FragmentSecurityOnboardingRemoteBinding((FrameLayout) rootView, esError, pvLoading,
          wvOnboarding);
    }
    // Example: a missing pv_loading stops the search before wv_onboarding is tried, so the message
    // names pv_loading even if the web view is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
