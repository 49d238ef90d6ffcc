/*
 * Sends playback commands to a renderer's AVTransport service through the control point of
 * UpnpDeviceController. The three play methods share one path: look up the service, send
 * SetAVTransportURI with the URI, and send Play only after that succeeds. Each outcome goes
 * through reply, which posts to the main looper and calls onSuccess or onError on the callback set
 * last. stop acts on the renderer property, which callers set; the play methods take their
 * renderer as an argument and leave that property unchanged.
 */
package control

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.device.UpnpDeviceController
import dlna.ClingRenderer
import org.jupnp.model.action.ActionInvocation
import org.jupnp.model.message.UpnpResponse
import org.jupnp.model.meta.Service
import org.jupnp.model.types.UDAServiceType
import org.jupnp.support.avtransport.callback.Play
import org.jupnp.support.avtransport.callback.SetAVTransportURI
import org.jupnp.support.avtransport.callback.Stop

/**
 * Plays media on a renderer through its AVTransport service, with the control point of the bound UPnP service:
 * the renderer is told the media's URI, then to play it.
 */
class ClingPlayControl(context: Context) {
    // made with its screen, before the screen has a context: replies go to the main looper
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Read when each posted reply runs; while it is null, the outcome is dropped.
     */
    private var callback: PlayControlCallback? = null
    var renderer: ClingRenderer? = null

    fun setCallback(callback: PlayControlCallback) {
        this.callback = callback
    }

    /**
     * Audio, video and image send the same two actions, so the renderer is given only the URI.
     */
    fun playAudio(renderer: ClingRenderer, uri: String) = play(renderer, uri)

    fun playVideo(renderer: ClingRenderer, uri: String) = play(renderer, uri)

    fun playImage(renderer: ClingRenderer, uri: String) = play(renderer, uri)

    /**
     * With no renderer, or a renderer without an AVTransport service, this returns without any
     * reply, unlike play.
     */
    fun stop() {
        val service = renderer?.let { avTransport(it) } ?: return
        controlPoint().execute(object : Stop(service) {
            override fun success(invocation: ActionInvocation<*>?) = reply(true, STOPPED)
            override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) = reply(false, defaultMsg)
        })
    }

    private fun play(renderer: ClingRenderer, uri: String) {
        // A device without the service gets an immediate reply with NO_TRANSPORT, and no action is
        // sent.
        val service = avTransport(renderer) ?: return reply(false, NO_TRANSPORT)
        controlPoint().execute(object : SetAVTransportURI(service, uri) {
            override fun success(invocation: ActionInvocation<*>?) {
                controlPoint().execute(object : Play(service) {
                    override fun success(invocation: ActionInvocation<*>?) = reply(true, PLAYING)
                    override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) = reply(false, defaultMsg)
                })
            }

            override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) = reply(false, defaultMsg)
        })
    }

    private fun controlPoint() = UpnpDeviceController.getInstance().controlPoint

    private fun avTransport(renderer: ClingRenderer): Service<*, *>? = renderer.device.findService(AV_TRANSPORT)

    /**
     * Action callbacks arrive on the control point's threads; posting moves the call to
     * PlayControlCallback onto the main thread.
     */
    private fun reply(success: Boolean, message: String?) {
        handler.post {
            val response = ControlResponse(message)
            if (success) callback?.onSuccess(response) else callback?.onError(response)
        }
    }

    companion object {
        private val AV_TRANSPORT = UDAServiceType("AVTransport")
        private const val PLAYING = "Playing"
        private const val STOPPED = "Stopped"
        private const val NO_TRANSPORT = "The device plays no media"
    }
}
