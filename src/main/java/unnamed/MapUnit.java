/*
 * Builds one enemy from a unit line of a map. Its position comes from column and row, and its
 * health and armour are scaled by the map number; every other field starts at a fixed default.
 */
package unnamed;

import java.util.Random;

import temp.BosCanvas;

public final class MapUnit
{
	/**
	 * Position from column and row: column 2, row 3 gives x = 51, y = 36.
	 */
	public MapUnit(int columnIndex, int rowIndex, int typeId, int mapId)
	{
		armour = 0;
		armourMax = 0;
		dying = false;
		deathStep = -1;
		firing = false;
		targetColumn = -1;
		shotDelays = (new int[] {
			1800, 1500, 1300
		});
		lastShotTime = 0L;
		walkCycle = 15;
		walkStep = 0;
		direction = 1;
		state = 1;
		column = columnIndex;
		row = rowIndex;
		type = typeId;
		x = (column * 21 + (7 - row - 1) * 3);
		y = (row + 1) * 9;
		direction = 1;
		if(type==3){
			// Multiplication happens before division. For example, mapId 3 adds 10*2/4 = 5 and
			// mapId 5 adds 10*4/4 = 10. typeId must be at least 1.
			health = BosCanvas.unitHealth[typeId-1] + 10*(mapId-1)/4;
			// Only type 3 gets armour; every other type keeps armour 0.
			armour = 100;
			if(mapId==8||mapId==12){
				health+=15;
				armour+=50;
			}
		} else {
			// strength grows with every group of four maps
			health = BosCanvas.unitHealth[typeId-1] * ((mapId-1)/4 + 1);
		}
		healthMax = health;
		armourMax = armour;
		// nextInt() % 3 lies in -2..2, so its absolute value gives a variant of 0, 1 or 2.
		variant = Math.abs((new Random()).nextInt() % 3);
	}

	public int column;
	public int row;
    public int type;
    public int x;
    public int y;
    public int armour;
    public int armourMax;
    public boolean dying;
    public int deathStep;
    public boolean firing;
    public int targetColumn;
    public int shotDelays[];
    public long lastShotTime;
    public int walkCycle;
    public int walkStep;
    public int direction;
    public int health;
    public int healthMax;
    public int state;
    public int variant;
}
