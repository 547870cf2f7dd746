/*
 * Converts an OFAC message between its flat text form and a tree of message field nodes. Expanding
 * splits the text into lines and cuts the first line into fixed-width header fields. Every later
 * line is a SWIFT-style ":tag:data" entry and becomes a child of a nested swift.message node,
 * while an empty value instead builds a fresh payload from the schema root. Collapsing walks that
 * tree in order, padding or truncating header fields to their widths and writing each body field
 * back with its tag. The counters below are instance state shared by putFieldsIntoBuffer and
 * getSwiftContents, and they are reset at the start of each level of that walk.
 */
package com.talnoro.ofac.expander;

import com.talnoro.a3.a3GUI.editor.messageeditor.MessageSchemaPropertyListener;
import com.talnoro.a3.a3utils.MessageFieldNode;
import com.talnoro.a3.a3utils.MessageFieldNodes;
import com.talnoro.a3.a3utils.fieldexpander.api.AbstractCollapsibleFieldExpander;
import com.talnoro.a3.a3utils.fieldexpander.api.AbstractFieldExpander;
import com.talnoro.a3.a3utils.fieldexpander.api.CollapseSettings;
import com.talnoro.a3.a3utils.fieldexpander.api.ExpandSettings;
import com.talnoro.a3.a3utils.fieldexpander.api.FieldExpanderProperties;
import com.talnoro.ofac.nls.GHMessages;
import com.talnoro.ofac.processor.OFACNodeProcessor;
import com.talnoro.records.RecordField;
import com.talnoro.records.RecordLayout;
import com.talnoro.records.RecordLayoutManager;
import com.talnoro.schema.Root;
import com.talnoro.schema.Schema;
import com.talnoro.schema.mapping.MappingParams;
import com.talnoro.schema.mapping.MessageFieldNodeSettings;
import com.talnoro.schema.mapping.MessageSchemaApplicator;
import com.talnoro.schema.mapping.MessageSchemaMapper;
import com.talnoro.type.NativeTypes;
import com.talnoro.utils.ObservableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A field expander implementation which deals with collapsing/expanding OFAC
 * messages.
 *
 */
public class OFACFieldExpander extends AbstractCollapsibleFieldExpander {

    //tagCounter numbers consecutive fields sharing a '*' tag.
    //vdcaCounter counts the 32A fields (value date, currency, amount); only the
    //first of them is written with ':32A:' and they share one line.
    private int tagCounter;
    private int vdcaCounter;
    private final String vdcaTag = "32A";
    /**
     * Raw tag of the previous body field, '*' included. getSwiftContents compares it to decide
     * whether tagCounter goes up or restarts at 1.
     */
    private String lastMetaTag;

    /**
     * Marker that opens and closes a placeholder inside a value. Values holding it are never cut
     * to width on collapse, and on expand they are read whole up to the closing marker.
     */
    private final String tagIdent = "%%";

    public OFACFieldExpander(FieldExpanderProperties properties) {
        super(properties);
    }

    /**
     * The selected field's first child is taken as the temporary payload root; it is written out
     * and then removed, so only the collapsed text remains as the result. A selected field with no
     * parent is placed under a new node that carries the same schema name.
     */
    @Override
    protected AbstractFieldExpander.Result collapse(MessageFieldNode selectedField,
            CollapseSettings collapseSettings) {

        MessageFieldNode payload = selectedField.getChild(0); //The temporary root

        StringBuffer buffer = new StringBuffer();

        putFieldsIntoBuffer(collapseSettings.isGetValue(), payload, buffer);

        payload.remove();
        if (selectedField.getParent() == null){
            MessageFieldNode tmpParent = MessageFieldNodes.create();
            tmpParent.setSchemaName(selectedField.getSchemaName());
            tmpParent.addChild(selectedField);
        }

        return success(buffer.toString());
    }

