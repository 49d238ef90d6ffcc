/*
 * Checks every generated view binding class in the package by reflection. The class files next to
 * FragmentHomeBinding are listed, each binding is inflated into a LinearLayout parent, and each
 * public field is compared with the view whose resource id, turned into camel case, matches the
 * field name. bind on the same root must find the same view objects. The second test checks that
 * bind reports a missing view by its id.
 */
package com.zenberia.rmon.databinding;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /** Every binding inflates its layout and binds each field to the view of the id the field is named after. */
    @Test
    public void everyBindingInflatesAndBindsItsViews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(app);
        ViewGroup parent = new LinearLayout(app);
        // Lists the directory holding the compiled class, so this works only when test classes sit
        // on the file system, not inside a jar.
        String[] files = new File(FragmentHomeBinding.class.getResource("FragmentHomeBinding.class").toURI())
                .getParentFile().list((dir, file) -> file.endsWith("Binding.class"));
        // The count pins the set of bindings: adding or removing a layout that gets a binding
        // changes it.
        assertEquals(177, files.length);
        for (String file : files) {
            Class<?> type = Class.forName("com.zenberia.rmon.databinding." + file.replace(".class", ""));
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                    boolean.class).invoke(null, inflater, parent, true);
            View root = binding.getRoot();
            assertSame(parent, root.getParent());
            ViewBinding again = (ViewBinding) type.getMethod("bind", View.class).invoke(null, root);
            for (Field field : type.getFields()) {
                // Static fields are skipped; only instance fields hold views.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                View view = (View) field.get(binding);
                assertNotNull(type.getSimpleName() + "." + field.getName(), view);
                assertEquals(field.getName(), camel(app.getResources().getResourceEntryName(view.getId())));
                assertTrue(field.getType().isInstance(view));
                assertSame(view, root.findViewById(view.getId()));
                assertSame(view, field.get(again));
            }
        }
    }

    /** A root that lacks a bound view is refused, naming the missing id. */
    @Test
    public void bindNamesTheMissingView() {
        try {
            HomeTabItemBinding.bind(new LinearLayout(RuntimeEnvironment.getApplication()));
            fail();
        } catch (NullPointerException expected) {
            // The message must end with the resource name of the missing id.
            assertTrue(expected.getMessage(), expected.getMessage().endsWith("id/tab_main_image"));
        }
    }

    private static String camel(String id) {
        // Each underscore plus the word character after it becomes that character in upper case,
        // so "tab_main_image" gives "tabMainImage".
        Matcher m = Pattern.compile("_(\\w)").matcher(id);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, m.group(1).toUpperCase());
        }
        return m.appendTail(out).toString();
    }
}
