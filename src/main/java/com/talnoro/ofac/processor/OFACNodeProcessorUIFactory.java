/*
 * Supplies the editor for OFAC node processors. createEditor ignores the tag data store and
 * context and returns a fixed-width editor built with the string OFAC.
 */
package com.talnoro.ofac.processor;

import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorEditor;
import com.talnoro.a3.a3utils.nodeprocessing.api.NodeProcessorUIFactory;
import com.talnoro.a3.a3utils.nodeprocessing.fixedwidthprocessors.FixedWidthEditor;
import com.talnoro.tags.TagDataStore;
import com.talnoro.utils.ObservableMap;

public class OFACNodeProcessorUIFactory implements NodeProcessorUIFactory {

	@Override
	public INodeProcessorEditor createEditor(TagDataStore tds, ObservableMap context) {
		return new FixedWidthEditor("OFAC");
	}

}
