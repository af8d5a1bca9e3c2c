package tv.evlenex.j2dm.display.ui;

import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.system.input.IListenKeyboard;
import tv.evlenex.j2dm.system.input.IMouseCapture;
import tv.evlenex.j2dm.utils.J2DM_Point;
import tv.evlenex.j2dm.utils.J2DM_Rect;

/**
 * The class J2DM_SimpleMenu shows a grid of buttons over a background and lets the player use them
 * with the keys or the pointer.
 *
 * <p>
 * The grid is [row][column] and may hold null cells. The arrows move the selection to the nearest
 * enabled button in their direction and FIRE activates the selected button. A press on a button
 * selects it and its release on the same button activates it. The menu is drawn on stage layer 3.
 * </p>
 */
public class J2DM_SimpleMenu implements IListenKeyboard, IMouseCapture {
    /** Stage layer of the background and the buttons */
    private static final int LAYER = 3;

    /** Boolean that indicates if new menus hide the selection until a key is used */
    private static boolean _touchDevice;

    /** Buttons by [row][column]. Cells may be null */
    private J2DM_GenericButton[][] _buttons;
    /** Background drawn under the buttons */
    private J2DM_Sprite _background;
    /** Row of the selected button, -1 for none */
    private int _row;
    /** Column of the selected button, -1 for none */
    private int _col;
    /** Boolean that indicates if the selected button shows its selected frame */
    private boolean _showSelection;
    /** Button pressed with the pointer and not released yet. Null for none */
    private J2DM_GenericButton _pressed;
    /** Boolean that indicates if the menu is on the stage */
    private boolean _visible;

    /**
     * Constructor. The first enabled button, row by row, is selected
     *
     * @param buttons Buttons by [row][column]. Cells may be null
     * @param background Background drawn under the buttons
     */
    public J2DM_SimpleMenu( J2DM_GenericButton[][] buttons, J2DM_Sprite background ) {
        _buttons = buttons;
        _background = background;
        _row = -1;
        _col = -1;
        for ( int i = 0; ( i < buttons.length ) && ( _row < 0 ); i++ ) {
            for ( int j = 0; ( j < buttons[ i ].length ) && ( _row < 0 ); j++ ) {
                if ( isSelectable( i, j ) ) {
                    _row = i;
                    _col = j;
                }
            }
        }
        _showSelection = !_touchDevice;
        refreshSelection();
    }

    /**
     * Constructor with the selected button
     *
     * @param buttons Buttons by [row][column]. Cells may be null
     * @param background Background drawn under the buttons
     * @param selected Selected button: x is the row and y the column
     */
    public J2DM_SimpleMenu( J2DM_GenericButton[][] buttons, J2DM_Sprite background, J2DM_Point selected ) {
        _buttons = buttons;
        _background = background;
        _row = ( int )selected._x;
        _col = ( int )selected._y;
        _showSelection = !_touchDevice;
        refreshSelection();
    }

    /**
     * Set if the device is used with the pointer. Then the menus show no selection until a key is used
     *
     * @param touchDevice True for a device used with the pointer
     */
    public static void setTouchDevice( boolean touchDevice ) {
        _touchDevice = touchDevice;
    }

    /** Put the background and the buttons on the stage and start listening to the keys and the pointer */
    public void show() {
        // A menu shown twice is held once on the stage
        if ( _visible ) {
            return;
        }
        _visible = true;
        J2DM_Stage stage = J2DM_Stage.getInstance();
        stage.addElement( _background, LAYER );
        for ( int i = 0; i < _buttons.length; i++ ) {
            for ( int j = 0; j < _buttons[ i ].length; j++ ) {
                if ( _buttons[ i ][ j ] != null ) {
                    stage.addElement( _buttons[ i ][ j ], LAYER );
                }
            }
        }
        stage.suscribeKeyboardElement( this );
        stage.suscribeMouseElement( this );
    }

    /** Take the background and the buttons off the stage and stop listening */
    public void hide() {
        _visible = false;
        _pressed = null;
        J2DM_Stage stage = J2DM_Stage.getInstance();
        stage.unsuscribeKeyboardElement( this );
        stage.unsuscribeMouseElement( this );
        stage.removeElement( _background, LAYER );
        for ( int i = 0; i < _buttons.length; i++ ) {
            for ( int j = 0; j < _buttons[ i ].length; j++ ) {
                if ( _buttons[ i ][ j ] != null ) {
                    stage.removeElement( _buttons[ i ][ j ], LAYER );
                }
            }
        }
    }

    /** Hide the menu and release its buttons and background */
    public void destroy() {
        hide();
        for ( int i = 0; i < _buttons.length; i++ ) {
            for ( int j = 0; j < _buttons[ i ].length; j++ ) {
                if ( _buttons[ i ][ j ] != null ) {
                    _buttons[ i ][ j ].destroy();
                }
            }
        }
        _background.destroy();
    }

