/*
 * Callbacks for a change of step and for moving past the last step.
 */
package com.ixlevio.common.widget.stepperProgress

interface StepperListener {
    fun onStepsCompleted()
    fun onStepChanged(currentStep: Int)
}
