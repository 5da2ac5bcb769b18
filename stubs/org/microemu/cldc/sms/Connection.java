/*
 * Billing stand-in for the paid SMS that registers the program: MicroEmulator's Connector
 * opens "sms://..." through this class. It answers unpaid: send() refuses with an
 * IOException unless a test's own call has set paid; nothing else sets it.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {
    /** Set only by a test's own call: then send() takes the message as paid. */
    public static boolean paid = false;
    /** The address and text of the last message taken as paid. */
    public static String sent;

    private String address;

    public javax.microedition.io.Connection open(String name) throws IOException {
        address = name;
        return this;
    }

    public Message newMessage(String type) {
        return new TextMessage() {
            private String text;

            public void setPayloadText(String data) {
                text = data;
            }

            public String getPayloadText() {
                return text;
            }
        };
    }

    public void send(Message msg) throws IOException {
        if (!paid) {
            throw new IOException("SMS to " + address + " not paid");
        }
        sent = address + " " + ((TextMessage) msg).getPayloadText();
    }

    public void close() {
    }
}
