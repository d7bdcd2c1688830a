/*
 * Keeps the player's persistent progress in a single record of an RMS record store, and holds the
 * state of the stage being played. The constructor sets fresh-game defaults and then calls load,
 * which replaces the progress fields from the first stored record if there is one. save writes
 * those same seven fields back in the same order and replaces the previous record. loadMap parses
 * a map text resource into per-row cell vectors, a unit list and section bounds, then resets the
 * combat counters; removeSpecials later strips four cell types from those vectors. The static
 * tables are read elsewhere by weapon, unit or mission index.
 */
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
 * Holds the player's saved progress (chapter, mission, budget, unlock flags, language, first-run flag)
 * and the state of the current stage, which loadMap resets.
 */
public class BosPrefClass
{

    /**
     * load() runs last, so a stored record overrides only language, firstRun, chapter, mission,
     * budget and the two unlock flags; every other field keeps the default set here.
     */
    public BosPrefClass()
    {
        chapter = 0;
        mission = 1;
        currentMission = 1;
        scrollX = 0;
        cells = new Vector[7];
        units = new Vector();
        sectionStarts = new int[20];
        sectionEnds = new int[20];
        startSection = 0;
        endSection = 0;
        shooterColumns = new int[9];
        shooterRows = new int[9];
        shooterSteps = new int[9];
        bossSeen = false;
        hasTank = false;
        tankX = 0;
        tankY = 0;
        tankWidth = 0;
        tankHeight = 0;
        tankHealth = 0;
        armour = 0;
        health = 0;
        budget = 700;
        activeWeapon = 1;
        previousWeapon = 1;
        firstWeapon = 1;
        secondWeapon = 2;
        firstWeaponAmmo = 0;
        secondWeaponAmmo = 0;
        grenades = 5;
        playerX = 0;
        movingRight = false;
        movingLeft = false;
        movingUp = false;
        movingDown = false;
        cellsKilled = 0;
        walkStep = 2;
        walkFrame = 0;
        walkFrames = 8;
        frameTicks = 4;
        // With the defaults just above this is 8 * 4 = 32. It is computed once and does not follow
        // later changes to walkFrames or frameTicks.
        coverFrame = walkFrames * frameTicks;
        inCover = 0;
        secondUnlocked = false;
        thirdUnlocked = false;
        language = 0;
        musicOn = false;
        firstRun = true;
        load();
    }

