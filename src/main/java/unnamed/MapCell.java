package unnamed;

/**
 * A map cell: column, row (0..6), type (1..39) and state.
 */
public final class MapCell
{

    public MapCell(int i, int j, int k, int l)
    {
        column = i;
        row = j;
        type = k;
        state = l;
    }

    public int column;
    public int row;
    public int type;
    public int state;
}
