/*
 * Keeps entries in a ConcurrentHashMap keyed by each entry's unique id. updateData adds or
 * replaces entries, and updateAllData makes the map match a new collection.
 */
package com.ixlevio.initialiser

import com.ixlevio.cache2.ExpiringCacheEntry
import java.util.AbstractMap
import java.util.concurrent.ConcurrentHashMap

abstract class InMemoryDataManager<T : ExpiringCacheEntry?> : Initialisable() {

	private val myDataMap: AbstractMap<String?, T> = prepareDataMap()

	protected open fun getDataObject(uniqueId: String): T? = myDataMap[uniqueId]

	protected fun getAllData(): Collection<T> = myDataMap.values

	abstract fun getAndFetch(uniqueId: String): T?

	abstract fun destroyManager()

	/**
	 * ConcurrentHashMap rejects null keys and values, so a null entry or a null id throws here.
	 */
	protected open fun updateData(data: T) {
		myDataMap[data?.getUniqueId()] = data
	}

	protected open fun updateData(dataObjects: Collection<T>) {
		dataObjects.forEach {
			myDataMap[it?.getUniqueId()] = it
		}
	}

	protected fun getMyDataMap(): AbstractMap<String?, T> {
		return myDataMap
	}

	@Synchronized
	protected open fun updateAllData(dataObjects: Collection<T>) {
		val ids = HashSet<String>()
		dataObjects.forEach {
			if (it != null) {
				// Null entries and entries without an id are skipped, not stored.
				val id = it.getUniqueId() ?: return@forEach
				ids.add(id)
				getMyDataMap()[id] = it
			}
		}
		// Removes ids missing from the new set, for example a map with a and b given [b, c] ends
		// with b and c.
		myDataMap.keys.retainAll(ids)
	}

	private fun prepareDataMap(): AbstractMap<String?, T> {
		return ConcurrentHashMap()
	}
}
