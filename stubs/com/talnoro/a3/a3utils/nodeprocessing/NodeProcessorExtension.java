// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.nodeprocessing;

/** A named option of a node processor; the host's editor turns it off, the stand-in keeps it on. */
public class NodeProcessorExtension {

    private final String name;

    public NodeProcessorExtension(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return true;
    }
}
