/*
 * Wraps the API service for document screens. Most public methods pick an endpoint, usually by
 * whether entityName is "others". They then enqueue the call and return a fresh LiveData that one
 * of the nested callbacks fills when the reply arrives. Each request gets its own Result and
 * MutableLiveData pair, so callers must observe the LiveData returned for that request. On a
 * non-null body a callback stores it in result.value, and on failure it stores the throwable in
 * result.error; either way it publishes the same Result object. fetchDocuments is the only
 * blocking method, and the count fetch reports through a plain lambda instead of LiveData.
 */
package com.ixlevio.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevio.core.Result
import com.ixlevio.core.ui.AppLogger
import com.ixlevio.documents.models.AddConsignerRequest
import com.ixlevio.documents.models.AddDriverRequest
import com.ixlevio.documents.models.AddEntityRequestModel
import com.ixlevio.documents.models.AddUserRequest
import com.ixlevio.documents.models.AddVehicleRequest
import com.ixlevio.documents.models.Document
import com.ixlevio.documents.models.DocumentCount
import com.ixlevio.documents.models.DocumentDetail
import com.ixlevio.documents.models.DocumentDetailsField
import com.ixlevio.documents.models.DocumentSearch
import com.ixlevio.documents.models.Template
import com.ixlevio.documents.models.TemplateDocument
import com.ixlevio.network.api.ApiService
import com.ixlevio.network.retrofit.RetrofitCallback
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

/**
 * The class keeps no state beyond the API service, so one instance can serve many requests at
 * once. All per-request state lives in the callback objects created for each call.
 */
class DocumentRepository(private val httpApiService: ApiService) {

    /**
     * Chooses the create endpoint from the runtime subtype of addEntityRequest; for example, an
     * AddDriverRequest goes to createDriverDocument. The else branch casts to AddUserRequest, so
     * any other subtype of AddEntityRequestModel throws ClassCastException before a request is
     * sent.
     */
    fun <T : AddEntityRequestModel> addEntityDocument(
            entity: String, addEntityRequest: T
    ): LiveData<Result<DocumentSearch>> {
        val mutableLiveData = MutableLiveData<Result<DocumentSearch>>()
        val result = Result<DocumentSearch>()
        val call = when (addEntityRequest) {
            is AddVehicleRequest -> httpApiService.createVehicleDocument(entity, addEntityRequest)
            is AddDriverRequest -> httpApiService.createDriverDocument(entity, addEntityRequest)
            is AddConsignerRequest -> httpApiService.createConsignerDocument(entity, addEntityRequest)
            else -> httpApiService.createUserDocument(entity, addEntityRequest as AddUserRequest)
        }
        // Until SearchCallback posts, the returned LiveData holds no value, so observers see
        // nothing at first.
        call.enqueue(SearchCallback(result, mutableLiveData))
        return mutableLiveData
    }

    fun uploadDocument(
        entityName: String,
        entityId: String,
        attachmentParts: ArrayList<MultipartBody.Part>,
        docDetailsParts: ArrayList<MultipartBody.Part>
    ): LiveData<Result<DocumentDetail>> {
        val mutableLiveData = MutableLiveData<Result<DocumentDetail>>()
        val result = Result<DocumentDetail>()
        // For "others" the document is not tied to an entity, so entityId is not sent on this
        // branch and its value has no effect.
        val call = if (entityName == "others") {
            httpApiService.createDocumentWithParts(entityName, attachmentParts, docDetailsParts)
        } else {
            httpApiService.createDocumentEntry(entityName, entityId, attachmentParts, docDetailsParts)
        }
        // CreateDetailCallback posts only when the body is non-null, so a successful reply with no
        // body leaves the LiveData unset.
        call.enqueue(CreateDetailCallback(result, mutableLiveData))
        return mutableLiveData
    }

    /**
     * Routes by entityName like the other methods and passes documentId to DetailByIdCallback. On
     * a non-null body, that callback also removes the id from DocumentDataManager's stored
     * documents before publishing.
     */
    fun getDocumentDetail(
        entityName: String, entityId: String, documentId: String
    ): LiveData<Result<DocumentDetail>> {
        val mutableLiveData = MutableLiveData<Result<DocumentDetail>>()
        val result = Result<DocumentDetail>()
        val call = if (entityName == "others") {
            httpApiService.deleteDocumentDetail(entityName, documentId)
        } else {
            httpApiService.deleteDocumentEntry(entityName, entityId, documentId)
        }
        call.enqueue(DetailByIdCallback(result, documentId, mutableLiveData))
        return mutableLiveData
    }

