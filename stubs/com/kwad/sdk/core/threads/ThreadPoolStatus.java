// Stand-in for the ad SDK's com.kwad.sdk.core.threads.ThreadPoolStatus: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.base.ResponseModel;

public class ThreadPoolStatus extends ResponseModel {
}
