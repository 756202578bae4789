/*
 * Read-only access to the XML declaration: its version, encoding and standalone flag.
 */
package im.scala.xmlstream.views;

public interface StartDocumentView extends StaxReaderView {
	
	public String getEncoding();
	
	public String getVersion();
	
	public boolean isStandalone();
	
	public boolean standaloneSet();
	
	public String getCharacterEncodingScheme();
	
}
