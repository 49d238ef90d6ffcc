// Stand-in for the ad SDK's com.kwad.components.core.report.model.ReportInfo: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.report.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class ReportInfo extends ResponseModel {
}
