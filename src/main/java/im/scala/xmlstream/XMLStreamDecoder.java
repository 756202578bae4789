/*
 * Decodes XML bytes arriving as Netty buffers into callbacks on an XMLEventMaker, using an Aalto
 * non-blocking reader. messageReceived copies each buffer through a fixed byte array into the
 * reader's feeder. dispatchEvents then pulls every event those bytes complete and calls the
 * matching maker method with one of the reusable views over the same reader. The maker answers
 * through an UpstreamEventSender, which fires its objects to the following handlers. Parser state
 * carries over between messages, so an instance serves one channel's stream, and channelClosed
 * ends the input so that trailing events are dispatched.
 */
package im.scala.xmlstream;

import com.fasterxml.aalto.AsyncInputFeeder;
import com.fasterxml.aalto.AsyncXMLStreamReader;
import com.fasterxml.aalto.stax.InputFactoryImpl;

import im.scala.xmlstream.views.CharactersView;
import im.scala.xmlstream.views.CommentView;
import im.scala.xmlstream.views.ProcessingInstructionView;
import im.scala.xmlstream.views.StartDocumentView;
import im.scala.xmlstream.views.impl.CharactersViewImpl;
import im.scala.xmlstream.views.impl.CommentViewImpl;
import im.scala.xmlstream.views.impl.EndElementViewImpl;
import im.scala.xmlstream.views.impl.ProcessingInstructionViewImpl;
import im.scala.xmlstream.views.impl.StartDocumentViewImpl;
import im.scala.xmlstream.views.impl.StartElementViewImpl;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;

public class XMLStreamDecoder extends SimpleChannelUpstreamHandler {

	private static final int DEFAULT_BUFFER_SIZE = 1024;
	
	/**
	 * One sender lasts for the handler's lifetime; its context is reset before each parse.
	 */
	private final UpstreamEventSender sender;
	private final byte[] buffer;
	
	private AsyncXMLStreamReader staxReader = null;
	private XMLEventMaker staxEventMaker = null;
	
	/**
	 * Views are created once and reused for every event, and each reads the reader's current
	 * position. charactersView serves CHARACTERS, SPACE and CDATA events alike.
	 */
	private StartElementViewImpl startElementView = null;
	private EndElementViewImpl endElementView = null;
	private CharactersView charactersView = null;
	private CommentView commentView = null;
	private StartDocumentView startDocumentView = null;
	private ProcessingInstructionView processingInstructionView = null;
	
	public XMLStreamDecoder(final XMLEventMaker eventMaker) {
		this(eventMaker, DEFAULT_BUFFER_SIZE);
	}
	
	/**
	 * bufferSize sets the most bytes copied in one pass of parseStax; a negative size fails when
	 * the array is created.
	 */
	public XMLStreamDecoder(final XMLEventMaker eventMaker, final int bufferSize) {
		sender = new UpstreamEventSender();
		InputFactoryImpl factory = new InputFactoryImpl();
		// Turns off the standard StAX external-entity property, so the reader does not load
		// external entities.
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		staxReader = factory.createAsyncXMLStreamReader();
		
		startElementView = new StartElementViewImpl(staxReader);
		endElementView = new EndElementViewImpl(staxReader);
		charactersView = new CharactersViewImpl(staxReader);
		commentView = new CommentViewImpl(staxReader);
		startDocumentView = new StartDocumentViewImpl(staxReader);
		processingInstructionView = new ProcessingInstructionViewImpl(staxReader);
		
		staxEventMaker = eventMaker;
		
		buffer = new byte[bufferSize];
	}
	
    @Override
    public void messageReceived(final ChannelHandlerContext ctx, final MessageEvent e) throws Exception {
        Object m = e.getMessage();
        // Anything other than a buffer goes on, untouched, to the next handler.
        if (!(m instanceof ChannelBuffer)) {
            ctx.sendUpstream(e);
            return;
        }
		
        ChannelBuffer input = (ChannelBuffer) m;
        // An empty buffer is dropped: it is neither forwarded nor fed to the reader.
        if (!input.readable()) {
            return;
        }
        
        // Callbacks during this parse send through the context of the message being handled.
        sender.setContext(ctx);
        parseStax(input);
    }
    
