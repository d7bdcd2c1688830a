package unnamed;

import java.util.Random;

import temp.BosCanvas;

public final class MapUnit
{
	/**
	 * Position uses id as the column step and column as the row: id 2, column 3 gives x = 51, y =
	 * 36.
	 */
	public MapUnit(int unitId, int columnIndex, int typeId, int mapId)
	{
		hp = 0;
		hpMax = 0;
		dying = false;
		targetId = -1;
		firing = false;
		targetColumn = -1;
		keyframeDurations = (new int[] {
			1800, 1500, 1300
		});
		currentFrameIndex = 0L;
		animationSpeed = 15;
		powerupDurationMs = 0;
		direction = 1;
		state = 1;
		id = unitId;
		column = columnIndex;
		type = typeId;
		x = (id * 21 + (7 - column - 1) * 3);
		y = (column + 1) * 9;
		direction = 1;
		if(type==3){
			// The multiply happens before the division: mapId 6 gives 10*5/4 = 12.
			power = BosCanvas.unitPower[typeId-1] + 10*(mapId-1)/4;
			// Only type 3 gets hit points; every other type keeps hp 0.
			hp = 100;
			if(mapId==8||mapId==12){
				power+=15;
				hp+=50;
			}
		} else {
			// strength grows with every group of four maps
			power = BosCanvas.unitPower[typeId-1] * ((mapId-1)/4 + 1);
		}
		powerMax = power;
		hpMax = hp;
		// The remainder lies in -2..2, so variant is 0, 1 or 2.
		variant = Math.abs((new Random()).nextInt() % 3);
	}

	public int id;
	public int column;
    public int type;
    public int x;
    public int y;
    public int hp;
    public int hpMax;
    public boolean dying;
    public int targetId;
    public boolean firing;
    public int targetColumn;
    public int keyframeDurations[];
    public long currentFrameIndex;
    public int animationSpeed;
    public int powerupDurationMs;
    public int direction;
    public int power;
    public int powerMax;
    public int state;
    public int variant;
}
