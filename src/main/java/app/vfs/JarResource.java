package app.vfs;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import text.StringDecoder;

import org.eclipse.jetty.util.log.Log;
import org.eclipse.jetty.util.log.Logger;

public class JarResource extends ActionReceiver {

    public final static Logger LOG = Log.getLogger(JarResource.class);

    public String[] cachedEntries;
    public JarFile jarFile;
    public JarEntry entry;
    public String jarUrlBase;
    public String entryPath;
    public File jarFileOnDisk;
    public boolean isDirectoryEntry;
    public boolean existsChecked;


    public JarResource(URL url) {
        super(url);
    }

    public JarResource(URL url, boolean useCache) {
        super(url, useCache);
    }

    public static VfsNode copyResource(VfsNode node) {
        if (node instanceof JarResource) {
            return new JarResource(((JarResource) node).getUrl(), false);
        } else
            return node;
    }

    @Override
    public synchronized void open() throws IOException {
        super.open();
        entry = null;
        jarFile = null;
        jarFileOnDisk = null;
        cachedEntries = null;

        int pos = path.indexOf(StringDecoder.decode("", ""));

        jarUrlBase = path.substring(0, pos + 2);
        entryPath = path.substring(pos + 2);
        if (entryPath.length() == 0)
            entryPath = null;
        jarFile = handle.getJarFile();
        jarFileOnDisk = new File(jarFile.getName());
    }

    @Override
    public boolean exists() {
        boolean ret = false;
        if (existsChecked)
            return true;

        if (path.endsWith(StringDecoder.decode("", ""))) {
            String shortpath = path.substring(4, path.length() - 2);
            try {
                return VfsNode.fromPath(shortpath).exists();
            } catch (Exception e) {
                LOG.ignore(e);
                return false;
            }
        }
        boolean success = ensureOpen();
        if (jarUrlBase != null && entryPath == null) {
            isDirectoryEntry = success;
            return true;
        }

        JarFile jarFile = null;

        if (success)
            jarFile = this.jarFile;
        else {
            try {
                URL jarUrl = new URL(jarUrlBase);
                JarURLConnection jarConn = (JarURLConnection) jarUrl.openConnection();
                jarConn.setUseCaches(getUseCaches());
                jarFile = jarConn.getJarFile();
            } catch (Exception e) {
                // ignore
                LOG.ignore(e);
            }
        }

        if (jarFile != null && entry == null && !isDirectoryEntry) {
            for (Enumeration<JarEntry> en = jarFile.entries(); en.hasMoreElements(); ) {
                JarEntry currEntry = en.nextElement();
                String name = currEntry.getName();
                name = name.replace('\\', '/');
                if (name.equals(entryPath)) {
                    entry = currEntry;
                    ret = true;
                    isDirectoryEntry = entryPath.endsWith(StringDecoder.decode("", ""));
                    break;
                } else if (entryPath.endsWith(StringDecoder.decode("", ""))) {
                    if (name.startsWith(entryPath)) {
                        isDirectoryEntry = true;
                        ret = true;
                        break;
                    }
                } else if (name.startsWith(entryPath) && name.length() > entryPath.length()
                        && name.charAt(entryPath.length()) == '/') {
                    isDirectoryEntry = true;
                    ret = true;
                    break;
                }
            }
            if (isDirectoryEntry && !path.endsWith(StringDecoder.decode("", ""))) {
                path = android.support.v4.media.c_2.a(new StringBuilder(), path, "", "");
                try {
                    url = new URL(path);
                } catch (MalformedURLException e) {
                    LOG.warn(e);
                }
            }
        }
        if (isDirectoryEntry || entry != null)
            ret = true;
        existsChecked = ret;
        return ret;
    }

    @Override
    public boolean isSameFile(VfsNode candidate) throws MalformedURLException {
        String canonicPath = path;
        int pos = canonicPath.indexOf(StringDecoder.decode("", ""));

        //	if file is within jar compare only file base
        if (pos > 0)
            canonicPath = canonicPath.substring(0, pos);

        if (canonicPath.startsWith(StringDecoder.decode("", "")))
            canonicPath = canonicPath.substring(4);

        URL cURL = new URL(canonicPath);

        return cURL.sameFile(candidate.getUrl());
    }

    @Override
    public long lastModified() {
        if (ensureOpen() && jarFileOnDisk != null) {
            if (exists() && entry != null)
                return entry.getTime();
            return jarFileOnDisk.lastModified();
        }
        return -1L;
    }

    @Override
    public boolean isDirectory() {
        return path.endsWith(StringDecoder.decode("", "")) || (exists() && isDirectoryEntry);
    }

    @Override
    public long length() {
        if (isDirectory())
            return -1L;

        if (entry != null)
            return entry.getSize();
        return -1L;
    }

    @Override
    public synchronized void close() {
        cachedEntries = null;
        entry = null;
        jarFileOnDisk = null;
        if (!getUseCaches()) {
            if (jarFile != null) {
                try {
                    LOG.debug(StringDecoder.decode("", "") + jarFile.getName());
                    jarFile.close();
                } catch (IOException e) {
                    LOG.ignore(e);
                }
            }
        }
        jarFile = null;
        super.close();
    }

    @Override
    public boolean ensureOpen() {
        try {
            super.ensureOpen();
        } finally {
            if (handle == null) {
                entry = null;
                jarFileOnDisk = null;
                jarFile = null;
                cachedEntries = null;
            }
        }
        return jarFile != null;
    }

    /**
     * Leave file names as is
     */
    @Override
    public String normalizeName(String s) {
        return s;
    }

    public final List<String> listJarEntries() {
        ensureOpen();

        List<String> entries = new ArrayList<String>(32);
        JarFile jarFile = this.jarFile;

        if (jarFile == null) {
            try {
                URL jarUrl = new URL(jarUrlBase);
                JarURLConnection jarConn = (JarURLConnection) jarUrl.openConnection();
                jarConn.setUseCaches(getUseCaches());
                jarFile = jarConn.getJarFile();
            } catch (Exception ignore) {
                ignore.printStackTrace();
                LOG.ignore(ignore);
            }
        }
        for (Enumeration<JarEntry> en = jarFile.entries(); en.hasMoreElements(); ) {
            JarEntry currEntry = en.nextElement();
            String name = currEntry.getName();
            name = name.replace('\\', '/');
            String pre = this.path.substring(this.path.indexOf(StringDecoder.decode("", "")) + 2);
            if (name.startsWith(pre) && name.length() != pre.length()) {
                name = name.substring(pre.length());
                int pos = name.indexOf('/');

                if (pos < 0) {
                    entries.add(name);
                    continue;
                } else if (pos == 0 && name.length() == 1)
                    continue;
                else if (pos == 0)
                    name = name.substring(1, name.length());
                else
                    name = name.substring(0, pos + 1);

                if (entries.contains(name) == false) {
                    entries.add(name);
                }
            }
        }
        return entries;
    }

    @Override
    public synchronized String[] list() {
        if (!isDirectory() || cachedEntries != null)
            return cachedEntries;

        List<String> entries = null;
        try {
            entries = listJarEntries();
        } catch (Exception e) {
            LOG.warn(StringDecoder.decode("", "") + e);
            LOG.debug(e);
            // we have a problem with the usage of jar, close it and try again
            close();
            entries = listJarEntries();
        }

        if (entries != null) {
            cachedEntries = new String[entries.size()];
            entries.toArray(cachedEntries);
        }

        return cachedEntries;
    }
}
