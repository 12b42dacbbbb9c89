/*
 * Returns the first key in iteration order mapped to an equal value, else null.
 */
package com.ixlevio.core.ui

class MapUtils {

    fun <K, V> getKeyByValue(map: Map<K, V>, value: V): K? {
        for (key in map.keys) {
            if (value == map[key]) {
                return key
            }
        }
        return null
    }
}
