/*
 * Registers the OFAC support with the A3 plugin host. A static list announces four extension ids,
 * and getInstance builds the matching object for each of those ids. startup registers three record
 * layouts with the shared RecordLayoutManager before running the inherited startup: the request
 * header, the response header and the tagged SWIFT-style body. The field expander later looks
 * these layouts up by their own ids, "ofac.request", "ofac.response" and "swift.message", and
 * reads the SWIFT tag from the text after the space in each swift field id.
 */
package com.talnoro.ofac;

import com.talnoro.a3.a3utils.fieldexpander.api.FieldExpanderPlugin;
import com.talnoro.a3.a3utils.nodeformatters.api.NodeFormatterFeature;
import com.talnoro.a3.a3utils.nodeprocessing.api.NodeProcessorPlugin;
import com.talnoro.a3.plugins.A3Extension;
import com.talnoro.a3.plugins.A3Plugin;
import com.talnoro.ofac.expander.OFACFieldExpanderFactory;
import com.talnoro.ofac.nls.GHMessages;
import com.talnoro.ofac.processor.OFACNodeProcessorFactory;
import com.talnoro.ofac.processor.OFACNodeProcessorUIFactory;
import com.talnoro.ofac.schema.OFACSchemaSource;
import com.talnoro.records.RecordField;
import com.talnoro.records.RecordLayout;
import com.talnoro.records.RecordLayoutManager;
import com.talnoro.schema.SchemaSource;
import com.talnoro.schema.SchemaTypeDescriptor;
import com.talnoro.type.NativeTypes;
import com.talnoro.type.Type;

import java.util.ArrayList;

/**
 * The main Plugin from which other components of the OFACPlugin will be 
 * loaded.
 */
public class OFACPlugin extends A3Plugin {

    /**
     * Text returned as the plugin's description, read from the message bundle for each instance.
     */
    private final String DESCRIPTION = GHMessages.OFACPlugin_supportOFACMsg;  

    private static ArrayList<A3Extension> m_extensions = null;

    /**
     * Built once when the class loads, so every instance returns the same list. The id strings
     * here must match the branches in getInstance, or that extension resolves to null.
     */
    static
    {
        if (m_extensions == null)
        {
            m_extensions = new ArrayList<A3Extension>();
            m_extensions.add(new A3Extension(SchemaSource.EXTENSION_POINT_ID, "ofac.schemasource.plugin"));
            m_extensions.add(new A3Extension(FieldExpanderPlugin.EXTENSION_POINT_ID, "ofac.fieldexpander.plugin"));
            m_extensions.add(new A3Extension(NodeFormatterFeature.EXTENSION_POINT_ID, "ofac.nodeformatter.plugin"));
            m_extensions.add(new A3Extension(NodeProcessorPlugin.EXTENSION_POINT_ID, "ofac.nodeprocessor.plugin"));
        }
    }

    @Override
    public String getDescription() {
        return DESCRIPTION;
    }

    @Override
    public void startup() throws Exception {
        RecordLayoutManager instance = RecordLayoutManager.getInstance();
        // All three layouts go under the same group id, and they are registered before
        // super.startup() runs.
        instance.registerRecord(OFACPluginConstants.OFAC_RECORD_LAYOUT_ID, registerRequestLayout());
        instance.registerRecord(OFACPluginConstants.OFAC_RECORD_LAYOUT_ID, registerResponseLayout());
        instance.registerRecord(OFACPluginConstants.OFAC_RECORD_LAYOUT_ID, registerSwiftMessageLayout());
        super.startup();
    }

    @Override
    public Iterable<A3Extension> getExtensions()
    {
        return m_extensions;
    }

