/*
 * Read-only access to the current start tag: its name, its attributes by index or by namespace and
 * local name, the namespaces it declares, and its element text. Values come from the reader at its
 * current position, so they hold only during the callback that received the view.
 */
package im.scala.xmlstream.views;

import javax.xml.namespace.QName;

public interface StartElementView extends StaxReaderView {
	
	public QName getName();
	
	public String getLocalName();
	
	public String getPrefix();
	
	public int getAttributeCount();
	
	public String getAttributeLocalName(int index);
	
	public QName getAttributeName(int index);
	
	public String getAttributeNamespace(int index);
	
	public String getAttributePrefix(int index);
	
	public String getAttributeType(int index);
	
	public String getAttributeValue(int index);
	
	public String getAttributeValue(String namespaceURI, String localName);
	
	public boolean isAttributeSpecified(int index);
	
	public int getNamespaceCount();
	
	public String getNamespaceURI(int index);
	
	public String getNamespacePrefix(int index);
	
	public String getElementText();
	
}
