/*
 * Holds documents in memory keyed by id and fills them from the repository in pages.
 * fetchDocumentsData first asks for per-category counts. It then requests each page in a
 * background IO coroutine, gathers the results and hands them to updateDocumentList, which stores
 * them and posts a DocumentEvent. Typed getters filter a fresh copy of the stored list on the
 * Default dispatcher. One shared instance is reached through getInstance, and destroyManager drops
 * it so the next call builds and injects a new one.
 */
package com.ixlevio.documents

import javax.inject.Inject
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.documents.models.Document
import com.ixlevio.initialiser.InMemoryDataManager
import com.ixlevio.initialiser.Initialisable
import com.ixlevio.initialiser.InitialisingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class DocumentDataManager : InMemoryDataManager<Document>() {

    /**
     * Set by the injector in init; every fetch goes through it.
     */
    @Inject lateinit var documentsRepository: DocumentRepository
    /**
     * Handle of the page-fetch coroutine; null until the first fetch launches, and while it is
     * active a new fetch returns at once.
     */
    var job: Job? = null

    init {
        // Injection runs at construction, so documentsRepository is ready before any fetch.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    fun removeDocument(id: String) {
        if (getMyDataMap().containsKey(id))
            getMyDataMap().remove(id)
    }

    fun fetchDocumentsData() {
        if (job?.isActive == true) return

        documentsRepository.fetchDocumentCount { documentCount ->
            documentCount?.let {
                // Sums the five category counts, and a null count means nothing is fetched. For
                // example, a total of 250 leaves a remainder after 250 / 100 = 2, so 3 pages are
                // requested, while 200 gives exactly 2.
                val totalCount = it.Vehicle + it.Company + it.Driver + it.Others + it.User
                // Documents are fetched in pages of 100
                val totalPages = if (totalCount % 100 == 0) (totalCount / 100)
                else ((totalCount / 100) + 1)

                var offSet = 0
                var limit = 100

                val documentList = arrayListOf<Document>()

                // Runs in a new IO scope created here. The list stored at the end holds whatever
                // the page callbacks have added.
                job = CoroutineScope(Dispatchers.IO).launch {
                    // With a total of 0 the range 1..0 is empty, so an empty list is stored and
                    // the event is still posted.
                    for (localPageNumber in 1..totalPages) {
                        documentsRepository.fetchDocuments(offSet, limit) {
                            it?.let {
                                // Null pages are skipped and null entries dropped.
                                documentList.addAll(it.filterNotNull())
                            }
                        }
                        // The offset moves by one page size on each pass.
                        offSet += 100
                        limit += 100
                    }
                    updateDocumentList(documentList)
                }
            }
        }
    }

    /**
     * Builds a new ArrayList from getAllData on each read, so callers get a separate list.
     */
    val dataList: List<Document>
        get() = arrayListOf<Document>().apply { addAll(getAllData()) }

    /**
     * Only clears the singleton reference; the next getInstance creates and injects a fresh
     * manager.
     */
    override fun destroyManager() {
        instance = null
    }

    /**
     * Supplies no initialising event and no dependencies, and onInit always reports success.
     */
    override fun provideInitialisingEvent(): InitialisingEvent? {
        return null
    }

    override fun provideDependencies(): List<Initialisable> {
        return emptyList()
    }

    override fun onInit(): Boolean {
        return true
    }

    override fun getAndFetch(uniqueId: String): Document? = getDocumentById(uniqueId)

    fun getDocumentById(id: String) = getDataObject(id)

    /**
     * Each typed getter copies dataList once and keeps entries whose entityType equals its
     * literal, working on the Default dispatcher.
     */
    suspend fun getVehicleDocuments(): List<Document> = withContext(Dispatchers.Default) {
        val vehicleDocDataList = arrayListOf<Document>()
        dataList.forEach {
            if (it.entityType == "vehicle") vehicleDocDataList.add(it)
        }
        return@withContext vehicleDocDataList
    }

    suspend fun getDriverDocuments(): List<Document> = withContext(Dispatchers.Default) {
        val driverDocDataList = arrayListOf<Document>()
        dataList.forEach {
            if (it.entityType == "driver") driverDocDataList.add(it)
        }
        return@withContext driverDocDataList
    }

    suspend fun getUserDocuments(): List<Document> = withContext(Dispatchers.Default) {
        val userDocDataList = arrayListOf<Document>()
        dataList.forEach {
            if (it.entityType == "user") userDocDataList.add(it)
        }
        return@withContext userDocDataList
    }

    /**
     * Consigner documents are those with entityType "company".
     */
    suspend fun getConsignerDocuments(): List<Document> = withContext(Dispatchers.Default) {
        val consignerDocDataList = arrayListOf<Document>()
        dataList.forEach {
            if (it.entityType == "company") consignerDocDataList.add(it)
        }
        return@withContext consignerDocDataList
    }

    suspend fun getOtherDocuments(): List<Document> = withContext(Dispatchers.Default) {
        val otherDocDataList = arrayListOf<Document>()
        dataList.forEach {
            if (it.entityType == "others") otherDocDataList.add(it)
        }
        return@withContext otherDocDataList
    }

    /**
     * Matches on the numeric entityId instead of the type.
     */
    suspend fun getDocumentsFromEntityId(entityID: Int): List<Document> = withContext(Dispatchers.Default) {
        val userDocDataList = arrayListOf<Document>()
        dataList.forEach {
            if (it.entityId == entityID) userDocDataList.add(it)
        }
        return@withContext userDocDataList
    }

    fun updateDocumentList(list: Collection<Document>) {
        // Data is stored before the event is posted, so subscribers reading the manager see the
        // new list.
        updateAllData(list)
        EventBus.getDefault().post(DocumentEvent("doc_list_fetched"))
    }

    companion object {
        private var instance: DocumentDataManager? = null

        fun getInstance(): DocumentDataManager {
            // The lock is taken only while no instance exists, and the second check stops two
            // threads from both constructing one.
            return instance ?: synchronized(DocumentDataManager::class.java) {
                instance ?: DocumentDataManager().also { instance = it }
            }
        }
    }
}
