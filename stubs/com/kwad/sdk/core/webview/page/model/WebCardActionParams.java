// Stand-in for the ad SDK's web card click parameters.
package com.kwad.sdk.core.webview.page.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class WebCardActionParams extends ResponseModel {
}
