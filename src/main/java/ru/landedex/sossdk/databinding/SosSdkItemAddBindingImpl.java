/*
 * Implements the add-item binding: one observable, the model's onAddClick field, is watched, and
 * the function it holds becomes the single-tap action of the add button. Three dirty bits exist:
 * 0x1 for onAddClick, 0x2 for a replaced model and 0x4 for a full invalidation. setModel,
 * invalidateAll and field changes set bits and request a rebind, and executeBindings applies them
 * in one pass.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;

public class SosSdkItemAddBindingImpl extends SosSdkItemAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id without a binding expression, so no id-only slots are needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SosSdkItemAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and btnAdd at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SosSdkItemAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields, local id 0 being onAddClick.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.btnAdd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches the 0x7 mask, so assigning it forces a full pass.
                mDirtyFlags = 0x4L;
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
            setModel((ru.landedex.sossdk.viewmodels.AddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.AddViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read onAddClick from the new model and move its
            // registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelOnAddClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelOnAddClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnAddClick, int fieldId) {
        // Only a whole-value change of the field (BR._all) marks it dirty; any other fieldId
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock so changes arriving during the pass are kept for
            // another one.
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function0 modelOnAddClickGet = null;
        ru.landedex.sossdk.viewmodels.AddViewModel modelJavaLangObjectNull = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnAddClick = null;

        modelJavaLangObjectNull = mModel;
        // All three bits lead to the same work, so the single mask 0x7 is used for every check.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (modelJavaLangObjectNull != null) {
                        // read model.onAddClick
                        modelOnAddClick = modelJavaLangObjectNull.getOnAddClick();
                    }
                    // Registers the current field, or with null drops the old one, so changes on a
                    // replaced field no longer reach this binding.
                    updateRegistration(0, modelOnAddClick);

                    if (modelOnAddClick != null) {
                        // read model.onAddClick.get()
                        modelOnAddClickGet = modelOnAddClick.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model or a null onAddClick field the tap action passed is null.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnAdd, modelOnAddClickGet, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
