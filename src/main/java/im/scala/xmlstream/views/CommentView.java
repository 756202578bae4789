/*
 * Marker type for comment events; all its access comes from TextView.
 */
package im.scala.xmlstream.views;

public interface CommentView extends TextView {

}