    /**
     * Returns null for a null id and for any id other than the four listed in the static block.
     */
    @Override
    public Object getInstance(String extensionID)
    {
        if (extensionID == null)
        {
            return null;
        }
        if (extensionID.equals("ofac.fieldexpander.plugin"))
        {
            // The node formatter below refers to the expander by this same id.
            return new FieldExpanderPlugin(OFACPluginConstants.OFAC_FIELD_EXPANDER_ID, new OFACFieldExpanderFactory(), OFACPluginConstants.OFAC_SCHEMA_TYPE, "default.previewfactory");
        }
        else if (extensionID.equals("ofac.schemasource.plugin"))
        {
            return new OFACSchemaSource();
        }
        else if (extensionID.equals("ofac.nodeformatter.plugin"))
        {
            // Ties the OFAC schema type to the node processor and field expander through their
            // constant ids; the value type is a native string and the trailing Type array is
            // empty.
            return new NodeFormatterFeature(OFACPluginConstants.OFAC_NODE_FORMAT_ID, new SchemaTypeDescriptor("OFAC", null, GHMessages.OFACPlugin_usedFoOFACMsg, SchemaTypeDescriptor.SchemaCategory.BusinessFinance), OFACPluginConstants.OFAC_NODE_PROCESSOR_ID, null, OFACPluginConstants.OFAC_FIELD_EXPANDER_ID, null, null, NativeTypes.STRING.getInstance(), new Type[0]);
        }
        else if (extensionID.equals("ofac.nodeprocessor.plugin"))
        {
            // Supplies the processor factory and its UI factory; the last two arguments are passed
            // as null.
            return new NodeProcessorPlugin(new OFACNodeProcessorFactory(), new OFACNodeProcessorUIFactory(), null, null);
        }
        return null;
    }

    /**
     * Request header fields, added in the order in which expandFields cuts the first line of a
     * message. The last field, #MESSAGE, is not cut to a width on expand: it takes the rest of the
     * first line and becomes the container node for the swift.message body.
     */
    private RecordLayout registerRequestLayout()
    {
        RecordLayout layout = new RecordLayout("ofac.request", "ofac.request", 32000, null);
        layout.addField(new RecordField("ofac.request.1", "#MESSAGEID", 0, null, 64));
        layout.addField(new RecordField("ofac.request.2", "#ENTITY", 0, null, 32));
        layout.addField(new RecordField("ofac.request.3", "#BYPASSREVIEW", 0, "0", 1));
        layout.addField(new RecordField("ofac.request.4", "#COMMAND", 0, null, 1));
        layout.addField(new RecordField("ofac.request.5", "#BUSINESSTYPE", 1, null, 64));
        layout.addField(new RecordField("ofac.request.6", "#MESSAGETYPE", 1, null, 8));
        layout.addField(new RecordField("ofac.request.7", "#IOINDICATOR", 1, null, 1));
        layout.addField(new RecordField("ofac.request.8", "#SENDERREF", 1, null, 32));
        layout.addField(new RecordField("ofac.request.9", "#CURRENCY", 1, null, 3));
        layout.addField(new RecordField("ofac.request.10", "#AMOUNT", 1, null, 16));
        layout.addField(new RecordField("ofac.request.11", "#APPCODE", 0, null, 8));
        layout.addField(new RecordField("ofac.request.12", "#USERCODE", 1, null, 8));
        layout.addField(new RecordField("ofac.request.13", "#FORMAT", 0, "SWIFT", 16));
        layout.addField(new RecordField("ofac.request.14", "#CURRENCY2", 1, null, 3));
        layout.addField(new RecordField("ofac.request.15", "#SENDER", 1, null, 32));
        layout.addField(new RecordField("ofac.request.16", "#RECEIVER", 1, null, 32));
        layout.addField(new RecordField("ofac.request.17", "#MESSAGE", 0, null, 32));
        return layout;
    }

