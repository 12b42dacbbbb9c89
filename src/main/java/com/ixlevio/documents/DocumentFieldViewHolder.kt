/*
 * Base holder for one editable document field. Subclasses call putFieldValue to record the user's
 * input in a map shared across fields, keyed by field type id. They call getFieldLabel to build
 * the label, which adds an asterisk to mandatory fields.
 */
package com.ixlevio.documents

import android.view.View
import com.ixlevio.R
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.documents.models.DocumentDetailsFieldsWithValues
import com.ixlevio.documents.models.DocumentValueObject

abstract class DocumentFieldViewHolder(view: View) :
    BindingViewHolder<DocumentDetailsFieldsWithValues>(view) {
    override fun setUp() {
        //no-op
    }

    fun putFieldValue(
        documentFieldValues: HashMap<Int, DocumentValueObject>,
        docDetailField: DocumentDetailsFieldsWithValues,
        value: String
    ) {
        // A field with no documentFieldTypeId is not stored. Two fields with the same type id
        // share a key, so the later value replaces the earlier one.
        docDetailField.documentFieldTypeId?.let {
            documentFieldValues.set(
                it, DocumentValueObject(
                    value,
                    docDetailField.valueId,
                    docDetailField.title,
                    docDetailField.mandatory
                )
            )
        }
    }

    fun getFieldLabel(model: DocumentDetailsFieldsWithValues): String {
        // Only an explicit true counts as mandatory: null and false both give the plain title, and
        // a null title then becomes an empty label.
        return if (model.mandatory == true)
            String.format(
                getPhrasedString(R.string.str_asterisk),
                model.title
            ) else model.title.orEmpty()
    }
}
