/*
 * Exposes a URL as a read-only VfsNode backed by a URLConnection that is opened only when needed.
 * ensureOpen opens the connection on demand, and exists opens its input stream and keeps it.
 * openInputStream hands that kept stream out once and then drops the connection, so the next
 * access opens a fresh one. Writing, deleting and renaming throw SecurityException, and equality
 * and hashing go by the URL text.
 */
package app.vfs;

import java.io.File;
import java.io.FilePermission;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.Permission;

import org.eclipse.jetty.util.URIUtil;
import org.eclipse.jetty.util.log.Log;
import org.eclipse.jetty.util.log.Logger;

/**
 * A resource read through its URL connection; it can't be written, renamed or deleted.
 */
public class ConfigHelper extends VfsNode {

    private static final Logger LOG = Log.getLogger(ConfigHelper.class);

    public URL url;
    public String path;
    /**
     * Null while no connection is open; the methods that need it go through ensureOpen first.
     */
    public URLConnection permissionHolder;
    /**
     * The stream opened by exists, held until openInputStream takes it or close closes it.
     */
    public InputStream in;
    public boolean useCaches = true;

    public ConfigHelper(URL url, URLConnection connection) {
        this.url = url;
        this.path = url.toString();
        this.permissionHolder = connection;
    }

    public ConfigHelper(URL url, URLConnection connection, boolean useCaches) {
        this(url, connection);
        this.useCaches = useCaches;
    }

    /** Opens the URL's connection if it is not open; false when it can't be opened. */
    public synchronized boolean ensureOpen() {
        // setUseCaches is applied only to connections opened here, not to one passed to the
        // constructor.
        if (permissionHolder == null) {
            try {
                permissionHolder = url.openConnection();
                permissionHolder.setUseCaches(useCaches);
            } catch (IOException e) {
                LOG.ignore(e);
            }
        }
        // On an IOException the field stays null, so callers get false and fall back to -1, an
        // exception or the URL's own path.
        return permissionHolder != null;
    }

    /** Releases the connection and the stream that exists() opened. */
    public synchronized void close() {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                LOG.ignore(e);
            }
            in = null;
        }
        permissionHolder = null;
    }

    public boolean getUseCaches() {
        return useCaches;
    }

    @Override
    public boolean exists() {
        try {
            synchronized (this) {
                // Checking existence means opening the stream; keeping it saves a second fetch
                // when openInputStream follows.
                if (ensureOpen() && in == null) {
                    in = permissionHolder.getInputStream();
                }
            }
        } catch (IOException e) {
            LOG.ignore(e);
        }
        return in != null;
    }

    @Override
    public boolean isDirectory() {
        // Only the URL text decides this: an existing resource whose path ends in "/" counts as a
        // directory.
        return exists() && path.endsWith("/");
    }

    @Override
    public long lastModified() {
        // Returns -1 when no connection can be opened; an open connection that knows no date gives
        // 0.
        return ensureOpen() ? permissionHolder.getLastModified() : -1;
    }

    @Override
    public long length() {
        // Returns -1 both when no connection opens and when the content length is unknown.
        return ensureOpen() ? permissionHolder.getContentLengthLong() : -1;
    }

    @Override
    public URL getUrl() {
        return url;
    }

    @Override
    public File getFile() throws IOException {
        if (ensureOpen()) {
            Permission permission = permissionHolder.getPermission();
            // For a file: URL the connection's FilePermission is named by the local path, which
            // gives the real file; otherwise the URL's path part is used.
            if (permission instanceof FilePermission) {
                return new File(permission.getName());
            }
        }
        return new File(url.getFile());
    }

    @Override
    public String getAbsolutePath() {
        return url.toExternalForm();
    }

    @Override
    public synchronized InputStream openInputStream() throws IOException {
        if (!ensureOpen()) {
            throw new IOException(path);
        }
        try {
            if (in != null) {
                InputStream stream = in;
                in = null;
                return stream;
            }
            return permissionHolder.getInputStream();
        } finally {
            // A URLConnection gives its stream only once, so the connection is dropped here and
            // the next call opens a new one.
            permissionHolder = null;
        }
    }

    @Override
    public OutputStream openOutputStream() throws IOException, SecurityException {
        throw new SecurityException(path);
    }

    @Override
    public boolean delete() throws SecurityException {
        throw new SecurityException(path);
    }

    @Override
    public boolean renameTo(VfsNode target) throws SecurityException {
        throw new SecurityException(path);
    }

    @Override
    public String[] list() {
        return null;
    }

    @Override
    public VfsNode resolve(String name) throws IOException {
        if (name == null) {
            return null;
        }
        // The name is made canonical before being appended to this URL, and fromPath then picks
        // the resource type for the result.
        return fromPath(URIUtil.addPaths(url.toExternalForm(), URIUtil.canonicalPath(name)));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConfigHelper && path.equals(((ConfigHelper) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
