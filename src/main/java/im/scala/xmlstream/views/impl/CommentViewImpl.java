/*
 * Backs CommentView with the text getters of TextViewImpl, adding nothing.
 */
package im.scala.xmlstream.views.impl;

import im.scala.xmlstream.views.CommentView;

import javax.xml.stream.XMLStreamReader;

public final class CommentViewImpl extends TextViewImpl implements CommentView {
	
	public CommentViewImpl(final XMLStreamReader reader) {
		super(reader);
	}

}
