// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.nodeprocessing.api;

import com.talnoro.a3.a3utils.nodeprocessing.NodeProcessorExtension;

import java.util.ArrayList;
import java.util.List;

/** A node processor's settings: the extensions it offers. */
public class NodeProcessorConfiguration implements INodeProcessorConfiguration {

    private final List<NodeProcessorExtension> extensions = new ArrayList<>();

    public NodeProcessorConfiguration(String processorId) {
    }

    @Override
    public void addNodeProcessorExtension(NodeProcessorExtension extension) {
        extensions.add(extension);
    }

    @Override
    public NodeProcessorExtension getExtension(String name) {
        for (NodeProcessorExtension extension : extensions) {
            if (extension.getName().equals(name)) {
                return extension;
            }
        }
        return null;
    }
}
