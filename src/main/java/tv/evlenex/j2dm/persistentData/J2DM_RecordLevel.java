package tv.evlenex.j2dm.persistentData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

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
            RecordStore store = RecordStore.openRecordStore( STORE_NAME, true );
            try {
                if ( store.getNumRecords() > 0 ) {
                    DataInputStream input = new DataInputStream( new ByteArrayInputStream( store.getRecord( 1 ) ) );
                    _levels = new int[ input.readInt() ];
                    for ( int i = 0; i < _levels.length; i++ ) {
                        _levels[ i ] = input.readInt();
                    }
                }
            }
            finally {
                store.closeRecordStore();
            }
        }
        catch ( RecordStoreException e ) {
            log( "Cannot read the levels: " + e );
        }
        catch ( IOException e ) {
            log( "Cannot read the levels: " + e );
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
            byte[] data = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore( STORE_NAME, true );
            try {
                if ( store.getNumRecords() > 0 ) {
                    store.setRecord( 1, data, 0, data.length );
                }
                else {
                    store.addRecord( data, 0, data.length );
                }
            }
            finally {
                store.closeRecordStore();
            }
        }
        catch ( RecordStoreException e ) {
            log( "Cannot save the levels: " + e );
        }
        catch ( IOException e ) {
            log( "Cannot save the levels: " + e );
        }
    }

    /**
     * Log an error
     *
     * @param message Message
     */
    private void log( String message ) {
        J2DM_Console.getInstance().addLog( "J2DM_RecordLevel", message, J2DM_ConsoleMessageTypes.ERROR );
    }
}