    /**
     * The channel's close ends the reader's input, so a complete document ends with endDocument.
     */
    @Override
    public void channelClosed(final ChannelHandlerContext ctx, final ChannelStateEvent e) throws Exception {
        sender.setContext(ctx);
        staxReader.getInputFeeder().endOfInput();
        dispatchEvents();
        // Passes the close on only after the last events have gone upstream.
        super.channelClosed(ctx, e);
    }
    
    private void parseStax(final ChannelBuffer input) throws XMLStreamException {
    	AsyncInputFeeder feeder = staxReader.getInputFeeder();
    	int readCount;
    	
    	// Copies at most buffer.length bytes per pass, and a short pass means the input is drained.
    	// For example, 2500 bytes with a size of 1024 give passes of 1024, 1024 and 452.
    	do {
    		readCount = Math.min(buffer.length, input.readableBytes());
    		input.readBytes(buffer, 0, readCount);
    		feeder.feedInput(buffer, 0, readCount);
    		// Takes the events from the fed bytes before the next pass overwrites buffer and feeds
    		// more.
    		dispatchEvents();
    	} while (readCount == buffer.length);
    }
    
    /**
     * Reports each event the reader holds to the maker, and returns once the reader needs more
     * input or has reported the end of the document.
     */
    private void dispatchEvents() throws XMLStreamException {
    	// Starts at 0 rather than END_DOCUMENT, so the first next() always runs. Once END_DOCUMENT
    	// is seen, the loop stops without asking the reader for more.
    	int type = 0;
    	// dispatch events until the reader needs more input or the document has ended
    	while (type != XMLStreamReader.END_DOCUMENT
    			&& (type = staxReader.next()) != AsyncXMLStreamReader.EVENT_INCOMPLETE) {
    		// Event types not listed here, such as DTD or entity references, produce no callback.
    		switch (type) {
    		case AsyncXMLStreamReader.START_ELEMENT:
				staxEventMaker.startElement(sender, startElementView);
    			break;
    			
    		case AsyncXMLStreamReader.END_ELEMENT:
				staxEventMaker.endElement(sender, endElementView);
    			break;
	
    		case XMLStreamReader.CHARACTERS:
				staxEventMaker.characters(sender, charactersView);
    			break;
    				
    		case XMLStreamReader.COMMENT:
				staxEventMaker.comment(sender, commentView);
    			break;
    				
    		case XMLStreamReader.SPACE:
				staxEventMaker.space(sender, charactersView);
    			break;
    				
    		case XMLStreamReader.PROCESSING_INSTRUCTION:
				staxEventMaker.processingInstruction(sender, processingInstructionView);
    			break;
    				
    		case XMLStreamReader.CDATA:
				staxEventMaker.cdata(sender, charactersView);
    			break;
    				
    		case XMLStreamReader.END_DOCUMENT:
				staxEventMaker.endDocument(sender);
    			break;
    				
    		case XMLStreamReader.START_DOCUMENT:
				staxEventMaker.startDocument(sender, startDocumentView);
    			break;
    		}
    	}
    }
    
    /**
     * Sends each object as a new upstream message from the stored context, tagged with the
     * channel's remote address, so handlers after the decoder receive it. setContext has to come
     * before any send.
     */
    private static final class UpstreamEventSender implements XMLEventSender {

    	private ChannelHandlerContext context;
		
    	@Override
		public void sendEvent(final Object event) {
			Channels.fireMessageReceived(context, event, context.getChannel().getRemoteAddress());
		}
    	
    	public void setContext(final ChannelHandlerContext context) {
    		this.context = context;
    	}
    	
    }
	
}
