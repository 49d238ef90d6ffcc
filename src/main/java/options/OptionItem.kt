package options

/** An option a display setting can select (DisplayOptions.selectedItem). */
class OptionItem
