/*
 * Implements every callback of XMLEventMaker with an empty body, so a decoder built with it parses
 * its input and reports nothing through the sender. A subclass can override only the callbacks it
 * needs. Each callback gets the shared sender and a view of the reader's current event, and any
 * output has to go through sender.sendEvent.
 */
package im.scala.xmlstream;

import im.scala.xmlstream.views.CharactersView;
import im.scala.xmlstream.views.CommentView;
import im.scala.xmlstream.views.EndElementView;
import im.scala.xmlstream.views.ProcessingInstructionView;
import im.scala.xmlstream.views.StartDocumentView;
import im.scala.xmlstream.views.StartElementView;

public class DefaultXMLEventMaker implements XMLEventMaker {

	/**
	 * Has no fields, so an instance carries no state between events or decoders.
	 */
	public DefaultXMLEventMaker() {
		;
	}
	
	@Override
	public void startElement(final XMLEventSender sender, final StartElementView startElementView) {
		;
	}

	@Override
	public void endElement(final XMLEventSender sender, final EndElementView endElementView) {
		;
	}

	@Override
	public void characters(final XMLEventSender sender, final CharactersView charactersView) {
		;
	}

	@Override
	public void space(final XMLEventSender sender, final CharactersView charactersView) {
		;
	}

	@Override
	public void cdata(final XMLEventSender sender, final CharactersView charactersView) {
		;
	}

	@Override
	public void comment(final XMLEventSender sender, final CommentView commentView) {
		;
	}

	@Override
	public void startDocument(final XMLEventSender sender, final StartDocumentView startDocumentView) {
		;
	}

	@Override
	public void endDocument(final XMLEventSender sender) {
		;
	}

	@Override
	public void processingInstruction(final XMLEventSender sender,
			final ProcessingInstructionView processingInstructionView) {
		;
	}
	
}
