/*
 * Keeps a WebSocket open to the live tracking server and republishes each text frame as the latest
 * value of a StateFlow. connect stores the vehicle id, opens the socket and returns the flow;
 * onOpen then sends a subscribe command for that id, and each text message is emitted from an IO
 * coroutine. closeSocket, also run from onClosing, cancels the socket and clears its reference, so
 * a new connect is needed to resume.
 */
package com.ixlevio.vehicle1.repository

import com.ixlevio.core.ui.AppLogger
import com.ixlevio.core.ui.SessionManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject

class VehicleLiveTrackRepository {
    private val originHeader = "Origin"
    private val baseUrl = "https://tracker.example"
    private var webSocket: WebSocket? = null
    private var vehicleId: String? = null
    /**
     * The URL is built once, when the repository is created: the token SessionManager gives at
     * that moment replaces %s in the pattern, which a system property can override, so a later
     * token change needs a new instance.
     */
    private val request = Request.Builder()
        .url(String.format(System.getProperty("ixlevio.live_url", "wss://live.tracker.example:3334/cable?token=%s")!!, SessionManager.getAuthToken()))
        .header(originHeader, baseUrl)
        .build()
    private val closeCode = 1000
    private var job: Job? = null
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * A StateFlow starts at an empty string and skips a value equal to the current one, so two
     * identical frames in a row reach collectors once.
     */
    private val messageChannel: MutableStateFlow<String> = MutableStateFlow("")

    private val vehicleLocationSocketListener = object : WebSocketListener() {

        override fun onMessage(webSocket: WebSocket, text: String) {
            AppLogger.logDebug("Receiving : $text")
            // Each frame replaces job, so cancelJob only cancels the most recent emit.
            job = scope.launch {
                messageChannel.emit(text)
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            AppLogger.logDebug("Receiving bytes : " + bytes.hex())
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send(buildSubscribeMessage())
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            AppLogger.logDebug("Error : ${t.message}")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            closeSocket()
            AppLogger.logDebug("Closing : $code / $reason")
        }
    }

    private fun createClient() = OkHttpClient.Builder()
        .readTimeout(30L, TimeUnit.SECONDS)
        .connectTimeout(30L, TimeUnit.SECONDS)
        .build()

    /**
     * Example for id "42":
     * {"command":"subscribe","identifier":"{\"channel\":\"VehicleUpdatesChannel\",\"vehicle_id\":\"42\"}"};
     * identifier is itself a JSON string, not a nested object.
     */
    private fun buildSubscribeMessage() = JSONObject().apply {
        put("command", "subscribe")
        put(
            "identifier",
            JSONObject().apply {
                put("channel", "VehicleUpdatesChannel")
                put("vehicle_id", vehicleId)
            }.toString()
        )
    }.toString()

    fun cancelJob() {
        job?.cancel()
        webSocket?.cancel()
    }

    fun closeSocket() {
        try {
            cancelJob()
            webSocket?.close(closeCode, null)
        } catch (e: Exception) {
            // Errors while closing are ignored
        }
        webSocket = null
    }

    fun connect(vehId: String): StateFlow<String> {
        // Set before the socket opens because onOpen reads it to build the subscribe message.
        vehicleId = vehId
        val client = createClient()
        webSocket = client.newWebSocket(request, vehicleLocationSocketListener)
        client.dispatcher.executorService.shutdown()
        return messageChannel
    }
}
