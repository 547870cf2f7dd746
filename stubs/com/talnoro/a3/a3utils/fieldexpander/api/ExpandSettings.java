// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.fieldexpander.api;

import com.talnoro.schema.mapping.MessageFieldNodeSettings;
import com.talnoro.utils.ObservableMap;

public class ExpandSettings {

    private final ObservableMap contextInfo;
    private final MessageFieldNodeSettings messageFieldNodeSettings;

    public ExpandSettings(ObservableMap contextInfo, MessageFieldNodeSettings messageFieldNodeSettings) {
        this.contextInfo = contextInfo;
        this.messageFieldNodeSettings = messageFieldNodeSettings;
    }

    public ObservableMap getContextInfo() {
        return contextInfo;
    }

    public MessageFieldNodeSettings getMessageFieldNodeSettings() {
        return messageFieldNodeSettings;
    }
}
