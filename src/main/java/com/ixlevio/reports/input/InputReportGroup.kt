/*
 * Holds one day's input requests as a paged result, labelled by its date key.
 */
package com.ixlevio.reports.input

import com.ixlevio.models.PagedResult

class InputReportGroup : PagedResult<InputRequestResponseData>() {

   var key : String? = null
}
