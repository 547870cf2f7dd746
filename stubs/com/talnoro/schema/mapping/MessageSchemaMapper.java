// Stand-in for the host program's API.
package com.talnoro.schema.mapping;

import com.talnoro.a3.a3utils.MessageFieldNode;
import com.talnoro.schema.SchemaSource;

/** A plain stand-in: the host maps a tree onto its schema here; this one leaves the tree as it is. */
public final class MessageSchemaMapper {

    private MessageSchemaMapper() {
    }

    public static void mapToSchema(SchemaSource schemaProvider, MessageFieldNode node) {
    }
}
