/*
 * Maps this module's layout resources to their data binding classes, and maps tags and variable
 * ids back to values. A layout resource id is first turned into a small local number (1 to 43)
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, checks the root
 * view's tag string and builds the matching binding object. getLayoutId works the other way, from
 * a tag string to a resource id, and convertBrIdToString turns a binding variable id into its
 * name; both read tables in nested classes that fill themselves on first use. collectDependencies
 * returns the mappers of two other libraries, which cover layouts and ids not listed here.
 */
package ru.landedex.sossdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.landedex.sossdk.databinding.SosSdkActivityAgreementBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkActivityAuthPersonBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkActivityAuthPersonsBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkActivityDocumentValidationBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkActivityEditPhoneConfirmBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkActivityEditPhoneNumberBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkActivityEditSecretCodeBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkActivityHowToComeFrameBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkActivityImageViewerBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkActivityMessageBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkActivityPassportScanBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkActivityReadContactsDeniedForeverBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkActivitySettingsBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkActivitySignLandBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkActivitySosBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkActivitySosServiceActivitorBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkFragmentActionsBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkFragmentAddressBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkFragmentContactsBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkFragmentHintListBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkFragmentHowToComeBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkFragmentLegalAddressBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkFragmentPassportBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkFragmentRemoveAuthPersonBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkFragmentRemoveAuthPersonPhoneBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkFragmentResidenceDocBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkFragmentResidenceKindBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkFragmentSignBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkFragmentSmsVerificationBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkFragmentTermsBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkItemAddBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkItemAddPhoneBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkItemAuthPersonCellBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkItemAuthPersonNameBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkItemAuthPersonPhoneBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkItemAuthPersonsInfoBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkItemCellBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkItemCellsBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkItemDocBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkItemHintBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkItemPdfPageBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkItemPhotoBindingImpl;
import ru.landedex.sossdk.databinding.SosSdkItemRemoveBindingImpl;

