package calrarel.io;

import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;

/**
 * Opens the suite's connections (sockets, SMS, files) through the platform's Connector.
 */
public abstract class FakeConnector {

    public static Connection open(String name) throws IOException {
        return Connector.open(name);
    }

    public static Connection open(String name, int mode) throws IOException {
        return Connector.open(name, mode);
    }
}
