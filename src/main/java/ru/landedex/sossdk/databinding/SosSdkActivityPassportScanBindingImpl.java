/*
 * Connects the passport scan screen's views to a PassportScanViewModel. Thirteen observable fields
 * on the model drive the tap handlers, scale or fade visibility, progress state, tint, icon type
 * and image of the buttons and frames. A new model, or a set on one of its fields, turns on a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * rereads only the fields whose own bit, model bit or full-invalidate bit is set. It moves the
 * field listeners to the fields it read, then pushes the values through binding adapters. The
 * constructor calls invalidateAll so that the first pass reads every field.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkActivityPassportScanBindingImpl extends SosSdkActivityPassportScanBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to their slots, 9 through 15, in the bindings array. Views in lower
     * slots are located by their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo_frame, 9);
        sViewsWithIds.put(R.id.surface_view, 10);
        sViewsWithIds.put(R.id.window_view, 11);
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.tv_descr, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
    }

    /**
     * mapBindings walks root and fills a 16-slot array. The size must be one more than the highest
     * slot used, which is 15 for progress_bar; a smaller count would leave that view out.
     */
    public SosSdkActivityPassportScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SosSdkActivityPassportScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots. It must match localFieldId 0 to 12 in
        // onFieldChange and the slots passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 13
            , (ru.telvolin.design.IconButton) bindings[2]
            , (ru.telvolin.design.Button) bindings[7]
            , (ru.telvolin.design.IconButton) bindings[5]
            , (ru.telvolin.design.IconButton) bindings[3]
            , (ru.telvolin.design.Button) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.camera.view.PreviewView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (ru.landedex.sossdk.controls.WindowView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these views, so the views do not keep
        // the lookup markers once binding is set up.
        this.btnClose.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnFlash.setTag(null);
        this.btnGallery.setTag(null);
        this.btnRetake.setTag(null);
        this.btnTake.setTag(null);
        this.coordinator.setTag(null);
        this.frameProgress.setTag(null);
        this.ivConfirmation.setTag(null);
        // Tags root with this binding, so that DataBindingUtil.getBinding(root) returns this
        // object.
        setRootTag(root);
        // The field initializer has already set every bit. invalidateAll replaces that value with
        // the single full-invalidate bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is the full-invalidate bit, and every read mask in executeBindings
                // includes it. Plain assignment is enough, because this one bit already makes all
                // thirteen fields reread.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any bit is set, that is, until executeBindings has taken the flags and
        // zeroed them.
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
        // BR.model is the only variable this layout accepts. Any other id stores nothing and
        // returns false, so the caller can tell the variable does not exist here.
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.PassportScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.PassportScanViewModel Model) {
        // Every read block also tests the model bit 0x2000. After a new model is set, the next
        // pass rereads all thirteen fields from it, and updateRegistration moves each listener to
        // the new model's field. notifyPropertyChanged informs observers of this binding that the
        // model changed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration when the field was read, so
        // case i must handle the field registered under slot i. A mismatch would mark the wrong
        // bit and refresh the wrong views. A true return tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelFlashTint((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelOnConfirmClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 2 :
                return onChangeModelOnCloseClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 3 :
                return onChangeModelHasConfirmControls((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelHasPhotoControls((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelOnRetakeClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 6 :
                return onChangeModelHasConfirmProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelHasProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeModelOnFlashClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 9 :
                return onChangeModelFlashType((androidx.databinding.ObservableField<ru.telvolin.design.IconButtonType>) object, fieldId);
            case 10 :
                return onChangeModelOnTakeClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 11 :
                return onChangeModelOnGalleryClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 12 :
                return onChangeModelConfirmationImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the twelve after it mark their bit only for BR._all, which is the id
     * ObservableField.set notifies with; any other property id is ignored and the handler returns
     * false. Slot n sets bit 1 << n, for example slot 0 sets 0x1 and slot 12 sets 0x1000.
     */
    private boolean onChangeModelFlashTint(androidx.databinding.ObservableField<java.lang.Integer> ModelFlashTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnConfirmClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnConfirmClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnCloseClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnCloseClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasConfirmControls(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasConfirmControls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasPhotoControls(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasPhotoControls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnRetakeClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnRetakeClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasConfirmProgress(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasConfirmProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasProgress(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnFlashClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnFlashClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFlashType(androidx.databinding.ObservableField<ru.telvolin.design.IconButtonType> ModelFlashType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnTakeClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnTakeClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnGalleryClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnGalleryClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelConfirmationImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelConfirmationImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock matters for sets that arrive during the pass: such a
        // set turns on a new bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnConfirmClick = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelHasConfirmProgressGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasConfirmControls = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnConfirmClickGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnCloseClick = null;
        androidx.databinding.ObservableField<ru.telvolin.design.IconButtonType> modelFlashType = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelFlashTint = null;
        java.lang.Boolean modelHasProgressGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnFlashClick = null;
        java.lang.Boolean modelHasConfirmControlsGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasPhotoControls = null;
        java.lang.Boolean modelHasPhotoControlsGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnFlashClickGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnCloseClickGet = null;
        java.lang.Integer modelFlashTintGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnRetakeClickGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnTakeClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnTakeClickGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnGalleryClickGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnRetakeClick = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelHasProgressGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasProgress = null;
        android.graphics.drawable.Drawable modelConfirmationImageGet = null;
        // If the model is null, every field and value stays null. safeUnbox then gives false or 0,
        // and the adapters receive null handlers, visibility values, icon type and image.
        ru.landedex.sossdk.viewmodels.PassportScanViewModel model = mModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelConfirmationImage = null;
        ru.telvolin.design.IconButtonType modelFlashTypeGet = null;
        java.lang.Boolean modelHasConfirmProgressGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasConfirmProgress = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnGalleryClick = null;
        int androidXDatabindingViewDataBindingSafeUnboxModelFlashTintGet = 0;

        // 0x7fff covers bits 0 to 14, which is every flag this binding defines.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // The mask 0x6001 is this field's own bit 0x1 plus the model bit 0x2000 and the
            // invalidate bit 0x4000. For example, if only flashTint was set, dirtyFlags is 0x1.
            // Then 0x1 & 0x6001 is nonzero and this block runs, but 0x1 & 0x6002 is zero, so
            // onConfirmClick is not reread.
            if ((dirtyFlags & 0x6001L) != 0) {
                    // read model.flashTint
                    modelFlashTint = (model != null) ? model.getFlashTint() : null;
                    // Points the slot 0 listener at the field just read, so that later sets on it
                    // come back through onFieldChange case 0. A null field removes the listener.
                    updateRegistration(0, modelFlashTint);
                    // read model.flashTint.get()
                    modelFlashTintGet = (modelFlashTint != null) ? modelFlashTint.get() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.flashTint.get())
                    androidXDatabindingViewDataBindingSafeUnboxModelFlashTintGet = androidx.databinding.ViewDataBinding.safeUnbox(modelFlashTintGet);
            }
            // The handler fields follow the same pattern as the others: read the ObservableField,
            // register it, then take the current Function0, which may be null.
            if ((dirtyFlags & 0x6002L) != 0) {
                    // read model.onConfirmClick
                    modelOnConfirmClick = (model != null) ? model.getOnConfirmClick() : null;
                    updateRegistration(1, modelOnConfirmClick);
                    // read model.onConfirmClick.get()
                    modelOnConfirmClickGet = (modelOnConfirmClick != null) ? modelOnConfirmClick.get() : null;
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    // read model.onCloseClick
                    modelOnCloseClick = (model != null) ? model.getOnCloseClick() : null;
                    updateRegistration(2, modelOnCloseClick);
                    // read model.onCloseClick.get()
                    modelOnCloseClickGet = (modelOnCloseClick != null) ? modelOnCloseClick.get() : null;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    // read model.hasConfirmControls
                    modelHasConfirmControls = (model != null) ? model.getHasConfirmControls() : null;
                    updateRegistration(3, modelHasConfirmControls);
                    // read model.hasConfirmControls.get()
                    modelHasConfirmControlsGet = (modelHasConfirmControls != null) ? modelHasConfirmControls.get() : null;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    // read model.hasPhotoControls
                    modelHasPhotoControls = (model != null) ? model.getHasPhotoControls() : null;
                    updateRegistration(4, modelHasPhotoControls);
                    // read model.hasPhotoControls.get()
                    modelHasPhotoControlsGet = (modelHasPhotoControls != null) ? modelHasPhotoControls.get() : null;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    // read model.onRetakeClick
                    modelOnRetakeClick = (model != null) ? model.getOnRetakeClick() : null;
                    updateRegistration(5, modelOnRetakeClick);
                    // read model.onRetakeClick.get()
                    modelOnRetakeClickGet = (modelOnRetakeClick != null) ? modelOnRetakeClick.get() : null;
            }
            // The unboxed copy, with null treated as false, feeds setButtonHasProgress on the
            // confirm button.
            if ((dirtyFlags & 0x6040L) != 0) {
                    // read model.hasConfirmProgress
                    modelHasConfirmProgress = (model != null) ? model.getHasConfirmProgress() : null;
                    updateRegistration(6, modelHasConfirmProgress);
                    // read model.hasConfirmProgress.get()
                    modelHasConfirmProgressGet = (modelHasConfirmProgress != null) ? modelHasConfirmProgress.get() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.hasConfirmProgress.get())
                    androidXDatabindingViewDataBindingSafeUnboxModelHasConfirmProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(modelHasConfirmProgressGet);
            }
            // Both copies are kept: the boxed Boolean goes to the fade-visibility adapter, and the
            // unboxed boolean goes to setClickable.
            if ((dirtyFlags & 0x6080L) != 0) {
                    // read model.hasProgress
                    modelHasProgress = (model != null) ? model.getHasProgress() : null;
                    updateRegistration(7, modelHasProgress);
                    // read model.hasProgress.get()
                    modelHasProgressGet = (modelHasProgress != null) ? modelHasProgress.get() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.hasProgress.get())
                    androidXDatabindingViewDataBindingSafeUnboxModelHasProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(modelHasProgressGet);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    // read model.onFlashClick
                    modelOnFlashClick = (model != null) ? model.getOnFlashClick() : null;
                    updateRegistration(8, modelOnFlashClick);
                    // read model.onFlashClick.get()
                    modelOnFlashClickGet = (modelOnFlashClick != null) ? modelOnFlashClick.get() : null;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    // read model.flashType
                    modelFlashType = (model != null) ? model.getFlashType() : null;
                    updateRegistration(9, modelFlashType);
                    // read model.flashType.get()
                    modelFlashTypeGet = (modelFlashType != null) ? modelFlashType.get() : null;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    // read model.onTakeClick
                    modelOnTakeClick = (model != null) ? model.getOnTakeClick() : null;
                    updateRegistration(10, modelOnTakeClick);
                    // read model.onTakeClick.get()
                    modelOnTakeClickGet = (modelOnTakeClick != null) ? modelOnTakeClick.get() : null;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    // read model.onGalleryClick
                    modelOnGalleryClick = (model != null) ? model.getOnGalleryClick() : null;
                    updateRegistration(11, modelOnGalleryClick);
                    // read model.onGalleryClick.get()
                    modelOnGalleryClickGet = (modelOnGalleryClick != null) ? modelOnGalleryClick.get() : null;
            }
            // 0x7000 is this field's own bit 0x1000 together with the model and invalidate bits.
            if ((dirtyFlags & 0x7000L) != 0) {
                    // read model.confirmationImage
                    modelConfirmationImage = (model != null) ? model.getConfirmationImage() : null;
                    updateRegistration(12, modelConfirmationImage);
                    // read model.confirmationImage.get()
                    modelConfirmationImageGet = (modelConfirmationImage != null) ? modelConfirmationImage.get() : null;
            }
        }
        // The adapter phase repeats each read mask, so a handler or value is reapplied only when
        // its field was reread in this pass.
        if ((dirtyFlags & 0x6004L) != 0) {

            // The third argument is null here. Only the take button passes a value in that
            // position.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap((android.view.View) this.btnClose, (kotlin.jvm.functions.Function0<kotlin.Unit>) modelOnCloseClickGet, null);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // While hasConfirmProgress is null, including when there is no model, this passes
            // false.
            ru.landedex.sossdk.binding.ButtonBindingAdaptersKt.setButtonHasProgress((ru.telvolin.design.Button) this.btnConfirm, (boolean) androidXDatabindingViewDataBindingSafeUnboxModelHasConfirmProgressGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // The confirm and retake buttons share hasConfirmControls. The Boolean reaches the
            // adapter unboxed and may be null, and the remaining four arguments are null.
            com.briletec.databinding.AnimBindingAdapterKt.setScaleVisibility((android.view.View) this.btnConfirm, modelHasConfirmControlsGet, null, null, null, null);
            com.briletec.databinding.AnimBindingAdapterKt.setScaleVisibility((android.view.View) this.btnRetake, modelHasConfirmControlsGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap((android.view.View) this.btnConfirm, (kotlin.jvm.functions.Function0<kotlin.Unit>) modelOnConfirmClickGet, null);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // A null flashTint gives a tint of 0 after safeUnbox.
            ru.landedex.sossdk.binding.IconButtonBindingAdaptersKt.setIconButtonTint((ru.telvolin.design.IconButton) this.btnFlash, (int) androidXDatabindingViewDataBindingSafeUnboxModelFlashTintGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            ru.landedex.sossdk.binding.IconButtonBindingAdaptersKt.setIconButtonType((ru.telvolin.design.IconButton) this.btnFlash, (ru.telvolin.design.IconButtonType) modelFlashTypeGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // The flash, gallery and take buttons all show or hide together from hasPhotoControls.
            com.briletec.databinding.AnimBindingAdapterKt.setScaleVisibility((android.view.View) this.btnFlash, modelHasPhotoControlsGet, null, null, null, null);
            com.briletec.databinding.AnimBindingAdapterKt.setScaleVisibility((android.view.View) this.btnGallery, modelHasPhotoControlsGet, null, null, null, null);
            com.briletec.databinding.AnimBindingAdapterKt.setScaleVisibility((android.view.View) this.btnTake, modelHasPhotoControlsGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap((android.view.View) this.btnFlash, (kotlin.jvm.functions.Function0<kotlin.Unit>) modelOnFlashClickGet, null);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap((android.view.View) this.btnGallery, (kotlin.jvm.functions.Function0<kotlin.Unit>) modelOnGalleryClickGet, null);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap((android.view.View) this.btnRetake, (kotlin.jvm.functions.Function0<kotlin.Unit>) modelOnRetakeClickGet, null);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // 500L is the only non-null third argument among the tap bindings in this file.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap((android.view.View) this.btnTake, (kotlin.jvm.functions.Function0<kotlin.Unit>) modelOnTakeClickGet, (java.lang.Long) 500L);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // The progress frame is clickable exactly while hasProgress is true, with null
            // counting as false. Its fade visibility is driven by the same field.
            this.frameProgress.setClickable((boolean) androidXDatabindingViewDataBindingSafeUnboxModelHasProgressGet);
            com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility((android.view.View) this.frameProgress, modelHasProgressGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // A null confirmationImage, including when there is no model, is passed to the adapter
            // unchanged.
            com.briletec.databinding.BindingAdapterKt.setImageViewResource((android.widget.ImageView) this.ivConfirmation, (android.graphics.drawable.Drawable) modelConfirmationImageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.flashTint
        flag 1 (0x2L): model.onConfirmClick
        flag 2 (0x4L): model.onCloseClick
        flag 3 (0x8L): model.hasConfirmControls
        flag 4 (0x10L): model.hasPhotoControls
        flag 5 (0x20L): model.onRetakeClick
        flag 6 (0x40L): model.hasConfirmProgress
        flag 7 (0x80L): model.hasProgress
        flag 8 (0x100L): model.onFlashClick
        flag 9 (0x200L): model.flashType
        flag 10 (0x400L): model.onTakeClick
        flag 11 (0x800L): model.onGalleryClick
        flag 12 (0x1000L): model.confirmationImage
        flag 13 (0x2000L): model
        flag 14 (0x4000L): null
    flag mapping end*/
}
