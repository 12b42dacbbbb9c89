package com.ixlevio.common.model

// The server's answer to a posted rating.
class RatingPostResModel(var success: Boolean? = null)
