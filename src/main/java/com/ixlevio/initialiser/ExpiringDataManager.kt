/*
 * Keeps cached entries with an expiry time and refreshes stale ones in throttled batches. Each
 * read through getDataObject posts an event named after the concrete class. When the event comes
 * back on a background thread, an expired id is queued and a fetch batch starts if none is
 * running. A batch takes up to a size-based number of expired ids, waits a size-based delay in a
 * coroutine, then hands them to makeFetchFreshDataCall. The subclass must call onDataFetched when
 * that fetch ends; it clears the in-progress flag and starts the next batch. updateData stamps
 * each stored entry as valid until now plus its expiryDuration.
 */
package com.ixlevio.initialiser

import android.text.TextUtils
import com.ixlevio.cache2.ExpiringCacheEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class ExpiringDataManager<T : ExpiringCacheEntry?> : InMemoryDataManager<T>() {

	/**
	 * Ids waiting for a refresh; checkForDataExpiry adds each id at most once.
	 */
	private val toRefreshDataId: MutableList<String?>
	private var dataRefreshJob: Job? = null
	/**
	 * Set while a batch is out, so that later expired ids only queue; only onDataFetched clears
	 * it.
	 */
	private var dataFetchInProgress = false
	/**
	 * Holds the runtime class name, so each subclass only handles the events it posted itself.
	 */
	private var className: String? = null

	@Synchronized
	private fun checkForDataExpiry(uniqueId: String?) {
		if (TextUtils.isEmpty(uniqueId)) return
		if (!isDataValid(uniqueId) && !toRefreshDataId.contains(uniqueId)) {
			toRefreshDataId.add(uniqueId)
		}
		if (!dataFetchInProgress) makeDataFetchCall()
	}

	protected abstract fun makeFetchFreshDataCall(uniqueIds: Collection<String?>?)

	protected abstract fun postRefreshedUpdate()
	override fun destroyManager() {
		toRefreshDataId.clear()
		getMyDataMap().clear()
	}

	private fun getDataExpiryTime(data: T?): Long {
		return System.currentTimeMillis() + (if (data == null) 0L else data!!.expiryDuration)
	}

	/**
	 * Batch size grows with the cache, for example 500 entries gives 40 ids per batch and 50
	 * entries gives 20.
	 */
	private fun getDefaultFetchLimit(): Int {
		val allDataSize = getAllData().size
		return when {
			allDataSize < 200 -> {
				20
			}
			201 <= allDataSize && allDataSize <= 799 -> {
				40
			}
			801 <= allDataSize && allDataSize <= 1999 -> {
				60
			}
			else -> {
				80
			}
		}
	}

	/**
	 * Delay in milliseconds before a batch is fetched, for example 150 entries wait 500 ms and
	 * fewer than 100 wait none.
	 */
	private fun getRequestFrequencyThreshold(): Long {
		val allDataSize = getAllData().size
		return when {
			allDataSize < 100 -> {
				0
			}
			100 <= allDataSize && allDataSize <= 200 -> {
				500
			}
			201 <= allDataSize && allDataSize <= 799 -> {
				1500
			}
			801 <= allDataSize && allDataSize <= 1999 -> {
				2000
			}
			else -> {
				3000
			}
		}
	}

	private fun isDataValid(uniqueId: String?): Boolean {
		val data = if (uniqueId == null) null else super.getDataObject(uniqueId)
		// A missing entry counts as valid, so only ids already cached and past their expiry are
		// ever queued.
		return (data == null || System.currentTimeMillis() <= data!!.dataExpiryTime)
	}

	private fun makeDataFetchCall() {
		val validIds = HashSet<String?>()
		val freshFetchIds = HashSet<String?>()
		for (uniqueId in toRefreshDataId) {
			if (uniqueId != null) {
				if (isDataValid(uniqueId)) {
					validIds.add(uniqueId)
				} else {
					freshFetchIds.add(uniqueId)
				}
			}
			// Only expired ids count toward the limit; the rest of the queue waits for the next
			// batch.
			if (freshFetchIds.size >= getDefaultFetchLimit()) {
				break
			}
		}
		if (!freshFetchIds.isEmpty()) {
			toRefreshDataId.removeAll(freshFetchIds)
			dataFetchInProgress = true
			if (dataRefreshJob != null) dataRefreshJob!!.cancel()
			dataRefreshJob = CoroutineScope(Dispatchers.Default).launch {
				delay(getRequestFrequencyThreshold())
				makeFetchFreshDataCall(freshFetchIds)
			}
		}
		// Still-valid ids are dropped, while expired ids past the limit stay queued.
		toRefreshDataId.removeAll(validIds)
	}

	private fun updateExpiry(data: T?) {
		// For example, an expiryDuration of 60000 makes the entry valid until one minute from now.
		data?.let { it.dataExpiryTime = getDataExpiryTime(data) }
	}

	private fun updateExpiry(dataObjects: Collection<T?>?) {
		dataObjects?.forEach { updateExpiry(it) }
	}

	override fun getDataObject(uniqueId: String): T? {
		postForDataCheck(uniqueId)
		return super.getDataObject(uniqueId)
	}

	/**
	 * Null or non-numeric ids are skipped, so ["12", "x"] gives [12].
	 */
	protected fun getIdInLong(objectUniqueIds: Collection<String?>): List<Long> {
		val ids: MutableList<Long> = ArrayList()
		for (id in objectUniqueIds) {
			try {
				ids.add(id!!.toLong())
			} catch (ignored: Exception) {
			}
		}
		return ids
	}

	protected fun getIdsInString(ids: Collection<String?>?): List<String?> {
		val idSet = if (ids == null) ArrayList<String?>() else ids
		return ArrayList(idSet)
	}

	protected fun isDataObjectRefreshing(uniqueId: String?): Boolean {
		return toRefreshDataId.contains(uniqueId)
	}

	/**
	 * Must run after every fetch, or dataFetchInProgress stays true and queued ids are never
	 * fetched.
	 */
	@Synchronized
	protected fun onDataFetched() {
		postRefreshedUpdate()
		dataFetchInProgress = false
		makeDataFetchCall()
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	fun onReminderEventReceived(expiryCheckEvent: ObjectEvent) {
		// The event arrives only while this instance is registered with the EventBus.
		if (className == expiryCheckEvent.message) checkForDataExpiry(expiryCheckEvent.`object` as String?)
	}

	protected open fun postForDataCheck(uniqueId: String?) {
		EventBus.getDefault().post(ObjectEvent(className, uniqueId))
	}

	override fun updateData(data: T) {
		super.updateData(data)
		updateExpiry(data)
	}

	override fun updateData(dataObjects: Collection<T>) {
		super.updateData(dataObjects)
		updateExpiry(dataObjects)
	}

	init {
		className = javaClass.name
		toRefreshDataId = ArrayList()
	}
}
