package app.vfs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jetty.util.IO;
import org.eclipse.jetty.util.URIUtil;
import org.eclipse.jetty.util.log.Log;
import org.eclipse.jetty.util.log.Logger;

/**
 * A resource: a file, a jar entry or anything else a URL names.
 */
public abstract class VfsNode {

    private static final Logger LOG = Log.getLogger(VfsNode.class);

    /**
     * The resource that a URL, or else a file path, names: a FileResource for files, a JarResource for entries of
     * jar files, an ActionReceiver for other jar URLs, a ConfigHelper for any other URL.
     */
    public static VfsNode fromPath(String location) throws IOException {
        URL url;
        try {
            url = new URL(location);
        } catch (MalformedURLException e) {
            url = toUrl(new File(location).getCanonicalFile());
        }
        String text = url.toExternalForm();
        if (text.startsWith("file:")) {
            try {
                return new FileResource(url);
            } catch (Exception e) {
                LOG.debug(e);
                return new RestrictedFile(url, e.toString());
            }
        }
        if (text.startsWith("jar:file:")) {
            return new JarResource(url);
        }
        if (text.startsWith("jar:")) {
            return new ActionReceiver(url);
        }
        return new ConfigHelper(url, null);
    }

    public static URL toUrl(File file) throws MalformedURLException {
        return file.toURI().toURL();
    }

    public abstract boolean exists();

    public abstract boolean isDirectory();

    public abstract long lastModified();

    public abstract long length();

    public abstract URL getUrl();

    public abstract File getFile() throws IOException;

    public abstract String getAbsolutePath();

    public abstract InputStream openInputStream() throws IOException;

    public abstract OutputStream openOutputStream() throws IOException, SecurityException;

    public abstract boolean delete() throws SecurityException;

    public abstract boolean renameTo(VfsNode target) throws SecurityException;

    public abstract String[] list();

    /** The resource at a path below this one. */
    public abstract VfsNode resolve(String path) throws IOException, MalformedURLException;

    /** The URL of the real resource when this one is reached through another name, else null. */
    public URL getCanonicalUrl() {
        return null;
    }

    public boolean isSameFile(VfsNode candidate) throws MalformedURLException {
        return equals(candidate);
    }

    /** Decodes a name taken from a URL. */
    public String normalizeName(String s) {
        return URIUtil.decodePath(s);
    }

    /** Writes the resource's content to a new file. */
    public void copyTo(File target) throws IOException {
        if (target.exists()) {
            throw new IllegalArgumentException(target.getPath());
        }
        try (InputStream in = openInputStream(); OutputStream out = new FileOutputStream(target)) {
            IO.copy(in, out);
        }
    }
}
