// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.fieldexpander.api;

public class CollapseSettings {

    private final boolean getValue;

    /** getValue: collapse the nodes' values rather than their expressions. */
    public CollapseSettings(boolean getValue) {
        this.getValue = getValue;
    }

    public boolean isGetValue() {
        return getValue;
    }
}
