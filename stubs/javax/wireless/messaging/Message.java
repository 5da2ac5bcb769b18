/*
 * Stand-in for the WMA API (JSR 120) interface javax.wireless.messaging.Message,
 * which no registry serves.
 */
package javax.wireless.messaging;

public interface Message {
}
