/*
 * Common getters over the StAX reader, shared by every view. The interface is package-private, so
 * code outside the views package reaches it only through the public subinterfaces.
 */
package im.scala.xmlstream.views;

import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.Location;

interface StaxReaderView {
	
	public Object getProperty(String name);
	
	public String getNamespaceURI();
	
	public String getNamespaceURI(String prefix);
	
	public boolean isStartElement();
	
	public boolean isEndElement();
	
	public boolean isCharacters();
	
	public boolean isWhiteSpace();
	
	public NamespaceContext getNamespaceContext();
	
	public int getEventType();
	
	public Location getLocation();
	
	public boolean hasText();
	
	public boolean hasName();
	
}
