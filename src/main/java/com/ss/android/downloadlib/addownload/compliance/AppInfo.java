/*
 * Holds the app details of a compliance answer: version and version code, name, update time, size,
 * developer, page URLs, a permission description and a list of permission items. Values go in
 * through instance setters and come out through static getters that take the object, each reading
 * a single field. PermissionItem follows the same pattern for a permission's name and description.
 * Nothing is validated or defaulted, so unset strings and the list read as null and the numbers as
 * 0.
 */
package com.ss.android.downloadlib.addownload.compliance;

import java.util.List;

/** The app part of a compliance answer. */
public class AppInfo {
    private String versionCode;
    private String name;
    private long updateTime;
    private long size;
    private String permissionsUrl;
    private String functionUrl;
    private List<PermissionItem> permissions;
    private String developer;
    private String detailUrl;
    private String privacyUrl;
    private String version;
    private String permissionDesc;

    public static class PermissionItem {
        private String name;
        private String desc;

        public void setName(String name) {
            this.name = name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Static like the outer getters; a null item throws NullPointerException on the field
         * read.
         */
        public static String getName(PermissionItem item) {
            return item.name;
        }

        public static String getDesc(PermissionItem item) {
            return item.desc;
        }
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }

    public void setFunctionUrl(String functionUrl) {
        this.functionUrl = functionUrl;
    }

    public void setPermissions(List<PermissionItem> permissions) {
        this.permissions = permissions;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPermissionDesc(String permissionDesc) {
        this.permissionDesc = permissionDesc;
    }

    /**
     * The version code is kept as a string here, unlike the int version code of the download
     * model.
     */
    public static String getVersionCode(AppInfo info) {
        return info.versionCode;
    }

    public static String getName(AppInfo info) {
        return info.name;
    }

    public static long getUpdateTime(AppInfo info) {
        return info.updateTime;
    }

    public static long getSize(AppInfo info) {
        return info.size;
    }

    public static List<PermissionItem> getPermissions(AppInfo info) {
        return info.permissions;
    }

    public static String getDeveloper(AppInfo info) {
        return info.developer;
    }

    /**
     * Reads the same developer field as getDeveloper, so both always return the same value.
     */
    public static String getDeveloperName(AppInfo info) {
        return info.developer;
    }

    public static String getDetailUrl(AppInfo info) {
        return info.detailUrl;
    }

    public static String getPrivacyUrl(AppInfo info) {
        return info.privacyUrl;
    }

    public static String getVersion(AppInfo info) {
        return info.version;
    }

    public static String getPermissionDesc(AppInfo info) {
        return info.permissionDesc;
    }
}
