// Stand-in for the host program's API.
package com.talnoro.schema;

/** A root of a schema and the definition it refers to. */
public class Root {

    /** The definition a root refers to; its meta type is the record layout id. */
    public static class Definition {

        private final String metaType;

        public Definition(String metaType) {
            this.metaType = metaType;
        }

        public String getMetaType() {
            return metaType;
        }
    }

    private final String name;
    private final Definition referencedDefinition;

    public Root(String name, Definition referencedDefinition) {
        this.name = name;
        this.referencedDefinition = referencedDefinition;
    }

    public String getName() {
        return name;
    }

    public Definition getReferencedDefinition() {
        return referencedDefinition;
    }
}
