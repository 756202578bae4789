package im.scala.xmlstream.views.impl;

import im.scala.xmlstream.views.ProcessingInstructionView;

import javax.xml.stream.XMLStreamReader;

/**
 * Target and data read from the shared reader, valid only during the processingInstruction
 * callback.
 */
public final class ProcessingInstructionViewImpl extends StaxReaderViewImpl implements ProcessingInstructionView {

	public ProcessingInstructionViewImpl(final XMLStreamReader reader) {
		super(reader);
	}

	@Override
	public String getPIData() {
		return getReader().getPIData();
	}

	@Override
	public String getPITarget() {
		return getReader().getPITarget();
	}
	
}
