package tv.evlenex.j2dm.utils;

import java.util.Vector;

/**
 * The class J2DM_StringTools implements string helpers missing from CLDC.
 */
public class J2DM_StringTools {

    /**
     * Split a text by a separator. Empty pieces are kept, so "A||B" gives "A", "" and "B".
     *
     * @param text Text to split. A null text gives no pieces
     * @param separator Separator
     * @return The pieces of the text
     */
    public static String[] split( String text, String separator ) {
        if ( text == null ) {
            return new String[ 0 ];
        }
        Vector pieces = new Vector();
        int start = 0;
        int index = text.indexOf( separator );
        while ( index >= 0 ) {
            pieces.addElement( text.substring( start, index ) );
            start = index + separator.length();
            index = text.indexOf( separator, start );
        }
        pieces.addElement( text.substring( start ) );
        String[] result = new String[ pieces.size() ];
        pieces.copyInto( result );
        return result;
    }
}
