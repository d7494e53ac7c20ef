// Stand-in for the AI server that drives the robot in autonomous mode, a server that commands
// other machines: a JDK HTTP server on 127.0.0.1 that keeps the mode the app posts and answers its
// status polls with that mode and the AI state; whoever runs it may set either, as the AI would.
package com.robot.firefighter.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import org.json.JSONObject

class AiServerStandIn : Closeable {
    @Volatile var mode = "MANUAL"
    @Volatile var aiState = "IDLE"

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** What the app's ai_server_url setting points at. */
    val url get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/api/mode") {
            mode = JSONObject(it.requestBody.readBytes().toString(Charsets.UTF_8)).getString("mode")
            reply(it, "application/json", JSONObject().put("mode", mode).toString())
        }
        server.createContext("/api/status") {
            reply(it, "application/json", JSONObject().put("mode", mode).put("ai_state", aiState).toString())
        }
        server.createContext("/video_feed") {
            reply(it, "text/html", "<html><body>AI video feed</body></html>")
        }
        server.start()
    }

    private fun reply(exchange: HttpExchange, type: String, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
