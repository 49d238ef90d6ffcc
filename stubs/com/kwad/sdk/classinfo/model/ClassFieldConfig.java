// Stand-in for the ad SDK's com.kwad.sdk.classinfo.model.ClassFieldConfig: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.classinfo.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class ClassFieldConfig {
    public static class ClassFieldInfo extends ResponseModel {
        public java.util.List<String> annotations;
        public String className;
        public String fieldName;
        public String name;
        public java.util.List<ClassFieldConfig.ClassFieldInfo> subFields;
        public String type;
        public String value;
    }
}
