package com.ixlevio.data.request

class CardFilter
