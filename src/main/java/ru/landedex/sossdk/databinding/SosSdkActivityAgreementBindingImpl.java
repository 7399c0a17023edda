/*
 * Binds an AgreementViewModel to the agreement screen. Its observable item list feeds the
 * RecyclerView, and its hasProgress flag drives fade visibility on the list and on a progress
 * container. Changes are tracked as bits in mDirtyFlags: setViewModel, invalidateAll and the
 * observable callbacks set bits and request a rebind. executeBindings later takes and clears those
 * bits under the object's lock and refreshes only the views whose inputs changed. Observable slot
 * 0 watches the items list and slot 1 the hasProgress field.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkActivityAgreementBindingImpl extends SosSdkActivityAgreementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go to slots 3 to 5 of the bindings array.
        // Slots 0 to 2 hold the tagged coordinator, RecyclerView and inner LinearLayoutCompat.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;

    public SosSdkActivityAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total number of views mapped into the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SosSdkActivityAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (ru.telvolin.design.IconButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // initialize members
        this.content.setTag(null);
        // The tags that marked bound views during mapping are cleared, and setRootTag then links
        // the root view to this binding.
        this.coordinator.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings reads every input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full refresh, because both section masks, 0xd and 0xe,
                // include it.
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
        // Only the viewModel id is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((ru.landedex.sossdk.viewmodels.AgreementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.landedex.sossdk.viewmodels.AgreementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, 0xd and 0xe, so a new view model causes the items and the
            // progress flag to be re-read and both observables to be re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. A callback from any
        // other slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.PdfPageViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelHasProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.PdfPageViewModel> ViewModelItems, int fieldId) {
        // Only a change reported with BR._all (0) marks the list dirty; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasProgress, int fieldId) {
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
            // Flags are copied and cleared under the lock. A change that arrives while binding is
            // under way therefore sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasProgress = null;
        com.briletec.databinding.observable.ObservableMutableList<ru.landedex.sossdk.viewmodels.PdfPageViewModel> viewModelItems = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasProgressGet = false;
        java.lang.Boolean boxLogicUnboxViewModelHasProgressGet = null;
        ru.landedex.sossdk.viewmodels.AgreementViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a change to hasProgress alone sets 0x2. Since 0x2 & 0xd is 0, this block is
            // skipped and the list is neither re-read nor rebound.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Registering the new list moves the change listener off the old one. With no
                    // view model, null is passed and slot 0 stops listening.
                    updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasProgress
                        viewModelHasProgress = viewModel.getHasProgress();
                    }
                    // Keeps slot 1 listening to the current hasProgress field, or to nothing when
                    // there is no view model.
                    updateRegistration(1, viewModelHasProgress);


                    if (viewModelHasProgress != null) {
                        // read viewModel.hasProgress.get()
                        boxLogicUnboxViewModelHasProgressGet = viewModelHasProgress.get();
                    }

                // the list is shown while there is no progress
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasProgressGet = !androidx.databinding.ViewDataBinding.safeUnbox(boxLogicUnboxViewModelHasProgressGet);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.briletec.databinding.BindingAdapterKt.setObservableItems(this.content, viewModelItems);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model or a null value, safeUnbox yields false, so content receives
            // true. mboundView2 receives the boxed value itself, which may be null.
            com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.content, androidxDatabindingViewDataBindingSafeUnboxViewModelHasProgressGet, null, null, null, null);
            com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.mboundView2, boxLogicUnboxViewModelHasProgressGet, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.hasProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