    /**
     * Writes each child in order and recurses into any child that has children right after writing
     * it, so the request's #MESSAGE node, which writes nothing itself, is followed by its body
     * lines. The counters reset on every call, including the recursive one, so tag numbering
     * restarts for each list of siblings.
     */
    private void putFieldsIntoBuffer(boolean getValue, MessageFieldNode parentNode, StringBuffer buffer){
        tagCounter = 1;
        vdcaCounter = 0;
        lastMetaTag = null;

        for (int i = 0; i < parentNode.getChildCount(); i++) {
            MessageFieldNode child = parentNode.getChild(i);

            String nodeContents = child.getExpression(getValue);

            // A null expression is written as an empty value, which a header field then pads out
            // to its full width.
            if (nodeContents == null) {
                nodeContents = "";
            }

            boolean isSwift = false;

            if (child.getMetaType().startsWith("ofac.request")){
                nodeContents = getRequestContents(child, nodeContents);
            }
            else if (child.getMetaType().startsWith("swift.message")){

                nodeContents = getSwiftContents(child, nodeContents);
                isSwift = true;
            }

            // Header fields get no line break, so the first body line directly follows the header.
            // On expand, that tail of the first line is read as #MESSAGE and then as the first
            // body line.
            buffer.append(nodeContents);

            // Breaks after every body field except the last child, and not while vdcaCounter is 1
            // or 2. For example, Value Date writes ':32A:240101' and sets the counter to 1,
            // Currency adds 'USD' (counter 2), and Amount adds '100' (counter 3). Only then does
            // the break come, giving ':32A:240101USD100'.
            if (i < parentNode.getChildCount()-1 && isSwift){
                if (vdcaCounter < 1 || vdcaCounter > 2){
                    buffer.append("\n");
                }
            }

            if (child.getChildCount() > 0){
                putFieldsIntoBuffer(getValue, child, buffer);
            }
        }
    }

    /**
     * Pads or truncates one header value to the width that OFACNodeProcessor gives for its field
     * number, which is the text after the last '.' of the metatype (13 for "ofac.request.13"). A
     * 5-character value in a width-8 field gets three trailing spaces, and a 10-character one is
     * cut to 8. A node with children yields an empty string, because the recursion writes its
     * content.
     */
    private String getRequestContents(MessageFieldNode node, String contents){

        String reqContents = "";
        int contLen = contents.length();

        String metaType = node.getMetaType();
        int fieldNo = Integer.parseInt(metaType.substring(metaType.lastIndexOf('.')+1));
        int fieldLen = OFACNodeProcessor.getRequestFieldSize(fieldNo);

        boolean isTag = contents.contains(tagIdent);

        if (node.getChildCount() == 0){

            // For a placeholder longer than the width, fieldLen - contLen is negative, so the loop
            // adds nothing and the value stays whole.
            if (isTag || contLen <= fieldLen){
                //Add ' ' filler for fixed length fields
                char padChar = ' ';
                StringBuffer buff = new StringBuffer(contents);
                for (int i = 0; i < (fieldLen - contLen); i++){
                    buff.append(padChar);
                }
                reqContents = buff.toString();
            }
            else{
                //Truncate overlong values; tags are never truncated
                reqContents = contents.substring(0, fieldLen);
            }
        }

        return reqContents;
    }

    /**
     * Prefixes a body value with ':tag:', taking the tag from the part of the metatype after the
     * space; a metatype without exactly one space gets no prefix. A '*' tag is numbered by its run
     * of consecutive equal tags, so two Debtor Name fields in a row become ':DN1:' and ':DN2:'.
     * The prefix is left off while vdcaCounter is 1 or 2, so of the three 32A fields only Value
     * Date writes ':32A:'.
     */
    private String getSwiftContents(MessageFieldNode node, String contents){

       String tag = "";
       String metaType = node.getMetaType();
       String[] metaTokens = metaType.split(" ");
       if (metaTokens.length == 2){

           String metaTag = metaTokens[1];

           if (metaTag.equals(lastMetaTag)){
               tagCounter++;
           }
           else{
               tagCounter = 1;
           }

           lastMetaTag = metaTag;

           if (metaTag.endsWith("*")){
               metaTag = metaTag.substring(0, metaTag.length()-1) + tagCounter;
           }
           if (vdcaCounter < 1 || vdcaCounter > 2){
               tag = ":" + metaTag + ":";
           }

           if (metaTag.equals(vdcaTag)){
                vdcaCounter++;
           }
       }

       return tag + contents;
    }

