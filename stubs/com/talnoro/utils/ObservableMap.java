// Stand-in for the host program's API.
package com.talnoro.utils;

import java.util.HashMap;

/** The context the host passes to editors and expanders. */
public class ObservableMap extends HashMap<String, Object> {
}
