// Stand-in for the host program's API.
package com.talnoro.schema;

/** How the host lists a schema type. */
public class SchemaTypeDescriptor {

    public enum SchemaCategory {
        BusinessFinance
    }

    public SchemaTypeDescriptor(String name, String iconPath, String description, SchemaCategory category) {
    }
}
