// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.nodeprocessing.api;

import com.talnoro.a3.a3utils.fieldexpander.IXSIInclusion;

public interface INodeProcessorFactory {

    String getID();

    INodeProcessor createNodeFormatterInstance(INodeProcessorConfiguration config);

    IXSIInclusion createIncluder();

    INodeProcessorConfiguration createNodeProcessorConfiguration();
}
