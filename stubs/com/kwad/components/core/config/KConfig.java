// Stand-in for the ad SDK's com.kwad.components.core.config.KConfig: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.config;

import com.kwad.sdk.core.response.base.ResponseModel;

public class KConfig extends ResponseModel {
}
