/*
 * Registers the OFAC schema type with a localized display name, finds its schema file through
 * EclipseUtils, and maps schema types to meta types.
 */
package com.talnoro.ofac.schema;

import com.talnoro.ofac.OFACPluginConstants;
import com.talnoro.ofac.nls.GHMessages;
import com.talnoro.records.RecordLayoutManager;
import com.talnoro.schema.FixedSchemaSource;
import com.talnoro.utils.EclipseUtils;

import java.net.URL;

public class OFACSchemaSource extends FixedSchemaSource {

	private final static String OFAC_MESSAGE_SCHEMA_FILE = "schemas/OFAC.gsc";

	public OFACSchemaSource() {
		super(OFACPluginConstants.OFAC_SCHEMA_TYPE);
		setDisplayName(GHMessages.OFACSchemaSource_ofacRecordFormat);
	}

	@Override
	public URL getURL() {
		return EclipseUtils.findURL("com.talnoro.ofac",
				OFAC_MESSAGE_SCHEMA_FILE);
	}

	@Override
	public String convertMetaType(String schemaType) {
		// Keeps the text before the first space of the layout info, so "string 64" yields
		// "string".
		return RecordLayoutManager.getInstance().getInfo(schemaType)
				.split(" ")[0];
	}
}
