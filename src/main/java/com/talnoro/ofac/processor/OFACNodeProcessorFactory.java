/*
 * Builds OFAC node processors and their configuration. createNodeProcessorConfiguration registers
 * the fixed.width.fill and fixed.width.cut extensions, and createNodeFormatterInstance reads them
 * back to set the fill and cut flags it passes to the processor.
 */
package com.talnoro.ofac.processor;

import com.talnoro.a3.a3utils.fieldexpander.IXSIInclusion;
import com.talnoro.a3.a3utils.nodeprocessing.NodeProcessorExtension;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessor;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorConfiguration;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorFactory;
import com.talnoro.a3.a3utils.nodeprocessing.api.NodeProcessorConfiguration;
import com.talnoro.ofac.OFACPluginConstants;

public class OFACNodeProcessorFactory implements INodeProcessorFactory {

	@Override
	public String getID() {
		return OFACPluginConstants.OFAC_NODE_PROCESSOR_ID;
	}

	@Override
	public INodeProcessor createNodeFormatterInstance(
			INodeProcessorConfiguration config) {
		// Both flags default to true when the configuration lacks the matching extension, so a
		// configuration without fixed.width.cut yields cut = true.
		boolean fill = true;
		boolean cut = true;

		NodeProcessorExtension npe = config
				.getExtension("fixed.width.fill");
		if (npe != null) {
			fill = npe.isEnabled();
		}

		npe = config.getExtension("fixed.width.cut");
		if (npe != null) {
			cut = npe.isEnabled();
		}
		// OFACNodeProcessor accepts both flags but does not use them.
		return new OFACNodeProcessor(fill, cut);
	}

	@Override
	public IXSIInclusion createIncluder() {
		return null;
	}

	@Override
	public INodeProcessorConfiguration createNodeProcessorConfiguration() {
		INodeProcessorConfiguration config = new NodeProcessorConfiguration(
				getID());
		config.addNodeProcessorExtension(new NodeProcessorExtension(
				"fixed.width.fill"));
		config.addNodeProcessorExtension(new NodeProcessorExtension(
				"fixed.width.cut"));
		return config;

	}

}
