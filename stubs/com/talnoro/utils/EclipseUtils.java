// Stand-in for the host program's API.
package com.talnoro.utils;

import java.net.URL;

public final class EclipseUtils {

    private EclipseUtils() {
    }

    /** The URL of path among the running plug-in's resources, or null when absent. */
    public static URL findURL(String bundleId, String path) {
        return EclipseUtils.class.getClassLoader().getResource(path);
    }
}
