// Stand-in for the host program's API.
package com.talnoro.schema;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A schema source whose schema is a file: one root a line, its name and then its schema type,
 * e.g. "ofac.request ofac.request".
 */
public abstract class FixedSchemaSource implements SchemaSource {

    private final SchemaType schemaType;
    private String displayName;

    protected FixedSchemaSource(SchemaType schemaType) {
        this.schemaType = schemaType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public abstract URL getURL();

    /** The meta type of the definition a root of this schema type refers to. */
    public String convertMetaType(String schemaType) {
        return schemaType;
    }

    @Override
    public Schema loadSchema() throws IOException {
        Schema schema = new Schema(schemaType.getName());
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(getURL().openStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] tokens = line.trim().split("\\s+");
                if (tokens.length == 2) {
                    schema.getRoots().add(new Root(tokens[0], new Root.Definition(convertMetaType(tokens[1]))));
                }
            }
        }
        return schema;
    }
}
