package com.ixlevio.paymentgateway

// Named by AppInjector (a members-injection target); nothing in the tree calls a member of it.
class PaymentGatewayController
