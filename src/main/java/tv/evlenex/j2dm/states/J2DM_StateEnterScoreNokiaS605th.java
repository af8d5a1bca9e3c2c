package tv.evlenex.j2dm.states;

import javax.microedition.lcdui.Graphics;

import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.display.J2DM_GameObject;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.system.input.IMouseCapture;
import tv.evlenex.j2dm.utils.J2DM_Rect;

/**
 * The class J2DM_StateEnterScoreNokiaS605th lets the player enter a name on a touch device
 * without a keypad.
 *
 * <p>
 * The characters of getABC() are drawn as a grid, followed by a delete cell and an OK cell. The
 * player picks a cell by tapping it, or moves to it with the arrows and picks it with FIRE. OK
 * calls finishEnterScoreNokia() with the name typed.
 * </p>
 */
public abstract class J2DM_StateEnterScoreNokiaS605th extends J2DM_AbstractState implements IMouseCapture {
    /** Cells in a row of the grid */
    private static final int COLUMNS = 10;
    /** Size of a cell */
    private static final int CELL_WIDTH = 24;
    private static final int CELL_HEIGHT = 20;
    /** Top of the grid */
    private static final int GRID_Y = 48;
    /** Longest name */
    private static final int MAX_CHARACTERS = 12;
    /** Labels of the last two cells */
    private static final String DELETE = "<-";
    private static final String OK = "OK";

    /** Characters to pick from */
    private String _abc;
    /** Name typed */
    private String _name;
    /** Cell selected */
    private int _selected;
    /** Cell under the pointer when it was pressed. -1 for none */
    private int _pressed;
    /** Object that draws the grid */
    private J2DM_GameObject _grid;

    public J2DM_StateEnterScoreNokiaS605th() {
        super();
    }

    public J2DM_StateEnterScoreNokiaS605th( J2DM_AbstractStateParameters parameters ) {
        super( parameters );
    }

    /**
     * Get the characters the name can have
     *
     * @return Characters
     */
    protected String getABC() {
        return "";
    }

    /**
     * Called with the name once the player picks OK
     *
     * @param name Name typed
     */
    protected void finishEnterScoreNokia( String name ) {
    }

    public void create() {
        _abc = getABC();
        _name = "";
        _selected = 0;
        _pressed = -1;
        _grid = new J2DM_GameObject() {
            public void draw( J2DM_Graphics g ) {
                drawGrid( g );
            }
        };
        J2DM_Stage.getInstance().addElement( _grid, 3 );
        J2DM_Stage.getInstance().suscribeMouseElement( this );
    }

    public void destroy() {
        super.destroy();
        J2DM_Stage.getInstance().unsuscribeMouseElement( this );
        J2DM_Stage.getInstance().removeElement( _grid, 3 );
    }

    /**
     * Draw the name and the grid
     *
     * @param g Graphics to draw
     */
    private void drawGrid( J2DM_Graphics g ) {
        int width = J2DM_Stage.getInstance().getWidth();
        g.setColor( 0x000000 );
        g.fillRect( 0, 0, width, J2DM_Stage.getInstance().getHeight() );
        g.setColor( 0xFFFFFF );
        g.drawRect( 4, 8, width - 9, CELL_HEIGHT + 8 );
        g.drawString( _name, width / 2, 14, Graphics.TOP | Graphics.HCENTER );
        for ( int i = 0; i < getCantCells(); i++ ) {
            J2DM_Rect cell = getCell( i );
            if ( i == _selected ) {
                g.setColor( 0xFFFFFF );
                g.fillRect( cell._x, cell._y, cell._width, cell._height );
                g.setColor( 0x000000 );
            }
            else {
                g.setColor( 0xFFFFFF );
            }
            g.drawString( getLabel( i ), cell._x + cell._width / 2, cell._y + 2, Graphics.TOP | Graphics.HCENTER );
        }
    }

    /** Number of cells: the characters, delete and OK */
    private int getCantCells() {
        return _abc.length() + 2;
    }

    /**
     * Get the rectangle of a cell on the stage
     *
     * @param index Cell
     * @return Rectangle
     */
    private J2DM_Rect getCell( int index ) {
        return new J2DM_Rect( ( index % COLUMNS ) * CELL_WIDTH, GRID_Y + ( index / COLUMNS ) * CELL_HEIGHT, CELL_WIDTH, CELL_HEIGHT );
    }

    /**
     * Get the text of a cell
     *
     * @param index Cell
     * @return Its character, or the delete or OK label
     */
    private String getLabel( int index ) {
        if ( index < _abc.length() ) {
            return _abc.substring( index, index + 1 );
        }
        return ( index == _abc.length() ) ? DELETE : OK;
    }

    /**
     * Get the cell under a point
     *
     * @param x X on the stage
     * @param y Y on the stage
     * @return Cell, or -1 for none
     */
    private int getCellAt( int x, int y ) {
        for ( int i = 0; i < getCantCells(); i++ ) {
            if ( getCell( i ).contains( x, y ) ) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Pick a cell: type its character, delete the last one, or finish
     *
     * @param index Cell
     */
    private void pick( int index ) {
        if ( index < _abc.length() ) {
            if ( _name.length() < MAX_CHARACTERS ) {
                _name = _name + _abc.charAt( index );
            }
        }
        else if ( index == _abc.length() ) {
            if ( _name.length() > 0 ) {
                _name = _name.substring( 0, _name.length() - 1 );
            }
        }
        else {
            finishEnterScoreNokia( _name );
        }
    }

    /**
     * The arrows move the selection, FIRE picks the selected cell
     *
     * @param keyCode Special key code
     */
    public void specialKeyPressed( int keyCode ) {
        int cant = getCantCells();
        switch ( keyCode ) {
            case 1:
                _selected = ( _selected - COLUMNS >= 0 ) ? _selected - COLUMNS : _selected;
                break;
            case 2:
                _selected = ( _selected + COLUMNS < cant ) ? _selected + COLUMNS : _selected;
                break;
            case 3:
                _selected = ( _selected > 0 ) ? _selected - 1 : _selected;
                break;
            case 6:
                _selected = ( _selected < cant - 1 ) ? _selected + 1 : _selected;
                break;
            case 4:
                pick( _selected );
                break;
        }
    }

    public void onMouseDown( int x, int y ) {
    }

    public void onMouseUp( int x, int y ) {
    }

    public void onMouseMove( int x, int y ) {
    }

    /** A tap on a cell selects it */
    public void onMouseDownStage( int x, int y ) {
        _pressed = getCellAt( x, y );
        if ( _pressed >= 0 ) {
            _selected = _pressed;
        }
    }

    /** Releasing on the cell that was pressed picks it */
    public void onMouseUpStage( int x, int y ) {
        int cell = getCellAt( x, y );
        if ( ( cell >= 0 ) && ( cell == _pressed ) ) {
            pick( cell );
        }
        _pressed = -1;
    }

    public J2DM_Rect getBounds() {
        return null;
    }

    public boolean isPressed() {
        return _pressed >= 0;
    }

    public boolean getEnable() {
        return true;
    }

    public boolean getVisible() {
        return true;
    }
}
