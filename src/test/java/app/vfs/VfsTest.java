/*
 * Tests VfsNode.fromPath, which chooses the resource class from a path or URL: a plain path or
 * file: URL gives a FileResource, a jar: URL gives a JarResource, and a URL that cannot become a
 * file gives a RestrictedFile. The tests build real files, a symbolic link and a small jar under a
 * temporary folder. They then check listing, reading, writing, copying, renaming and deleting
 * through the node API.
 */
package app.vfs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VfsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Decodes with the platform charset, the same one the getBytes calls use to write the
     * fixtures, and closes the stream.
     */
    private static String read(VfsNode node) throws Exception {
        try (InputStream in = node.openInputStream()) {
            return new String(in.readAllBytes());
        }
    }

    @Test
    public void fileResourcesReadWriteAndResolve() throws Exception {
        File dir = tmp.newFolder("site");
        File sub = new File(dir, "sub");
        sub.mkdir();
        Files.write(new File(dir, "a.txt").toPath(), "hello".getBytes());

        VfsNode root = VfsNode.fromPath(dir.toURI().toString());
        assertTrue(root instanceof FileResource);
        assertTrue(root.isDirectory());
        String[] names = root.list();
        Arrays.sort(names);
        assertArrayEquals(new String[] {"a.txt", "sub"}, names);

        // A leading slash resolves against this node's directory, not the file-system root, and an
        // empty path gives back the same node.
        VfsNode a = root.resolve("/a.txt");
        assertEquals(new File(dir, "a.txt"), a.getFile());
        assertEquals(5, a.length());
        assertEquals("hello", read(a));
        assertSame(root, root.resolve(""));
        // A plain file path and the file: URL of the same file give equal nodes.
        assertEquals(a, VfsNode.fromPath(new File(dir, "a.txt").getPath()));

        try (OutputStream out = a.openOutputStream()) {
            out.write("changed".getBytes());
        }
        File copy = new File(dir, "copy.txt");
        a.copyTo(copy);
        assertEquals("changed", new String(Files.readAllBytes(copy.toPath())));
        // copyTo refuses a target that already exists, throwing IllegalArgumentException instead
        // of overwriting it.
        try {
            a.copyTo(copy);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        File copied = new File(tmp.getRoot(), "copied");
        // Copying a directory node creates the new directory together with the files it holds.
        root.copyTo(copied);
        assertTrue(new File(copied, "copy.txt").isFile());

        File link = new File(dir, "link.txt");
        Files.createSymbolicLink(link.toPath(), copy.toPath());
        // getCanonicalUrl answers the link target's URL for a symbolic link, and null when the
        // path is already canonical.
        assertEquals(copy.getCanonicalFile().toURI().toURL(), VfsNode.fromPath(link.toURI().toString()).getCanonicalUrl());
        assertNull(VfsNode.fromPath(copy.getCanonicalFile().toURI().toString()).getCanonicalUrl());

        VfsNode moved = VfsNode.fromPath(new File(sub, "moved.txt").toURI().toString());
        // renameTo moves the file to the other node's location, so afterwards only the target
        // exists.
        assertTrue(a.renameTo(moved));
        assertTrue(moved.exists());
        assertFalse(a.exists());
        assertTrue(moved.delete());
        assertFalse(moved.exists());
    }

    @Test
    public void unreadableUrlsBecomeRestrictedFiles() throws Exception {
        // The space makes the text an invalid URI, so the node keeps the URISyntaxException text
        // as its message.
        VfsNode bad = VfsNode.fromPath("file:/no such/file");
        assertTrue(bad instanceof RestrictedFile);
        String message = ((RestrictedFile) bad).message;
        assertTrue(message, message.contains("URISyntaxException"));
        assertFalse(bad.exists());
        // The node reports no file (length -1), and each operation fails with the same message:
        // reading with FileNotFoundException, deleting with SecurityException.
        assertEquals(-1, bad.length());
        try {
            bad.openInputStream();
            fail();
        } catch (FileNotFoundException e) {
            assertEquals(message, e.getMessage());
        }
        try {
            bad.delete();
            fail();
        } catch (SecurityException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void jarEntriesAreReadThroughTheJarConnection() throws Exception {
        File jar = tmp.newFile("lib.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            out.putNextEntry(new JarEntry("dir/a.txt"));
            out.write("in jar".getBytes());
            out.closeEntry();
        }
        // The jar: URL form is "jar:" plus the jar's file URL, then "!/" and the entry path.
        String url = "jar:" + jar.toURI() + "!/dir/a.txt";
        VfsNode node = VfsNode.fromPath(url);
        assertTrue(node instanceof JarResource);
        assertEquals("in jar", read(node));
        File target = new File(tmp.getRoot(), "a.txt");
        node.copyTo(target);
        assertEquals("in jar", new String(Files.readAllBytes(target.toPath())));

        // copyResource gives a new JarResource with caching off, while a node that is not a jar
        // resource comes back unchanged.
        JarResource uncached = (JarResource) JarResource.copyResource(node);
        assertNotSame(node, uncached);
        assertFalse(uncached.getUseCaches());
        // ensureOpen opens the jar file named in the URL, and close clears both jarFile and
        // handle.
        assertTrue(uncached.ensureOpen());
        assertEquals(jar.getPath(), uncached.jarFile.getName());
        uncached.close();
        assertNull(uncached.jarFile);
        assertNull(uncached.handle);
        File plain = tmp.newFile("plain.txt");
        VfsNode file = VfsNode.fromPath(plain.toURI().toString());
        assertSame(file, JarResource.copyResource(file));
    }
}
