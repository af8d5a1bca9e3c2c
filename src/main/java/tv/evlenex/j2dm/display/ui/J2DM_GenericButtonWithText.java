package tv.evlenex.j2dm.display.ui;

import javax.microedition.lcdui.Graphics;

import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.utils.J2DM_Point;

/**
 * The class J2DM_GenericButtonWithText is a button with a text drawn centred on it.
 *
 * <p>
 * This class extends <a href="J2DM_GenericButton.html">J2DM_GenericButton</a>. The text is drawn
 * at the alpha of the button, setDefaultYTextField pixels below the centre.
 * </p>
 */
public class J2DM_GenericButtonWithText extends J2DM_GenericButton {
    /** Pixels the text is drawn below the centre of every button */
    private static int _defaultYTextField;

    /** Text field of the label */
    protected J2DM_TextField _textField;

    /**
     * Constructor
     *
     * @param image Image with the normal and the selected frame side by side
     * @param typeButton Type of the button
     * @param fontName Font of the text
     * @param text Text of the button
     * @param callback Object told when the button is activated
     */
    public J2DM_GenericButtonWithText( J2DM_Image image, int typeButton, String fontName, String text, IButtonCallBack callback ) {
        super( image, typeButton, callback );
        _textField = new J2DM_TextField( fontName, text );
        _textField.setAnchorX( Graphics.HCENTER );
        _textField.setAnchorY( Graphics.VCENTER );
    }

    /**
     * Set the vertical offset of the text inside every button
     *
     * @param y Pixels below the centre of the button
     */
    public static void setDefaultYTextField( int y ) {
        _defaultYTextField = y;
    }

    /**
     * Set the text of the button
     *
     * @param text Text to show
     */
    public void setText( String text ) {
        _textField.setText( text );
    }

    /**
     * Draw the button and its text
     *
     * @param g Graphics to draw
     */
    public void draw( J2DM_Graphics g ) {
        super.draw( g );
        J2DM_Point regPoint = getRegPoint();
        _textField.setGlobalPosition( _xGlobal, _yGlobal );
        _textField.setX( _x - ( int )regPoint._x + getWidth() / 2 );
        _textField.setY( _y - ( int )regPoint._y + getHeight() / 2 + _defaultYTextField );
        // The text takes the alpha of the button
        _textField.setEnable( _enabled );
        _textField.setAlphaDisable( _alphaDisable );
        _textField.draw( g );
    }

    /** Release the button and its text */
    public void destroy() {
        super.destroy();
        _textField.destroy();
    }
}
