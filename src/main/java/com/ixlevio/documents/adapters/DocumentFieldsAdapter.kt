/*
 * Renders a form of document fields, picking a row type from each field's inputType: text, integer
 * and unrecognised types get a text box, dropdowns a spinner, and date or datetime fields a text
 * box that opens pickers. Each row writes user input into the shared valueMap through
 * putFieldValue, so valueMap collects the form's edits while fields is left as given. Rows look up
 * fields[bindingAdapterPosition] when an event fires, so the list and the shown rows must stay in
 * the same order. The editable flag is read at bind time, so changing it needs a rebind.
 */
package com.ixlevio.documents.adapters

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.ixlevio.R
import com.ixlevio.binding.DocumentEdittextBinding
import com.ixlevio.binding.DocumentSpinnerBinding
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.core.helper.applyLayoutDirection
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.millisToSeconds
import com.ixlevio.core.ui.DatePickerHelper
import com.ixlevio.constants.DateFormats
import com.ixlevio.documents.DocumentFieldViewHolder
import com.ixlevio.documents.models.DocumentDetailsFieldsWithValues
import com.ixlevio.documents.models.DocumentValueObject
import com.ixlevio.documents.models.FieldTypes
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class DocumentFieldsAdapter(fieldsList: List<DocumentDetailsFieldsWithValues>) :
    BaseListAdapter<DocumentFieldViewHolder, DocumentDetailsFieldsWithValues>() {

    /**
     * Reassigning fields only shows up in the list after the caller notifies the adapter of a data
     * change.
     */
    var fields: List<DocumentDetailsFieldsWithValues> = fieldsList
    val valueMap = HashMap<Int, DocumentValueObject>()
    /**
     * Returns the same map object as valueMap under the read-only Map type, so it reflects later
     * edits rather than being a snapshot.
     */
    val valueMapView: Map<Int, DocumentValueObject>
        get() = valueMap

    /**
     * Read only when binding a field that already has a value, to enable or disable that row's
     * input.
     */
    var editable: Boolean = false

    override fun getItemCount(): Int {
        return fields.size
    }

    override fun getItemViewType(position: Int): Int {
        // Unless one of the FieldTypes values is 0, a null inputType falls through to the final
        // else branch and gets a plain text row.
        return fields[position].inputType ?: 0
    }

    override fun onBindViewHolder(holder: DocumentFieldViewHolder, position: Int) {
        holder.bind(fields[position])
    }

    /**
     * The viewType is handed to the text and date holders so they can choose numeric input or
     * date-only versus date-and-time display.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentFieldViewHolder =
        if (viewType == FieldTypes.TEXT.value || viewType == FieldTypes.INTEGER.value) {
            val documentEdittextBinding = DocumentEdittextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            EditTextViewHolder(documentEdittextBinding, viewType)
        } else if (viewType == FieldTypes.DROPDOWN.value) {
            val spinnerBinding = DocumentSpinnerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            SpinnerViewHolder(spinnerBinding)
        } else if (viewType == FieldTypes.DATETIME.value || viewType == FieldTypes.DATE.value) {
            val documentEdittextBinding = DocumentEdittextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            DateTimeViewHolder(documentEdittextBinding, viewType)
        } else {
            val documentEdittextBinding = DocumentEdittextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            EditTextViewHolder(documentEdittextBinding, viewType)
        }

    inner class SpinnerViewHolder(private val spinnerBinding: DocumentSpinnerBinding) :
        DocumentFieldViewHolder(spinnerBinding.root) {

        private val itemListener by lazy {
            object : AdapterView.OnItemSelectedListener {
                /**
                 * Spinner selection callbacks can also follow the setSelection call in bind, so
                 * binding a row can record its preselected option into valueMap.
                 */
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    spinnerBinding.documentSpinner.setSelection(position)
                    putFieldValue(
                        valueMap,
                        fields[bindingAdapterPosition],
                        spinnerBinding.documentSpinner.adapter.getItem(position) as String
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    //No operation
                }
            }
        }

        init {
            spinnerBinding.documentSpinner.onItemSelectedListener = itemListener
        }

        override fun bind(t: DocumentDetailsFieldsWithValues) {
            spinnerBinding.spinnerHeadingText.text = getFieldLabel(t)
            val adapter = t.options?.let { options ->
                ArrayAdapter(
                    spinnerBinding.root.context,
                    R.layout.spinner_view, options
                )
            }

            with(spinnerBinding) {
                // With null options the spinner's adapter is left as it was rather than cleared.
                if (adapter != null) documentSpinner.adapter = adapter
                documentSpinner.setSelection(findOptionIndex(t.options, t.value))
            }
        }

        /*
        * Find position by default selected item
        * */
        private fun findOptionIndex(options: List<String?>?, value: String?): Int {
            // Missing options, a null value or a value not in the list all give 0, since indexOf
            // returns -1 and is coerced up; e.g. options [A, B, C] with value "C" gives 2, with
            // "D" gives 0.
            if (options.isNullOrEmpty() || value == null) return 0
            return options.indexOf(value).coerceAtLeast(0)
        }
    }

    inner class DateTimeViewHolder(private val dateTimeBinding: DocumentEdittextBinding, private val inputType: Int) :
        DocumentFieldViewHolder(dateTimeBinding.rootView) {

        private val clickListener by lazy { View.OnClickListener {
            dateTimeBinding.rootView.applyLayoutDirection()
            triggerClick()
        } }

        private fun triggerClick() {
            showDatePicker()
        }

        init {
            dateTimeBinding.inputEditText.run {
                // Not focusable in touch mode, so a tap goes to the click listener and opens the
                // picker instead of the keyboard.
                isFocusableInTouchMode = false
                setOnClickListener(clickListener)
            }
        }

        override fun bind(t: DocumentDetailsFieldsWithValues) {
            dateTimeBinding.inputLayout.hint = getFieldLabel(t)
            // A non-null value must parse as a Long or toLong throws. Enabled state and the click
            // listener are only reset here when a value exists; an empty field keeps the listener
            // set in init.
            t.value?.let {
                dateTimeBinding.inputEditText.setText(
                    if (inputType == FieldTypes.DATETIME.value)
                        DateFormats.dateTimeFormat().format(
                            Date(it.toLong())
                        ) else DateFormats.shortDateFormat().format(
                        Date(it.toLong())
                    )
                )
                dateTimeBinding.inputEditText.isEnabled = editable
                if (editable) dateTimeBinding.inputEditText.setOnClickListener(clickListener)
                else dateTimeBinding.inputEditText.setOnClickListener(null)
            }
            t.helpText?.let {
                dateTimeBinding.helpText.text = it
            } ?: run {
                // Without help text the help view is hidden.
                dateTimeBinding.helpText.hide()
            }
        }

        fun showDatePicker() {
            // The date picker opens on the current time, not on the field's existing value.
            val calendar = Calendar.getInstance()
            DatePickerHelper.showDatePicker(
                (dateTimeBinding.rootView.context as BaseFilePickerActivity).supportFragmentManager,
                calendar.timeInMillis
            ) {
                // For DATETIME the picked date only goes on to the time picker and is stored after
                // a time is confirmed; DATE formats and stores it at once, converted to seconds.
                if (inputType == FieldTypes.DATETIME.value) showTimePicker(it)
                else {
                    dateTimeBinding.inputEditText.setText(DateFormats.shortDateFormat().format(Date(it)))
                    putFieldValue(
                        valueMap,
                        fields[bindingAdapterPosition],
                        it.millisToSeconds().toString()
                    )
                }
            }
        }

        fun showTimePicker(date: Long) {
            Calendar.getInstance().apply {
                // Hour and minute are read before timeInMillis is replaced, so the time picker
                // starts at the current clock time while the calendar then carries the chosen
                // date.
                val currentHour = get(Calendar.HOUR_OF_DAY)
                val currentMinute = get(Calendar.MINUTE)
                timeInMillis = date
                val timePicker = MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_12H).setHour(currentHour).setMinute(currentMinute)
                    .build()

                // On confirm the picked hour and minute overwrite those on the chosen date; e.g.
                // picking 14:30 sets HOUR_OF_DAY to 14 and MINUTE to 30, leaving that date's
                // seconds and milliseconds as they were.
                timePicker.addOnPositiveButtonClickListener {
                    set(Calendar.HOUR_OF_DAY, timePicker.hour)
                    set(Calendar.MINUTE, timePicker.minute)
                    val localTime = this.timeInMillis
                    dateTimeBinding.inputEditText.setText(
                        DateFormats.dateTimeFormat().format(
                            Date(localTime)
                        )
                    )
                    putFieldValue(
                        valueMap,
                        fields[bindingAdapterPosition],
                        localTime.millisToSeconds().toString()
                    )
                }
                timePicker.show(
                    (dateTimeBinding.rootView.context as BaseFilePickerActivity).supportFragmentManager,
                    timePicker.toString()
                )
            }
        }
    }

    inner class EditTextViewHolder(
        private val editTextBinding: DocumentEdittextBinding,
        private val inputType: Int
    ) : DocumentFieldViewHolder(editTextBinding.rootView) {

        init {
            // Every change, including the setText calls in bind, stores the current text into
            // valueMap for the field at this row's adapter position.
            editTextBinding.inputEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    putFieldValue(valueMap, fields[bindingAdapterPosition], s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }

        override fun bind(t: DocumentDetailsFieldsWithValues) {
            // INTEGER rows get a numeric keyboard; every other type routed here gets plain text
            // input.
            editTextBinding.inputEditText.inputType =
                if (inputType == FieldTypes.INTEGER.value) InputType.TYPE_CLASS_NUMBER
                else InputType.TYPE_CLASS_TEXT
            editTextBinding.inputLayout.hint = getFieldLabel(t)
            t.helpText?.let {
                editTextBinding.helpText.text = it
            } ?: run {
                editTextBinding.helpText.hide()
            }
            // A field with a saved value shows it and applies the editable flag.
            t.value?.let {
                editTextBinding.inputEditText.setText(it)
                editTextBinding.inputEditText.isEnabled = editable
            } ?: run {
                // a recycled row shows what was typed for this field, not the text of the field it showed before
                if (!editTextBinding.inputEditText.text.isNullOrEmpty())
                    // Lookup falls back to key -1 when documentFieldTypeId is null; if valueMap
                    // has nothing for the key, setText(null) empties the box.
                    editTextBinding.inputEditText.setText(valueMap[t.documentFieldTypeId ?: -1]?.value)
            }
        }
    }
}
