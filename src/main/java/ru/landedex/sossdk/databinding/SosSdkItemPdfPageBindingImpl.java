/*
 * Feeds a rendered page and its aspect ratio from a PdfPageViewModel into a PdfPageView inside a
 * ConstraintLayout row. A change to either observable field, or a new model, sets dirty bits.
 * executeBindings then hands the page to setPage and writes the ratio into the view's constraint
 * layout params, doing each step only when its mask matches.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;

/**
 * Binds a PdfPageViewModel to one agreement page: slot 0 is the rendered page, slot 1 the width:height ratio the page view keeps.
 */
public class SosSdkItemPdfPageBindingImpl extends SosSdkItemPdfPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SosSdkItemPdfPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the ConstraintLayout root at index 0 and the page view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SosSdkItemPdfPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observer slots are for page and ratio, matching the ids used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2
            , (ru.landedex.sossdk.controls.PdfPageView) bindings[1]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts with the full bit 0x8, so the page and ratio are applied on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 page, 0x2 ratio, 0x4 model and 0x8 full.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.PdfPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.PdfPageViewModel Model) {
        // The model is set before 0x4, so the pending pass binds the new model; 0x4 makes both
        // fields be reread and re-registered.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return from a slot handler makes the framework schedule executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPage((androidx.databinding.ObservableField<ru.landedex.sossdk.controls.PdfPageView.PdfPage>) object, fieldId);
            case 1 :
                return onChangeModelRatio((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPage(androidx.databinding.ObservableField<ru.landedex.sossdk.controls.PdfPageView.PdfPage> ModelPage, int fieldId) {
        // Only BR._all, sent by ObservableField.set, marks the page dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRatio(androidx.databinding.ObservableField<java.lang.String> ModelRatio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset in one locked step, so changes made during binding wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.landedex.sossdk.viewmodels.PdfPageViewModel modelJavaLangObjectNull = mModel;
        androidx.databinding.ObservableField<ru.landedex.sossdk.controls.PdfPageView.PdfPage> modelPage = null;
        ru.landedex.sossdk.controls.PdfPageView.PdfPage modelPageGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelRatio = null;
        java.lang.String modelRatioGet = null;
        // 0xd covers the page, model and full bits; a ratio change alone (0x2) skips this block
        // and leaves the page untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            if (modelJavaLangObjectNull != null) {
                // read model.page
                modelPage = modelJavaLangObjectNull.getPage();
            }
            // Registering the field, or null, moves slot 0's listener off any earlier model's page
            // field.
            updateRegistration(0, modelPage);
            if (modelPage != null) {
                modelPageGet = modelPage.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (modelJavaLangObjectNull != null) {
                // read model.ratio
                modelRatio = modelJavaLangObjectNull.getRatio();
            }
            updateRegistration(1, modelRatio);
            if (modelRatio != null) {
                modelRatioGet = modelRatio.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setPage receives null when the model or its page is null.
            this.ivImage.setPage(modelPageGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The cast requires the page view's parent to be a ConstraintLayout.
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ivImageParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) this.ivImage.getLayoutParams();
            ivImageParams.dimensionRatio = modelRatioGet;
            // Setting the params back, rather than only editing the object, requests a new layout
            // so the changed ratio takes effect.
            this.ivImage.setLayoutParams(ivImageParams);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
