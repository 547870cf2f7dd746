// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.nodeprocessing.api;

import com.talnoro.a3.a3utils.nodeprocessing.NodeProcessorExtension;

public interface INodeProcessorConfiguration {

    void addNodeProcessorExtension(NodeProcessorExtension extension);

    /** The extension of that name, or null. */
    NodeProcessorExtension getExtension(String name);
}
