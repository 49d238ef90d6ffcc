package dispatch;

/** One value of the remote config, read each time it is asked for. */
public interface ConfigProvider {

    Object get();
}
