/*
 * Marker type for text events; it adds nothing to TextView.
 */
package im.scala.xmlstream.views;

public interface CharactersView extends TextView {
	
}
