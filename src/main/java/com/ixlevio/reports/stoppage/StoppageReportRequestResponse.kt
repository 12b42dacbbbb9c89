package com.ixlevio.reports.stoppage

class StoppageReportRequestResponse
