package com.ixlevio.cards.model

class Request
