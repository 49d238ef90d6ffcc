/*
 * Holds the compliance settings for a download and converts them to and from JSON. parse fills an
 * instance field by field from a JSON string and hands the nested app and extra objects to
 * parseAppInfo (with parsePermissions) and parseExtraInfo. toJsonString, which toString also uses,
 * writes them back through appInfoToJson, toPermissionArray and extraInfoToJson. parse catches
 * every Exception, reports it to Logger2 and returns the instance as filled so far, so callers
 * always get an object. The nested AppInfo and ExtraInfo have only setters; the enclosing class
 * reads their private fields directly, which Java allows.
 */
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
    /**
     * Null until parse or setAppInfo sets it; parse leaves it null only when the string is not
     * valid JSON.
     */
    private AppInfo appInfo;
    /**
     * Same rule as appInfo: null only after a parse whose input was not valid JSON.
     */
    private ExtraInfo extraInfo;
    private boolean enabled;
    private int showType;
    private int fromType;
    private long downloadId;
    /**
     * The default 15 holds both for a new instance and for parsed JSON without the key, so even a
     * failed parse reports 15.
     */
    private int limit = 15;
    private int status;
    private int sourceType;
    private String webUrl;
    private String functionDesc;
    private String privacyDesc;
    private String description;
    private String developer;
    private String privacyUrl;

    /**
     * If the string is not valid JSON, the JSONObject constructor throws first, so the result
     * keeps only defaults: limit 15, other numbers 0, and strings, appInfo and extraInfo null.
     * With valid JSON, appInfo and extraInfo are non-null, and missing string keys become empty
     * strings through optString.
     */
    public static ComplianceInfo parse(String json) {
        ComplianceInfo complianceInfo = new ComplianceInfo();
        try {
            JSONObject jSONObject = new JSONObject(json);
            AppInfo appInfo = parseAppInfo(jSONObject);
            ExtraInfo extraInfo = parseExtraInfo(jSONObject);
            complianceInfo.setAppInfo(appInfo);
            complianceInfo.setExtraInfo(extraInfo);
            // Only the value 1 enables: 0, a missing key (default 0) or 2 all give false.
            // toJsonString writes the flag back as 1 or 0.
            complianceInfo.setEnabled(jSONObject.optInt(StringDecoder.decode("", ""), 0) == 1);
            complianceInfo.setShowType(jSONObject.optInt(StringDecoder.decode("", "")));
            complianceInfo.setFromType(jSONObject.optInt(StringDecoder.decode("", "")));
            // A value of 30 sets 30; without the key, 15 applies.
            complianceInfo.setLimit(jSONObject.optInt(StringDecoder.decode("", ""), 15));
            complianceInfo.setSourceType(jSONObject.optInt(StringDecoder.decode("", "")));
            complianceInfo.setDeveloper(jSONObject.optString(StringDecoder.decode("", "")));
            complianceInfo.setPrivacyUrl(jSONObject.optString(StringDecoder.decode("", "")));
            complianceInfo.setStatus(jSONObject.optInt(StringDecoder.decode("", "")));
            complianceInfo.setWebUrl(jSONObject.optString(StringDecoder.decode("", "")));
            // A missing id gives 0.
            complianceInfo.setDownloadId(jSONObject.optLong(StringDecoder.decode("", ""), 0));
            complianceInfo.setPrivacyDesc(jSONObject.optString(StringDecoder.decode("", "")));
            complianceInfo.setFunctionDesc(jSONObject.optString(StringDecoder.decode("", "")));
            complianceInfo.setDescription(jSONObject.optString(StringDecoder.decode("", "")));
        } catch (Exception e) {
            // The instance is still returned after the report, with every field set before the
            // failure kept.
            Logger2.getInstance().reportThrowable(e, StringDecoder.decode("", ""));
        }
        return complianceInfo;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setPrivacyDesc(String privacyDesc) {
        this.privacyDesc = privacyDesc;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setFunctionDesc(String functionDesc) {
        this.functionDesc = functionDesc;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Returns an empty array when the list is null or empty. The list is null when the parsed JSON
     * had no permission array.
     */
    private static JSONArray toPermissionArray(AppInfo appInfo) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        List permissions = appInfo.permissions;
        if (permissions != null && permissions.size() > 0) {
            Iterator it = permissions.iterator();
            while (it.hasNext()) {
                // The raw list is cast element by element, so it must hold only PermissionItem
                // objects.
                AppInfo.PermissionItem permissionItem = (AppInfo.PermissionItem) it.next();
                JSONObject jSONObject = new JSONObject();
                // putOpt skips null values, so an item with a null desc or name yields an object
                // without that key. Items made by parsePermissions hold optString results, which
                // are not null.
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

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * A null AppInfo yields an empty object rather than null, so toJsonString still writes the
     * key. size and updateTime are autoboxed to Long.
     */
    private static JSONObject appInfoToJson(AppInfo appInfo) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        if (appInfo != null) {
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo.versionCode);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo.name);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo.updateTime);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo.size);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo.permissionsUrl);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo.detailUrl);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo.privacyUrl);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo.version);
            // Always added, as an empty array when there are no permissions.
            JSONArray permissionArray = toPermissionArray(appInfo);
            jSONObject.putOpt(StringDecoder.decode("", ""), permissionArray);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo.developer);
            jSONObject.putOpt(StringDecoder.decode("", ""), appInfo.permissionDesc);
        }
        return jSONObject;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public int getStatus() {
        return this.status;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * The argument must be non-null, because only JSONException is caught. If one is thrown
     * partway, the keys added up to that point are still serialized. The nested app and extra
     * objects are added even when empty.
     */
    public static String toJsonString(ComplianceInfo complianceInfo) {
        JSONObject jSONObject = new JSONObject();
        try {
            // The boolean is written as an integer so parse can read it back with optInt and
            // compare it with 1.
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
            // appInfoToJson and extraInfoToJson declare JSONException, which the handler below
            // catches.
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

    /**
     * When the nested object is absent, the result keeps type 0 and null content rather than being
     * null.
     */
    private static ExtraInfo parseExtraInfo(JSONObject jSONObject) {
        ExtraInfo extraInfo = new ExtraInfo();
        JSONObject optJSONObject;
        try {
            optJSONObject = jSONObject.optJSONObject(StringDecoder.decode("", ""));
            if (optJSONObject != null) {
                extraInfo.setType(optJSONObject.optInt(StringDecoder.decode("", "")));
                extraInfo.setContent(optJSONObject.optString(StringDecoder.decode("", "")));
            }
        } catch (Exception e) {
            Logger2.getInstance().reportThrowable(e, StringDecoder.decode("", ""));
        }
        return extraInfo;
    }

    private static JSONObject extraInfoToJson(ExtraInfo extraInfo) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        if (extraInfo != null) {
            jSONObject.putOpt(StringDecoder.decode("", ""), Integer.valueOf(extraInfo.type));
            jSONObject.putOpt(StringDecoder.decode("", ""), extraInfo.content);
        }
        return jSONObject;
    }

    /**
     * Returns an empty AppInfo, not null, when the nested object is missing. Each field is read
     * with an opt method, so absent keys do not throw.
     */
    private static AppInfo parseAppInfo(JSONObject jSONObject) {
        List list;
        AppInfo appInfo = new AppInfo();
        JSONObject optJSONObject;
        try {
            optJSONObject = jSONObject.optJSONObject(StringDecoder.decode("", ""));
            if (optJSONObject != null) {
                appInfo.setVersionCode(optJSONObject.optString(StringDecoder.decode("", "")));
                appInfo.setName(optJSONObject.optString(StringDecoder.decode("", "")));
                appInfo.setUpdateTime(PackageUtils.getJsonLong(optJSONObject, StringDecoder.decode("", "")));
                appInfo.setSize(PackageUtils.getJsonLong(optJSONObject, StringDecoder.decode("", "")));
                appInfo.setPermissionsUrl(optJSONObject.optString(StringDecoder.decode("", "")));
                appInfo.setFunctionUrl(optJSONObject.optString(StringDecoder.decode("", "")));
                JSONArray optJSONArray = optJSONObject.optJSONArray(StringDecoder.decode("", ""));
                // The list is created only when the array exists, so permissions stays null
                // otherwise; toPermissionArray treats null and empty alike.
                if (optJSONArray != null) {
                    list = new ArrayList();
                    parsePermissions(optJSONArray, list);
                    appInfo.setPermissions(list);
                }
                appInfo.setDeveloper(optJSONObject.optString(StringDecoder.decode("", "")));
                appInfo.setDetailUrl(optJSONObject.optString(StringDecoder.decode("", "")));
                appInfo.setPrivacyUrl(optJSONObject.optString(StringDecoder.decode("", "")));
                appInfo.setVersion(optJSONObject.optString(StringDecoder.decode("", "")));
                appInfo.setPermissionDesc(optJSONObject.optString(StringDecoder.decode("", "")));
            }
        } catch (Exception e) {
            Logger2.getInstance().reportThrowable(e, StringDecoder.decode("", ""));
        }
        return appInfo;
    }

    /**
     * Appends to the caller's list and does nothing when either argument is null. Entries that are
     * not objects are skipped: an array holding an object, the number 5 and another object adds
     * two items, in order.
     */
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

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Logging or concatenating an instance gives its JSON form, built fresh on each call.
     */
    @Override
    public String toString() {
        return toJsonString(this);
    }

    /**
     * Parsed app details. There are no getters, so ComplianceInfo's serializers read the fields
     * directly.
     */
    public static class AppInfo {
        private String detailUrl;
        private String developer;
        private String functionUrl;
        private String name;
        private String permissionDesc;
        private String permissionsUrl;
        /**
         * Stays null unless the parsed JSON held a permission array.
         */
        private List<PermissionItem> permissions;
        private String privacyUrl;
        private long size;
        private long updateTime;
        private String version;
        private String versionCode;

        /**
         * One permission entry holding a name and a description, each set from optString during
         * parsing.
         */
        public static class PermissionItem {
            private String desc;
            private String name;

            public void setName(String name) {
                this.name = name;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        public void setFunctionUrl(String functionUrl) {
            this.functionUrl = functionUrl;
        }

        public void setPermissionDesc(String permissionDesc) {
            this.permissionDesc = permissionDesc;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public void setPermissionsUrl(String permissionsUrl) {
            this.permissionsUrl = permissionsUrl;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setPermissions(List<PermissionItem> permissions) {
            this.permissions = permissions;
        }
    }

    /**
     * Type and content read from the nested extra object; an absent object leaves type 0 and
     * content null.
     */
    public static class ExtraInfo {
        private String content;
        private int type;

        public void setType(int type) {
            this.type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
