/*
 * Connects an ad component, reached through an IAdInterListener, with local code in both
 * directions. Outgoing calls go through process and invoke, which pass a named event to the
 * delegator's onAdTaskProcess. Incoming events reach the supplied handler through a
 * ForwardingListener registered at construction. invoke sends its arguments in a fresh map and
 * reads the result back from that same map once the call returns. DelegateFactory is a separate
 * listener that builds concrete delegate handlers from a type name, or fills a caller's map with
 * class references.
 */
package com.baidu.mobads.sdk.internal.dispatch;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.baidu.mobads.sdk.internal.AdLogger;
import com.baidu.mobads.sdk.internal.concrete.FragmentDelegate;
import com.baidu.mobads.sdk.internal.concrete.FragmentV4Delegate;
import com.baidu.mobads.sdk.internal.concrete.RLRecyclerViewDelegate;
import com.baidu.mobads.sdk.internal.concrete.RVAdapterDelegate;
import com.baidu.mobads.sdk.internal.concrete.RVViewHolderDelegate;
import com.baidu.mobads.sdk.internal.concrete.ViewCompatDelegate;
import com.baidu.mobads.sdk.internal.concrete.ViewPager2Delegate;
import com.baidu.mobads.sdk.internal.widget.ViewPager2;

import java.util.HashMap;
import java.util.Map;

public class AdEventBridge implements AdEventHandler {
    /**
     * The public keys name entries in event data maps that other classes read and write; all of
     * them are produced by StringKeys decoding when the class loads.
     */
    public static final String KEY_CODE = StringKeys.StringDecoder.decode("", "");
    public static final String KEY_DATA = StringKeys.StringDecoder.decode("", "");
    public static final String KEY_MESSAGE = StringKeys.StringDecoder.decode("", "");
    public static final String KEY_TARGET = StringKeys.StringDecoder.decode("", "");
    public static final String KEY_EVENT = StringKeys.StringDecoder.decode("", "");
    public static final String KEY_DELEGATOR = StringKeys.StringDecoder.decode("", "");
    public static final String KEY_ARGS = StringKeys.StringDecoder.decode("", "");

    private static final String KEY_TYPE = StringKeys.StringDecoder.decode("", "");
    private static final String KEY_LISTENER = StringKeys.StringDecoder.decode("", "");
    public static final String KEY_HANDLE = StringKeys.StringDecoder.decode("", "");
    private static final String KEY_RESULT = StringKeys.StringDecoder.decode("", "");

    private static final String KEY_CALLBACK = StringKeys.StringDecoder.decode("", "");
    private static final String ARGS_KEY = StringKeys.StringDecoder.decode("", "");
    private static final String RESULT_KEY = StringKeys.StringDecoder.decode("", "");
    private static final String KEY_CONTEXT = StringKeys.StringDecoder.decode("", "");

    /**
     * Every outgoing call goes to this listener, and getDelegator and getTarget both return it.
     */
    private final IAdInterListener delegator;

    /**
     * A EventHandler to process ad internal event transfer. Please use create to instantiate.
     */
    private AdEventBridge(@NonNull IAdInterListener delegator, @NonNull AdEventHandler handler) {
        this.delegator = delegator;

        // Registering here means events can arrive as soon as the bridge exists. They are answered
        // by the handler held in the ForwardingListener, not by this class's own handleEvent.
        delegator.addEventListener(StringKeys.StringDecoder.decode("", ""),new ForwardingListener(this,handler));
    }

    /**
     * Each call builds a new bridge and registers a fresh ForwardingListener with the delegator.
     */
    public static AdEventBridge create(@NonNull IAdInterListener delegator, @NonNull AdEventHandler handler) {
        return new AdEventBridge(delegator, handler);
    }

    /**
     * Sends the event to the delegator without arguments.
     */
    public final void process(String event) {
        delegator.onAdTaskProcess(event);
    }

    /**
     * Sends the event with its args to the delegator and returns the result
     * the delegator stored in the data map.
     */
    public final Object invoke(String event, Object... args) {
        // A new map per call keeps results of separate invokes apart. invoke(e, a, b) stores
        // Object[]{a, b} under ARGS_KEY, and a call with no arguments stores an empty array.
        HashMap<String,Object> data = new HashMap<String,Object>();
        data.put(ARGS_KEY,args);
        delegator.onAdTaskProcess(event, data);
        // This is null unless the delegator put a value under RESULT_KEY before onAdTaskProcess
        // returned.
        return data.get(RESULT_KEY);
    }

