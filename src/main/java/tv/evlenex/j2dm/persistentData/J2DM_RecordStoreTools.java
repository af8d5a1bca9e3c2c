package tv.evlenex.j2dm.persistentData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

/**
 * The class J2DM_RecordStoreTools reads and writes the one record of a record store of the device.
 */
class J2DM_RecordStoreTools {

    /**
     * Read the record of a store
     *
     * @param storeName Name of the store. It is created if missing
     * @return Stream over the record. Null when nothing is stored yet
     * @throws RecordStoreException When the store cannot be read
     */
    static DataInputStream read( String storeName ) throws RecordStoreException {
        RecordStore store = RecordStore.openRecordStore( storeName, true );
        try {
            if ( store.getNumRecords() == 0 ) {
                return null;
            }
            return new DataInputStream( new ByteArrayInputStream( store.getRecord( 1 ) ) );
        }
        finally {
            store.closeRecordStore();
        }
    }

    /**
     * Write the record of a store
     *
     * @param storeName Name of the store. It is created if missing
     * @param bytes Content of the record
     * @throws RecordStoreException When the store cannot be written
     */
    static void write( String storeName, ByteArrayOutputStream bytes ) throws RecordStoreException {
        byte[] data = bytes.toByteArray();
        RecordStore store = RecordStore.openRecordStore( storeName, true );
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

    /**
     * Log a store that could not be read or written
     *
     * @param storeName Name of the store
     * @param e What went wrong
     */
    static void log( String storeName, Exception e ) {
        J2DM_Console.getInstance().addLog( "J2DM_RecordStoreTools", "Cannot read or write " + storeName + ": " + e, J2DM_ConsoleMessageTypes.ERROR );
    }
}
