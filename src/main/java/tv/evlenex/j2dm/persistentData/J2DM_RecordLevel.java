package tv.evlenex.j2dm.persistentData;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * The class J2DM_RecordLevel keeps, for each game mode (or other record slot), the level
 * reached, in a record store of the device, so it survives a restart.
 *
 * <p>
 * The store holds one record: the number of slots, then the level of each.
 * </p>
 */
public class J2DM_RecordLevel {
    /** Name of the record store */
    private static final String STORE_NAME = "J2DM_RecordLevel";

    private static J2DM_RecordLevel _instance;

    /** Level reached, by mode */
    private int[] _levels;

    private J2DM_RecordLevel() {
        _levels = new int[ 0 ];
        try {
            DataInputStream input = J2DM_RecordStoreTools.read( STORE_NAME );
            if ( input != null ) {
                _levels = new int[ input.readInt() ];
                for ( int i = 0; i < _levels.length; i++ ) {
                    _levels[ i ] = input.readInt();
                }
            }
        }
        catch ( Exception e ) {
            J2DM_RecordStoreTools.log( STORE_NAME, e );
        }
    }

    /**
     * Get the only instance
     *
     * @return Instance of the record
     */
    public static J2DM_RecordLevel getInstance() {
        if ( _instance == null ) {
            _instance = new J2DM_RecordLevel();
        }
        return _instance;
    }

    /**
     * Get the level reached in a mode
     *
     * @param mode Game mode or record slot
     * @return Level recorded. 0 when none
     */
    public int getRecordLevelByModeGame( int mode ) {
        return ( mode < _levels.length ) ? _levels[ mode ] : 0;
    }

    /**
     * Record the level reached in a mode and save it
     *
     * @param mode Game mode or record slot
     * @param level Level
     */
    public void recordLevelByModeGame( int mode, int level ) {
        if ( mode >= _levels.length ) {
            int[] levels = new int[ mode + 1 ];
            System.arraycopy( _levels, 0, levels, 0, _levels.length );
            _levels = levels;
        }
        _levels[ mode ] = level;
        save();
    }

    /** Write the levels to the record store */
    private void save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream output = new DataOutputStream( bytes );
            output.writeInt( _levels.length );
            for ( int i = 0; i < _levels.length; i++ ) {
                output.writeInt( _levels[ i ] );
            }
            J2DM_RecordStoreTools.write( STORE_NAME, bytes );
        }
        catch ( Exception e ) {
            J2DM_RecordStoreTools.log( STORE_NAME, e );
        }
    }
}
