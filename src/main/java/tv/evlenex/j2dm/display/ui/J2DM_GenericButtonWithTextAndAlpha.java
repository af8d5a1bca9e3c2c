package tv.evlenex.j2dm.display.ui;

import tv.evlenex.j2dm.platform.J2DM_Image;

/**
 * The class J2DM_GenericButtonWithTextAndAlpha is a button with text that can carry a name.
 *
 * <p>
 * This class extends <a href="J2DM_GenericButtonWithText.html">J2DM_GenericButtonWithText</a>.
 * The text is drawn at the alpha of the button, so a disabled button dims its text as well.
 * </p>
 */
public class J2DM_GenericButtonWithTextAndAlpha extends J2DM_GenericButtonWithText {
    /**
     * Constructor without name
     *
     * @param image Image with the normal and the selected frame side by side
     * @param typeButton Type of the button
     * @param fontName Font of the text
     * @param text Text of the button
     * @param callback Object told when the button is activated
     */
    public J2DM_GenericButtonWithTextAndAlpha( J2DM_Image image, int typeButton, String fontName, String text, IButtonCallBack callback ) {
        super( image, typeButton, fontName, text, callback );
    }

    /**
     * Constructor with name
     *
     * @param image Image with the normal and the selected frame side by side
     * @param typeButton Type of the button
     * @param fontName Font of the text
     * @param text Text of the button
     * @param callback Object told when the button is activated
     * @param name Name of the object, returned by getName()
     */
    public J2DM_GenericButtonWithTextAndAlpha( J2DM_Image image, int typeButton, String fontName, String text, IButtonCallBack callback, String name ) {
        this( image, typeButton, fontName, text, callback );
        _name = name;
    }
}
