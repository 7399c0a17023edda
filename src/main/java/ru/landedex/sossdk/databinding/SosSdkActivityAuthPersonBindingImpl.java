/*
 * Binds an AuthPersonViewModel to the auth person screen. saveEnabled, hasSaveProgress and
 * onSaveClick drive the save button, hasSaveProgress also drives a second view, and the items list
 * feeds the RecyclerView. Each input has its own bit in mDirtyFlags, and observable slots 0 to 3
 * watch saveEnabled, hasSaveProgress, onSaveClick and items. setViewModel and the observable
 * callbacks only set bits and request a rebind. executeBindings then takes the bits under the
 * lock, re-reads the inputs and updates the affected views.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkActivityAuthPersonBindingImpl extends SosSdkActivityAuthPersonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions fill slots 4 to 6 of the bindings array. Slots 0
        // to 3 are the tagged coordinator, RecyclerView, plain View and save button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.content, 6);
    }
    // views
    @NonNull
    private final android.view.View mboundView2;

    public SosSdkActivityAuthPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total number of views mapped into the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SosSdkActivityAuthPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots are reserved, one for each case in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (ru.telvolin.design.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (ru.telvolin.design.Toolbar) bindings[5]
            );
        // initialize members
        this.btnSave.setTag(null);
        // Clears the tags used to find bound views during mapping. setRootTag then attaches this
        // binding to the root view.
        this.coordinator.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.rvItems.setTag(null);
        setRootTag(root);
        // Forces a full first pass so every view starts out matching the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in all four masks (0x31, 0x32, 0x34, 0x38), so every input is
                // re-read.
                mDirtyFlags = 0x20L;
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
        // Only the viewModel id is handled; other ids return false without any change.
        if (BR.viewModel == variableId) {
            setViewModel((ru.landedex.sossdk.viewmodels.AuthPersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.landedex.sossdk.viewmodels.AuthPersonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also in all four masks, so a new view model re-reads and re-registers all
            // four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration: 0 saveEnabled, 1
        // hasSaveProgress, 2 onSaveClick, 3 items. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHasSaveProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOnSaveClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 3 :
                return onChangeViewModelItems((com.briletec.databinding.observable.ObservableMutableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSaveEnabled, int fieldId) {
        // Only whole-object notifications with BR._all (0) set the bit; other ids are ignored and
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSaveProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasSaveProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnSaveClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnSaveClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(com.briletec.databinding.observable.ObservableMutableList ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during this pass set new bits
            // and are applied on a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasSaveProgressGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSaveEnabled = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnSaveClickGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasSaveProgress = null;
        com.briletec.databinding.observable.ObservableMutableList viewModelItems = null;
        boolean viewModelSaveEnabledGet = false;
        ru.landedex.sossdk.viewmodels.AuthPersonViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnSaveClick = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a saveEnabled change sets 0x1. 0x1 & 0x31 is nonzero, while 0x1 & 0x32,
            // 0x34 and 0x38 are all 0, so only the button's enabled state is recomputed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveEnabled
                        viewModelSaveEnabled = viewModel.getSaveEnabled();
                    }
                    // Registering the current field moves the change listener from the previous
                    // one. With no view model, null is passed and slot 0 is released.
                    updateRegistration(0, viewModelSaveEnabled);


                    // Stays false when the view model, the field or its value is null, so the save
                    // button is then disabled.
                    if (viewModelSaveEnabled != null) {
                        // read viewModel.saveEnabled.get()
                        viewModelSaveEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveEnabled.get());
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSaveProgress
                        viewModelHasSaveProgress = viewModel.getHasSaveProgress();
                    }
                    updateRegistration(1, viewModelHasSaveProgress);


                    // Defaults to false in the same null cases, so neither the button progress nor
                    // mboundView2's presence is turned on.
                    if (viewModelHasSaveProgress != null) {
                        // read viewModel.hasSaveProgress.get()
                        viewModelHasSaveProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasSaveProgress.get());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onSaveClick
                        viewModelOnSaveClick = viewModel.getOnSaveClick();
                    }
                    updateRegistration(2, viewModelOnSaveClick);


                    // Remains null when the view model or the field is absent, and that null is
                    // passed to the tap adapter unchanged.
                    if (viewModelOnSaveClick != null) {
                        // read viewModel.onSaveClick.get()
                        viewModelOnSaveClickGet = viewModelOnSaveClick.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(3, viewModelItems);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.btnSave.setEnabled(viewModelSaveEnabledGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The button's progress state and mboundView2's presence are both driven by the same
            // flag, so they always change together.
            ru.landedex.sossdk.binding.ButtonBindingAdaptersKt.setButtonHasProgress(this.btnSave, viewModelHasSaveProgressGet);
            com.briletec.databinding.BindingAdapterKt.setPresence(this.mboundView2, viewModelHasSaveProgressGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnSave, viewModelOnSaveClickGet, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Rebinds the RecyclerView only when the items list, the view model or the full
            // refresh bit changed.
            com.briletec.databinding.BindingAdapterKt.setObservableItems(this.rvItems, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saveEnabled
        flag 1 (0x2L): viewModel.hasSaveProgress
        flag 2 (0x4L): viewModel.onSaveClick
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
