/*
 * Mutable holder for a selection flag, the current state and item, and three flags that start
 * true.
 */
package app.settings

import options.OptionItem
import options.OptionState

class DisplayOptions {
    var selected: Boolean = false
    var current: OptionState? = null

    var selectedItem: OptionItem? = null

    var enabled: Boolean = true
    var sticky: Boolean = true
    var animated: Boolean = true
}
