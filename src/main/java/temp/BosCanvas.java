package temp;

import com.nokia.mid.ui.FullCanvas;

import java.io.InputStream;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

import unnamed.a;
import unnamed.b;
import unnamed.e;

public class BosCanvas extends FullCanvas
  implements Runnable
{

    public BosCanvas()
    {
        a = "";
        a_2 = false;
        b = false;
        a_4 = 2000;
        av = 0;
        aw = 0;
        ax = 1;
        a_5 = (new String[] {
            "", "sk.png", ""
        });
        a_7 = (new String[][] {
            new String[] {
                (new StringBuffer()).append("208x208").append(".png").toString(), "ex.png", "kylo.png", "m1.png", "m2.png", "m3.png"
            }, {
                "m3.png", "", "", "", "elements.png", "Enemy.png", "Enemy.png", "P1.png", "P1.png", "divers.png", 
                "count.png", "impactes.png", "win.png"
            }
        });
        j = 0;
        k = 0;
        r = 26;
        s_2 = 24;
        C = (new int[] {
            2, 3, 4, 5, 70, 6
        });
        e_4 = System.currentTimeMillis();
        f_3 = e_4;
        g_3 = e_4;
        c_3 = true;
        ay = 0;
        az = 0xffffd8f0;
        a_10 = BetOnSoldier.instance.pref;
        a_11 = BetOnSoldier.instance.font;
        a_13 = new Vector();
        b_6 = new Vector();
        d_3 = false;
        e_5 = false;
        f_4 = false;
        g_4 = false;
        h_3 = false;
        i_3 = false;
        j_3 = false;
        k_3 = false;
        l_3 = false;
        m_3 = false;
        n_3 = false;
        o_3 = false;
        p_3 = false;
        q_3 = false;
        r_3 = false;
        s_3 = false;
        t_3 = false;
        u_2 = false;
        v_2 = false;
        u_3 = 0;
        v_3 = -1;
        w_2 = 0;
        x_2 = -1;
        y_2 = 0;
        z_2 = -1;
        A_2 = 0;
        B_2 = 0;
        C_2 = 0;
        D = 0;
        E = 0;
        F = 0;
        G = 0;
        H = 0;
        I = 0;
        J = 0;
        K = 0;
        L = 0;
        M = 0;
        T = -1;
        U = -1;
        V = -1;
        W = 0;
        X = -1;
        Y = 0;
        Z = 0;
        b_8 = 0L;
        aa = 0;
        ab = 0;
        ac = 0;
        ad = 0;
        ae = 0;
        af = 0;
        w_3 = true;
        ag = -1;
        ah = -1;
        d_4 = -1L;
        x_3 = false;
        ai = 0;
        aj = 0;
        ak = 0;
        al = 1;
        am = 0;
        c_7 = new Vector();
        d_5 = new Vector();
        e_6 = new Vector();
        y_3 = false;
        z_3 = false;
        A_3 = false;
        B_3 = false;
        C_3 = false;
        D_2 = false;
        E_2 = false;
        F_2 = false;
        G_2 = false;
        H_2 = false;
        I_2 = false;
        J_2 = false;
        String s;
        // EXL_MG_FIELD names a second application property. Only when both are present and
        // non-empty is a_2 set, with a holding the second value.
        if((s = ((MIDlet)BetOnSoldier.instance).getAppProperty("EXL_MG_FIELD")) != null && !s.equals(""))
        {
            a = ((MIDlet)BetOnSoldier.instance).getAppProperty(s);
            if(a != null && !a.equals(""))
            {
                a_2 = true;
                // The static table A is swapped for this instance's six-entry C, which every user
                // of A then sees.
                A = C;
            }
        }
        c = getWidth();
        b_3 = getHeight();
        av = 0;
        // The thread starts last because run() reads the fields set above, including c and b_3.
        a_9 = new Thread(this);
        a_9.start();
    }

    /**
     * Advances the loading progress. In loading states 0, 15 and 16 it also repaints and waits for
     * the paint to finish, because run() does not repaint those states.
     */
    public final void a()
    {
        aw++;
        // loading screens are repainted synchronously
        if(av == 15 || av == 0 || av == 16)
        {
            try
            {
                Thread.sleep(10L);
            }
            catch(Exception exception) { }
            repaint();
            serviceRepaints();
        }
    }

    /**
     * Loads the a_5 images. Empty names stay null. A failed load is only logged and stops the
     * loop, so later images stay null.
     */
    public final void b()
    {
        int i = 0;
        try
        {
            a_6 = new Image[a_5.length];
            for(i = 0; i < a_5.length; i++)
                if(!a_5[i].equals(""))
                    a_6[i] = Image.createImage((new StringBuffer()).append("/images/medium/").append(a_5[i]).toString());

        }
        catch(Exception exception)
        {
            System.out.println((new StringBuffer()).append("Failure: /images/medium/").append(a_5[i]).toString());
        }
        // t_2 takes the height of entry 1, sk.png.
        t_2 = a_6[1].getHeight();
    }

    public final void a(int i, int j)
    {
        g();
        int k = 0;
        aw = 0;
        // ax is the number of a() calls this load makes, so the loading bar ends full. That is one
        // before the loop, one per non-empty name, and two more for pool 1. Pool 1 has 13 names,
        // all filled by then, so 1 + 13 + 2 = 16 = 13 + 1 + 2.
        ax = a_7[i].length + 1;
        if(i == 1)
            ax += 2;
        if(i == 1)
        {
            // Slots 1 to 3 of pool 1 are filled from BosPrefClass tables by row a_10.c_3 - 1, so
            // c_3 counts from 1. Column 1 picks the slot 1 name, column 2 the slot 2 name, and
            // column 0 both h and the slot 3 name.
            a_7[i][1] = (new StringBuffer()).append(BosPrefClass.b_2[BosPrefClass.a_5[a_10.c_3 - 1][1]]).append(".png").toString();
            System.out.println((new StringBuffer()).append(BosPrefClass.b_2[BosPrefClass.a_5[a_10.c_3 - 1][1]]).append(".png OK").toString());
            a_7[i][2] = (new StringBuffer()).append(BosPrefClass.c[BosPrefClass.a_5[a_10.c_3 - 1][2]]).append(".png").toString();
            h = BosPrefClass.b[BosPrefClass.a_5[a_10.c_3 - 1][0]];
            a_7[i][3] = (new StringBuffer()).append(BosPrefClass.a_4[BosPrefClass.a_5[a_10.c_3 - 1][0]]).append(".png").toString();
        }
        try
        {
            a();
            b_2 = new Image[a_7[i].length];
            for(k = 0; k < a_7[i].length; k++)
                if(!a_7[i][k].equals(""))
                {
                    // Pool 0 entry 0 comes from /images/ itself, and pool 1 entries 6 and 8 come
                    // through e.a. Everything else comes from /images/medium/.
                    if(i == 0 && k == 0)
                    {
                        b_2[k] = Image.createImage((new StringBuffer()).append("/images/").append(a_7[i][k]).toString());
                        (new StringBuffer()).append("/images/").append(a_7[i][k]).toString();
                    } else
                    if(i == 1 && (k == 6 || k == 8))
                    {
                        b_2[k] = e.a((new StringBuffer()).append("/images/medium/").append(a_7[i][k]).toString());
                        (new StringBuffer()).append("/images/medium/").append(a_7[i][k]).toString();
                    } else
                    {
                        b_2[k] = Image.createImage((new StringBuffer()).append("/images/medium/").append(a_7[i][k]).toString());
                        (new StringBuffer()).append("/images/medium/").append(a_7[i][k]).toString();
                    }
                    a();
                } else
                {
                    // Empty names leave their slot null and do not advance the loading bar.
                    b_2[k] = null;
                    System.out.println((new StringBuffer()).append("Not loaded PoolImageNames[").append(i).append("][").append(k).append("] : ").append("/images/").append("medium").append("/").append(a_7[i][k]).toString());
                }

        }
        catch(Exception exception)
        {
            // A failed load stops the loop. This slot and all later ones stay null, and the bar
            // stops short of full.
            System.out.println((new StringBuffer()).append("Failure: /images/medium/").append(a_7[i][k]).toString());
            exception.printStackTrace();
        }
        if(i == 1)
        {
            e();
            a();
            a_10.a(a_10.c_3);
            a();
            k();
            B_2 = 1;
            f();
            B_3 = true;
            // After the game pool is loaded the canvas goes straight to state 14 with B_3 set. The
            // t() call below leaves state 14 unchanged.
            av = 14;
            b = false;
        }
        t();
        // This only happens when a_10.i_3 is set. State 14 uses c(0), and every other state uses
        // c(1).
        if(a_10.i_3)
            if(av == 14)
                c(0);
            else
                c(1);
        // With j == 1 the first three pool-0 names are cleared. A later load of pool 0 then skips
        // them and leaves those slots null.
        if(j == 1)
        {
            a_7[0][0] = "";
            a_7[0][1] = "";
            a_7[0][2] = "";
        }
    }

    /**
     * Moves to the next screen: 0, 1, 2, 3, then 4 only when a_10.j_3 is set, then 5 and 6. State
     * 16 also leads to 6. States 1 to 3 stamp a_3, and run() calls this again once a_4 ms (2000 by
     * default) have passed since then. Any other state is left as is, but Z is always reset.
     */
    private void t()
    {
        if(av == 0)
        {
            av = 1;
            a_3 = System.currentTimeMillis();
        } else
        if(av == 1)
        {
            av = 2;
            a_3 = System.currentTimeMillis();
        } else
        if(av == 2)
        {
            av = 3;
            a_3 = System.currentTimeMillis();
        } else
        if(av == 3 && a_10.j_3)
            av = 4;
        else
        if(av == 3 && !a_10.j_3)
            av = 5;
        else
        if(av == 4)
            av = 5;
        else
        if(av == 5 || av == 16)
            av = 6;
        Z = 0;
    }

    /**
     * Clears to black, then draws the current screen. States 0, 15 and 16 share the loading
     * screen. t(g) runs after every state, so it is drawn on top.
     */
    public void paint(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, c, b_3);
        switch(av)
        {
        case 0:
            m(g);
            break;

        case 15:
            m(g);
            break;

        case 16:
            m(g);
            break;

        case 2:
            n(g);
            break;

        case 1:
            o(g);
            break;

        case 3:
            p(g);
            break;

        case 4:
            I(g);
            break;

        case 5:
            J(g);
            break;

        case 6:
            q(g);
            break;

        case 7:
            u(g);
            break;

        case 8:
            w(g);
            break;

        case 9:
            x(g);
            break;

        case 10:
            y(g);
            break;

        case 11:
            z(g);
            break;

        case 12:
            B(g);
            break;

        case 13:
            C(g);
            break;

        case 14:
            D(g);
            break;

        case 17:
            v(g);
            break;

        case 18:
            A(g);
            break;

        default:
            break;
        }
        t(g);
    }

    public void hideNotify()
    {
        h();
    }

    public void showNotify()
    {
        i();
    }

    public void run()
    {
        while(c_3)
            try
            {
                Thread.sleep(30L);
                Math.abs(f_3 - e_4);
                // f_3 holds the previous frame time. The check below treats a gap over 1500 ms as
                // a suspension, and a negative gap from the clock stepping back the same way. It
                // is skipped while B_3 is set.
                g_3 = System.currentTimeMillis();
                // a long gap between frames means the application was suspended
                if(((g_3 - f_3 > 1500L) || (g_3 - f_3 < 0L)) && !B_3)
                {
                    // The gap is added to e_4, so time spent suspended is shifted out of it.
                    e_4 += g_3 - f_3;
                    if(!b)
                        if(av == 14)
                        {
                            // D_2 is set only when none of the ten flags are set. Since D_2 is one
                            // of them, this also stops the per-frame update below.
                            if(!C_3 && !B_3 && !D_2 && !F_2 && !H_2 && !A_3 && !G_2 && !E_2 && !I_2 && !J_2)
                                D_2 = true;
                            if(a_10.i_3)
                                c(0);
                        } else
                        if(av != 0 && av != 15 && av != 16 && a_10.i_3)
                            c(1);
                }
                f_3 = g_3;
                // Forces a collection on the first frame and on every 20th frame after it.
                if(ay++ % 20 == 0)
                    Runtime.getRuntime().gc();
                if(av == 14)
                {
                    // The game update runs only while all ten flags are clear. Any one of them
                    // freezes it, and I_2 alone drives the timed sequence in the else branch.
                    if(!C_3 && !B_3 && !D_2 && !F_2 && !H_2 && !A_3 && !G_2 && !E_2 && !I_2 && !J_2)
                    {
                        m();
                        j();
                        l();
                        n();
                        q();
                        if(a_10.n_2 > 0)
                        {
                            p();
                            // A_2 cycles through 0..16, which is 17 values. It only advances while
                            // a_10.n_2 is positive.
                            if(A_2 == 16)
                                A_2 = 0;
                            else
                                A_2++;
                        }
                        o();
                        if(d_3)
                        {
                            // Advances a_10.d_3 by a_10.B per frame until it reaches a_10.w - p,
                            // keeping a_10.y at w - d_3. j and k move with it, and both return to
                            // 0 once k has moved m or more.
                            if(a_10.d_3 < a_10.w - p)
                            {
                                a_10.d_3 += a_10.B;
                                a_10.y = a_10.w - a_10.d_3;
                                j -= a_10.B;
                                k -= a_10.B;
                                if(k <= -m)
                                {
                                    k = 0;
                                    j = 0;
                                }
                            } else
                            {
                                // When the target is reached the move ends. If a_13 is empty, G_2
                                // is raised and c_6 records when.
                                k();
                                d_3 = false;
                                q_3 = false;
                                if(a_13.isEmpty())
                                {
                                    G_2 = true;
                                    c_6 = System.currentTimeMillis();
                                }
                            }
                        } else
                        if(x_3 && !I_2)
                        {
                            // While x_3 holds, ak drops by one every 250 ms and never goes below
                            // 0.
                            if(System.currentTimeMillis() - d_4 > 250L)
                            {
                                ak--;
                                d_4 = System.currentTimeMillis();
                            }
                            if(ak < 0)
                                ak = 0;
                        }
                    } else
                    if(I_2)
                    {
                        int i;
                        // I_2 lasts 5500 ms from d_4, then clears and restarts d_4. The frame ai
                        // follows the elapsed time: 0 up to 750 ms, 1 after 750, 2 after 1000, 3
                        // after 2750, 4 after 3000, 5 after 3750 and 6 after 4250. At 3200 ms ai
                        // is 4.
                        if((i = (int)(System.currentTimeMillis() - d_4)) > 5500)
                        {
                            I_2 = false;
                            d_4 = System.currentTimeMillis();
                        } else
                        {
                            int j = 0;
                            if(i > 4250)
                                j = 6;
                            else
                            if(i > 3750)
                                j = 5;
                            else
                            if(i > 3000)
                                j = 4;
                            else
                            if(i > 2750)
                                j = 3;
                            else
                            if(i > 1000)
                                j = 2;
                            else
                            if(i > 750)
                                j = 1;
                            ai = j;
                            aj++;
                        }
                    }
                } else
                if((av == 1 || av == 2 || av == 3) && System.currentTimeMillis() - a_3 > (long)a_4)
                    t();
                // Loading states 0, 15 and 16 are painted by a() through serviceRepaints instead.
                if(av != 15 && av != 0 && av != 16)
                    repaint();
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
    }

    public void keyPressed(int i)
    {
        // Key code -10 is ignored completely, before any state change.
        if(i == -10)
            return;
        try
        {
            // 400 is Player.STARTED. When the player is not started and a_10.i_3 is set, c(0) or
            // c(1) is called as elsewhere. Any exception here is ignored, including one from a_17
            // being null.
            if(a_17.getState() != 400 && a_10.i_3)
                if(av == 14)
                    c(0);
                else
                    c(1);
        }
        catch(Exception exception) { }
        try
        {
            az = getGameAction(i);
        }
        catch(Exception exception1)
        {
            // Falls back to the same value the constructor sets when the key has no game action.
            az = 0xffffd8f0;
        }
        // Loading states take no key input, though the player check above has already run.
        if(av == 0 || av == 15 || av == 16)
            return;
        switch(av)
        {
        case 1:
            e(i);
            break;

        case 2:
            d(i);
            break;

        case 3:
            f(i);
            break;

        case 4:
            r(i);
            break;

        case 5:
            s(i);
            break;

        case 6:
            g(i);
            break;

        case 7:
            h(i);
            break;

        case 8:
            j(i);
            break;

        case 9:
            k(i);
            break;

        case 10:
            l(i);
            break;

        case 11:
            m(i);
            break;

        case 12:
            o(i);
            break;

        case 13:
            p(i);
            break;

        case 14:
            q(i);
            break;

        case 17:
            i(i);
            break;

        case 18:
            n(i);
            break;

        default:
            break;
        }
    }

    public void keyReleased(int i)
    {
        try
        {
            az = getGameAction(i);
        }
        catch(Exception exception)
        {
            az = 0xffffd8f0;
        }
        // Only state 14 reacts to releases, but az is updated in every state.
        if(av == 14)
            b(i);
    }

    private void m(Graphics g)
    {
        g.setColor(3618615);
        g.fillRect(0, 0, c, b_3);
        g.setColor(8337462);
        // The bar width is c * aw / ax. With c = 176, aw = 8 and ax = 16 it is 88 pixels. The
        // product is taken before dividing, so the ratio is not truncated to zero.
        g.fillRect(0, 5 * b_3 / 10, (c * aw) / ax, b_3 / 10);
        a_11.b(g, 5, 4 * b_3 / 10, a_11.b[65]);
        g.setColor(7956586);
        g.setClip(0, 0, c, b_3);
        g.drawLine(0, 5 * b_3 / 10, c, 5 * b_3 / 10);
        g.drawLine(0, 6 * b_3 / 10, c, 6 * b_3 / 10);
    }

    private void n(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, c, b_3);
        // Anchor 3 is HCENTER | VCENTER, so the image is centered on the screen.
        g.drawImage(b_2[2], c / 2, b_3 / 2, 3);
    }

    private void d(int i)
    {
        // Key -7, the '5' key (0x35) or game action FIRE skips to state 3 at once and restarts its
        // timer. Unlike t(), this does not reset Z.
        if(i == -7 || i == 0x35 || az == 8)
        {
            av = 3;
            a_3 = System.currentTimeMillis();
        }
    }

    private void o(Graphics g)
    {
        g.setColor(0xffffff);
        g.fillRect(0, 0, c, b_3);
        g.drawImage(b_2[1], c / 2, b_3 / 2, 3);
    }

    private void e(int i)
    {
        // Same skip keys as state 2, leading to state 2 with a fresh a_3.
        if(i == -7 || i == 0x35 || az == 8)
        {
            av = 2;
            a_3 = System.currentTimeMillis();
        }
    }

    public String a;
    public boolean a_2;
    public boolean b;
    public long a_3;
    public int a_4;
    /**
     * av is the current screen. paint, keyPressed and run all dispatch on it.
     */
    private int av;
    private int aw;
    private int ax;
    private String a_5[];
    public Image a_6[];
    private String a_7[][];
    public Image b_2[];
    public int b_3;
    public int c;
    public int d;
    public int e_3;
    public int f;
    public int g;
    public int h;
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
    public static final int a_8[] = {
        4, 4, 4, 4, 5
    };
    public static final int b_4[] = {
        7, 14, 21, 31, 42, 52, 63, 73, 84, 95, 
        105
    };
    public static final int c_2[] = {
        48, 52, 56, 59, 60, 60, 59, 56, 47, 37, 
        20
    };
    public static final int d_2[] = {
        15, 36, 0
    };
    public static final int e_2[] = {
        0, 19, 38, 57, 0
    };
    public static final int f_2[] = {
        114, 114, 114, 114, 78
    };
    public static final int g_2[] = {
        19, 19, 19, 20, 42
    };
    public static final int h_2[] = {
        34, 29, 25, 25, 11
    };
    public static final int i_2[] = {
        116, 122, 94, 127, 126
    };
    public static final int j_2[] = {
        30, 41, 104, 87, 103
    };
    public static final int k_2[] = {
        37, 31, 28, 25, 25
    };
    public static final int l_2[] = {
        9, 10, 15, 14, 14
    };
    public static final int m_2[] = {
        2, 4, 6, 8, 10
    };
    public static final int n_2[] = {
        15, 20, 25, 35, 50
    };
    public static final int o_2[] = {
        2, 2, 3
    };
    public static final int p_2[] = {
        5, 5, 0
    };
    public static int q_2[] = {
        60, 70, 0
    };
    public static final int r_2[] = {
        28, 0, 69, 76, 96, 52, 96, 0, 69, 0, 
        42, 0, 148, 0, 133, 0, 127, 0, 69, 0, 
        127, 157, 0, 195, 0, 48, 0, 0, 133, 118, 
        0, 103, 0, 0, 157, 0, 27, 67, 0
    };
    public static final int s[] = {
        252, 260, 183, 252, 184, 252, 169, 0, 169, 0, 
        187, 0, 241, 0, 76, 0, 184, 0, 221, 0, 
        148, 127, 0, 238, 0, 221, 184, 134, 123, 221, 
        0, 252, 0, 231, 186, 0, 221, 116, 0
    };
    public static final int t[] = {
        24, 24, 24, 24, 24, 24, 27, 0, 27, 0, 
        27, 0, 47, 0, 101, 0, 27, 0, 44, 0, 
        24, 88, 0, 49, 0, 17, 42, 66, 24, 28, 
        0, 44, 0, 24, 87, 0, 20, 67, 0
    };
    public static final int u[] = {
        29, 29, 13, 29, 15, 29, 53, 0, 53, 0, 
        53, 0, 55, 0, 76, 0, 36, 0, 29, 0, 
        22, 51, 0, 52, 0, 32, 50, 134, 47, 37, 
        0, 30, 0, 47, 59, 0, 29, 116, 0
    };
    public static final int v[] = {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
        0, 0, 0, 0, 5, 0, 0, 0, 0, 0, 
        0, 0, 0, 0, 0, 0, 14, 1, 0, 0, 
        0, 0, 0, 0, 0, 0, 0, 0, 0
    };
    public static final int w[] = {
        2, 3, 2
    };
    public static final int x[] = {
        2, 3, 20, 0
    };
    public static final int y[] = {
        0, 0, 2, 0, 2, 2, 1, 1, 1, 1, 
        1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 
        2, 1, 1, 1, 1, 2, 1, 2, 0, 0, 
        0, 0, 0, 1, 1, 1, 2, 1, 1
    };
    public static final int z[] = {
        1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 
        1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 
        1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 
        1, 1, 1, 1, 1, 1, 1, 1, 1
    };
    public int s_2;
    public int t_2;
    public static int A[] = {
        2, 3, 4, 5, 6
    };
    private int C[];
    public static int B[] = {
        14, 15
    };
    private long e_4;
    private long f_3;
    private long g_3;
    public Thread a_9;
    public boolean c_3;
    private int ay;
    private int az;
    public BosPrefClass a_10;
    public ImageFont a_11;
    public a a_12;
    public a b_5;
    public a c_4;
    public Vector a_13;
    public Vector b_6;
    public BosCanvas$1 a_14;
    public b a_15;
    public b b_7;
    public b c_5;
    public boolean d_3;
    public boolean e_5;
    public boolean f_4;
    public boolean g_4;
    public boolean h_3;
    public boolean i_3;
    public boolean j_3;
    public boolean k_3;
    public boolean l_3;
    public boolean m_3;
    public boolean n_3;
    public boolean o_3;
    public boolean p_3;
    public boolean q_3;
    public boolean r_3;
    public boolean s_3;
    public boolean t_3;
    public boolean u_2;
    public boolean v_2;
    public int u_3;
    public int v_3;
    public int w_2;
    public int x_2;
    public int y_2;
    public int z_2;
    public int A_2;
    public int B_2;
    public int C_2;
    public int D;
    public int E;
    public int F;
    public int G;
    public int H;
    public int I;
    public int J;
    public int K;
    public int L;
    public int M;
    public int N;
    public int O;
    public int P;
    public int Q;
    public int R;
    public int S;
    public int T;
    public int U;
    public int V;
    public int W;
    public int X;
    public int Y;
    public int Z;
    public long b_8;
    public long c_6;
    public int aa;
    public int ab;
    public int ac;
    public int ad;
    public int ae;
    public int af;
    public boolean w_3;
    public int ag;
    public int ah;
    public long d_4;
    public boolean x_3;
    public int ai;
    public int aj;
    public int ak;
    public int al;
    public int am;
    public Vector c_7;
    public Vector d_5;
    public Vector e_6;
    public int an;
    public int ao;
    public int ap;
    public int aq;
    public int ar;
    public int as;
    public int at;
    public int au;
    public boolean y_3;
    public boolean z_3;
    public boolean A_3;
    public boolean B_3;
    public boolean C_3;
    public boolean D_2;
    public boolean E_2;
    public boolean F_2;
    public boolean G_2;
    public boolean H_2;
    public boolean I_2;
    public boolean J_2;
    public InputStream a_16;
    public Player a_17;
}