/**
 * Answers lookups only for the 43 layouts in its tables. For any other layout id, tag or variable
 * id, the lookup methods return null or 0 instead of throwing, and that result is how they signal
 * that the value belongs to some other mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 43 with no gaps, one per layout. 0 is kept free because
   * SparseIntArray.get returns 0 for a key it does not hold, so a positive result is what marks a
   * layout as known. A new layout needs four things to stay in step: the next number here, a put
   * in INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_SOSSDKACTIVITYAGREEMENT = 1;

  private static final int LAYOUT_SOSSDKACTIVITYAUTHPERSON = 2;

  private static final int LAYOUT_SOSSDKACTIVITYAUTHPERSONS = 3;

  private static final int LAYOUT_SOSSDKACTIVITYDOCUMENTVALIDATION = 4;

  private static final int LAYOUT_SOSSDKACTIVITYEDITPHONECONFIRM = 5;

  private static final int LAYOUT_SOSSDKACTIVITYEDITPHONENUMBER = 6;

  private static final int LAYOUT_SOSSDKACTIVITYEDITSECRETCODE = 7;

  private static final int LAYOUT_SOSSDKACTIVITYHOWTOCOMEFRAME = 8;

  private static final int LAYOUT_SOSSDKACTIVITYIMAGEVIEWER = 9;

  private static final int LAYOUT_SOSSDKACTIVITYMESSAGE = 10;

  private static final int LAYOUT_SOSSDKACTIVITYPASSPORTSCAN = 11;

  private static final int LAYOUT_SOSSDKACTIVITYREADCONTACTSDENIEDFOREVER = 12;

  private static final int LAYOUT_SOSSDKACTIVITYSETTINGS = 13;

  private static final int LAYOUT_SOSSDKACTIVITYSIGNLAND = 14;

  private static final int LAYOUT_SOSSDKACTIVITYSOS = 15;

  private static final int LAYOUT_SOSSDKACTIVITYSOSSERVICEACTIVITOR = 16;

  /**
   * Numbers 17 to 30 cover the fourteen fragment layouts. The numbers only have to be distinct and
   * positive, so this grouping has no effect on lookups.
   */
  private static final int LAYOUT_SOSSDKFRAGMENTACTIONS = 17;

  private static final int LAYOUT_SOSSDKFRAGMENTADDRESS = 18;

  private static final int LAYOUT_SOSSDKFRAGMENTCONTACTS = 19;

  private static final int LAYOUT_SOSSDKFRAGMENTHINTLIST = 20;

  private static final int LAYOUT_SOSSDKFRAGMENTHOWTOCOME = 21;

  private static final int LAYOUT_SOSSDKFRAGMENTLEGALADDRESS = 22;

  private static final int LAYOUT_SOSSDKFRAGMENTPASSPORT = 23;

  private static final int LAYOUT_SOSSDKFRAGMENTREMOVEAUTHPERSON = 24;

  private static final int LAYOUT_SOSSDKFRAGMENTREMOVEAUTHPERSONPHONE = 25;

  private static final int LAYOUT_SOSSDKFRAGMENTRESIDENCEDOC = 26;

  private static final int LAYOUT_SOSSDKFRAGMENTRESIDENCEKIND = 27;

  private static final int LAYOUT_SOSSDKFRAGMENTSIGN = 28;

  private static final int LAYOUT_SOSSDKFRAGMENTSMSVERIFICATION = 29;

  private static final int LAYOUT_SOSSDKFRAGMENTTERMS = 30;

  /**
   * Numbers 31 to 43 cover the thirteen item layouts, which ends the range the switch in
   * getDataBinder handles.
   */
  private static final int LAYOUT_SOSSDKITEMADD = 31;

  private static final int LAYOUT_SOSSDKITEMADDPHONE = 32;

  private static final int LAYOUT_SOSSDKITEMAUTHPERSONCELL = 33;

  private static final int LAYOUT_SOSSDKITEMAUTHPERSONNAME = 34;

  private static final int LAYOUT_SOSSDKITEMAUTHPERSONPHONE = 35;

  private static final int LAYOUT_SOSSDKITEMAUTHPERSONSINFO = 36;

  private static final int LAYOUT_SOSSDKITEMCELL = 37;

  private static final int LAYOUT_SOSSDKITEMCELLS = 38;

  private static final int LAYOUT_SOSSDKITEMDOC = 39;

  private static final int LAYOUT_SOSSDKITEMHINT = 40;

  private static final int LAYOUT_SOSSDKITEMPDFPAGE = 41;

  private static final int LAYOUT_SOSSDKITEMPHOTO = 42;

  /**
   * 43 is the highest local number and also the count of layouts, which is why both lookup tables
   * below are created with capacity 43.
   */
  private static final int LAYOUT_SOSSDKITEMREMOVE = 43;

  /**
   * Keys are R.layout resource ids and values are the final constants above. Translating through
   * this table gives getDataBinder values it can use as case labels, which is the reason for the
   * extra step. Capacity 43 equals the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // The static block runs once when the class is first initialized, before any getDataBinder
    // call can read the table, so lookups never see a partly filled array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_activity_agreement, LAYOUT_SOSSDKACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_activity_auth_person, LAYOUT_SOSSDKACTIVITYAUTHPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_activity_auth_persons, LAYOUT_SOSSDKACTIVITYAUTHPERSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_activity_document_validation, LAYOUT_SOSSDKACTIVITYDOCUMENTVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_activity_edit_phone_confirm, LAYOUT_SOSSDKACTIVITYEDITPHONECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_activity_edit_phone_number, LAYOUT_SOSSDKACTIVITYEDITPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_activity_edit_secret_code, LAYOUT_SOSSDKACTIVITYEDITSECRETCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_activity_how_to_come_frame, LAYOUT_SOSSDKACTIVITYHOWTOCOMEFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_activity_image_viewer, LAYOUT_SOSSDKACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_activity_message, LAYOUT_SOSSDKACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_activity_passport_scan, LAYOUT_SOSSDKACTIVITYPASSPORTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_activity_read_contacts_denied_forever, LAYOUT_SOSSDKACTIVITYREADCONTACTSDENIEDFOREVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_activity_settings, LAYOUT_SOSSDKACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_activity_sign_land, LAYOUT_SOSSDKACTIVITYSIGNLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_activity_sos, LAYOUT_SOSSDKACTIVITYSOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_activity_sos_service_activitor, LAYOUT_SOSSDKACTIVITYSOSSERVICEACTIVITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_fragment_actions, LAYOUT_SOSSDKFRAGMENTACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_fragment_address, LAYOUT_SOSSDKFRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_fragment_contacts, LAYOUT_SOSSDKFRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_fragment_hint_list, LAYOUT_SOSSDKFRAGMENTHINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_fragment_how_to_come, LAYOUT_SOSSDKFRAGMENTHOWTOCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_fragment_legal_address, LAYOUT_SOSSDKFRAGMENTLEGALADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_fragment_passport, LAYOUT_SOSSDKFRAGMENTPASSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_fragment_remove_auth_person, LAYOUT_SOSSDKFRAGMENTREMOVEAUTHPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_fragment_remove_auth_person_phone, LAYOUT_SOSSDKFRAGMENTREMOVEAUTHPERSONPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_fragment_residence_doc, LAYOUT_SOSSDKFRAGMENTRESIDENCEDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_fragment_residence_kind, LAYOUT_SOSSDKFRAGMENTRESIDENCEKIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_fragment_sign, LAYOUT_SOSSDKFRAGMENTSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_fragment_sms_verification, LAYOUT_SOSSDKFRAGMENTSMSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_fragment_terms, LAYOUT_SOSSDKFRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_item_add, LAYOUT_SOSSDKITEMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_item_add_phone, LAYOUT_SOSSDKITEMADDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_item_auth_person_cell, LAYOUT_SOSSDKITEMAUTHPERSONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_item_auth_person_name, LAYOUT_SOSSDKITEMAUTHPERSONNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_item_auth_person_phone, LAYOUT_SOSSDKITEMAUTHPERSONPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_item_auth_persons_info, LAYOUT_SOSSDKITEMAUTHPERSONSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_item_cell, LAYOUT_SOSSDKITEMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_item_cells, LAYOUT_SOSSDKITEMCELLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_item_doc, LAYOUT_SOSSDKITEMDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_item_hint, LAYOUT_SOSSDKITEMHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_item_pdf_page, LAYOUT_SOSSDKITEMPDFPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_item_photo, LAYOUT_SOSSDKITEMPHOTO);
    // If a layout had a case in the switch but no put here, get would return 0 for it and
    // getDataBinder would return null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_sdk_item_remove, LAYOUT_SOSSDKITEMREMOVE);
  }

  /**
   * Builds the binding for a layout with a single root view. It returns null when layoutId is not
   * one of this module's layouts. It throws RuntimeException when the layout is known but the view
   * has no tag, and IllegalArgumentException when the tag names a different layout. Otherwise it
   * returns a new binding object built from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.sos_sdk_item_doc gives 39, which selects the LAYOUT_SOSSDKITEMDOC case;
    // any id that was not put above gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This positive check is the only gate. A 0 skips the tag check and reaches return null, so an
    // unknown layout never throws here.
    if(localizedLayoutId > 0) {
      // The view is read only for known layouts. With an unknown id, even a null view leads to
      // null; with a known id, a null view fails with NullPointerException on getTag.
      final Object tag = view.getTag();
      // The tag is compared against the layout name below, so a view without one cannot be matched
      // to any binding. Failing here keeps a missing tag apart from a wrong tag, which the cases
      // report with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with "layout/<name>_0" and build that
      // layout's binding, or throw with the layout name and the tag received. There is no default
      // branch because each number from 1 to 43 has a case and the lookup yields only those
      // numbers or 0.
      switch(localizedLayoutId) {
        case  LAYOUT_SOSSDKACTIVITYAGREEMENT: {
          // equals is called on the string literal, so a tag of any type can be passed without a
          // cast. A tag that is not a String, or a String with another suffix such as _1, fails
          // the match and falls through to the throw.
          if ("layout/sos_sdk_activity_agreement_0".equals(tag)) {
            return new SosSdkActivityAgreementBindingImpl(component, view);
          }
          // Reaching this line means the resource id and the view's tag disagree, for example a
          // view tagged layout/sos_sdk_item_hint_0 passed in with the agreement layout id.
          throw new IllegalArgumentException("The tag for sos_sdk_activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKACTIVITYAUTHPERSON: {
          if ("layout/sos_sdk_activity_auth_person_0".equals(tag)) {
            return new SosSdkActivityAuthPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_activity_auth_person is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKACTIVITYAUTHPERSONS: {
          if ("layout/sos_sdk_activity_auth_persons_0".equals(tag)) {
            return new SosSdkActivityAuthPersonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_activity_auth_persons is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKACTIVITYDOCUMENTVALIDATION: {
          if ("layout/sos_sdk_activity_document_validation_0".equals(tag)) {
            return new SosSdkActivityDocumentValidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_activity_document_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKACTIVITYEDITPHONECONFIRM: {
          if ("layout/sos_sdk_activity_edit_phone_confirm_0".equals(tag)) {
            return new SosSdkActivityEditPhoneConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_activity_edit_phone_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKACTIVITYEDITPHONENUMBER: {
          if ("layout/sos_sdk_activity_edit_phone_number_0".equals(tag)) {
            return new SosSdkActivityEditPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_activity_edit_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKACTIVITYEDITSECRETCODE: {
          if ("layout/sos_sdk_activity_edit_secret_code_0".equals(tag)) {
            return new SosSdkActivityEditSecretCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_activity_edit_secret_code is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKACTIVITYHOWTOCOMEFRAME: {
          if ("layout/sos_sdk_activity_how_to_come_frame_0".equals(tag)) {
            return new SosSdkActivityHowToComeFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_activity_how_to_come_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKACTIVITYIMAGEVIEWER: {
          if ("layout/sos_sdk_activity_image_viewer_0".equals(tag)) {
            return new SosSdkActivityImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_activity_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKACTIVITYMESSAGE: {
          if ("layout/sos_sdk_activity_message_0".equals(tag)) {
            return new SosSdkActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKACTIVITYPASSPORTSCAN: {
          if ("layout/sos_sdk_activity_passport_scan_0".equals(tag)) {
            return new SosSdkActivityPassportScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_activity_passport_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKACTIVITYREADCONTACTSDENIEDFOREVER: {
          if ("layout/sos_sdk_activity_read_contacts_denied_forever_0".equals(tag)) {
            return new SosSdkActivityReadContactsDeniedForeverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_activity_read_contacts_denied_forever is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKACTIVITYSETTINGS: {
          if ("layout/sos_sdk_activity_settings_0".equals(tag)) {
            return new SosSdkActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKACTIVITYSIGNLAND: {
          if ("layout/sos_sdk_activity_sign_land_0".equals(tag)) {
            return new SosSdkActivitySignLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_activity_sign_land is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKACTIVITYSOS: {
          if ("layout/sos_sdk_activity_sos_0".equals(tag)) {
            return new SosSdkActivitySosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_activity_sos is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKACTIVITYSOSSERVICEACTIVITOR: {
          if ("layout/sos_sdk_activity_sos_service_activitor_0".equals(tag)) {
            return new SosSdkActivitySosServiceActivitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_activity_sos_service_activitor is invalid. Received: " + tag);
        }
        // Fragment layouts go through the same tag rule as activity layouts; the switch treats the
        // two groups alike.
        case  LAYOUT_SOSSDKFRAGMENTACTIONS: {
          if ("layout/sos_sdk_fragment_actions_0".equals(tag)) {
            return new SosSdkFragmentActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_fragment_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKFRAGMENTADDRESS: {
          if ("layout/sos_sdk_fragment_address_0".equals(tag)) {
            return new SosSdkFragmentAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKFRAGMENTCONTACTS: {
          if ("layout/sos_sdk_fragment_contacts_0".equals(tag)) {
            return new SosSdkFragmentContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_fragment_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKFRAGMENTHINTLIST: {
          if ("layout/sos_sdk_fragment_hint_list_0".equals(tag)) {
            return new SosSdkFragmentHintListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_fragment_hint_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKFRAGMENTHOWTOCOME: {
          if ("layout/sos_sdk_fragment_how_to_come_0".equals(tag)) {
            return new SosSdkFragmentHowToComeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_fragment_how_to_come is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKFRAGMENTLEGALADDRESS: {
          if ("layout/sos_sdk_fragment_legal_address_0".equals(tag)) {
            return new SosSdkFragmentLegalAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_fragment_legal_address is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKFRAGMENTPASSPORT: {
          if ("layout/sos_sdk_fragment_passport_0".equals(tag)) {
            return new SosSdkFragmentPassportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_fragment_passport is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKFRAGMENTREMOVEAUTHPERSON: {
          if ("layout/sos_sdk_fragment_remove_auth_person_0".equals(tag)) {
            return new SosSdkFragmentRemoveAuthPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_fragment_remove_auth_person is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKFRAGMENTREMOVEAUTHPERSONPHONE: {
          if ("layout/sos_sdk_fragment_remove_auth_person_phone_0".equals(tag)) {
            return new SosSdkFragmentRemoveAuthPersonPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_fragment_remove_auth_person_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKFRAGMENTRESIDENCEDOC: {
          if ("layout/sos_sdk_fragment_residence_doc_0".equals(tag)) {
            return new SosSdkFragmentResidenceDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_fragment_residence_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKFRAGMENTRESIDENCEKIND: {
          if ("layout/sos_sdk_fragment_residence_kind_0".equals(tag)) {
            return new SosSdkFragmentResidenceKindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_fragment_residence_kind is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKFRAGMENTSIGN: {
          if ("layout/sos_sdk_fragment_sign_0".equals(tag)) {
            return new SosSdkFragmentSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_fragment_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKFRAGMENTSMSVERIFICATION: {
          if ("layout/sos_sdk_fragment_sms_verification_0".equals(tag)) {
            return new SosSdkFragmentSmsVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_fragment_sms_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKFRAGMENTTERMS: {
          if ("layout/sos_sdk_fragment_terms_0".equals(tag)) {
            return new SosSdkFragmentTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_fragment_terms is invalid. Received: " + tag);
        }
        // Item layouts follow the same pattern. Each case builds its binding on the view it was
        // given, with the component passed through unchanged.
        case  LAYOUT_SOSSDKITEMADD: {
          if ("layout/sos_sdk_item_add_0".equals(tag)) {
            return new SosSdkItemAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_item_add is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKITEMADDPHONE: {
          if ("layout/sos_sdk_item_add_phone_0".equals(tag)) {
            return new SosSdkItemAddPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_item_add_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKITEMAUTHPERSONCELL: {
          if ("layout/sos_sdk_item_auth_person_cell_0".equals(tag)) {
            return new SosSdkItemAuthPersonCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_item_auth_person_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKITEMAUTHPERSONNAME: {
          if ("layout/sos_sdk_item_auth_person_name_0".equals(tag)) {
            return new SosSdkItemAuthPersonNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_item_auth_person_name is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKITEMAUTHPERSONPHONE: {
          if ("layout/sos_sdk_item_auth_person_phone_0".equals(tag)) {
            return new SosSdkItemAuthPersonPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_item_auth_person_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKITEMAUTHPERSONSINFO: {
          if ("layout/sos_sdk_item_auth_persons_info_0".equals(tag)) {
            return new SosSdkItemAuthPersonsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_item_auth_persons_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKITEMCELL: {
          if ("layout/sos_sdk_item_cell_0".equals(tag)) {
            return new SosSdkItemCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_item_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKITEMCELLS: {
          if ("layout/sos_sdk_item_cells_0".equals(tag)) {
            return new SosSdkItemCellsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_item_cells is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKITEMDOC: {
          if ("layout/sos_sdk_item_doc_0".equals(tag)) {
            return new SosSdkItemDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_item_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKITEMHINT: {
          if ("layout/sos_sdk_item_hint_0".equals(tag)) {
            return new SosSdkItemHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_item_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKITEMPDFPAGE: {
          if ("layout/sos_sdk_item_pdf_page_0".equals(tag)) {
            return new SosSdkItemPdfPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_item_pdf_page is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKITEMPHOTO: {
          if ("layout/sos_sdk_item_photo_0".equals(tag)) {
            return new SosSdkItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sos_sdk_item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_SOSSDKITEMREMOVE: {
          if ("layout/sos_sdk_item_remove_0".equals(tag)) {
            return new SosSdkItemRemoveBindingImpl(component, view);
          }
          // This is the last case. Every case either returns or throws, so after the switch
          // closes, control can reach the final return only when the lookup did not know the id.
          throw new IllegalArgumentException("The tag for sos_sdk_item_remove is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. The null tells the caller that this mapper has no
    // binding for the layout.
    return null;
  }

  /**
   * Handles layouts whose content has several root views. Null or empty views returns null at
   * once. For a layout of this module it requires a tag on the first view and throws
   * RuntimeException without one. No layout here has a case in this method, so every path that
   * does not throw ends in return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same resource-id to local-number lookup as the single-view method; 0 means the
    // layout is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. The other elements are not examined, so a null element after the
      // first goes unnoticed.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both an unknown layout and a known one whose first view has a tag end here.
    return null;
  }

  /**
   * Turns a view tag string back into its R.layout id, the reverse of the tag checks in
   * getDataBinder. A null tag, or one not in the table, gives 0. For example,
   * "layout/sos_sdk_item_doc_0" gives R.layout.sos_sdk_item_doc, while "layout/sos_sdk_item_doc_1"
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled before the map is read, so a null tag also leaves InnerLayoutIdLookup
    // uninitialized.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys is what first initializes that nested class. The 43-entry
    // map is therefore built on the first call with a non-null tag, not when this mapper is
    // loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check. Returning tmpVal directly for a missing
    // key would throw NullPointerException during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup: 0 gives "_all", 1 gives "model"
   * and 2 gives "viewModel". Any other id, such as 3 or -1, gives null because SparseArray.get
   * returns null for a key it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here is what triggers InnerBrLookup's static block and
    // fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, so layouts and variable ids not found here can be
   * looked up in them. Each call makes a new list with two new mapper instances; nothing is cached
   * between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper is listed before the one from com.briletec.binding, and that
    // is the order the list returns them in.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briletec.binding.DataBinderMapperImpl());
    // The list is new on every call, so a caller that changes it affects no later call.
    return result;
  }

  /**
   * Keeps the variable-id names in a nested class, so the array is filled only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the ids 0 to 2, and capacity 3 holds all of them without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0, "_all", stands for all properties at once rather than one named variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId. It is kept in a nested class so the HashMap is built on
   * first use rather than when the mapper itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 43 gives HashMap a 64-slot table with a resize threshold of 64 × 0.75
     * = 48. The 43 puts below therefore never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Each key must be exactly the tag string that getDataBinder compares for the same layout.
      // If the two spellings drifted apart, getLayoutId and getDataBinder would disagree about the
      // same view.
      sKeys.put("layout/sos_sdk_activity_agreement_0", R.layout.sos_sdk_activity_agreement);
      sKeys.put("layout/sos_sdk_activity_auth_person_0", R.layout.sos_sdk_activity_auth_person);
      sKeys.put("layout/sos_sdk_activity_auth_persons_0", R.layout.sos_sdk_activity_auth_persons);
      sKeys.put("layout/sos_sdk_activity_document_validation_0", R.layout.sos_sdk_activity_document_validation);
      sKeys.put("layout/sos_sdk_activity_edit_phone_confirm_0", R.layout.sos_sdk_activity_edit_phone_confirm);
      sKeys.put("layout/sos_sdk_activity_edit_phone_number_0", R.layout.sos_sdk_activity_edit_phone_number);
      sKeys.put("layout/sos_sdk_activity_edit_secret_code_0", R.layout.sos_sdk_activity_edit_secret_code);
      sKeys.put("layout/sos_sdk_activity_how_to_come_frame_0", R.layout.sos_sdk_activity_how_to_come_frame);
      sKeys.put("layout/sos_sdk_activity_image_viewer_0", R.layout.sos_sdk_activity_image_viewer);
      sKeys.put("layout/sos_sdk_activity_message_0", R.layout.sos_sdk_activity_message);
      sKeys.put("layout/sos_sdk_activity_passport_scan_0", R.layout.sos_sdk_activity_passport_scan);
      sKeys.put("layout/sos_sdk_activity_read_contacts_denied_forever_0", R.layout.sos_sdk_activity_read_contacts_denied_forever);
      sKeys.put("layout/sos_sdk_activity_settings_0", R.layout.sos_sdk_activity_settings);
      sKeys.put("layout/sos_sdk_activity_sign_land_0", R.layout.sos_sdk_activity_sign_land);
      sKeys.put("layout/sos_sdk_activity_sos_0", R.layout.sos_sdk_activity_sos);
      sKeys.put("layout/sos_sdk_activity_sos_service_activitor_0", R.layout.sos_sdk_activity_sos_service_activitor);
      sKeys.put("layout/sos_sdk_fragment_actions_0", R.layout.sos_sdk_fragment_actions);
      sKeys.put("layout/sos_sdk_fragment_address_0", R.layout.sos_sdk_fragment_address);
      sKeys.put("layout/sos_sdk_fragment_contacts_0", R.layout.sos_sdk_fragment_contacts);
      sKeys.put("layout/sos_sdk_fragment_hint_list_0", R.layout.sos_sdk_fragment_hint_list);
      sKeys.put("layout/sos_sdk_fragment_how_to_come_0", R.layout.sos_sdk_fragment_how_to_come);
      sKeys.put("layout/sos_sdk_fragment_legal_address_0", R.layout.sos_sdk_fragment_legal_address);
      sKeys.put("layout/sos_sdk_fragment_passport_0", R.layout.sos_sdk_fragment_passport);
      sKeys.put("layout/sos_sdk_fragment_remove_auth_person_0", R.layout.sos_sdk_fragment_remove_auth_person);
      sKeys.put("layout/sos_sdk_fragment_remove_auth_person_phone_0", R.layout.sos_sdk_fragment_remove_auth_person_phone);
      sKeys.put("layout/sos_sdk_fragment_residence_doc_0", R.layout.sos_sdk_fragment_residence_doc);
      sKeys.put("layout/sos_sdk_fragment_residence_kind_0", R.layout.sos_sdk_fragment_residence_kind);
      sKeys.put("layout/sos_sdk_fragment_sign_0", R.layout.sos_sdk_fragment_sign);
      sKeys.put("layout/sos_sdk_fragment_sms_verification_0", R.layout.sos_sdk_fragment_sms_verification);
      sKeys.put("layout/sos_sdk_fragment_terms_0", R.layout.sos_sdk_fragment_terms);
      sKeys.put("layout/sos_sdk_item_add_0", R.layout.sos_sdk_item_add);
      sKeys.put("layout/sos_sdk_item_add_phone_0", R.layout.sos_sdk_item_add_phone);
      sKeys.put("layout/sos_sdk_item_auth_person_cell_0", R.layout.sos_sdk_item_auth_person_cell);
      sKeys.put("layout/sos_sdk_item_auth_person_name_0", R.layout.sos_sdk_item_auth_person_name);
      sKeys.put("layout/sos_sdk_item_auth_person_phone_0", R.layout.sos_sdk_item_auth_person_phone);
      sKeys.put("layout/sos_sdk_item_auth_persons_info_0", R.layout.sos_sdk_item_auth_persons_info);
      sKeys.put("layout/sos_sdk_item_cell_0", R.layout.sos_sdk_item_cell);
      sKeys.put("layout/sos_sdk_item_cells_0", R.layout.sos_sdk_item_cells);
      sKeys.put("layout/sos_sdk_item_doc_0", R.layout.sos_sdk_item_doc);
      sKeys.put("layout/sos_sdk_item_hint_0", R.layout.sos_sdk_item_hint);
      sKeys.put("layout/sos_sdk_item_pdf_page_0", R.layout.sos_sdk_item_pdf_page);
      sKeys.put("layout/sos_sdk_item_photo_0", R.layout.sos_sdk_item_photo);
      // This is the last of 43 entries, one per local number. A layout that had a switch case but
      // no entry here would still bind, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/sos_sdk_item_remove_0", R.layout.sos_sdk_item_remove);
    }
  }
}
