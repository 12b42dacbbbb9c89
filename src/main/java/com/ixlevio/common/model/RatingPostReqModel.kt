package com.ixlevio.common.model

// The body of a rating posted to the server (ApiService.postRating); its callers set no field yet.
class RatingPostReqModel
