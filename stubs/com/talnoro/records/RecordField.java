// Stand-in for the host program's API.
package com.talnoro.records;

/** One field of a record layout. */
public class RecordField {

    private final String id;
    private final String name;
    private final String defaultValue;

    public RecordField(String id, String name, int optional, String defaultValue, int length) {
        this.id = id;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}
