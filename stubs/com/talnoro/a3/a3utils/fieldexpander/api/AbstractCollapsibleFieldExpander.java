// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.fieldexpander.api;

import com.talnoro.a3.a3utils.MessageFieldNode;

public abstract class AbstractCollapsibleFieldExpander extends AbstractFieldExpander {

    protected AbstractCollapsibleFieldExpander(FieldExpanderProperties properties) {
        super(properties);
    }

    @Override
    public Result collapseField(MessageFieldNode field, CollapseSettings settings) {
        return collapse(field, settings);
    }

    protected abstract Result collapse(MessageFieldNode selectedField, CollapseSettings collapseSettings);
}
