package app.rx.queue;

/** Buffer sizing by platform. */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    /** Small buffers on Android's runtime, whose VM reports itself as Dalvik. */
    public static boolean useSmallBuffers() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }
}
