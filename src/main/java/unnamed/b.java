package unnamed;

/**
 * A map cell: column a, row b (0..6), type c (1..39) and state d.
 */
public final class b
{

    public b(int i, int j, int k, int l)
    {
        a = i;
        b = j;
        c = k;
        d = l;
    }

    public int a;
    public int b;
    public int c;
    public int d;
}
