// Stand-in for the ad SDK's conversion interceptor (app download or deep link).
package com.kwad.components.core.convert.launch;

public interface ConvertHelper {
}
