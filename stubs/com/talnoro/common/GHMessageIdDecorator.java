// Stand-in for the host program's API.
package com.talnoro.common;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.ResourceBundle;

public final class GHMessageIdDecorator {

    private GHMessageIdDecorator() {
    }

    /**
     * Puts each identifier of the bundle in front of the message already loaded into the static
     * field of the same name, e.g. "OFAC0001E: ...".
     */
    public static void decorate(String bundleName, Class<?> messages) {
        ResourceBundle identifiers = ResourceBundle.getBundle(bundleName, Locale.ROOT, messages.getClassLoader());
        for (String key : identifiers.keySet()) {
            try {
                Field field = messages.getField(key);
                field.set(null, identifiers.getString(key) + ": " + field.get(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(key, e);
            }
        }
    }
}
