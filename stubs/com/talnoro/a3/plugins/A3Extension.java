// Stand-in for the host program's API.
package com.talnoro.a3.plugins;

/** An extension a plug-in lists: the extension point it plugs into and its own id. */
public class A3Extension {

    private final String extensionPointId;
    private final String id;

    public A3Extension(String extensionPointId, String id) {
        this.extensionPointId = extensionPointId;
        this.id = id;
    }

    public String getExtensionPointId() {
        return extensionPointId;
    }

    public String getId() {
        return id;
    }
}
