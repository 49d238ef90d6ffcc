// Stand-in for the ad SDK's com.kwad.sdk.core.response.model.AdStyleInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class AdStyleInfo extends ResponseModel {
    public AdStyleInfo.AdBrowseInfo adBrowseInfo;
    public AdStyleInfo.ExtraDisplayInfo extraDisplayInfo;
    public AdStyleInfo.FeedAdInfo feedAdInfo;
    public AdStyleInfo.PlayDetailInfo playDetailInfo;
    public AdStyleInfo.PlayEndInfo playEndInfo;
    public String playableExtraData;
    public boolean slideClick;
    public static class AdBrowseInfo extends ResponseModel {
    }
    public static class ExposeTagInfo extends ResponseModel {
    }
    public static class ExtraDisplayInfo extends ResponseModel {
    }
    public static class FeedAdInfo extends ResponseModel {
    }
    public static class PlayDetailInfo extends ResponseModel {
        public AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo;
        public AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo;
        public AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo;
        public AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo;
        public AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo;
        public AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo;
        public int type;
        public static class ActionBarInfo extends ResponseModel {
        }
        public static class DetailCommonInfo extends ResponseModel {
        }
        public static class DetailTopToolBarInfo extends ResponseModel {
        }
        public static class DetailWebCardInfo extends ResponseModel {
        }
        public static class DrawAdInfo extends ResponseModel {
        }
        public static class PatchAdInfo extends ResponseModel {
            public String strongStyleAdMark;
            public long strongStyleAppearTime;
            public String strongStyleCardUrl;
            public boolean strongStyleEnableClose;
            public long strongStyleShowTime;
            public String strongStyleSubTitle;
            public String strongStyleTitle;
            public int typePortrait;
            public String weakStyleAdMark;
            public long weakStyleAppearTime;
            public String weakStyleDownloadingTitle;
            public boolean weakStyleEnableClose;
            public String weakStyleIcon;
            public long weakStyleShowTime;
            public String weakStyleTitle;
        }
        public static class PatchEcInfo extends ResponseModel {
            public String linkCode;
            public String nebulaKwaiLink;
            public int platformTypeCode;
            public String strongStyleItemId;
            public String strongStyleItemPrice;
            public String strongStyleItemUrl;
            public String strongStylePicUrl;
            public String strongStylePriceAfterComm;
            public String strongStyleUserCommAmountBuying;
            public String strongStyleUserCommAmountSharing;
        }
        public static class WidgetAdInfo extends ResponseModel {
            public String downloadOngoingLabel;
            public String downloadResumeLabel;
            public String downloadStartLabel;
            public String installAppLabel;
            public String openAppLabel;
            public int type;
            public String widgetAdIcon;
        }
    }
    public static class PlayEndInfo extends ResponseModel {
        public AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo;
        public AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo;
        public int showLandingPage3;
        public int type;
        public static class AdWebCardInfo extends ResponseModel {
            public String cardData;
            public long cardDelayTime;
            public int cardShowPlayCount;
            public long cardShowTime;
            public String cardUrl;
            public long typeLandscape;
            public long typePortrait;
        }
        public static class EndTopToolBarInfo extends ResponseModel {
        }
    }
}
