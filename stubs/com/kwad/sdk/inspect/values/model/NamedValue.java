// Stand-in for the ad SDK's com.kwad.sdk.inspect.values.model.NamedValue: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.inspect.values.model;

// the registry's name for the model that its converter reads and writes
public class NamedValue extends com.kwad.sdk.namedvalue.data.model.NamedValueInfo {
}
