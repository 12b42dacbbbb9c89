/*
 * Gson model for a user update reply. Fields missing from the JSON keep their initial values, so
 * success stays false and every other field stays null.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

class UserUpdateResponse() {
	@SerializedName("login_id")
	var loginId: String? = null

	@SerializedName("contact_number")
	var contactNumber: String? = null

	@SerializedName("name")
	var name: String? = null

	@SerializedName("image_url")
	var imageUrl: String? = null

	@SerializedName("id")
	var id: Int? = null

	@SerializedName("success")
	var success: Boolean? = false

	@SerializedName("message")
	var message: String? = null

	@SerializedName("alert_email")
	var alertEmail: String? = null
}
