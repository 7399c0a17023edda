/*
 * Binds the legal-address screen layout to a LegalAddressViewModel. The model's ObservableFields
 * drive the text, bottom labels, states and focus callbacks of two Input views, the title of a
 * section description view, and the animated visibility of a frame that wraps an included cells
 * layout. Pending changes are kept as bits in mDirtyFlags, set by setModel, invalidateAll and the
 * field handlers reached through onFieldChange. requestRebind then leads to executeBindings, which
 * consumes those bits and writes only the views whose inputs changed. Text typed into either Input
 * flows back into the model's address and room fields through two inverse listeners, and the
 * included suggestions binding gets its model, lifecycle owner and invalidation from this one.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

public class SosSdkFragmentLegalAddressBindingImpl extends SosSdkFragmentLegalAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares one include: the view in slot 2 hosts the sos_sdk_item_cells layout, and its
        // binding lands in slot 5 of the 11-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"sos_sdk_item_cells"},
            new int[] {5},
            new int[] {R.layout.sos_sdk_item_cells});
        // Views that have ids but no bound expressions get fixed slots 6 to 10. Slots 0 to 4 are
        // the bound views, which mapBindings finds by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.panel, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.frame_suggestions, 9);
        sViewsWithIds.put(R.id.guideline_center, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The FrameLayout in slot 2 wraps the included suggestions layout, and it is the view whose
     * visibility is animated from model.hasSuggestions.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAddresstextCompatAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the address Input reports an edit: the current text is read from the view and
        // stored into model.address. If the model or its address field is null at that moment, the
        // edit is dropped. When the stored value changes, the field notifies this binding, which
        // sets bit 0x1, so the next pass calls setInputText on the address Input again.
        @Override
        public void onChange() {
            // Inverse of model.address.text
            //         is model.address.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ru.landedex.sossdk.binding.InputBindingAdaptersKt.getInputText(etAddress);
            // localize variables for thread safety
            // model
            ru.landedex.sossdk.viewmodels.LegalAddressViewModel model = mModel;
            // model.address
            androidx.databinding.ObservableField<java.lang.String> modelAddress = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.address != null
            boolean modelAddressJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelAddress = model.getAddress();

                modelAddressJavaLangObjectNull = (modelAddress) != (null);
                if (modelAddressJavaLangObjectNull) {




                    modelAddress.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Counterpart of the address listener for the room Input: text from etRoom goes into
     * model.room, again only when both the model and that field are non-null.
     */
    private androidx.databinding.InverseBindingListener etRoomtextCompatAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.room.text
            //         is model.room.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ru.landedex.sossdk.binding.InputBindingAdaptersKt.getInputText(etRoom);
            // localize variables for thread safety
            // model
            ru.landedex.sossdk.viewmodels.LegalAddressViewModel model = mModel;
            // model.room
            androidx.databinding.ObservableField<java.lang.String> modelRoom = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.room != null
            boolean modelRoomJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelRoom = model.getRoom();

                modelRoomJavaLangObjectNull = (modelRoom) != (null);
                if (modelRoomJavaLangObjectNull) {




                    modelRoom.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit set of pending changes. Starting at -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with the full-rebind bit 0x400. Every method that reads or writes
     * it holds the lock on this object.
     */
    private long mDirtyFlags = -1L;

    /**
     * Resolves the layout's views into an 11-slot array, which the private constructor then casts
     * into fields.
     */
    public SosSdkFragmentLegalAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SosSdkFragmentLegalAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 9 sizes the observed-field table, matching slots 0 to 8 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[6]
            , (ru.telvolin.design.SectionDescription) bindings[3]
            , (ru.telvolin.design.Input) bindings[1]
            , (ru.telvolin.design.Input) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.view.View) bindings[7]
            , (ru.landedex.sossdk.databinding.SosSdkItemCellsBinding) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        // Clears the binding tags on the bound views once they are resolved into fields.
        // setRootTag below ties the root view to this binding.
        this.emptyView.setTag(null);
        this.etAddress.setTag(null);
        this.etRoom.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Links the included suggestions binding to this one as its container.
        setContainedBinding(this.suggestions);
        setRootTag(root);
        // Schedules the first pass, which pushes every model value and installs the inverse
        // listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x400 rather than OR-ing, because that bit alone makes every block
     * in executeBindings run. The included binding is invalidated too, so it also redraws fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        suggestions.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if the included suggestions
     * binding still has changes of its own.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Only BR.model is accepted. Any other id returns false and leaves the binding unchanged, so a
     * caller can tell that the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.LegalAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x200, which is part of every mask in executeBindings, so the
     * next pass re-reads every field from the new model and re-registers each observable. A null
     * model is allowed: that pass drops the registrations and pushes null values into the views.
     */
    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.LegalAddressViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners registered on this binding that BR.model changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so both follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        suggestions.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each observed slot to its own dirty bit: slot n sets bit 1 << n, so slot 4
     * (hasSuggestions) sets 0x10 and slot 8 (room) sets 0x100. A true result makes the base class
     * request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelRoomBottomLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSuggestions((ru.landedex.sossdk.databinding.SosSdkItemCellsBinding) object, fieldId);
            case 3 :
                return onChangeModelAddressBottomLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelHasSuggestions((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelAddressState((androidx.databinding.ObservableField<ru.telvolin.design.InputState>) object, fieldId);
            case 6 :
                return onChangeModelEmptyMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelRoomState((androidx.databinding.ObservableField<ru.telvolin.design.InputState>) object, fieldId);
            case 8 :
                return onChangeModelRoom((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which is what an ObservableField reports on set, marks
     * the field dirty. Any other property id returns false and schedules nothing. The handlers
     * below follow the same rule, each with its own bit.
     */
    private boolean onChangeModelAddress(androidx.databinding.ObservableField<java.lang.String> ModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRoomBottomLabel(androidx.databinding.ObservableField<java.lang.String> ModelRoomBottomLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 belongs to the included binding. Its bit 0x4 is outside the 0x7fb mask and every
     * later mask, so it enters none of the blocks in executeBindings.
     */
    private boolean onChangeSuggestions(ru.landedex.sossdk.databinding.SosSdkItemCellsBinding Suggestions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAddressBottomLabel(androidx.databinding.ObservableField<java.lang.String> ModelAddressBottomLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasSuggestions(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasSuggestions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAddressState(androidx.databinding.ObservableField<ru.telvolin.design.InputState> ModelAddressState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyMessage(androidx.databinding.ObservableField<java.lang.String> ModelEmptyMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRoomState(androidx.databinding.ObservableField<ru.telvolin.design.InputState> ModelRoomState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRoom(androidx.databinding.ObservableField<java.lang.String> ModelRoom, int fieldId) {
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
        // bits 0x1-0x100 track the observed fields (see onFieldChange), 0x200 the model, 0x400 a full rebind
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEmptyMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelRoomBottomLabel = null;
        ru.landedex.sossdk.viewmodels.CellsViewModel suggestionsModel = null;
        ru.telvolin.design.InputState modelAddressStateGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelAddressBottomLabel = null;
        androidx.databinding.ObservableField<java.lang.String> modelAddress = null;
        java.lang.String modelRoomGet = null;
        // The model is read once. With a null model every local below stays null or 0, and the
        // views receive those values.
        ru.landedex.sossdk.viewmodels.LegalAddressViewModel model = mModel;
        java.lang.String modelAddressGet = null;
        java.lang.Boolean modelHasSuggestionsGet = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> modelOnRoomFocusChanged = null;
        long modelAnimDuration = 0;
        java.lang.String modelAddressBottomLabelGet = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> modelOnAddressFocusChanged = null;
        java.lang.String modelRoomBottomLabelGet = null;
        androidx.databinding.ObservableField<ru.telvolin.design.InputState> modelRoomState = null;
        androidx.databinding.ObservableField<java.lang.String> modelEmptyMessage = null;
        ru.telvolin.design.InputState modelRoomStateGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelRoom = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasSuggestions = null;
        androidx.databinding.ObservableField<ru.telvolin.design.InputState> modelAddressState = null;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        // 0x7fb is every bit except 0x4, so any model or field change enters this block. Example:
        // an edit to room sets only 0x100, and of the inner masks only 0x700 matches it, so only
        // model.room is re-read.
        if ((dirtyFlags & 0x7fbL) != 0) {


            // These three values are read without being observed. They are refreshed only when the
            // model itself changes (0x200) or on a full rebind (0x400).
            if((dirtyFlags & 0x600L) != 0) {

                    if (modelJavaLangObjectNull) {

                        suggestionsModel = model.getSuggestions();
                        modelOnAddressFocusChanged = model.getOnAddressFocusChanged();
                        modelOnRoomFocusChanged = model.getOnRoomFocusChanged();
                    }
            }
            // Each block re-fetches its ObservableField from the model and re-registers it in its
            // slot, so a new model moves the subscription to the new field. With a null model the
            // registration for that slot is removed and the value stays null.
            if((dirtyFlags & 0x601L) != 0) {

                    if (modelJavaLangObjectNull) {

                        modelAddress = model.getAddress();
                    }
                    updateRegistration(0, modelAddress);

                    if((modelAddress) != (null)) {
                        modelAddressGet = modelAddress.get();
                    }
            }
            if((dirtyFlags & 0x602L) != 0) {

                    if (modelJavaLangObjectNull) {

                        modelRoomBottomLabel = model.getRoomBottomLabel();
                    }
                    updateRegistration(1, modelRoomBottomLabel);

                    if((modelRoomBottomLabel) != (null)) {
                        modelRoomBottomLabelGet = modelRoomBottomLabel.get();
                    }
            }
            if((dirtyFlags & 0x608L) != 0) {

                    if (modelJavaLangObjectNull) {

                        modelAddressBottomLabel = model.getAddressBottomLabel();
                    }
                    updateRegistration(3, modelAddressBottomLabel);

                    if((modelAddressBottomLabel) != (null)) {
                        modelAddressBottomLabelGet = modelAddressBottomLabel.get();
                    }
            }
            // animDuration is read here, alongside hasSuggestions, because the visibility
            // animation needs both. It is not observed, so a later change to it takes effect only
            // with the next hasSuggestions or model change.
            if((dirtyFlags & 0x610L) != 0) {

                    if (modelJavaLangObjectNull) {

                        modelHasSuggestions = model.getHasSuggestions();
                        modelAnimDuration = model.getAnimDuration();
                    }
                    updateRegistration(4, modelHasSuggestions);

                    if((modelHasSuggestions) != (null)) {
                        modelHasSuggestionsGet = modelHasSuggestions.get();
                    }
            }
            if((dirtyFlags & 0x620L) != 0) {

                    if (modelJavaLangObjectNull) {

                        modelAddressState = model.getAddressState();
                    }
                    updateRegistration(5, modelAddressState);

                    if((modelAddressState) != (null)) {
                        modelAddressStateGet = modelAddressState.get();
                    }
            }
            if((dirtyFlags & 0x640L) != 0) {

                    if (modelJavaLangObjectNull) {

                        modelEmptyMessage = model.getEmptyMessage();
                    }
                    updateRegistration(6, modelEmptyMessage);

                    if((modelEmptyMessage) != (null)) {
                        modelEmptyMessageGet = modelEmptyMessage.get();
                    }
            }
            if((dirtyFlags & 0x680L) != 0) {

                    if (modelJavaLangObjectNull) {

                        modelRoomState = model.getRoomState();
                    }
                    updateRegistration(7, modelRoomState);

                    if((modelRoomState) != (null)) {
                        modelRoomStateGet = modelRoomState.get();
                    }
            }
            if((dirtyFlags & 0x700L) != 0) {

                    if (modelJavaLangObjectNull) {

                        modelRoom = model.getRoom();
                    }
                    updateRegistration(8, modelRoom);

                    if((modelRoom) != (null)) {
                        modelRoomGet = modelRoom.get();
                    }
            }
        }
        // The view updates reuse the same masks, so each view is written only when its value was
        // re-read above.
        if ((dirtyFlags & 0x640L) != 0) {

            ru.landedex.sossdk.binding.SectionDescriptionBindingAdaptersKt.setDividerTitle(this.emptyView, modelEmptyMessageGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputBottomLabel(this.etAddress, modelAddressBottomLabelGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etAddress, modelOnAddressFocusChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etRoom, modelOnRoomFocusChanged);
            this.suggestions.setModel(suggestionsModel);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputState(this.etAddress, modelAddressStateGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etAddress, modelAddressGet);
        }
        // The inverse listeners are installed only on a full rebind (bit 0x400). They read mModel
        // when they fire, so they keep working after a setModel call without being installed
        // again.
        if ((dirtyFlags & 0x400L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etAddress, (androidx.databinding.InverseBindingListener)(etAddresstextCompatAttrChanged));
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etRoom, (androidx.databinding.InverseBindingListener)(etRoomtextCompatAttrChanged));
        }
        if ((dirtyFlags & 0x602L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputBottomLabel(this.etRoom, modelRoomBottomLabelGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputState(this.etRoom, modelRoomStateGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etRoom, modelRoomGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Animates the suggestions frame in or out from hasSuggestions, using the model's
            // animDuration, which is 0 when there is no model.
            ru.landedex.sossdk.binding.ViewBindingAdaptersKt.setScaleFadeVisibilityAnimate(this.mboundView2, modelHasSuggestionsGet, modelAnimDuration);
        }
        // Runs the included binding's pending work now, so its views update in the same pass as
        // this layout's.
        executeBindingsOn(suggestions);
    }
}
