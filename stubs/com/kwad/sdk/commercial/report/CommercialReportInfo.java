// Stand-in for the ad SDK's com.kwad.sdk.commercial.report.CommercialReportInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.response.base.ResponseModel;

public class CommercialReportInfo extends ResponseModel {
    public String extra;
    public String message;
    public int status;
    public int subType;
    public int type;
}
