/*
 * Binds an AddPhoneViewModel to a row whose FrameLayout root holds one CellButton: the button's
 * enabled state follows model.enabled, and its single-tap action follows model.onAddClick.
 * setModel and the change callbacks of the two observed ObservableFields only set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits under the
 * object lock, re-reads only the model values the bits point to, and pushes them to the button.
 * Bit 0x1 is onAddClick, 0x2 is enabled, 0x4 is a new model and 0x8 is a full invalidation.
 */
package ru.landedex.sossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.databinding.BindingAdapterKt;

import ru.landedex.sossdk.BR;

public class SosSdkItemAddPhoneBindingImpl extends SosSdkItemAddPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final ru.telvolin.design.CellButton mboundView1;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x8, and 0x8 is
     * included in both masks 0xd and 0xe, so the first pass still binds both values.
     */
    private long mDirtyFlags = -1L;

    public SosSdkItemAddPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots: index 0 is the root FrameLayout and index 1 is the CellButton. With no
        // includes and no id map, only tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SosSdkItemAddPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observable slots registered in
        // executeBindings: 0 for onAddClick and 1 for enabled.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ru.telvolin.design.CellButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR. Any pending bits are dropped because 0x8 already selects
            // every binding.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false so the caller knows the variable
        // was not set.
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.AddPhoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.AddPhoneViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x4 lies in both 0xd and 0xe, so a new model refetches both fields and moves both
            // observer registrations to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeModelOnAddClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 1:
                return onChangeModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelOnAddClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnAddClick, int fieldId) {
        // An ObservableField value change arrives as BR._all. Any other id returns false, so no
        // rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. A change that arrives while the views are being
            // updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.landedex.sossdk.viewmodels.AddPhoneViewModel model = mModel;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnAddClick = null;
        boolean modelEnabledGet = false;
        kotlin.jvm.functions.Function0 modelOnAddClickGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelEnabled = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8: onAddClick changed, the model was replaced, or everything was
            // invalidated. For example, setModel sets 0x4, and 0x4 & 0xd = 0x4, so this branch
            // runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        modelOnAddClick = model.getOnAddClick();
                    }
                    // Runs even when the field is null, which removes the listener left from a
                    // previous model.
                    updateRegistration(0, modelOnAddClick);


                    if (modelOnAddClick != null) {
                        modelOnAddClickGet = modelOnAddClick.get();
                    }
            }
            // 0xe = 0x2 | 0x4 | 0x8: enabled changed, new model, or full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        modelEnabled = model.getEnabled();
                    }
                    updateRegistration(1, modelEnabled);


                    if (modelEnabled != null) {
                        // safeUnbox turns a null Boolean into false, so the button is disabled
                        // when no value is set.
                        modelEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(modelEnabled.get());
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setEnabled(modelEnabledGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // modelOnAddClickGet is null when the model or its field is null.
            BindingAdapterKt.setOnGroupSingleTap(this.mboundView1, modelOnAddClickGet, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.onAddClick
        flag 1 (0x2L): model.enabled
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
