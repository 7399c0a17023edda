/*
 * Keeps a passport form screen in step with a PassportViewModel in both directions. Setting the
 * model, or a set() on any of its 27 observable fields, ORs a bit into a shared 64-bit dirty mask
 * under the object's lock and asks for a rebind. executeBindings then takes and clears the mask,
 * re-reads only the fields whose bits are set, re-registers observers on those field objects, and
 * pushes the values to the views through binding adapters. Six input views also get text-change
 * listeners, installed only on a full rebind, that write typed text back into the matching model
 * field; that set() marks the field dirty again, so the value flows back to the view on the next
 * pass.
 */
package ru.landedex.sossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import ru.landedex.sossdk.BR;
import ru.landedex.sossdk.R;

/**
 * Concrete binding for the passport layout: it owns the dirty mask, maps observable-field slots to
 * dirty bits, and applies model values to the views held by the superclass.
 */
public class SosSdkFragmentPassportBindingImpl extends SosSdkFragmentPassportBinding  {

    /**
     * The layout has no included layouts to map, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, each stored at a fixed slot of the bindings
     * array after the tagged views, which fill slots 0 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is filled once when the class loads and is only read afterwards, by each
        // constructor call through mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 15);
        sViewsWithIds.put(R.id.panel, 16);
        sViewsWithIds.put(R.id.tv_legal_norms, 17);
        sViewsWithIds.put(R.id.cell_camera, 18);
        sViewsWithIds.put(R.id.cell_gallery, 19);
        sViewsWithIds.put(R.id.progress, 20);
        // Slot 21 is the highest index used, which is why the public constructor asks mapBindings
        // for 22 slots; adding a view here means raising that count as well.
        sViewsWithIds.put(R.id.tv_scan, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Builds the bindings array from the inflated root, using the tagged views and the id table
     * above, then hands it to the private constructor.
     */
    public SosSdkFragmentPassportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 27 passed up is the number of observable-field slots, ids 0 to 26 in onFieldChange and
     * updateRegistration. Each cast fixes which view type must sit at a given bindings slot, so a
     * layout change that moves a view needs the index and the cast changed together, or the cast
     * fails at inflation.
     */
    private SosSdkFragmentPassportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 27
            , (ru.telvolin.design.IconButton) bindings[8]
            , (ru.telvolin.design.Card) bindings[2]
            , (ru.telvolin.design.Card) bindings[3]
            , (ru.telvolin.design.Card) bindings[4]
            , (ru.telvolin.design.cells.MTSCell) bindings[18]
            , (ru.telvolin.design.cells.MTSCell) bindings[19]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[15]
            , (ru.telvolin.design.Input) bindings[10]
            , (ru.telvolin.design.Input) bindings[9]
            , (ru.telvolin.design.Input) bindings[13]
            , (ru.telvolin.design.Input) bindings[12]
            , (ru.telvolin.design.Input) bindings[14]
            , (ru.telvolin.design.Input) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.view.View) bindings[16]
            , (android.widget.ProgressBar) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // The tagged views carried layout tags so mapBindings could place them in the array; once
        // the references are held, the tags are reset to null.
        this.btnDelete.setTag(null);
        this.cardCamera.setTag(null);
        this.cardGallery.setTag(null);
        this.cardScan.setTag(null);
        this.etBirthDate.setTag(null);
        this.etFullName.setTag(null);
        this.etIssueDate.setTag(null);
        this.etIssuedBy.setTag(null);
        this.etIssuerCode.setTag(null);
        this.etSerial.setTag(null);
        this.frameProgress.setTag(null);
        this.ivScan.setTag(null);
        // Slot 0 is the root scroll view; the superclass does not receive it, so this class keeps
        // its own reference.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvScanName.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding object, so the binding can be looked up from the
        // view later.
        setRootTag(root);
        // Begins with a full rebind, so the first executeBindings reads every field, registers
        // every observer and installs the text-change listeners.
        invalidateAll();
    }

    /**
     * Overwrites the mask with bit 28 alone instead of ORing into it. Every block in
     * executeBindings tests bit 28, so this forces all reads, registrations and view updates. It
     * is also the only path that sets the bit the listener-install block needs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
        }
        // Only schedules the pass; values reach the views when executeBindings runs, not during
        // this call.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings. It reads the mask under
     * the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a layout variable by its BR id. Only BR.model is known, so any other id leaves the
     * state unchanged and returns false. A non-null value that is not a PassportViewModel fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ru.landedex.sossdk.viewmodels.PassportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then marks bit 27. Bit 27 is in every mask except the listener-install
     * one, so a new model, or null, refreshes every value and re-registers all 27 field slots. The
     * text listeners stay in place, because each one reads mModel at the moment the user types.
     */
    @Override
    public void setModel(@Nullable ru.landedex.sossdk.viewmodels.PassportViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        // Tells observers of this binding that its model variable changed, then asks for the
        // rebind that applies it.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Dispatches a change from the field registered under localFieldId. The ids match the first
     * argument of the updateRegistration calls in executeBindings, and id n sets dirty bit 1 << n;
     * for example, id 25 sets 0x2000000. An id outside 0 to 26 returns false. The cast follows the
     * slot number, so a registration moved to another id must move its case too.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelFullNameState((androidx.databinding.ObservableField<ru.telvolin.design.InputState>) object, fieldId);
            case 1 :
                return onChangeModelFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelIssuerCodeState((androidx.databinding.ObservableField<ru.telvolin.design.InputState>) object, fieldId);
            case 3 :
                return onChangeModelIssueDateState((androidx.databinding.ObservableField<ru.telvolin.design.InputState>) object, fieldId);
            case 4 :
                return onChangeModelHasScanProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelOnCameraClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 6 :
                return onChangeModelBirthDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelBirthDateState((androidx.databinding.ObservableField<ru.telvolin.design.InputState>) object, fieldId);
            case 8 :
                return onChangeModelSerialBottomLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelOnScanClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 10 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelOnGalleryClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 12 :
                return onChangeModelSerialState((androidx.databinding.ObservableField<ru.telvolin.design.InputState>) object, fieldId);
            case 13 :
                return onChangeModelIssueDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeModelBirthDateBottomLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeModelOnDeleteScanClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 16 :
                return onChangeModelScan((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 17 :
                return onChangeModelSerialMaxLength((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeModelOnIssueDateActionClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 19 :
                return onChangeModelScanName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeModelIssueDateBottomLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeModelOnBirthDateActionClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 22 :
                return onChangeModelSerial((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeModelIssuedBy((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeModelFullNameBottomLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeModelIssuerCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeModelIssuerCodeBottomLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1. Only a whole-value notification, BR._all, which ObservableField.set sends,
     * marks the bit; any other fieldId is ignored and returns false. The bit drives setInputState
     * on etFullName.
     */
    private boolean onChangeModelFullNameState(androidx.databinding.ObservableField<ru.telvolin.design.InputState> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2; it drives setInputText on etFullName. Typing into that view also lands
     * here, through its inverse listener's set().
     */
    private boolean onChangeModelFullName(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4; it feeds setInputState on etIssuerCode in the next pass.
     */
    private boolean onChangeModelIssuerCodeState(androidx.databinding.ObservableField<ru.telvolin.design.InputState> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8; it feeds setInputState on etIssueDate.
     */
    private boolean onChangeModelIssueDateState(androidx.databinding.ObservableField<ru.telvolin.design.InputState> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10. One bit drives two views: the delete button's presence, from the negated
     * value, and the progress frame's fade, from the raw value.
     */
    private boolean onChangeModelHasScanProgress(androidx.databinding.ObservableField<java.lang.Boolean> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20. Replacing the camera callback in the field rebinds the tap handler on
     * cardCamera.
     */
    private boolean onChangeModelOnCameraClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40; it drives setInputText on etBirthDate. The birth-date inverse listener
     * also ends here after writing typed text.
     */
    private boolean onChangeModelBirthDate(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80; it feeds setInputState on etBirthDate.
     */
    private boolean onChangeModelBirthDateState(androidx.databinding.ObservableField<ru.telvolin.design.InputState> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100; it feeds the bottom label of etSerial.
     */
    private boolean onChangeModelSerialBottomLabel(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200. A new callback in the field rebinds the tap handler on cardScan.
     */
    private boolean onChangeModelOnScanClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400; it feeds the text of tvTitle.
     */
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800. A new callback rebinds the tap handler on cardGallery.
     */
    private boolean onChangeModelOnGalleryClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000; it feeds setInputState on etSerial.
     */
    private boolean onChangeModelSerialState(androidx.databinding.ObservableField<ru.telvolin.design.InputState> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000; it drives setInputText on etIssueDate and is also reached from that
     * view's inverse listener.
     */
    private boolean onChangeModelIssueDate(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000; it feeds the bottom label of etBirthDate.
     */
    private boolean onChangeModelBirthDateBottomLabel(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000. A new callback rebinds the tap handler on btnDelete.
     */
    private boolean onChangeModelOnDeleteScanClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000. It is the only trigger, besides a model change or full rebind, that
     * also re-reads the scan's animation flag and scale type.
     */
    private boolean onChangeModelScan(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000; it feeds the max-length argument of setInputSpaceIndex on etSerial.
     */
    private boolean onChangeModelSerialMaxLength(androidx.databinding.ObservableField<java.lang.Integer> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000; it rebinds the action-click callback on etIssueDate.
     */
    private boolean onChangeModelOnIssueDateActionClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000; it feeds the text of tvScanName.
     */
    private boolean onChangeModelScanName(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000; it feeds the bottom label of etIssueDate.
     */
    private boolean onChangeModelIssueDateBottomLabel(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, bit 0x200000; it rebinds the action-click callback on etBirthDate.
     */
    private boolean onChangeModelOnBirthDateActionClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, bit 0x400000; it drives setInputText on etSerial and is reached from that view's
     * inverse listener.
     */
    private boolean onChangeModelSerial(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, bit 0x800000. It drives only the text of etIssuedBy; that view has no bound state
     * or label slot.
     */
    private boolean onChangeModelIssuedBy(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, bit 0x1000000; it feeds the bottom label of etFullName.
     */
    private boolean onChangeModelFullNameBottomLabel(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25, bit 0x2000000; it drives setInputText on etIssuerCode and is reached from that
     * view's inverse listener.
     */
    private boolean onChangeModelIssuerCode(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26, bit 0x4000000, the highest field bit; it feeds the bottom label of etIssuerCode.
     */
    private boolean onChangeModelIssuerCodeBottomLabel(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: the first reads values and re-registers observers for each set bit, the
     * second applies them to views, each block guarded by the same mask as its read. For example,
     * a mask of 0x2 only re-reads the full name and calls setInputText on etFullName.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A field change that arrives while views
        // are being updated then sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every read in this pass comes from the same
        // object even if setModel runs meanwhile.
        ru.landedex.sossdk.viewmodels.PassportViewModel model = mModel;
        // Each local starts at null or false, which is what a view receives when the model or its
        // field is null. For example, with no model, tvTitle is given null text.
        boolean modelScanWithAnim = false;
        android.widget.ImageView.ScaleType modelScanScaleType = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean,kotlin.Unit> modelOnBirthDateFocusChanged = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean,kotlin.Unit> modelOnIssuedByFocusChanged = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean,kotlin.Unit> modelOnFullNameFocusChanged = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean,kotlin.Unit> modelOnIssuerCodeFocusChanged = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean,kotlin.Unit> modelOnIssueDateFocusChanged = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean,kotlin.Unit> modelOnSerialFocusChanged = null;
        androidx.databinding.ObservableField<ru.telvolin.design.InputState> modelFullNameState = null;
        ru.telvolin.design.InputState modelFullNameStateGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelFullName = null;
        java.lang.String modelFullNameGet = null;
        androidx.databinding.ObservableField<ru.telvolin.design.InputState> modelIssuerCodeState = null;
        ru.telvolin.design.InputState modelIssuerCodeStateGet = null;
        androidx.databinding.ObservableField<ru.telvolin.design.InputState> modelIssueDateState = null;
        ru.telvolin.design.InputState modelIssueDateStateGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasScanProgress = null;
        java.lang.Boolean modelHasScanProgressGet = null;
        boolean modelHasScanProgressGetBoolean = false;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnCameraClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnCameraClickGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelScan = null;
        android.graphics.drawable.Drawable modelScanGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelBirthDate = null;
        java.lang.String modelBirthDateGet = null;
        androidx.databinding.ObservableField<ru.telvolin.design.InputState> modelBirthDateState = null;
        ru.telvolin.design.InputState modelBirthDateStateGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelSerialBottomLabel = null;
        java.lang.String modelSerialBottomLabelGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnScanClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnScanClickGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnGalleryClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnGalleryClickGet = null;
        androidx.databinding.ObservableField<ru.telvolin.design.InputState> modelSerialState = null;
        ru.telvolin.design.InputState modelSerialStateGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelIssueDate = null;
        java.lang.String modelIssueDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelBirthDateBottomLabel = null;
        java.lang.String modelBirthDateBottomLabelGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnDeleteScanClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnDeleteScanClickGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelSerialMaxLength = null;
        java.lang.Integer modelSerialMaxLengthGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnIssueDateActionClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnIssueDateActionClickGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelScanName = null;
        java.lang.String modelScanNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelIssueDateBottomLabel = null;
        java.lang.String modelIssueDateBottomLabelGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnBirthDateActionClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnBirthDateActionClickGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelSerial = null;
        java.lang.String modelSerialGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelIssuedBy = null;
        java.lang.String modelIssuedByGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelFullNameBottomLabel = null;
        java.lang.String modelFullNameBottomLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelIssuerCode = null;
        java.lang.String modelIssuerCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelIssuerCodeBottomLabel = null;
        java.lang.String modelIssuerCodeBottomLabelGet = null;

        // 0x1fffffff covers bits 0 to 28, every bit this class sets, so the read phase is skipped
        // only when the mask is empty.
        if ((dirtyFlags & 0x1fffffffL) != 0) {


            // These callbacks come from plain getters with no observer, so they are re-read only
            // when the model is replaced (bit 27) or on a full rebind (bit 28). Swapping them on
            // the same model does not reach the views.
            if ((dirtyFlags & 0x18000000L) != 0) {
                if (model != null) {
                    // read model::getOnBirthDateFocusChanged
                    modelOnBirthDateFocusChanged = model.getOnBirthDateFocusChanged();
                    // read model::getOnIssuedByFocusChanged
                    modelOnIssuedByFocusChanged = model.getOnIssuedByFocusChanged();
                    // read model::getOnFullNameFocusChanged
                    modelOnFullNameFocusChanged = model.getOnFullNameFocusChanged();
                    // read model::getOnIssuerCodeFocusChanged
                    modelOnIssuerCodeFocusChanged = model.getOnIssuerCodeFocusChanged();
                    // read model::getOnIssueDateFocusChanged
                    modelOnIssueDateFocusChanged = model.getOnIssueDateFocusChanged();
                    // read model::getOnSerialFocusChanged
                    modelOnSerialFocusChanged = model.getOnSerialFocusChanged();
                }
            }
            // Each read block tests its own field bit plus bits 27 and 28. For example, a change
            // to the full-name state alone gives 0x1, which matches 0x18000001, and a new model
            // gives 0x8000000, which matches every such mask.
            if ((dirtyFlags & 0x18000001L) != 0) {


                    if (model != null) {
                        // read model::getFullNameState
                        modelFullNameState = model.getFullNameState();
                    }
                    // Points slot 0 at the field object just read, so later set() calls on it
                    // arrive in onFieldChange as id 0. This runs even with a null model, passing
                    // null.
                    updateRegistration(0, modelFullNameState);
                // A null field leaves the value null, and the state adapter then receives null.
                if (modelFullNameState != null) {
                    // read model::getFullNameState.get()
                    modelFullNameStateGet = modelFullNameState.get();
                }
            }
            // Slot 1 is registered here; after a new model, the new object's full-name field is
            // what the slot watches.
            if ((dirtyFlags & 0x18000002L) != 0) {


                    if (model != null) {
                        // read model::getFullName
                        modelFullName = model.getFullName();
                    }
                    updateRegistration(1, modelFullName);
                if (modelFullName != null) {
                    // read model::getFullName.get()
                    modelFullNameGet = modelFullName.get();
                }
            }
            // Reads the issuer-code state for slot 2; only this block and a model or full change
            // refresh it.
            if ((dirtyFlags & 0x18000004L) != 0) {


                    if (model != null) {
                        // read model::getIssuerCodeState
                        modelIssuerCodeState = model.getIssuerCodeState();
                    }
                    updateRegistration(2, modelIssuerCodeState);
                if (modelIssuerCodeState != null) {
                    // read model::getIssuerCodeState.get()
                    modelIssuerCodeStateGet = modelIssuerCodeState.get();
                }
            }
            // Reads the issue-date state under slot 3, with the same null handling as the other
            // state fields.
            if ((dirtyFlags & 0x18000008L) != 0) {


                    if (model != null) {
                        // read model::getIssueDateState
                        modelIssueDateState = model.getIssueDateState();
                    }
                    updateRegistration(3, modelIssueDateState);
                if (modelIssueDateState != null) {
                    // read model::getIssueDateState.get()
                    modelIssueDateStateGet = modelIssueDateState.get();
                }
            }
            // The progress flag is read as a nullable Boolean, and the value is kept in two forms
            // for the two views that use it.
            if ((dirtyFlags & 0x18000010L) != 0) {


                    if (model != null) {
                        // read model::getHasScanProgress
                        modelHasScanProgress = model.getHasScanProgress();
                    }
                    updateRegistration(4, modelHasScanProgress);
                // ViewDataBinding.safeUnbox maps a null Boolean to false, so after negation a null
                // or false progress gives true for the delete button's presence, and only true
                // gives false.
                if (modelHasScanProgress != null) {
                    // read model::getHasScanProgress.get()
                    modelHasScanProgressGet = modelHasScanProgress.get();
                }


                // read !(model::getHasScanProgress.get())
                modelHasScanProgressGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(modelHasScanProgressGet));
            }
            // Slot 5 holds a callback object rather than data; its get() may be null, and that
            // null is passed on to the tap adapter.
            if ((dirtyFlags & 0x18000020L) != 0) {


                    if (model != null) {
                        // read model::getOnCameraClick
                        modelOnCameraClick = model.getOnCameraClick();
                    }
                    updateRegistration(5, modelOnCameraClick);
                if (modelOnCameraClick != null) {
                    // read model::getOnCameraClick.get()
                    modelOnCameraClickGet = modelOnCameraClick.get();
                }
            }
            // Bit 16 guards three reads: the observed scan drawable plus the animation flag and
            // scale type, which are plain getters. Changing only those two does not mark anything
            // dirty.
            if ((dirtyFlags & 0x18010000L) != 0) {


                    if (model != null) {
                        // read model::getScanWithAnim
                        modelScanWithAnim = model.getScanWithAnim();
                        // read model::getScan
                        modelScan = model.getScan();
                        // read model::getScanScaleType
                        modelScanScaleType = model.getScanScaleType();
                    }
                    // Only the drawable field is registered (slot 16); the flag and scale type
                    // have no slot.
                    updateRegistration(16, modelScan);
                if (modelScan != null) {
                    // read model::getScan.get()
                    modelScanGet = modelScan.get();
                }
            }
            // Birth-date text for slot 6; it is the value the inverse listener writes, read back
            // here.
            if ((dirtyFlags & 0x18000040L) != 0) {


                    if (model != null) {
                        // read model::getBirthDate
                        modelBirthDate = model.getBirthDate();
                    }
                    updateRegistration(6, modelBirthDate);
                if (modelBirthDate != null) {
                    // read model::getBirthDate.get()
                    modelBirthDateGet = modelBirthDate.get();
                }
            }
            // Birth-date state under slot 7.
            if ((dirtyFlags & 0x18000080L) != 0) {


                    if (model != null) {
                        // read model::getBirthDateState
                        modelBirthDateState = model.getBirthDateState();
                    }
                    updateRegistration(7, modelBirthDateState);
                if (modelBirthDateState != null) {
                    // read model::getBirthDateState.get()
                    modelBirthDateStateGet = modelBirthDateState.get();
                }
            }
            // Serial label under slot 8; a null get() gives the label adapter null.
            if ((dirtyFlags & 0x18000100L) != 0) {


                    if (model != null) {
                        // read model::getSerialBottomLabel
                        modelSerialBottomLabel = model.getSerialBottomLabel();
                    }
                    updateRegistration(8, modelSerialBottomLabel);
                if (modelSerialBottomLabel != null) {
                    // read model::getSerialBottomLabel.get()
                    modelSerialBottomLabelGet = modelSerialBottomLabel.get();
                }
            }
            // Scan-card callback under slot 9.
            if ((dirtyFlags & 0x18000200L) != 0) {


                    if (model != null) {
                        // read model::getOnScanClick
                        modelOnScanClick = model.getOnScanClick();
                    }
                    updateRegistration(9, modelOnScanClick);
                if (modelOnScanClick != null) {
                    // read model::getOnScanClick.get()
                    modelOnScanClickGet = modelOnScanClick.get();
                }
            }
            // Title text under slot 10, applied with the standard TextView adapter.
            if ((dirtyFlags & 0x18000400L) != 0) {


                    if (model != null) {
                        // read model::getTitle
                        modelTitle = model.getTitle();
                    }
                    updateRegistration(10, modelTitle);
                if (modelTitle != null) {
                    // read model::getTitle.get()
                    modelTitleGet = modelTitle.get();
                }
            }
            // Gallery-card callback under slot 11.
            if ((dirtyFlags & 0x18000800L) != 0) {


                    if (model != null) {
                        // read model::getOnGalleryClick
                        modelOnGalleryClick = model.getOnGalleryClick();
                    }
                    updateRegistration(11, modelOnGalleryClick);
                if (modelOnGalleryClick != null) {
                    // read model::getOnGalleryClick.get()
                    modelOnGalleryClickGet = modelOnGalleryClick.get();
                }
            }
            // Serial state under slot 12.
            if ((dirtyFlags & 0x18001000L) != 0) {


                    if (model != null) {
                        // read model::getSerialState
                        modelSerialState = model.getSerialState();
                    }
                    updateRegistration(12, modelSerialState);
                if (modelSerialState != null) {
                    // read model::getSerialState.get()
                    modelSerialStateGet = modelSerialState.get();
                }
            }
            // Issue-date text under slot 13.
            if ((dirtyFlags & 0x18002000L) != 0) {


                    if (model != null) {
                        // read model::getIssueDate
                        modelIssueDate = model.getIssueDate();
                    }
                    updateRegistration(13, modelIssueDate);
                if (modelIssueDate != null) {
                    // read model::getIssueDate.get()
                    modelIssueDateGet = modelIssueDate.get();
                }
            }
            // Birth-date label under slot 14.
            if ((dirtyFlags & 0x18004000L) != 0) {


                    if (model != null) {
                        // read model::getBirthDateBottomLabel
                        modelBirthDateBottomLabel = model.getBirthDateBottomLabel();
                    }
                    updateRegistration(14, modelBirthDateBottomLabel);
                if (modelBirthDateBottomLabel != null) {
                    // read model::getBirthDateBottomLabel.get()
                    modelBirthDateBottomLabelGet = modelBirthDateBottomLabel.get();
                }
            }
            // Delete callback under slot 15; it is applied to btnDelete, whose presence is
            // governed separately by slot 4.
            if ((dirtyFlags & 0x18008000L) != 0) {


                    if (model != null) {
                        // read model::getOnDeleteScanClick
                        modelOnDeleteScanClick = model.getOnDeleteScanClick();
                    }
                    updateRegistration(15, modelOnDeleteScanClick);
                if (modelOnDeleteScanClick != null) {
                    // read model::getOnDeleteScanClick.get()
                    modelOnDeleteScanClickGet = modelOnDeleteScanClick.get();
                }
            }
            // The max length stays a nullable Integer here, so a null field or null value reaches
            // the serial adapter as null.
            if ((dirtyFlags & 0x18020000L) != 0) {


                    if (model != null) {
                        // read model::getSerialMaxLength
                        modelSerialMaxLength = model.getSerialMaxLength();
                    }
                    updateRegistration(17, modelSerialMaxLength);
                if (modelSerialMaxLength != null) {
                    // read model::getSerialMaxLength.get()
                    modelSerialMaxLengthGet = modelSerialMaxLength.get();
                }
            }
            // Issue-date action callback under slot 18.
            if ((dirtyFlags & 0x18040000L) != 0) {


                    if (model != null) {
                        // read model::getOnIssueDateActionClick
                        modelOnIssueDateActionClick = model.getOnIssueDateActionClick();
                    }
                    updateRegistration(18, modelOnIssueDateActionClick);
                if (modelOnIssueDateActionClick != null) {
                    // read model::getOnIssueDateActionClick.get()
                    modelOnIssueDateActionClickGet = modelOnIssueDateActionClick.get();
                }
            }
            // Scan-name text under slot 19.
            if ((dirtyFlags & 0x18080000L) != 0) {


                    if (model != null) {
                        // read model::getScanName
                        modelScanName = model.getScanName();
                    }
                    updateRegistration(19, modelScanName);
                if (modelScanName != null) {
                    // read model::getScanName.get()
                    modelScanNameGet = modelScanName.get();
                }
            }
            // Issue-date label under slot 20.
            if ((dirtyFlags & 0x18100000L) != 0) {


                    if (model != null) {
                        // read model::getIssueDateBottomLabel
                        modelIssueDateBottomLabel = model.getIssueDateBottomLabel();
                    }
                    updateRegistration(20, modelIssueDateBottomLabel);
                if (modelIssueDateBottomLabel != null) {
                    // read model::getIssueDateBottomLabel.get()
                    modelIssueDateBottomLabelGet = modelIssueDateBottomLabel.get();
                }
            }
            // Birth-date action callback under slot 21.
            if ((dirtyFlags & 0x18200000L) != 0) {


                    if (model != null) {
                        // read model::getOnBirthDateActionClick
                        modelOnBirthDateActionClick = model.getOnBirthDateActionClick();
                    }
                    updateRegistration(21, modelOnBirthDateActionClick);
                if (modelOnBirthDateActionClick != null) {
                    // read model::getOnBirthDateActionClick.get()
                    modelOnBirthDateActionClickGet = modelOnBirthDateActionClick.get();
                }
            }
            // Serial text under slot 22.
            if ((dirtyFlags & 0x18400000L) != 0) {


                    if (model != null) {
                        // read model::getSerial
                        modelSerial = model.getSerial();
                    }
                    updateRegistration(22, modelSerial);
                if (modelSerial != null) {
                    // read model::getSerial.get()
                    modelSerialGet = modelSerial.get();
                }
            }
            // Issued-by text under slot 23.
            if ((dirtyFlags & 0x18800000L) != 0) {


                    if (model != null) {
                        // read model::getIssuedBy
                        modelIssuedBy = model.getIssuedBy();
                    }
                    updateRegistration(23, modelIssuedBy);
                if (modelIssuedBy != null) {
                    // read model::getIssuedBy.get()
                    modelIssuedByGet = modelIssuedBy.get();
                }
            }
            // 0x19000000 is bit 24 plus bits 27 and 28, the full-name label.
            if ((dirtyFlags & 0x19000000L) != 0) {


                    if (model != null) {
                        // read model::getFullNameBottomLabel
                        modelFullNameBottomLabel = model.getFullNameBottomLabel();
                    }
                    updateRegistration(24, modelFullNameBottomLabel);
                if (modelFullNameBottomLabel != null) {
                    // read model::getFullNameBottomLabel.get()
                    modelFullNameBottomLabelGet = modelFullNameBottomLabel.get();
                }
            }
            // 0x1a000000 is bit 25 plus bits 27 and 28, the issuer-code text.
            if ((dirtyFlags & 0x1a000000L) != 0) {


                    if (model != null) {
                        // read model::getIssuerCode
                        modelIssuerCode = model.getIssuerCode();
                    }
                    updateRegistration(25, modelIssuerCode);
                if (modelIssuerCode != null) {
                    // read model::getIssuerCode.get()
                    modelIssuerCodeGet = modelIssuerCode.get();
                }
            }
            // 0x1c000000 is bit 26 plus bits 27 and 28, the issuer-code label, the last field
            // slot.
            if ((dirtyFlags & 0x1c000000L) != 0) {


                    if (model != null) {
                        // read model::getIssuerCodeBottomLabel
                        modelIssuerCodeBottomLabel = model.getIssuerCodeBottomLabel();
                    }
                    updateRegistration(26, modelIssuerCodeBottomLabel);
                if (modelIssuerCodeBottomLabel != null) {
                    // read model::getIssuerCodeBottomLabel.get()
                    modelIssuerCodeBottomLabelGet = modelIssuerCodeBottomLabel.get();
                }
            }
        }
        // The view phase starts here; each block reuses its read block's mask, so it only applies
        // values read in this same pass.
        if ((dirtyFlags & 0x18000010L) != 0) {

            // The delete button gets the negated progress while the progress frame gets the raw
            // Boolean, possibly null; the four nulls leave the fade adapter's other arguments
            // unset.
            com.briletec.databinding.BindingAdapterKt.setPresence(this.btnDelete, modelHasScanProgressGetBoolean);
            com.briletec.databinding.AnimBindingAdapterKt.setFadeVisibility(this.frameProgress, modelHasScanProgressGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x18008000L) != 0) {

            // Binds the delete callback as a single-tap handler; a null callback is passed on as
            // is.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.btnDelete, modelOnDeleteScanClickGet, null);
        }
        if ((dirtyFlags & 0x18000020L) != 0) {

            // The camera card's tap handler follows slot 5.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.cardCamera, modelOnCameraClickGet, null);
        }
        if ((dirtyFlags & 0x18000800L) != 0) {

            // The gallery card's tap handler follows slot 11.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.cardGallery, modelOnGalleryClickGet, null);
        }
        if ((dirtyFlags & 0x18000200L) != 0) {

            // The scan card's tap handler follows slot 9.
            com.briletec.databinding.BindingAdapterKt.setOnGroupSingleTap(this.cardScan, modelOnScanClickGet, null);
        }
        if ((dirtyFlags & 0x18004000L) != 0) {

            // The birth-date input's bottom label, from slot 14.
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputBottomLabel(this.etBirthDate, modelBirthDateBottomLabelGet);
        }
        if ((dirtyFlags & 0x18200000L) != 0) {

            // The birth-date input's action-click callback, from slot 21.
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnActionClick(this.etBirthDate, modelOnBirthDateActionClickGet);
        }
        // All six focus callbacks are applied together, since they were all read under the same
        // model-or-full mask.
        if ((dirtyFlags & 0x18000000L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etBirthDate, modelOnBirthDateFocusChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etFullName, modelOnFullNameFocusChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etIssueDate, modelOnIssueDateFocusChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etIssuedBy, modelOnIssuedByFocusChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etIssuerCode, modelOnIssuerCodeFocusChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnFocusChanged(this.etSerial, modelOnSerialFocusChanged);
        }
        // The birth-date input's state, from slot 7.
        if ((dirtyFlags & 0x18000080L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputState(this.etBirthDate, modelBirthDateStateGet);
        }
        // Pushes the model's birth date into the view. After typing, this receives the same text
        // the listener just wrote.
        if ((dirtyFlags & 0x18000040L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etBirthDate, modelBirthDateGet);
        }
        // Bit 28 alone guards this block, so the six text-change listeners are installed only on a
        // full rebind. A new model keeps them, since each looks up mModel when it fires.
        if ((dirtyFlags & 0x10000000L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etBirthDate, etBirthDatetextCompatAttrChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etFullName, etFullNametextCompatAttrChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etIssueDate, etIssueDatetextCompatAttrChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etIssuedBy, etIssuedBytextCompatAttrChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etIssuerCode, etIssuerCodetextCompatAttrChanged);
            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputTextChangeListener(this.etSerial, etSerialtextCompatAttrChanged);
        }
        // The full-name input's bottom label, from slot 24.
        if ((dirtyFlags & 0x19000000L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputBottomLabel(this.etFullName, modelFullNameBottomLabelGet);
        }
        // The full-name input's state, from slot 0.
        if ((dirtyFlags & 0x18000001L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputState(this.etFullName, modelFullNameStateGet);
        }
        // The full-name input's text, from slot 1.
        if ((dirtyFlags & 0x18000002L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etFullName, modelFullNameGet);
        }
        // The issue-date input's bottom label, from slot 20.
        if ((dirtyFlags & 0x18100000L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputBottomLabel(this.etIssueDate, modelIssueDateBottomLabelGet);
        }
        // The issue-date input's action-click callback, from slot 18.
        if ((dirtyFlags & 0x18040000L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputOnActionClick(this.etIssueDate, modelOnIssueDateActionClickGet);
        }
        // The issue-date input's state, from slot 3.
        if ((dirtyFlags & 0x18000008L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputState(this.etIssueDate, modelIssueDateStateGet);
        }
        // The issue-date input's text, from slot 13.
        if ((dirtyFlags & 0x18002000L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etIssueDate, modelIssueDateGet);
        }
        // The issued-by input gets only its text bound here.
        if ((dirtyFlags & 0x18800000L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etIssuedBy, modelIssuedByGet);
        }
        // The issuer-code input's bottom label, from slot 26.
        if ((dirtyFlags & 0x1c000000L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputBottomLabel(this.etIssuerCode, modelIssuerCodeBottomLabelGet);
        }
        // The issuer-code input's state, from slot 2.
        if ((dirtyFlags & 0x18000004L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputState(this.etIssuerCode, modelIssuerCodeStateGet);
        }
        // The issuer-code input's text, from slot 25.
        if ((dirtyFlags & 0x1a000000L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etIssuerCode, modelIssuerCodeGet);
        }
        // The serial input's bottom label, from slot 8.
        if ((dirtyFlags & 0x18000100L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputBottomLabel(this.etSerial, modelSerialBottomLabelGet);
        }
        // The serial input's state, from slot 12.
        if ((dirtyFlags & 0x18001000L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputState(this.etSerial, modelSerialStateGet);
        }
        // The serial input's text, from slot 22.
        if ((dirtyFlags & 0x18400000L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputText(this.etSerial, modelSerialGet);
        }
        // The literal 4 is fixed in the binding; only the max length, which may be null, follows
        // the model.
        if ((dirtyFlags & 0x18020000L) != 0) {

            ru.landedex.sossdk.binding.InputBindingAdaptersKt.setInputSpaceIndex(this.etSerial, 4, modelSerialMaxLengthGet);
        }
        if ((dirtyFlags & 0x18010000L) != 0) {

            // Passes the scan drawable, scale type and animation flag together, so all three
            // reflect the same read; the two nulls leave the adapter's other arguments unset.
            com.briletec.databinding.AnimBindingAdapterKt.setImageAnimated(this.ivScan, modelScanGet, modelScanScaleType, null, modelScanWithAnim, null);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {

            // The scan name is applied through the standard TextView adapter; null yields null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScanName, modelScanNameGet);
        }
        if ((dirtyFlags & 0x18000400L) != 0) {

            // The title follows slot 10 the same way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitleGet);
        }
    }
    // Inverse bindings: write the edited input text back into the model
    private InverseBindingListener etBirthDatetextCompatAttrChanged = new InverseBindingListener() {
        // Runs when the birth-date input's text changes. The text is read from the view first,
        // then written into the current model.
        @Override
        public void onChange() {
            // The text is taken through the input adapter's getter, the counterpart of
            // setInputText.
            java.lang.String callbackArg_0 = ru.landedex.sossdk.binding.InputBindingAdaptersKt.getInputText(etBirthDate);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model::getBirthDate
            androidx.databinding.ObservableField<java.lang.String> modelBirthDate = null;
            // model
            ru.landedex.sossdk.viewmodels.PassportViewModel model = mModel;
            // model::getBirthDate != null
            boolean modelBirthDateJavaLangObjectNull = false;



            // With no model the edit is dropped; nothing is kept for a later model.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // The field is looked up on each change, so a swapped model receives edits without
                // reinstalling the listener.
                modelBirthDate = model.getBirthDate();

                modelBirthDateJavaLangObjectNull = (modelBirthDate) != (null);
                if (modelBirthDateJavaLangObjectNull) {




                    // set() notifies the slot-6 observer, marking bit 0x40, so the next pass
                    // writes this text back to etBirthDate.
                    modelBirthDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The full-name listener writes into the slot-1 field and takes the same null exits as the
     * birth-date one.
     */
    private InverseBindingListener etFullNametextCompatAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The full-name text is read before any model check, even when it is then discarded.
            java.lang.String callbackArg_0 = ru.landedex.sossdk.binding.InputBindingAdaptersKt.getInputText(etFullName);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model::getFullName
            androidx.databinding.ObservableField<java.lang.String> modelFullName = null;
            // model
            ru.landedex.sossdk.viewmodels.PassportViewModel model = mModel;
            // model::getFullName != null
            boolean modelFullNameJavaLangObjectNull = false;



            // A null model ends the callback without touching any field.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // The field is looked up on every change, not cached from executeBindings.
                modelFullName = model.getFullName();

                modelFullNameJavaLangObjectNull = (modelFullName) != (null);
                if (modelFullNameJavaLangObjectNull) {




                    // set() marks bit 0x2, and the next pass calls setInputText on etFullName with
                    // this text.
                    modelFullName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The issue-date listener writes into the slot-13 field.
     */
    private InverseBindingListener etIssueDatetextCompatAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The issue-date text is taken from the view through the adapter getter.
            java.lang.String callbackArg_0 = ru.landedex.sossdk.binding.InputBindingAdaptersKt.getInputText(etIssueDate);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            ru.landedex.sossdk.viewmodels.PassportViewModel model = mModel;
            // model::getIssueDate
            androidx.databinding.ObservableField<java.lang.String> modelIssueDate = null;
            // model::getIssueDate != null
            boolean modelIssueDateJavaLangObjectNull1 = false;



            // No model means no write.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // A null issue-date field also drops the edit, without error.
                modelIssueDate = model.getIssueDate();

                modelIssueDateJavaLangObjectNull1 = (modelIssueDate) != (null);
                if (modelIssueDateJavaLangObjectNull1) {




                    // set() marks bit 0x2000, and the value is pushed back to etIssueDate on the
                    // next pass.
                    modelIssueDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The issued-by listener writes into the slot-23 field, the only binding this input has
     * besides focus.
     */
    private InverseBindingListener etIssuedBytextCompatAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The issued-by text is taken from the view.
            java.lang.String callbackArg_0 = ru.landedex.sossdk.binding.InputBindingAdaptersKt.getInputText(etIssuedBy);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            ru.landedex.sossdk.viewmodels.PassportViewModel model = mModel;
            // model::getIssuedBy
            androidx.databinding.ObservableField<java.lang.String> modelIssuedBy = null;
            // model::getIssuedBy != null
            boolean modelIssuedByJavaLangObjectNull1 = false;



            // No model means the edit is dropped.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // The field comes from the model current at the time of typing.
                modelIssuedBy = model.getIssuedBy();

                modelIssuedByJavaLangObjectNull1 = (modelIssuedBy) != (null);
                if (modelIssuedByJavaLangObjectNull1) {




                    // set() marks bit 0x800000, and the text flows back to etIssuedBy.
                    modelIssuedBy.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The issuer-code listener writes into the slot-25 field.
     */
    private InverseBindingListener etIssuerCodetextCompatAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The issuer-code text is taken from the view.
            java.lang.String callbackArg_0 = ru.landedex.sossdk.binding.InputBindingAdaptersKt.getInputText(etIssuerCode);
            // localize variables for thread safety
            // model
            ru.landedex.sossdk.viewmodels.PassportViewModel model = mModel;
            // model::getIssuerCode
            androidx.databinding.ObservableField<java.lang.String> modelIssuerCode = null;
            // model::getIssuerCode != null
            boolean modelIssuerCodeJavaLangObjectNull1 = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // A null model skips the write.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // The field is looked up on each change.
                modelIssuerCode = model.getIssuerCode();

                modelIssuerCodeJavaLangObjectNull1 = (modelIssuerCode) != (null);
                if (modelIssuerCodeJavaLangObjectNull1) {




                    // set() marks bit 0x2000000, so the next pass runs the 0x1a000000 block for
                    // etIssuerCode.
                    modelIssuerCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The serial listener writes into the slot-22 field.
     */
    private InverseBindingListener etSerialtextCompatAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text comes through the same adapter getter; any spacing the serial input applies
            // is whatever that getter returns.
            java.lang.String callbackArg_0 = ru.landedex.sossdk.binding.InputBindingAdaptersKt.getInputText(etSerial);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            ru.landedex.sossdk.viewmodels.PassportViewModel model = mModel;
            // model::getSerial
            androidx.databinding.ObservableField<java.lang.String> modelSerial = null;
            // model::getSerial != null
            boolean modelSerialJavaLangObjectNull1 = false;



            // No model means no write.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // The model's serial field is fetched per change.
                modelSerial = model.getSerial();

                modelSerialJavaLangObjectNull1 = (modelSerial) != (null);
                if (modelSerialJavaLangObjectNull1) {




                    // set() marks bit 0x400000, and the value is sent back to etSerial through
                    // setInputText.
                    modelSerial.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag: bits 0-26 track the model's observable fields, bit 27 the model variable, bit 28 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
