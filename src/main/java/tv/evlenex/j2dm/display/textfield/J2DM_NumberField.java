package tv.evlenex.j2dm.display.textfield;

/**
 * The class J2DM_NumberField shows a number with a number font.
 *
 * <p>
 * This class extends <a href="J2DM_TextField.html">J2DM_TextField</a>.
 * </p>
 */
public class J2DM_NumberField extends J2DM_TextField {

    /**
     * Constructor
     *
     * @param numberFontName Font name
     * @param value Number to show
     */
    public J2DM_NumberField( String numberFontName, int value ) {
        super( numberFontName, String.valueOf( value ) );
    }

    /**
     * Set the number to show
     *
     * @param value Number to show
     */
    public void setTextNumber( int value ) {
        setText( String.valueOf( value ) );
    }
}
