/*
 * Checks the identifier sources that read an id from a bound service, from a setting, or from a
 * fallback source, and checks that with no service bound they return null.
 */
package app.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.provider.Settings;

import app.ipc.ConfigService;
import app.ipc.PageService;
import app.ipc.VersionService;
import app.source.IdSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class IdentifierTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadow = shadowOf(context);

    @Before
    public void setUp() {
        // The bind connects at once, with no looper run, so each getIdentifier call in these tests
        // returns its answer synchronously.
        shadow.setBindServiceCallsOnServiceConnectedDirectly(true);
    }

    // The vendor's id service lives in another process: its binder is not a local interface.
    private void serve(IBinder service) {
        // Every bind made by the code under test gets this binder, whatever it asked for.
        shadow.setComponentNameAndServiceForBindService(new ComponentName("vendor", "vendor.IdService"), service);
    }

    @Test
    public void theVendorServiceAnswersTheId() {
        serve(new ConfigService.ConfigServiceStub() {
            @Override public String getStatus() { return "oaid-c0ffee"; }
            @Override public IInterface queryLocalInterface(String descriptor) { return null; }
        });
        // HuaweiIdentifierService reads the id through ConfigService's getStatus.
        assertEquals("oaid-c0ffee", new HuaweiIdentifierService().getIdentifier(context).id);
        // a source whose version check fails asks its fallback
        assertEquals("oaid-c0ffee", new FallbackIdSource(new HuaweiIdentifierService()).queryId(context).id);

        serve(new VersionService.VersionServiceStub() {
            @Override public String getVersion() { return "oaid-v2"; }
            @Override public IInterface queryLocalInterface(String descriptor) { return null; }
        });
        IdSource source = new BinderIdSource();
        // BinderIdSource reads the id through VersionService's getVersion.
        assertEquals("oaid-v2", source.queryId(context).id);
    }

    @Test
    public void settingsGiveTheIdBeforeTheService() {
        serve(new PageService.PageServiceStub() {
            // The returned id holds the package name passed in, so the check below proves the
            // app's own package name was sent.
            @Override public String fetchPage(String packageName) { return "oaid-of-" + packageName; }
            @Override public IInterface queryLocalInterface(String descriptor) { return null; }
        });
        SettingsIdentifierService service = new SettingsIdentifierService(context);
        assertEquals("oaid-of-" + context.getPackageName(), service.getIdentifier(context).id);

        // the setting's name is a hidden string, empty here
        Settings.Global.putString(context.getContentResolver(), "", "oaid-setting");
        // Once the setting has a value, the same service returns it instead of asking the service.
        assertEquals("oaid-setting", service.getIdentifier(context).id);
        IdentifierProvider.IdentifierInfo info = (IdentifierProvider.IdentifierInfo) new IdentifierProvider().getIdentifier(context);
        // IdentifierProvider reads the same setting.
        assertEquals("oaid-setting", info.id);
        assertEquals(202003021704L, info.version);
    }

    @Test
    public void noServiceGivesNoId() {
        // With no binder registered for the bind, both sources give null and do not throw.
        assertNull(new HuaweiIdentifierService().getIdentifier(context));
        assertNull(new BinderIdSource().queryId(context));
    }
}
