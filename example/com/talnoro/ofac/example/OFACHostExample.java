/*
 * Runs one message file through the OFAC plug-in the way a host would. It starts the plug-in and
 * fetches the schema source, field expander and node processor by extension id. It then expands
 * the file into a field tree, prints the tree, collapses it back to text, and passes that text
 * through compileNodeContents and the processor's reverse call. The schema loaded from the source
 * goes to the expander together with the source itself.
 */
package com.talnoro.ofac.example;

import com.talnoro.a3.a3utils.MessageFieldNode;
import com.talnoro.a3.a3utils.MessageFieldNodes;
import com.talnoro.a3.a3utils.fieldexpander.api.CollapseSettings;
import com.talnoro.a3.a3utils.fieldexpander.api.ExpandSettings;
import com.talnoro.a3.a3utils.fieldexpander.api.FieldExpanderPlugin;
import com.talnoro.a3.a3utils.fieldexpander.api.FieldExpanderProperties;
import com.talnoro.a3.a3utils.fieldexpander.api.IFieldExpander;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessor;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorFactory;
import com.talnoro.a3.a3utils.nodeprocessing.api.NodeProcessorPlugin;
import com.talnoro.a3.plugins.A3Extension;
import com.talnoro.ofac.OFACPlugin;
import com.talnoro.schema.Schema;
import com.talnoro.schema.SchemaSource;
import com.talnoro.schema.mapping.MessageFieldNodeSettings;
import com.talnoro.type.NativeTypes;
import com.talnoro.utils.ObservableMap;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

/**
 * Plays the host's part: loads the OFAC plug-in and runs a message file (first argument) through
 * its field expander and node processor. An optional second argument names the schema root.
 */
public class OFACHostExample {

    public static void main(String[] args) throws Exception {
        OFACPlugin plugin = new OFACPlugin();
        // This runs before any extension is used; after it, the plug-in test finds the
        // ofac.request, ofac.response and swift.message record layouts registered.
        plugin.startup();
        System.out.println(plugin.getDescription());
        for (A3Extension extension : plugin.getExtensions()) {
            System.out.println("  " + extension.getExtensionPointId() + ": " + extension.getId());
        }

        // getInstance returns Object, so each extension is cast to its known type; an unknown id
        // gives null, as the plug-in test checks.
        SchemaSource source = (SchemaSource) plugin.getInstance("ofac.schemasource.plugin");
        Schema schema = source.loadSchema();
        FieldExpanderPlugin expanderPlugin = (FieldExpanderPlugin) plugin.getInstance("ofac.fieldexpander.plugin");
        // Without a second argument the root is null, and the expander picks request or response
        // from the text itself.
        IFieldExpander expander = expanderPlugin.getFactory().createFieldExpanderInstance(
                new FieldExpanderProperties(schema, args.length > 1 ? args[1] : null, source));

        MessageFieldNode field = MessageFieldNodes.create();
        field.setExpression(Files.readString(Path.of(args[0])), NativeTypes.STRING.getInstance());
        expander.expandField(field, new ExpandSettings(new ObservableMap(), new MessageFieldNodeSettings()));
        // Expansion puts the payload under the root field as child 0, so the root itself is not
        // printed.
        print(field.getChild(0), "");

        String text = expander.collapseField(field, new CollapseSettings(true)).getText();
        System.out.println("Collapsed:\n" + text);

        NodeProcessorPlugin processorPlugin = (NodeProcessorPlugin) plugin.getInstance("ofac.nodeprocessor.plugin");
        INodeProcessorFactory factory = processorPlugin.getFactory();
        INodeProcessor processor = factory.createNodeFormatterInstance(factory.createNodeProcessorConfiguration());
        String compiled = processor.compileNodeContents(text, field, null, new ArrayList<>());
        System.out.println("Compiled and decompiled:\n"
                + processor.decompileNodeContents(compiled, null, field, new ArrayList<>(), null));
    }

    /**
     * Prints depth first, each node before its children, with two more spaces of indent per level.
     */
    private static void print(MessageFieldNode node, String indent) {
        System.out.println(indent + node.getName() + " [" + node.getMetaType() + "] " + node.getValue());
        for (int i = 0; i < node.getChildCount(); i++) {
            print(node.getChild(i), indent + "  ");
        }
    }
}
