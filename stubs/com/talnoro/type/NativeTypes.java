// Stand-in for the host program's API.
package com.talnoro.type;

public enum NativeTypes {
    STRING, MESSAGE;

    private final Type type = new Type(name());

    public Type getInstance() {
        return type;
    }
}
