package com.dorlarex.wz.ui.fragment

import androidx.fragment.app.Fragment

/** The tab page when the product key has no page of its own: an empty page. */
class DefaultFragment : Fragment()
