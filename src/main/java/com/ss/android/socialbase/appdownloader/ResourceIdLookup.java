package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;

import decoder.StringDecoder;

public class ResourceIdLookup {
    public static int getIdentifierForApp(String str) {
        return getIdentifierInContext(DownloadFacade.getAppContext(), str);
    }

    public static int findIdentifier(String str) {
        try {
            return DownloadFacade.getAppContext().getResources().getIdentifier(str, StringDecoder.decode("", ""), DownloadFacade.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int findResourceId(String str) {
        try {
            return DownloadFacade.getAppContext().getResources().getIdentifier(str, StringDecoder.decode("", ""), DownloadFacade.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getIdentifierInAppPackage(String str) {
        try {
            return lookupIdentifierInPackage(str, DownloadFacade.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int lookupResourceId(String str) {
        try {
            return DownloadFacade.getAppContext().getResources().getIdentifier(str, StringDecoder.decode("", ""), DownloadFacade.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getResourceId(String str) {
        try {
            return DownloadFacade.getAppContext().getResources().getIdentifier(str, StringDecoder.decode("", ""), DownloadFacade.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int findIdentifierInPackage(String str, String str2) {
        try {
            return DownloadFacade.getAppContext().getResources().getIdentifier(str, StringDecoder.decode("", ""), str2);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getIdentifierInContext(Context context, String str) {
        try {
            return context.getResources().getIdentifier(str, StringDecoder.decode("", ""), context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int lookupIdentifierInPackage(String str, String str2) {
        try {
            return DownloadFacade.getAppContext().getResources().getIdentifier(str, StringDecoder.decode("", ""), str2);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
