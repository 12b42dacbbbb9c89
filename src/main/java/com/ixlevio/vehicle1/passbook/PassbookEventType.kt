/*
 * Lists the passbook event kinds, each paired with a string that identifies it. They cover vehicle
 * movement states, geofence, immobilization and a range of device, power, driving and fuel alerts.
 */
package com.ixlevio.vehicle1.passbook

/**
 * eventType is the string form, which differs from the constant name in case and underscores; for
 * example, SOS_ALERT maps to "SosAlert".
 */
enum class PassbookEventType(val eventType: String) {
    IGNITION_ALERT("IgnitionAlert"),
    SUDDEN_BRAKING_ALERT("SuddenBrakingAlert"),
    SUDDEN_ACCELERATION_ALERT("SuddenAccelerationAlert"),
    DEVICE_REMOVAL_ALERT("DeviceRemovalAlert"),
    SHARP_TURN_ALERT("SharpTurnAlert"),
    GEOFENCE("Geofence"),
    MOVING("Moving"),
    OFFLINE("Offline"),
    STOPPED("Stopped"),
    POWER_CUT_ALERT("PowerCutAlert"),
    SOS_ALERT("SosAlert"),
    DISTANCE_COVERED_ALERT("DistanceCoveredAlert"),
    IMMOBILIZATION("Immobilization"),
    STOPPAGE_ALERT("StoppageAlert"),
    MOVEMENT_ALERT("MovementAlert"),
    OVERSPEED_ALERT("OverspeedAlert"),
    POWER_OFF_ALERT("PowerOffAlert"),
    POWER_ON_ALERT("PowerOnAlert"),
    SHUTDOWN_ALERT("ShutdownAlert"),
    DISASSEMBLE_ALERT("DisassembleAlert"),
    LOW_BATTERY_VOLTAGE_ALERT("LowBatteryVoltageAlert"),
    REFUELING_ALERT("RefuelingAlert"),
    POSSIBLE_FUEL_THEFT_ALERT("PossibleFuelTheftAlert")
}
