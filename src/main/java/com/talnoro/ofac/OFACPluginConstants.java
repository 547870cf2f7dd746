/*
 * Identifiers shared across the plugin so that its layouts, expander, node formatter and node
 * processor refer to one another by the same strings.
 */
package com.talnoro.ofac;

import com.talnoro.schema.SchemaType;

public interface OFACPluginConstants
{
    SchemaType OFAC_SCHEMA_TYPE = new SchemaType("OFAC", null);
    
    String OFAC_RECORD_LAYOUT_ID        = "ofac.record.layout";
    String OFAC_FIELD_EXPANDER_ID       = "ofac.fieldexpander";
    String OFAC_NODE_FORMAT_ID          = "ofac.node.format";
    String OFAC_NODE_PROCESSOR_ID       = "ofac.node.processor";
    
}
