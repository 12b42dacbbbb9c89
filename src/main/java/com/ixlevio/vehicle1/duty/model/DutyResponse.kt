package com.ixlevio.vehicle1.duty.model

class DutyResponse
