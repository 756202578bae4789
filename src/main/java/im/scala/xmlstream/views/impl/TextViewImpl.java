/*
 * Forwards the text getters to the reader. The methods are final, so subclasses only bind
 * interface types.
 */
package im.scala.xmlstream.views.impl;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public abstract class TextViewImpl extends StaxReaderViewImpl {
	
	protected TextViewImpl(final XMLStreamReader reader) {
		super(reader);
	}
	
	public final String getText() {
		return getReader().getText();
	}
	
	public final char[] getTextCharacters() {
		return getReader().getTextCharacters();
	}
	
	public final int getTextCharacters(final int sourceStart, final char[] target, final int targetStart,
			final int length) {
		// The checked XMLStreamException is wrapped in a RuntimeException because TextView's
		// signature declares no checked exception.
		try {
			return getReader().getTextCharacters(sourceStart, target, targetStart, length);
		} catch (XMLStreamException e) {
			throw new RuntimeException(e);
		}
	}
	
	public final int getTextLength() {
		return getReader().getTextLength();
	}
	
	/**
	 * Gives the offset of the text within the array returned by getTextCharacters().
	 */
	public final int getTextStart() {
		return getReader().getTextStart();
	}
	
}
