package com.ixlevio.data.request

class CardRequest
