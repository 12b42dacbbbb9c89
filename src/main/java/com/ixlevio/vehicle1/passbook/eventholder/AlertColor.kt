package com.ixlevio.vehicle1.passbook.eventholder

// Colour of a passbook event's dot: red for alerts and stops, teal for movement.
enum class AlertColor { RED, TEAL }
