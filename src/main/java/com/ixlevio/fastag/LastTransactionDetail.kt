package com.ixlevio.fastag

class LastTransactionDetail
