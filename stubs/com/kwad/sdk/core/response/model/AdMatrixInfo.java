// Stand-in for the ad SDK's com.kwad.sdk.core.response.model.AdMatrixInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class AdMatrixInfo extends ResponseModel {
    public AdMatrixInfo.AdDataV2 adDataV2;
    public AdMatrixInfo.Styles styles;
    public java.util.List<AdMatrixInfo.MatrixTag> tag;
    public static class ActionBarInfoNew extends ResponseModel {
    }
    public static class ActivityMiddlePageInfo extends ResponseModel {
    }
    public static class AdDataV2 extends ResponseModel {
    }
    public static class AdInteractionInfo extends ResponseModel {
    }
    public static class AggregationCardInfo extends ResponseModel {
    }
    public static class BaseMatrixTemplate extends ResponseModel {
        public int renderType;
        public String templateId;
    }
    public static class BottomBannerInfo extends ResponseModel {
    }
    public static class CycleAggregateInfo extends ResponseModel {
    }
    public static class DownloadTexts extends ResponseModel {
    }
    public static class EndCardInfo extends ResponseModel {
    }
    public static class FeedInfo extends ResponseModel {
    }
    public static class FullScreenInfo extends ResponseModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }
    public static class InstalledActivateInfo extends ResponseModel {
    }
    public static class InterstitialCardInfo extends ResponseModel {
    }
    public static class MatrixTag extends ResponseModel {
        public boolean isHide;
        public int styleId;
        public String type;
    }
    public static class MatrixTemplate extends ResponseModel {
        public String templateMd5;
        public String templateUrl;
        public String templateVersion;
        public long templateVersionCode;
    }
    public static class MerchantLiveReservationInfo extends ResponseModel {
        public int bookUserCount;
        public java.util.List<String> bookUserUrlList;
        public boolean displayBookCount;
        public boolean displayWeakCard;
        public String liveStartTime;
        public AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo playEndCard;
        public String title;
        public String userHeadUrl;
        public static class LiveReservationPlayEndInfo extends ResponseModel {
        }
    }
    public static class NeoVideoInfo extends ResponseModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }
    public static class PreLandingPageTKInfo extends ResponseModel {
        public int preLandingPageShowType;
    }
    public static class RewardVideoInteractInfo extends ResponseModel {
    }
    public static class RewardVideoTaskInfo extends ResponseModel {
    }
    public static class RewardWebTaskCloseInfo extends ResponseModel {
        public String templateId;
        public int webConfirmCardType;
    }
    public static class RotateDegreeInfo extends ResponseModel {
        public int direction;
        public int rotateDegree;
    }
    public static class RotateInfo extends ResponseModel {
        public AdMatrixInfo.DownloadTexts downloadTexts;
        public String subTitle;
        public String title;
        public AdMatrixInfo.RotateDegreeInfo x;
        public AdMatrixInfo.RotateDegreeInfo y;
        public AdMatrixInfo.RotateDegreeInfo z;
    }
    public static class ShakeInfo extends ResponseModel {
        public int acceleration;
        public boolean clickDisabled;
        public int componentIndex;
        public String subtitle;
        public String title;
    }
    public static class SplashActionBarInfo extends ResponseModel {
    }
    public static class SplashEndCardTKInfo extends ResponseModel {
    }
    public static class SplashInfo extends ResponseModel {
    }
    public static class SplashPlayCardTKInfo extends ResponseModel {
        public int tkTimeout;
    }
    public static class SplashSlideInfo extends ResponseModel {
        public int convertDistance;
        public AdMatrixInfo.DownloadTexts downloadTexts;
        public int style;
        public String subtitle;
        public String title;
    }
    public static class StyleInfo extends ResponseModel {
    }
    public static class Styles extends ResponseModel {
    }
    public static class TemplateData extends ResponseModel {
    }
}
