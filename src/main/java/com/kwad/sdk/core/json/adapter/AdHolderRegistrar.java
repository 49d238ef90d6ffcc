/*
 * Registers JSON adapters for inspection models (class, field and method info, value groups, named
 * values, key-value pairs and inspect results). Each model class is put into the shared holder map
 * from ParserRegistry together with its adapter, so these entries exist only after register has
 * run.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;

public final class AdHolderRegistrar {

    /**
     * The annotation ties this method to ParserRegistry's registerHolder id. It takes no input and
     * only adds nine class-to-adapter entries, each with a new adapter instance.
     */
    @InvokeBy(invokerClass = ParserRegistry.class, methodId = "registerHolder")
    public static void register() {
        // Nested model types such as ClassInfo.FieldInfo get their own entries, separate from the
        // ClassInfo entry below.
        ParserRegistry.getHolderMap().put(com.kwad.sdk.inspect.classes.ClassInfo.FieldInfo.class, new ClassFieldInfoAdapter());
        ParserRegistry.getHolderMap().put(com.kwad.sdk.inspect.classes.ClassInfo.MethodInfo.class, new ClassMethodInfoAdapter());
        ParserRegistry.getHolderMap().put(com.kwad.sdk.inspect.values.model.ValueGroup.class, new ValueGroupParser());
        ParserRegistry.getHolderMap().put(com.kwad.sdk.inspect.values.model.NamedValueList.class, new NamedValueListJsonParser());
        ParserRegistry.getHolderMap().put(com.kwad.sdk.inspect.classes.ClassInfo.class, new ClassInfoAdapter());
        ParserRegistry.getHolderMap().put(com.kwad.sdk.inspect.values.model.NamedValue.class, new NamedValueJsonParser());
        ParserRegistry.getHolderMap().put(com.kwad.sdk.inspect.InspectResult.class, new InspectResultParser());
        ParserRegistry.getHolderMap().put(com.kwad.sdk.inspect.values.model.KeyValue.class, new KeyValueParser());
        ParserRegistry.getHolderMap().put(com.kwad.sdk.inspect.InspectResult.Entry.class, new InspectResultEntryParser());
    }
}
