package app.vfs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Utility class to implement more detailed error messages for restricted or hidden files.
 */
public class RestrictedFile extends ConfigHelper {

    /**
     * The reason why the file is restricted or hidden.
     */
    public String message;

    public RestrictedFile(URL url, String message) {
        super(url, null);
        this.message = message;
    }

    @Override
    public boolean renameTo(VfsNode file) throws SecurityException {
        throw new SecurityException(message);
    }

    @Override
    public void copyTo(File target) throws IOException {
        throw new SecurityException(message);
    }


    @Override
    public boolean delete() throws SecurityException {
        throw new SecurityException(message);
    }

    @Override
    public boolean exists() {
        return false;
    }

    @Override
    public File getFile() {
        return null;
    }

    @Override
    public InputStream openInputStream() throws IOException {
        throw new FileNotFoundException(message);
    }

    @Override
    public OutputStream openOutputStream() throws IOException, SecurityException {
        throw new FileNotFoundException(message);
    }


    @Override
    public boolean isDirectory() {
        return false;
    }

    @Override
    public long lastModified() {
        return -1;
    }

    @Override
    public long length() {
        return -1;
    }

    @Override
    public String[] list() {
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        androidx.appcompat.app.e_2.a(builder, path, "eZd1weflyostwkXD5oo=\n", "Qrc3oIO3r/g=\n");
        return builder.append(message).toString();
    }
}
