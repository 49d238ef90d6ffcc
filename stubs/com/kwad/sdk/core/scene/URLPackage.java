// Stand-in for the ad SDK's com.kwad.sdk.core.scene.URLPackage: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.scene;

import com.kwad.sdk.core.response.base.ResponseModel;

public class URLPackage extends ResponseModel {
}
