// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.fieldexpander.api;

import com.talnoro.a3.a3utils.MessageFieldNode;

public abstract class AbstractFieldExpander implements IFieldExpander {

    /** What a collapse gives back: the field's text. */
    public static class Result {

        private final String text;

        Result(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    private final FieldExpanderProperties properties;

    protected AbstractFieldExpander(FieldExpanderProperties properties) {
        this.properties = properties;
    }

    public FieldExpanderProperties getProperties() {
        return properties;
    }

    protected Result success(String text) {
        return new Result(text);
    }

    @Override
    public void expandField(MessageFieldNode field, ExpandSettings settings) throws Exception {
        doExpandField(field, settings);
    }

    protected abstract void doExpandField(MessageFieldNode field, ExpandSettings expandSettings) throws Exception;
}