    @Override
    protected void doExpandField(MessageFieldNode field,
            ExpandSettings expandSettings) throws Exception {
        String value = field.getExpression();
        Schema schema = getProperties().getSchema();

        if (schema == null) {
            throw new Exception(GHMessages.OFACFieldExpander_fieldNotExpandedException);
        }

        // A null or empty value builds a fresh payload from the configured schema root instead of
        // parsing. With no root configured, the empty header is guessed as a response, as in
        // createExpandedNodes.
        if (value != null && value.length() > 0) {
            createExpandedNodes(schema, value, field, expandSettings.getContextInfo());
        } else {
            String rootName = getProperties().getRoot();
            Root headerRoot = schema.getRoots().getChild(rootName != null ? rootName : "ofac.response");
            buildNewPayload(schema, expandSettings.getContextInfo(), field, headerRoot, expandSettings.getMessageFieldNodeSettings());
        }
    }

    /**
     * Builds one node for the whole message, fills it from the lines, maps it to the schema and
     * adds it under parentNode. When no root is configured, the header length picks the layout: a
     * 340-character first line reads as a request and a 200-character one as a response. The
     * chosen name must exist both as a schema root and as a registered record layout.
     */
    private void createExpandedNodes(Schema schema, String value, MessageFieldNode parentNode, ObservableMap info) {

        String[] fields = RecordLayoutManager.getFields(value, "\n");

        String rootName = getProperties().getRoot();
        if (rootName == null){

            String header = value.split("\n", 2)[0];

            // try and guess message layout from the length of the first line
            if (header.length() >= 325 && header.length() <= 360) {
                rootName = "ofac.request";
            } else {
                rootName = "ofac.response";
            }
        }

        Root root = schema.getRoots().getChild(rootName);

        final RecordLayout layout = RecordLayoutManager.getInstance().getRecordLayout(rootName);

        // Replaces the raw lines with one entry per header field followed by the remaining lines,
        // so that entry i lines up with layout field i.
        fields = expandFields(fields, layout);

        MessageFieldNode node = parentNode.createNewNode();
        node.setName(layout.getName());
        node.setMetaType(layout.getId());
        node.setSchemaName(schema.getName());
        node.setExpression(null, NativeTypes.MESSAGE.getInstance());
        node.setValue(null, NativeTypes.MESSAGE.getInstance());

        createNodesFromContents(schema, fields, layout, node, 0, fields.length);

        MessageSchemaMapper.mapToSchema(getProperties().getSchemaProvider(), node);

        // The metatype is replaced only after mapToSchema, so mapping runs with the layout id
        // while the stored node carries the root definition's metatype.
        node.setMetaType(root.getReferencedDefinition().getMetaType());
        node.setSchemaName(schema.getName());
        parentNode.addChild(node);
    }

    /**
     * Cuts the first line into header fields at the widths OFACNodeProcessor reports and trims the
     * padding from each. The last layout field gets the rest of the line regardless of width, and
     * the lines after the first are appended unchanged. A field starting with '%' is widened to
     * reach its closing '%%' when that lies past the normal end: in a width-8 field, '%%longtag%%'
     * (11 characters) is read whole and the next field starts 11 characters on. A first line
     * shorter than the widths before the last field makes charAt or substring throw
     * StringIndexOutOfBoundsException.
     */
    private String[] expandFields(String[] fields, RecordLayout layout){

        List<String> expandedFieldsList = new ArrayList<>();

        String metaType;

        int pos = 0;
        int fieldLen;
        int fieldNo;
        int lastField = layout.getNumberOfFields() - 1;
        for (int j = 0; j < lastField; j++) {
            RecordField recordField = layout.getField(j);
            metaType = recordField.getId();
            fieldNo = Integer.parseInt(metaType.substring(metaType.lastIndexOf('.')+1));
            fieldLen = OFACNodeProcessor.getRequestFieldSize(fieldNo);
            int fieldEnd = pos + fieldLen;
            if (fields[0].charAt(pos) == '%'){
                int tagEnd = fields[0].indexOf(tagIdent, pos +2) + 2;
                if (tagEnd > fieldEnd){
                    fieldEnd = tagEnd;
                }
            }
            String field = fields[0].substring(pos, fieldEnd);
            expandedFieldsList.add(field.trim());
            pos = fieldEnd;
        }
        expandedFieldsList.add(fields[0].substring(pos).trim());

        for (int k = 1, n = fields.length; k < n; k++){
            expandedFieldsList.add(fields[k]);
        }

        return expandedFieldsList.toArray(new String[expandedFieldsList.size()]);
    }

