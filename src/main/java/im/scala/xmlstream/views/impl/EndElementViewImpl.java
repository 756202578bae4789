/*
 * Answers EndElementView by passing each getter straight to the wrapped reader. Results therefore
 * describe the reader's current event and mean something only while it sits on an end tag.
 */
package im.scala.xmlstream.views.impl;

import im.scala.xmlstream.views.EndElementView;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamReader;

public final class EndElementViewImpl extends StaxReaderViewImpl implements EndElementView {
	
	public EndElementViewImpl(final XMLStreamReader reader) {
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
	
	/**
	 * Counts the namespaces that go out of scope at this end tag.
	 */
	@Override
	public int getNamespaceCount() {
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
	
}
