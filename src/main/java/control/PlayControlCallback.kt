package control

/** Hears the outcome of playback commands, on the main thread. */
interface PlayControlCallback {
    fun onSuccess(response: ControlResponse)
    fun onError(response: ControlResponse)
}