    /**
     * Adds one child per entry from fieldsOffset on, naming untagged values after layout field i.
     * For the swift layout, a template node per layout field is built first and kept in
     * swiftNodesMap. A ':tag:data' line clones its template by tag, so repeated tags each get
     * their own node and the templates themselves are never added.
     */
    private void createNodesFromContents(Schema schema, String[] fields, RecordLayout layout, MessageFieldNode node,
        int fieldsOffset, int numberOfFields){

        Map<String, MessageFieldNode> swiftNodesMap = new HashMap<>();

        if (layout.getField(0).getId().startsWith("swift.message")){

            //create swift field nodes once for usage throughout
            for (int i = 0, n = layout.getNumberOfFields(); i < n; i++){
                MessageFieldNode swiftNode = node.createNewNode();
                swiftNode.setSchemaName(schema.getName());
                RecordField recordField = layout.getField(i);

                String name = recordField.getName();
                swiftNode.setName(name);
                String metaType = recordField.getId();
                swiftNode.setMetaType(metaType);

                //store in a map for later retrieval
                String tag = metaType.split(" ")[1];
                // Currency and Amount share the 32A tag with Value Date, so they are keyed by
                // name, and Value Date keeps the '32A' key.
                if (name.equalsIgnoreCase("Currency")){
                    swiftNodesMap.put(name, swiftNode);
                }
                else if (name.equalsIgnoreCase("Amount")){
                    swiftNodesMap.put(name, swiftNode);
                }
                else{
                    swiftNodesMap.put(tag, swiftNode);
                }
            }
        }

       for (int i = 0; i < numberOfFields; i++){
            MessageFieldNode child = node.createNewNode();
            child.setSchemaName(schema.getName());
            RecordField recordField = layout.getField(i);
            child.setName(recordField.getName());
            child.setMetaType(recordField.getId());
                // In a header layout the last field holds no value. It becomes a MESSAGE child
                // that holds the body, built by recursing with the swift layout from this index
                // over the remaining entries, and then the loop stops.
                if (layout.getId().equals("swift.message") || i != (layout.getNumberOfFields() - 1)) {
                    String fieldValue = fields[i + fieldsOffset];
                    if (fieldValue.startsWith(":")){
                        // A split limit of 3 keeps any further ':' inside the data, so ':20:ab:c'
                        // gives tag '20' and data 'ab:c'.
                        String tag = fieldValue.split(":", 3)[1];

                        String data = fieldValue.split(":", 3)[2];

                        if (tag.equalsIgnoreCase(vdcaTag)){

                            String valueDate = "";
                            String currency= "";
                            String amount= "";

                            // With a '%%' placeholder present, each of the three parts is either a
                            // whole placeholder up to its closing marker or a fixed slice of 6, 3
                            // or the rest. For example, '240101%%CUR%%100' gives '240101',
                            // '%%CUR%%' and '100'.
                            if (data.contains(tagIdent)){
                                int pos = 0;

                                if (data.substring(pos, pos+6).startsWith(tagIdent)){
                                    int closeIndex = data.indexOf(tagIdent, pos +1);
                                    valueDate = data.substring(pos, closeIndex+2);
                                    pos = closeIndex + 2;
                                }
                                else{
                                    valueDate = data.substring(pos, pos+6);
                                    pos += 6;
                                }

                                if (data.substring(pos, pos+3).startsWith(tagIdent)){
                                    int closeIndex = data.indexOf(tagIdent, pos +1);
                                    currency = data.substring(pos, closeIndex+2);
                                    pos = closeIndex + 2;
                                }
                                else{
                                    currency = data.substring(pos, pos+3);
                                    pos += 3;
                                }

                                if (data.substring(pos).startsWith(tagIdent)){
                                    int closeIndex = data.indexOf(tagIdent, pos +1);
                                    amount = data.substring(pos, closeIndex+2);
                                    pos = closeIndex + 2;
                                }
                                else{
                                    amount = data.substring(pos);
                                }
                            }

                            // For example, "240101USD100" splits into "240101", "USD" and "100",
                            // and "240101USD" leaves the amount empty. Plain data of fewer than 9
                            // characters leaves all three parts empty.
                            if(data.length() >= 9 && !data.contains(tagIdent)) {
                                valueDate = data.substring(0,6);
                                currency = data.substring(6,9);
                                amount = data.substring(9);
                            }

                            addSwiftNode(node, swiftNodesMap, tag, valueDate);
                            addSwiftNode(node, swiftNodesMap, "Currency", currency);
                            addSwiftNode(node, swiftNodesMap, "Amount", amount);
                        }
                        else{

                            // Numbered tags are folded back to their template key, so 'DN1' and
                            // 'DN2' both become 'DN*'. Tags such as '20' or 'DAC' stay as they
                            // are, because they have no digit as their third character.
                            if (tag.length() > 2 && Character.isDigit(tag.charAt(2))){
                                tag = tag.substring(0,2) + "*";
                            }

                            addSwiftNode(node, swiftNodesMap, tag, data);
                        }
                    }
                    else{
                        // An untagged entry, such as a header field, keeps its text as both
                        // expression and value of a string child.
                        child.setExpression(fieldValue, NativeTypes.STRING.getInstance());
                        child.setValue(fieldValue, NativeTypes.STRING.getInstance());
                        node.addChild(child);
                    }
                } else {
                    child.setExpression(null, NativeTypes.MESSAGE.getInstance());
                    child.setValue(null, NativeTypes.MESSAGE.getInstance());
                    createNodesFromContents(schema, fields, RecordLayoutManager.getInstance().getRecordLayout("swift.message"), child, i + fieldsOffset,  numberOfFields - i - fieldsOffset);
                    node.addChild(child);
                    break;
                }

        }
    }

