package tv.evlenex.j2dm.display;

import java.util.Vector;

import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.utils.J2DM_Rect;

/**
 * The class J2DM_DisplayContainer holds other objects and draws them, in the order they were
 * added, at its own position.
 */
public class J2DM_DisplayContainer extends J2DM_GameObject {
    /** Objects held */
    protected Vector _children;
    /** Rectangle, in stage coordinates, that the children are clipped to. Null for none */
    protected J2DM_Rect _mask;

    public J2DM_DisplayContainer() {
        super();
        _children = new Vector();
    }

    /**
     * Add an object. It is placed relative to the container
     *
     * @param child Object to add
     */
    public void addChild( J2DM_GameObject child ) {
        child.setGlobalPosition( _x + _xGlobal, _y + _yGlobal );
        _children.addElement( child );
    }

    /**
     * Remove an object
     *
     * @param child Object to remove
     */
    public void removeChild( J2DM_GameObject child ) {
        _children.removeElement( child );
    }

    /**
     * Clip the children to a rectangle
     *
     * @param mask Rectangle in stage coordinates
     */
    public void setMask( J2DM_Rect mask ) {
        _mask = mask;
    }

    /**
     * Draw the children
     *
     * @param g Graphics to draw
     */
    public void draw( J2DM_Graphics g ) {
        int cant = _children.size();
        for ( int i = 0; i < cant; i++ ) {
            J2DM_GameObject child = ( J2DM_GameObject )_children.elementAt( i );
            if ( _mask != null ) {
                g.setClip( _mask._x, _mask._y, _mask._width, _mask._height );
            }
            child.setGlobalPosition( _x + _xGlobal, _y + _yGlobal );
            child.draw( g );
        }
        if ( _mask != null ) {
            g.resetClip();
        }
    }

    /** Release the container. The children are let go, not destroyed */
    public void destroy() {
        super.destroy();
        _children.removeAllElements();
    }
}
