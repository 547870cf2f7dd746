// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.nodeprocessing;

/** A named option of a node processor; enabled until the host's editor says otherwise. */
public class NodeProcessorExtension {

    private final String name;
    private boolean enabled = true;

    public NodeProcessorExtension(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
