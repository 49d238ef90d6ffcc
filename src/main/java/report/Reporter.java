package report;

/** Takes the failure of one load. */
public class Reporter {

    private ErrorInfo error;

    public void report(ErrorInfo error) {
        this.error = error;
    }

    public ErrorInfo getError() {
        return error;
    }
}
