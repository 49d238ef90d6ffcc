package app.items

import app.exposure.ExposureConfig

/** The exposure settings of the items of a list or the pages of a pager. */
data class ExposureItem(val config: ExposureConfig? = null)
