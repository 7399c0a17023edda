/*
 * Keeps an address-entry view model and its views in sync in both directions. From model to views,
 * the model's observable fields are registered under local ids 0–12. A change to one of them sets
 * its bit in mDirtyFlags and asks for a rebind, and executeBindings then rereads only the dirty
 * values and pushes them into the text inputs, the switch, the empty-state description and the
 * suggestions frame. From views to model, six inverse listeners copy edited text or the switch
 * state back into the matching model field; they are installed once, on the invalidate-all pass.
 * An included cell-list binding is driven alongside: invalidation, pending checks, the lifecycle
 * owner and each binding pass are forwarded to it, and it receives the model's suggestions object.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;
import ru.landedex.sossdk.binding.InputBindingAdaptersKt;
import ru.landedex.sossdk.binding.MTSCellSwitchBindingAdaptersKt;
import ru.landedex.sossdk.viewmodels.AddressViewModel;

/**
 * The view fields (etAddress, emptyView, suggestions and the others) and mModel are inherited, not
 * declared here. This class fills them from the mapped view array and owns the dirty bitmask that
 * decides which parts of executeBindings run.
 */
public class SosSdkFragmentAddressBindingImpl extends SosSdkFragmentAddressBinding  {

    /**
     * Describes the single included layout: the frame at slot 2 hosts the item-cells layout, and
     * that layout's binding lands in slot 9. The size of 16 must match the slot count passed to
     * mapBindings in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, 
            new String[] {"sos_sdk_item_cells"},
            new int[] {9},
            new int[] {R.layout.sos_sdk_item_cells});
        // Maps ids of views that carry no binding expressions to fixed slots 10–15. mapBindings
        // uses this to put them in the array that the private constructor reads by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.panel, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_subtitle, 13);
        sViewsWithIds.put(R.id.frame_suggestions, 14);
        sViewsWithIds.put(R.id.barrier_room_entry, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The root scroll view (slot 0) and the frame (slot 2) that wraps the included suggestions
     * list. Only the frame is written later, when its visibility follows model.hasSuggestions.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAddresstextCompatAttrChanged = new InverseBindingListener() {
        // Runs when the address input reports an edit. It reads the current text through the input
        // adapter and stores it in model.address. With a null model or a null field, the edit is
        // dropped without error. A successful set notifies the field's observers, which sets bit
        // 0x1 and schedules a pass that writes the value back into the input.
        @Override
        public void onChange() {
            // etAddress text -> model.address
            String callbackArg = InputBindingAdaptersKt.getInputText(etAddress);
            // mModel is copied into a local once, so a setModel running at the same time cannot
            // swap the model between the null check and the write.
            AddressViewModel model = mModel;
            if (model != null) {
                ObservableField<String> modelAddress = model.getAddress();
                if (modelAddress != null) {
                    modelAddress.set(callbackArg);
                }
            }
        }
    };
    /**
     * Same flow for the entry input into model.entry; the change comes back as bit 0x100.
     */
    private InverseBindingListener etEntrytextCompatAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etEntry text -> model.entry
            String callbackArg = InputBindingAdaptersKt.getInputText(etEntry);
            AddressViewModel model = mModel;
            if (model != null) {
                ObservableField<String> modelEntry = model.getEntry();
                if (modelEntry != null) {
                    modelEntry.set(callbackArg);
                }
            }
        }
    };
    /**
     * Floor input into model.floor; the change comes back as bit 0x2.
     */
    private InverseBindingListener etFloortextCompatAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etFloor text -> model.floor
            String callbackArg = InputBindingAdaptersKt.getInputText(etFloor);
            AddressViewModel model = mModel;
            if (model != null) {
                ObservableField<String> modelFloor = model.getFloor();
                if (modelFloor != null) {
                    modelFloor.set(callbackArg);
                }
            }
        }
    };
    /**
     * Intercom input into model.intercom; the change comes back as bit 0x40.
     */
    private InverseBindingListener etIntercomtextCompatAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etIntercom text -> model.intercom
            String callbackArg = InputBindingAdaptersKt.getInputText(etIntercom);
            AddressViewModel model = mModel;
            if (model != null) {
                ObservableField<String> modelIntercom = model.getIntercom();
                if (modelIntercom != null) {
                    modelIntercom.set(callbackArg);
                }
            }
        }
    };
    /**
     * Room input into model.room; the change comes back as bit 0x80.
     */
    private InverseBindingListener etRoomtextCompatAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etRoom text -> model.room
            String callbackArg = InputBindingAdaptersKt.getInputText(etRoom);
            AddressViewModel model = mModel;
            if (model != null) {
                ObservableField<String> modelRoom = model.getRoom();
                if (modelRoom != null) {
                    modelRoom.set(callbackArg);
                }
            }
        }
    };
    /**
     * The switch's checked state, read as a primitive boolean and boxed on set, goes into
     * model.isPrivateHome. That field's observer reports it as bit 0x20.
     */
    private InverseBindingListener swPrivateHomecellSwitchCheckedCompatAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // swPrivateHome checked state -> model.isPrivateHome
            boolean callbackArg = MTSCellSwitchBindingAdaptersKt.getSwitchChecked(swPrivateHome);
            AddressViewModel model = mModel;
            if (model != null) {
                ObservableField<Boolean> modelIsPrivateHome = model.isPrivateHome();
                if (modelIsPrivateHome != null) {
                    modelIsPrivateHome.set(callbackArg);
                }
            }
        }
    };

    /**
     * Collects the views under root into a 16-slot array, using the include table and the id
     * table, then delegates. Every index used in the private constructor refers to this array.
     */
    public SosSdkFragmentAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SosSdkFragmentAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the count of local observable ids (0–12) that updateRegistration and onFieldChange
        // use. Each argument is cast from a fixed slot, so slots, types, the two static tables and
        // the layout must stay in step, or the casts fail at construction.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[10]
            , (ru.telvolin.design.SectionDescription) bindings[3]
            , (ru.telvolin.design.Input) bindings[1]
            , (ru.telvolin.design.Input) bindings[6]
            , (ru.telvolin.design.Input) bindings[7]
            , (ru.telvolin.design.Input) bindings[8]
            , (ru.telvolin.design.Input) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[11]
            , (ru.landedex.sossdk.databinding.SosSdkItemCellsBinding) bindings[9]
            , (ru.telvolin.design.cells.MTSCellSwitch) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            );
        // Clears the tags that mapping relied on, for every view kept here. The included binding
        // is excluded because it is a binding, not a view.
        this.emptyView.setTag(null);
        this.etAddress.setTag(null);
        this.etEntry.setTag(null);
        this.etFloor.setTag(null);
        this.etIntercom.setTag(null);
        this.etRoom.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Ties the included cell binding to this one so its rebinding is driven from this binding.
        setContainedBinding(this.suggestions);
        this.swPrivateHome.setTag(null);
        // Marks root as belonging to this binding so the binding can be found from the view.
        setRootTag(root);
        // Leaves only the invalidate-all bit set. The first pass therefore reads every model value
        // and attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x4000 alone passes every mask test in executeBindings,
        // including the listener block, so no other bit is needed. Flags are only touched under
        // this lock.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The child is invalidated too, so one requested rebind refreshes both bindings.
        suggestions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any of this binding's bits is set, or if the included binding
        // still has its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (suggestions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted; any other id returns false and changes nothing. A value of
        // the wrong type fails the cast with ClassCastException, while null passes through and
        // clears the model.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.AddressViewModel Model) {
        // The reference is stored before the lock; only the bitmask is guarded. Bit 0x2000 makes
        // every model-dependent block rerun, re-registering observers on the new model's fields
        // and rereading the callbacks and suggestions. It skips the 0x4000 listener block.
        // Example: flags 0x0 become 0x2000; 0x2000 & 0x6001 is nonzero, so address is reread, but
        // 0x2000 & 0x4000 is zero.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes through the same lifecycle owner as this one.
        suggestions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches an observer callback by the local id that executeBindings passed to
        // updateRegistration; each cast relies on that id-to-field pairing staying fixed. Unknown
        // ids return false. A true result tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelFloor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSuggestions((ru.landedex.sossdk.databinding.SosSdkItemCellsBinding) object, fieldId);
            case 3 :
                return onChangeModelHasSuggestions((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelAddressState((androidx.databinding.ObservableField<ru.telvolin.design.InputState>) object, fieldId);
            case 5 :
                return onChangeModelIsPrivateHome((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelIntercom((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelRoom((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelEntry((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelRoomBottomLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelAddressBottomLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelEmptyMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeModelRoomState((androidx.databinding.ObservableField<ru.telvolin.design.InputState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (BR._all, which ObservableField.set sends) mark the field
     * dirty; any other property id returns false. Each handler sets the bit of its local id, here
     * 0x1 for id 0.
     */
    private boolean onChangeModelAddress(androidx.databinding.ObservableField<java.lang.String> ModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelFloor(androidx.databinding.ObservableField<java.lang.String> ModelFloor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is left out of the 0x7ffb read mask. A change reported only by the included binding
     * therefore rereads nothing from the model; the child is brought up to date by
     * executeBindingsOn at the end of the pass.
     */
    private boolean onChangeSuggestions(ru.landedex.sossdk.databinding.SosSdkItemCellsBinding Suggestions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 also covers animDuration, which is reread in the same block as hasSuggestions.
     */
    private boolean onChangeModelHasSuggestions(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasSuggestions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelAddressState(androidx.databinding.ObservableField<ru.telvolin.design.InputState> ModelAddressState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelIsPrivateHome(androidx.databinding.ObservableField<java.lang.Boolean> ModelIsPrivateHome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelIntercom(androidx.databinding.ObservableField<java.lang.String> ModelIntercom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelRoom(androidx.databinding.ObservableField<java.lang.String> ModelRoom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelEntry(androidx.databinding.ObservableField<java.lang.String> ModelEntry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelRoomBottomLabel(androidx.databinding.ObservableField<java.lang.String> ModelRoomBottomLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelAddressBottomLabel(androidx.databinding.ObservableField<java.lang.String> ModelAddressBottomLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelEmptyMessage(androidx.databinding.ObservableField<java.lang.String> ModelEmptyMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1000 pairs with 0x2000 and 0x4000 into the mask 0x7000 used for roomState.
     */
    private boolean onChangeModelRoomState(androidx.databinding.ObservableField<ru.telvolin.design.InputState> ModelRoomState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being lost. All model reads come first;
        // each view write is then guarded by the same mask as its read.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAddressGet = null;
        java.lang.String modelFloorGet = null;
        ru.telvolin.design.InputState modelAddressStateGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasSuggestions = null;
        java.lang.Boolean modelHasSuggestionsGet = null;
        // Every local starts as null, false or 0. With a null model, each bound view receives null
        // text, null state and label, an unchecked switch and a zero animation duration.
        ru.landedex.sossdk.viewmodels.AddressViewModel model = mModel;
        java.lang.Boolean modelIsPrivateHomeGet = null;
        java.lang.String modelIntercomGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelIsPrivateHome = null;
        java.lang.String modelRoomGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelEntry = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> modelOnFloorFocusChanged = null;
        ru.landedex.sossdk.viewmodels.CellsViewModel modelSuggestions = null;
        java.lang.String modelEntryGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelRoom = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> modelOnEntryFocusChanged = null;
        androidx.databinding.ObservableField<ru.telvolin.design.InputState> modelRoomState = null;
        java.lang.String modelAddressBottomLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelAddressBottomLabel = null;
        java.lang.String modelRoomBottomLabelGet = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> modelOnIntercomFocusChanged = null;
        androidx.databinding.ObservableField<java.lang.String> modelEmptyMessage = null;
        java.lang.String modelEmptyMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelIntercom = null;
        androidx.databinding.ObservableField<java.lang.String> modelRoomBottomLabel = null;
        androidx.databinding.ObservableField<java.lang.String> modelFloor = null;
        androidx.databinding.ObservableField<java.lang.String> modelAddress = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> modelOnAddressFocusChanged = null;
        long viewsGetAnimDuration = 0;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> modelOnRoomFocusChanged = null;
        androidx.databinding.ObservableField<ru.telvolin.design.InputState> modelAddressState = null;
        ru.telvolin.design.InputState modelRoomStateGet = null;
        boolean modelIsPrivateHomeGetViewsGet = false;

        // 0x7ffb is every bit from 0 to 14 except 0x4 (suggestions). When the only change comes
        // from the included binding, all model reads are skipped.
        if ((dirtyFlags & 0x7ffbL) != 0) {


            // Each read block fires on its own bit plus 0x2000 (new model) and 0x4000 (invalidate
            // all). Example: model.address alone leaves flags 0x1. 0x1 & 0x6001 is nonzero, so
            // address is reread here and written by setInputText below; 0x1 & 0x6002 is zero, so
            // floor is skipped.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (model != null) {
                        // read model.address
                        modelAddress = model.getAddress();
                    }
                    // Moves the id-0 observer onto whatever field the current model returns and
                    // drops the previous registration. Passing null only unregisters, so a cleared
                    // model stops reporting.
                    updateRegistration(0, modelAddress);


                    if (modelAddress != null) {
                        // read model.address.get()
                        modelAddressGet = modelAddress.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (model != null) {
                        // read model.floor
                        modelFloor = model.getFloor();
                    }
                    updateRegistration(1, modelFloor);


                    if (modelFloor != null) {
                        // read model.floor.get()
                        modelFloorGet = modelFloor.get();
                    }
            }
            // The focus callbacks and the suggestions model are plain properties, not observed
            // fields. They are reread only when the model is replaced or everything is
            // invalidated, so changing them inside the same model does not reach the views.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (model != null) {
                        // read model.onEntryFocusChanged
                        modelOnEntryFocusChanged = model.getOnEntryFocusChanged();
                        // read model.suggestions
                        modelSuggestions = model.getSuggestions();
                        // read model.onAddressFocusChanged
                        modelOnAddressFocusChanged = model.getOnAddressFocusChanged();
                        // read model.onRoomFocusChanged
                        modelOnRoomFocusChanged = model.getOnRoomFocusChanged();
                        // read model.onIntercomFocusChanged
                        modelOnIntercomFocusChanged = model.getOnIntercomFocusChanged();
                        // read model.onFloorFocusChanged
                        modelOnFloorFocusChanged = model.getOnFloorFocusChanged();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    // animDuration is read beside hasSuggestions under the same mask. The
                    // visibility call below therefore always gets both values from the same pass.
                    if (model != null) {
                        // read model.hasSuggestions
                        modelHasSuggestions = model.getHasSuggestions();
                        // read model.animDuration
                        viewsGetAnimDuration = model.getAnimDuration();
                    }
                    updateRegistration(3, modelHasSuggestions);


                    if (modelHasSuggestions != null) {
                        // read model.hasSuggestions.get()
                        modelHasSuggestionsGet = modelHasSuggestions.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (model != null) {
                        // read model.addressState
                        modelAddressState = model.getAddressState();
                    }
                    updateRegistration(4, modelAddressState);


                    if (modelAddressState != null) {
                        // read model.addressState.get()
                        modelAddressStateGet = modelAddressState.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (model != null) {
                        // read model.isPrivateHome
                        modelIsPrivateHome = model.isPrivateHome();
                    }
                    updateRegistration(5, modelIsPrivateHome);


                    // The value is then passed through safeUnbox, which turns a null Boolean into
                    // false. The switch ends up unchecked when the field, its value or the model
                    // is missing.
                    if (modelIsPrivateHome != null) {
                        // read model.isPrivateHome.get()
                        modelIsPrivateHomeGet = modelIsPrivateHome.get();
                    }


                    // read ViewDataBinding.safeUnbox(model.isPrivateHome.get())
                    modelIsPrivateHomeGetViewsGet = androidx.databinding.ViewDataBinding.safeUnbox(modelIsPrivateHomeGet);
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (model != null) {
                        // read model.intercom
                        modelIntercom = model.getIntercom();
                    }
                    updateRegistration(6, modelIntercom);


                    if (modelIntercom != null) {
                        // read model.intercom.get()
                        modelIntercomGet = modelIntercom.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (model != null) {
                        // read model.room
                        modelRoom = model.getRoom();
                    }
                    updateRegistration(7, modelRoom);


                    if (modelRoom != null) {
                        // read model.room.get()
                        modelRoomGet = modelRoom.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (model != null) {
                        // read model.entry
                        modelEntry = model.getEntry();
                    }
                    updateRegistration(8, modelEntry);


                    if (modelEntry != null) {
                        // read model.entry.get()
                        modelEntryGet = modelEntry.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (model != null) {
                        // read model.roomBottomLabel
                        modelRoomBottomLabel = model.getRoomBottomLabel();
                    }
                    updateRegistration(9, modelRoomBottomLabel);


                    if (modelRoomBottomLabel != null) {
                        // read model.roomBottomLabel.get()
                        modelRoomBottomLabelGet = modelRoomBottomLabel.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (model != null) {
                        // read model.addressBottomLabel
                        modelAddressBottomLabel = model.getAddressBottomLabel();
                    }
                    updateRegistration(10, modelAddressBottomLabel);


                    if (modelAddressBottomLabel != null) {
                        // read model.addressBottomLabel.get()
                        modelAddressBottomLabelGet = modelAddressBottomLabel.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (model != null) {
                        // read model.emptyMessage
                        modelEmptyMessage = model.getEmptyMessage();
                    }
                    updateRegistration(11, modelEmptyMessage);


                    if (modelEmptyMessage != null) {
                        // read model.emptyMessage.get()
                        modelEmptyMessageGet = modelEmptyMessage.get();
                    }
            }
            // The mask is 0x7000 because roomState's own bit, 0x1000, sits next to 0x2000 and
            // 0x4000; the logic matches the other blocks.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (model != null) {
                        // read model.roomState
                        modelRoomState = model.getRoomState();
                    }
                    updateRegistration(12, modelRoomState);


                    if (modelRoomState != null) {
                        // read model.roomState.get()
                        modelRoomStateGet = modelRoomState.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6800L) != 0) {

            // The empty-state description takes model.emptyMessage as its title, and the value may
            // be null.
            ru.landedex.sossdk.binding.SectionDescriptionBindingAdaptersKt.setDividerTitle(this.emptyView, modelEmptyMessageGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputBottomLabel(this.etAddress, modelAddressBottomLabelGet);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // The focus callbacks are pushed under the same 0x2000/0x4000 mask used to read them,
            // so they follow a model swap. A null callback is passed to the adapter unchanged.
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etAddress, modelOnAddressFocusChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etEntry, modelOnEntryFocusChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etFloor, modelOnFloorFocusChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etIntercom, modelOnIntercomFocusChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etRoom, modelOnRoomFocusChanged);

            // Hands the included binding its model. That binding's pending work is then run by
            // executeBindingsOn at the end of this pass.
            this.suggestions.setModel(modelSuggestions);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // Address state is written before address text. Because their masks differ, either
            // write can run without the other.
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputState(this.etAddress, modelAddressStateGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etAddress, modelAddressGet);
        }
        if ((dirtyFlags & 0x4000L) != 0) {

            // Runs only on invalidate-all, so each inverse listener is attached once after
            // construction or invalidateAll, not on every setModel. The listeners read mModel when
            // an edit happens, so they follow a new model without being reattached.
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etAddress, etAddresstextCompatAttrChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etEntry, etEntrytextCompatAttrChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etFloor, etFloortextCompatAttrChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etIntercom, etIntercomtextCompatAttrChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etRoom, etRoomtextCompatAttrChanged);
            ru.landedex.sossdk.binding.MTSCellSwitchBindingAdaptersKt.setSwitchCheckedChangeListener(this.swPrivateHome, swPrivateHomecellSwitchCheckedCompatAttrChanged);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etEntry, modelEntryGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etFloor, modelFloorGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etIntercom, modelIntercomGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // The room input gets its own bottom label, state and text, each guarded by its own
            // bit.
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputBottomLabel(this.etRoom, modelRoomBottomLabelGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputState(this.etRoom, modelRoomStateGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etRoom, modelRoomGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // The frame around the suggestions list gets its visibility from hasSuggestions, which
            // may be null, using the model's animation duration through the view adapter.
            ru.landedex.sossdk.binding.ViewBindingAdaptersKt.setScaleFadeVisibilityAnimate(this.mboundView2, modelHasSuggestionsGet, viewsGetAnimDuration);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // Uses the unboxed value, so a missing field unchecks the switch rather than leaving
            // it unchanged.
            ru.landedex.sossdk.binding.MTSCellSwitchBindingAdaptersKt.setSwitchChecked(this.swPrivateHome, modelIsPrivateHomeGetViewsGet);
        }
        // The included binding runs last, so it sees the suggestions model set above within the
        // same pass.
        executeBindingsOn(suggestions);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.address
        flag 1 (0x2L): model.floor
        flag 2 (0x4L): suggestions
        flag 3 (0x8L): model.hasSuggestions
        flag 4 (0x10L): model.addressState
        flag 5 (0x20L): model.isPrivateHome
        flag 6 (0x40L): model.intercom
        flag 7 (0x80L): model.room
        flag 8 (0x100L): model.entry
        flag 9 (0x200L): model.roomBottomLabel
        flag 10 (0x400L): model.addressBottomLabel
        flag 11 (0x800L): model.emptyMessage
        flag 12 (0x1000L): model.roomState
        flag 13 (0x2000L): model
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
