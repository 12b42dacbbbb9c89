/*
 * Describes one document linked to an entity, read from JSON through Gson key names, and usable as
 * an expiring cache entry and as a search candidate. getUniqueId keys the entry by the document
 * id. doesSearchPresent matches a query against three text fields. Every property is nullable and
 * defaults to null, so both methods must cope with any field being absent. The companion object
 * only holds shared string constants and has no link to the instance fields.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName
import com.ixlevio.cache2.ExpiringCacheEntry
import com.ixlevio.common.base.SearchStateProvider
import com.ixlevio.core.helper.lowerCaseLocale

data class Document(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("document_type_name") val documentTypeName: String? = null,
    @SerializedName("entity_id") val entityId: Int? = null,
    @SerializedName("document_type_id") val documentTypeId: Int? = null,
    @SerializedName("entity_type") val entityType: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("entity_phone_number") val phoneNumber: String? = null,
    @SerializedName("expiry_date") val expiryDate: Long? = null,
    @SerializedName("updated_at") val lastModified: Long? = null,
    @SerializedName("created_at") val creationDate: Long? = null
) : ExpiringCacheEntry(), SearchStateProvider {
    /**
     * Kotlin's nullable toString turns a null id into the text "null" rather than throwing.
     */
    override fun getUniqueId(): String = id.toString()

    /**
     * Returns false for a null query, so no query never matches. Otherwise it returns true if the
     * document type name, the name or the phone number contains the query, after lowerCaseLocale
     * is applied to both sides. For example, query "Ab" matches name "xaby" whenever both map to
     * the same case.
     */
    override fun doesSearchPresent(query: String?): Boolean {
        if (query == null) return false

        // A null field gives null and then fails the == true check, so it counts as no match and
        // cannot raise an error. The ids, dates and entity type are never searched.
        return (documentTypeName?.lowerCaseLocale()?.contains(query.lowerCaseLocale()) == true
                || name?.lowerCaseLocale()?.contains(query.lowerCaseLocale()) == true
                || phoneNumber?.lowerCaseLocale()?.contains(query.lowerCaseLocale()) == true)
    }

    /**
     * Plain string constants, including entity type values and source markers, kept apart from any
     * instance data.
     */
    companion object {
        const val ENTITY_VALUE = "entity_value"
        const val ENTITY_HEADING = "entity_heading"
        const val DOCUMENT_ID = "document_id"
        const val NAV_GRAPH_RES = "nav_graph_res"
        const val TEMPLATE_NAME = "template_name"
        const val ENTRY_SOURCE = "entry_source"
        const val SOURCE_DRIVER_PROFILE = "driver_profile"
        const val SOURCE_ADD_NEW_ENTITY = "add_new_entity"
        const val SOURCE_DOCUMENT_SHEET = "document_sheet"
        const val SOURCE_DOCUMENT_SHEET_OTHER = "document_sheet_other"
        const val SOURCE_DASHBOARD_DOCUMENT_LIST = "dashboard_document_list"
        const val ENTITY_ID = "entity_id"
        const val ENTITY_TYPE = "entity_type"
        const val DOCUMENT_TYPE_ID = "document_type_id"
        const val ENTITY_DRIVER = "drivers"
        const val ENTITY_USER = "users"
        const val DRIVER = "driver"
        const val USER = "user"
        const val ENTITY_VEHICLE = "vehicles"
        const val VEHICLE = "vehicle"
        const val CATEGORY_TITLE = "category"
        const val OTHER = "others"
        const val ENTITY_CONSIGNER = "companies"
        const val CONSIGNER = "company"
        const val SOURCE_VEHICLE_DETAILS_TO_DOC_DETAILS = "vehicle_details_to_doc_details"
        const val SOURCE_VEHICLE_DETAILS_TO_PER_TEMPLATE = "vehicle_details_to_per_template"
        const val IS_EDITABLE = "is_editable"
        const val SOURCE_SERVICE_RECORD_VEHICLE = "select_service_record_vehicle"
        const val ATTACHMENT_POSITION = "attachment_position"
        const val ATTACHMENT_LIST = "attachment_list"
    }
}
