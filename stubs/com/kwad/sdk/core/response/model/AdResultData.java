// Stand-in for the ad SDK's ad response: the list of ad templates.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseModel;

import java.util.List;

public class AdResultData extends ResponseModel {
    public List<AdTemplate> adTemplateList;

    public void setAdTemplateList(List<AdTemplate> adTemplateList) {
        this.adTemplateList = adTemplateList;
    }
}
