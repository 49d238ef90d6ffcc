// Stand-in for the ad SDK's com.kwad.sdk.commercial.report.CommercialReport: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.response.base.ResponseModel;

public class CommercialReport {
    public static class ReportItem extends ResponseModel {
    }
}
