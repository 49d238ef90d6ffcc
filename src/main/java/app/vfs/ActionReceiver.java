/*
 * Treats a jar: URL as a resource whose open connection is also kept as a JarURLConnection.
 * ensureOpen lets the parent open the connection, then adopts it as handle whenever handle no
 * longer matches it. close drops handle before the parent releases the connection.
 */
package app.vfs;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;

import org.eclipse.jetty.util.log.Log;
import org.eclipse.jetty.util.log.Logger;

/**
 * A resource inside a jar, read through a jar URL connection.
 */
public class ActionReceiver extends ConfigHelper {

    private static final Logger LOG = Log.getLogger(ActionReceiver.class);

    public JarURLConnection handle;

    public ActionReceiver(URL url) {
        super(url, null);
    }

    public ActionReceiver(URL url, boolean useCaches) {
        super(url, null, useCaches);
    }

    /** Takes the connection just opened as the jar connection. */
    public synchronized void open() throws IOException {
        handle = (JarURLConnection) permissionHolder;
    }

    @Override
    public synchronized boolean ensureOpen() {
        super.ensureOpen();
        try {
            // The parent nulls its connection after openInputStream, so the next call reopens it
            // and handle is adopted again. If the parent failed to open, handle becomes null and
            // false is returned.
            if (handle != permissionHolder) {
                open();
            }
        } catch (IOException e) {
            LOG.ignore(e);
            handle = null;
        }
        return handle != null;
    }

    @Override
    public synchronized void close() {
        handle = null;
        super.close();
    }
}
