/*
 * Tests how plugin archives are handled. It covers AbiSelector's scan of a plugin zip for native
 * libraries, its validity check and its library extraction. It also covers the folder layout
 * StoragePaths gives each plugin under the app's files directory, and DexFileHelper's check of an
 * optimized file's header.
 */
package com.bytedance.pangle.abi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.dexopt.DexFileHelper;
import com.bytedance.pangle.util.Pair2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbiSelectorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Runs before each test so that the storage paths below are worked out for the test
        // application, whose files directory they are checked against.
        Zeus.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pluginLibrariesAreScanned() throws IOException {
        File plugin = tmp.newFile("plugin.apk");
        // The entries are written without content, since only their names are read by the scan.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(plugin))) {
            out.putNextEntry(new ZipEntry("lib/arm64-v8a/libplugin.so"));
            out.putNextEntry(new ZipEntry("lib/x86_64/libplugin.so"));
            out.putNextEntry(new ZipEntry("classes.dex"));
        }
        // The pair's first value is the ABI verdict, and its second maps names to the library
        // entries found.
        Pair2<Boolean, Map<String, List<ZipEntry>>> abi = AbiSelector.checkPluginAbi(plugin);
        // The library folder pattern and the entry filter are hidden (""): no library is found, so the plugin
        // counts as one that runs on every ABI, and no dex entry matches the plugin pattern.
        assertTrue(abi.first);
        assertTrue(abi.second.isEmpty());
        assertFalse(AbiSelector.isValidPluginZip(plugin));
        File libs = new File(tmp.getRoot(), "libs");
        // With no library entries to extract, extraction never creates the target folder.
        AbiSelector.extractPluginLibs(plugin, libs, "com.example.plugin", abi.second);
        assertFalse(libs.exists());
    }

    @Test
    public void pluginFoldersLieUnderTheFilesDir() throws IOException {
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // Asking for the plugin folder also creates it; the path runs from the files directory to
        // the package name and then the version number.
        File dir = new File(StoragePaths.getPluginDir("com.example.plugin", 3));
        assertTrue(dir.isDirectory());
        assertTrue(dir.getPath().startsWith(files.getPath()));
        assertTrue(dir.getPath().endsWith("com.example.plugin" + File.separator + "3"));
        // The apk path is base.apk inside that same folder.
        assertEquals(new File(dir, "base.apk").getPath(), StoragePaths.getApkPath("com.example.plugin", 3));
        File oat = new File(StoragePaths.getPluginOptDir("com.example.plugin", 3), "base.odex");
        oat.getParentFile().mkdirs();
        // A file that starts with the ELF magic bytes counts as valid, while one that starts with
        // a zip header does not.
        Files.write(oat.toPath(), new byte[] {0x7f, 'E', 'L', 'F', 2});
        assertTrue(DexFileHelper.checkDexFilesValid(oat.getPath()));
        Files.write(oat.toPath(), new byte[] {'P', 'K', 3, 4});
        assertFalse(DexFileHelper.checkDexFilesValid(oat.getPath()));
    }
}
