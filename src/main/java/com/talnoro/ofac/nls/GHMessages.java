/*
 * Holds the localized message strings. The static block fills each public static String field from
 * the GHMessages bundle through Eclipse NLS, then hands the class to a decorator with the message
 * identifiers bundle.
 */
package com.talnoro.ofac.nls;

import com.talnoro.common.GHMessageIdDecorator;

import org.eclipse.osgi.util.NLS;

public class GHMessages extends NLS {
	private static final String BUNDLE_NAME = "com.talnoro.ofac.nls.GHMessages"; //$NON-NLS-1$
	private static final String BUNDLE_MSGIDS = "com.talnoro.ofac.nls.GHMessageIdentifiers"; //$NON-NLS-1$
	
	public static String OFACFieldExpander_fieldNotExpandedException;
	public static String OFACPlugin_supportOFACMsg;
	public static String OFACPlugin_usedFoOFACMsg;
	public static String OFACSchemaSource_ofacRecordFormat;

	static {
		// initialize resource bundles
		NLS.initializeMessages(BUNDLE_NAME, GHMessages.class);
		// Runs only after the fields are filled from BUNDLE_NAME.
		GHMessageIdDecorator.decorate(BUNDLE_MSGIDS, GHMessages.class);
	}

	private GHMessages() {
	}

}
