package tv.evlenex.j2dm.display;

import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.stage.J2DM_Stage;

/**
 * The class J2DM_GameObject is the base of every visual component of the engine.
 *
 * <p>
 * An object has a local position (_x, _y) and the global position of the container that holds
 * it (_xGlobal, _yGlobal); it is drawn at the sum of both. The stage and the containers set the
 * global position before drawing it.
 * </p>
 */
public class J2DM_GameObject {
    /** Name of the object */
    protected String _name;
    /** X position inside the container */
    protected int _x;
    /** Y position inside the container */
    protected int _y;
    /** X position of the container on the stage */
    protected int _xGlobal;
    /** Y position of the container on the stage */
    protected int _yGlobal;
    /** Alpha, from 0 (transparent) to 100 (opaque) */
    protected int _alpha;
    /** Alpha used while the object is disabled */
    protected int _alphaDisable;
    /** Boolean that indicates if the object is enabled */
    protected boolean _enabled;
    /** Horizontal flip: 1 normal, -1 flipped */
    protected int _flipH;
    /** Vertical flip: 1 normal, -1 flipped */
    protected int _flipV;

    /** Constructor without name */
    public J2DM_GameObject() {
        _alpha = 100;
        _alphaDisable = 50;
        _enabled = true;
        _flipH = 1;
        _flipV = 1;
    }

    /**
     * Constructor with name
     *
     * @param name Name of the object
     */
    public J2DM_GameObject( String name ) {
        this();
        _name = name;
    }

    public String getName() {
        return _name;
    }

    public int getX() {
        return _x;
    }

    public void setX( int x ) {
        _x = x;
    }

    public int getY() {
        return _y;
    }

    public void setY( int y ) {
        _y = y;
    }

    /**
     * Set the global position of the container that holds the object
     *
     * @param xGlobal X position of the container on the stage
     * @param yGlobal Y position of the container on the stage
     */
    public void setGlobalPosition( int xGlobal, int yGlobal ) {
        _xGlobal = xGlobal;
        _yGlobal = yGlobal;
    }

    /**
     * Place the object so that its x position on the stage is the given one
     *
     * @param x X position on the stage
     */
    public void setXFromGlobalToLocal( int x ) {
        _x = x - _xGlobal;
    }

    /**
     * Place the object so that its y position on the stage is the given one
     *
     * @param y Y position on the stage
     */
    public void setYFromGlobalToLocal( int y ) {
        _y = y - _yGlobal;
    }

    /**
     * Set the vertical flip
     *
     * @param flipV 1 normal, -1 flipped
     */
    public void setFlipV( int flipV ) {
        _flipV = flipV;
    }

    /**
     * Set the alpha used while the object is disabled
     *
     * @param alphaDisable Alpha, from 0 to 100
     */
    public void setAlphaDisable( int alphaDisable ) {
        _alphaDisable = alphaDisable;
    }

    public void setEnable( boolean enabled ) {
        _enabled = enabled;
    }

    public boolean getEnable() {
        return _enabled;
    }

    /**
     * Draw the object
     *
     * @param g Graphics to draw
     */
    public void draw( J2DM_Graphics g ) {
    }

    /** Called once a frame while the object is subscribed for updates */
    public void update() {
    }

    /** Release the object */
    public void destroy() {
    }

    /** Start receiving update() once a frame */
    protected void suscribeUpdate() {
        J2DM_Stage.getInstance().suscribeUpdateElement( this );
    }

    /** Stop receiving update() */
    protected void unsuscribeUpdate() {
        J2DM_Stage.getInstance().unsuscribeUpdateElement( this );
    }
}
