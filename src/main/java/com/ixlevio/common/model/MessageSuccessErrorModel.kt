package com.ixlevio.common.model

// The server's answer to a bulk renewal request (ApiService.requestRenewalBulk); its callers read no field yet.
class MessageSuccessErrorModel
