/*
 * Fetches a text over HTTP for the loader. loadContent opens the item's path as an HTTP
 * connection, accepts only status 200, and reads the body into a string. On any failure it logs
 * the error and returns null. The base load() then keeps the content null, so a later call tries
 * the fetch again.
 */
package tv.evlenex.j2dm.loader.items;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

/**
 * The class J2DM_ItemLoaderHttpText loads a text from a web address.
 */
public class J2DM_ItemLoaderHttpText extends J2DM_AbstractItemLoader {

    /**
     * Constructor
     *
     * @param url Address of the text
     */
    public J2DM_ItemLoaderHttpText( String url ) {
        super( url );
    }

    protected Object loadContent() {
        HttpConnection connection = null;
        InputStream input = null;
        try {
            connection = ( HttpConnection )Connector.open( _path );
            // A non-200 status is thrown as an IOException, so the catch below logs it and returns
            // null, just as it does for a network failure.
            if ( connection.getResponseCode() != HttpConnection.HTTP_OK ) {
                throw new IOException( "HTTP " + connection.getResponseCode() );
            }
            input = connection.openInputStream();
            StringBuffer text = new StringBuffer();
            int c;
            while ( ( c = input.read() ) != -1 ) {
                // Each byte becomes one char, so a character encoded in two bytes comes out as two
                // chars.
                text.append( ( char )c );
            }
            return text.toString();
        }
        catch ( IOException e ) {
            J2DM_Console.getInstance().addLog( "J2DM_ItemLoaderHttpText::load", "Cannot read " + _path + ": " + e.getMessage(), J2DM_ConsoleMessageTypes.ERROR );
            return null;
        }
        finally {
            // The stream is closed before its connection. Errors while closing are ignored, so the
            // value already returned or thrown stands.
            try {
                if ( input != null ) {
                    input.close();
                }
                if ( connection != null ) {
                    connection.close();
                }
            }
            catch ( IOException e ) {
            }
        }
    }
}
