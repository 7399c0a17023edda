/*
 * Declares the data-binding class for the sos_sdk_fragment_passport layout. It holds a final
 * reference to each view with an id used by the screen and keeps the PassportViewModel variable in
 * a @Bindable field. Subclasses write that field through setModel, and this class only reads it in
 * getModel. Static factories inflate or bind the layout; the overloads without a component use
 * DataBindingUtil's default, and all of them pass the same layout id.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.PassportViewModel;
import ru.telvolin.design.Card;
import ru.telvolin.design.IconButton;
import ru.telvolin.design.Input;
import ru.telvolin.design.cells.MTSCell;

public abstract class SosSdkFragmentPassportBinding extends ViewDataBinding {

    @NonNull
    public final IconButton btnDelete;
    @NonNull
    public final Card cardCamera;
    @NonNull
    public final Card cardGallery;
    @NonNull
    public final Card cardScan;
    @NonNull
    public final MTSCell cellCamera;
    @NonNull
    public final MTSCell cellGallery;
    @NonNull
    public final MotionLayout content;
    @NonNull
    public final Input etBirthDate;
    @NonNull
    public final Input etFullName;
    @NonNull
    public final Input etIssueDate;
    @NonNull
    public final Input etIssuedBy;
    @NonNull
    public final Input etIssuerCode;
    @NonNull
    public final Input etSerial;
    @NonNull
    public final FrameLayout frameProgress;
    @NonNull
    public final ShapeableImageView ivScan;
    @NonNull
    public final View panel;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final MaterialTextView tvLegalNorms;
    @NonNull
    public final MaterialTextView tvScan;
    @NonNull
    public final MaterialTextView tvScanName;
    @NonNull
    public final MaterialTextView tvTitle;
    @Bindable
    protected PassportViewModel mModel;

    /**
     * Stores the views the subclass has already resolved from the inflated tree. _localFieldCount
     * sizes the base class's table of observed fields.
     */
    protected SosSdkFragmentPassportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconButton btnDelete, Card cardCamera, Card cardGallery, Card cardScan, MTSCell cellCamera
        , MTSCell cellGallery, MotionLayout content, Input etBirthDate, Input etFullName
        , Input etIssueDate, Input etIssuedBy, Input etIssuerCode, Input etSerial, FrameLayout frameProgress
        , ShapeableImageView ivScan, View panel, ProgressBar progress, MaterialTextView tvLegalNorms
        , MaterialTextView tvScan, MaterialTextView tvScanName, MaterialTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.cardCamera = cardCamera;
        this.cardGallery = cardGallery;
        this.cardScan = cardScan;
        this.cellCamera = cellCamera;
        this.cellGallery = cellGallery;
        this.content = content;
        this.etBirthDate = etBirthDate;
        this.etFullName = etFullName;
        this.etIssueDate = etIssueDate;
        this.etIssuedBy = etIssuedBy;
        this.etIssuerCode = etIssuerCode;
        this.etSerial = etSerial;
        this.frameProgress = frameProgress;
        this.ivScan = ivScan;
        this.panel = panel;
        this.progress = progress;
        this.tvLegalNorms = tvLegalNorms;
        this.tvScan = tvScan;
        this.tvScanName = tvScanName;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(@Nullable PassportViewModel model);

    /**
     * Returns the last model stored in mModel, or null if none was set.
     */
    @Nullable
    public PassportViewModel getModel() {
        return mModel;
    }

    /**
     * With attachToRoot false, the parent only supplies layout params and the new view is not
     * added to it.
     */
    @NonNull
    public static SosSdkFragmentPassportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Overloads that take an explicit component are deprecated. The component is what binding
     * adapters are looked up on.
     */
    @NonNull
    @Deprecated
    public static SosSdkFragmentPassportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SosSdkFragmentPassportBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_passport, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the layout params of the layout's root are not applied and the
     * caller must attach the view.
     */
    @NonNull
    public static SosSdkFragmentPassportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SosSdkFragmentPassportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SosSdkFragmentPassportBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_passport, null, false, component);
    }
    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static SosSdkFragmentPassportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SosSdkFragmentPassportBinding bind(@NonNull View view, @Nullable Object component) {
        return (SosSdkFragmentPassportBinding)bind(component, view, R.layout.sos_sdk_fragment_passport);
    }

}