    /**
     * Response header fields. As in the request, the last field #MESSAGE takes whatever remains of
     * the first line on expand and holds the tagged body.
     */
    private RecordLayout registerResponseLayout()
    {
        RecordLayout layout = new RecordLayout("ofac.response", "ofac.response", 32000, null);
        layout.addField(new RecordField("ofac.response.1", "#MESSAGEID", 0, null, 64));
        layout.addField(new RecordField("ofac.response.2", "#ENTITY", 0, null, 32));
        layout.addField(new RecordField("ofac.response.3", "#APPCODE", 0, null, 8));
        layout.addField(new RecordField("ofac.response.4", "#BYPASSREVIEW", 0, "0", 1));
        layout.addField(new RecordField("ofac.response.5", "#BYPASSRECOVERY", 0, "0", 1));
        layout.addField(new RecordField("ofac.response.6", "#OSTATUS", 0, null, 3));
        layout.addField(new RecordField("ofac.response.7", "#ODECISION", 0, null, 32));
        layout.addField(new RecordField("ofac.response.8", "#OCOMMENTS", 0, null, 1024));
        layout.addField(new RecordField("ofac.response.9", "#OOWNER", 0, null, 64));
        layout.addField(new RecordField("ofac.response.10", "#DETAILALERT", 0, null, 65536));
        layout.addField(new RecordField("ofac.response.11", "#MESSAGE", 0, null, 32000));
        return layout;
    }

    /**
     * Each id holds a sequence number, a space and a SWIFT tag, and the expander splits on that
     * space. A tag ending in '*' is numbered on collapse, so DN* becomes DN1, DN2 and so on, and
     * the three 32A fields share one tagged line. Currency and Amount are looked up by these exact
     * names rather than by their shared tag, so both names must stay as written.
     */
    private RecordLayout registerSwiftMessageLayout()
    {
        RecordLayout layout = new RecordLayout("swift.message", "swift.message", 32000, null);
        layout.addField(new RecordField("swift.message.1 20", "Sender's Reference", 0, null, 35));
        layout.addField(new RecordField("swift.message.2 21", "Related Reference", 1, null, 35));
        layout.addField(new RecordField("swift.message.3 32A", "Value Date", 0, null, 6));
        layout.addField(new RecordField("swift.message.4 32A", "Currency", 0, null, 3));
        layout.addField(new RecordField("swift.message.5 32A", "Amount", 0, null, 32));
        layout.addField(new RecordField("swift.message.6 DN*", "Debtor Name", 0, null, 35));
        layout.addField(new RecordField("swift.message.7 DA*", "Debtor Address", 0, null, 35));
        layout.addField(new RecordField("swift.message.8 DI*", "Debtor ID", 1, null, 35));
        layout.addField(new RecordField("swift.message.9 DAC", "Debtor Account Number", 0, null, 34));
        layout.addField(new RecordField("swift.message.10 CN*", "Creditor Name", 0, null, 35));
        layout.addField(new RecordField("swift.message.11 CA*", "Creditor Address", 0, null, 35));
        layout.addField(new RecordField("swift.message.12 CI*", "Creditor ID", 1, null, 35));
        layout.addField(new RecordField("swift.message.13 CAC", "Creditor Account Number", 0, null, 34));
        layout.addField(new RecordField("swift.message.14 RM*", "Remittance Info", 1, null, 35));
        layout.addField(new RecordField("swift.message.15 DAG", "Debtor Agent", 0, null, 11));
        layout.addField(new RecordField("swift.message.16 CAG", "Creditor Agent", 0, null, 11));
        layout.addField(new RecordField("swift.message.17 UD*", "Ultimate Debtor", 1, null, 35));
        layout.addField(new RecordField("swift.message.18 UC*", "Ultimate Creditor", 1, null, 35));
        layout.addField(new RecordField("swift.message.19 CRF", "End to End ID", 0, null, 35));
        layout.addField(new RecordField("swift.message.20 TRF", "Transaction Reference", 1, null, 35));
        layout.addField(new RecordField("swift.message.21 MRF", "Direct Debit Mandate Reference", 1, null, 35));
        return layout;
    }

}
