// Stand-in for the host program's API.
package com.talnoro.schema;

import java.util.LinkedHashMap;
import java.util.Map;

/** A loaded schema: its name and its roots. */
public class Schema {

    /** A schema's roots, found by name. */
    public static class Roots {

        private final Map<String, Root> roots = new LinkedHashMap<>();

        public void add(Root root) {
            roots.put(root.getName(), root);
        }

        /** The root of that name, or null. */
        public Root getChild(String name) {
            return roots.get(name);
        }
    }

    private final String name;
    private final Roots roots = new Roots();

    public Schema(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Roots getRoots() {
        return roots;
    }
}
