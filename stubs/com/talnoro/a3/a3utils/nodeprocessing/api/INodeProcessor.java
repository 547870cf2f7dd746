// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.nodeprocessing.api;

import com.talnoro.a3.a3utils.MessageFieldNode;
import com.talnoro.a3.a3utils.nodeprocessing.NodeDecompileContext;
import com.talnoro.a3.a3utils.nodeprocessing.NodeProcessorSession;
import com.talnoro.tags.TagDataStore;

import java.util.Collection;

/** Turns a node's contents into the text sent, and received text back into contents. */
public interface INodeProcessor {

    String compileNodeContents(String contents, MessageFieldNode node, NodeProcessorSession session,
            Collection<String> errors);

    String decompileNodeContents(String compiledContents, NodeDecompileContext decompileContext,
            MessageFieldNode compiledNode, Collection<String> errorCollector, TagDataStore tagDataStore);
}
