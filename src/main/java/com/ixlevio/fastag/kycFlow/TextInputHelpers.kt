/*
 * Small view extensions for the KYC form: showing a field error, showing text, and copying an
 * input's text into a field map.
 */
package com.ixlevio.fastag.kycFlow

import android.widget.TextView
import com.ixlevio.common.widget.LocoTextInputEditText
import com.ixlevio.common.widget.LocoTextInputLayout
import com.ixlevio.core.helper.show

fun LocoTextInputLayout.setErrorState(errorMessage: String?) {
    isEnabled = true
    error = errorMessage
}

fun TextView.setTextVisible(text: String?) {
    this.show()
    this.text = text
}

fun LocoTextInputLayout.copyInputToMap(
    fieldMap: HashMap<String, String>, fieldName: String, testInputView: LocoTextInputEditText
) {
    // Disabled layouts are skipped, so their fields never enter the map and are neither validated
    // nor uploaded.
    if (!isEnabled) return
    fieldMap[fieldName] = testInputView.text.toString()
}
