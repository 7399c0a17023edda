/*
 * Wires one document tile to its DocViewModel through three observable fields. setModel or a field
 * change sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the lock. It then rereads only the fields whose own bit, or the model or full-rebind bit,
 * is set, and pushes the values to the name text and the two tap handlers. updateRegistration
 * keeps one listener per slot, so swapping the model moves the listeners onto the new fields.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;

/**
 * Binds a DocViewModel to the document tile: the name text, a tap on the tile opens the document and the delete button removes it. Slots 0..2 are name, onDocClick, onDeleteClick; the next bit marks a model change and the one after a full rebind.
 */
public class SosSdkItemDocBindingImpl extends SosSdkItemDocBinding  {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings locates every
     * bound view by its tag.
     */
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

    public SosSdkItemDocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root at index 0, then the three views handed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SosSdkItemDocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sizes the observer slots for name, onDocClick and onDeleteClick; the slot numbers
        // must match those used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // The tags are cleared once mapBindings has used them to find the views; ivIcon has no
        // binding expression and is only captured here.
        this.btnDelete.setTag(null);
        this.ivIcon.setTag(null);
        this.tvName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x10 is in every mask in executeBindings,
                // so the other bits would add nothing.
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
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.DocViewModel) variable);
        }
        else {
            // Ids other than BR.model are rejected with false so the caller can tell the variable
            // is not in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.DocViewModel Model) {
        // The field is stored before bit 0x8 is set, so the rebind scheduled below reads the new
        // model. The old model's fields stay registered until executeBindings re-registers each
        // slot.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // mModel is @Bindable, so listeners on this binding itself are told the model changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true return makes the framework
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelOnDocClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 2 :
                return onChangeModelOnDeleteClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        // ObservableField.set notifies with BR._all, so only whole-value changes are taken; 0x1 is
        // the name bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnDocClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnDocClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnDeleteClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnDeleteClick, int fieldId) {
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
            // Bits are taken and cleared under the lock, so a change that arrives while views are
            // being set raises new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.landedex.sossdk.viewmodels.DocViewModel modelJavaLangObjectNull = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelName = null;
        java.lang.String modelNameGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnDocClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnDocClickGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnDeleteClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnDeleteClickGet = null;
        // 0x19 is the name, model and full bits. For example, if only onDocClick changed, the
        // flags are 0x2. That misses 0x19 and 0x1c and hits 0x1a, so only the tile's tap handler
        // is rebound.
        if ((dirtyFlags & 0x19L) != 0) {
            if (modelJavaLangObjectNull != null) {
                // read model.name
                modelName = modelJavaLangObjectNull.getName();
            }
            // Registering null when the model or its field is null drops the slot's old listener,
            // and the name text is then set to null.
            updateRegistration(0, modelName);
            if (modelName != null) {
                modelNameGet = modelName.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (modelJavaLangObjectNull != null) {
                // read model.onDocClick
                modelOnDocClick = modelJavaLangObjectNull.getOnDocClick();
            }
            updateRegistration(1, modelOnDocClick);
            if (modelOnDocClick != null) {
                modelOnDocClickGet = modelOnDocClick.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (modelJavaLangObjectNull != null) {
                // read model.onDeleteClick
                modelOnDeleteClick = modelJavaLangObjectNull.getOnDeleteClick();
            }
            updateRegistration(2, modelOnDeleteClick);
            if (modelOnDeleteClick != null) {
                modelOnDeleteClickGet = modelOnDeleteClick.get();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.tvName.setText(modelNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The root tile gets the open callback, which is null when the model is null; the
            // third argument is null in this call.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.mboundView0, modelOnDocClickGet, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The delete button is bound under its own mask 0x1c, so replacing the delete action
            // leaves the open handler untouched.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnDelete, modelOnDeleteClickGet, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
