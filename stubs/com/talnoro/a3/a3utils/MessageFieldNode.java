// Stand-in for the host program's API.
package com.talnoro.a3.a3utils;

import com.talnoro.type.Type;

import java.util.ArrayList;
import java.util.List;

/** A node of a message's field tree: name, meta type, schema name, expression and value, with ordered children. */
public class MessageFieldNode {

    private String name;
    private String metaType;
    private String schemaName;
    private String expression;
    private Type expressionType;
    private String value;
    private Type valueType;
    private MessageFieldNode parent;
    private final List<MessageFieldNode> children = new ArrayList<>();

    /** A new node, not yet attached to any parent. */
    public MessageFieldNode createNewNode() {
        return new MessageFieldNode();
    }

    /** A detached copy of this node and its children. */
    public MessageFieldNode cloneNode() {
        MessageFieldNode copy = createNewNode();
        copy.name = name;
        copy.metaType = metaType;
        copy.schemaName = schemaName;
        copy.setExpression(expression, expressionType);
        copy.setValue(value, valueType);
        for (MessageFieldNode child : children) {
            copy.addChild(child.cloneNode());
        }
        return copy;
    }

    public void addChild(MessageFieldNode child) {
        child.remove();
        child.parent = this;
        children.add(child);
    }

    public MessageFieldNode getChild(int index) {
        return children.get(index);
    }

    public int getChildCount() {
        return children.size();
    }

    public MessageFieldNode getParent() {
        return parent;
    }

    /** Detaches this node from its parent. */
    public void remove() {
        if (parent != null) {
            parent.children.remove(this);
            parent = null;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMetaType() {
        return metaType;
    }

    public void setMetaType(String metaType) {
        this.metaType = metaType;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    public String getExpression() {
        return expression;
    }

    /** The value when getValue is true, else the expression. */
    public String getExpression(boolean getValue) {
        return getValue ? value : expression;
    }

    public void setExpression(String expression, Type type) {
        this.expression = expression;
        this.expressionType = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value, Type type) {
        this.value = value;
        this.valueType = type;
    }
}
