// Stand-in for the host program's API.
package com.talnoro.schema.mapping;

import com.talnoro.a3.a3GUI.editor.messageeditor.MessageSchemaPropertyListener;
import com.talnoro.a3.a3utils.MessageFieldNode;
import com.talnoro.schema.Root;
import com.talnoro.schema.Schema;

/** How a schema root is applied to a node. */
public class MappingParams {

    private final Root root;
    private boolean erase;

    public MappingParams(Schema schema, Root root) {
        this.root = root;
    }

    /** The node's existing children are dropped before the root is applied. */
    public MappingParams erase() {
        erase = true;
        return this;
    }

    public MappingParams with(MessageFieldNode source, MessageSchemaPropertyListener listener) {
        return this;
    }

    public MappingParams settings(MessageFieldNodeSettings settings) {
        return this;
    }

    public Root getRoot() {
        return root;
    }

    public boolean isErase() {
        return erase;
    }
}
