package temp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import unnamed.MapUnit;
import unnamed.MapCell;

/**
 * Holds the player's saved progress (score, level, budget, unlock flags, version, first-run flag)
 * and the state of the current stage, which loadMap resets.
 */
public class BosPrefClass
{

    /**
     * Defaults are set first and load() runs last, so a stored record overrides the saved fields;
     * with no record the defaults stay. size is 8 * 4 = 32.
     */
    public BosPrefClass()
    {
        score = 0;
        level = 1;
        currentLevel = 1;
        mode = 0;
        cells = new Vector[7];
        units = new Vector();
        slotX = new int[20];
        slotY = new int[20];
        timer = 0;
        frameCount = 0;
        markerX = new int[9];
        markerY = new int[9];
        markerState = new int[9];
        finished = false;
        hasTank = false;
        tankX = 0;
        tankY = 0;
        tankWidth = 0;
        tankHeight = 0;
        tankHealth = 0;
        spawnDelay = 0;
        startDelay = 0;
        budget = 700;
        activeSpeedIndex = 1;
        difficulty = 1;
        playerSpeedIndex = 1;
        enemySpeedIndex = 2;
        playerSpeed = 0;
        enemySpeed = 0;
        lives = 5;
        bonus = 0;
        stageStarted = false;
        stageWon = false;
        stageLost = false;
        stageEnded = false;
        cellsKilled = 0;
        cellKillStreakBonus = 2;
        killStreak = 0;
        gridWidth = 8;
        gridHeight = 4;
        size = gridWidth * gridHeight;
        elapsed = 0;
        secondUnlocked = false;
        thirdUnlocked = false;
        version = 0;
        muted = false;
        firstRun = true;
        load();
    }

