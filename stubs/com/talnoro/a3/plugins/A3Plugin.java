// Stand-in for the host program's API.
package com.talnoro.a3.plugins;

/** A plug-in that the host loads: it describes itself, starts, and hands out its extensions by id. */
public abstract class A3Plugin {

    public abstract String getDescription();

    public void startup() throws Exception {
    }

    public abstract Iterable<A3Extension> getExtensions();

    public abstract Object getInstance(String extensionID);
}
