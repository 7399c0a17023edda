/*
 * Keeps the residence-kind screen's views in step with a ResidenceKindViewModel. There are three
 * cells (owner, permit, rent), and each gets clickability, a single-tap handler and a
 * progress/icon pair; there is also a subtitle text. setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. Each of the model's ten observable fields is registered in
 * slots 0 to 9, and onFieldChange sets that slot's bit when the field reports a change.
 * executeBindings later takes the flags and zeroes them under the lock, re-reads only the groups
 * whose own bit, the model bit 0x400 or the full bit 0x800 is set, and pushes those values to the
 * views.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

/**
 * The superclass holds the cell and text views and mModel; this class adds the root, icon and
 * progress views, which the superclass does not expose.
 */
public class SosSdkFragmentResidenceKindBindingImpl extends SosSdkFragmentResidenceKindBinding {

    /**
     * There are no included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no expressions are placed by id into slots 11 to 14 of the
        // bindings array; slots 0 to 10 hold the views read by the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.card, 13);
        sViewsWithIds.put(R.id.tv_legal_norms, 14);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScroll;
    @NonNull
    private final ProgressBar ownerProgress;
    @NonNull
    private final ProgressBar permitProgress;
    @NonNull
    private final ProgressBar rentProgress;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ownerIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView permitIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView rentIcon;
    /**
     * Bit n (0x1 to 0x200) marks observable slot n as changed, 0x400 marks a new model and 0x800
     * asks for a full rebind. The field starts at -1 so every bit is set until the constructor's
     * invalidateAll narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;

    public SosSdkFragmentResidenceKindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each view index from 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SosSdkFragmentResidenceKindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots and matches the updateRegistration indices 0 to 9
        // in executeBindings. Each cast takes a view by its slot index, so any renumbering of
        // slots must be applied here as well.
        super(bindingComponent, root, 10
                , (ru.telvolin.design.Card) bindings[13]
                , (ru.telvolin.design.cells.MTSCell) bindings[5]
                , (ru.telvolin.design.cells.MTSCell) bindings[2]
                , (ru.telvolin.design.cells.MTSCell) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[12]
        );
        // Each view's tag is cleared once the view has been taken from the bindings array.
        this.cellOwner.setTag(null);
        this.cellPermit.setTag(null);
        this.cellRent.setTag(null);
        this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.rentProgress = (ProgressBar) bindings[10];
        this.rentProgress.setTag(null);
        this.permitIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.permitIcon.setTag(null);
        this.permitProgress = (ProgressBar) bindings[4];
        this.permitProgress.setTag(null);
        this.ownerIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.ownerIcon.setTag(null);
        this.ownerProgress = (ProgressBar) bindings[7];
        this.ownerProgress.setTag(null);
        this.rentIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.rentIcon.setTag(null);
        this.tvSubtitle.setTag(null);
        // Links the root view to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full pass, so the views are bound even before a model is set. With
        // mModel null, the handlers are null, the cells get clickable false, each progress gets
        // presence false and each icon true, and the subtitle is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x800 alone already passes every mask in
            // executeBindings, so any bits overwritten here are still rebound.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is pending; this binding has no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is recognized; any other id returns false, telling the caller
        // the layout has no such variable.
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.ResidenceKindViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.ResidenceKindViewModel Model) {
        // Setting 0x400 makes executeBindings re-read all ten observables from the new model and
        // move each registration onto them.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding's own model property before scheduling the rebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so case n must stay paired with
        // slot n and bit 1<<n. For example, slot 6 is the subtitle and sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeModelOnOwnerClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 1 :
                return onChangeModelHasPermitProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelHasRentProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelOnRentClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 4 :
                return onChangeModelRentEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelOnPermitClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 6 :
                return onChangeModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelOwnerEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeModelPermitEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeModelHasOwnerProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot reports no change.
        return false;
    }

    private boolean onChangeModelOnOwnerClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnOwnerClick, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; any other field id returns false and
        // schedules nothing. The nine handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that a rebind is now needed.
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasPermitProgress(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasPermitProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasRentProgress(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasRentProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnRentClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnRentClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRentEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ModelRentEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnPermitClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnPermitClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOwnerEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ModelOwnerEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPermitEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ModelPermitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasOwnerProgress(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasOwnerProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Model
        ru.landedex.sossdk.viewmodels.ResidenceKindViewModel Model = mModel;
        // Model.onPermitClick
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnPermitClick = null;
        // Model.onPermitClick.get()
        kotlin.jvm.functions.Function0<kotlin.Unit> ModelOnPermitClickGet = null;
        // Model.subtitle
        androidx.databinding.ObservableField<java.lang.String> ModelSubtitle = null;
        // Model.subtitle.get()
        java.lang.String ModelSubtitleGet = null;
        // Model.permitEnabled
        androidx.databinding.ObservableField<java.lang.Boolean> ModelPermitEnabled = null;
        // Model.hasPermitProgress.get()
        boolean ModelHasPermitProgressGet = false;
        // Model.hasOwnerProgress
        androidx.databinding.ObservableField<java.lang.Boolean> ModelHasOwnerProgress = null;
        // Model.ownerEnabled.get()
        boolean ModelOwnerEnabledGet = false;
        // Model.ownerEnabled
        androidx.databinding.ObservableField<java.lang.Boolean> ModelOwnerEnabled = null;
        // Model.hasOwnerProgress.get()
        boolean ModelHasOwnerProgressGet = false;
        // Model.hasRentProgress.get()
        boolean ModelHasRentProgressGet = false;
        // Model.onOwnerClick
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnOwnerClick = null;
        // Model.onOwnerClick.get()
        kotlin.jvm.functions.Function0<kotlin.Unit> ModelOnOwnerClickGet = null;
        // Model.hasRentProgress
        androidx.databinding.ObservableField<java.lang.Boolean> ModelHasRentProgress = null;
        // !Model.hasRentProgress.get()
        boolean NotModelHasRentProgressGet = false;
        // Model.onRentClick
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnRentClick = null;
        // Model.onRentClick.get()
        kotlin.jvm.functions.Function0<kotlin.Unit> ModelOnRentClickGet = null;
        // Model.rentEnabled.get()
        boolean ModelRentEnabledGet = false;
        // Model.permitEnabled.get()
        boolean ModelPermitEnabledGet = false;
        // Model.hasPermitProgress
        androidx.databinding.ObservableField<java.lang.Boolean> ModelHasPermitProgress = null;
        // Model.rentEnabled
        androidx.databinding.ObservableField<java.lang.Boolean> ModelRentEnabled = null;
        // !Model.hasOwnerProgress.get()
        boolean NotModelHasOwnerProgressGet = false;
        // !Model.hasPermitProgress.get()
        boolean NotModelHasPermitProgressGet = false;

        // 0xfff covers all twelve bits; when none is set, both the read phase and the view phase
        // below do nothing.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is full (0x800), model (0x400) and slot 0. For example, if only onPermitClick
            // changed, dirtyFlags is 0x20: it fails this test and passes only the 0xc20 test, so
            // just cellPermit's tap handler is reset.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (Model != null) {
                        // read Model.onOwnerClick
                        ModelOnOwnerClick = Model.getOnOwnerClick();
                    }
                    // This is called even when the observable is null, so a listener on the
                    // previous model's field is dropped; a non-null field takes over the
                    // registration.
                    updateRegistration(0, ModelOnOwnerClick);


                    if (ModelOnOwnerClick != null) {
                        // read Model.onOwnerClick.get()
                        ModelOnOwnerClickGet = ModelOnOwnerClick.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (Model != null) {
                        // read Model.hasPermitProgress
                        ModelHasPermitProgress = Model.getHasPermitProgress();
                    }
                    updateRegistration(1, ModelHasPermitProgress);


                    if (ModelHasPermitProgress != null) {
                        // read Model.hasPermitProgress.get()
                        ModelHasPermitProgressGet = ViewDataBinding.safeUnbox(ModelHasPermitProgress.get());
                    }
                // read !Model.hasPermitProgress.get()
                NotModelHasPermitProgressGet = !ModelHasPermitProgressGet;
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (Model != null) {
                        // read Model.hasRentProgress
                        ModelHasRentProgress = Model.getHasRentProgress();
                    }
                    updateRegistration(2, ModelHasRentProgress);


                    if (ModelHasRentProgress != null) {
                        // read Model.hasRentProgress.get()
                        ModelHasRentProgressGet = ViewDataBinding.safeUnbox(ModelHasRentProgress.get());
                    }
                // read !Model.hasRentProgress.get()
                NotModelHasRentProgressGet = !ModelHasRentProgressGet;
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (Model != null) {
                        // read Model.onRentClick
                        ModelOnRentClick = Model.getOnRentClick();
                    }
                    updateRegistration(3, ModelOnRentClick);


                    if (ModelOnRentClick != null) {
                        // read Model.onRentClick.get()
                        ModelOnRentClickGet = ModelOnRentClick.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (Model != null) {
                        // read Model.rentEnabled
                        ModelRentEnabled = Model.getRentEnabled();
                    }
                    updateRegistration(4, ModelRentEnabled);


                    if (ModelRentEnabled != null) {
                        // read Model.rentEnabled.get()
                        ModelRentEnabledGet = ViewDataBinding.safeUnbox(ModelRentEnabled.get());
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (Model != null) {
                        // read Model.onPermitClick
                        ModelOnPermitClick = Model.getOnPermitClick();
                    }
                    updateRegistration(5, ModelOnPermitClick);


                    if (ModelOnPermitClick != null) {
                        // read Model.onPermitClick.get()
                        ModelOnPermitClickGet = ModelOnPermitClick.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (Model != null) {
                        // read Model.subtitle
                        ModelSubtitle = Model.getSubtitle();
                    }
                    updateRegistration(6, ModelSubtitle);


                    if (ModelSubtitle != null) {
                        // read Model.subtitle.get()
                        ModelSubtitleGet = ModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (Model != null) {
                        // read Model.ownerEnabled
                        ModelOwnerEnabled = Model.getOwnerEnabled();
                    }
                    updateRegistration(7, ModelOwnerEnabled);


                    if (ModelOwnerEnabled != null) {
                        // read Model.ownerEnabled.get()
                        ModelOwnerEnabledGet = ViewDataBinding.safeUnbox(ModelOwnerEnabled.get());
                    }
            }
            // 0xd00 is 0x800, 0x400 and 0x100, the permitEnabled slot.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (Model != null) {
                        // read Model.permitEnabled
                        ModelPermitEnabled = Model.getPermitEnabled();
                    }
                    updateRegistration(8, ModelPermitEnabled);


                    if (ModelPermitEnabled != null) {
                        // read Model.permitEnabled.get()
                        ModelPermitEnabledGet = ViewDataBinding.safeUnbox(ModelPermitEnabled.get());
                    }
            }
            // 0xe00 is 0x800, 0x400 and 0x200, the hasOwnerProgress slot.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (Model != null) {
                        // read Model.hasOwnerProgress
                        ModelHasOwnerProgress = Model.getHasOwnerProgress();
                    }
                    updateRegistration(9, ModelHasOwnerProgress);


                    if (ModelHasOwnerProgress != null) {
                        // read Model.hasOwnerProgress.get()
                        ModelHasOwnerProgressGet = ViewDataBinding.safeUnbox(ModelHasOwnerProgress.get());
                    }
                // read !Model.hasOwnerProgress.get()
                NotModelHasOwnerProgressGet = !ModelHasOwnerProgressGet;
            }
        }
        // The view phase repeats each read mask, so a view is touched only when its values were
        // re-read. Otherwise the locals would still hold their defaults (false or null) and would
        // overwrite the view.
        if ((dirtyFlags & 0xc80L) != 0) {

            this.cellOwner.setClickable(ModelOwnerEnabledGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // A null handler, from a missing model or field, is passed through unchanged.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.cellOwner, ModelOnOwnerClickGet, null);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.cellPermit.setClickable(ModelPermitEnabledGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.cellPermit, ModelOnPermitClickGet, null);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.cellRent.setClickable(ModelRentEnabledGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.cellRent, ModelOnRentClickGet, null);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Progress and icon get opposite booleans, so in each pair exactly one receives true.
            com.briletec.databinding.BindingAdapterKt.setPresence(this.rentProgress, ModelHasRentProgressGet);
            com.briletec.databinding.BindingAdapterKt.setPresence(this.rentIcon, NotModelHasRentProgressGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setPresence(this.permitIcon, NotModelHasPermitProgressGet);
            com.briletec.databinding.BindingAdapterKt.setPresence(this.permitProgress, ModelHasPermitProgressGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setPresence(this.ownerIcon, NotModelHasOwnerProgressGet);
            com.briletec.databinding.BindingAdapterKt.setPresence(this.ownerProgress, ModelHasOwnerProgressGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // A null subtitle is passed straight to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, ModelSubtitleGet);
        }
    }
}