    /**
     * Looks up field definitions by document id alone; no entity routing applies here.
     */
    fun getDocumentDetailsFields(
        documentId: String
    ): LiveData<Result<List<DocumentDetailsField>>> {
        val liveData = MutableLiveData<Result<List<DocumentDetailsField>>>()
        val result = Result<List<DocumentDetailsField>>()
        val call = httpApiService.getDocumentFieldTypes(documentId)
        call.enqueue(DetailsFieldsCallback(result, liveData))
        return liveData
    }

    /**
     * Runs the request synchronously with execute(), so it blocks the calling thread and must not
     * run on the Android main thread. The callback gets the body on success and null on an HTTP
     * error status. It is never invoked when a successful body is null or when an IOException
     * occurs. Exceptions other than IOException propagate to the caller.
     */
    fun fetchDocuments(offset: Int, limit: Int, documentResponseCallback: (List<Document?>?) -> Unit) {
        try {
            val response = httpApiService.getDocuments(offset, limit).execute()
            if (response.isSuccessful) {
                response.body()?.let(documentResponseCallback)
            } else documentResponseCallback.invoke(null)
        } catch (ioException: IOException) {
            // Only the message is logged. If the exception has no message, toString() on the null
            // message logs the text "null".
            AppLogger.logWarning(ioException.message.toString())
        }
    }

    /**
     * The count comes back through a lambda: CountCallback passes the count on success and null on
     * failure.
     */
    fun fetchDocumentCount(documentCountResponseCallback: (DocumentCount?) -> Unit) {
        httpApiService.getDocumentsCount().enqueue(CountCallback(documentCountResponseCallback))
    }

    /**
     * Fetches the entity list for the given kind and posts it exactly as received, with no
     * filtering or sorting.
     */
    fun getDocumentSearch(entity: String): LiveData<Result<List<DocumentSearch>>> {
        val mutableLiveData = MutableLiveData<Result<List<DocumentSearch>>>()
        val result = Result<List<DocumentSearch>>()
        val call = httpApiService.getDocumentEntities(entity)
        call.enqueue(SearchListCallback(result, mutableLiveData))
        return mutableLiveData
    }

    /**
     * Follows the same "others" rule: only entityName and documentId are sent for "others", and
     * all three ids are sent otherwise.
     */
    fun getTemplateDocuments(
        entityName: String, entityId: String, documentId: String
    ): LiveData<Result<List<TemplateDocument>>> {
        val mutableLiveData = MutableLiveData<Result<List<TemplateDocument>>>()
        val result = Result<List<TemplateDocument>>()
        val call = if (entityName == "others") {
            httpApiService.getTemplateDocuments(entityName, documentId)
        } else {
            httpApiService.getEntityDocuments(entityName, entityId, documentId)
        }
        call.enqueue(TemplateDocumentsCallback(result, mutableLiveData))
        return mutableLiveData
    }

    /**
     * For "others" only the name selects templates; for any other entity, entityName and entityId
     * together pick that entity's templates.
     */
    fun getTemplates(
        entityName: String, entityId: String
    ): LiveData<Result<List<Template>>> {
        val mutableLiveData = MutableLiveData<Result<List<Template>>>()
        val result = Result<List<Template>>()
        val call = if (entityName == "others") {
            httpApiService.getDocumentTemplates(entityName)
        } else {
            httpApiService.getEntityTemplates(entityName, entityId)
        }
        call.enqueue(TemplatesCallback(result, mutableLiveData))
        return mutableLiveData
    }

    /**
     * Reads one document's detail, with the same routing as getTemplateDocuments; unlike
     * getDocumentDetail, it does not touch DocumentDataManager.
     */
    fun fetchDocumentDetail(
        entityName: String, entityId: String, documentId: String
    ): LiveData<Result<DocumentDetail>> {
        val mutableLiveData = MutableLiveData<Result<DocumentDetail>>()
        val result = Result<DocumentDetail>()
        val call = if (entityName == "others") {
            httpApiService.getDocumentDetail(entityName, documentId)
        } else {
            httpApiService.getEntityDocumentDetail(entityName, entityId, documentId)
        }
        call.enqueue(DetailFetchCallback(result, mutableLiveData))
        return mutableLiveData
    }

