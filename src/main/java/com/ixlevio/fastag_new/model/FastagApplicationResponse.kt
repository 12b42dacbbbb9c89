package com.ixlevio.fastag_new.model

class FastagApplicationResponse
