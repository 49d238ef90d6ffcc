/*
 * Routes incoming ad events of one type to an AdEventHandler. It checks the event type, takes the
 * delegator name, method name and arguments from the data map, calls handleEvent, and writes the
 * return value back into the same map for the sender to read.
 */
package com.baidu.mobads.sdk.internal.dispatch;

import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;

import java.util.Map;

class ForwardingListener implements IOAdEventListener {

    public final AdEventBridge bridge;
    public final AdEventHandler handler;

    public ForwardingListener(AdEventBridge bridge,AdEventHandler handler){
        this.bridge = bridge;
        this.handler = handler;
    }

    @Override
    public void run(IOAdEvent event) {

        // A null event yields a null type, and equals on the decoded key then returns false, so
        // nothing runs.
        String type = event != null ? event.getType() : null;
        if(!StringKeys.StringDecoder.decode("", "").equals(type)) {
            return;
        }

        Map<String, Object> data = event.getData();
        if (data == null|| data.isEmpty()) {
            return;
        }

        Object delegator = data.get(StringKeys.StringDecoder.decode("", ""));
        Object method = data.get(StringKeys.StringDecoder.decode("", ""));
        Object args_ = data.get(StringKeys.StringDecoder.decode("", ""));

        // args stays null when the value is not an Object[].
        Object[] args = null;
        if (args_ instanceof Object[]) {
            args = (Object[]) args_;
        }

        // Both names must be Strings; otherwise the handler is not called and the map is left
        // unchanged.
        if(!(method instanceof String) || !(delegator instanceof String)){
            return;
        }

        Object result = this.handler.handleEvent((String) delegator, (String) method, args);
        // The result is stored even when null, replacing any earlier value under that key.
        data.put(StringKeys.StringDecoder.decode("", ""), result);
    }
}