    /**
     * Sends replacement attachment and detail parts for an existing documentId. Both lists are
     * passed as given, and entityId is dropped on the "others" branch.
     */
    fun updateDocument(
        entityName: String,
        entityId: String,
        documentId: String,
        attachmentParts: ArrayList<MultipartBody.Part>,
        docDetailsParts: ArrayList<MultipartBody.Part>
    ): LiveData<Result<DocumentDetail>> {
        val mutableLiveData = MutableLiveData<Result<DocumentDetail>>()
        val result = Result<DocumentDetail>()
        val call = if (entityName == "others") {
            httpApiService.updateDocumentDetail(entityName, documentId, attachmentParts, docDetailsParts)
        } else {
            httpApiService.updateDocumentEntryDetail(
                entityName, entityId, documentId, attachmentParts, docDetailsParts
            )
        }
        // Observers receive the DocumentDetail the server returns, not the parts that were
        // submitted.
        call.enqueue(UpdateDetailCallback(result, mutableLiveData))
        return mutableLiveData
    }

    /**
     * Sets the pattern used by the LiveData callbacks below: success fills result.value and posts,
     * and failure fills result.error and posts. Both paths write liveData.value, which LiveData
     * allows only on the main thread.
     */
    class DetailsFieldsCallback(
        private val result: Result<List<DocumentDetailsField>>,
        private val liveData: MutableLiveData<Result<List<DocumentDetailsField>>>
    ) : RetrofitCallback<List<DocumentDetailsField>>() {
        override fun handleSuccess(
            call: Call<List<DocumentDetailsField>>,
            response: Response<List<DocumentDetailsField>>?
        ) {
            // A null response ends the handler without posting, so observers never receive a value
            // for this request.
            response ?: return
            // A null body also skips the post; only a non-null body reaches observers.
            response.body()?.let {
                result.value = it
                liveData.value = result
            }
        }

        /**
         * Failures are posted through the same Result, so observers must check error as well as
         * value.
         */
        override fun handleFailure(call: Call<List<DocumentDetailsField>>, throwable: Throwable) {
            result.error = throwable
            liveData.value = result
        }
    }

    /**
     * Unlike the LiveData callbacks, this one reports through onComplete. It passes the count on a
     * non-null body and null on failure, and it calls nothing when the response or body is null.
     */
    class CountCallback(private val onComplete: (DocumentCount?) -> Unit) :
            RetrofitCallback<DocumentCount>() {
        override fun handleSuccess(
            call: Call<DocumentCount>, response: Response<DocumentCount>?
        ) {
            response ?: return
            response.body()?.let { onComplete(it) }
        }

        /**
         * Every failure maps to the same null argument, so the caller cannot tell failure causes
         * apart from it.
         */
        override fun handleFailure(call: Call<DocumentCount>, throwable: Throwable) {
            onComplete(null)
        }
    }

    /**
     * Used by updateDocument; posts following the same rules as DetailsFieldsCallback.
     */
    class UpdateDetailCallback(
        private val result: Result<DocumentDetail>,
        private val liveData: MutableLiveData<Result<DocumentDetail>>
    ) : RetrofitCallback<DocumentDetail>() {
        override fun handleSuccess(
            call: Call<DocumentDetail>, response: Response<DocumentDetail>?
        ) {
            response ?: return
            response.body()?.let {
                result.value = it

                liveData.value = result
            }
        }

        override fun handleFailure(call: Call<DocumentDetail>, throwable: Throwable) {
            result.error = throwable
            liveData.value = result
        }
    }

    /**
     * Used by getDocumentSearch to deliver the entity list.
     */
    class SearchListCallback(
        private val result: Result<List<DocumentSearch>>,
        private val liveData: MutableLiveData<Result<List<DocumentSearch>>>
    ) : RetrofitCallback<List<DocumentSearch>>() {
        override fun handleSuccess(
            call: Call<List<DocumentSearch>>, response: Response<List<DocumentSearch>>?
        ) {
            response ?: return
            response.body()?.let {
                result.value = it
                liveData.value = result
            }
        }

        override fun handleFailure(call: Call<List<DocumentSearch>>, throwable: Throwable) {
            result.error = throwable
            liveData.value = result
        }
    }

