// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.fieldexpander.api;

import com.talnoro.a3.a3utils.MessageFieldNode;

/** The entry points the host calls on a field expander. */
public interface IFieldExpander {

    /** Expands the field's text into child nodes of the field. */
    void expandField(MessageFieldNode field, ExpandSettings settings) throws Exception;

    /** Collapses the field's child nodes back into text. */
    AbstractFieldExpander.Result collapseField(MessageFieldNode field, CollapseSettings settings);
}
