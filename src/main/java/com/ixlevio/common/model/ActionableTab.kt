package com.ixlevio.common.model

// A filter tab: its id, label, kind (1 count tab, 2 state header, 3 single state), count subtitle, colour and size.
class ActionableTab {
    var id: Int = 0
    var name: String? = null
    var type: Byte = 0
    var subTitle: String? = null
    var color: Int = 0
    var size: Int = 0
}
