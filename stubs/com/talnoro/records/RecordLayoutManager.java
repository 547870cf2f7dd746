// Stand-in for the host program's API.
package com.talnoro.records;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/** The host's registry of record layouts, kept under record ids. */
public class RecordLayoutManager {

    private static final RecordLayoutManager INSTANCE = new RecordLayoutManager();

    private final Map<String, List<RecordLayout>> records = new LinkedHashMap<>();

    public static RecordLayoutManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the layout beside any others already registered under the record id. */
    public void registerRecord(String recordId, RecordLayout layout) {
        records.computeIfAbsent(recordId, id -> new ArrayList<>()).add(layout);
    }

    /** The layout whose own id this is, or null. */
    public RecordLayout getRecordLayout(String id) {
        for (List<RecordLayout> layouts : records.values()) {
            for (RecordLayout layout : layouts) {
                if (layout.getId().equals(id)) {
                    return layout;
                }
            }
        }
        return null;
    }

    /** One line on the layout of that id, its id first, e.g. "ofac.request 32000"; null when none. */
    public String getInfo(String id) {
        RecordLayout layout = getRecordLayout(id);
        return layout == null ? null : layout.getId() + " " + layout.getMaxLength();
    }

    /** The text split at each delimiter, empty pieces kept. */
    public static String[] getFields(String text, String delimiter) {
        return text.split(Pattern.quote(delimiter), -1);
    }
}
