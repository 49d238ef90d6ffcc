/*
 * Checks the JSON converter registry: ParserRegistry.getHolder maps model classes to JsonConverter
 * instances, including converters added by registrars, and models' own parseJson and toJson go
 * through their registered converter. Every field in these converters uses the key "", so one JSON
 * value fills all of a model's fields, converted to each field's type, and writing back yields a
 * single entry.
 */
package com.kwad.sdk.core.json.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.kwad.components.ad.reward.bridge.PageLaunchBridge;
import com.kwad.components.core.webview.jshandler.StatusHandler;
import com.kwad.components.core.webview.jshandler.JsStatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.inspect.values.model.KeyValue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The converters' keys are hidden strings, decoded here to "": every field reads and writes the key "".
@RunWith(RobolectricTestRunner.class)
public class ParserRegistryTest {

    @Test
    @SuppressWarnings("unchecked")
    public void parsesAndWritesBackThroughTheRegistry() throws Exception {
        // The converter is used as a raw type here, hence the unchecked-warning suppression.
        JsonConverter converter = ParserRegistry.getHolder(KeyValue.class); // put by AdHolderRegistrar
        assertTrue(converter instanceof KeyValueParser);
        KeyValue keyValue = new KeyValue();
        // The value 7 under "" fills the String key as "7" and the int value as 7, and toJson
        // writes 7 back under "".
        converter.parseJson(keyValue, new JSONObject("{\"\":7}"));
        assertEquals("7", keyValue.key);
        assertEquals(7, keyValue.value);
        assertEquals(7, converter.toJson(keyValue, null).getInt(""));

        AdStatusInfo status = new AdStatusInfo(); // the model finds its own converter
        // The single value 3 fills both the long loadDataTime and the int downloadStatus, and both
        // write back to the same key.
        status.parseJson(new JSONObject("{\"\":3}"));
        assertEquals(3L, status.loadDataTime);
        assertEquals(3, status.downloadStatus);
        assertEquals("{\"\":3}", status.toJson().toString());
    }

    @Test
    public void everyRegistrarAddsItsConverters() throws Exception {
        // ParserRegistry's own map, the registrars it names, and HolderRegistry
        assertTrue(ParserRegistry.getHolder(AdTemplate.class) instanceof AdTemplateConverter);
        // Only checks that some converter is registered for PageUrl, not which one.
        assertNotNull(ParserRegistry.getHolder(com.kwad.sdk.core.webview.page.model.PageUrl.class));
        assertTrue(ParserRegistry.getHolder(PageLaunchBridge.LaunchData.class) instanceof RewardFlagJsonParser);

        PageLaunchBridge.LaunchData launch = new PageLaunchBridge.LaunchData(); // its converter reads and writes it through parseJson/toJson
        // true under "" sets openFullscreen, and toJson writes it back under the same key.
        launch.parseJson(new JSONObject("{\"\":true}"));
        assertTrue(launch.openFullscreen);
        assertTrue(launch.toJson().getBoolean(""));
    }

    @Test
    public void registryNameOfAModelIsReadByItsConverter() throws Exception {
        // the registry keys JsStatusHandler.JsStatus; its converter reads StatusHandler.JsStatus
        JsStatusHandler.JsStatus status = new JsStatusHandler.JsStatus();
        // The cast succeeds, so the model keyed as JsStatusHandler.JsStatus is also a
        // StatusHandler.JsStatus, whose status field its converter fills with 4.
        status.parseJson(new JSONObject("{\"\":4}"));
        assertEquals(4, ((StatusHandler.JsStatus) status).status);
        assertEquals(4, status.toJson().getInt(""));
    }
}
