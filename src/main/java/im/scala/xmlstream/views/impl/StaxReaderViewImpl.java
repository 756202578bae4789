/*
 * Shared base of the view classes: it holds one reader and forwards each common getter to it
 * without caching, so a view always reports the reader's present event. It declares no interface
 * itself. Subclasses implement the view interfaces, and these public methods satisfy the
 * StaxReaderView part of them.
 */
package im.scala.xmlstream.views.impl;

import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamReader;

public abstract class StaxReaderViewImpl {

	/**
	 * The decoder hands this same reader to all of its views.
	 */
	private final XMLStreamReader reader;
	
	protected StaxReaderViewImpl(final XMLStreamReader reader) {
		this.reader = reader;
	}
	
	protected XMLStreamReader getReader() {
		return this.reader;
	}
	
	public Object getProperty(final String name) {
		return getReader().getProperty(name);
	}
	
	public String getNamespaceURI() {
		return getReader().getNamespaceURI();
	}
	
	public String getNamespaceURI(final String prefix) {
		return getReader().getNamespaceURI(prefix);
	}
	
	public boolean isStartElement() {
		return getReader().isStartElement();
	}
	
	public boolean isEndElement() {
		return getReader().isEndElement();
	}
	
	public boolean isCharacters() {
		return getReader().isCharacters();
	}
	
	public boolean isWhiteSpace() {
		return getReader().isWhiteSpace();
	}
	
	public NamespaceContext getNamespaceContext() {
		return getReader().getNamespaceContext();
	}
	
	public int getEventType() {
		return getReader().getEventType();
	}
	
	public Location getLocation() {
		return getReader().getLocation();
	}
	
	public boolean hasText() {
		return getReader().hasText();
	}
	
	public boolean hasName() {
		return getReader().hasName();
	}
	
}
