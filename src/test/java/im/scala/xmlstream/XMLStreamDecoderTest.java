/*
 * Pushes UTF-8 chunks through an XMLStreamDecoder inside a DecoderEmbedder and compares the
 * concatenation of everything sent upstream with an expected string. Recorder turns each callback
 * into a short string, feed builds the pipeline and offers one buffer per message, and sent drains
 * the queue, so the tests check both callback order and how chunk boundaries are handled.
 */
package im.scala.xmlstream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import im.scala.xmlstream.views.CharactersView;
import im.scala.xmlstream.views.CommentView;
import im.scala.xmlstream.views.EndElementView;
import im.scala.xmlstream.views.ProcessingInstructionView;
import im.scala.xmlstream.views.StartDocumentView;
import im.scala.xmlstream.views.StartElementView;

import java.nio.charset.StandardCharsets;

import javax.xml.stream.XMLStreamException;

import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.handler.codec.embedder.CodecEmbedderException;
import org.jboss.netty.handler.codec.embedder.DecoderEmbedder;
import org.junit.Test;

/**
 * Runs the decoder in an in-memory Netty pipeline and reads what its maker sends upstream.
 */
public class XMLStreamDecoderTest {

	/**
	 * Sends one string per event, so the strings joined read back like the document.
	 */
	private static class Recorder extends DefaultXMLEventMaker {

		@Override
		public void startDocument(final XMLEventSender sender, final StartDocumentView view) {
			sender.sendEvent("doc(" + view.getVersion() + "," + view.getEncoding() + ")");
		}

		@Override
		public void startElement(final XMLEventSender sender, final StartElementView view) {
			// getName() prints as a QName, so a namespaced name shows as {uri}local, e.g.
			// {urn:p}r.
			StringBuilder tag = new StringBuilder("<" + view.getName());
			for (int i = 0; i < view.getAttributeCount(); i++) {
				tag.append(" " + view.getAttributeLocalName(i) + "=" + view.getAttributeValue(i));
			}
			// Declarations are listed after the attributes; the first test's expected a=1 alone
			// shows that xmlns:p is not counted as an attribute.
			for (int i = 0; i < view.getNamespaceCount(); i++) {
				tag.append(" xmlns:" + view.getNamespacePrefix(i) + "=" + view.getNamespaceURI(i));
			}
			sender.sendEvent(tag.append(">").toString());
		}

		@Override
		public void endElement(final XMLEventSender sender, final EndElementView view) {
			sender.sendEvent("</" + view.getLocalName() + ">");
		}

		@Override
		public void characters(final XMLEventSender sender, final CharactersView view) {
			sender.sendEvent(view.getText());
		}

		@Override
		public void cdata(final XMLEventSender sender, final CharactersView view) {
			sender.sendEvent("[" + view.getText() + "]");
		}

		@Override
		public void comment(final XMLEventSender sender, final CommentView view) {
			sender.sendEvent("<!--" + view.getText() + "-->");
		}

		@Override
		public void processingInstruction(final XMLEventSender sender, final ProcessingInstructionView view) {
			sender.sendEvent("<?" + view.getPITarget() + " " + view.getPIData() + "?>");
		}

		@Override
		public void endDocument(final XMLEventSender sender) {
			sender.sendEvent("end");
		}

	}

	private static DecoderEmbedder<Object> feed(final XMLEventMaker maker, final int bufferSize,
			final String... messages) {
		DecoderEmbedder<Object> pipeline = new DecoderEmbedder<Object>(new XMLStreamDecoder(maker, bufferSize));
		for (String message : messages) {
			// Each message becomes its own buffer, so the split points of the strings are where
			// the decoder sees data arrive.
			pipeline.offer(ChannelBuffers.copiedBuffer(message, StandardCharsets.UTF_8));
		}
		return pipeline;
	}

	private static String sent(final DecoderEmbedder<Object> pipeline) {
		StringBuilder all = new StringBuilder();
		for (Object event : pipeline.pollAll()) {
			all.append(event);
		}
		return all.toString();
	}

	@Test
	public void documentSplitInsideTagsArrivesInOrder() {
		DecoderEmbedder<Object> pipeline = feed(new Recorder(), 4,
				"<?xml version='1.0' encoding='UTF-8'?><p:r xmlns:p='u", "rn:p' a='1'>hel", "lo</p", ":r>");
		// Splits fall inside an attribute value, the text and the end tag; the text may arrive as
		// one or two characters calls, since the joined output reads hello either way.
		assertEquals("doc(1.0,UTF-8)<{urn:p}r a=1 xmlns:p=urn:p>hello</r>", sent(pipeline));
	}

	@Test
	public void commentProcessingInstructionAndCdataReachTheirCallbacks() {
		DecoderEmbedder<Object> pipeline = feed(new Recorder(), 1024,
				"<r><!--note--><?pi some data?><![CDATA[x<y]]></r>");
		// With no XML declaration the version is null while the encoding still reads UTF-8, and
		// CDATA goes to cdata rather than characters.
		assertEquals("doc(null,UTF-8)<r><!--note--><?pi some data?>[x<y]</r>", sent(pipeline));
	}

	@Test
	public void elementTextSkipsToAfterTheEndTag() {
		XMLEventMaker maker = new Recorder() {
			@Override
			public void startElement(final XMLEventSender sender, final StartElementView view) {
				sender.sendEvent(view.getLocalName().equals("a") ? "a=" + view.getElementText() : "<r>");
			}
		};
		// getElementText drops the comment and consumes </a>, so no text or end event for a is
		// sent and the next one is </r>.
		assertEquals("doc(null,UTF-8)<r>a=text</r>", sent(feed(maker, 1024, "<r><a>te<!--c-->xt</a></r>")));
	}

	@Test
	public void endDocumentFollowsTheLastEndElementWhenTheChannelCloses() {
		DecoderEmbedder<Object> pipeline = feed(new Recorder(), 1024, "<r></r>");
		// endDocument is only sent on finish, which closes the embedder; without it the output
		// stops at </r> as in the other tests.
		pipeline.finish();
		assertEquals("doc(null,UTF-8)<r></r>end", sent(pipeline));
	}

	@Test
	public void otherMessagesPassUntouched() {
		DecoderEmbedder<Object> pipeline = feed(new Recorder(), 1024);
		Object message = new Object();
		pipeline.offer(message);
		// A message that is not a buffer goes upstream as the same object.
		assertSame(message, pipeline.poll());
	}

	@Test
	public void mismatchedEndTagThrows() {
		try {
			feed(new Recorder(), 1024, "<r><a></b></r>");
			fail();
		} catch (CodecEmbedderException e) {
			// The embedder wraps the XMLStreamException the parser throws while decoding the
			// offered buffer.
			assertTrue(e.getCause() instanceof XMLStreamException);
		}
	}

	@Test
	public void defaultMakerSendsNothing() {
		// finish returns false when nothing was queued, so none of the default maker's callbacks
		// sent anything.
		assertFalse(feed(new DefaultXMLEventMaker(), 1024, "<r>x<!--c--></r>").finish());
	}

}
