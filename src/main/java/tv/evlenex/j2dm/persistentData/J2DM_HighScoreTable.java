package tv.evlenex.j2dm.persistentData;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * The class J2DM_HighScoreTable keeps a table of the best scores of each game mode, best first,
 * in a record store of the device, so it survives a restart.
 *
 * <p>
 * The store holds one record: the number of modes and of entries, then for each mode its entries
 * as name and score.
 * </p>
 */
public class J2DM_HighScoreTable {
    /** Name of the record store */
    private static final String STORE_NAME = "J2DM_HighScores";
    /** Name of an empty entry */
    private static final String EMPTY_NAME = "---";

    private static J2DM_HighScoreTable _instance;

    /** Names of the entries, by mode */
    private String[][] _names;
    /** Scores of the entries, by mode */
    private int[][] _scores;

    private J2DM_HighScoreTable() {
    }

    /**
     * Get the only instance
     *
     * @return Instance of the table
     */
    public static J2DM_HighScoreTable getInstance() {
        if ( _instance == null ) {
            _instance = new J2DM_HighScoreTable();
        }
        return _instance;
    }

    /**
     * Create the tables and read the stored ones back. A table not stored holds entries named
     * "---" with score 0
     *
     * @param cantScores Entries of each table
     * @param cantModes Number of game modes
     */
    public void init( int cantScores, int cantModes ) {
        _names = new String[ cantModes ][ cantScores ];
        _scores = new int[ cantModes ][ cantScores ];
        for ( int mode = 0; mode < cantModes; mode++ ) {
            for ( int i = 0; i < cantScores; i++ ) {
                _names[ mode ][ i ] = EMPTY_NAME;
            }
        }
        try {
            DataInputStream input = J2DM_RecordStoreTools.read( STORE_NAME );
            if ( input != null ) {
                int storedModes = input.readInt();
                int storedScores = input.readInt();
                for ( int mode = 0; mode < storedModes; mode++ ) {
                    for ( int i = 0; i < storedScores; i++ ) {
                        String name = input.readUTF();
                        int score = input.readInt();
                        // A table stored with other sizes keeps what fits.
                        if ( mode < cantModes && i < cantScores ) {
                            _names[ mode ][ i ] = name;
                            _scores[ mode ][ i ] = score;
                        }
                    }
                }
            }
        }
        catch ( Exception e ) {
            J2DM_RecordStoreTools.log( STORE_NAME, e );
        }
    }

    /**
     * Tell if a score enters the table of a mode
     *
     * @param mode Game mode
     * @param score Score
     * @return True when the score beats the lowest entry
     */
    public boolean canAddScore( int mode, int score ) {
        return score > _scores[ mode ][ _scores[ mode ].length - 1 ];
    }

    /**
     * Put a score in the table of a mode, after the entries with an equal or better score; the
     * last entry leaves. The tables are then saved
     *
     * @param mode Game mode
     * @param score Score
     * @param name Name of the player
     */
    public void addNewScore( int mode, int score, String name ) {
        int[] scores = _scores[ mode ];
        String[] names = _names[ mode ];
        int pos = 0;
        while ( pos < scores.length && scores[ pos ] >= score ) {
            pos++;
        }
        if ( pos == scores.length ) {
            return;
        }
        for ( int i = scores.length - 1; i > pos; i-- ) {
            scores[ i ] = scores[ i - 1 ];
            names[ i ] = names[ i - 1 ];
        }
        scores[ pos ] = score;
        names[ pos ] = name;
        save();
    }

    /**
     * Get the names of the table of a mode, best first
     *
     * @param mode Game mode
     * @return A copy of the names
     */
    public String[] getNameTable( int mode ) {
        String[] names = new String[ _names[ mode ].length ];
        System.arraycopy( _names[ mode ], 0, names, 0, names.length );
        return names;
    }

    /**
     * Get the scores of the table of a mode, best first
     *
     * @param mode Game mode
     * @return The scores as decimal texts
     */
    public String[] getStringScoreTable( int mode ) {
        String[] scores = new String[ _scores[ mode ].length ];
        for ( int i = 0; i < scores.length; i++ ) {
            scores[ i ] = String.valueOf( _scores[ mode ][ i ] );
        }
        return scores;
    }

    /** Write the tables to the record store */
    private void save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream output = new DataOutputStream( bytes );
            output.writeInt( _scores.length );
            output.writeInt( _scores[ 0 ].length );
            for ( int mode = 0; mode < _scores.length; mode++ ) {
                for ( int i = 0; i < _scores[ mode ].length; i++ ) {
                    output.writeUTF( _names[ mode ][ i ] );
                    output.writeInt( _scores[ mode ][ i ] );
                }
            }
            J2DM_RecordStoreTools.write( STORE_NAME, bytes );
        }
        catch ( Exception e ) {
            J2DM_RecordStoreTools.log( STORE_NAME, e );
        }
    }
}
