package tv.evlenex.j2dm.display;

import java.util.Hashtable;

import tv.evlenex.j2dm.media.J2DM_AnimationLibrary;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.utils.J2DM_Point;
import tv.evlenex.j2dm.utils.J2DM_Rect;

/**
 * The class J2DM_Sprite shows an image, or one of its named animations.
 *
 * <p>
 * An animation is a sheet image, its frames as rectangles on the sheet, and a registration
 * point: the point of a frame that is drawn at the sprite's position. The first animation added
 * is the one shown until another is chosen.
 * </p>
 */
public class J2DM_Sprite extends J2DM_GameObject {
    /** Index of the sheet in an animation */
    protected static final int SHEET = 0;
    /** Index of the frames in an animation */
    protected static final int FRAMES = 1;
    /** Index of the registration point in an animation */
    protected static final int REG_POINT = 2;

    /** Animations by name. Each is { J2DM_Image sheet, J2DM_Rect[] frames, J2DM_Point regPoint } */
    protected Hashtable _animations;
    /** Animation shown */
    protected Object[] _animation;
    /** Frame shown */
    protected int _currentFrame;
    /** Boolean that indicates if update() moves to the next frame */
    protected boolean _playing;
    /** Registration point that replaces the animations' own. Null for none */
    protected J2DM_Point _regPoint;

    /** Constructor of a sprite without animations */
    protected J2DM_Sprite() {
        super();
        _animations = new Hashtable();
    }

    /**
     * Constructor of a sprite that shows a whole image, placed by its top-left corner
     *
     * @param image Image to show
     */
    public J2DM_Sprite( J2DM_Image image ) {
        this( image, new J2DM_Point( 0, 0 ) );
    }

    /**
     * Constructor of a sprite that shows a whole image
     *
     * @param image Image to show
     * @param regPoint Point of the image drawn at the sprite's position
     */
    public J2DM_Sprite( J2DM_Image image, J2DM_Point regPoint ) {
        this();
        J2DM_Rect[] frames = { new J2DM_Rect( 0, 0, image.getWidth(), image.getHeight() ) };
        addAnimation( "default", image, frames, regPoint );
    }

    /**
     * Add an animation
     *
     * @param name Name of the animation
     * @param sheet Image that holds the frames
     * @param frames Frames on the sheet
     * @param regPoint Registration point of the frames
     */
    protected void addAnimation( String name, J2DM_Image sheet, J2DM_Rect[] frames, J2DM_Point regPoint ) {
        Object[] animation = { sheet, frames, regPoint };
        _animations.put( name, animation );
        if ( _animation == null ) {
            _animation = animation;
        }
    }

    /**
     * Add an animation registered in the animation library
     *
     * @param animName Name of the animation in this sprite
     * @param libraryKey Key of the library entry
     * @param libraryAnimName Name of the animation in the library entry
     */
    protected void addAnimationFromLibrary( String animName, String libraryKey, String libraryAnimName ) {
        Object[] animation = J2DM_AnimationLibrary.getInstance().getAnimation( libraryKey, libraryAnimName );
        addAnimation( animName, ( J2DM_Image )animation[ SHEET ], ( J2DM_Rect[] )animation[ FRAMES ], ( J2DM_Point )animation[ REG_POINT ] );
    }

    /**
     * Show an animation from its first frame and play it
     *
     * @param name Name of the animation
     */
    public void setAnimation( String name ) {
        _animation = ( Object[] )_animations.get( name );
        gotoAndPlay( 0 );
    }

    /**
     * Replace the registration point of every animation
     *
     * @param regPoint Registration point
     */
    public void setNewRegpoints( J2DM_Point regPoint ) {
        _regPoint = regPoint;
    }

    /**
     * Show a frame and stop there
     *
     * @param frame Frame index
     */
    public void gotoAndStop( int frame ) {
        _currentFrame = frame;
        _playing = false;
    }

    /**
     * Show a frame and play on from there
     *
     * @param frame Frame index
     */
    public void gotoAndPlay( int frame ) {
        _currentFrame = frame;
        _playing = true;
    }

    public int getCurrentFrame() {
        return _currentFrame;
    }

    public int getTotalFramesOfCurrentAnimation() {
        if ( _animation == null ) {
            return 0;
        }
        return ( ( J2DM_Rect[] )_animation[ FRAMES ] ).length;
    }

    /**
     * Get the width of a frame
     *
     * @return Width in pixels
     */
    public int getWidth() {
        return getFrame()._width;
    }

    /**
     * Get the height of a frame
     *
     * @return Height in pixels
     */
    public int getHeight() {
        return getFrame()._height;
    }

    /**
     * Get the rectangle of the frame shown
     *
     * @return Frame on the sheet
     */
    protected J2DM_Rect getFrame() {
        return ( ( J2DM_Rect[] )_animation[ FRAMES ] )[ _currentFrame ];
    }

    /** Move to the next frame while playing. The animation stops on its last frame */
    public void update() {
        if ( _playing && ( _animation != null ) ) {
            if ( _currentFrame < getTotalFramesOfCurrentAnimation() - 1 ) {
                _currentFrame++;
            }
            else {
                _playing = false;
            }
        }
    }

    /**
     * Draw the frame shown
     *
     * @param g Graphics to draw
     */
    public void draw( J2DM_Graphics g ) {
        if ( _animation == null ) {
            return;
        }
        if ( _enabled ) {
            g.setGlobalAlpha( _alpha );
        }
        else {
            g.setGlobalAlpha( _alphaDisable );
        }
        J2DM_Rect frame = getFrame();
        J2DM_Point regPoint = ( _regPoint != null ) ? _regPoint : ( J2DM_Point )_animation[ REG_POINT ];
        int x = _x + _xGlobal - ( int )regPoint._x;
        int y = _y + _yGlobal - ( int )regPoint._y;
        g.drawImage( x, y, frame._width, frame._height, ( J2DM_Image )_animation[ SHEET ], frame._x, frame._y );
    }

    /** Release the sprite */
    public void destroy() {
        super.destroy();
        _animations.clear();
        _animation = null;
    }
}
