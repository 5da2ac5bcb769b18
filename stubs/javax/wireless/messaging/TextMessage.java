/*
 * Stand-in for the WMA API (JSR 120) interface javax.wireless.messaging.TextMessage,
 * which no registry serves.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {
    void setPayloadText(String data);

    String getPayloadText();
}
