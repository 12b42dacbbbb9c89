/*
 * Parses each raw socket string as JSON and forwards only current_coordinate payloads to the
 * wrapped collector, decoded into LiveTrackSocketModel with the view model's Gson. Messages whose
 * message or payload is not an object, or whose action differs, are dropped without notice.
 */
package com.ixlevio.vehicle1.location.fragment

import com.ixlevio.core.ui.AppLogger
import com.ixlevio.vehicle1.model.LiveTrackSocketModel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class SocketMessageCollector(
    private val collector: FlowCollector<LiveTrackSocketModel>,
    private val viewModel: LocationFragmentViewModel,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        try {
            val jsonObject = JSONObject(value)
            val message = jsonObject.get("message")
            if (message is JSONObject) {
                val action = message.get("action")
                if (action == "current_coordinate") {
                    val payload = message.get("payload")
                    if (payload is JSONObject) {
                        val liveTrackSocketModel: LiveTrackSocketModel =
                            viewModel.gson.fromJson(payload.toString(),
                                LiveTrackSocketModel::class.java)
                        this.collector.emit(liveTrackSocketModel)
                    }
                }
            }
        } catch (e: Exception) {
            // A missing key makes JSONObject.get throw; that, malformed JSON and downstream errors
            // are logged here, so one bad message does not stop collection.
            AppLogger.logWarning(e.message.toString())
        }
    }
}
