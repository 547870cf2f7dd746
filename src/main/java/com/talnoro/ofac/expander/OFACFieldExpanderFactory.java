package com.talnoro.ofac.expander;

import com.talnoro.a3.a3utils.fieldexpander.api.AbstractFieldExpanderFactory;
import com.talnoro.a3.a3utils.fieldexpander.api.FieldExpanderProperties;
import com.talnoro.a3.a3utils.fieldexpander.api.IFieldExpander;

/**
 *Factory for a field expander which deals with collapsing/expanding OFAC messages.
 */
public class OFACFieldExpanderFactory extends AbstractFieldExpanderFactory {

    /**
     * Creates an OFAC field expander.
     * @param properties extra properties for use by a field expander implementation
     * @return instance of IFieldExpander
     */
    @Override
    public IFieldExpander createFieldExpanderInstance(FieldExpanderProperties properties) {
        // Each call returns a new expander, because collapse keeps its counters in instance
        // fields.
        return new OFACFieldExpander(properties);
    }
}
