/*
 * Adapts the StAX reader held by the base class to StartElementView: each call forwards to the
 * XMLStreamReader method of the same name with its arguments unchanged, so values, nulls and
 * exceptions are those of the reader at its current event.
 */
package im.scala.xmlstream.views.impl;

import im.scala.xmlstream.views.StartElementView;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Every getter reads the shared reader directly, so results only mean something while it sits on
 * a start element, inside the startElement callback.
 */
public final class StartElementViewImpl extends StaxReaderViewImpl implements StartElementView {
	
	public StartElementViewImpl(final XMLStreamReader reader) {
		super(reader);
	}
	
	@Override
	public QName getName() {
		return getReader().getName();
	}
	
	@Override
	public String getLocalName() {
		return getReader().getLocalName();
	}
	
	@Override
	public String getPrefix() {
		return getReader().getPrefix();
	}
	
	@Override
	public int getAttributeCount() {
		return getReader().getAttributeCount();
	}
	
	/**
	 * Indexed attribute getters take 0 to getAttributeCount() minus one, in the reader's order.
	 */
	@Override
	public String getAttributeLocalName(final int index) {
		return getReader().getAttributeLocalName(index);
	}
	
	@Override
	public QName getAttributeName(final int index) {
		return getReader().getAttributeName(index);
	}
	
	@Override
	public String getAttributeNamespace(final int index) {
		return getReader().getAttributeNamespace(index);
	}
	
	@Override
	public String getAttributePrefix(final int index) {
		return getReader().getAttributePrefix(index);
	}
	
	@Override
	public String getAttributeType(final int index) {
		return getReader().getAttributeType(index);
	}
	
	@Override
	public String getAttributeValue(final int index) {
		return getReader().getAttributeValue(index);
	}
	
	@Override
	public String getAttributeValue(final String namespaceURI, final String localName) {
		// Under StAX a null namespaceURI skips the namespace check, and the result is null when no
		// such attribute exists.
		return getReader().getAttributeValue(namespaceURI, localName);
	}
	
	@Override
	public boolean isAttributeSpecified(final int index) {
		return getReader().isAttributeSpecified(index);
	}
	
	@Override
	public int getNamespaceCount() {
		// Under StAX this counts only the declarations on this start tag; for <p:r
		// xmlns:p='urn:p'> it is 1.
		return getReader().getNamespaceCount();
	}
	
	@Override
	public String getNamespaceURI(final int index) {
		return getReader().getNamespaceURI(index);
	}
	
	@Override
	public String getNamespacePrefix(final int index) {
		return getReader().getNamespacePrefix(index);
	}
	
	/**
	 * The interface declares no checked exception, so XMLStreamException is wrapped in a
	 * RuntimeException with the original as its cause.
	 */
	@Override
	public String getElementText() {
		try {
			// StAX skips comments and processing instructions, leaves the reader on the matching
			// end tag and throws on a child element, so that element's content and end tag produce
			// no further events.
			return getReader().getElementText();
		} catch (XMLStreamException e) {
			throw new RuntimeException(e);
		}
	}
	
}
