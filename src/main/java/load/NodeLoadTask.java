/*
 * Runs one load as a Loader. run asks the host's connection for a NodeSource and passes it to
 * loadChildren. It then reports EMPTY when the source holds no nodes and no items, and LOADED
 * otherwise. A thrown exception is wrapped in a LOAD_FAILED ErrorInfo and ends through finish,
 * which gives the status message and then FAILED. If loadChildren reports an error, run sends no
 * result of its own; finish is public, so the load can still be ended.
 */
package load;

import context.AppContext;
import control.Loader;
import errors.ErrorCodes;
import model.LoadOptions;
import model.NodeKind;
import model.NodeSource;
import report.ErrorInfo;
import report.Reporter;
import status.StatusSink;

/**
 * Loads the entries of one node through the host's connection and hands them to the subclass.
 */
public abstract class NodeLoadTask implements Loader {

    public enum LoadState {
        LOADED("Loaded"),
        EMPTY("No entries"),
        FAILED("Loading failed");

        private final String message;

        LoadState(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public final AppContext appContext;
    public final String nodeId;
    public final NodeKind kind;
    public final String nameSearch;
    public final long start;
    public final Long stop;
    public final LoadOptions[] options;

    public NodeLoadTask(AppContext appContext, String nodeId, NodeKind kind, String nameSearch, long start, Long stop,
                        LoadOptions... options) {
        this.appContext = appContext;
        this.nodeId = nodeId;
        this.kind = kind;
        this.nameSearch = nameSearch;
        this.start = start;
        this.stop = stop;
        // The varargs array is kept as passed, so a caller that passes its own array shares it
        // with this task.
        this.options = options;
    }

    @Override
    public void run() {
        Reporter reporter = new Reporter();
        NodeSource source;
        try {
            source = appContext.getConnection().load(this);
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null", so the reported message is
            // never null.
            reporter.report(new ErrorInfo(ErrorCodes.LOAD_FAILED, String.valueOf(e.getMessage()), e));
            finish(reporter, null);
            return;
        }
        loadChildren(reporter, source);
        if (reporter.getError() == null) {
            onResult(source.getNodes().isEmpty() && source.getItems().isEmpty() ? LoadState.EMPTY : LoadState.LOADED);
        }
    }

    /** Ends a failed load: tells its message and the failed state. */
    public void finish(Reporter reporter, StatusSink sink) {
        ErrorInfo error = reporter.getError();
        // With no reported error, the status falls back to FAILED's text, "Loading failed".
        onStatusMessage(reporter, sink, error != null ? error.getMessage() : LoadState.FAILED.getMessage());
        onResult(LoadState.FAILED);
    }

    public abstract void loadChildren(Reporter reporter, NodeSource source);

    public abstract void onStatusMessage(Reporter reporter, StatusSink sink, String status);

    public abstract void onResult(LoadState state);
}
