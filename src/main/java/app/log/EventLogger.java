package app.log;

/** The SDK's global logger: its entries go to the listeners added to it. */
public class EventLogger extends DefaultLogger {
}
