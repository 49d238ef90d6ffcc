/*
 * Resolves Android resource names to integer ids through Resources.getIdentifier, looking in
 * either the host app's package or a package the caller names. Each method passes a decoded
 * resource type string. All of them take their context from DownloadFacade.getAppContext, except
 * getIdentifierInContext, which uses the context it is given. Each lookup catches any exception,
 * prints its stack trace and returns 0. Because getIdentifier also returns 0 when no resource
 * matches, callers cannot tell a missing resource from a failed lookup. getIdentifierForApp and
 * getIdentifierInAppPackage delegate to the general methods instead of calling getIdentifier
 * themselves.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;

import decoder.StringDecoder;

public class ResourceIdLookup {
    /**
     * Uses the application context, so the name is resolved within the app's own package.
     */
    public static int getIdentifierForApp(String name) {
        return getIdentifierInContext(DownloadFacade.getAppContext(), name);
    }

    public static int findIdentifier(String name) {
        try {
            // getAppContext is called twice. If it returns null, the resulting
            // NullPointerException is caught here and 0 is returned.
            return DownloadFacade.getAppContext().getResources().getIdentifier(name, StringDecoder.decode("", ""), DownloadFacade.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int findResourceId(String name) {
        try {
            return DownloadFacade.getAppContext().getResources().getIdentifier(name, StringDecoder.decode("", ""), DownloadFacade.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The delegate already catches its own exceptions, so this catch is reached only if
     * getAppContext().getPackageName() throws while the argument is being built.
     */
    public static int getIdentifierInAppPackage(String name) {
        try {
            return lookupIdentifierInPackage(name, DownloadFacade.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int lookupResourceId(String name) {
        try {
            return DownloadFacade.getAppContext().getResources().getIdentifier(name, StringDecoder.decode("", ""), DownloadFacade.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getResourceId(String name) {
        try {
            return DownloadFacade.getAppContext().getResources().getIdentifier(name, StringDecoder.decode("", ""), DownloadFacade.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * packageName must be the package that owns the resource. getIdentifier returns 0 when nothing
     * in that package matches.
     */
    public static int findIdentifierInPackage(String name, String packageName) {
        try {
            return DownloadFacade.getAppContext().getResources().getIdentifier(name, StringDecoder.decode("", ""), packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The only lookup whose context comes from the caller. A null context throws inside the try,
     * so the method returns 0.
     */
    public static int getIdentifierInContext(Context context, String name) {
        try {
            return context.getResources().getIdentifier(name, StringDecoder.decode("", ""), context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int lookupIdentifierInPackage(String name, String packageName) {
        try {
            return DownloadFacade.getAppContext().getResources().getIdentifier(name, StringDecoder.decode("", ""), packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
