// Stand-in for the ad SDK's com.kwad.sdk.core.imageloader.ImageLoaderInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.imageloader;

import com.kwad.sdk.core.response.base.ResponseModel;

public class ImageLoaderInfo extends ResponseModel {
    public double duration;
    public int failedCount;
    public int successCount;
    public int totalCount;
}
