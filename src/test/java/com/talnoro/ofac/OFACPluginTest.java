/*
 * Loads the plug-in as the host does and checks what startup and getInstance give. It expects the
 * registered record layouts, one instance per listed extension in listing order, null for an
 * unknown or null id, and the exact description text.
 */
package com.talnoro.ofac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talnoro.a3.a3utils.fieldexpander.api.FieldExpanderPlugin;
import com.talnoro.a3.a3utils.nodeformatters.api.NodeFormatterFeature;
import com.talnoro.a3.a3utils.nodeprocessing.api.NodeProcessorPlugin;
import com.talnoro.a3.a3utils.nodeprocessing.fixedwidthprocessors.FixedWidthEditor;
import com.talnoro.a3.plugins.A3Extension;
import com.talnoro.ofac.schema.OFACSchemaSource;
import com.talnoro.records.RecordLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class OFACPluginTest {

    @Test
    void loadsAsTheHostDoes() throws Exception {
        OFACPlugin plugin = new OFACPlugin();
        plugin.startup();

        // Each id must be found, and the layout found must carry that same id.
        for (String id : new String[] {"ofac.request", "ofac.response", "swift.message"}) {
            assertEquals(id, RecordLayoutManager.getInstance().getRecordLayout(id).getId());
        }

        List<Object> instances = new ArrayList<>();
        for (A3Extension extension : plugin.getExtensions()) {
            instances.add(plugin.getInstance(extension.getId()));
        }
        // There must be exactly four extensions, and the checks below depend on their order:
        // schema source, field expander, node formatter feature, node processor.
        assertEquals(4, instances.size());
        assertInstanceOf(OFACSchemaSource.class, instances.get(0));
        assertInstanceOf(FieldExpanderPlugin.class, instances.get(1));
        NodeFormatterFeature feature = assertInstanceOf(NodeFormatterFeature.class, instances.get(2));
        assertEquals("ofac.node.processor", feature.getNodeProcessorId());
        assertEquals("ofac.fieldexpander", feature.getFieldExpanderId());
        NodeProcessorPlugin processorPlugin = assertInstanceOf(NodeProcessorPlugin.class, instances.get(3));
        // The editor is made with a null tag store and context, and must be a FixedWidthEditor
        // labelled OFAC.
        assertEquals("OFAC", ((FixedWidthEditor) processorPlugin.getUIFactory().createEditor(null, null)).getLabel());

        assertNull(plugin.getInstance("ofac.unknown"));
        assertNull(plugin.getInstance(null));
        // The description is pinned in full, message identifier prefix included.
        assertEquals("OFAC0002I: Supports OFAC request and response messages.", plugin.getDescription());
    }
}
