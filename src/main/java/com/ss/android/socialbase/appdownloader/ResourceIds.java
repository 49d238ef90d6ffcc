/*
 * Exposes static getters that each return the integer id found by a ResourceIdLookup method for a
 * decoded resource name. Each getter repeats its lookup on every call, with no caching. Each
 * returns 0 when the resource is not found or the lookup throws, since ResourceIdLookup maps both
 * cases to 0. The getters differ only in the lookup they use. Most search the host app's package
 * through findResourceId, lookupResourceId, findIdentifier, getResourceId or
 * getIdentifierInAppPackage, while the rest pass an explicit decoded package name to
 * findIdentifierInPackage or lookupIdentifierInPackage.
 */
package com.ss.android.socialbase.appdownloader;

import decoder.StringDecoder;

public class ResourceIds {
    /**
     * A result of 0 means no usable id was found, so callers should check for it before passing
     * the value to an API that needs a valid resource id.
     */
    public static int getResourceIdC() {
        return ResourceIdLookup.findResourceId(StringDecoder.decode("", ""));
    }

    public static int getResourceIdCu() {
        return ResourceIdLookup.lookupResourceId(StringDecoder.decode("", ""));
    }

    public static int getResourceIdCv() {
        return ResourceIdLookup.lookupResourceId(StringDecoder.decode("", ""));
    }

    public static int getResourceIdD() {
        return ResourceIdLookup.lookupResourceId(StringDecoder.decode("", ""));
    }

    public static int getResourceIdDi() {
        return ResourceIdLookup.lookupResourceId(StringDecoder.decode("", ""));
    }

    public static int getResourceIdF() {
        return ResourceIdLookup.lookupResourceId(StringDecoder.decode("", ""));
    }

    /**
     * Looks in the package named by the second decoded argument, which need not be the app's own
     * package.
     */
    public static int getResourceIdFp() {
        return ResourceIdLookup.findIdentifierInPackage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public static int getResourceIdG() {
        // Same lookup path as findIdentifierInPackage, but through lookupIdentifierInPackage,
        // which getIdentifierInAppPackage also uses.
        return ResourceIdLookup.lookupIdentifierInPackage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public static int getResourceIdJ() {
        return ResourceIdLookup.lookupIdentifierInPackage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public static int getResourceIdO() {
        return ResourceIdLookup.lookupIdentifierInPackage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public static int getResourceIdP() {
        return ResourceIdLookup.lookupResourceId(StringDecoder.decode("", ""));
    }

    public static int getResourceIdQ() {
        return ResourceIdLookup.findResourceId(StringDecoder.decode("", ""));
    }

    public static int getResourceIdR() {
        return ResourceIdLookup.lookupResourceId(StringDecoder.decode("", ""));
    }

    public static int getResourceIdRa() {
        // Goes through getIdentifierInAppPackage, which resolves the name with
        // lookupIdentifierInPackage against the app's own package name.
        return ResourceIdLookup.getIdentifierInAppPackage(StringDecoder.decode("", ""));
    }

    public static int getResourceIdRs() {
        return ResourceIdLookup.lookupResourceId(StringDecoder.decode("", ""));
    }

    public static int getResourceIdS() {
        return ResourceIdLookup.lookupResourceId(StringDecoder.decode("", ""));
    }

    public static int getResourceIdTe() {
        return ResourceIdLookup.findIdentifierInPackage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public static int getResourceIdTp() {
        return ResourceIdLookup.findIdentifier(StringDecoder.decode("", ""));
    }

    public static int getResourceIdW() {
        return ResourceIdLookup.lookupResourceId(StringDecoder.decode("", ""));
    }

    public static int getResourceIdXd() {
        return ResourceIdLookup.lookupResourceId(StringDecoder.decode("", ""));
    }

    public static int getResourceIdYg() {
        return ResourceIdLookup.lookupResourceId(StringDecoder.decode("", ""));
    }

    public static int getResourceIdZ() {
        return ResourceIdLookup.getIdentifierInAppPackage(StringDecoder.decode("", ""));
    }

    public static int getResourceIdZn() {
        // The only getter that goes through getResourceId. The result is 0 on failure, like all
        // the others.
        return ResourceIdLookup.getResourceId(StringDecoder.decode("", ""));
    }
}
