package app.vfs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.security.Permission;

import text.StringDecoder;

import org.eclipse.jetty.util.IO;
import org.eclipse.jetty.util.URIUtil;
import org.eclipse.jetty.util.log.Log;
import org.eclipse.jetty.util.log.Logger;

public class FileResource extends ConfigHelper {

    public static final Logger LOG = Log.getLogger(FileResource.class);

    public static boolean useCanonicalCaches = true;


    public File file;


    public transient URL canonicalUrl = null;

    public transient boolean canonicalized = false;

    /**
     * Construct a resource from a file URL.
     *
     * @param url a file URL
     */
    public FileResource(URL url) throws IOException, URISyntaxException {
        super(url, null);
        try {
            file = new File(new URI(url.toString()));
        } catch (URISyntaxException e) {
            throw e;
        } catch (Exception e) {
            // For non standard usages of file:// URI scheme we need handle that differently
            LOG.ignore(e);
            try {
                String uriString = StringDecoder.decode("", "") + URIUtil.encodePath(url.toString().substring(5));
                URI uri = new URI(uriString);
                if (uri.getAuthority() == null) {
                    // No network share specified so use default constructor
                    file = new File(uri);
                } else {
                    // A network share is specified
                    file = new File(StringDecoder.decode("", "") + uri.getAuthority() + URIUtil.decodePath(url.getFile()));
                }
            } catch (Exception e2) {
                LOG.ignore(e2);
                ensureOpen();

                Permission filepermission = permissionHolder.getPermission();
                file = new File(filepermission == null ? url.getFile() : filepermission.getName());
            }

        }
        if (file.isDirectory()) {
            if (!path.endsWith(StringDecoder.decode("", "")))
                path = android.support.v4.media.c_2.a(new StringBuilder(), path, "DA==\n", "I0l/soi31EI=\n");
        } else {
            if (path.endsWith(StringDecoder.decode("", "")))
                path = path.substring(0, path.length() - 1);
        }
    }

    @Override
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public long lastModified() {
        return file.lastModified();
    }

    @Override
    public String[] list() {
        String[] ret = file.list();
        if (ret == null)
            return null;
        for (int i = ret.length - 1; i >= 0; i--) {
            if (new File(file, ret[i]).isDirectory() && !ret[i].endsWith(StringDecoder.decode("", ""))) {
                ret[i] = android.support.v4.media.c_2.a(new StringBuilder(), ret[i], "bA==\n", "QyIxQiTKR7o=\n");
            }
        }
        return ret;
    }

    /**
     * Creates a VfsNode for a resource below the
     * resource that is attached to the current node.
     *
     * @param resourceName the name of the new resource
     * @return new VfsNode
     * @throws IOException           failure
     * @throws MalformedURLException failure
     */
    @Override
    public VfsNode resolve(String resourceName) throws IOException, MalformedURLException {
        resourceName = URIUtil.canonicalPath(resourceName);
        ConfigHelper result;
        if (StringDecoder.decode("", "").equals(resourceName))
            return this;

        if (!isDirectory()) {
            result = (FileResource) super.resolve(resourceName);
            String path = result.path;
        } else {
            if (resourceName == null)
                throw new MalformedURLException();
            String relativeName = resourceName.startsWith(StringDecoder.decode("", ""))
                    ? resourceName.substring(1) : resourceName;
            String urlString = URIUtil.encodePath(relativeName);
            urlString = URIUtil.addPaths(path, urlString);
            result = (ConfigHelper) VfsNode.fromPath(urlString);
        }
        String searchedPath = URIUtil.encodePath(resourceName);
        String originalPath = result.toString();
        int position = originalPath.length() - searchedPath.length();
        position = result.path.lastIndexOf(searchedPath, position);

        if (originalPath.length() - searchedPath.length() != position
                && (!(originalPath.length() - searchedPath.length() - 1 == position) || resourceName.endsWith(StringDecoder.decode("", ""))
                || !result.isDirectory()))
            if (result instanceof FileResource) {
                FileResource fResult = (FileResource) result;
                fResult.canonicalUrl = fResult.file.getCanonicalFile().toURI().toURL();
                fResult.canonicalized = true;
            }
        return result;
    }

    public static boolean getUseCanonicalCaches() {
        return FileResource.useCanonicalCaches;
    }

    /**
     * Makes FileResource resolve the canonical path and store the canonical url of the resource.
     *
     * @param useCanonicalCaches whether the canonical url is resolved and stored
     */
    public static void setUseCanonicalCaches(boolean useCanonicalCaches) {
        FileResource.useCanonicalCaches = useCanonicalCaches;
    }

    /**
     * Creates a FileResource
     *
     * @param url  the URL of the FileResource
     * @param conn the URLConnection for this resource
     * @param file the File underlying this resource
     */
    public FileResource(URL url, URLConnection conn, File file) {
        super(url, conn);
        this.file = file;
        if (file.isDirectory()) {
            if (!path.endsWith(StringDecoder.decode("", "")))
                path = android.support.v4.media.c_2.a(new StringBuilder(), path, "6Q==\n", "xvNS8m5OKjU=\n");
        }
    }

    @Override
    public boolean renameTo(VfsNode target) throws SecurityException {
        if (target instanceof FileResource) {
            return file.renameTo(((FileResource) target).file);
        }
        return false;
    }

    @Override
    public boolean delete() throws SecurityException {
        return file.delete();
    }

    /**
     * Leave file names as is
     */
    @Override
    public String normalizeName(String s) {
        return s;
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null || !(other instanceof FileResource))
            return false;

        FileResource fother = (FileResource) other;
        return fother.file == file || (file != null && file.equals(fother.file));
    }

    @Override
    public int hashCode() {
        return (file != null) ? file.hashCode() : super.hashCode();
    }

    @Override
    public URL getCanonicalUrl() {
        if (!FileResource.useCanonicalCaches || canonicalized)
            ;
        else try {
                String path = file.getAbsolutePath();
                String canonicalPath = file.getCanonicalPath();
                if (path.length() != canonicalPath.length() || !path.equals(canonicalPath))
                    canonicalUrl = VfsNode.toUrl(new File(canonicalPath));
                canonicalized = true;
                if (canonicalUrl != null) {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug(StringDecoder.decode("", "") + path);
                        LOG.debug(StringDecoder.decode("", "") + canonicalPath);
                    }
                }
            } catch (Exception e) {
                // sink everything here
                LOG.warn(StringDecoder.decode("", ""), e);
                return getUrl();
            }
        return canonicalUrl;
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public String getAbsolutePath() {
        return file.getAbsolutePath();
    }

    @Override
    public InputStream openInputStream() throws IOException {
        return new FileInputStream(file);
    }

    /**
     * Writes to file
     */
    @Override
    public OutputStream openOutputStream() throws IOException, SecurityException {
        return new FileOutputStream(file);
    }

    @Override
    public long length() {
        return file.length();
    }

    @Override
    public void copyTo(File target) throws IOException {
        if (isDirectory())
            IO.copyDir(getFile(), target);
        else {
            if (target.exists()) {
                throw new IllegalArgumentException(androidx.appcompat.widget.a_2.a("OQsvQYWbjg==\n", "GW5XKPbv/VY=\n",
                        new StringBuilder().append(target)));
            } else {
                IO.copyFile(getFile(), target);
            }
        }
    }

}
