// Stand-in for the ad SDK's com.kwad.sdk.commercial.info.CommercialInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.commercial.info;

// the registry's name for the model that its converter reads and writes
public class CommercialInfo extends com.kwad.sdk.commercial.model.CommercialInfo {
}
