// Stand-in for the ad SDK's com.kwad.components.core.page.style.PageStyle: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.page.style;

// the registry's name for the model that its converter reads and writes
public class PageStyle extends com.kwad.components.core.page.model.PageStyle {
}
