/*
 * Binds a document-validation view model to a title, message, image and two buttons, and rebinds
 * only the views whose source changed. Each observable field of the model owns one bit of
 * mDirtyFlags (0x1 to 0x40), and the model reference owns 0x80. Field-change callbacks and
 * setModel set bits, then request a rebind. executeBindings takes and clears the mask, re-reads
 * and re-registers each field whose bit or the model bit is set, and only then writes the new
 * values into the matching views.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;

public class SosSdkActivityDocumentValidationBindingImpl extends SosSdkActivityDocumentValidationBinding {

    /**
     * Null because the layout has no included layouts and no views found only by id; every view
     * comes from the tagged-view array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SosSdkActivityDocumentValidationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six tagged views into an array indexed by their tag number,
        // which the private constructor casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SosSdkActivityDocumentValidationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable fields this binding can listen to, matching local ids
        // 0 to 6 in onFieldChange. Array slots map as 0 content, 1 ivImage, 2 tvTitle, 3
        // tvMessage, 4 btnClose and 5 btnAction.
        super(bindingComponent, root, 7
            , (ru.telvolin.design.Button) bindings[5]
            , (ru.telvolin.design.IconButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // The tags were only needed by mapBindings to locate the views, so they are cleared here.
        this.btnAction.setTag(null);
        this.btnClose.setTag(null);
        this.content.setTag(null);
        this.ivImage.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so the library can later return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any field bits already pending are replaced by
                // 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as 0x80 after setModel, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.model so the caller knows the variable is not handled
     * here. A value of another type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.DocumentValidationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.DocumentValidationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Every per-field mask in executeBindings includes 0x80, so a new model, even null,
            // re-reads and re-registers all seven fields.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that the model property changed before views are
        // refreshed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, so 0 is always
        // icon and 6 is always title.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeModelDescr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelOnOkClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 4 :
                return onChangeModelOnCloseClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 5 :
                return onChangeModelHasActionProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the icon bit and returns true, which asks for a
     * rebind. Any other field id is ignored.
     */
    private boolean onChangeModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescr(androidx.databinding.ObservableField<java.lang.String> ModelDescr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAction(androidx.databinding.ObservableField<java.lang.String> ModelAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnOkClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnOkClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnCloseClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnCloseClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasActionProgress(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasActionProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a field that changes while views are
        // updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDescrGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelAction = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnOkClickGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnCloseClickGet = null;
        java.lang.Boolean modelHasActionProgressGet = null;
        java.lang.String modelActionGet = null;
        ru.landedex.sossdk.viewmodels.DocumentValidationViewModel model = mModel;
        android.graphics.drawable.Drawable modelIconGet = null;
        boolean modelHasActionProgressGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> modelDescr = null;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelIcon = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnOkClick = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnCloseClick = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasActionProgress = null;

        // 0x1ff covers bits 0 to 8, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is icon 0x1, model 0x80 and the invalidate bit 0x100, so the icon is re-read
            // if any of them is set. Each later block follows the same pattern with its own field
            // bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.icon
                        modelIcon = model.getIcon();
                    }
                    // Moves the listener for local field 0 to the current ObservableField, so
                    // changes on a field from a replaced model no longer reach this binding. A
                    // null field leaves nothing registered.
                    updateRegistration(0, modelIcon);


                    // With no model or no field, modelIconGet stays null and the image adapter
                    // receives null.
                    if (modelIcon != null) {
                        // read model.icon.get()
                        modelIconGet = modelIcon.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (model != null) {
                        // read model.descr
                        modelDescr = model.getDescr();
                    }
                    updateRegistration(1, modelDescr);


                    if (modelDescr != null) {
                        // read model.descr.get()
                        modelDescrGet = modelDescr.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (model != null) {
                        // read model.action
                        modelAction = model.getAction();
                    }
                    updateRegistration(2, modelAction);


                    if (modelAction != null) {
                        // read model.action.get()
                        modelActionGet = modelAction.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (model != null) {
                        // read model.onOkClick
                        modelOnOkClick = model.getOnOkClick();
                    }
                    updateRegistration(3, modelOnOkClick);


                    if (modelOnOkClick != null) {
                        // read model.onOkClick.get()
                        modelOnOkClickGet = modelOnOkClick.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (model != null) {
                        // read model.onCloseClick
                        modelOnCloseClick = model.getOnCloseClick();
                    }
                    updateRegistration(4, modelOnCloseClick);


                    if (modelOnCloseClick != null) {
                        // read model.onCloseClick.get()
                        modelOnCloseClickGet = modelOnCloseClick.get();
                    }
            }
            // The Boolean read below is passed through safeUnbox, which turns null into false. A
            // missing model or field therefore shows the button without progress.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (model != null) {
                        // read model.hasActionProgress
                        modelHasActionProgress = model.getHasActionProgress();
                    }
                    updateRegistration(5, modelHasActionProgress);


                    if (modelHasActionProgress != null) {
                        // read model.hasActionProgress.get()
                        modelHasActionProgressGet = modelHasActionProgress.get();
                    }


                    // read safeUnbox(model.hasActionProgress.get())
                    modelHasActionProgressGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelHasActionProgressGet);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    updateRegistration(6, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The write phase uses the same masks as the read phase, so a view is touched only
            // when the value it shows was just re-read.
            ru.landedex.sossdk.binding.ButtonBindingAdaptersKt.setButtonHasProgress(this.btnAction, modelHasActionProgressGetBoolean);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            ru.landedex.sossdk.binding.ButtonBindingAdaptersKt.setButtonTextCompat(this.btnAction, modelActionGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The same tap adapter serves both buttons. A null callback from a missing model or
            // field is passed as is.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnAction, modelOnOkClickGet, null);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnClose, modelOnCloseClickGet, null);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setImageViewResource(this.ivImage, modelIconGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // A null message reaches the standard TextView adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, modelDescrGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.icon
        flag 1 (0x2L): model.descr
        flag 2 (0x4L): model.action
        flag 3 (0x8L): model.onOkClick
        flag 4 (0x10L): model.onCloseClick
        flag 5 (0x20L): model.hasActionProgress
        flag 6 (0x40L): model.title
        flag 7 (0x80L): model
    flag mapping end*/
}