    /**
     * Return if a cell holds a button that can be selected
     *
     * @param row Row of the cell
     * @param col Column of the cell
     * @return True for an enabled button
     */
    private boolean isSelectable( int row, int col ) {
        return ( _buttons[ row ][ col ] != null ) && _buttons[ row ][ col ].getEnable();
    }

    /** Show the selected frame on the selected button, if shown, and the normal frame on the others */
    private void refreshSelection() {
        for ( int i = 0; i < _buttons.length; i++ ) {
            for ( int j = 0; j < _buttons[ i ].length; j++ ) {
                if ( _buttons[ i ][ j ] != null ) {
                    if ( _showSelection && ( i == _row ) && ( j == _col ) ) {
                        _buttons[ i ][ j ].select();
                    }
                    else {
                        _buttons[ i ][ j ].unselect();
                    }
                }
            }
        }
    }

    /**
     * Move the selection to the nearest enabled button in a direction; with none that way it stays.
     * Left and right look along the row. Up and down look at the nearest row in that direction
     * that holds an enabled button, and take the one in the nearest column there
     *
     * @param dRow Row step: -1 up, 1 down, 0 left or right
     * @param dCol Column step: -1 left, 1 right, 0 up or down
     */
    private void moveSelection( int dRow, int dCol ) {
        int bestRow = -1;
        int bestCol = -1;
        int bestAlong = 0;
        int bestAcross = 0;
        for ( int i = 0; i < _buttons.length; i++ ) {
            for ( int j = 0; j < _buttons[ i ].length; j++ ) {
                // Steps along the direction and across it
                int along = ( i - _row ) * dRow + ( j - _col ) * dCol;
                int across = ( dRow != 0 ) ? Math.abs( j - _col ) : Math.abs( i - _row );
                if ( ( along > 0 ) && ( ( dRow != 0 ) || ( across == 0 ) ) && isSelectable( i, j ) ) {
                    if ( ( bestRow < 0 ) || ( along < bestAlong ) || ( ( along == bestAlong ) && ( across < bestAcross ) ) ) {
                        bestRow = i;
                        bestCol = j;
                        bestAlong = along;
                        bestAcross = across;
                    }
                }
            }
        }
        if ( bestRow >= 0 ) {
            _row = bestRow;
            _col = bestCol;
        }
    }

    /**
     * Move the selection with the arrows, or activate the selected button with FIRE
     *
     * @param keyCode Special key code: 1 up, 2 down, 3 left, 6 right, 4 fire
     */
    public void specialKeyPressed( int keyCode ) {
        if ( _row < 0 ) {
            return;
        }
        switch( keyCode ) {
            case 1: {
                moveSelection( -1, 0 );
                break;
            }
            case 2: {
                moveSelection( 1, 0 );
                break;
            }
            case 3: {
                moveSelection( 0, -1 );
                break;
            }
            case 6: {
                moveSelection( 0, 1 );
                break;
            }
            case 4: {
                break;
            }
            default: {
                return;
            }
        }
        _showSelection = true;
        refreshSelection();
        if ( keyCode == 4 ) {
            // The callback may destroy this menu, so nothing of it is touched afterwards
            _buttons[ _row ][ _col ].press();
        }
    }

    public void specialKeyReleased( int keyCode ) {
    }

    public void specialKeyRepeated( int keyCode ) {
    }

    public void keyPressed( char key ) {
    }

    public void keyReleased( char key ) {
    }

    public void keyRepeated( char key ) {
    }

    /**
     * Select the enabled button under the pointer and remember it as pressed
     *
     * @param x X position on the stage
     * @param y Y position on the stage
     */
    public void onMouseDownStage( int x, int y ) {
        _pressed = null;
        for ( int i = 0; i < _buttons.length; i++ ) {
            for ( int j = 0; j < _buttons[ i ].length; j++ ) {
                if ( isSelectable( i, j ) && _buttons[ i ][ j ].contains( x, y ) ) {
                    _pressed = _buttons[ i ][ j ];
                    _row = i;
                    _col = j;
                }
            }
        }
        refreshSelection();
    }

    /**
     * Activate the pressed button when the pointer is released on it
     *
     * @param x X position on the stage
     * @param y Y position on the stage
     */
    public void onMouseUpStage( int x, int y ) {
        J2DM_GenericButton pressed = _pressed;
        _pressed = null;
        if ( ( pressed != null ) && pressed.contains( x, y ) ) {
            // The callback may destroy this menu, so nothing of it is touched afterwards
            pressed.press();
        }
    }

    public void onMouseDown( int x, int y ) {
    }

    public void onMouseUp( int x, int y ) {
    }

    public void onMouseMove( int x, int y ) {
    }

    /**
     * Get the area that receives onMouseDown and onMouseUp
     *
     * @return Null: the menu uses onMouseDownStage and onMouseUpStage
     */
    public J2DM_Rect getBounds() {
        return null;
    }

    public boolean isPressed() {
        return _pressed != null;
    }

    public boolean getEnable() {
        return true;
    }

    public boolean getVisible() {
        return _visible;
    }
}
