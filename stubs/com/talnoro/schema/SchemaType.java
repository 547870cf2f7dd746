// Stand-in for the host program's API.
package com.talnoro.schema;

public class SchemaType {

    private final String name;

    public SchemaType(String name, String parent) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
