package app.descriptor;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/** Told the deep-link and attribution data the link service answers. */
public interface StateListener {

    void onDeepLinkData(@Nullable JSONObject data, @Nullable Throwable error);

    void onAttributionData(@Nullable JSONObject data, @Nullable Throwable error);

    void onAttributionError(Throwable error);
}
