/*
 * Identifies a step by id and name: two steps are equal only when both fields match, and hashCode
 * combines those same two fields.
 */
package com.ixlevio.common.widget.stepperProgress

class StepData(private val id: Int, val name: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepData) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int = id.hashCode() * 31 + name.hashCode()

    override fun toString(): String {
        return "StepDataProvider(id=$id, name=$name)"
    }
}
