/*
 * Gives typed access to a layout with a ConstraintLayout root: two Buttons, an EmptyScreen and
 * four text views. inflate builds the tree and passes its root to bind, which looks up all seven
 * ids in order and only then calls the private constructor, so every public field is non-null. The
 * EmptyScreen is required as firmly as the text and buttons, whatever its visibility in the
 * layout.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.dortavo.smarthome.R;

public final class FragmentUpdateAgreementBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout so getRoot returns the concrete root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgreementAccept;

  @NonNull
  public final Button btnAgreementRead;

  @NonNull
  public final EmptyScreen errorAgreement;

  @NonNull
  public final AppCompatTextView tvAgreementTextFirst;

  @NonNull
  public final AppCompatTextView tvAgreementTextSecond;

  @NonNull
  public final AppCompatTextView tvAgreementTextThird;

  @NonNull
  public final AppCompatTextView tvAgreementTitle;

  private FragmentUpdateAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgreementAccept, @NonNull Button btnAgreementRead,
      @NonNull EmptyScreen errorAgreement, @NonNull AppCompatTextView tvAgreementTextFirst,
      @NonNull AppCompatTextView tvAgreementTextSecond,
      @NonNull AppCompatTextView tvAgreementTextThird,
      @NonNull AppCompatTextView tvAgreementTitle) {
    this.rootView = rootView;
    this.btnAgreementAccept = btnAgreementAccept;
    this.btnAgreementRead = btnAgreementRead;
    this.errorAgreement = errorAgreement;
    this.tvAgreementTextFirst = tvAgreementTextFirst;
    this.tvAgreementTextSecond = tvAgreementTextSecond;
    this.tvAgreementTextThird = tvAgreementTextThird;
    this.tvAgreementTitle = tvAgreementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: no container layout
    // parameters, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root rather than the parent; attaching
    // happens below, and a true attachToParent with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_update_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return and goes to the throw after this block, where id still names the
    // failed lookup.
    missingId: {
      id = R.id.btn_agreement_accept;
      Button btnAgreementAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreementAccept == null) {
        break missingId;
      }

      id = R.id.btn_agreement_read;
      Button btnAgreementRead = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreementRead == null) {
        break missingId;
      }

      id = R.id.error_agreement;
      EmptyScreen errorAgreement = ViewBindings.findChildViewById(rootView, id);
      if (errorAgreement == null) {
        break missingId;
      }

      // The three body text views share a type and differ only by id, so their fields map to
      // tv_agreement_text_first, _second and _third in that order.
      id = R.id.tv_agreement_text_first;
      AppCompatTextView tvAgreementTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTextFirst == null) {
        break missingId;
      }

      id = R.id.tv_agreement_text_second;
      AppCompatTextView tvAgreementTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTextSecond == null) {
        break missingId;
      }

      id = R.id.tv_agreement_text_third;
      AppCompatTextView tvAgreementTextThird = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTextThird == null) {
        break missingId;
      }

      id = R.id.tv_agreement_title;
      AppCompatTextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root class throws ClassCastException after all
      // lookups succeed.
      return new FragmentUpdateAgreementBinding((ConstraintLayout) rootView, btnAgreementAccept,
          btnAgreementRead, errorAgreement, tvAgreementTextFirst, tvAgreementTextSecond,
          tvAgreementTextThird, tvAgreementTitle);
    }
    // Example: with both buttons and error_agreement found but tv_agreement_text_first absent, id
    // holds that id and the message names it; the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
