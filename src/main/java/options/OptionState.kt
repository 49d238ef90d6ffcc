package options

/** The current state of a display setting (DisplayOptions.current). */
class OptionState
