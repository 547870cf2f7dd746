// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.fieldexpander.api;

import com.talnoro.schema.Schema;
import com.talnoro.schema.SchemaSource;

/** What the host hands an expander: the schema, the root to use (null to let it choose) and where the schema came from. */
public class FieldExpanderProperties {

    private final Schema schema;
    private final String root;
    private final SchemaSource schemaProvider;

    public FieldExpanderProperties(Schema schema, String root, SchemaSource schemaProvider) {
        this.schema = schema;
        this.root = root;
        this.schemaProvider = schemaProvider;
    }

    public Schema getSchema() {
        return schema;
    }

    public String getRoot() {
        return root;
    }

    public SchemaSource getSchemaProvider() {
        return schemaProvider;
    }
}
