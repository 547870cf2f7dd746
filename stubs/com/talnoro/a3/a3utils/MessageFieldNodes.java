// Stand-in for the host program's API.
package com.talnoro.a3.a3utils;

public final class MessageFieldNodes {

    private MessageFieldNodes() {
    }

    /** A new root node. */
    public static MessageFieldNode create() {
        return new MessageFieldNode();
    }
}
