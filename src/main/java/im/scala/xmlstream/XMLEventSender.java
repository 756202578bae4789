/*
 * Lets an event maker pass any object on to the handlers that follow.
 */
package im.scala.xmlstream;

public interface XMLEventSender {

	public void sendEvent(Object event);
	
}
