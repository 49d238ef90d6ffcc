package com.dorlarex.touping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.dorlarex.touping.activity.SearchDevicesActivity;
import com.dorlarex.touping.bean.MediaFile;
import com.dorlarex.touping.service.ClingUpnpService;
import com.dorlarex.touping.service.HttpServerService;
import com.dorlarex.touping.service.SystemService;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The cast screen with its three services, up to where hidden strings stop it; the media server it casts through. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    /** Android would create a bound service and hand its binder over: the test does the same. */
    private static <S extends Service> S bindable(Application app, Class<S> cls) {
        S service = Robolectric.buildService(cls).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, cls), new ComponentName(app, cls),
                service.onBind(null));
        return service;
    }

    @Test
    public void castScreenBindsItsServicesThenStopsAtHiddenNames() {
        // jUPnP is kept off this machine's network: it is told to use an interface that doesn't exist
        System.setProperty("org.jupnp.network.useInterfaces", "none");
        Application app = RuntimeEnvironment.getApplication();
        ClingUpnpService upnp = bindable(app, ClingUpnpService.class);
        bindable(app, HttpServerService.class);
        bindable(app, SystemService.class);
        MediaFile song = new MediaFile("content://media/external/audio/media/3", null, "song.mp3", 4096L, 0L, "");
        ActivityController<SearchDevicesActivity> screen =
                Robolectric.buildActivity(SearchDevicesActivity.class, new Intent(app, SearchDevicesActivity.class).putExtra("", song));

        screen.create();
        assertEquals(3, shadowOf(app).getBoundServiceConnections().size());
        // the UPnP service hands its control point to UpnpDeviceController, whose device and service types are hidden
        // (""): jUPnP refuses such a type, so the controller's class can't start (UpnpDeviceController.kt:64)
        Throwable stop = assertThrows(Throwable.class, ShadowLooper::idleMainLooper);
        assertTrue(stop.toString(), stop instanceof ExceptionInInitializerError
                && stop.getCause() instanceof IllegalArgumentException);
        // and onStart asks a hidden system service name for the Wi-Fi check (NetworkUtils.kt:49)
        assertThrows(NullPointerException.class, screen::start);
        upnp.onDestroy();
    }

    @Test
    public void mediaServerHandsAFileToTheRenderer() throws Exception {
        HttpServerService server = Robolectric.buildService(HttpServerService.class).create().get();
        try {
            File movie = new File(RuntimeEnvironment.getApplication().getCacheDir(), "movie.mp4");
            Files.write(movie.toPath(), new byte[] {1, 2, 3, 4});
            String url = server.urlOf(Uri.fromFile(movie).toString());
            assertTrue(url, url.startsWith("http://127.0.0.1:"));
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(200, response.code());
                assertEquals(4, response.body().bytes().length);
            }
            try (Response missing = new OkHttpClient().newCall(new Request.Builder().url(url + "x").build()).execute()) {
                assertEquals(404, missing.code());
            }
        } finally {
            server.onDestroy();
        }
    }
}
