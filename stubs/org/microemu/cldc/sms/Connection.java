/* Stand-in for the phone's SMS device under MicroEmulator: see the class comment below. */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * Stands in for the phone's SMS device (the sms:// connection of JSR-120) under MicroEmulator.
 *
 * MicroEmulator's Connector opens a scheme by loading the class org.microemu.cldc.[scheme].Connection;
 * the one in microemu-jsr-120 builds no message (newMessage returns null). This class takes its
 * place when it comes first on the classpath (target/classes before the jars): it builds text
 * messages, takes each text sent, logs it with its number and reports it sent. Nothing is
 * received, and nothing is paid or credited for a message.
 */
public class Connection implements MessageConnection, ClosedConnection {

    private String address;

    public Connection() {
    }

    /** sms://number, for sending. */
    public javax.microedition.io.Connection open(String name) throws IOException {
        Connection c = new Connection();
        c.address = name;
        return c;
    }

    public Message newMessage(String type) {
        return newMessage(type, address);
    }

    public Message newMessage(String type, String to) {
        // Only text; a binary message, valid in JSR-120, throws here.
        if (TEXT_MESSAGE.equals(type)) {
            return new Text(to);
        }
        throw new IllegalArgumentException("message type " + type);
    }

    /**
     * Always 1, whatever the length; JSR-120 counts the segments needed.
     */
    public int numberOfSegments(Message message) {
        return 1;
    }

    /**
     * Fails at once, where JSR-120's receive blocks until a message arrives.
     */
    public Message receive() throws IOException, InterruptedIOException {
        throw new InterruptedIOException("no incoming messages");
    }

    /** Logs the message with its number; that is the whole delivery. */
    public void send(Message message) throws IOException, InterruptedIOException {
        if (message == null) {
            throw new NullPointerException("message");
        }
        String to = message.getAddress() != null ? message.getAddress() : address;
        if (to == null || to.indexOf("://") < 0 || to.substring(to.indexOf("://") + 3).length() == 0) {
            throw new IllegalArgumentException("no number: " + to);
        }
        String number = to.substring(to.indexOf("://") + 3);
        String body = ((TextMessage) message).getPayloadText();
        ((Base) message).timestamp = new Date();
        System.out.println("[sms] to " + number + ": " + body);
        System.out.flush();
    }

    public void setMessageListener(MessageListener listener) throws IOException {
    }

    public void close() throws IOException {
    }

    abstract static class Base implements Message {
        private String address;
        Date timestamp;

        Base(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return timestamp;
        }
    }

    static final class Text extends Base implements TextMessage {
        private String text;

        Text(String address) {
            super(address);
        }

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
