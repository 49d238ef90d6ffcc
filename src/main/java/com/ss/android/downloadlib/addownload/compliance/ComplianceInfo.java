package com.ss.android.downloadlib.addownload.compliance;

import com.ss.android.downloadlib.monitor.Logger2;
import com.ss.android.downloadlib.util.PackageUtils;

import decoder.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplianceInfo {
    private AppInfo appInfo;
    private ExtraInfo extraInfo;
    private boolean enabled;
    private int showType;
    private int fromType;
    private long downloadId;
    private int limit = 15;
    private int status;
    private int sourceType;
    private String webUrl;
    private String functionDesc;
    private String privacyDesc;
    private String description;
    private String developer;
    private String privacyUrl;

    public static ComplianceInfo parse(String str) {
        ComplianceInfo complianceInfo = new ComplianceInfo();
        try {
            JSONObject jSONObject = new JSONObject(str);
            AppInfo parseAppInfo = parseAppInfo(jSONObject);
            ExtraInfo parseExtraInfo = parseExtraInfo(jSONObject);
            complianceInfo.setAppInfo(parseAppInfo);
            complianceInfo.setExtraInfo(parseExtraInfo);
            complianceInfo.setEnabled(jSONObject.optInt(StringDecoder.decode("", ""), 0) == 1);
            complianceInfo.setShowType(jSONObject.optInt(StringDecoder.decode("", "")));
            complianceInfo.setFromType(jSONObject.optInt(StringDecoder.decode("", "")));
            complianceInfo.setLimit(jSONObject.optInt(StringDecoder.decode("", ""), 15));
            complianceInfo.setSourceType(jSONObject.optInt(StringDecoder.decode("", "")));
            complianceInfo.setDeveloper(jSONObject.optString(StringDecoder.decode("", "")));
            complianceInfo.setPrivacyUrl(jSONObject.optString(StringDecoder.decode("", "")));
            complianceInfo.setStatus(jSONObject.optInt(StringDecoder.decode("", "")));
            complianceInfo.setWebUrl(jSONObject.optString(StringDecoder.decode("", "")));
            complianceInfo.setDownloadId(jSONObject.optLong(StringDecoder.decode("", ""), 0));
            complianceInfo.setPrivacyDesc(jSONObject.optString(StringDecoder.decode("", "")));
            complianceInfo.setFunctionDesc(jSONObject.optString(StringDecoder.decode("", "")));
            complianceInfo.setDescription(jSONObject.optString(StringDecoder.decode("", "")));
        } catch (Exception e) {
            Logger2.getInstance().reportThrowable(e, StringDecoder.decode("", ""));
        }
        return complianceInfo;
    }

    public void setFromType(int i) {
        this.fromType = i;
    }

    public void setSourceType(int i) {
        this.sourceType = i;
    }

    public void setLimit(int i) {
        this.limit = i;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public void setPrivacyUrl(String str) {
        this.privacyUrl = str;
    }

    public void setPrivacyDesc(String str) {
        this.privacyDesc = str;
    }

    public void setWebUrl(String str) {
        this.webUrl = str;
    }

    public void setFunctionDesc(String str) {
        this.functionDesc = str;
    }

    public void setAppInfo(AppInfo appInfo2) {
        this.appInfo = appInfo2;
    }

    private static JSONArray toPermissionArray(AppInfo appInfo2) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        List permissions2 = appInfo2.permissions;
        if (permissions2 != null && permissions2.size() > 0) {
            Iterator it = permissions2.iterator();
            while (it.hasNext()) {
                AppInfo.PermissionItem permissionItem = (AppInfo.PermissionItem) it.next();
                JSONObject jSONObject = new JSONObject();
                jSONObject.putOpt(StringDecoder.decode("", ""), permissionItem.desc);
                jSONObject.putOpt(StringDecoder.decode("", ""), permissionItem.name);
                jSONArray.put(jSONObject);
            }
        }
        return jSONArray;
    }

    public String getDescription() {
        return this.description;
    }

    public void setShowType(int i) {
        this.showType = i;
    }

    private static JSONObject appInfoToJson(AppInfo appInfo2) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        if (appInfo2 != null) {
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo2.versionCode);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo2.name);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo2.updateTime);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo2.size);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo2.permissionsUrl);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo2.detailUrl);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo2.privacyUrl);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo2.version);
            JSONArray permissionArray = toPermissionArray(appInfo2);
            jSONObject.putOpt(StringDecoder.decode("", ""), permissionArray);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo2.developer);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo2.permissionDesc);
        }
        return jSONObject;
    }

    public void setDeveloper(String str) {
        this.developer = str;
    }

    public int getStatus() {
        return this.status;
    }

    public void setDownloadId(long j) {
        this.downloadId = j;
    }

    public void setExtraInfo(ExtraInfo extraInfo2) {
        this.extraInfo = extraInfo2;
    }

    public static String toJsonString(ComplianceInfo complianceInfo) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(StringDecoder.decode("", ""), Integer.valueOf(complianceInfo.enabled ? 1 : 0));
            jSONObject.putOpt(StringDecoder.decode("", ""), Integer.valueOf(complianceInfo.showType));
            jSONObject.putOpt(StringDecoder.decode("", ""), Integer.valueOf(complianceInfo.fromType));
            jSONObject.putOpt(StringDecoder.decode("", ""), Integer.valueOf(complianceInfo.limit));
            jSONObject.putOpt(StringDecoder.decode("", ""), Integer.valueOf(complianceInfo.sourceType));
            jSONObject.putOpt(StringDecoder.decode("", ""), complianceInfo.developer);
            jSONObject.putOpt(StringDecoder.decode("", ""), complianceInfo.privacyUrl);
            jSONObject.putOpt(StringDecoder.decode("", ""), Integer.valueOf(complianceInfo.status));
            jSONObject.putOpt(StringDecoder.decode("", ""), complianceInfo.webUrl);
            jSONObject.putOpt(StringDecoder.decode("", ""), Long.valueOf(complianceInfo.downloadId));
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfoToJson(complianceInfo.appInfo));
            jSONObject.putOpt(StringDecoder.decode("", ""), extraInfoToJson(complianceInfo.extraInfo));
            jSONObject.putOpt(StringDecoder.decode("", ""), complianceInfo.privacyDesc);
            jSONObject.putOpt(StringDecoder.decode("", ""), complianceInfo.functionDesc);
            jSONObject.putOpt(StringDecoder.decode("", ""), complianceInfo.description);
        } catch (JSONException e) {
            Logger2.getInstance().reportThrowable(e, StringDecoder.decode("", ""));
        }
        return jSONObject.toString();
    }

    private static ExtraInfo parseExtraInfo(JSONObject jSONObject) {
        ExtraInfo extraInfo2 = new ExtraInfo();
        JSONObject optJSONObject;
        try {
            optJSONObject = jSONObject.optJSONObject(StringDecoder.decode("", ""));
            if (optJSONObject != null) {
                extraInfo2.setType(optJSONObject.optInt(StringDecoder.decode("", "")));
                extraInfo2.setContent(optJSONObject.optString(StringDecoder.decode("", "")));
            }
        } catch (Exception e) {
            Logger2.getInstance().reportThrowable(e, StringDecoder.decode("", ""));
        }
        return extraInfo2;
    }

    private static JSONObject extraInfoToJson(ExtraInfo extraInfo2) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        if (extraInfo2 != null) {
            jSONObject.putOpt(StringDecoder.decode("", ""), Integer.valueOf(extraInfo2.type));
            jSONObject.putOpt(StringDecoder.decode("", ""), extraInfo2.content);
        }
        return jSONObject;
    }

    private static AppInfo parseAppInfo(JSONObject jSONObject) {
        List list;
        AppInfo appInfo2 = new AppInfo();
        JSONObject optJSONObject;
        try {
            optJSONObject = jSONObject.optJSONObject(StringDecoder.decode("", ""));
            if (optJSONObject != null) {
                appInfo2.setVersionCode(optJSONObject.optString(StringDecoder.decode("", "")));
                appInfo2.setName(optJSONObject.optString(StringDecoder.decode("", "")));
                appInfo2.setUpdateTime(PackageUtils.getJsonLong(optJSONObject, StringDecoder.decode("", "")));
                appInfo2.setSize(PackageUtils.getJsonLong(optJSONObject, StringDecoder.decode("", "")));
                appInfo2.setPermissionsUrl(optJSONObject.optString(StringDecoder.decode("", "")));
                appInfo2.setFunctionUrl(optJSONObject.optString(StringDecoder.decode("", "")));
                JSONArray optJSONArray = optJSONObject.optJSONArray(StringDecoder.decode("", ""));
                if (optJSONArray != null) {
                    list = new ArrayList();
                    parsePermissions(optJSONArray, list);
                    appInfo2.setPermissions(list);
                }
                appInfo2.setDeveloper(optJSONObject.optString(StringDecoder.decode("", "")));
                appInfo2.setDetailUrl(optJSONObject.optString(StringDecoder.decode("", "")));
                appInfo2.setPrivacyUrl(optJSONObject.optString(StringDecoder.decode("", "")));
                appInfo2.setVersion(optJSONObject.optString(StringDecoder.decode("", "")));
                appInfo2.setPermissionDesc(optJSONObject.optString(StringDecoder.decode("", "")));
            }
        } catch (Exception e) {
            Logger2.getInstance().reportThrowable(e, StringDecoder.decode("", ""));
        }
        return appInfo2;
    }

    private static void parsePermissions(JSONArray jSONArray, List<AppInfo.PermissionItem> list) {
        JSONObject optJSONObject;
        if (jSONArray != null && list != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    AppInfo.PermissionItem permissionItem = new AppInfo.PermissionItem();
                    permissionItem.setDesc(optJSONObject.optString(StringDecoder.decode("", "")));
                    permissionItem.setName(optJSONObject.optString(StringDecoder.decode("", "")));
                    list.add(permissionItem);
                }
            }
        }
    }

    public void setDescription(String str) {
        this.description = str;
    }

    @Override
    public String toString() {
        return toJsonString(this);
    }

    public static class AppInfo {
        private String detailUrl;
        private String developer;
        private String functionUrl;
        private String name;
        private String permissionDesc;
        private String permissionsUrl;
        private List<PermissionItem> permissions;
        private String privacyUrl;
        private long size;
        private long updateTime;
        private String version;
        private String versionCode;

        public static class PermissionItem {
            private String desc;
            private String name;

            public void setName(String str) {
                this.name = str;
            }

            public void setDesc(String str) {
                this.desc = str;
            }
        }

        public void setName(String str) {
            this.name = str;
        }

        public void setDeveloper(String str) {
            this.developer = str;
        }

        public void setFunctionUrl(String str) {
            this.functionUrl = str;
        }

        public void setPermissionDesc(String str) {
            this.permissionDesc = str;
        }

        public void setDetailUrl(String str) {
            this.detailUrl = str;
        }

        public void setPermissionsUrl(String str) {
            this.permissionsUrl = str;
        }

        public void setVersion(String str) {
            this.version = str;
        }

        public void setPrivacyUrl(String str) {
            this.privacyUrl = str;
        }

        public void setVersionCode(String str) {
            this.versionCode = str;
        }

        public void setSize(long j) {
            this.size = j;
        }

        public void setUpdateTime(long j) {
            this.updateTime = j;
        }

        public void setPermissions(List<PermissionItem> list) {
            this.permissions = list;
        }
    }

    public static class ExtraInfo {
        private String content;
        private int type;

        public void setType(int i) {
            this.type = i;
        }

        public void setContent(String str) {
            this.content = str;
        }
    }
}
