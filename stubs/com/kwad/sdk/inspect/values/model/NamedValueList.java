// Stand-in for the ad SDK's com.kwad.sdk.inspect.values.model.NamedValueList: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.inspect.values.model;

// the registry's name for the model that its converter reads and writes
public class NamedValueList extends com.kwad.sdk.namedvalue.data.model.NamedValueListInfo {
}
