/*
 * Gives a processing instruction's target and data from the reader.
 */
package im.scala.xmlstream.views;

public interface ProcessingInstructionView extends StaxReaderView {
	
	public String getPIData();
	
	public String getPITarget();
	
}
