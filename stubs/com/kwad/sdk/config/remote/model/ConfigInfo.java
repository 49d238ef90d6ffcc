// Stand-in for the ad SDK's com.kwad.sdk.config.remote.model.ConfigInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.config.remote.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class ConfigInfo extends ResponseModel {
}
