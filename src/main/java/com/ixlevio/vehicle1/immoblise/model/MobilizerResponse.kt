package com.ixlevio.vehicle1.immoblise.model

class MobilizerResponse
