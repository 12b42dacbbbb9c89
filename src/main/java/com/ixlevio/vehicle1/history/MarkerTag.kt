/*
 * Holds an optional name and numeric id, used as map marker tags.
 */
package com.ixlevio.vehicle1.history

class MarkerTag(private val tagName: String? = null, private val tagId:Int? = null)
{
    fun getTagName(): String? {
        return tagName
    }

    fun getTagId(): Int? {
        return tagId
    }

}
