// Stand-in for the host program's API.
package com.talnoro.schema.mapping;

import com.talnoro.a3.a3utils.MessageFieldNode;
import com.talnoro.records.RecordField;
import com.talnoro.records.RecordLayout;
import com.talnoro.records.RecordLayoutManager;
import com.talnoro.type.NativeTypes;

public final class MessageSchemaApplicator {

    private MessageSchemaApplicator() {
    }

    /**
     * Builds the node from the root's definition: one child per field of the record layout
     * registered under the definition's meta type, holding the field's default value or "".
     */
    public static void apply(MessageFieldNode node, MappingParams params) {
        if (params.isErase()) {
            while (node.getChildCount() > 0) {
                node.getChild(0).remove();
            }
        }
        RecordLayout layout = RecordLayoutManager.getInstance()
                .getRecordLayout(params.getRoot().getReferencedDefinition().getMetaType());
        for (int i = 0; i < layout.getNumberOfFields(); i++) {
            RecordField field = layout.getField(i);
            String value = field.getDefaultValue() == null ? "" : field.getDefaultValue();
            MessageFieldNode child = node.createNewNode();
            child.setName(field.getName());
            child.setMetaType(field.getId());
            child.setSchemaName(node.getSchemaName());
            child.setExpression(value, NativeTypes.STRING.getInstance());
            child.setValue(value, NativeTypes.STRING.getInstance());
            node.addChild(child);
        }
    }
}
