/*
 * Keeps a hint row's number and text in step with its HintViewModel. Each of the two observable
 * fields has its own dirty bit and observer slot. A model swap or a full invalidation sets a bit
 * that covers both. executeBindings then rereads, and sets only, the text views whose mask
 * matches.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;

/**
 * Binds a HintViewModel to one numbered hint row: slot 0 is the number, slot 1 the text.
 */
public class SosSdkItemHintBindingImpl extends SosSdkItemHintBinding  {

    /**
     * With no includes and no id-only views, both text views are found by their tags.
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

    public SosSdkItemHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root at index 0 and the two text views at 1 and 2, which the
        // base constructor stores as tvNumber and tvText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SosSdkItemHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.tvNumber.setTag(null);
        this.tvText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the full-rebind bit 0x8, so the first pass fills both text views even before a
        // model is set; with no model, both get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 number, 0x2 text, 0x4 model and 0x8 full; assignment replaces
                // the initial all-ones value.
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
            setModel((ru.landedex.sossdk.viewmodels.HintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.HintViewModel Model) {
        // Storing the model before setting 0x4 lets the scheduled pass see it; 0x4 is in both
        // masks, so both fields are reread and re-registered.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots follow the updateRegistration calls, 0 for number and 1 for text; an unknown
        // slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNumber(androidx.databinding.ObservableField<java.lang.String> ModelNumber, int fieldId) {
        // Only BR._all, which ObservableField.set sends, marks the number dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelText(androidx.databinding.ObservableField<java.lang.String> ModelText, int fieldId) {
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
            // The flags are snapshot and cleared under the lock, so bits raised while views are
            // being set remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.landedex.sossdk.viewmodels.HintViewModel modelJavaLangObjectNull = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelNumber = null;
        java.lang.String modelNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelText = null;
        java.lang.String modelTextGet = null;
        // 0xd is 0x1|0x4|0x8. For example, new text alone gives 0x2: 0x2 & 0xd is 0, so the number
        // is left as it is, while 0x2 & 0xe is nonzero, so the text is reread.
        if ((dirtyFlags & 0xdL) != 0) {
            if (modelJavaLangObjectNull != null) {
                // read model.number
                modelNumber = modelJavaLangObjectNull.getNumber();
            }
            // The field is registered even when null, which clears the slot's listener from the
            // previous model.
            updateRegistration(0, modelNumber);
            if (modelNumber != null) {
                modelNumberGet = modelNumber.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (modelJavaLangObjectNull != null) {
                // read model.text
                modelText = modelJavaLangObjectNull.getText();
            }
            updateRegistration(1, modelText);
            if (modelText != null) {
                modelTextGet = modelText.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null value, from a null model or a null field, is passed straight to setText.
            this.tvNumber.setText(modelNumberGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.tvText.setText(modelTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
