/*
 * Tests the OFAC field expander through the host API. One plug-in, started once for the class,
 * supplies the schema and its source. Each helper call builds a fresh expander, and the tests use
 * it to expand text into a root field whose child 0 is the payload, or to collapse a root field
 * back to text. Round trips compare the collapsed text with the input exactly. The payload's shape
 * tells which root was used: 17 children for a request and 11 for a response, with the tag fields
 * in the last child.
 */
package com.talnoro.ofac.expander;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talnoro.a3.a3utils.MessageFieldNode;
import com.talnoro.a3.a3utils.MessageFieldNodes;
import com.talnoro.a3.a3utils.fieldexpander.api.CollapseSettings;
import com.talnoro.a3.a3utils.fieldexpander.api.ExpandSettings;
import com.talnoro.a3.a3utils.fieldexpander.api.FieldExpanderPlugin;
import com.talnoro.a3.a3utils.fieldexpander.api.FieldExpanderProperties;
import com.talnoro.a3.a3utils.fieldexpander.api.IFieldExpander;
import com.talnoro.ofac.OFACPlugin;
import com.talnoro.ofac.schema.OFACSchemaSource;
import com.talnoro.schema.Schema;
import com.talnoro.schema.mapping.MessageFieldNodeSettings;
import com.talnoro.type.NativeTypes;
import com.talnoro.utils.ObservableMap;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OFACFieldExpanderTest {

    /**
     * In the split test this all-blank header, followed by tags, gives the request shape, with the
     * tags at child 16.
     */
    private static final String BLANK_HEADER = " ".repeat(321);

    private static OFACPlugin plugin;
    private static OFACSchemaSource source;
    private static Schema schema;

    /**
     * Runs once before all tests; the fields it fills are static, so every test shares one started
     * plug-in and one loaded schema.
     */
    @BeforeAll
    static void loadPlugin() throws Exception {
        plugin = new OFACPlugin();
        plugin.startup();
        source = (OFACSchemaSource) plugin.getInstance("ofac.schemasource.plugin");
        schema = source.loadSchema();
    }

    private static IFieldExpander expander(Schema schema, String root) {
        FieldExpanderPlugin expanderPlugin = (FieldExpanderPlugin) plugin.getInstance("ofac.fieldexpander.plugin");
        return expanderPlugin.getFactory().createFieldExpanderInstance(new FieldExpanderProperties(schema, root, source));
    }

    /**
     * Returns the root field, not the payload; callers take child 0.
     */
    private static MessageFieldNode expand(Schema schema, String root, String text) throws Exception {
        MessageFieldNode field = MessageFieldNodes.create();
        field.setExpression(text, NativeTypes.STRING.getInstance());
        expander(schema, root).expandField(field, new ExpandSettings(new ObservableMap(), new MessageFieldNodeSettings()));
        return field;
    }

    /**
     * Collapses with the class schema and a null root, whatever was used to expand, and passes
     * true for getValue.
     */
    private static String collapse(MessageFieldNode field) {
        return expander(schema, null).collapseField(field, new CollapseSettings(true)).getText();
    }

    /**
     * Covers only the direct children, in order, as name=value; repeated names stay as separate
     * entries.
     */
    private static List<String> values(MessageFieldNode node) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < node.getChildCount(); i++) {
            values.add(node.getChild(i).getName() + "=" + node.getChild(i).getValue());
        }
        return values;
    }

    @Test
    void schemaHasBothRoots() {
        assertEquals("ofac.request", schema.getRoots().getChild("ofac.request").getReferencedDefinition().getMetaType());
        assertEquals("ofac.response", schema.getRoots().getChild("ofac.response").getReferencedDefinition().getMetaType());
        assertEquals("OFAC0004I: OFAC Record Format", source.getDisplayName());
    }

    @Test
    void requestExpandsAndCollapsesBack() throws Exception {
        String text = Files.readString(Path.of("example/request.txt"));
        MessageFieldNode payload = expand(schema, null, text).getChild(0);

        assertEquals("ofac.request", payload.getMetaType());
        List<String> header = values(payload);
        assertEquals(17, header.size());
        assertEquals(List.of("#MESSAGEID=MSG0001", "#ENTITY=BANKENTITY", "#BYPASSREVIEW=0"), header.subList(0, 3));
        assertEquals("#RECEIVER=BANKBGB22", header.get(15));
        // The repeated Debtor Name lines become two nodes, and the date, currency and amount come
        // out as three separate nodes.
        assertEquals(List.of("Sender's Reference=REF12345", "Related Reference=REL98765", "Value Date=240101",
                "Currency=USD", "Amount=1000,00", "Debtor Name=JOHN DOE", "Debtor Name=JANE DOE",
                "Debtor Address=1 MAIN STREET", "Debtor Account Number=123456789", "Creditor Name=ACME LTD",
                "Creditor Agent=BANKBGB22"), values(payload.getChild(16)));

        // getParent returns the root field that expand filled, so the whole message is collapsed
        // and must equal the file.
        assertEquals(text, collapse(payload.getParent()));
    }

    @Test
    void responseExpandsUnderGuessedRoot() throws Exception {
        // %-222s pads MSG9 with spaces to 222 characters, and the tags follow that header; with no
        // root this is taken as a response, whose tags sit at child 10.
        MessageFieldNode payload = expand(schema, null, String.format("%-222s:20:REF9\n:21:REL9", "MSG9")).getChild(0);

        assertEquals("ofac.response", payload.getMetaType());
        assertEquals(11, payload.getChildCount());
        assertEquals("#MESSAGEID=MSG9", values(payload).get(0));
        assertEquals(List.of("Sender's Reference=REF9", "Related Reference=REL9"), values(payload.getChild(10)));
    }

    @Test
    void emptyFieldGivesNewPayload() throws Exception {
        // A configured root with empty text gives a new request of defaults: empty ids,
        // #BYPASSREVIEW 0, and #FORMAT SWIFT at child 12.
        MessageFieldNode payload = expand(schema, "ofac.request", "").getChild(0);

        assertEquals("ofac.request", payload.getMetaType());
        List<String> fields = values(payload);
        assertEquals(17, fields.size());
        assertEquals(List.of("#MESSAGEID=", "#ENTITY=", "#BYPASSREVIEW=0"), fields.subList(0, 3));
        assertEquals("#FORMAT=SWIFT", fields.get(12));

        // With no configured root an empty field has no header to guess from, so it is a response.
        assertEquals("ofac.response", expand(schema, null, "").getChild(0).getMetaType());
    }

    @Test
    void refusesToExpandWithoutSchema() {
        // Exception.class matches any exception, so only the message identifies the failure.
        Exception e = assertThrows(Exception.class, () -> expand(null, null, BLANK_HEADER + ":20:R"));
        assertEquals("OFAC0001E: The field cannot be expanded without its OFAC schema.", e.getMessage());
    }

    @Test
    void splitsValueDateCurrencyAndAmount() throws Exception {
        // Each row is the 32A text, then the expected date, currency and amount. The rows cover
        // plain digits, %% placeholders of other lengths, and a missing amount that still yields
        // an empty Amount node.
        String[][] cases = {
            {"240101USD100", "240101", "USD", "100"},
            {"%%DATE%%USD%%AMT%%", "%%DATE%%", "USD", "%%AMT%%"},
            {"240101USD", "240101", "USD", ""},
        };
        for (String[] c : cases) {
            String text = BLANK_HEADER + ":20:R\n:32A:" + c[0];
            MessageFieldNode field = expand(schema, null, text);
            assertEquals(List.of("Sender's Reference=R", "Value Date=" + c[1], "Currency=" + c[2], "Amount=" + c[3]),
                    values(field.getChild(0).getChild(16)), c[0]);
            // Splitting must lose nothing: rejoining the three nodes gives the input again.
            assertEquals(text, collapse(field), c[0]);
        }
    }
}
