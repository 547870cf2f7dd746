// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.nodeprocessing.fixedwidthprocessors;

import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorEditor;

/** The host's editor of fixed-width settings; the stand-in only keeps its label. */
public class FixedWidthEditor implements INodeProcessorEditor {

    private final String label;

    public FixedWidthEditor(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
