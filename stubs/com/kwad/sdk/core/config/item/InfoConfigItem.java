// Stand-in for the ad SDK's com.kwad.sdk.core.config.item.InfoConfigItem: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.ResponseModel;

public class InfoConfigItem {
    public static class ConfigItemInfo extends ResponseModel {
        public String primaryText;
        public String secondaryText;
    }
}
