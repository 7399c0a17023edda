/*
 * Binds an AuthPersonsViewModel to the auth persons screen: it keeps the view model's nine
 * observables registered, records which of them changed in one bit mask, and on each rebind reads
 * only the changed values and pushes them into the views. The constructor maps the views into a
 * thirteen-slot array and calls invalidateAll, so the first pass reads every value. setViewModel
 * and the observable callbacks set bits and ask for a rebind, and executeBindings later takes and
 * clears the mask under the object's lock and runs only the blocks whose mask it touches. Bits 0x1
 * to 0x100 stand for local fields 0 to 8, 0x200 for the view model itself and 0x400 for a full
 * refresh.
 */
package ru.landedex.sossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkActivityAuthPersonsBindingImpl extends SosSdkActivityAuthPersonsBinding {

    /**
     * There are no included layouts, so this stays null and is passed as is to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings-array slots 8 to 12; the views in slots 0 to 7 are not listed
        // here and are the ones whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.motion_toolbar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.toolbar_edit_mode, 11);
        sViewsWithIds.put(R.id.content, 12);
    }

    /**
     * Pending-change bits, guarded by synchronized(this); the start value -1 marks everything
     * dirty until the constructor's invalidateAll sets it to 0x400.
     */
    private long mDirtyFlags = -1L;

    public SosSdkActivityAuthPersonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, slots 0 to 12, matching the highest index cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SosSdkActivityAuthPersonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable slots, ids 0 to 8, the same ids dispatched in
        // onFieldChange and registered in executeBindings.
        super(bindingComponent, root, 9
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.view.View) bindings[6]
            , (ru.telvolin.design.Button) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ru.telvolin.design.Toolbar) bindings[10]
            , (ru.telvolin.design.Toolbar) bindings[11]
            );
        // The views from slots 0 to 7 have their tags cleared once they are mapped, and setRootTag
        // then stores this binding on the root view.
        this.blackout.setTag(null);
        this.btnAdd.setTag(null);
        this.btnCancel.setTag(null);
        this.btnDone.setTag(null);
        this.btnEdit.setTag(null);
        this.coordinator.setTag(null);
        this.progress.setTag(null);
        this.rvItems.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every block enabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 alone already matches every block mask in
                // executeBindings, so older bits add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, for example right after invalidateAll or after a
            // setViewModel that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false without touching state,
        // and a value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ru.landedex.sossdk.viewmodels.AuthPersonsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.landedex.sossdk.viewmodels.AuthPersonsViewModel ViewModel) {
        // The model is stored before 0x200 is marked so the rebind reads the new instance; with
        // null, executeBindings unregisters all nine observables and hands null to every adapter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 onEditClick, 1 canItemMove, 2
        // onItemMoved, 3 hasProgress, 4 onEditDoneClick, 5 onEditCancelClick, 6 onAddClick, 7
        // hasAdd, 8 items; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOnEditClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 1 :
                return onChangeViewModelCanItemMove((androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Object, java.lang.Boolean>>) object, fieldId);
            case 2 :
                return onChangeViewModelOnItemMoved((androidx.databinding.ObservableField<kotlin.jvm.functions.Function2<java.lang.Integer, java.lang.Integer, kotlin.Unit>>) object, fieldId);
            case 3 :
                return onChangeViewModelHasProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOnEditDoneClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 5 :
                return onChangeViewModelOnEditCancelClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 6 :
                return onChangeViewModelOnAddClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 7 :
                return onChangeViewModelHasAdd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelItems((com.briletec.databinding.observable.ObservableMutableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOnEditClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnEditClick, int fieldId) {
        // Only a whole-value change (BR._all, which is what ObservableField.set reports) marks bit
        // 0x1, and returning true makes the base class request a rebind; any other property id
        // returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanItemMove(androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Object, java.lang.Boolean>> ViewModelCanItemMove, int fieldId) {
        // Bit 0x2 shares a block with onItemMoved, so a change here also rereads and reapplies the
        // move callback.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnItemMoved(androidx.databinding.ObservableField<kotlin.jvm.functions.Function2<java.lang.Integer, java.lang.Integer, kotlin.Unit>> ViewModelOnItemMoved, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasProgress, int fieldId) {
        // Bit 0x8: 0x8 & 0x608 is nonzero, so the progress block and the blackout and progress
        // visibility calls rerun, while 0x8 & 0x601 is zero and btnEdit is left alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnEditDoneClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnEditDoneClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnEditCancelClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnEditCancelClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnAddClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnAddClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasAdd(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasAdd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(com.briletec.databinding.observable.ObservableMutableList ViewModelItems, int fieldId) {
        // Bit 0x100 reruns the items block, which passes the list object itself to
        // setObservableItems.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a change that arrives while
            // views are being updated sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelHasProgressGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function2<java.lang.Integer, java.lang.Integer, kotlin.Unit>> viewModelOnItemMoved = null;
        com.briletec.databinding.observable.ObservableMutableList viewModelItems = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnEditCancelClick = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Object, java.lang.Boolean>> viewModelCanItemMove = null;
        kotlin.jvm.functions.Function1<java.lang.Object, java.lang.Boolean> viewModelCanItemMoveGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasProgress = null;
        // Read once into a local so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        ru.landedex.sossdk.viewmodels.AuthPersonsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelHasAddGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnEditDoneClick = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnAddClick = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnEditClick = null;
        kotlin.jvm.functions.Function2<java.lang.Integer, java.lang.Integer, kotlin.Unit> viewModelOnItemMovedGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnEditCancelClickGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasAdd = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnAddClickGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnEditDoneClickGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnEditClickGet = null;

        // 0x7ff is the union of all eleven bits; every mask below is 0x600 (view model replaced or
        // full refresh) ORed with the bits of one or two observables.
        if ((dirtyFlags & 0x7ffL) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onEditClick
                        viewModelOnEditClick = viewModel.getOnEditClick();
                    }
                    // Slot 0 is registered even when the field is null, which drops the listener
                    // on a previous view model's field; the get() below then yields null.
                    updateRegistration(0, viewModelOnEditClick);

                    // read viewModel.onEditClick.get()
                    viewModelOnEditClickGet = viewModelOnEditClick != null ? viewModelOnEditClick.get() : null;
            }
            // canItemMove and onItemMoved feed one adapter call, so mask 0x606 reads and registers
            // both whenever either one changes.
            if ((dirtyFlags & 0x606L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canItemMove
                        viewModelCanItemMove = viewModel.getCanItemMove();
                        // read viewModel.onItemMoved
                        viewModelOnItemMoved = viewModel.getOnItemMoved();
                    }
                    updateRegistration(1, viewModelCanItemMove);
                    updateRegistration(2, viewModelOnItemMoved);

                    // read viewModel.canItemMove.get()
                    viewModelCanItemMoveGet = viewModelCanItemMove != null ? viewModelCanItemMove.get() : null;
                    // read viewModel.onItemMoved.get()
                    viewModelOnItemMovedGet = viewModelOnItemMoved != null ? viewModelOnItemMoved.get() : null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasProgress
                        viewModelHasProgress = viewModel.getHasProgress();
                    }
                    updateRegistration(3, viewModelHasProgress);

                    // read viewModel.hasProgress.get()
                    viewModelHasProgressGet = viewModelHasProgress != null ? viewModelHasProgress.get() : null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onEditDoneClick
                        viewModelOnEditDoneClick = viewModel.getOnEditDoneClick();
                    }
                    updateRegistration(4, viewModelOnEditDoneClick);

                    // read viewModel.onEditDoneClick.get()
                    viewModelOnEditDoneClickGet = viewModelOnEditDoneClick != null ? viewModelOnEditDoneClick.get() : null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onEditCancelClick
                        viewModelOnEditCancelClick = viewModel.getOnEditCancelClick();
                    }
                    updateRegistration(5, viewModelOnEditCancelClick);

                    // read viewModel.onEditCancelClick.get()
                    viewModelOnEditCancelClickGet = viewModelOnEditCancelClick != null ? viewModelOnEditCancelClick.get() : null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onAddClick
                        viewModelOnAddClick = viewModel.getOnAddClick();
                    }
                    updateRegistration(6, viewModelOnAddClick);

                    // read viewModel.onAddClick.get()
                    viewModelOnAddClickGet = viewModelOnAddClick != null ? viewModelOnAddClick.get() : null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasAdd
                        viewModelHasAdd = viewModel.getHasAdd();
                    }
                    updateRegistration(7, viewModelHasAdd);

                    // read viewModel.hasAdd.get()
                    viewModelHasAddGet = viewModelHasAdd != null ? viewModelHasAdd.get() : null;
            }
            // Only the list object is registered and passed on; nothing is read from it here.
            if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(8, viewModelItems);
            }
        }
        // The apply steps reuse the masks of the read steps, so a local that is still null because
        // its read block was skipped is never passed to a view.
        if ((dirtyFlags & 0x608L) != 0) {

                // The same hasProgress value drives both the blackout overlay and the progress
                // bar, and a null value is passed through unchanged.
                com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.blackout, viewModelHasProgressGet, null, null, null, null);
                ru.landedex.sossdk.binding.ViewBindingAdaptersKt.setScaleFadeVisibility(this.progress, viewModelHasProgressGet, null, null, null, null, null, null);
        }
        // btnAdd takes its visibility from hasAdd (bit 0x80) and its tap handler from onAddClick
        // (bit 0x40), and each is refreshed on its own.
        if ((dirtyFlags & 0x680L) != 0) {

                com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.btnAdd, viewModelHasAddGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x640L) != 0) {

                com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnAdd, viewModelOnAddClickGet, null);
        }
        if ((dirtyFlags & 0x620L) != 0) {

                com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnCancel, viewModelOnEditCancelClickGet, null);
        }
        if ((dirtyFlags & 0x610L) != 0) {

                com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnDone, viewModelOnEditDoneClickGet, null);
        }
        if ((dirtyFlags & 0x601L) != 0) {

                com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnEdit, viewModelOnEditClickGet, null);
        }
        // When both blocks run in one pass, the items are set on rvItems before drag and drop is
        // configured on it.
        if ((dirtyFlags & 0x700L) != 0) {

                com.briletec.databinding.BindingAdapterKt.setObservableItems(this.rvItems, viewModelItems);
        }
        if ((dirtyFlags & 0x606L) != 0) {

                // Both callbacks are passed together; either may be null when the view model or
                // its field is null.
                ru.landedex.sossdk.binding.RecyclerViewBindingAdaptersKt.setRecyclerViewDragAndDrop(this.rvItems, viewModelOnItemMovedGet, viewModelCanItemMoveGet);
        }
    }

}
