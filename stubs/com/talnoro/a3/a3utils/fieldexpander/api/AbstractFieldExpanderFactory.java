// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.fieldexpander.api;

public abstract class AbstractFieldExpanderFactory {

    public abstract IFieldExpander createFieldExpanderInstance(FieldExpanderProperties properties);
}
