/*
 * Keeps the photo tile in step with its PhotoViewModel through a bitmask of dirty flags: bits 0x1,
 * 0x2 and 0x4 mark the photo, photo-tap and delete-tap fields, 0x8 marks a new model and 0x10 a
 * full refresh. setModel, invalidateAll and the field observers only set bits and request a
 * rebind. executeBindings later takes and clears the mask under the lock, re-reads just the dirty
 * parts and pushes them to icPhoto and btnDelete. updateRegistration ties each observable field to
 * a numbered slot, and onFieldChange maps those slot numbers back to bits.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;

/**
 * Binds a PhotoViewModel to the photo tile: slot 0 is the picture (with the model's scale type), slots 1 and 2 the photo and delete taps.
 */
public class SosSdkItemPhotoBindingImpl extends SosSdkItemPhotoBinding  {

    /**
     * Null: the layout includes no other binding layouts, so mapBindings has nothing nested to
     * bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null: no view is looked up by id alone, because every view used here carries a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills a 3-slot array by binding tag: 0 is the ConstraintLayout
     * root, 1 is btnDelete and 2 is icPhoto.
     */
    public SosSdkItemPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SosSdkItemPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the number of observable slots (photo, photo tap, delete tap), which
        // updateRegistration and onFieldChange index 0 to 2.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.btnDelete.setTag(null);
        this.icPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Forces the first bind: every mask tested in executeBindings includes 0x10, so all three
        // parts are read and applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already selects every branch of
                // executeBindings and older bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-refresh 0x10 included, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.model returns false, telling the caller that this layout has no
        // such variable.
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.PhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.PhotoViewModel Model) {
        // Assigned before the bit is set, so the pending rebind reads the new model. A null model
        // later unregisters all three fields and clears the image but leaves the scale type as it
        // was.
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in all three masks, so a new model re-reads the photo, the scale type and
            // both taps.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhoto((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeModelOnPhotoClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 2 :
                return onChangeModelOnDeleteClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhoto(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelPhoto, int fieldId) {
        // Only BR._all, the id an ObservableField reports when its value is set, marks the photo
        // dirty. Returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnPhotoClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnPhotoClick, int fieldId) {
        // Bit 0x2 is tested only by the 0x1a branches, so a new photo-tap lambda leaves the image
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnDeleteClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnDeleteClick, int fieldId) {
        // Bit 0x4 refreshes only btnDelete's tap handler.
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
            // Taking and clearing the mask under the lock means a change that lands while this
            // method runs sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once, so every branch in this pass sees the same model.
        ru.landedex.sossdk.viewmodels.PhotoViewModel modelJavaLangObjectNull = mModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelPhoto = null;
        android.graphics.drawable.Drawable modelPhotoGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnPhotoClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnPhotoClickGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnDeleteClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnDeleteClickGet = null;
        // 0x19 is 0x10 (full refresh), 0x8 (new model) or 0x1 (photo changed). Example: only the
        // photo field fires, giving mask 0x1. Then 0x1 & 0x19 is nonzero while 0x1 & 0x1a and 0x1
        // & 0x1c are zero, so only the image is updated.
        if ((dirtyFlags & 0x19L) != 0) {
            if (modelJavaLangObjectNull != null) {
                // read model.photo
                modelPhoto = modelJavaLangObjectNull.getPhoto();
            }
            // Called even with null, so a dropped model or field removes the old listener from
            // slot 0; a different field replaces the old one.
            updateRegistration(0, modelPhoto);
            if (modelPhoto != null) {
                modelPhotoGet = modelPhoto.get();
            }
        }
        // 0x1a means a full refresh, a new model, or a changed photo-tap field.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (modelJavaLangObjectNull != null) {
                // read model.onPhotoClick
                modelOnPhotoClick = modelJavaLangObjectNull.getOnPhotoClick();
            }
            updateRegistration(1, modelOnPhotoClick);
            if (modelOnPhotoClick != null) {
                modelOnPhotoClickGet = modelOnPhotoClick.get();
            }
        }
        // 0x1c means a full refresh, a new model, or a changed delete-tap field.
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
            // scaleType is a plain var that the model sets before the photo, so it is read with it.
            if (modelJavaLangObjectNull != null) this.icPhoto.setScaleType(modelJavaLangObjectNull.getScaleType());
            // A null model or field gives a null drawable here, which empties the image.
            this.icPhoto.setImageDrawable(modelPhotoGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The lambda is null when the model or its field is null; the last argument is passed
            // as null.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.icPhoto, modelOnPhotoClickGet, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnDelete, modelOnDeleteClickGet, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
