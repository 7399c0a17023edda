/*
 * Keeps the settings screen's views in step with a SettingsViewModel through a bit mask of dirty
 * flags. setViewModel and the nine per-field change callbacks each set one bit and request a
 * rebind. executeBindings then copies and clears the mask under the instance lock and re-reads
 * only the fields whose own bit, the view-model bit 0x200 or the refresh bit 0x400 is set. It
 * re-registers listeners on those fields and pushes their values into the blackout, the progress
 * bar and six cell views. The constructor maps the inflated tree into an 18-slot array and ends
 * with invalidateAll, so the first pass refreshes everything.
 */
package ru.landedex.sossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkActivitySettingsBindingImpl extends SosSdkActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 9–17 are found by id. Slots 0–8 are
        // the views that carry binding expressions: the coordinator at 0, the cells at 1–6,
        // blackout at 7 and progress at 8. These are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.tv_client_title, 12);
        sViewsWithIds.put(R.id.card_client, 13);
        sViewsWithIds.put(R.id.tv_address_title, 14);
        sViewsWithIds.put(R.id.card_address, 15);
        sViewsWithIds.put(R.id.tv_verification_title, 16);
        sViewsWithIds.put(R.id.card_verification, 17);
    }
    // views
    @NonNull
    private final ru.telvolin.design.cells.MTSCell mboundView1;
    /**
     * Shows the phone number as its subtitle and carries the phone-number tap handler.
     */
    @NonNull
    private final ru.telvolin.design.cells.MTSCell mboundView2;
    /**
     * Shows the address as its title.
     */
    @NonNull
    private final ru.telvolin.design.cells.MTSCell mboundView3;
    /**
     * Only carries the how-to-come tap handler.
     */
    @NonNull
    private final ru.telvolin.design.cells.MTSCell mboundView4;
    /**
     * Only carries the secret-code edit tap handler.
     */
    @NonNull
    private final ru.telvolin.design.cells.MTSCell mboundView5;
    /**
     * Shows the auth-persons status as its subtitle and carries the auth-persons tap handler.
     */
    @NonNull
    private final ru.telvolin.design.cells.MTSCell mboundView6;

    /**
     * mapBindings walks root and fills an array of 18 slots, indexes 0–17, matching the slot
     * numbers used here and in sViewsWithIds.
     */
    public SosSdkActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 is the number of observable slots; updateRegistration uses ids 0–8, one per view-model
     * field. Each cast assumes the view class the layout puts at that slot.
     */
    private SosSdkActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.view.View) bindings[7]
            , (ru.telvolin.design.Card) bindings[15]
            , (ru.telvolin.design.Card) bindings[13]
            , (ru.telvolin.design.Card) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[8]
            , (ru.telvolin.design.Toolbar) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            );
        // Clears the binding tags on the expression-bearing views once mapBindings has located
        // them.
        this.blackout.setTag(null);
        this.coordinator.setTag(null);
        this.mboundView1 = (ru.telvolin.design.cells.MTSCell) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ru.telvolin.design.cells.MTSCell) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ru.telvolin.design.cells.MTSCell) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ru.telvolin.design.cells.MTSCell) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ru.telvolin.design.cells.MTSCell) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ru.telvolin.design.cells.MTSCell) bindings[6];
        this.mboundView6.setTag(null);
        this.progress.setTag(null);
        // Stores this binding on the root view so a later lookup or bind on the same view can find
        // it.
        setRootTag(root);
        // Sets only bit 0x400, which every mask in executeBindings includes, so the first pass
        // reads and applies every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x400 alone selects every block in
                // executeBindings.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the refresh bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted, and any other id returns false. A value of the
        // wrong type fails at the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ru.landedex.sossdk.viewmodels.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.landedex.sossdk.viewmodels.SettingsViewModel ViewModel) {
        // The field is stored before the bit is set, so the rebind reads the new model. Bit 0x200
        // is in every mask, so a new model, or null, re-reads all nine fields and moves the
        // listeners onto that model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners on the binding itself that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slots 0–8 correspond to dirty bits
        // 0x1–0x100. A true return makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOnHowToComeClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 1 :
                return onChangeViewModelAuthPersonsStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOnAuthPersonsClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 5 :
                return onChangeViewModelClientName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelOnSecretCodeEditClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 8 :
                return onChangeViewModelOnPhoneNumberClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOnHowToComeClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnHowToComeClick, int fieldId) {
        // ObservableField reports a set with property id BR._all. Any other id is ignored, and
        // returning false requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthPersonsStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelAuthPersonsStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives both the blackout and the progress bar, so one progress change updates two
     * views.
     */
    private boolean onChangeViewModelHasProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnAuthPersonsClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnAuthPersonsClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClientName(androidx.databinding.ObservableField<java.lang.String> ViewModelClientName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnSecretCodeEditClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnSecretCodeEditClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnPhoneNumberClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnPhoneNumberClick, int fieldId) {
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
        // The mask is snapshotted and zeroed under the lock. A change that arrives during this
        // pass sets a fresh bit and triggers another rebind, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAuthPersonsStatusGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnHowToComeClick = null;
        kotlin.jvm.functions.Function0 viewModelOnAuthPersonsClickGet = null;
        kotlin.jvm.functions.Function0 viewModelOnHowToComeClickGet = null;
        java.lang.String viewModelPhoneNumberGet = null;
        java.lang.Boolean viewModelHasProgressGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddress = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnPhoneNumberClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasProgress = null;
        kotlin.jvm.functions.Function0 viewModelOnSecretCodeEditClickGet = null;
        // The model is read once into a local, so the whole pass works against one model even if
        // setViewModel runs meanwhile.
        ru.landedex.sossdk.viewmodels.SettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelAddressGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnSecretCodeEditClick = null;
        java.lang.String viewModelClientNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelClientName = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnAuthPersonsClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthPersonsStatus = null;
        kotlin.jvm.functions.Function0 viewModelOnPhoneNumberClickGet = null;

        // 0x7ff covers all eleven bits. With none set, nothing is read and every value stays null,
        // but each apply block below is also skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 combines this field's bit 0x1 with the view-model bit 0x200 and the refresh
            // bit 0x400. For example, a change to phoneNumber alone (0x4) skips this block.
            if ((dirtyFlags & 0x601L) != 0) {
                    // read viewModel.onHowToComeClick
                    viewModelOnHowToComeClick = viewModel != null ? viewModel.getOnHowToComeClick() : null;
                    // Moves slot 0's listener onto the current field object, dropping any earlier
                    // one; a null field leaves the slot unregistered.
                    updateRegistration(0, viewModelOnHowToComeClick);


                    // If the model or the field is null, the value stays null, and null is what
                    // gets pushed to the view.
                    if (viewModelOnHowToComeClick != null) {
                        // read viewModel.onHowToComeClick.get()
                        viewModelOnHowToComeClickGet = viewModelOnHowToComeClick.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    // read viewModel.authPersonsStatus
                    viewModelAuthPersonsStatus = viewModel != null ? viewModel.getAuthPersonsStatus() : null;
                    updateRegistration(1, viewModelAuthPersonsStatus);


                    if (viewModelAuthPersonsStatus != null) {
                        // read viewModel.authPersonsStatus.get()
                        viewModelAuthPersonsStatusGet = viewModelAuthPersonsStatus.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel != null ? viewModel.getPhoneNumber() : null;
                    updateRegistration(2, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.get()
                        viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                    }
            }
            // The Boolean may be null and is handed to both visibility adapters unchanged.
            if ((dirtyFlags & 0x608L) != 0) {
                    // read viewModel.hasProgress
                    viewModelHasProgress = viewModel != null ? viewModel.getHasProgress() : null;
                    updateRegistration(3, viewModelHasProgress);


                    if (viewModelHasProgress != null) {
                        // read viewModel.hasProgress.get()
                        viewModelHasProgressGet = viewModelHasProgress.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    // read viewModel.onAuthPersonsClick
                    viewModelOnAuthPersonsClick = viewModel != null ? viewModel.getOnAuthPersonsClick() : null;
                    updateRegistration(4, viewModelOnAuthPersonsClick);


                    if (viewModelOnAuthPersonsClick != null) {
                        // read viewModel.onAuthPersonsClick.get()
                        viewModelOnAuthPersonsClickGet = viewModelOnAuthPersonsClick.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    // read viewModel.clientName
                    viewModelClientName = viewModel != null ? viewModel.getClientName() : null;
                    updateRegistration(5, viewModelClientName);


                    if (viewModelClientName != null) {
                        // read viewModel.clientName.get()
                        viewModelClientNameGet = viewModelClientName.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    // read viewModel.address
                    viewModelAddress = viewModel != null ? viewModel.getAddress() : null;
                    updateRegistration(6, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressGet = viewModelAddress.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    // read viewModel.onSecretCodeEditClick
                    viewModelOnSecretCodeEditClick = viewModel != null ? viewModel.getOnSecretCodeEditClick() : null;
                    updateRegistration(7, viewModelOnSecretCodeEditClick);


                    if (viewModelOnSecretCodeEditClick != null) {
                        // read viewModel.onSecretCodeEditClick.get()
                        viewModelOnSecretCodeEditClickGet = viewModelOnSecretCodeEditClick.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    // read viewModel.onPhoneNumberClick
                    viewModelOnPhoneNumberClick = viewModel != null ? viewModel.getOnPhoneNumberClick() : null;
                    updateRegistration(8, viewModelOnPhoneNumberClick);


                    if (viewModelOnPhoneNumberClick != null) {
                        // read viewModel.onPhoneNumberClick.get()
                        viewModelOnPhoneNumberClickGet = viewModelOnPhoneNumberClick.get();
                    }
            }
        }
        // Example: setting hasProgress to true fires slot 3 and sets bit 0x8. The next pass reads
        // only hasProgress and updates just the blackout and the progress bar.
        if ((dirtyFlags & 0x608L) != 0) {

            // Only the visibility value is supplied; the adapter's remaining arguments are passed
            // as null.
            com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.blackout, viewModelHasProgressGet, null, null, null, null);
            ru.landedex.sossdk.binding.ViewBindingAdaptersKt.setScaleFadeVisibility(this.progress, viewModelHasProgressGet, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Cell 1 takes the client name as its title.
            ru.landedex.sossdk.binding.MTSCellBindingAdaptersKt.setCellTitle(this.mboundView1, viewModelClientNameGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            ru.landedex.sossdk.binding.MTSCellBindingAdaptersKt.setCellSubtitle(this.mboundView2, viewModelPhoneNumberGet);
        }
        // Cell 2's subtitle and tap handler sit on separate bits, so a new phone number does not
        // reinstall the handler.
        if ((dirtyFlags & 0x700L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.mboundView2, viewModelOnPhoneNumberClickGet, null);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            ru.landedex.sossdk.binding.MTSCellBindingAdaptersKt.setCellTitle(this.mboundView3, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Cell 4 only gets a tap handler; a null function is passed through as is.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.mboundView4, viewModelOnHowToComeClickGet, null);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.mboundView5, viewModelOnSecretCodeEditClickGet, null);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Cell 6 gets the auth-persons status as its subtitle here and its tap handler in the
            // next block, each on its own bit.
            ru.landedex.sossdk.binding.MTSCellBindingAdaptersKt.setCellSubtitle(this.mboundView6, viewModelAuthPersonsStatusGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.mboundView6, viewModelOnAuthPersonsClickGet, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.onHowToComeClick
        flag 1 (0x2L): viewModel.authPersonsStatus
        flag 2 (0x4L): viewModel.phoneNumber
        flag 3 (0x8L): viewModel.hasProgress
        flag 4 (0x10L): viewModel.onAuthPersonsClick
        flag 5 (0x20L): viewModel.clientName
        flag 6 (0x40L): viewModel.address
        flag 7 (0x80L): viewModel.onSecretCodeEditClick
        flag 8 (0x100L): viewModel.onPhoneNumberClick
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
