/*
 * Binds the fixed horizontal device parameters block: two divider views and three parameter cells,
 * each cell wrapped in its own ItemDeviceParametersHorizontalBlockFixedCellBinding. The only
 * inflate adds the layout's content directly into a required parent and binds that parent as the
 * root, so the block has no root of its own. bind resolves each id in order. For each cell, it
 * binds the found view with the cell binding before moving on, and the first id not found ends
 * binding with an exception.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ViewDeviceParametersHorizontalBlockFixedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerFirstAndSecond;

  @NonNull
  public final View dividerSecondAndThird;

  @NonNull
  public final ItemDeviceParametersHorizontalBlockFixedCellBinding firstParameterBlock;

  @NonNull
  public final ItemDeviceParametersHorizontalBlockFixedCellBinding secondParameterBlock;

  @NonNull
  public final ItemDeviceParametersHorizontalBlockFixedCellBinding thirdParameterBlock;

  private ViewDeviceParametersHorizontalBlockFixedBinding(@NonNull View rootView,
      @NonNull View dividerFirstAndSecond, @NonNull View dividerSecondAndThird,
      @NonNull ItemDeviceParametersHorizontalBlockFixedCellBinding firstParameterBlock,
      @NonNull ItemDeviceParametersHorizontalBlockFixedCellBinding secondParameterBlock,
      @NonNull ItemDeviceParametersHorizontalBlockFixedCellBinding thirdParameterBlock) {
    this.rootView = rootView;
    this.dividerFirstAndSecond = dividerFirstAndSecond;
    this.dividerSecondAndThird = dividerSecondAndThird;
    this.firstParameterBlock = firstParameterBlock;
    this.secondParameterBlock = secondParameterBlock;
    this.thirdParameterBlock = thirdParameterBlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceParametersHorizontalBlockFixedBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because the parent is both the inflation target and the view that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new children are found under it.
    inflater.inflate(R.layout.view_device_parameters_horizontal_block_fixed, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDeviceParametersHorizontalBlockFixedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_first_and_second;
      View dividerFirstAndSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirstAndSecond == null) {
        break missingId;
      }

      id = R.id.divider_second_and_third;
      View dividerSecondAndThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecondAndThird == null) {
        break missingId;
      }

      id = R.id.first_parameter_block;
      // The cell is found as a plain View and then passed to the cell binding, which maps the
      // cell's own children; the same two steps repeat for the second and third cells.
      View firstParameterBlock = ViewBindings.findChildViewById(rootView, id);
      if (firstParameterBlock == null) {
        break missingId;
      }
      ItemDeviceParametersHorizontalBlockFixedCellBinding binding_firstParameterBlock = ItemDeviceParametersHorizontalBlockFixedCellBinding.bind(firstParameterBlock);

      id = R.id.second_parameter_block;
      View secondParameterBlock = ViewBindings.findChildViewById(rootView, id);
      if (secondParameterBlock == null) {
        break missingId;
      }
      ItemDeviceParametersHorizontalBlockFixedCellBinding binding_secondParameterBlock = ItemDeviceParametersHorizontalBlockFixedCellBinding.bind(secondParameterBlock);

      id = R.id.third_parameter_block;
      View thirdParameterBlock = ViewBindings.findChildViewById(rootView, id);
      if (thirdParameterBlock == null) {
        break missingId;
      }
      ItemDeviceParametersHorizontalBlockFixedCellBinding binding_thirdParameterBlock = ItemDeviceParametersHorizontalBlockFixedCellBinding.bind(thirdParameterBlock);

      // No cast is needed: the root keeps the View type it was given, and the fields hold the cell
      // bindings, not the raw cell views.
      return new ViewDeviceParametersHorizontalBlockFixedBinding(rootView, dividerFirstAndSecond,
          dividerSecondAndThird, binding_firstParameterBlock, binding_secondParameterBlock,
          binding_thirdParameterBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