    /**
     * Used by getTemplateDocuments for either endpoint branch.
     */
    class TemplateDocumentsCallback(
        private val result: Result<List<TemplateDocument>>,
        private val liveData: MutableLiveData<Result<List<TemplateDocument>>>
    ) : RetrofitCallback<List<TemplateDocument>>() {
        override fun handleSuccess(
            call: Call<List<TemplateDocument>>, response: Response<List<TemplateDocument>>?
        ) {
            response ?: return
            response.body()?.let {
                result.value = it
                liveData.value = result
            }
        }

        override fun handleFailure(call: Call<List<TemplateDocument>>, throwable: Throwable) {
            result.error = throwable
            liveData.value = result
        }
    }

    /**
     * Used by getTemplates for either endpoint branch.
     */
    class TemplatesCallback(
        private val result: Result<List<Template>>,
        private val liveData: MutableLiveData<Result<List<Template>>>
    ) : RetrofitCallback<List<Template>>() {
        override fun handleSuccess(
            call: Call<List<Template>>, response: Response<List<Template>>?
        ) {
            response ?: return
            response.body()?.let {
                result.value = it
                liveData.value = result
            }
        }

        override fun handleFailure(call: Call<List<Template>>, throwable: Throwable) {
            result.error = throwable
            liveData.value = result
        }
    }

    /**
     * Used by fetchDocumentDetail; it changes no shared state on success.
     */
    class DetailFetchCallback(
        private val result: Result<DocumentDetail>,
        private val liveData: MutableLiveData<Result<DocumentDetail>>
    ) : RetrofitCallback<DocumentDetail>() {
        override fun handleSuccess(
            call: Call<DocumentDetail>, response: Response<DocumentDetail>?
        ) {
            response ?: return
            response.body()?.let {
                result.value = it
                liveData.value = result
            }
        }

        override fun handleFailure(call: Call<DocumentDetail>, throwable: Throwable) {
            result.error = throwable
            liveData.value = result
        }
    }

    /**
     * Used by addEntityDocument for every request subtype, delivering the single DocumentSearch
     * the server returns.
     */
    class SearchCallback(
        private val result: Result<DocumentSearch>,
        private val liveData: MutableLiveData<Result<DocumentSearch>>
    ) : RetrofitCallback<DocumentSearch>() {
        override fun handleSuccess(
            call: Call<DocumentSearch>, response: Response<DocumentSearch>?
        ) {
            response ?: return
            response.body()?.let {
                result.value = it
                liveData.value = result
            }
        }

        override fun handleFailure(call: Call<DocumentSearch>, throwable: Throwable) {
            result.error = throwable
            liveData.value = result
        }
    }


    /**
     * Used by getDocumentDetail; it keeps documentId so the success path knows which entry to
     * remove from DocumentDataManager.
     */
    class DetailByIdCallback(
        private val result: Result<DocumentDetail>,
        private val documentId: String,
        private val liveData: MutableLiveData<Result<DocumentDetail>>
    ) : RetrofitCallback<DocumentDetail>() {
        override fun handleSuccess(
            call: Call<DocumentDetail>, response: Response<DocumentDetail>?
        ) {
            response ?: return
            response.body()?.let {
                result.value = it
                // Removal runs before the post, so an observer reacting to this Result already
                // sees DocumentDataManager without the document. On failure, a null response or a
                // null body, nothing is removed.
                DocumentDataManager.getInstance().removeDocument(documentId)
                liveData.value = result
            }
        }

        override fun handleFailure(call: Call<DocumentDetail>, throwable: Throwable) {
            result.error = throwable
            liveData.value = result
        }
    }

    /**
     * Used by uploadDocument; posts the DocumentDetail the server returns for the newly created
     * document.
     */
    class CreateDetailCallback(
        private val result: Result<DocumentDetail>,
        private val liveData: MutableLiveData<Result<DocumentDetail>>
    ) : RetrofitCallback<DocumentDetail>() {
        override fun handleSuccess(
            call: Call<DocumentDetail>, response: Response<DocumentDetail>?
        ) {
            response ?: return
            response.body()?.let {
                result.value = it

                liveData.value = result
            }
        }

        override fun handleFailure(call: Call<DocumentDetail>, throwable: Throwable) {
            result.error = throwable
            liveData.value = result
        }
    }

}
