/*
 * Has the block type of the flow builder for a Flow<LiveTrackSocketModel>: it collects the raw
 * socket strings and lets SocketMessageCollector decode each one and pass matches downstream.
 */
package com.ixlevio.vehicle1.location.fragment

import com.ixlevio.vehicle1.model.LiveTrackSocketModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LiveTrackSuspendLambda(
    private val socketFlow: Flow<String>,
    private val viewModel: LocationFragmentViewModel,
) : suspend (FlowCollector<LiveTrackSocketModel>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<LiveTrackSocketModel>) {
        socketFlow.collect(SocketMessageCollector(collector, viewModel))
    }
}
