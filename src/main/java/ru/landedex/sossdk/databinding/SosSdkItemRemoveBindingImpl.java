/*
 * Keeps btnDelete, a Button, in step with a RemoveViewModel using a dirty-flag bitmask: bits 0x1,
 * 0x2 and 0x4 stand for the enabled, progress and tap fields, 0x8 for a new model and 0x10 for a
 * full refresh. setModel, invalidateAll and the field observers only set bits and request a
 * rebind. executeBindings then takes the mask, re-reads the dirty fields and calls the button
 * adapters. The root FrameLayout is kept but receives no values.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;

/**
 * Binds a RemoveViewModel to the remove button: slot 0 enables it, slot 1 shows its progress, slot 2 is the tap.
 */
public class SosSdkItemRemoveBindingImpl extends SosSdkItemRemoveBinding  {

    /**
     * Null: the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null: no view is looked up by id alone; both views carry binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings fills a 2-slot array by binding tag: 0 is the FrameLayout root and 1 is
     * btnDelete.
     */
    public SosSdkItemRemoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SosSdkItemRemoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots (enabled, progress, tap), indexed 0 to 2 by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (ru.telvolin.design.Button) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find the views.
        this.btnDelete.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Sets 0x10, so the first pass applies all three values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone selects every branch of executeBindings, so earlier bits are simply
                // overwritten.
                mDirtyFlags = 0x10L;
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
        // Any id other than BR.model returns false, so the caller learns the layout lacks that
        // variable.
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.RemoveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.RemoveViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in all three masks, so a new model, null included, re-reads every field and
            // re-registers every slot.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls below; an unknown slot returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelHasRemoveProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelOnRemoveClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ModelEnabled, int fieldId) {
        // Only BR._all, reported when an ObservableField's value is set, marks the field dirty;
        // returning true requests a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasRemoveProgress(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasRemoveProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnRemoveClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnRemoveClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the same lock the setters use means a change made during this pass
            // sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.landedex.sossdk.viewmodels.RemoveViewModel modelJavaLangObjectNull = mModel;
        androidx.databinding.ObservableField<java.lang.Boolean> modelEnabled = null;
        java.lang.Boolean modelEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasRemoveProgress = null;
        java.lang.Boolean modelHasRemoveProgressGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnRemoveClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnRemoveClickGet = null;
        // Example: only hasRemoveProgress is set, giving mask 0x2. Just 0x2 & 0x1a is nonzero, so
        // only setButtonHasProgress runs.
        if ((dirtyFlags & 0x19L) != 0) {
            if (modelJavaLangObjectNull != null) {
                // read model.enabled
                modelEnabled = modelJavaLangObjectNull.getEnabled();
            }
            // Passing null when there is no model or field removes the listener from slot 0.
            updateRegistration(0, modelEnabled);
            if (modelEnabled != null) {
                modelEnabledGet = modelEnabled.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (modelJavaLangObjectNull != null) {
                // read model.hasRemoveProgress
                modelHasRemoveProgress = modelJavaLangObjectNull.getHasRemoveProgress();
            }
            updateRegistration(1, modelHasRemoveProgress);
            if (modelHasRemoveProgress != null) {
                modelHasRemoveProgressGet = modelHasRemoveProgress.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (modelJavaLangObjectNull != null) {
                // read model.onRemoveClick
                modelOnRemoveClick = modelJavaLangObjectNull.getOnRemoveClick();
            }
            updateRegistration(2, modelOnRemoveClick);
            if (modelOnRemoveClick != null) {
                modelOnRemoveClickGet = modelOnRemoveClick.get();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // safeUnbox turns a null Boolean into false, so with no model or an unset field the
            // button gets false.
            ru.landedex.sossdk.binding.ButtonBindingAdaptersKt.setButtonTextEnabled(this.btnDelete, androidx.databinding.ViewDataBinding.safeUnbox(modelEnabledGet));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Same null-to-false rule for the progress flag.
            ru.landedex.sossdk.binding.ButtonBindingAdaptersKt.setButtonHasProgress(this.btnDelete, androidx.databinding.ViewDataBinding.safeUnbox(modelHasRemoveProgressGet));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The tap lambda is null when the model or its field is null; the last argument is
            // passed as null.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnDelete, modelOnRemoveClickGet, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
