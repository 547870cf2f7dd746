// Stand-in for the host program's API.
package com.talnoro.type;

/** A type of a node's expression or value. */
public class Type {

    private final String name;

    public Type(String name) {
        this.name = name;
    }
}
