/*
 * Checks the OFAC node processor on its own, fetched from a plug-in that is never started.
 * compileNodeContents drops a leading ofac.request line and keeps other text as is, and the
 * reverse call returns its input unchanged.
 */
package com.talnoro.ofac.processor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessor;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorFactory;
import com.talnoro.a3.a3utils.nodeprocessing.api.NodeProcessorPlugin;
import com.talnoro.ofac.OFACPlugin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class OFACNodeProcessorTest {

    /**
     * JUnit makes a new test instance per test method by default, so each test gets its own
     * processor.
     */
    private final INodeProcessor processor = processor();

    private static INodeProcessor processor() {
        NodeProcessorPlugin plugin = (NodeProcessorPlugin) new OFACPlugin().getInstance("ofac.nodeprocessor.plugin");
        INodeProcessorFactory factory = plugin.getFactory();
        return factory.createNodeFormatterInstance(factory.createNodeProcessorConfiguration());
    }

    private String decompile(String text) {
        return processor.decompileNodeContents(text, null, null, new ArrayList<>(), null);
    }

    @Test
    void compileDropsOfacFirstLineOnly() {
        // The first line and its newline go; a first line that is not ofac.request, as in the next
        // assertion, stays whole.
        assertEquals(":20:R\n:21:S", processor.compileNodeContents("ofac.request\n:20:R\n:21:S", null, null, new ArrayList<>()));
        assertEquals("MSG1 :20:R\n:21:S", processor.compileNodeContents("MSG1 :20:R\n:21:S", null, null, new ArrayList<>()));
    }

    @Test
    void decompileKeepsTextWhole() throws Exception {
        String request = Files.readString(Path.of("example/request.txt"));
        assertEquals(request, decompile(request));
        assertEquals("MSG9     ENTITY", decompile("MSG9     ENTITY"));
        // Null text gives null rather than an exception.
        assertNull(decompile(null));
    }
}
