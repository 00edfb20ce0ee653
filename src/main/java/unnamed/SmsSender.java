package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.io.Connection;
import javax.microedition.lcdui.Alert;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import calrarel.CalraRel;
import javax.microedition.io.Connector;

public class SmsSender implements Runnable{
	private String address;
	private String text;
	private Command2 successListener;
	private Command2 failureListener;
	
	/**
	 * With this constructor there is no failure listener, so a failed send shows the default
	 * alert.
	 */
	public SmsSender(String content, String address, Command2 listener) {
		this.text = content;
		this.address = address;
		this.successListener = listener;
	}
	
	public SmsSender(String content, String address, Command2 successListener, Command2 failureListener) {
		this.text = content;
		this.address = address;
		this.successListener = successListener;
		this.failureListener = failureListener;
	}
	
	public final void start() {
        new Thread(this).start();
	}
	
	public void run() {
		String addr = "sms://" + address;
        LogForm.logTagged(SmsSender.class, ">>>>>>>>: "+addr);
		MessageConnection conn = null;
        TextMessage msg;
        try {
        	conn = (MessageConnection) Connector.open(addr);
           	msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
           	msg.setAddress(addr);
            LogForm.logTagged(SmsSender.class, "Data gui di: |" + this.text + "|");
            LogForm.logTagged(SmsSender.class, "Kich thuoc cua goi byte gui di la :" + text.length());
            String txt = this.text;
			if(txt != null)
				txt = txt.replace('_', '-');
            CalraRel.out.println("SMS Content: " + txt);
            msg.setPayloadText(txt);
            conn.send(msg);
            // The callbacks run on the worker thread created by start, not on the caller's thread.
            if(successListener != null)successListener.run();
        } catch (Throwable t) {
        	LogForm.logTagged(SmsSender.class, "Send caught: ");
            LogForm.logError(SmsSender.class, t);
            if(failureListener != null)failureListener.run();
            else {
            	Game.clearScreen();
            	OlaMEMIDlet.display.setCurrent(new Alert(Strings.getInstance().smsSendFailed));
            }
        }
        // Closing sits after the try so it runs on both outcomes; it is skipped only when
        // Connector.open itself failed.
        if(conn!=null){
            try {
            	Connection connection = conn;
                connection.close();
            } catch (Throwable t) {
            	LogForm.logTagged(SmsSender.class, "Closing connection caught: ");
                LogForm.logError(SmsSender.class, t);
            }
        }
	}
}
