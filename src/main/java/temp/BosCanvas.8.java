package temp;

import com.nokia.mid.ui.FullCanvas;

import java.io.InputStream;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import unnamed.a;
import unnamed.b;

public class BosCanvas extends FullCanvas implements Runnable {
    public String a = "";
    public boolean a_2 = false;
    public boolean b = false;
    private int av = 0;
    public Image[] b_2;
    public int b_3;
    public int c;
    public int d;
    public int g;
    public int h;
    public int i;
    public int j;
    public int k;
    public int l;
    public int m;
    public int p;
    public int r;
    public static final int[] c_2 = {48, 52, 56, 59, 60, 60, 59, 56, 47, 37, 20};
    public static final int[] d_2 = {15, 36, 0};
    public static final int[] e_2 = {0, 19, 38, 57, 0};
    public static final int[] f_2 = {114, 114, 114, 114, 78};
    public static final int[] g_2 = {19, 19, 19, 20, 42};
    public static final int[] h_2 = {34, 29, 25, 25, 11};
    public static final int[] s = {252, 260, 183, 252, 184, 252, 169, 0, 169, 0, 187, 0, 241, 0, 76, 0, 184, 0, 221, 0,
            148, 127, 0, 238, 0, 221, 184, 134, 123, 221, 0, 252, 0, 231, 186, 0, 221, 116, 0};
    public static final int[] t = {24, 24, 24, 24, 24, 24, 27, 0, 27, 0, 27, 0, 47, 0, 101, 0, 27, 0, 44, 0, 24, 88, 0,
            49, 0, 17, 42, 66, 24, 28, 0, 44, 0, 24, 87, 0, 20, 67, 0};
    public static final int[] w = {2, 3, 2};
    public static final int[] x = {2, 3, 20, 0};
    public static final int[] y = {0, 0, 2, 0, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 2, 1, 1, 1, 1, 2, 1, 2,
            0, 0, 0, 0, 0, 1, 1, 1, 2, 1, 1};
    public static final int[] z = {1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    public int s_2;
    public int t_2;
    private int[] C;
    public static int[] B = {14, 15};
    private long e_4;
    private long f_3;
    private int az;
    public BosPrefClass a_10;
    public ImageFont a_11;
    public a a_12;
    public a c_4;
    public Vector a_13;
    public b a_15;
    public boolean d_3;
    public boolean i_3;
    public boolean k_3;
    public boolean o_3;
    public boolean q_3;
    public boolean s_3;
    public boolean t_3;
    public int D;
    public int E;
    public int F;
    public int G;
    public int H;
    public int I;
    public int J;
    public int N;
    public int O;
    public int P;
    public int Q;
    public int Z;
    public long d_4;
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

    public final void b(int i) {
        // Key codes 48 to 57 are the digits '0' to '9'. az is compared against the Canvas game
        // actions UP = 1, LEFT = 2, RIGHT = 5, DOWN = 6 and FIRE = 8. Because az is tested in
        // every branch, a set game action wins over i in the order listed.
        if (i == 54 || az == 5) {
            a_10.c_4 = false;
        } else if (i == 52 || az == 2) {
            a_10.d_4 = false;
        } else if (i == 50 || az == 1) {
            a_10.e_4 = false;
            a_10.d_4 = false;
        } else if (i == 56 || az == 6) {
            a_10.f_3 = false;
            a_10.d_4 = false;
        } else if (i == 53 || az == 8) {
            // Releasing fire restores the G = 1, C = F state that was held while k_3 and t_3 were
            // set.
            if (k_3) {
                k_3 = false;
                if (t_3) {
                    a_10.G = 1;
                    a_10.C = a_10.F;
                    a_10.c_4 = false;
                    a_10.d_4 = false;
                    t_3 = false;
                    return;
                }
            }
        } else if (i == 51) {
            a_10.c_4 = false;
            a_10.e_4 = false;
        } else if (i == 57) {
            a_10.c_4 = false;
            a_10.f_3 = false;
        } else if (i == 49) {
            a_10.d_4 = false;
            a_10.e_4 = false;
        } else if (i == 55) {
            a_10.d_4 = false;
            a_10.f_3 = false;
        }
    }
    private void I(Graphics g)
    {
        r(g);
        s(g);
        int centerX = c / 2;
        // With b_3 = 208 and t_2 = 20, l = 63/2 + 66 = 97. The title sits 22 px above l, and row j
        // starts at l + 12j: an 11 px row plus a 1 px gap.
        int l = (b_3 - t_2 - 77 - 4 - 44) / 2 + 22 + 44;
        // The selection marker sits 20 px left of the centred text of entry 1.
        int i = (c - ImageFont.a(ImageFont.a[1])) / 2 - 18 - 2;
        g.setClip(0, 0, c, b_3);
        g.setColor(0x79686a);
        g.fillRect(0, l - 22, c, 11);
        a_11.a(g, centerX, l - 22, a_11.b[7]);
        for(int j = 0; j < ImageFont.a.length; j++)
        {
            if(j == a_10.I)
            {
                // The clip and the negative offsets cut one 28x11 tile out of b_2[3], repeated
                // across the full width. Anchor 20 is TOP | LEFT.
                for(int k = 0; c > k * 28; k++)
                {
                    g.setClip(k * 28, l + j * 11 + j, 28, 11);
                    g.drawImage(b_2[3], (k * 28 + 0) - 36 * 2, l + j * 11 + j - 44 - 30, 20);
                }

                g.setClip(i, l + j * 11 + j, 18, 11);
                g.drawImage(b_2[3], i + 0, l + j * 11 + j - 44 - 30, 20);
            } else
            {
                g.setClip(0, 0, c, b_3);
                g.setColor(0x79686a);
                g.fillRect(0, l + j * 11 + j, c, 11);
            }

            a_11.a(g, c / 2, l + j * 11 + j, ImageFont.a[j]);
        }

        t(g);
    }
    private void r(int i)
    {
        if(i == -7 || i == 53 || az == 8)
        {
            a_11.a(a_10.I);
            if(z_3)
            {
                av = 10;
                Z = 0;
                z_3 = false;
            } else
            {
                t();
            }
        } else if(i == 50 || az == 1)
        {
            // wrap to the last entry when moving up from the first one
            if(a_10.I == 0)
                a_10.I = ImageFont.a.length - 1;
            else
                a_10.I--;
        } else if(i == 56 || az == 6)
        {
            // Moving down from the last entry wraps to the first.
            if(a_10.I == ImageFont.a.length - 1)
                a_10.I = 0;
            else
                a_10.I++;
        }
    }
    private void J(Graphics g)
    {
        r(g);
        s(g);
        int l = (b_3 - t_2 - 44 - 1 - 44) / 2 + 22 + 44;
        // The marker is placed against the wider of the two labels.
        int i = (c - Math.max(ImageFont.a(a_11.b[0]), ImageFont.a(a_11.b[1]))) / 2 - 18 - 2;
        int centerX = c / 2;
        g.setClip(0, 0, c, b_3);
        g.setColor(0x79686a);
        g.fillRect(0, l - 22, c, 11);
        a_11.a(g, centerX, l - 22, a_11.b[8]);
        for(int j = 0; j < 2; j++)
        {
            if(j == Z)
            {
                for(int k = 0; c > k * 28; k++)
                {
                    g.setClip(k * 28, l + j * 11 + j, 28, 11);
                    g.drawImage(b_2[3], (k * 28 + 0) - 36 * 2, l + j * 11 + j - 44 - 30, 20);
                }

                g.setClip(i, l + j * 11 + j, 18, 11);
                g.drawImage(b_2[3], i + 0, l + j * 11 + j - 44 - 30, 20);
            } else
            {
                g.setClip(0, 0, c, b_3);
                g.setColor(0x79686a);
                g.fillRect(0, l + j * 11 + j, c, 11);
            }

            a_11.a(g, c / 2, l + j * 11 + j, a_11.b[j]);
        }

        t(g);
    }
    private void s(int i) {
        if (i == -7 || i == 53 || az == 8) {
            if (Z == 1) {
                // i_3 is set before c(1) because c() returns without playing while the pref flag
                // i_3 is false.
                a_10.i_3 = true;
                c(1);
            } else
            if (Z == 0) {
                a_10.i_3 = false;
                g();
            }
            if (z_3) {
                av = 10;
                Z = 0;
                z_3 = false;
            } else {
                t();
            }
        } else
        if (i == 50 || az == 1)
            Z = Z != 0 ? 0 : 1;
        else if (i == 56 || az == 6)
            Z = Z != 0 ? 0 : 1;
    }
    public final void c(int i) {
        if (!BetOnSoldier.instance.pref.i_3) {
            return;
        }
        try {
            // Any previous player is stopped and freed first, so at most one player is held in
            // a_17.
            g();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (i == 0) {
            a_16 = getClass().getResourceAsStream("/midi/sound1.mid");
        } else {
            a_16 = getClass().getResourceAsStream("/midi/sound2.mid");
        }
        try {
            a_17 = Manager.createPlayer(a_16, "audio/midi");
            a_17.addPlayerListener(new PlayerListener() {

                public final void playerUpdate(Player p, String event, Object eventData) {
                    if (BetOnSoldier.instance.pref.i_3) {
                        try {
                            // The player stops when the audio device is taken and restarts when it
                            // returns, but only while sound is still enabled.
                            if (event.equals("deviceUnavailable")) {
                                p.stop();
                            } else if (event.equals("deviceAvailable")) {
                                p.start();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            });
            a_17.realize();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // A loop count of -1 repeats the tune indefinitely.
            a_17.setLoopCount(-1);
            a_17.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * g() does nothing when no player exists, so it can be called repeatedly.
     */
    public final void g() {
        try {
            if (a_17 == null) {
                return;
            }
            a_17.stop();
            try {
                a_17.deallocate();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            a_17 = null;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    public final void h() {
        // The flag b makes repeated calls do nothing until i() clears it.
        if (b)
            return;
        b = true;
        if (av == 14) {

            // All direction flags are dropped so that no movement carries on after the pause.
            a_10.c_4 = false;
            a_10.d_4 = false;
            a_10.e_4 = false;
            a_10.f_3 = false;
            if (k_3) {
                k_3 = false;
                if (t_3) {
                    a_10.G = 1;
                    a_10.C = a_10.F;
                    a_10.c_4 = false;
                    a_10.d_4 = false;
                    t_3 = false;
                }
            }
            // When none of these ten flags is set, D_2 is set.
            if (!C_3 && !B_3 && !D_2 && !F_2 && !H_2 && !A_3 && !G_2
                    && !E_2 && !I_2 && !J_2) {
                D_2 = true;
            }
        }
        if (a_10.i_3) {
            g();
        }
    }
    public final void i()
    {
        if(!b)
            return;
        b = false;
        if(!a_10.i_3)
            return;
        // The tune restarted is the same one chosen by av in h().
        if(av == 14)
            c(0);
        else
            c(1);
    }
    public final void j()
    {
        s_3 = false;
        // Rows are 9 px high from an offset of 4, so x = 22 gives P = 2.
        P = (a_10.x - 4) / 9;
        if(a_10.c_4)
        {
            if(!a_2())
            {
                if(a_10.C == a_10.F)
                {
                    a_10.C = 0;
                    a_10.G = 0;
                    t_3 = false;
                }
                // Scroll only while the section's right edge (k[f_2] tiles of 21 px) lies past the
                // screen edge and the player's screen x y has reached p. The camera d_3 and the
                // layer offsets j and k then shift by B, and k wraps once it has moved a full m.
                if(a_10.k[a_10.f_2] * 21 > a_10.d_3 + c)
                {
                    if(a_10.y >= p)
                    {
                        a_10.d_3 += a_10.B;
                        j -= a_10.B;
                        k -= a_10.B;
                        if(k <= -m)
                        {
                            k = 0;
                            j = 0;
                        }
                        // H never falls below w - c; the left-scroll test at 421 will not move the
                        // camera back past it.
                        if(a_10.H < a_10.w - c)
                            a_10.H = a_10.w - c;
                    }
                    a_10.w += a_10.B;
                    // The screen x is always recomputed from world x minus camera, whichever
                    // branch ran.
                    a_10.y = a_10.w - a_10.d_3;
                } else
                if(a_10.y + 17 < c)
                {
                    a_10.w += a_10.B;
                    a_10.y = a_10.w - a_10.d_3;
                    if(a_10.e_2 != a_10.f_2)
                        a_10.e_2 = a_10.f_2;
                } else
                if(q_3)
                {
                    a_10.f_2++;
                    a_10.c_4 = false;
                    d_3 = true;
                } else
                {
                    s_3 = true;
                }
                // Walking frames cycle without returning to 0. With D = 3 and E = 4, C counts up
                // to 11 and then goes back to 4.
                if(a_10.C + 1 == a_10.D * a_10.E)
                    a_10.C = a_10.E;
                else
                    a_10.C++;
            } else
            {
                s_3 = true;
            }
        } else
        if(a_10.d_4) {
            if(!d_2()) {
                if(a_10.C == a_10.F) {
                    a_10.C = 0;
                    a_10.G = 0;
                    t_3 = false;
                }
                if(a_10.j[a_10.e_2] * 21 < a_10.d_3 && a_10.H < a_10.d_3) {
                    if(a_10.y <= p) {
                        a_10.d_3 -= a_10.B;
                        j += a_10.B;
                        k += a_10.B;
                        // Moving left wraps the layer offsets the other way: once k reaches 0 it
                        // drops by m and j drops by l.
                        if(k >= 0) {
                            k -= m;
                            j -= l;
                        }
                    }
                    a_10.w -= a_10.B;
                    a_10.y = a_10.w - a_10.d_3;
                } else
                if(a_10.y >= 0) {
                    a_10.w -= a_10.B;
                    a_10.y = a_10.w - a_10.d_3;
                } else {
                    s_3 = true;
                }
                if(a_10.C + 1 == a_10.D * a_10.E) {
                    a_10.C = a_10.E;
                } else {
                    a_10.C++;
                }
            } else {
                s_3 = true;
            }
        }
        if(a_10.f_3) {
            if(!h_2())
            {
                // Vertical movement cancels left movement.
                a_10.d_4 = false;
                if(a_10.C == a_10.F) {
                    a_10.C = 0;
                    a_10.G = 0;
                    t_3 = false;
                }
                if(a_10.z < d + 2) {
                    a_10.x += a_10.B;
                    a_10.z = g + a_10.x;
                    // When no horizontal key is held, each row step also nudges w by one pixel (-1
                    // going down, +1 going up) and animates.
                    if(!a_10.c_4 && !a_10.d_4) {
                        if(a_10.C + 1 == a_10.D * a_10.E) {
                            a_10.C = a_10.E;
                        } else {
                            a_10.C++;
                        }
                        if(a_10.y > 0) {
                            a_10.w--;
                            a_10.y = a_10.w - a_10.d_3;
                        }
                    }
                } else {
                    s_3 = true;
                }
            } else {
                // When the row below is blocked and nothing lies within 34 px ahead, the player is
                // set moving left instead.
                if(a_10.y > 0 && !c_2()) {
                    a_10.d_4 = true;
                }
            }
        } else if(a_10.e_4) {
            if(!f_2()) {
                a_10.d_4 = false;
                if(a_10.C == a_10.F) {
                    a_10.C = 0;
                    a_10.G = 0;
                    t_3 = false;
                }
                if(a_10.z > g + 4) {
                    a_10.x -= a_10.B;
                    a_10.z = g + a_10.x;
                    if(!a_10.c_4 && !a_10.d_4) {
                        if(a_10.C + 1 == a_10.D * a_10.E) {
                            a_10.C = a_10.E;
                        } else {
                            a_10.C++;
                        }
                        if(a_10.y + 17 < c) {
                            a_10.w++;
                            a_10.y = a_10.w - a_10.d_3;
                        }
                    }
                } else {
                    s_3 = true;
                }
            } else
            if(a_10.y > 0 && !c_2()) {
                a_10.d_4 = true;
            }
        }
        // The frame resets to 0 once movement stops or is blocked, but the C = F frame is kept.
        if(!a_10.c_4 && !a_10.d_4 && (!a_10.e_4 && !a_10.f_3 || s_3) && a_10.C != a_10.F) {
            a_10.C = 0;
        }
        if(a_10.C != 0 && a_10.C != a_10.F) {
            o_3 = false;
        }
    }
    public final void k() {
        // a_13 is rebuilt from scratch: only elements whose d lies strictly inside the current
        // section's bounds are kept.
        a_13.removeAllElements();
        for (int i = 0; i < a_10.a_8.size(); i++) {
            a_12 = (a) a_10.a_8.elementAt(i);
            if (a_12.d > a_10.j[a_10.e_2] * 21 && a_12.d < a_10.k[a_10.f_2] * 21) {
                a_13.addElement(a_12);
            }
        }
    }
    public final boolean a_2() {
        I = 0;
        for (int i = 0; i < a_10.a_7[P].size(); i++) {
            a_15 = (b) a_10.a_7[P].elementAt(i);
            I = a_15.a * 21 + (7 - P - 1) * 3 - a_10.w;
            // Types 26 (only while m_2 < 12) and 37 raise their own flags. Any other type with a 0
            // in table y and d of 0, -3 or -5 switches to the C = F / G = 1 state. Every hit still
            // reports true.
            if (I < 17 && I > 0) {
                if (a_15.c == 26 && a_10.m_2 < 12) {
                    A_3 = true;
                } else if (a_15.c == 37) {
                    H_2 = true;
                } else if (y[a_15.c - 1] == 0 && (a_15.d == 0 || a_15.d == -3 || a_15.d == -5)) {
                    a_10.C = a_10.F;
                    a_10.G = 1;
                }
                return true;
            }
            // Breaking at the first gap past 17 relies on each a_7 row being in ascending order of
            // a.
            if (I > 17) {
                break;
            }
        }
        return false;
    }
    public final boolean b_2() {
        I = 0;
        for (int i = 0; i < a_10.a_7[Q].size(); i++) {
            a_15 = (b) a_10.a_7[Q].elementAt(i);
            I = a_15.a * 21 + (7 - Q - 1) * 3 - a_12.d;
            if (I < 17 && I > 0) {
                return true;
            }
            if (I > 17) {
                break;
            }
        }
        return false;
    }
    public final boolean c_2() {
        I = 0;
        for (int i = 0; i < a_10.a_7[P].size(); i++) {
            a_15 = (b) a_10.a_7[P].elementAt(i);
            I = a_15.a * 21 + (7 - P - 1) * 3 - a_10.w;
            // True only when no obstacle lies within 34 px ahead, twice the player's width.
            if (I < 34 && I > 0) {
                return false;
            }
            if (I > 34) {
                break;
            }
        }
        return true;
    }
    public final boolean d_2() {
        I = 0;
        for (int i = 0; i < a_10.a_7[P].size(); i++) {
            a_15 = (b) a_10.a_7[P].elementAt(i);
            I = a_10.w - (a_15.a * 21 + (7 - P - 1) * 3);
            // Unlike a_2, this scans the whole row without an early break; s_2 sets the reach
            // behind the player.
            if (I < s_2 && I > 0) {
                if (a_15.c == 26 && a_10.m_2 < 12) {
                    A_3 = true;
                } else if (a_15.c == 37) {
                    H_2 = true;
                } else if (y[a_15.c] == 0 && (a_15.d == 0 || a_15.d == -3 || a_15.d == -5)) {
                    a_10.C = a_10.F;
                    a_10.G = 1;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean e_2() {
        I = 0;
        for (int i = 0; i < a_10.a_7[Q].size(); i++) {
            a_15 = (b) a_10.a_7[Q].elementAt(i);
            I = a_12.d - (a_15.a * 21 + (7 - Q - 1) * 3);
            if (I < s_2 && I > 0) {
                return true;
            }
        }
        return false;
    }
    public final boolean f_2() {
        if (P == 0) {
            return false;
        }
        // N is the row after one step up. If the step stays within the current row there is
        // nothing to test.
        N = (a_10.x - 4 - a_10.B) / 9;
        if (N == P) {
            return false;
        }
        I = 0;
        for (int i = 0; i < a_10.a_7[P - 1].size(); i++) {
            a_15 = (b) a_10.a_7[P - 1].elementAt(i);
            I = a_10.w - (a_15.a * 21 + (7 - P) * 3);
            // The overlap window spans from 17 px behind the obstacle's start to s_2 past it.
            if (I > -17 && I < s_2) {
                if (a_15.c == 26 && a_10.m_2 < 12) {
                    A_3 = true;
                } else if (a_15.c == 37) {
                    H_2 = true;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean g_2() {
        if (Q == 0) {
            return false;
        }
        O = (a_12.e - 4 - a_12.o) / 9;
        if (O == Q) {
            return false;
        }
        I = 0;
        for (int i = 0; i < a_10.a_7[Q - 1].size(); i++) {
            I = a_12.d - (((b) a_10.a_7[Q - 1].elementAt(i)).a * 21 + (7 - Q) * 3);
            if (I > -29 && I < s_2) {
                return true;
            }
        }
        return false;
    }
    public final boolean h_2() {
        if (P == a_10.a_7.length) {
            return false;
        }
        // N is the row after one step down.
        N = (a_10.x - 4 + a_10.B) / 9;
        if (N == P) {
            return false;
        }
        I = 0;
        try {
            for (int i = 0; i < a_10.a_7[P + 1].size(); i++) {
                a_15 = (b) a_10.a_7[P + 1].elementAt(i);
                I = a_10.w - (a_15.a * 21 + (7 - P - 2) * 3);
                if (I > -17 && I < s_2) {
                    if (a_15.c == 26 && a_10.m_2 < 12) {
                        A_3 = true;
                    } else if (a_15.c == 37) {
                        H_2 = true;
                    }
                    return true;
                }
            }

            return false;
        } catch (Exception exception) {
            // the row below the last one does not exist
            return false;
        }
    }
}
