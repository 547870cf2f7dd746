// Stand-in for the host program's API.
package com.talnoro.schema;

import java.io.IOException;

/** Where the host loads a schema from. */
public interface SchemaSource {

    String EXTENSION_POINT_ID = "com.talnoro.schema.schemasource";

    Schema loadSchema() throws IOException;
}
