package app.telemetry;

import org.json.JSONObject;

/** A value kept and sent as JSON. */
public abstract class JsonEntity {

    public abstract JSONObject toJson();

    public abstract void fromJson(JSONObject json);

    /** The entity as the app's listener gets it. */
    public JSONObject toResult() {
        return toJson();
    }

    /** A new instance of cls read from json, or null when cls can't be made. */
    public static <T extends JsonEntity> T fromJson(JSONObject json, Class<T> cls) {
        try {
            T entity = cls.getDeclaredConstructor().newInstance();
            entity.fromJson(json);
            return entity;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
