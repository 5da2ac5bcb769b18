/*
 * Stand-in for the WMA API (JSR 120) interface javax.wireless.messaging.MessageConnection,
 * which no registry serves.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
    String TEXT_MESSAGE = "text";

    Message newMessage(String type);

    void send(Message msg) throws IOException;
}
