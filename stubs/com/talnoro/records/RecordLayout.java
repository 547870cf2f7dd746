// Stand-in for the host program's API.
package com.talnoro.records;

import java.util.ArrayList;
import java.util.List;

/** A record's layout: its id, name, longest length and fields in order. */
public class RecordLayout {

    private final String id;
    private final String name;
    private final int maxLength;
    private final List<RecordField> fields = new ArrayList<>();

    public RecordLayout(String id, String name, int maxLength, String description) {
        this.id = id;
        this.name = name;
        this.maxLength = maxLength;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void addField(RecordField field) {
        fields.add(field);
    }

    public RecordField getField(int index) {
        return fields.get(index);
    }

    public int getNumberOfFields() {
        return fields.size();
    }
}
