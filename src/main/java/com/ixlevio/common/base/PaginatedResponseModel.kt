/*
 * One page of results with a nullable flag for the first request.
 */
package com.ixlevio.common.base

data class PaginatedResponseModel<T>(var isFirstCall: Boolean? , var responseList: List<T>)
