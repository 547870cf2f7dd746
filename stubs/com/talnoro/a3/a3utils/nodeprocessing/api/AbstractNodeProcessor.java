// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.nodeprocessing.api;

/** The base of node processors: compileNodeContents and decompileNodeContents are left to the processor. */
public abstract class AbstractNodeProcessor implements INodeProcessor {
}
