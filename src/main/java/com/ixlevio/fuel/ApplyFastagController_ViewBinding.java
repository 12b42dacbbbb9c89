/*
 * Connects ApplyFastagController's view fields to the views in its layout. ButterKnife.bind
 * creates this class with the controller and its root view, and the constructor looks up each id
 * and assigns the matching field. The controller keeps the result as its Unbinder, and release
 * calls unbind, which clears every field so the controller no longer holds the views.
 */
package com.ixlevio.fuel;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public class ApplyFastagController_ViewBinding implements Unbinder {
    private ApplyFastagController target;

    /**
     * Every lookup is required. A missing id, or a view of another class, makes
     * findRequiredViewAsType throw with the field name in its message. The progress bar id comes
     * from a different R class than the rest.
     */
    public ApplyFastagController_ViewBinding(ApplyFastagController target, View source) {
        this.target = target;

        target.atvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicle_number, "field 'atvVehicleNumber'", AutoCompleteTextView.class);
        target.etHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_house_no, "field 'etHouseNumber'", LocoTextInputEditText.class);
        target.inputHouseNo = Utils.findRequiredViewAsType(source, R.id.input_house_no, "field 'inputHouseNo'", LocoTextInputLayout.class);
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", LocoTextInputEditText.class);
        target.inputArea = Utils.findRequiredViewAsType(source, R.id.input_area, "field 'inputArea'", LocoTextInputLayout.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", LocoTextInputEditText.class);
        target.inputCity = Utils.findRequiredViewAsType(source, R.id.input_city, "field 'inputCity'", LocoTextInputLayout.class);
        target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", LocoTextInputEditText.class);
        target.inputState = Utils.findRequiredViewAsType(source, R.id.input_state, "field 'inputState'", LocoTextInputLayout.class);
        target.etPinCode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'etPinCode'", LocoTextInputEditText.class);
        target.inputPincode = Utils.findRequiredViewAsType(source, R.id.input_pincode, "field 'inputPincode'", LocoTextInputLayout.class);
        target.cbLastSavedAddress = Utils.findRequiredViewAsType(source, R.id.cb_last_saved_address, "field 'cbLastSavedAddress'", AppCompatCheckBox.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.attachment_recycler, "field 'recyclerView'", RecyclerView.class);
        target.spinnerFastagTag = Utils.findRequiredViewAsType(source, R.id.spinner_fastag_tag, "field 'spinnerFastagTag'", AppCompatSpinner.class);
        target.addFastag = Utils.findRequiredViewAsType(source, R.id.add_fastag, "field 'addFastag'", Button.class);
        target.knowVehicleType = Utils.findRequiredViewAsType(source, R.id.know_vehicle_type, "field 'knowVehicleType'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, com.boxbash.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    /**
     * Works only once. The first call clears target and sets all 17 fields to null; a second call
     * finds target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        // A local copy lets the target reference be cleared before its fields are set to null.
        ApplyFastagController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.atvVehicleNumber = null;
        target.etHouseNumber = null;
        target.inputHouseNo = null;
        target.etArea = null;
        target.inputArea = null;
        target.etCity = null;
        target.inputCity = null;
        target.etState = null;
        target.inputState = null;
        target.etPinCode = null;
        target.inputPincode = null;
        target.cbLastSavedAddress = null;
        target.recyclerView = null;
        target.spinnerFastagTag = null;
        target.addFastag = null;
        target.knowVehicleType = null;
        target.progressBar = null;
    }
}