    /**
     * Reads only the first record in the store. Field order must match save() exactly: int,
     * boolean, int, int, int, boolean, boolean. Any exception is printed, and fields not yet read
     * keep their current values.
     */
    public final void load()
    {
        try
        {
            System.out.println("LOAD");
            store = RecordStore.openRecordStore(recordStoreName, true);
            RecordEnumeration recordEnum;
            if((recordEnum = store.enumerateRecords(null, null, false)).hasNextElement())
            {
                // Kept so save() replaces this record instead of adding a second one.
                recordId = recordEnum.nextRecordId();
                byte data[] = store.getRecord(recordId);
                ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
                DataInputStream dataStream = new DataInputStream(byteStream);
                version = dataStream.readInt();
                firstRun = dataStream.readBoolean();
                score = dataStream.readInt();
                level = dataStream.readInt();
                budget = dataStream.readInt();
                secondUnlocked = dataStream.readBoolean();
                thirdUnlocked = dataStream.readBoolean();
                dataStream.close();
            }
            store.closeRecordStore();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Writes the fields in the same order load() reads them. Errors are printed and the save is
     * dropped.
     */
    public final void save()
    {
        System.out.println("SAVE");
        ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(byteArrayStream);
        try
        {
            store = RecordStore.openRecordStore(recordStoreName, true);
            dataStream.writeInt(version);
            // the first-run flag is always stored as cleared
            dataStream.writeBoolean(false);
            dataStream.writeInt(score);
            dataStream.writeInt(level);
            dataStream.writeInt(budget);
            dataStream.writeBoolean(secondUnlocked);
            dataStream.writeBoolean(thirdUnlocked);
            byte data[] = byteArrayStream.toByteArray();
            // -1 means no record is known yet, so the new record is only added.
            if(recordId != -1)
                store.deleteRecord(recordId);
            recordId = store.addRecord(data, 0, data.length);
            store.closeRecordStore();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Parses the text resource /map/<n>.mp, which has three sections. Each line holds fields, each
     * ended by '|', and the line ends with "\r" plus one more character. The sections end with
     * 'e', 'l' and '/'. A line may hold at most four fields. An empty field makes parseInt throw,
     * and the catch stops parsing at that point.
     */
    public final void loadMap(int loadedMap)
    {
        Object obj = null;
        InputStreamReader reader = null;
        int unused = 0;
        int values[] = new int[4];
        int slotIndex = 0;
        hasTank = false;
        // Cleared before parsing, so a file that fails partway leaves empty columns and unset (-1)
        // slots, not data from the previous map.
        for(int index = 0; index < cells.length; index++)
            cells[index] = new Vector();

        units = new Vector();
        for(int index = 0; index < slotX.length; index++)
        {
            slotX[index] = -1;
            slotY[index] = -1;
        }

        BetOnSoldier.instance.MainCanvas.a();
        try
        {
            obj = getClass().getResourceAsStream((new StringBuffer()).append("/map/").append(loadedMap).append(".mp").toString());
            reader = new InputStreamReader(((InputStream) (obj)));
            char character = (char)reader.read();
            // At most 9 markers fit.
            markerCount = 0;
            for(int index = 0; index < markerState.length; index++)
            {
                markerState[index] = -1;
                markerX[index] = -1;
                markerY[index] = -1;
            }

            // cell section: lines of '|'-terminated numbers, ended by 'e'
            for(; character != 'e'; character = (char)reader.read())
            {
                int fieldIndex = 0;
                for(; character != '\r'; character = (char)reader.read())
                {
                    String numericValue = "";
                    for(; character != '|'; character = (char)reader.read())
                        numericValue = (new StringBuffer()).append(numericValue).append(character).toString();

                    values[fieldIndex] = Integer.parseInt(numericValue);
                    fieldIndex++;
                }

                // Type 21 also records a marker position.
                if(values[2] == 21)
                {
                    markerState[markerCount] = 1;
                    markerX[markerCount] = values[0];
                    markerY[markerCount] = values[1];
                    markerCount++;
                }
                // The second field indexes cells, so it must be 0..6.
                cells[values[1]].addElement(new MapCell(values[0], values[1], values[2], values[3]));

                if(values[2] == 22 || values[2] == 35)
                {
                    System.out.println("############ on a un tank");
                    // Only the first cell of type 22 or 35 places the tank.
                    if(!hasTank)
                    {
                        System.out.println("############ on a un tank init");
                        hasTank = true;
                        tankHealth = 3;
                        // Column 2, row 3: x = 2*21 + (7-3-1)*3 = 51, y = 4*9 + MainCanvas.g.
                        // MapUnit uses the same x formula.
                        tankX = values[0] * 21 + (7 - values[1] - 1) * 3;
                        tankY = (values[1] + 1) * 9 + BetOnSoldier.instance.MainCanvas.g;
                        tankWidth = 84;
                        tankHeight = 27;
                    }
                }
                // Skips the character after '\r'.
                reader.skip(1L);
            }

            BetOnSoldier.instance.MainCanvas.a();
            // Skips the line ending after the terminator.
            reader.skip(2L);
            // unit section, ended by 'l'
            char ch;
            while((ch = (char)reader.read()) != 'l')
            {
                int valueIndex = 0;
                for(; ch != '\r'; ch = (char)reader.read())
                {
                    String digits = "";
                    for(; ch != '|'; ch = (char)reader.read())
                        digits = (new StringBuffer()).append(digits).append(ch).toString();

                    values[valueIndex] = Integer.parseInt(digits);
                    valueIndex++;
                }

                // Fields are id, column and type. A fourth field is ignored.
                units.addElement(new MapUnit(values[0], values[1], values[2], loadedMap));
                reader.skip(1L);
            }
            BetOnSoldier.instance.MainCanvas.a();

            reader.skip(2L);
            // slot section, ended by '/'
            char ch2;
            while((ch2 = (char)reader.read()) != '/')
            {
                int valueIndex = 0;
                for(; ch2 != '\r'; ch2 = (char)reader.read())
                {
                    String digits = "";
                    for(; ch2 != '|'; ch2 = (char)reader.read())
                        digits = (new StringBuffer()).append(digits).append(ch2).toString();

                    values[valueIndex] = Integer.parseInt(digits);
                    valueIndex++;
                }

                // At most 20 slots fit.
                slotX[slotIndex] = values[0];
                slotY[slotIndex] = values[1];
                slotIndex++;
                reader.skip(1L);
            }

            BetOnSoldier.instance.MainCanvas.a();
            BetOnSoldier.instance.MainCanvas.a();
            reader.close();
            ((InputStream) (obj)).close();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            try
            {
                reader.close();
                ((InputStream) (obj)).close();
            }
            catch(Exception exception1) { }
        }

        // This runs even when parsing failed, so stage counters are always reset. With the default
        // indices, playerSpeed is 60 and enemySpeed is 14.
        startDelay = 6;
        spawnDelay = 12;
        activeSpeedIndex = playerSpeedIndex;
        playerSpeed = speeds[playerSpeedIndex];
        enemySpeed = speeds[enemySpeedIndex];
        finished = false;
        lives = 5;
        stageStarted = false;
        stageWon = false;
        stageLost = false;
        stageEnded = false;
        cellsKilled = 0;
        killStreak = 0;
        elapsed = 0;
        BetOnSoldier.instance.MainCanvas.m_3 = false;
    }

    /**
     * Removes cells of types 22, 23, 35 and 36 from all 7 columns.
     */
    public final void removeSpecials()
    {
        for(int column = 0; column < 7; column++)
        {
            for(int rowIndex = 0; rowIndex < cells[column].size(); rowIndex++)
            {
                MapCell cell;
                if((cell = (MapCell)cells[column].elementAt(rowIndex)).type == 22 || cell.type == 23 || cell.type == 35 || cell.type == 36)
                {
                    cells[column].removeElement(cell);
                    // Removal shifts later elements down, so the index is stepped back to avoid
                    // skipping one.
                    rowIndex--;
                }
            }
        }
    }

    /**
     * Restores the saved fields to the constructor defaults. Call save() to persist the reset.
     */
    public final void resetProgress()
    {
        score = 0;
        level = 1;
        currentLevel = 1;
        budget = 700;
        secondUnlocked = false;
        thirdUnlocked = false;
    }

    /**
     * Renaming this store makes existing saved progress unreachable.
     */
    private static String recordStoreName = "Master000077";
    private RecordStore store;
    private int recordId = -1;
    /**
     * Indexed by playerSpeedIndex and enemySpeedIndex, which must stay within 0..4.
     */
    public static final int speeds[] = {5, 60, 14, 150, 20};
    public static int colors[] = {0x7a9dff, 0x565552, 0xefc095};
    public static String clipNames[] = {"CLalaska", "CLeuro", "CLcuba"};
    public static String soundNames[] = {"SLalaska", "SLcuba"};
    public static String fadeNames[] = {"FDtranch", "FDalaska", "FDcuba"};
    public static String characterNames[] = {"CARLOS FUEGO", "MIKA BORYENKA", "IGOR BORYENKA"};
    public static int counts[] = {4, 4, 4};
    public static int table[][] = {{1, 1, 0}, {1, 1, 0}, {1, 1, 0}, {1, 1, 0}, {0, 0, 1}, {0, 0, 1}, {0, 0, 1}, {0, 0, 1}, {2, 1, 2}, {2, 1, 2}, {2, 1, 2}, {2, 1, 2}};
    public static final int costs[] = {10, 25, 7, 75, 150};
    public static final int levels[] = {1, 12, 7, 30, 5};
    public static final int offsets[] = {0, 6, 4, 6, 4};
    public static final int sizes[] = {6, 6, 8};
    public static final int bonuses[] = {10, 2, 6, 4, 8};
    public static final int prices[] = {40, 100, 0};
    public int score;
    public int level;
    public int currentLevel;
    public int mode;
    public Vector cells[];
    public Vector units;
    public int slotX[];
    public int slotY[];
    public int timer;
    public int frameCount;
    public int markerCount;
    public int markerX[];
    public int markerY[];
    public int markerState[];
    public boolean finished;
    public boolean hasTank;
    public int tankX;
    public int tankY;
    public int tankWidth;
    public int tankHeight;
    public int tankHealth;
    public int spawnDelay;
    public int startDelay;
    public int budget;
    public int activeSpeedIndex;
    public int difficulty;
    public int playerSpeedIndex;
    public int enemySpeedIndex;
    public int playerSpeed;
    public int enemySpeed;
    public int lives;
    public int bonus;
    public int cursorX;
    public int cursorY;
    public int cursorIndex;
    public boolean stageStarted;
    public boolean stageWon;
    public boolean stageLost;
    public boolean stageEnded;
    public int cellsKilled;
    public int cellKillStreakBonus;
    public int killStreak;
    public int gridWidth;
    public int gridHeight;
    public int size;
    public int elapsed;
    public int lastKey;
    public boolean secondUnlocked;
    public boolean thirdUnlocked;
    public int version;
    public boolean muted;
    public boolean firstRun;

}
