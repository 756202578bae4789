/*
 * Passes each StartDocumentView getter to the wrapped reader; the results hold while the reader is
 * at the document start.
 */
package im.scala.xmlstream.views.impl;

import im.scala.xmlstream.views.StartDocumentView;

import javax.xml.stream.XMLStreamReader;

public final class StartDocumentViewImpl extends StaxReaderViewImpl implements StartDocumentView {

	public StartDocumentViewImpl(final XMLStreamReader reader) {
		super(reader);
	}

	@Override
	public String getEncoding() {
		return getReader().getEncoding();
	}

	@Override
	public String getVersion() {
		return getReader().getVersion();
	}

	@Override
	public boolean isStandalone() {
		return getReader().isStandalone();
	}

	/**
	 * Tells whether the declaration set standalone at all, which isStandalone alone cannot show.
	 */
	@Override
	public boolean standaloneSet() {
		return getReader().standaloneSet();
	}

	@Override
	public String getCharacterEncodingScheme() {
		return getReader().getCharacterEncodingScheme();
	}
	
}
