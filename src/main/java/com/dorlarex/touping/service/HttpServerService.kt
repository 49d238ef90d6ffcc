/*
 * Lets renderers fetch local media: urlOf adds a content URI to the shared set and builds a URL
 * from the Wi-Fi address, the port and the encoded URI, and the NanoHTTPD server streams a URI
 * from the content resolver only if it is in that set. The server runs from onCreate to onDestroy;
 * clients reach urlOf through HttpServerBinder.
 */
package com.dorlarex.touping.service

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.IBinder
import fi.iki.elonen.NanoHTTPD
import java.util.Locale

/** Serves the device's media (content URIs) over HTTP, so that a renderer on the network can fetch what it is told to play. */
class HttpServerService : Service() {
    /**
     * Synchronized since urlOf and the server's request threads use it at the same time.
     */
    private val shared: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet<String>())

    /**
     * Port 0 asks the system for a free port, later read back as listeningPort.
     */
    private val server = object : NanoHTTPD(0) {
        override fun serve(session: IHTTPSession): Response {
            val path = Uri.decode(session.uri.removePrefix("/"))
            if (path !in shared) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found")
            val uri = Uri.parse(path)
            return try {
                val input = contentResolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())
                newChunkedResponse(Response.Status.OK, contentResolver.getType(uri) ?: MIME_DEFAULT, input)
            } catch (e: Exception) {
                newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, e.toString())
            }
        }
    }

    inner class HttpServerBinder : Binder() {
        val service: HttpServerService get() = this@HttpServerService
    }

    override fun onCreate() {
        super.onCreate()
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
    }

    override fun onBind(intent: Intent?): IBinder = HttpServerBinder()

    override fun onDestroy() {
        server.stop()
        super.onDestroy()
    }

    /** The address at which a renderer fetches [contentUri]: this device's Wi-Fi address, or loopback without Wi-Fi. */
    fun urlOf(contentUri: String?): String? {
        if (contentUri == null) return null
        shared.addAll(listOf(contentUri, Uri.decode(contentUri)))
        val ip = (applicationContext.getSystemService(WIFI_SERVICE) as? WifiManager)?.connectionInfo?.ipAddress ?: 0
        // ipAddress holds the lowest byte first: 0x0101A8C0 prints as 192.168.1.1.
        val host = if (ip == 0) "127.0.0.1"
        else String.format(Locale.US, "%d.%d.%d.%d", ip and 0xff, ip shr 8 and 0xff, ip shr 16 and 0xff, ip shr 24 and 0xff)
        return "http://$host:${server.listeningPort}/${Uri.encode(contentUri)}"
    }

    companion object {
        private const val MIME_DEFAULT = "application/octet-stream"
    }
}
