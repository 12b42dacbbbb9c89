/*
 * Wraps one Firebase Performance trace, created under the given name at construction, and forwards
 * start and stop to it.
 */
package com.ixlevio.analytics

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

class PerfTrace(traceName: String) {

    private var trace: Trace? = null

    init {
        trace = FirebasePerformance.getInstance().newTrace(traceName)
    }

    fun start(){
        trace?.start()
    }

    fun stop(){
        trace?.stop()
    }


}
