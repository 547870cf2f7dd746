// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.nodeprocessing;

public class NodeDecompileContext {
}
