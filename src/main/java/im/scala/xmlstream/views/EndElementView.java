/*
 * Read-only access to an end tag's name and to the namespaces going out of scope there.
 */
package im.scala.xmlstream.views;

import javax.xml.namespace.QName;

public interface EndElementView extends StaxReaderView {
	
	public QName getName();
	
	public String getLocalName();
	
	public String getPrefix();
	
	public int getNamespaceCount();
	
	public String getNamespaceURI(int index);
	
	public String getNamespacePrefix(int index);
	
}
