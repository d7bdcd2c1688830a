package temp;

import com.nokia.mid.ui.FullCanvas;
import java.util.Vector;
import javax.microedition.lcdui.Image;

import unnamed.a;
import unnamed.b;

public class BosCanvas extends FullCanvas implements Runnable
{
    public String a = "";
    public boolean b = false;
    public long a_3;
    public int a_4 = 2000;
    private int av = 0;
    public Image[] b_2;
    public int b_3;
    public int c;
    public int d;
    public int g;
    public int i;
    public int j;
    public int k;
    public int l;
    public int m;
    public int n;
    public int o;
    public int p;
    public int q;
    public int r;
    public static final int[] a_8 = {4, 4, 4, 4, 5};
    public static final int[] e_2 = {0, 19, 38, 57, 0};
    public static final int[] f_2 = {114, 114, 114, 114, 78};
    public static final int[] g_2 = {19, 19, 19, 20, 42};
    public static final int[] i_2 = {116, 122, 94, 127, 126};
    public static final int[] m_2 = {2, 4, 6, 8, 10};
    public static final int[] n_2 = {15, 20, 25, 35, 50};
    public static final int[] o_2 = {2, 2, 3};
    public static final int[] p_2 = {5, 5, 0};
    public static final int[] s = {252, 260, 183, 252, 184, 252, 169, 0, 169, 0, 187, 0, 241, 0, 76, 0, 184, 0, 221, 0,
            148, 127, 0, 238, 0, 221, 184, 134, 123, 221, 0, 252, 0, 231, 186, 0, 221, 116, 0};
    public static final int[] t = {24, 24, 24, 24, 24, 24, 27, 0, 27, 0, 27, 0, 47, 0, 101, 0, 27, 0, 44, 0, 24, 88, 0,
            49, 0, 17, 42, 66, 24, 28, 0, 44, 0, 24, 87, 0, 20, 67, 0};
    public static final int[] w = {2, 3, 2};
    public static final int[] x = {2, 3, 20, 0};
    public static final int[] z = {1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    private long e_4;
    private long f_3;
    public Thread a_9;
    public boolean c_3;
    public BosPrefClass a_10;
    public a a_12;
    public a c_4;
    public Vector a_13;
    public Vector b_6;
    public BosCanvas$1 a_14;
    public b a_15;
    public boolean m_3;
    public boolean n_3;
    public boolean p_3;
    public boolean u_2;
    public int C_2;
    public int J;
    public int M;
    public int Q;
    public int R;
    public int ac;
    public int ad;
    public long d_4;
    public boolean x_3;
    public int ai;
    public int aj;
    public int ak;
    public int al;
    public Vector c_7;
    public Vector d_5;
    public Vector e_6;
    public boolean G_2;
    public boolean I_2;
    public boolean J_2;

    /**
     * Runs once per tick for every unit in a_13. A unit fires when it is within horizontal range
     * and vertically aligned. Otherwise it moves toward a_10, and every r-th call the shooters in
     * a_10 are checked.
     */
    public final void p()
    {
        for(int i = 0; i < a_13.size(); i++)
        {
            a_12 = (a)a_13.elementAt(i);
            J = Math.abs(a_12.d - a_10.w);
            // The c - 1 indices need c in 1..3, since o_2 and p_2 hold three entries. Alignment
            // means e - p_2 <= a_10.x <= e + o_2. For c = 1 that is x in [e - 5, e + 2].
            if(J > q && J < BosPrefClass.g[a_12.c - 1] * 21 && a_10.x + p_2[a_12.c - 1] >= a_12.e &&  a_10.x - o_2[a_12.c - 1] <= a_12.e)
            {
                // Only the first c == 3 unit seen while a_10.a_9 is false starts this. ak becomes
                // 250, or 500 when a_10.c_3 is 8 or 12.
                if(!a_10.a_9 && a_12.c == 3)
                {
                    I_2 = true;
                    ak = 250;
                    if(a_10.c_3 == 8 || a_10.c_3 == 12)
                        ak += 250;
                    aj = 0;
                    ai = 0;
                    a_10.a_9 = true;
                    x_3 = true;
                    d_4 = System.currentTimeMillis();
                }
                // Per-type cooldown. The timestamp is reset only when the cooldown has passed, so
                // shots are at least a_3[c - 1] ms apart.
                if(a_12.a_4 + a_12.a_3[a_12.c - 1] < System.currentTimeMillis())
                {
                    a_12.a_4 = System.currentTimeMillis();
                    if(a_12.m > 0)
                    {
                        // A unit facing the wrong way spends this cooldown turning (setting l) and
                        // fires on the next one.
                        if(a_12.d > a_10.w)
                        {
                            if(a_12.l == 1)
                            {
                                if(a_12.c == 3)
                                {
                                    // a_8[c - 1 + C_2] stays inside the five entries only while
                                    // C_2 is 0..2.
                                    b_6.addElement(new BosCanvas$1(this, a_12.d, a_12.e - 19 - 5, 0, a_8[a_12.c - 1 + C_2]));
                                    b_6.addElement(new BosCanvas$1(this, a_12.d, a_12.e - 15 - 5, 0, a_8[a_12.c - 1 + C_2]));
                                } else
                                {
                                    b_6.addElement(new BosCanvas$1(this, a_12.d, a_12.e - 29 - 5, 0, a_8[a_12.c - 1]));
                                }
                            } else
                            {
                                a_12.l = 1;
                            }
                        } else
                        if(a_12.l == 0)
                        {
                            if(a_12.c == 3)
                            {
                                b_6.addElement(new BosCanvas$1(this, a_12.d + 29, a_12.e - 19, 1, a_8[a_12.c - 1 + C_2]));
                                b_6.addElement(new BosCanvas$1(this, a_12.d + 29, a_12.e - 15, 1, a_8[a_12.c - 1 + C_2]));
                            } else
                            {
                                b_6.addElement(new BosCanvas$1(this, a_12.d + 29, a_12.e - 29, 1, a_8[a_12.c - 1]));
                            }
                        } else
                        {
                            a_12.l = 0;
                        }
                    }
                }
            } else
            if(a_12.m > 0 && J < BosPrefClass.g[a_12.c - 1] * 21)
            {
                p_3 = false;
                // Row of the unit, for example e = 40 gives Q = 4.
                Q = (a_12.e - 4) / 9;
                if(a_10.x - o_2[a_12.c - 1] > a_12.e)
                {
                    // i_2() is checked before every increase of e and g_2() before every decrease;
                    // when blocked, p_3 later freezes the animation.
                    if(!i_2())
                    {
                        a_12.e += a_12.o;
                        if(a_12.k + 1 == a_12.j)
                            a_12.k = 0;
                        else
                            a_12.k++;
                    } else
                    {
                        p_3 = true;
                    }
                } else
                if(a_10.x + p_2[a_12.c - 1] < a_12.e)
                {
                    if(!g_2())
                    {
                        a_12.e -= a_12.o;
                        if(a_12.k + 1 == a_12.j)
                            a_12.k = 0;
                        else
                            a_12.k++;
                    } else
                    {
                        p_3 = true;
                    }
                }
                // horizontal behaviour of the unit
                switch(a_12.p)
                {
                // Type 1 closes in and stops once J <= 63. e_2() gates every leftward step and
                // b_2() every rightward one.
                case 1:
                    if(a_12.d - a_10.w > 0)
                    {
                        if(!e_2())
                        {
                            a_12.l = 1;
                            if(J > 63)
                            {
                                a_12.d -= a_12.o;
                                a_12.k = a_12.k + 1 != a_12.j ? a_12.k + 1 : 0;
                                p_3 = false;
                            }
                        }
                    } else
                    if(!b_2())
                    {
                        a_12.l = 0;
                        if(J > 63)
                        {
                            a_12.d += a_12.o;
                            a_12.k = a_12.k + 1 != a_12.j ? a_12.k + 1 : 0;
                            p_3 = false;
                        }
                    }
                    break;

                // Type 2 backs away while J < 126, keeps l pointing at a_10, and stays inside
                // a_10.j[a_10.e_2] .. a_10.k[a_10.f_2].
                case 2:
                    if(a_12.d - a_10.w > 0)
                    {
                        if(!b_2())
                        {
                            a_12.l = 1;
                            if(J < 126 && a_12.d + 29 < a_10.k[a_10.f_2])
                            {
                                a_12.d += a_12.o;
                                a_12.k = a_12.k + 1 != a_12.j ? a_12.k + 1 : 0;
                                p_3 = false;
                            }
                        }
                    } else
                    if(!e_2())
                    {
                        a_12.l = 0;
                        if(J < 126 && a_12.d > a_10.j[a_10.e_2])
                        {
                            a_12.d -= a_12.o;
                            a_12.k = a_12.k + 1 != a_12.j ? a_12.k + 1 : 0;
                            p_3 = false;
                        }
                    }
                    break;
                }
                // A blocked unit with no successful horizontal step shows frame 0.
                if(p_3)
                    a_12.k = 0;
            }
        }

        // M counts 0..r-1, so this block runs once every r calls.
        if(M == r - 1)
        {
            M = 0;
            for(int shooter = 0; shooter < a_10.n.length; shooter++)
            {
                if(a_10.l[shooter] != -1)
                {
                    System.out.println("Nolan : (" + a_10.w + "," + a_10.x + ") tir :(" + (a_10.l[shooter] * 21 + (7 - a_10.m[shooter] - a_10.n[shooter] - 1) * 3) + "," + ((a_10.m[shooter] + a_10.n[shooter] - 1) * 9 + 17) + ")");
                    // Shooter position is x = l*21 + (6 - m - n)*3 and y = (m + n - 1)*9 + 17.
                    // With l = 2, m = 2, n = 1 that is (51, 35). A hit needs |dx| < 21 and |dy| <
                    // 9.
                    if(Math.abs(a_10.w - (a_10.l[shooter] * 21 + (7 - a_10.m[shooter] - a_10.n[shooter] - 1) * 3)) < 21 && Math.abs(a_10.x - ((a_10.m[shooter] + a_10.n[shooter] - 1) * 9 + 17)) < 9)
                    {
                        // Damage drains m_2 first, and n_2 only once m_2 is 0. Both are clamped at
                        // 0 afterwards.
                        if(a_10.m_2 == 0)
                        {
                            a_10.n_2 -= 2;
                            if(a_10.n_2 < 1)
                            {
                                m_3 = true;
                                a_10.c_4 = false;
                                a_10.d_4 = false;
                                a_10.f_3 = false;
                                a_10.e_4 = false;
                            } else
                            {
                                ad = a_14.b;
                                n_3 = true;
                            }
                        } else
                        {
                            a_10.m_2 -= 2;
                        }
                        if(a_10.m_2 < 0)
                            a_10.m_2 = 0;
                        if(a_10.n_2 < 0)
                            a_10.n_2 = 0;
                    }
                    // n cycles 1, 2, 3, 1, which moves the shooter's computed position by one row
                    // each check.
                    a_10.n[shooter] = a_10.n[shooter] != 3 ? a_10.n[shooter] + 1 : 1;
                }
            }

        } else
        {
            M++;
        }
    }

    /**
     * Moves every projectile in b_6. Each one either hits an entry in its row, hits a_10, leaves
     * the screen, or advances.
     */
    public final void q()
    {
        for(int i = 0; i < b_6.size(); i++)
        {
            u_2 = false;
            a_14 = (BosCanvas$1)b_6.elementAt(i);
            // Row from projectile y, capped at 6. The smallest kept y, -38, gives -4 / 9 = 0, so R
            // never goes below 0.
            R = (a_14.b + 29 + 5) / 9;
            if(R > 6)
                R = 6;
            for(int j = 0; j < a_10.a_7[R].size(); j++)
            {
                a_15 = (b)a_10.a_7[R].elementAt(j);
                // Screen x of the entry: a*21 + (6 - R)*3 minus the scroll a_10.d_3.
                ac = a_15.a * 21 + (7 - R - 1) * 3 - a_10.d_3;
                // Ending the scan at the first entry past the screen edge assumes a row is ordered
                // by a ascending.
                if(ac > c)
                    j = a_10.a_7[R].size();
                else
                if(ac + t[a_15.c - 1] > 0 && a_14.a > ac + a_10.d_3 && a_14.a < ac + a_10.d_3 + t[a_15.c - 1] && a_15.d < 0 && z[-a_15.d - 1] == 1)
                {
                    // The new d values -3 and -5 map to z[2] and z[4], both 0, so a changed entry
                    // is never hit again. Both branches read element j + 1, which must exist.
                    if(a_15.d == -2)
                    {
                        ((b)a_10.a_7[R].elementAt(j + 1)).c = 3;
                        a_15.d = -3;
                    } else
                    if(a_15.d == -4)
                    {
                        ((b)a_10.a_7[R].elementAt(j + 1)).c = 5;
                        a_15.d = -5;
                        // c_7, d_5 and e_6 are filled together so the same index refers to one
                        // record.
                        c_7.addElement(new Integer(((b)a_10.a_7[R].elementAt(j + 1)).a * 21 + (7 - ((b)a_10.a_7[R].elementAt(j + 1)).b - 1) * 3));
                        d_5.addElement(new Integer(g + ((b)a_10.a_7[R].elementAt(j + 1)).b * 9));
                        e_6.addElement(new Integer(0));
                    }
                    b_6.removeElement(a_14);
                    // Step back so removing the current element does not skip the next one.
                    i--;
                    u_2 = true;
                }
            }

            if(!u_2)
                if(Math.abs(a_14.a + 5 - (a_10.w + 9)) < 10 && Math.abs(a_14.b + 5 - (a_10.x - 21 - 6)) < 10 && a_10.G == 0)
                {
                    b_6.removeElement(a_14);
                    i--;
                    if(a_10.m_2 == 0)
                    {
                        // Damage comes from w for the type of the first unit in a_13 (2, 3 or 2),
                        // or 1 when a_13 is empty.
                        a_10.n_2 -= !a_13.isEmpty() ? w[((a)a_13.firstElement()).c - 1] : 1;
                        if(a_10.n_2 < 1)
                        {
                            m_3 = true;
                            a_10.c_4 = false;
                            a_10.d_4 = false;
                            a_10.f_3 = false;
                            a_10.e_4 = false;
                        } else
                        {
                            ad = a_14.b;
                            n_3 = true;
                        }
                    } else
                    {
                        a_10.m_2 -= !a_13.isEmpty() ? w[((a)a_13.firstElement()).c - 1] : 1;
                    }
                    if(a_10.m_2 < 0)
                        a_10.m_2 = 0;
                    if(a_10.n_2 < 0)
                        a_10.n_2 = 0;
                } else
                if(a_14.a - a_10.d_3 < 0 || a_14.a - a_10.d_3 > c || a_14.b < -38 || a_14.b + g > b_3)
                {
                    b_6.removeElement(a_14);
                    i--;
                } else
                {
                    a_14.a();
                }
        }

    }

    public final void r()
    {
        a_10.b_3 = 4;
        G_2 = false;
        J_2 = true;
    }

    /**
     * Advances only when C_2 matches a_6 and b_3 matches al. After the last b_3 of a_6 == 2, av
     * becomes 19 instead of moving a_6 on.
     */
    public final void s()
    {
        if(C_2 == a_10.a_6 && a_10.b_3 == al)
        {
            if(a_10.b_3 == BosPrefClass.c_2[a_10.a_6])
            {
                if(a_10.a_6 == 2)
                {
                    av = 19;
                    return;
                }
                a_10.a_6++;
                a_10.b_3 = 1;
                a_10.b();
                return;
            }
            a_10.b_3++;
        }
    }
}
