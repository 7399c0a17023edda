/*
 * Holds typed references to the views of the fragment_location_settings layout, so callers can
 * reach them without their own id lookups. Either inflate overload turns the layout resource into
 * a view tree and passes its top view to bind. Callers who already hold an inflated tree call bind
 * directly. bind resolves each of the fifteen required children by id and calls the private
 * constructor only after all of them are found, so every public field is non-null for the life of
 * the object. A missing child stops binding with an exception naming that child's resource id, so
 * no partly filled object is returned.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.telvolin.design.cells.MTSCellCounterWithData;
import ru.dortavo.smarthome.R;

public final class FragmentLocationSettingsBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot. bind casts the supplied root to
   * ConstraintLayout after all lookups pass, so a layout whose top element is another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Button btnDeleteLocation;

  /**
   * Each lookup result is assigned to the declared field type, so the layout element with this id
   * must be an MTSCellCounterWithData or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final MTSCellCounterWithData cellFamilyAccess;

  @NonNull
  public final ConstraintLayout cellLocationName;

  @NonNull
  public final MTSCellCounterWithData cellLocationRooms;

  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final EmptyScreen error;

  @NonNull
  public final Group gContent;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView locationNameTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MTSCellCounterWithData scriptsCell;

  @NonNull
  public final View scriptsSeparator;

  @NonNull
  public final View separator;

  @NonNull
  public final NavBar toolbar;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentLocationSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull Button btnDeleteLocation, @NonNull MTSCellCounterWithData cellFamilyAccess,
      @NonNull ConstraintLayout cellLocationName, @NonNull MTSCellCounterWithData cellLocationRooms,
      @NonNull MaterialCardView cvContainer, @NonNull EmptyScreen error, @NonNull Group gContent,
      @NonNull TextView locationName, @NonNull TextView locationNameTitle,
      @NonNull ProgressBar progress, @NonNull MTSCellCounterWithData scriptsCell,
      @NonNull View scriptsSeparator, @NonNull View separator, @NonNull NavBar toolbar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnDeleteLocation = btnDeleteLocation;
    this.cellFamilyAccess = cellFamilyAccess;
    this.cellLocationName = cellLocationName;
    this.cellLocationRooms = cellLocationRooms;
    this.cvContainer = cvContainer;
    this.error = error;
    this.gContent = gContent;
    this.locationName = locationName;
    this.locationNameTitle = locationNameTitle;
    this.progress = progress;
    this.scriptsCell = scriptsCell;
    this.scriptsSeparator = scriptsSeparator;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and the root
    // stays detached; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the view detached, so attaching is decided once, just below.
    View root = inflater.inflate(R.layout.fragment_location_settings, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so a
      // caller asking to attach must supply a parent.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: each null check breaks to the code after the block, which throws, and only
    // the path where every view is found reaches the return inside it.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the message names the
      // earliest one; with both arrow and toolbar missing, R.id.arrow is reported.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btnDeleteLocation;
      Button btnDeleteLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteLocation == null) {
        break missingId;
      }

      id = R.id.cellFamilyAccess;
      MTSCellCounterWithData cellFamilyAccess = ViewBindings.findChildViewById(rootView, id);
      if (cellFamilyAccess == null) {
        break missingId;
      }

      id = R.id.cell_location_name;
      ConstraintLayout cellLocationName = ViewBindings.findChildViewById(rootView, id);
      if (cellLocationName == null) {
        break missingId;
      }

      id = R.id.cellLocationRooms;
      MTSCellCounterWithData cellLocationRooms = ViewBindings.findChildViewById(rootView, id);
      if (cellLocationRooms == null) {
        break missingId;
      }

      id = R.id.cvContainer;
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.error;
      EmptyScreen error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.gContent;
      Group gContent = ViewBindings.findChildViewById(rootView, id);
      if (gContent == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.location_name_title;
      TextView locationNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationNameTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scripts_cell;
      MTSCellCounterWithData scriptsCell = ViewBindings.findChildViewById(rootView, id);
      if (scriptsCell == null) {
        break missingId;
      }

      id = R.id.scripts_separator;
      View scriptsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (scriptsSeparator == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, so the constructor gets no null
      // argument.
      return new FragmentLocationSettingsBinding((ConstraintLayout) rootView, arrow,
          btnDeleteLocation, cellFamilyAccess, cellLocationName, cellLocationRooms, cvContainer,
          error, gContent, locationName, locationNameTitle, progress, scriptsCell, scriptsSeparator,
          separator, toolbar);
    }
    // The local String can share the label's name because Java keeps labels and variables in
    // separate namespaces; getResourceName turns the numeric id back into its full package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that full name, for example the toolbar's resource name when only the
    // toolbar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
