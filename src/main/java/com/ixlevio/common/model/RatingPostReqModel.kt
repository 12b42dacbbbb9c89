package com.ixlevio.common.model

import com.google.gson.annotations.SerializedName

// The body of a rating posted to the server (ApiService.postRating): the stars given and the user's feedback.
class RatingPostReqModel(
    @SerializedName("rating") val rating: Float,
    @SerializedName("feedback") val feedback: String
)
