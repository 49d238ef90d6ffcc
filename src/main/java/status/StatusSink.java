package status;

/** Where the answer of a failed load came from, when the server gave one. */
public interface StatusSink {
}
