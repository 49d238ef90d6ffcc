package callback;

/** The outcome of a profile send: success, or a failure code (1 offline, 2 request failed, 3 ids missing, 4 too soon). */
public interface SendCallback {

    void onSuccess();

    void onFailure(int code);
}
