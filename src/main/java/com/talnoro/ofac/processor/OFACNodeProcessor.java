package com.talnoro.ofac.processor;

import com.talnoro.a3.a3utils.MessageFieldNode;
import com.talnoro.a3.a3utils.nodeprocessing.NodeDecompileContext;
import com.talnoro.a3.a3utils.nodeprocessing.NodeProcessorSession;
import com.talnoro.a3.a3utils.nodeprocessing.api.AbstractNodeProcessor;
import com.talnoro.records.RecordLayoutManager;
import com.talnoro.tags.TagDataStore;

import java.util.Collection;

public class OFACNodeProcessor extends AbstractNodeProcessor {

	// The fill and cut settings are accepted but not used by this processor.
	public OFACNodeProcessor(boolean fillFields, boolean cutFields) {
	}

	@Override
	public String compileNodeContents(String contents, MessageFieldNode node,
			NodeProcessorSession session, Collection<String> errors) {
		// Drops the first line when it starts with "ofac.". With no newline, indexOf gives -1, so
		// substring(0) leaves contents whole.
		if (contents.startsWith("ofac.")) {
			contents = contents.substring(contents.indexOf('\n') + 1);
		}
		return contents;
	}

	/**
	 * Provide the sizes of the fields in an OFAC record.
	 * 
	 * @param field
	 *            The index of the field required
	 * @return The size of the field specified
	 */
	public static int getRequestFieldSize(int field) {
		// Request field widths by index. Index 0 and any index outside 1..17 give 0; index 17
		// holds the 5000-wide field.
		switch (field) {
		case 0:
			return 0;
		case 1:
			return 64;
		case 2:
			return 32;
		case 3:
			return 1;
		case 4:
			return 1;
		case 5:
			return 64;
		case 6:
			return 8;
		case 7:
			return 1;
		case 8:
			return 32;
		case 9:
			return 3;
		case 10:
			return 16;
		case 11:
			return 8;
		case 12:
			return 8;
		case 13:
			return 16;
		case 14:
			return 3;
		case 15:
			return 32;
		case 16:
			return 32;
		case 17:
			return 5000;

		default:
			return 0;
		}
	}

	/**
	 * Provide the sizes of the fields in an OFAC record.
	 * 
	 * @param field
	 *            The index of the field required
	 * @return The size of the field specified
	 */
	public static int getResponseFieldSize(int field) {
		// Holds the same widths as getRequestFieldSize but is kept separately, so editing one
		// table leaves the other unchanged.
		switch (field) {
		case 0:
			return 0;
		case 1:
			return 64;
		case 2:
			return 32;
		case 3:
			return 1;
		case 4:
			return 1;
		case 5:
			return 64;
		case 6:
			return 8;
		case 7:
			return 1;
		case 8:
			return 32;
		case 9:
			return 3;
		case 10:
			return 16;
		case 11:
			return 8;
		case 12:
			return 8;
		case 13:
			return 16;
		case 14:
			return 3;
		case 15:
			return 32;
		case 16:
			return 32;
		case 17:
			return 5000;

		default:
			return 0;
		}
	}

	@Override
	public String decompileNodeContents(String compiledContents,
			NodeDecompileContext decompileContext,
			MessageFieldNode compiledNode, Collection<String> errorCollector, TagDataStore tagDataStore) {
		// Null passes straight through, and so does text without a colon.
		if (compiledContents == null)
			return compiledContents;

		int colon = compiledContents.indexOf(":");
		if (colon > -1) {
			String prefix = compiledContents.substring(0, colon);
			// Starts at the colon itself, so prefix + content restores the text around the split
			// point.
			String content = compiledContents.substring(colon);
			String newContent = "";
			// Rejoins the fields with "\n" between them and no trailing newline.
			String[] bodyArr = RecordLayoutManager.getFields(content, "\n");
			for (int i = 0; i < bodyArr.length; i++) {
				newContent += bodyArr[i];
				// add newline separator
				if (i < bodyArr.length - 1)
					newContent += "\n";
			}
			return prefix + newContent;
		}
		return compiledContents;

	}
}
