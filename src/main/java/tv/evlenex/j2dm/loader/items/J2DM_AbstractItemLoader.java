package tv.evlenex.j2dm.loader.items;

/**
 * The class J2DM_AbstractItemLoader is the base of the files the loader loads: a path and, once
 * loaded, its content.
 */
public abstract class J2DM_AbstractItemLoader {
    /** Path or address of the file */
    protected String _path;
    /** Content of the file. Null until loaded */
    protected Object _content;

    /**
     * Constructor
     *
     * @param path Path or address of the file
     */
    public J2DM_AbstractItemLoader( String path ) {
        _path = path;
    }

    public String getPath() {
        return _path;
    }

    public Object getContent() {
        return _content;
    }

    /** Load the content, if it is not loaded */
    public void load() {
        if ( _content == null ) {
            _content = loadContent();
        }
    }

    /**
     * Read the file
     *
     * @return Content of the file. Null when it cannot be read
     */
    protected abstract Object loadContent();

    /** Release the content. The item can be loaded again */
    public void deleteContent() {
        _content = null;
    }
}
