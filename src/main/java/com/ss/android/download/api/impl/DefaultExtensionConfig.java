package com.ss.android.download.api.impl;

import com.ss.android.download.api.config.ExtensionConfig;

/** No extensions. */
public class DefaultExtensionConfig implements ExtensionConfig {
}
