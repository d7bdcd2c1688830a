package temp;

/**
 * An enemy shot at x a, y b, flying left (direction 0) or right (1) by its speed each step.
 */
public final class BosCanvas$1
{

    public BosCanvas$1(BosCanvas boscanvas, int i, int j, int k, int l)
    {
        a = i;
        b = j;
        c = k;
        d = l;
    }

    public final void a()
    {
        if(c == 0)
            a -= d;
        else
            a += d;
    }

    public int a;
    public int b;
    private int c;
    private int d;
}
