// Stand-in for the ad SDK's com.kwad.sdk.core.response.model.AdInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class AdInfo extends ResponseModel {
    // the ad's templates, which AdInfoHelper.getTemplateUrl reads
    public java.util.List<AdMatrixInfo.MatrixTemplate> matrixTemplateList;
    public static class AdAggregateInfo extends ResponseModel {
    }
    public static class AdBaseInfo extends ResponseModel {
    }
    public static class AdConversionInfo extends ResponseModel {
        public static class DeeplinkItemInfo extends ResponseModel {
        }
    }
    public static class AdFeedInfo extends ResponseModel {
    }
    public static class AdInsertScreenInfo extends ResponseModel {
    }
    public static class AdMaterialInfo extends ResponseModel {
        public int derivativeMaterialType;
        public java.util.List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList;
        public int materialType;
        public boolean videoVoice;
        public static class MaterialFeature extends ResponseModel {
            public String blurBackgroundUrl;
            public long commentCount;
            public String coverUrl;
            public int featureType;
            public String firstFrame;
            public long likeCount;
            public String materialUrl;
            public long photoId;
            public String ruleId;
            public int source;
            public int videoDuration;
            public int videoHeight;
            public int videoWidth;
            public String webpCoverUrl;
        }
    }
    public static class AdPreloadInfo extends ResponseModel {
        public String preloadId;
        public String preloadTips;
        public int preloadType;
        public int validityPeriod;
    }
    public static class AdRewardInfo extends ResponseModel {
        public AdInfo.CallBackStrategyInfo callBackStrategyInfo;
        public boolean recommendAggregateSwitch;
        public int rewardTime;
        public boolean rewardVideoEndCardSwitch;
        public int showLandingPage;
        public int skipShowTime;
    }
    public static class AdShowVideoH5Info extends ResponseModel {
        public int showPageType;
        public boolean videoAutoLoopAtH5;
        public boolean videoClickAtH5;
        public boolean videoMutedAtH5;
    }
    public static class AdSplashInfo extends ResponseModel {
        public int countdownShow;
        public AdInfo.CutRuleInfo cutRuleInfo;
        public int fullScreenClickSwitch;
        public int imageDisplaySecond;
        public double impressionLimitSize;
        public boolean impressionStatisticalChangeSwitch;
        public int logoPosition;
        public int mute;
        public int skipButtonPosition;
        public int skipSecond;
        public String skipTips;
        public int skipType;
        public String speakerIconUrl;
        public String speakerMuteIconUrl;
        public int splashShowClickButtonSwitch;
        public int videoDisplaySecond;
    }
    public static class AdStyleConfInfo extends ResponseModel {
        public int actionBarType;
        public int adPushDownloadJumpType;
        public int adPushIntervalTime;
        public int adPushShowAfterTime;
        public boolean adPushSwitch;
        public AdInfo.AdShowVideoH5Info adShowVideoH5Info;
        public long closeDelaySeconds;
        public int confirmCardType;
        public int endCardType;
        public int fullScreenSkipShowTime;
        public int innerAdType;
        public AdInfo.NativeAdInfo nativeAdInfo;
        public long playableCloseSeconds;
        public int rewardSkipConfirmSwitch;
        public boolean rewardVideoInteractSwitch;
        public boolean useNativeForOuterLiveAd;
    }
    public static class AdTrackInfo extends ResponseModel {
        public int type;
        public java.util.List<String> urls;
    }
    public static class AdvertiserInfo extends ResponseModel {
        public String adAuthorText;
        public String authorIconGuide;
        public String brief;
        public int fansCount;
        public boolean followed;
        public String portraitUrl;
        public String rawUserName;
        public String userGender;
        public long userId;
        public String userName;
    }
    public static class CallBackStrategyInfo extends ResponseModel {
    }
    public static class ComplianceInfo extends ResponseModel {
    }
    public static class CutRuleInfo extends ResponseModel {
    }
    public static class DownloadSafeInfo extends ResponseModel {
    }
    public static class FullScreenVideoInfo extends ResponseModel {
        public boolean fullScreenEndCardSwitch;
    }
    public static class H5Config extends ResponseModel {
        public boolean aggregateMiddlePageShowPathSwitch;
        public int apiAdTag;
        public int apiBreathLamp;
        public int apiMisTouch;
        public String tagTip;
    }
    public static class MaterialSize extends ResponseModel {
        public int height;
        public int width;
    }
    public static class NativeAdInfo extends ResponseModel {
        public AdInfo.NativeAdShakeInfo shakeInfo;
    }
    public static class NativeAdShakeInfo extends ResponseModel {
        public int acceleration;
        public boolean enableShake;
    }
    public static class PlayableStyleInfo extends ResponseModel {
        public int playableOrientation;
    }
    public static class SmallAppJumpInfo extends ResponseModel {
        public String mediaSmallAppId;
        public String originId;
        public String smallAppJumpUrl;
    }
    public static class UnDownloadConf extends ResponseModel {
    }
    public static class UnDownloadRegionConf extends ResponseModel {
    }
}
