/*
 * XMLStreamDecoder calls one of these methods for each parsed XML event, in document order, and
 * passes the sender that forwards results to later handlers. A view's values describe the reader's
 * position only during that call.
 */
package im.scala.xmlstream;

import im.scala.xmlstream.views.CharactersView;
import im.scala.xmlstream.views.CommentView;
import im.scala.xmlstream.views.EndElementView;
import im.scala.xmlstream.views.ProcessingInstructionView;
import im.scala.xmlstream.views.StartDocumentView;
import im.scala.xmlstream.views.StartElementView;

public interface XMLEventMaker {
	
	public void startElement(XMLEventSender sender, StartElementView startElementView);
	
	public void endElement(XMLEventSender sender, EndElementView endElementView);
	
	public void characters(XMLEventSender sender, CharactersView charactersView);
	
	/**
	 * Ignorable whitespace (SPACE events) arrives here rather than in characters, but with the
	 * same view object.
	 */
	public void space(XMLEventSender sender, CharactersView charactersView);
	
	public void cdata(XMLEventSender sender, CharactersView charactersView);
	
	public void comment(XMLEventSender sender, CommentView commentView);
	
	public void startDocument(XMLEventSender sender, StartDocumentView startDocumentView);
	
	public void endDocument(XMLEventSender sender);
	
	public void processingInstruction(XMLEventSender sender, ProcessingInstructionView processingInstructionView);
	
}
