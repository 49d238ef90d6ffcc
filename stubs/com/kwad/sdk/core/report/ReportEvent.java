// Stand-in for the ad SDK's com.kwad.sdk.core.report.ReportEvent: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.ResponseModel;

public class ReportEvent extends ResponseModel {
}
