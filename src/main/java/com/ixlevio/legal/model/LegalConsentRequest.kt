package com.ixlevio.legal.model

class LegalConsentRequest
