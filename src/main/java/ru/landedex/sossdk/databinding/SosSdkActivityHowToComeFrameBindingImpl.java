/*
 * Drives the how-to-come-frame screen from a HowToComeFrameViewModel with two observed flags.
 * hasNextProgress puts the Next button into a progress state, and hasGlobalProgress fades
 * frameProgress in or out and sets whether it is clickable. setViewModel, invalidateAll and the
 * two onChange handlers only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, re-reads only the affected fields, re-registers
 * listeners on them and updates the views.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkActivityHowToComeFrameBindingImpl extends SosSdkActivityHowToComeFrameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The six views found by id occupy slots 3–8; the three tagged views (coordinator, btnNext,
     * frameProgress) fill slots 0–2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.tv_step, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.frame, 6);
        sViewsWithIds.put(R.id.bottom_controls, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    /**
     * Pending-work bits as listed in the flag mapping at the end of the class. It starts as all
     * ones, but the constructor's invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;

    public SosSdkActivityHowToComeFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SosSdkActivityHowToComeFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable slots: 0 for hasNextProgress and 1 for hasGlobalProgress.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (ru.telvolin.design.IconButton) bindings[5]
            , (ru.telvolin.design.Button) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Only the views located by tag need their tags cleared.
        this.btnNext.setTag(null);
        this.coordinator.setTag(null);
        this.frameProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment suffices, since 0x8 is part of every mask in executeBindings.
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
        // Only BR.viewModel is recognised; other ids return false without touching the binding.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ru.landedex.sossdk.viewmodels.HowToComeFrameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.landedex.sossdk.viewmodels.HowToComeFrameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Both read masks include 0x4, so a new model, or null, causes both fields to be
            // re-read and their listener slots re-pointed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; other slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasNextProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHasGlobalProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasNextProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasNextProgress, int fieldId) {
        // Only BR._all notifications, as sent by ObservableField.set, schedule a rebind;
        // property-specific ids return false. The next handler does the same with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasGlobalProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasGlobalProgress, int fieldId) {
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
        // Bits are taken and cleared under the lock, so a change made during the pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasNextProgressGet = false;
        java.lang.Boolean viewModelHasGlobalProgressGet = null;
        ru.landedex.sossdk.viewmodels.HowToComeFrameViewModel viewModel = mViewModel;
        boolean safeUnboxViewModelHasGlobalProgressGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1, so this branch runs on full invalidation, a model swap or a
            // hasNextProgress change. A change to hasGlobalProgress alone (0x2) skips it.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.hasNextProgress
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasNextProgress = null;
                    if (viewModel != null) {
                        // read viewModel.hasNextProgress
                        viewModelHasNextProgress = viewModel.getHasNextProgress();
                    }
                    updateRegistration(0, viewModelHasNextProgress);


                    // Stays false when the model or the field is null, so the button shows no
                    // progress.
                    if (viewModelHasNextProgress != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasNextProgress.get())
                        viewModelHasNextProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasNextProgress.get());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasGlobalProgress = null;
                    if (viewModel != null) {
                        // read viewModel.hasGlobalProgress
                        viewModelHasGlobalProgress = viewModel.getHasGlobalProgress();
                    }
                    updateRegistration(1, viewModelHasGlobalProgress);


                    if (viewModelHasGlobalProgress != null) {
                        // read viewModel.hasGlobalProgress.get()
                        viewModelHasGlobalProgressGet = viewModelHasGlobalProgress.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasGlobalProgress.get())
                    safeUnboxViewModelHasGlobalProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasGlobalProgressGet);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ru.landedex.sossdk.binding.ButtonBindingAdaptersKt.setButtonHasProgress(this.btnNext, viewModelHasNextProgressGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // For example, hasGlobalProgress true makes frameProgress clickable and passes TRUE to
            // setFadeVisibility; a null value makes it non-clickable and passes null.
            this.frameProgress.setClickable(safeUnboxViewModelHasGlobalProgressGet);
            com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.frameProgress, viewModelHasGlobalProgressGet, null, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.hasNextProgress
        flag 1 (0x2L): viewModel.hasGlobalProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