    /**
     * Reads only the first enumerated record and keeps its id in recordId, so a later save
     * replaces that record instead of adding a second one.
     */
    public final void load()
    {
        try
        {
            System.out.println("LOAD");
            // Passing true creates the store when it is missing, so on a first run the enumeration
            // is empty and the constructor defaults stay.
            store = RecordStore.openRecordStore(recordStoreName, true);
            RecordEnumeration recordEnum;
            if((recordEnum = store.enumerateRecords(null, null, false)).hasNextElement())
            {
                recordId = recordEnum.nextRecordId();
                byte data[] = store.getRecord(recordId);
                ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
                DataInputStream dataStream = new DataInputStream(byteStream);
                // The read order must match save's write order exactly: int, boolean, int, int,
                // int, boolean, boolean. If the record is too short, the fields read before the
                // failure keep their new values.
                language = dataStream.readInt();
                firstRun = dataStream.readBoolean();
                chapter = dataStream.readInt();
                mission = dataStream.readInt();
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
     * Rebuilds the record from current fields, then deletes the old record by recordId and adds
     * the new one. recordId then holds the id of the new record.
     */
    public final void save()
    {
        System.out.println("SAVE");
        ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(byteArrayStream);
        try
        {
            store = RecordStore.openRecordStore(recordStoreName, true);
            dataStream.writeInt(language);
            // the first-run flag is always stored as cleared
            dataStream.writeBoolean(false);
            dataStream.writeInt(chapter);
            dataStream.writeInt(mission);
            dataStream.writeInt(budget);
            dataStream.writeBoolean(secondUnlocked);
            dataStream.writeBoolean(thirdUnlocked);
            byte data[] = byteArrayStream.toByteArray();
            // When no record was loaded, recordId is still -1 and only the add happens. Otherwise
            // delete-then-add leaves a single record for load to find.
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
     * Reads "/map/<loadedMap>.mp", for example "/map/3.mp" for map 3. The file has three sections
     * of lines, ended by 'e', 'l' and '/'. Each line is a run of integers, each terminated by '|',
     * and the line ends with '\r' plus one more character. A successful parse calls advanceLoading
     * five times.
     */
    public final void loadMap(int loadedMap)
    {
        InputStream stream = null;
        InputStreamReader reader = null;
        // One four-slot buffer is shared by all three sections. A line with more than four fields
        // overflows it and jumps to the catch. On a shorter line, the unused slots keep the
        // previous line's values.
        int values[] = new int[4];
        int slotIndex = 0;
        // Cells, units and section bounds are cleared before parsing, so a failed parse leaves
        // empty data rather than the previous map's.
        hasTank = false;
        for(int index = 0; index < cells.length; index++)
            cells[index] = new Vector();

        units = new Vector();
        for(int index = 0; index < sectionStarts.length; index++)
        {
            // A value of -1 marks an unused section slot. Only the slots filled by the slot
            // section get real bounds.
            sectionStarts[index] = -1;
            sectionEnds[index] = -1;
        }

        BetOnSoldier.instance.MainCanvas.advanceLoading();
        try
        {
            stream = getClass().getResourceAsStream((new StringBuffer()).append("/map/").append(loadedMap).append(".mp").toString());
            reader = new InputStreamReader(stream);
            char character = (char)reader.read();
            // At most 9 shooters fit.
            shooterCount = 0;
            // A value of -1 in all three shooter arrays marks an empty slot.
            for(int index = 0; index < shooterSteps.length; index++)
            {
                shooterSteps[index] = -1;
                shooterColumns[index] = -1;
                shooterRows[index] = -1;
            }

            // cell section: lines of '|'-terminated numbers, ended by 'e'
            for(; character != 'e'; character = (char)reader.read())
            {
                int fieldIndex = 0;
                // Each field is built character by character up to '|', and the line ends at '\r'.
                // For example, "2|3|21|0|" followed by '\r' gives values {2, 3, 21, 0}.
                for(; character != '\r'; character = (char)reader.read())
                {
                    String numericValue = "";
                    for(; character != '|'; character = (char)reader.read())
                        numericValue = (new StringBuffer()).append(numericValue).append(character).toString();

                    // An empty or non-numeric field, such as the gap in "||", throws
                    // NumberFormatException and aborts the rest of the parse.
                    values[fieldIndex] = Integer.parseInt(numericValue);
                    fieldIndex++;
                }

                // Type 21 also records a shooter position.
                if(values[2] == 21)
                {
                    // Each type-21 cell fills the next shooter slot with step 1. A tenth such cell
                    // would run past the nine-slot arrays.
                    shooterSteps[shooterCount] = 1;
                    shooterColumns[shooterCount] = values[0];
                    shooterRows[shooterCount] = values[1];
                    shooterCount++;
                }
                // The cell goes into the vector chosen by its second field, so that field must be
                // 0..6 to fit the seven vectors.
                cells[values[1]].addElement(new MapCell(values[0], values[1], values[2], values[3]));

                if(values[2] == 22 || values[2] == 35)
                {
                    System.out.println("############ on a un tank");
                    // Only the first type-22 or type-35 cell sets up the tank. Later ones are
                    // still added as cells but leave the tank values unchanged.
                    if(!hasTank)
                    {
                        System.out.println("############ on a un tank init");
                        hasTank = true;
                        tankHealth = 3;
                        // Column 2, row 3: x = 2*21 + (7-3-1)*3 = 51, y = 4*9 + MainCanvas.offsetY.
                        // MapUnit uses the same x formula.
                        tankX = values[0] * 21 + (7 - values[1] - 1) * 3;
                        tankY = (values[1] + 1) * 9 + BetOnSoldier.instance.MainCanvas.offsetY;
                        tankWidth = 84;
                        tankHeight = 27;
                    }
                }
                // Skips the single character after '\r', the LF of a CRLF line ending, so the next
                // read starts the next line.
                reader.skip(1L);
            }

            BetOnSoldier.instance.MainCanvas.advanceLoading();
            // Drops the two characters after the 'e' terminator, so the unit loop's first read
            // lands on the first unit line or on 'l'.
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

                // Fields are column, row and type. A fourth field is ignored.
                units.addElement(new MapUnit(values[0], values[1], values[2], loadedMap));
                reader.skip(1L);
            }
            BetOnSoldier.instance.MainCanvas.advanceLoading();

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

                // Only the first two fields of a slot line are used, as the start and end of a
                // section. There are room for 20 slots, indexed in file order.
                sectionStarts[slotIndex] = values[0];
                sectionEnds[slotIndex] = values[1];
                slotIndex++;
                reader.skip(1L);
            }

            BetOnSoldier.instance.MainCanvas.advanceLoading();
            // The second consecutive call brings a successful load to five loading steps in total.
            BetOnSoldier.instance.MainCanvas.advanceLoading();
            reader.close();
            stream.close();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // The inner catch swallows any failure while closing, including a null reader or
            // stream when the resource was never opened.
            try
            {
                reader.close();
                stream.close();
            }
            catch(Exception exception1) { }
        }

        // This runs even when parsing failed, so stage counters are always reset. With the default
        // indices, firstWeaponAmmo is 60 and secondWeaponAmmo is 14.
        health = 6;
        armour = 12;
        // previousWeapon is not reset here. Ammo is refilled from ammoMax using the weapon ids, so
        // both ids must index that table.
        activeWeapon = firstWeapon;
        firstWeaponAmmo = ammoMax[firstWeapon];
        secondWeaponAmmo = ammoMax[secondWeapon];
        bossSeen = false;
        grenades = 5;
        movingRight = false;
        movingLeft = false;
        movingUp = false;
        movingDown = false;
        cellsKilled = 0;
        walkFrame = 0;
        inCover = 0;
        // Clearing the canvas death flag lets a stage that ended in death start again through
        // loadMap.
        BetOnSoldier.instance.MainCanvas.dead = false;
    }

    /**
     * Removes cells of types 22, 23, 35 and 36 from all seven vectors. After a removal, rowIndex
     * is stepped back so the element that shifted into that slot is still checked. For example,
     * with [22, 22] the first is removed at 0, the index returns to 0, and the second is removed
     * too.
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
                    rowIndex--;
                }
            }
        }
    }

    /**
     * Restores the progress fields to their constructor defaults without saving, and leaves
     * language and firstRun unchanged. The change persists only once save is called.
     */
    public final void resetProgress()
    {
        chapter = 0;
        mission = 1;
        currentMission = 1;
        budget = 700;
        secondUnlocked = false;
        thirdUnlocked = false;
    }

    /**
     * The same store name is used by both load and save, so both reach the same record.
     */
    private static String recordStoreName = "Master000077";
    private RecordStore store;
    /**
     * A value of -1 means no record is known yet, so save only adds.
     */
    private int recordId = -1;
    /**
     * Indexed by firstWeapon and secondWeapon, which must stay within 0..4.
     */
    public static final int ammoMax[] = {5, 60, 14, 150, 20};
    public static int skyColors[] = {0x7a9dff, 0x565552, 0xefc095};
    public static String layer3Names[] = {"CLalaska", "CLeuro", "CLcuba"};
    public static String layer1Names[] = {"SLalaska", "SLcuba"};
    public static String layer2Names[] = {"FDtranch", "FDalaska", "FDcuba"};
    public static String bossNames[] = {"CARLOS FUEGO", "MIKA BORYENKA", "IGOR BORYENKA"};
    public static int missionsPerChapter[] = {4, 4, 4};
    /**
     * Has 12 rows, which matches three chapters times four missions in missionsPerChapter.
     */
    public static int scenery[][] = {{1, 1, 0}, {1, 1, 0}, {1, 1, 0}, {1, 1, 0}, {0, 0, 1}, {0, 0, 1}, {0, 0, 1}, {0, 0, 1}, {2, 1, 2}, {2, 1, 2}, {2, 1, 2}, {2, 1, 2}};
    public static final int packPrices[] = {10, 25, 7, 75, 150};
    public static final int packSizes[] = {1, 12, 7, 30, 5};
    public static final int weaponRanges[] = {0, 6, 4, 6, 4};
    public static final int unitRanges[] = {6, 6, 8};
    public static final int weaponDamage[] = {10, 2, 6, 4, 8};
    /**
     * Has three entries, parallel to unitRanges.
     */
    public static final int killRewards[] = {40, 100, 0};
    public int chapter;
    public int mission;
    public int currentMission;
    public int scrollX;
    /**
     * Holds one Vector of MapCell per value of a map line's second field, 0..6, refilled by
     * loadMap.
     */
    public Vector cells[];
    public Vector units;
    /**
     * With sectionEnds, gives the bounds from each slot line; unused entries stay -1.
     */
    public int sectionStarts[];
    public int sectionEnds[];
    public int startSection;
    public int endSection;
    public int shooterCount;
    public int shooterColumns[];
    public int shooterRows[];
    public int shooterSteps[];
    public boolean bossSeen;
    public boolean hasTank;
    public int tankX;
    public int tankY;
    public int tankWidth;
    public int tankHeight;
    public int tankHealth;
    public int armour;
    public int health;
    public int budget;
    public int activeWeapon;
    public int previousWeapon;
    public int firstWeapon;
    public int secondWeapon;
    public int firstWeaponAmmo;
    public int secondWeaponAmmo;
    public int grenades;
    public int playerX;
    public int playerY;
    public int playerScreenX;
    public int playerScreenY;
    public boolean movingRight;
    public boolean movingLeft;
    public boolean movingUp;
    public boolean movingDown;
    public int cellsKilled;
    public int walkStep;
    public int walkFrame;
    public int walkFrames;
    public int frameTicks;
    public int coverFrame;
    public int inCover;
    public int scrollBackLimit;
    public boolean secondUnlocked;
    public boolean thirdUnlocked;
    public int language;
    public boolean musicOn;
    public boolean firstRun;

}
