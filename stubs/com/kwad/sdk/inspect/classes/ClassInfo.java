// Stand-in for the ad SDK's com.kwad.sdk.inspect.classes.ClassInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.inspect.classes;

import com.kwad.sdk.core.response.base.ResponseModel;

public class ClassInfo extends ResponseModel {
    // the registry's name for the model that its converter reads and writes
    public static class FieldInfo extends com.kwad.sdk.classinfo.model.ClassFieldConfig.ClassFieldInfo {
    }
    public static class MethodInfo extends ResponseModel {
    }
}