    /**
     * A tag with no template in the map, for example one not in the swift.message layout, makes
     * get return null and cloneNode throw NullPointerException.
     */
    private void addSwiftNode(MessageFieldNode parentNode, Map<String, MessageFieldNode> swiftNodesMap, String tag, String data){
        MessageFieldNode swiftNode = swiftNodesMap.get(tag).cloneNode();
        swiftNode.setExpression(data, NativeTypes.STRING.getInstance());
        swiftNode.setValue(data, NativeTypes.STRING.getInstance());
        parentNode.addChild(swiftNode);
    }


    /**
     * Builds an empty payload for the chosen root instead of parsing. MessageSchemaApplicator
     * fills the new node from the root's definition using the given settings, with the context map
     * passed through a MessageSchemaPropertyListener. The node then takes the root definition's
     * metatype before it is added under parentNode.
     */
    private void buildNewPayload(Schema schema, ObservableMap info, MessageFieldNode parentNode, Root root, MessageFieldNodeSettings messageFieldNodeSettings) {
        MessageFieldNode node = parentNode.createNewNode();

        node.setSchemaName(schema.getName());

        MappingParams context = new MappingParams(schema, root)
        .erase()
        .with(null, new MessageSchemaPropertyListener(info))
        .settings(messageFieldNodeSettings);

        MessageSchemaApplicator.apply(node,  context);

        node.setMetaType(root.getReferencedDefinition().getMetaType());
        node.setSchemaName(schema.getName());
        parentNode.addChild(node);
    }
}
