// Stand-in for the host program's API.
package com.talnoro.a3.a3GUI.editor.messageeditor;

import com.talnoro.utils.ObservableMap;

/** The host's message editor listens through this while a schema is applied; the stand-in does nothing. */
public class MessageSchemaPropertyListener {

    public MessageSchemaPropertyListener(ObservableMap info) {
    }
}
