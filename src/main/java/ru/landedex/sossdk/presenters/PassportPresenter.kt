/*
 * A presenter for a passport entry screen. It fills a PassportViewModel from default arguments or
 * from a recognized scan, tracks which layout block is shown, and enables the next button only
 * when every field passes its checks. onFirstViewAttach wires the focus and click callbacks, then
 * observes each field so that edits clear errors and recompute nextEnabled. Focus changes run on a
 * single cancellable job that switches the constraint set and, on blur, runs validators that only
 * flag fields the user has focused. Scans come from the camera or the gallery, are held in scan,
 * are loaded through DocsRepository into the preview, and survive recreation via saveState and
 * init.
 */
package ru.landedex.sossdk.presenters

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.annotation.IdRes
import com.briletec.databinding.observable.getValue
import com.briletec.databinding.observable.setValue
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string
import com.briletec.ui.utils.text
import com.briletec.utils.Utils
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import moxy.presenterScope
import ru.landedex.sossdk.R
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.fragments.PassportIn
import ru.landedex.sossdk.models.documents.DocSrcModel
import ru.landedex.sossdk.models.documents.PassportDataModel
import ru.landedex.sossdk.models.documents.PassportRecognizer
import ru.landedex.sossdk.repositories.docs.DocsRepository
import ru.landedex.sossdk.ui.MimeType
import ru.landedex.sossdk.utils.DateUtils
import ru.landedex.sossdk.utils.getDigitsOnly
import ru.landedex.sossdk.utils.observeAndGetCurrent
import ru.landedex.sossdk.viewmodels.PassportViewModel
import ru.landedex.sossdk.views.PassportView
import ru.telvolin.design.InputState
import java.util.Calendar
import java.util.TimeZone
import java.util.regex.Pattern

