/*
 * Builds the data for creating, reading and updating documents through DocumentRepository, which
 * is injected in init. Read methods pass straight through to the repository and return its
 * LiveData. Two merge helpers run on the IO dispatcher and join field definitions with stored
 * values into DocumentDetailsFieldsWithValues lists. One merge is driven by the values and the
 * other by the fields. createDocument and updateDocument await two viewModelScope jobs before
 * calling the repository: one turns new attachments into file parts, and one turns the request
 * into form-data parts.
 */
package com.ixlevio.documents.viewmodels

import javax.inject.Inject
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.FilePartBuilder
import com.ixlevio.documents.DocumentRepository
import com.ixlevio.documents.models.DocumentDetail
import com.ixlevio.documents.models.DocumentDetailsField
import com.ixlevio.documents.models.DocumentDetailsFieldValues
import com.ixlevio.documents.models.DocumentDetailsFieldsWithValues
import com.ixlevio.documents.models.DocumentDetailsRequest
import com.ixlevio.reportIssue.models.Attachment
import okhttp3.MultipartBody
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class DocumentDetailsViewModel : ViewModel() {

    @Inject lateinit var documentRepository: DocumentRepository

    /**
     * The keys ending in [] are sent as repeated parts under the same name. Each entry is a
     * separate part, and the parts keep the order in which they are added.
     */
    private val attachmentsKey = "attachments[]"
    private val documentTypeIdKey = "document_type_id"
    /**
     * These three keys repeat once per document field. getPartMapAsync adds them next to each
     * other, so the parts for one field stay grouped.
     */
    private val fieldTypeIdKey = "document_field_values[][document_field_type_id]"
    private val fieldValueKey = "document_field_values[][value]"
    private val fieldValueIdKey = "document_field_values[][id]"
    private val droppedAttachmentsKey = "drop_attachments[]"
    
    init {
        // Injection must happen before any method reads documentRepository. Until then, reading
        // the lateinit property throws UninitializedPropertyAccessException.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    suspend fun createDocument(
        owner: String,
        ownerId: String,
        documentDetailsRequest: DocumentDetailsRequest
    ): LiveData<Result<DocumentDetail>> {
        // Arguments are evaluated left to right. So the attachment job is started and awaited
        // before the part-map job starts, and the two run one after the other. Passing true leaves
        // value ids out of the form data.
        return documentRepository.let { repo ->
            repo.uploadDocument(
                owner,
                ownerId,
                getAttachmentPartListAsync(documentDetailsRequest.attachmentList).await(),
                getPartMapAsync(documentDetailsRequest, true).await()
            )
        }
    }

    fun getDocumentFields(documentId: String): LiveData<Result<List<DocumentDetailsField>>> =
        documentRepository.getDocumentDetailsFields(
            documentId
        )

    /**
     * Produces one blank entry per field, in field order. Value and valueId are null, and
     * documentFieldTypeId is taken from the field's id.
     */
    fun getFieldsForCreateDocumentAsync(documentFields: List<DocumentDetailsField>): Deferred<ArrayList<DocumentDetailsFieldsWithValues>> =
        viewModelScope.async(Dispatchers.IO) {
            val documentDetailsFieldsWithValuesList: ArrayList<DocumentDetailsFieldsWithValues> =
                ArrayList()
            documentFields.forEach {
                documentDetailsFieldsWithValuesList.add(
                    DocumentDetailsFieldsWithValues(
                        value = null,
                        title = it.title,
                        helpText = it.helpText,
                        mandatory = it.mandatory,
                        inputType = it.inputType,
                        options = it.options,
                        documentFieldTypeId = it.id,
                        valueId = null
                    )
                )
            }
            documentDetailsFieldsWithValuesList
        }

    fun getDocument(
        entityName: String,
        entityId: String,
        documentId: String
    ): LiveData<Result<DocumentDetail>> =
        documentRepository.getDocumentDetail(
            entityName,
            entityId,
            documentId
        )

    fun getDocumentForEntity(
        entityName: String,
        entityId: String,
        documentId: String
    ): LiveData<Result<DocumentDetail>> =
        documentRepository.fetchDocumentDetail(entityName, entityId, documentId)

    /**
     * Returns one entry per stored value. Fields that have no value are dropped.
     */
    fun createDocumentDetailsFieldsWithValuesAsync(
        documentFields: List<DocumentDetailsField>?,
        documentFieldsValues: List<DocumentDetailsFieldValues>?
    ): Deferred<ArrayList<DocumentDetailsFieldsWithValues>> =
        viewModelScope.async(Dispatchers.IO) {
            val list = ArrayList<DocumentDetailsFieldsWithValues>()
            // The map is keyed by the nullable field id. If two fields share an id, the later one
            // wins.
            val fieldMap: HashMap<Int?, DocumentDetailsField> = HashMap()
            documentFields?.forEach {
                fieldMap[it.id] = it
            }
            // Only values are listed; the matching field (if any) supplies its description
            documentFieldsValues?.forEach { value ->
                val field = fieldMap[value.documentFieldTypeId]
                // Arguments are passed by position, unlike the named form used for blank fields.
                // Example: fields with ids 1 and 2, plus values for types 2 and 3, give two
                // entries. Type 2 carries field 2's title, and type 3 has a null title, help text,
                // mandatory flag, input type and options.
                list.add(
                    DocumentDetailsFieldsWithValues(
                        value.id,
                        field?.title,
                        field?.helpText,
                        field?.mandatory,
                        field?.inputType,
                        field?.options,
                        value.value,
                        value.documentFieldTypeId
                    )
                )
            }
            list
        }

    /**
     * Returns one entry per field, in field order. A field without a stored value gets a null
     * value id and a null value.
     */
    fun createDocumentDetailsFieldsWithValuesWithAdditionalFieldsAsync(
        documentFields: List<DocumentDetailsField>?,
        documentFieldsValues: List<DocumentDetailsFieldValues>?
    ): Deferred<ArrayList<DocumentDetailsFieldsWithValues>> =
        viewModelScope.async(Dispatchers.IO) {
            val list = ArrayList<DocumentDetailsFieldsWithValues>()
            val valueMap: HashMap<Int, DocumentDetailsFieldValues> = HashMap()
            documentFieldsValues?.forEach {
                // Values with a null documentFieldTypeId are skipped. If two values share a type
                // id, the later one replaces the earlier.
                valueMap[it.documentFieldTypeId ?: return@forEach] = it
            }
            documentFields?.forEach { field ->
                val value = valueMap[field.id]
                list.add(
                    DocumentDetailsFieldsWithValues(
                        value?.id,
                        field.title,
                        field.helpText,
                        field.mandatory,
                        field.inputType,
                        field.options,
                        value?.value,
                        field.id
                    )
                )
            }
            list
        }


    /**
     * Passing false makes getPartMapAsync include each field's existing value id. Only attachments
     * without an id are uploaded.
     */
    suspend fun updateDocument(
        itemId: String,
        entityId: String,
        documentTypeId: String,
        documentDetailsRequest: DocumentDetailsRequest
    ): LiveData<Result<DocumentDetail>> =
        documentRepository.updateDocument(
            itemId,
            entityId,
            documentTypeId,
            getAttachmentPartListAsync(documentDetailsRequest.attachmentList).await(),
            getPartMapAsync(documentDetailsRequest, false).await()
        )

    /**
     * A null or empty attachment list yields an empty part list.
     */
    private fun getAttachmentPartListAsync(attachments: List<Attachment>?): Deferred<ArrayList<MultipartBody.Part>> =
        viewModelScope.async(Dispatchers.IO) {
            val attachmentParts: ArrayList<MultipartBody.Part> = arrayListOf()
            attachments?.forEach { attachment ->
                // Attachments that already have an id are skipped
                attachment.id?.let {
                    return@forEach
                }
                // When createFilePart returns null, that attachment is left out without any error.
                FilePartBuilder.createFilePart(
                    attachmentsKey,
                    Uri.parse(attachment.uri)
                )?.let {
                    attachmentParts.add(it)
                }
            }
            attachmentParts
        }

    private fun getPartMapAsync(
        documentDetailsRequest: DocumentDetailsRequest,
        isCreateDocument: Boolean
    ): Deferred<ArrayList<MultipartBody.Part>> =
        viewModelScope.async(Dispatchers.IO) {
            val keyValueList: ArrayList<MultipartBody.Part> = ArrayList()
            // The document type id is always the first part. A null value turns into the text null
            // through toString.
            keyValueList.add(
                MultipartBody.Part.createFormData(
                    documentTypeIdKey,
                    documentDetailsRequest.documentTypeId.toString()
                )
            )
            // Each field adds a type-id part and then a value part. When updating, a third
            // value-id part is added if valueId is present. Example: updating with {type 4, value
            // "x", valueId 9} and {type 5, value null, no valueId} adds 4, "x", 9, 5 and "" after
            // the type id.
            documentDetailsRequest.documentFieldsList?.forEach { item ->
                keyValueList.add(
                    MultipartBody.Part.createFormData(
                        fieldTypeIdKey,
                        item.documentFieldTypeId.toString()
                    )
                )
                keyValueList.add(
                    MultipartBody.Part.createFormData(
                        fieldValueKey,
                        item.value.orEmpty()
                    )
                )
                if (!isCreateDocument && item.valueId != null) {
                    keyValueList.add(
                        MultipartBody.Part.createFormData(
                            fieldValueIdKey,
                            item.valueId.toString()
                        )
                    )
                }
            }
            // Each dropped attachment id becomes its own drop_attachments[] part. The parts follow
            // droppedIdList order, and a null list adds nothing.
            documentDetailsRequest.droppedIdList?.forEach { id ->
                keyValueList.add(
                    MultipartBody.Part.createFormData(droppedAttachmentsKey, id.toInt().toString())
                )
            }
            // The returned list is the full, ordered set of form parts that the repository
            // receives alongside the file parts.
            keyValueList
        }
}
