// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.nodeformatters.api;

import com.talnoro.schema.SchemaTypeDescriptor;
import com.talnoro.type.Type;

/** A message format: ties its id to the node processor and the field expander that handle it. */
public class NodeFormatterFeature {

    public static final String EXTENSION_POINT_ID = "com.talnoro.a3.nodeformatter";

    private final String nodeProcessorId;
    private final String fieldExpanderId;

    public NodeFormatterFeature(String id, SchemaTypeDescriptor descriptor, String nodeProcessorId,
            String nodeProcessorConfig, String fieldExpanderId, String fieldExpanderConfig, String iconPath,
            Type type, Type[] alternativeTypes) {
        this.nodeProcessorId = nodeProcessorId;
        this.fieldExpanderId = fieldExpanderId;
    }

    public String getNodeProcessorId() {
        return nodeProcessorId;
    }

    public String getFieldExpanderId() {
        return fieldExpanderId;
    }
}
