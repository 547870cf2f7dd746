// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.nodeprocessing.api;

import com.talnoro.tags.TagDataStore;
import com.talnoro.utils.ObservableMap;

public interface NodeProcessorUIFactory {

    INodeProcessorEditor createEditor(TagDataStore tds, ObservableMap context);
}
