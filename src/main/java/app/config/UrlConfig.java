package app.config;

/**
 * 链接配置
 */
public class UrlConfig {

    /**
     * 协议页面: pages shipped in the app's assets
     */
    public static class AgreementUrls {
        private static final String BASE_URL = "file:///android_asset/agreement/";

        public static String getServiceAgreementUrl() {
            return BASE_URL + "service.html";
        }

        public static String getPrivacyPolicyUrl() {
            return BASE_URL + "privacy.html";
        }

        public static String getUserAgreementUrl() {
            return BASE_URL + "user.html";
        }
    }
}
