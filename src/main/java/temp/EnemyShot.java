package temp;

/**
 * An enemy shot at x, y, flying left (direction 0) or right (1) by its speed each step.
 */
public final class EnemyShot
{

    public EnemyShot(BosCanvas boscanvas, int i, int j, int k, int l)
    {
        x = i;
        y = j;
        direction = k;
        speed = l;
    }

    public final void move()
    {
        if(direction == 0)
            x -= speed;
        else
            x += speed;
    }

    public int x;
    public int y;
    private int direction;
    private int speed;
}
