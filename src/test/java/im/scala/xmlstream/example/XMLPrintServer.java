package im.scala.xmlstream.example;

import im.scala.xmlstream.DefaultXMLEventMaker;
import im.scala.xmlstream.XMLEventSender;
import im.scala.xmlstream.XMLStreamDecoder;
import im.scala.xmlstream.views.CharactersView;
import im.scala.xmlstream.views.EndElementView;
import im.scala.xmlstream.views.StartElementView;

import java.net.InetSocketAddress;

import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;

/**
 * Example: listens on 127.0.0.1 at the port given as the only argument, and prints one line per
 * XML event of each connection, with the address of the peer that sent it.
 */
public final class XMLPrintServer {

	private XMLPrintServer() {
	}

	public static void main(final String[] args) {
		ServerBootstrap bootstrap = new ServerBootstrap(new NioServerSocketChannelFactory());
		bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
			@Override
			public ChannelPipeline getPipeline() {
				// The decoder keeps the parser's state, so every channel gets a new one.
				return Channels.pipeline(new XMLStreamDecoder(new LineMaker()), new Printer());
			}
		});
		bootstrap.bind(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])));
	}

	/**
	 * Sends one line for each start tag, text, end tag and the end of the document.
	 */
	private static final class LineMaker extends DefaultXMLEventMaker {

		@Override
		public void startElement(final XMLEventSender sender, final StartElementView view) {
			StringBuilder line = new StringBuilder("start " + view.getLocalName());
			for (int i = 0; i < view.getAttributeCount(); i++) {
				line.append(" " + view.getAttributeLocalName(i) + "=" + view.getAttributeValue(i));
			}
			sender.sendEvent(line.toString());
		}

		@Override
		public void characters(final XMLEventSender sender, final CharactersView view) {
			sender.sendEvent("text " + view.getText());
		}

		@Override
		public void endElement(final XMLEventSender sender, final EndElementView view) {
			sender.sendEvent("end " + view.getLocalName());
		}

		@Override
		public void endDocument(final XMLEventSender sender) {
			sender.sendEvent("end of document");
		}

	}

	/**
	 * Last handler of the pipeline: prints each line with the address the sender tagged it with.
	 */
	private static final class Printer extends SimpleChannelUpstreamHandler {

		@Override
		public void messageReceived(final ChannelHandlerContext ctx, final MessageEvent e) {
			System.out.println(e.getRemoteAddress() + ": " + e.getMessage());
		}

	}

}
