// Stand-in for the ad SDK's com.kwad.sdk.app.model.SceneInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.app.model;

// the registry's name for the model that its converter reads and writes
public class SceneInfo extends com.kwad.sdk.scene.model.SceneInfo {
}
