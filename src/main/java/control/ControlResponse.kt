package control

/** The outcome of a playback command, as a message for the user. */
class ControlResponse(val message: String?)
