/*
 * Runs one jUPnP stack for as long as this bound service lives: onCreate builds and starts it,
 * onBind wraps it in UpnpServiceBinder for clients, and onDestroy shuts it down.
 * AndroidConfiguration makes outgoing HTTP go through OkHttpStreamClient, which turns each jUPnP
 * request into an OkHttp call and the reply back into a jUPnP response.
 */
package com.dorlarex.touping.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import binder.UpnpServiceBinder
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.jupnp.DefaultUpnpServiceConfiguration
import org.jupnp.UpnpServiceImpl
import org.jupnp.model.message.StreamRequestMessage
import org.jupnp.model.message.StreamResponseMessage
import org.jupnp.model.message.UpnpHeaders
import org.jupnp.model.message.UpnpMessage
import org.jupnp.model.message.UpnpResponse
import org.jupnp.transport.impl.jetty.StreamClientConfigurationImpl
import org.jupnp.transport.spi.NetworkAddressFactory
import org.jupnp.transport.spi.StreamClient
import org.jupnp.transport.spi.StreamClientConfiguration
import org.jupnp.transport.spi.StreamServer
import java.util.concurrent.TimeUnit

/** Runs jUPnP (registry, control point, SSDP discovery) while a screen is bound to it. */
class ClingUpnpService : Service() {
    /**
     * Android calls onCreate before onBind and onDestroy, so this is always set when they read it.
     */
    private lateinit var upnpService: UpnpServiceImpl

    override fun onCreate() {
        super.onCreate()
        upnpService = UpnpServiceImpl(AndroidConfiguration())
        upnpService.startup()
    }

    override fun onBind(intent: Intent?): IBinder = UpnpServiceBinder(upnpService)

    override fun onDestroy() {
        upnpService.shutdown()
        super.onDestroy()
    }

    /**
     * jUPnP's defaults, less its Jetty HTTP client and server (Jetty 9 isn't here): requests go through OkHttp, and no
     * HTTP server is run, as nothing subscribes to a device's events.
     */
    class AndroidConfiguration : DefaultUpnpServiceConfiguration(0, 0, false) {
        override fun createStreamClient(): StreamClient<*> = OkHttpStreamClient(StreamClientConfigurationImpl(syncProtocolExecutorService))

        override fun createStreamServer(networkAddressFactory: NetworkAddressFactory?): StreamServer<*>? = null
    }

    /** Sends jUPnP's HTTP requests (descriptors, SOAP actions) with OkHttp. */
    class OkHttpStreamClient(private val configuration: StreamClientConfiguration) : StreamClient<StreamClientConfiguration> {
        /**
         * callTimeout covers the whole call, from connecting to reading the body; overrunning it
         * throws an IOException, which sendRequest turns into null.
         */
        private val client = OkHttpClient.Builder()
            .callTimeout(configuration.timeoutSeconds.toLong(), TimeUnit.SECONDS).build()

        override fun sendRequest(message: StreamRequestMessage): StreamResponseMessage? {
            val operation = message.operation
            val body = if (message.hasBody()) message.bodyBytes.toRequestBody() else null
            val request = Request.Builder().url(operation.uri.toURL())
                .method(operation.httpMethodName, body ?: if (operation.httpMethodName == "GET") null else ByteArray(0).toRequestBody())
            // addHeader keeps every value of a repeated header name.
            message.headers.forEach { (name, values) -> values.forEach { request.addHeader(name, it) } }
            return try {
                // use closes the reply after its body is read, freeing the connection.
                client.newCall(request.build()).execute().use { reply ->
                    val response = StreamResponseMessage(UpnpResponse(reply.code, reply.message))
                    response.headers = UpnpHeaders(reply.headers.toMultimap())
                    val bytes = reply.body?.bytes() ?: ByteArray(0)
                    if (bytes.isNotEmpty()) {
                        // A text or unlabeled body is stored as characters, anything else as raw
                        // bytes; an empty body sets nothing.
                        if (response.isContentTypeMissingOrText) response.setBodyCharacters(bytes)
                        else response.setBody(UpnpMessage.BodyType.BYTES, bytes)
                    }
                    response
                }
            } catch (e: java.io.IOException) {
                // Network failures come back as a null response rather than a thrown exception.
                null
            }
        }

        override fun stop() {
            client.dispatcher.executorService.shutdown()
        }

        override fun getConfiguration() = configuration
    }
}
