/*
 * Package-private base for the text-bearing views; it gives the current event's characters as a
 * string or an array.
 */
package im.scala.xmlstream.views;

interface TextView extends StaxReaderView {
	
	public String getText();
	
	public char[] getTextCharacters();
	
	public int getTextCharacters(int sourceStart, char[] target, int targetStart, int length);
	
	public int getTextLength();
	
	public int getTextStart();
	
}
