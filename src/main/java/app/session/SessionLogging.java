package app.session;

import app.log.Logger;
import app.log.LoggerFactory;

/** The logger the session classes share. */
public final class SessionLogging {

    public static final Logger LOG = LoggerFactory.getLogger(SessionLogging.class);

    private SessionLogging() {
    }
}
