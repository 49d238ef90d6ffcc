/*
 * Header provider whose fill step looks up two classes by name and calls a declared method on a
 * new instance of each, passing the JSON being filled and the app's Android context. Each call
 * sits in its own try block, so a failure in the first still lets the second run, and fill returns
 * true either way.
 */
package app.telemetry;

import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

import app.log.Logger2;
import app.strings.StringDecoder;

public class ReflectiveSender extends HeaderProvider {
    public final AppInfo context;

    public ReflectiveSender(@NonNull AppInfo context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public boolean fill(JSONObject data) {
        String key;
        try {
            key = StringDecoder.decode("", "");
            invokeSender(key, data);
        } catch (Throwable error) {
            Logger2 logger = this.context.logger;
            Object[] args = new Object[]{error};
            key = StringDecoder.decode("", "");
            logger.info(key, args);
        }

        try {
            key = StringDecoder.decode("", "");
            this.invokeSender(key, data);
        } catch (Throwable error) {
            Logger2 logger = this.context.logger;
            Object[] args = new Object[]{error};
            key = StringDecoder.decode("", "");
            logger.info(key, args);
        }

        return true;
    }

    /**
     * A class that cannot be found is only logged. Otherwise the method is looked up with a
     * (JSONObject, Context) signature, made accessible and invoked on an instance made with the
     * no-argument constructor; reflection errors are printed, not rethrown.
     */
    public final void invokeSender(String className, JSONObject data) {
        Class senderClass = JsonUtils2.findClass(className);
        if (senderClass == null) {
            Logger2 logger = this.context.logger;
            logger.info(android.support.v4.media.e_2.a("", "", new StringBuilder(), className, "", ""));
        } else {
            try {
                String methodName = StringDecoder.decode("", "");
                Method method = senderClass.getDeclaredMethod(methodName, JSONObject.class, Context.class);
                method.setAccessible(true);
                method.invoke(senderClass.newInstance(), data, this.context.context);
            } catch (InstantiationException | NoSuchMethodException | InvocationTargetException | IllegalAccessException error) {
                error.printStackTrace();
            }
        }

    }
}
