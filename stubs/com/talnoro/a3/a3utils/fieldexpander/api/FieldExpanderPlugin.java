// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.fieldexpander.api;

import com.talnoro.schema.SchemaType;

/** The field expander extension: the factory the host makes expanders with. */
public class FieldExpanderPlugin {

    public static final String EXTENSION_POINT_ID = "com.talnoro.a3.fieldexpander";

    private final AbstractFieldExpanderFactory factory;

    public FieldExpanderPlugin(String id, AbstractFieldExpanderFactory factory, SchemaType schemaType,
            String previewFactoryId) {
        this.factory = factory;
    }

    public AbstractFieldExpanderFactory getFactory() {
        return factory;
    }
}
