/*
 * Binds CharactersView to the text getters inherited from TextViewImpl and adds no behaviour of
 * its own.
 */
package im.scala.xmlstream.views.impl;

import im.scala.xmlstream.views.CharactersView;

import javax.xml.stream.XMLStreamReader;

public final class CharactersViewImpl extends TextViewImpl implements CharactersView {
	
	public CharactersViewImpl(final XMLStreamReader reader) {
		super(reader);
	}
	
}