    /**
     * Returns true when both args and classes are empty, or when they have the
     * same length and every arg is an instance of the class at its position.
     */
    public static boolean matchesArgs(Object[] args, Class<?>... classes) {
        // Traces: args null with no classes gives true. Args {ctx} with {Context.class} passes the
        // loop and gives true. Args {null} with {View.class} gives false, because isInstance(null)
        // is false.
        boolean isEmptyArgs = args == null || args.length == 0;
        boolean isEmptyClass = classes == null || classes.length == 0;
        if (isEmptyArgs && isEmptyClass) {
            return true;
        } else if (isEmptyArgs || isEmptyClass || classes == null || args == null || classes.length != args.length) {
            return false;
        }

        for (int i = 0; i < classes.length; i++) {
            // The check is by position, and subclass instances pass.
            if (!classes[i].isInstance(args[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    @NonNull
    public IAdInterListener getDelegator() {
        return delegator;
    }

    /**
     * The event getters return fixed values: type null, code 0, message null and data null, while
     * the target is always the delegator.
     */
    @Override
    public String getType() {
        return null;
    }

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public Object getTarget() {
        return delegator;
    }

    @Override
    public void setTarget(Object target) {
    }

    @Override
    public Map<String, Object> getData() {
        return null;
    }

    /**
     * Always returns null and cannot be overridden, so the answers to incoming events come from
     * the handler given to create.
     */
    @Override
    public final Object handleEvent(String event, String method, Object[] args) {
        return null;
    }

    /**
     * Handles a single event type. It reads a delegator type name, a method name and args from the
     * event's data map, then either builds a delegate or fills a map of classes.
     */
    public static class DelegateFactory implements IOAdEventListener {
        /**
         * Names are compared in order and the first match wins. For the ViewPager2 and view-holder
         * branches, the args must be exactly one Context or one View. If a name matches but the
         * args do not fit, later comparisons are still tried, and null is returned if nothing
         * matches.
         */
        private AdEventHandler createDelegate(String type, @NonNull IAdInterListener listener, Object[] args) {
            if (StringKeys.StringDecoder.decode("", "").equals(type) && matchesArgs(args, Context.class)) {
                return new ViewPager2Delegate(listener, ((Context) args[0]));
            } else if (StringKeys.StringDecoder.decode("", "").equals(type)) {
                return new RVAdapterDelegate(listener);
            } else if (StringKeys.StringDecoder.decode("", "").equals(type) && matchesArgs(args, View.class)) {
                return new RVViewHolderDelegate(listener, ((View) args[0]));
            } else if (StringKeys.StringDecoder.decode("", "").equals(type)) {
                return new ViewCompatDelegate(listener);
            } else if (StringKeys.StringDecoder.decode("", "").equals(type)) {
                return new FragmentDelegate().setDispatcher(listener);
            } else if (StringKeys.StringDecoder.decode("", "").equals(type)) {
                return new FragmentV4Delegate().setDispatcher(listener);
            } else if (StringKeys.StringDecoder.decode("", "").equals(type)) {
                // The raw args array is passed on as it is and may be null.
                return new RLRecyclerViewDelegate(listener, args);
            }

            return null;
        }


        @Override
        public void run(IOAdEvent event) {

            try {
                // A null event gives a null type, which fails the equals check, so the method
                // returns.
                String type = event != null ? event.getType() : null;
                if (!StringKeys.StringDecoder.decode("", "").equals(type)) {
                    return;
                }
                Map<String, Object> data = event.getData();
                if (data == null || data.isEmpty()) {
                    return;
                }

                Object delegator = data.get(StringKeys.StringDecoder.decode("", ""));
                Object method = data.get(StringKeys.StringDecoder.decode("", ""));
                Object args_ = data.get(StringKeys.StringDecoder.decode("", ""));

                Object[] args = null;
                // Any value that is not an Object[] leaves args null, and matchesArgs then treats
                // it as empty.
                if (args_ instanceof Object[]) {
                    args = (Object[]) args_;
                }

                if (!(method instanceof String) || !(delegator instanceof String)) {
                    return;
                }
                AdEventHandler dispatcher = null;

                // For this method, an IAdInterListener must be present in data. The created
                // delegate is written back into the same map so the sender can read it after run
                // returns, and nothing is written when no delegate is built.
                if (StringKeys.StringDecoder.decode("", "").equals(method)) {
                    Object value = data.get(StringKeys.StringDecoder.decode("", ""));
                    if (!(value instanceof IAdInterListener)) {
                        return;
                    }

                    dispatcher = createDelegate((String) delegator, (IAdInterListener) value, args);
                    if (dispatcher != null) {
                        data.put(StringKeys.StringDecoder.decode("", ""), dispatcher);
                    }
                } else if (StringKeys.StringDecoder.decode("", "").equals(method) && args_ instanceof Map){
                    Map maps = (Map) args_;
                    maps.put(StringKeys.StringDecoder.decode("", ""), ViewPager2.class);
                    maps.put(StringKeys.StringDecoder.decode("", ""), RecyclerView.Adapter.class);
                    maps.put(StringKeys.StringDecoder.decode("", ""), RecyclerView.ViewHolder.class);
                }

            } catch (Throwable t) {
                // Any Throwable, such as a failed cast or a put on a map that rejects it, is
                // logged by message only and swallowed, so run never throws back to the event
                // source.
                AdLogger.getInstance().log(t.getMessage());
            }
        }
    }
}
