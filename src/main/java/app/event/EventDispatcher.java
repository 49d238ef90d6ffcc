package app.event;

import com.bytedance.applog.event.EventBasicData;

import org.json.JSONObject;

/** An event hook: it sees the kinds of event in its mask before they are stored, and may reject them. */
public interface EventDispatcher {

    int getMask();

    EventResult dispatch(int eventType, String eventName, JSONObject data, EventBasicData basicData);
}