class PassportPresenter(private val args: PassportIn,
                        inState: Bundle?,
                        private val docRepository: DocsRepository = RepositoriesDep.docs(args.main.accessToken)) : SdkPresenter<PassportView>() {

    /**
     * Starts false and is recomputed by updateNextEnabled after every field, scan or block change.
     */
    val nextEnabled = MutableStateFlow(false)
    val nextText = MutableStateFlow<String>(string(R.string.`sos_sdk_next`))

    private val model = PassportViewModel()
    /**
     * A null value means no scan, which keeps next disabled. It is restored from saved state first
     * and falls back to the default scan from args.
     */
    private var scan: DocSrcModel?
    private var blockState : Block
    /**
     * Cancelled before each new focus change, so when one field loses focus and another gains it
     * quickly, only the latest change is applied.
     */
    private var focusJob: Job? = null
    private val nameValidator: Pattern
    /**
     * Blocks the user has focused at least once. Each validator returns early for a block not in
     * this set, so untouched fields show no error.
     */
    private val wasFocused = mutableSetOf<Block>()
    private val passportRecognizer: PassportRecognizer

    /**
     * Built anew on every read from the current model text. Either date is null when
     * DateUtils.calendarOf cannot parse the text, and the date validators treat null as an error.
     */
    val passport get() = PassportDataModel(
        model.fullName.getValue(),
        DateUtils.calendarOf(model.birthDate.getValue()),
        model.serial.getValue(),
        model.issuedBy.getValue(),
        DateUtils.calendarOf(model.issueDate.getValue()),
        scan,
        model.issuerCode.getValue(),
    )

    /**
     * Missing defaults become empty strings, and dates are converted to the client text format.
     */
    private fun initFromArgs() {
        model.fullName.setValue(args.default?.fullName.orEmpty())
        model.birthDate.setValue(DateUtils.clientDateOf(args.default?.birthDate).orEmpty())
        model.serial.setValue(args.default?.serialAndNumber.orEmpty())
        model.issuedBy.setValue(args.default?.issuedBy.orEmpty())
        model.issueDate.setValue(DateUtils.clientDateOf(args.default?.issuedAt).orEmpty())
        model.issuerCode.setValue(args.default?.issuerCode.orEmpty())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        initFromArgs()

        scanToPlaceholder()

        // Each field reports focus with its own block, so gaining focus switches the layout to
        // that block's constraint set.
        model.onFullNameFocusChanged = { onFocusChanged(it, Block.FULL_NAME) }
        model.onBirthDateFocusChanged = { onFocusChanged(it, Block.BIRTH_DATE) }
        model.onSerialFocusChanged = { onFocusChanged(it, Block.SERIAL) }
        model.onIssuedByFocusChanged = { onFocusChanged(it, Block.ISSUED_BY) }
        model.onIssueDateFocusChanged = { onFocusChanged(it, Block.ISSUE_DATE) }
        model.onIssuerCodeFocusChanged = { onFocusChanged(it, Block.ISSUER_CODE) }

        // These pass true, while startPickPassportScan passes false for the same view calls.
        model.onCameraClick.setValue({
            viewState.scanPassport(args.analyticsDocKindName, true)
        })
        model.onGalleryClick.setValue({
            viewState.showGallery(args.analyticsDocKindName, true)
        })

        model.onDeleteScanClick.setValue({ onDeleteScanClick() })
        model.onBirthDateActionClick.setValue({ viewState.showDatePicker(DateField.BIRTH) })
        model.onIssueDateActionClick.setValue({ viewState.showDatePicker(DateField.ISSUE) })

        updateTitle()

        // Set before viewState.init so that the view receives the limit together with the model.
        model.serialMaxLength.setValue(SERIAL_MAX_LENGTH)

        viewState.init(model)

        // Only the name is re-validated on every edit. The other fields merely clear their error
        // on edit and are validated again when focus is lost.
        model.fullName.observeAndGetCurrent(presenterScope) {
            validateName()
            updateNextEnabled()
        }
        model.birthDate.observeAndGetCurrent(presenterScope) {
            clearBirthDateError()
            updateNextEnabled()
        }
        model.serial.observeAndGetCurrent(presenterScope) {
            clearSerialError()
            updateNextEnabled()
        }
        model.issuedBy.observeAndGetCurrent(presenterScope) {
            updateNextEnabled()
        }
        model.issueDate.observeAndGetCurrent(presenterScope) {
            clearIssueDateError()
            updateNextEnabled()
        }
        model.issuerCode.observeAndGetCurrent(presenterScope) {
            clearIssuerCodeError()
            updateNextEnabled()
        }

        // These only flag fields already in wasFocused, so a field the user never touched starts
        // without an error.
        validateBirthDate()
        validateIssueDate()
        validateSerial()

        updateNextEnabled()

        // A scan restored from state or defaults is loaded into the preview, and its name is set
        // once loading finishes.
        if (scan != null) {
            loadScanAndUpdateName()
        }
    }

    /**
     * Each newly attached view is moved straight to the current block with no animation duration,
     * unlike changeState, so a recreated view matches blockState.
     */
    override fun attachView(view: PassportView?) {
        super.attachView(view)
        viewState.jumpToState(blockState.constraintSetId)
    }

    /**
     * Reads the saved scan under KEY_MODEL, using the typed getParcelable on API 33 and later and
     * a cast otherwise. The layout starts at ALL when either the default scan or the chosen scan
     * is non-empty, and at START otherwise.
     */
    init {
        val inScan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            inState?.getParcelable("KEY_MODEL", DocSrcModel::class.java)
        else
            @Suppress("DEPRECATION") (inState?.getParcelable<Parcelable>("KEY_MODEL") as? DocSrcModel)
        scan = inScan ?: args.default?.passportScan
        blockState = if (args.default?.passportScan?.isNotEmpty() == true || scan?.isNotEmpty() == true)
            Block.ALL
        else
            Block.START
        // Compiled once from a string resource and used by validateName to match the whole
        // full-name text.
        nameValidator = Pattern.compile(text(R.string.sos_sdk_name_pattern).toString())
        passportRecognizer = PassportRecognizer(args.main.accessToken, this)
    }

    /**
     * Writes nothing when scan is null, so after a deletion and recreation init falls back to the
     * default scan from args.
     */
    fun saveState(outState: Bundle) {
        scan?.let { outState.putParcelable("KEY_MODEL", it) }
    }

    fun onDatePicked(field: DateField, date: Calendar) {
        when (field) {
            DateField.BIRTH -> model.birthDate.setValue(DateUtils.clientDateOf(date).orEmpty())
            DateField.ISSUE -> model.issueDate.setValue(DateUtils.clientDateOf(date).orEmpty())
        }
    }

    fun startPickPassportScan(requestedSource: ScanSource) {
        when (requestedSource) {
            ScanSource.PHOTO -> viewState.scanPassport(args.analyticsDocKindName, false)
            ScanSource.GALLERY -> viewState.showGallery(args.analyticsDocKindName, false)
        }
    }

    /**
     * Shows the SCAN block with a progress indicator while the recognizer runs, then fills the
     * fields, or clears them and shows an error with a retry label that depends on the source.
     * Every result ends in ALL with the progress indicator off.
     */
    fun addScanAndAnalyse(uri : Uri, source: ScanSource) = launchUI(presenterScope) {
        addScanAndLoad(uri)
        model.scanName.setValue(string(R.string.sos_sdk_scanning))
        model.hasScanProgress.setValue(true)
        changeState(Block.SCAN)
        val again = when (source) {
            ScanSource.PHOTO -> string(R.string.sos_sdk_scan_again)
            ScanSource.GALLERY -> string(R.string.sos_sdk_pick_another_photo)
        }
        when (val result = passportRecognizer.start(uri)) {
            is PassportRecognizer.Result.Success -> {
                val p = result.data
                // Null parts become empty strings but the spaces remain. Surname "A", name null
                // and patronymic "C" give "A  C", which validateName then checks against its
                // pattern.
                model.fullName.setValue("${p.surname.accepted ?: ""} ${p.name.accepted ?: ""} ${p.patronymic.accepted ?: ""}")
                model.birthDate.setValue(p.birthDate.accepted ?: "")
                // Series and number are joined with one space, which is why SERIAL_MAX_LENGTH
                // counts the space.
                model.serial.setValue("${p.series.accepted ?: ""} ${p.number.accepted ?: ""}")
                model.issuedBy.setValue(p.issuePlace.accepted ?: "")
                model.issueDate.setValue(p.issueDate.accepted ?: "")
                model.issuerCode.setValue(p.departmentCode.accepted ?: "")
            }
            is PassportRecognizer.Result.DocumentNotRecognized -> {
                // Both failure cases clear every field, so nothing from a previous scan or from
                // manual entry is kept.
                clearAllFields()
                viewState.showPassportRecognizeError(string(R.string.sos_sdk_passport_recognize_error), again, source)
            }
            is PassportRecognizer.Result.Error -> {
                clearAllFields()
                viewState.showPassportRecognizeError(string(R.string.sos_sdk_critical_error_title), again, source)
            }
        }
        changeState(Block.ALL)
        model.hasScanProgress.setValue(false)
        updateScanName()
    }

    private fun clearAllFields() {
        model.fullName.setValue("")
        model.birthDate.setValue("")
        model.serial.setValue("")
        model.issuedBy.setValue("")
        model.issueDate.setValue("")
        model.issuerCode.setValue("")
    }

    /**
     * Adds a scan without recognition and shows all fields directly.
     */
    fun addScanAndChangeState(uri : Uri) {
        addScanLoadAndUpdateScanName(uri)
        changeState(Block.ALL)
    }

    private fun addScanLoadAndUpdateScanName(uri: Uri) {
        addScan(uri)
        loadScanAndUpdateName()
    }

    private fun addScanAndLoad(uri: Uri) {
        addScan(uri)
        loadScan()
    }

    /**
     * The preview is reset first so the old image does not linger. The MIME type comes from the
     * content resolver and falls back to one derived from the URI. With a null id, loadScan uses
     * the URI as the image key.
     */
    private fun addScan(uri: Uri) {
        scanToPlaceholder()
        scan = DocSrcModel(id = null, uri = uri, mimeType = Utils.context.contentResolver.getType(uri)
            ?: MimeType.mimeTypeFromUri(uri))
        updateNextEnabled()
    }

    /**
     * Moving to START also resets the preview through changeState and keeps next disabled.
     */
    private fun onDeleteScanClick() {
        scan = null
        updateNextEnabled()
        changeState(Block.START)
    }

    /**
     * Gaining focus expands that block and records it in wasFocused. Losing focus returns to ALL,
     * runs all four validators, recomputes nextEnabled, then clears focus and hides the keyboard.
     */
    private fun onFocusChanged(focus: Boolean, block: Block) {
        focusJob?.cancel()
        focusJob = launchUI(presenterScope) {
            changeState(if (focus) block else Block.ALL)
            if (focus) {
                wasFocused.add(block)
            } else {
                validateBirthDate()
                validateIssueDate()
                validateSerial()
                validateIssuerCode()
                updateNextEnabled()
                viewState.clearFocus()
                viewState.hideIme()
            }
        }
    }

    /**
     * Shows the placeholder first and prefers the scan id over its URI. It returns early with the
     * placeholder when there is neither, and a null drawable from the repository also leaves the
     * placeholder.
     */
    private fun loadScan(): Job = launchHere(presenterScope) {
        scanToPlaceholder()
        val id = scan?.id ?: scan?.uri ?: return@launchHere
        val drawable = docRepository.awaitImage(args.main.requestId, id, false)
        scanToImage(drawable)
    }

    private fun scanToPlaceholder() {
        model.scanWithAnim = false
        model.scanScaleType = ImageView.ScaleType.CENTER
        model.scan.setValue(drawable(R.drawable.`sos_sdk_ic_placeholder_solid`))
    }

    /**
     * A real image is shown cropped and animated, while the placeholder is centred without
     * animation.
     */
    private fun scanToImage(image: Drawable?) {
        if (image == null) {
            scanToPlaceholder()
            return
        }
        model.scanWithAnim = true
        model.scanScaleType = ImageView.ScaleType.CENTER_CROP
        model.scan.setValue(image)
    }

    private fun loadScanAndUpdateName(): Job {
        return launchHere(presenterScope) {
            // The join makes the name update wait until the image has loaded.
            loadScan().join()
            updateScanName()
        }
    }

    private fun updateTitle() {
        model.title.setValue(string(R.string.`sos_sdk_scan_first_passport_page`))
    }

    private fun updateScanName() {
        // The extension comes from the scan's MIME type, or "data" when MimeType.valueOf gives no
        // match.
        model.scanName.setValue("${string(R.string.`sos_sdk_passport`)}.${MimeType.valueOf(scan?.mimeType)?.ext ?: "data"}")
    }

    /**
     * Every field must be non-empty, and all but issuedBy must also not be in ERROR. Both dates
     * must parse, a non-empty scan must be present, and the block must be neither START nor SCAN.
     */
    private fun updateNextEnabled() {
        nextEnabled.value = model.fullName.getValue().isNotEmpty()
                && model.fullNameState.getValue() != InputState.ERROR
                && DateUtils.isValidDate(model.birthDate.getValue())
                && model.birthDateState.getValue() != InputState.ERROR
                && model.serial.getValue().isNotEmpty()
                && model.serialState.getValue() != InputState.ERROR
                && model.issuedBy.getValue().isNotEmpty()
                && DateUtils.isValidDate(model.issueDate.getValue())
                && model.issueDateState.getValue() != InputState.ERROR
                && model.issuerCode.getValue().isNotEmpty()
                && model.issuerCodeState.getValue() != InputState.ERROR
                && scan != null
                && scan?.isNotEmpty() == true
                && blockState != Block.START
                && blockState != Block.SCAN
    }

    /**
     * blockState is assigned before updateNextEnabled, so the START and SCAN check sees the new
     * block.
     */
    private fun changeState(newState: Block) {
        if (newState == Block.START) scanToPlaceholder()
        viewState.changeState(newState.constraintSetId, args.main.animDuration.toInt())
        blockState = newState
        updateTitle()
        updateNextEnabled()
    }

    /**
     * Requires the full SERIAL_MAX_LENGTH including the space. "1234 567890" has 11 characters and
     * passes, while "1234 56789" fails. The message shows 10, the count without the space.
     */
    private fun validateSerial() {
        if (wasFocused.contains(Block.SERIAL) != true) return
        if (model.serial.getValue().length < SERIAL_MAX_LENGTH) {
            model.serialBottomLabel.setValue(string(R.string.`sos_sdk_serial_error_template`, SERIAL_MAX_LENGTH - 1))
            model.serialState.setValue(InputState.ERROR)
        } else {
            clearSerialError()
        }
    }

    private fun clearSerialError() {
        model.serialBottomLabel.setValue("")
        model.serialState.setValue(InputState.NONE)
    }

    /**
     * Counts digits only, so separators are ignored. "123-456" has 6 digits and passes, while
     * "123-45" fails. The serial error template is reused with 6.
     */
    private fun validateIssuerCode() {
        if (wasFocused.contains(Block.ISSUER_CODE) != true) return
        if (getDigitsOnly(model.issuerCode.getValue()).length < ISSUER_CODE_MAX_LENGTH) {
            model.issuerCodeBottomLabel.setValue(string(R.string.`sos_sdk_serial_error_template`, ISSUER_CODE_MAX_LENGTH))
            model.issuerCodeState.setValue(InputState.ERROR)
        } else {
            clearIssuerCodeError()
        }
    }

    private fun clearIssuerCodeError() {
        model.issuerCodeBottomLabel.setValue("")
        model.issuerCodeState.setValue(InputState.NONE)
    }

    /**
     * Accepts a parsed date from the bound built by Utils.date(true, 1900, 0, 1) up to the current
     * moment in GMT. Unparseable text gives a null date, which is an error.
     */
    private fun validateBirthDate() {
        if (wasFocused.contains(Block.BIRTH_DATE) != true) return
        val min = Utils.date(true, 1900, 0, 1)
        val max = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val birthDate = passport.birthDate
        if (birthDate == null || birthDate !in min..max) {
            model.birthDateBottomLabel.setValue(string(R.string.`sos_sdk_incorrect_format`))
            model.birthDateState.setValue(InputState.ERROR)
        } else {
            clearBirthDateError()
        }
    }

    private fun clearBirthDateError() {
        model.birthDateBottomLabel.setValue("")
        model.birthDateState.setValue(InputState.NONE)
    }

    /**
     * Uses the same bounds and null rule as validateBirthDate, applied to the issue date.
     */
    private fun validateIssueDate() {
        if (wasFocused.contains(Block.ISSUE_DATE) != true) return
        val min = Utils.date(true, 1900, 0, 1)
        val max = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val issuedAt = passport.issuedAt
        if (issuedAt == null || issuedAt !in min..max) {
            model.issueDateBottomLabel.setValue(string(R.string.`sos_sdk_incorrect_format`))
            model.issueDateState.setValue(InputState.ERROR)
        } else {
            clearIssueDateError()
        }
    }

    private fun clearIssueDateError() {
        model.issueDateBottomLabel.setValue("")
        model.issueDateState.setValue(InputState.NONE)
    }

    private fun validateName() {
        if (wasFocused.contains(Block.FULL_NAME) != true) return
        if (!nameValidator.matcher(model.fullName.getValue()).matches()) {
            model.fullNameBottomLabel.setValue(string(R.string.`sos_sdk_incorrect_format`))
            model.fullNameState.setValue(InputState.ERROR)
        } else {
            model.fullNameBottomLabel.setValue("")
            model.fullNameState.setValue(InputState.NONE)
        }
    }

    /**
     * Each block maps to a constraint set id that the view applies to switch the layout.
     */
    enum class Block(@IdRes val constraintSetId: Int) {
        FULL_NAME(R.id.full_name),
        BIRTH_DATE(R.id.birth_date),
        SERIAL(R.id.serial),
        ISSUED_BY(R.id.issued_by),
        ISSUE_DATE(R.id.issue_date),
        ISSUER_CODE(R.id.issuer_code),
        ALL(R.id.all),
        START(R.id.start),
        SCAN(R.id.scan),
    }

    companion object {
        /**
         * The space between series and number is included, so this is 10 digits plus one
         * separator.
         */
        private const val SERIAL_MAX_LENGTH = 11 // include space
        /**
         * The number of digits an issuer code must have once separators are removed.
         */
        const val ISSUER_CODE_MAX_LENGTH = 6
    }
}
