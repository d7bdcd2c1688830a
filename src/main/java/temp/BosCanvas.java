package temp;

import com.nokia.mid.ui.FullCanvas;

import java.io.InputStream;
import java.util.Vector;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;

import unnamed.MapUnit;
import unnamed.MapCell;
import unnamed.MirrorImage;

/**
 * Screen canvas: av holds the current screen number and Z the highlighted row; the key methods
 * move between screens by setting av.
 *
 * Full-screen Nokia canvas that draws the play field and routes key presses through a chain of
 * dialog flags before any game input is handled.
 */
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
            a_7[i][1] = (new StringBuffer()).append(BosPrefClass.soundNames[BosPrefClass.scenery[a_10.currentMission - 1][1]]).append(".png").toString();
            System.out.println((new StringBuffer()).append(BosPrefClass.soundNames[BosPrefClass.scenery[a_10.currentMission - 1][1]]).append(".png OK").toString());
            a_7[i][2] = (new StringBuffer()).append(BosPrefClass.fadeNames[BosPrefClass.scenery[a_10.currentMission - 1][2]]).append(".png").toString();
            h = BosPrefClass.skyColors[BosPrefClass.scenery[a_10.currentMission - 1][0]];
            a_7[i][3] = (new StringBuffer()).append(BosPrefClass.clipNames[BosPrefClass.scenery[a_10.currentMission - 1][0]]).append(".png").toString();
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
                        b_2[k] = MirrorImage.load((new StringBuffer()).append("/images/medium/").append(a_7[i][k]).toString());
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
            a_10.loadMap(a_10.currentMission);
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
        if(a_10.musicOn)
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
        if(av == 3 && a_10.firstRun)
            av = 4;
        else
        if(av == 3 && !a_10.firstRun)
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
                            if(a_10.musicOn)
                                c(0);
                        } else
                        if(av != 0 && av != 15 && av != 16 && a_10.musicOn)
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
                        findTarget();
                        j();
                        stepAnimation();
                        updateExplosions();
                        q();
                        if(a_10.health > 0)
                        {
                            p();
                            // A_2 cycles through 0..16, which is 17 values. It only advances while
                            // a_10.n_2 is positive.
                            if(A_2 == 16)
                                A_2 = 0;
                            else
                                A_2++;
                        }
                        updateHurt();
                        if(d_3)
                        {
                            // Advances a_10.d_3 by a_10.B per frame until it reaches a_10.w - p,
                            // keeping a_10.y at w - d_3. j and k move with it, and both return to
                            // 0 once k has moved m or more.
                            if(a_10.scrollX < a_10.playerX - p)
                            {
                                a_10.scrollX += a_10.walkStep;
                                a_10.playerScreenX = a_10.playerX - a_10.scrollX;
                                j -= a_10.walkStep;
                                k -= a_10.walkStep;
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
            if(a_17.getState() != 400 && a_10.musicOn)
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
        a_11.drawLeft(g, 5, 4 * b_3 / 10, a_11.texts[65]);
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

    //载入界面
    private void p(Graphics g) {
        // 画时候注意，他画的x坐标 其实是图片的中心位置
        g.setColor(0x000000);
        g.fillRect(0, 0, c, b_3);
        g.drawImage(b_2[0], c / 2, b_3 / 2, Graphics.HCENTER | Graphics.VCENTER);

    }

    //处理一些键按下 做各种事件处理
    private void f(int paramInt) {
        // -7 is FullCanvas.KEY_SOFTKEY2 and 53 is key 5; az == 8 is accepted too, so any of the
        // three counts as select.
        if ((paramInt == -7) || (paramInt == 53) || (this.az == 8)) {
            t();
        }
    }

    //画主菜单
    private void q(Graphics g) {
        r(g);
        s(g);

        // First row y, centring the list between the 44-px title and the t_2-high hint bar; n rows
        // of 11 px with 1-px gaps take 12n-1. E.g. b_3=208, t_2=14, 5 rows:
        // (208-44-14-55-5+1)/2+44 = 89.
        int i= (b_3 - 44 - t_2 - 11 * A.length - A.length+1)/2+44;
        int maxWidth = ImageFont.width(a_11.texts[A[0]]);

        for (int i1 = 1; i1 < A.length; i1++) {
            if (maxWidth < ImageFont.width(a_11.texts[A[i1]])) {
                maxWidth = ImageFont.width(a_11.texts[A[i1]]);
            }
        }
        // Labels are centred on c/2, so this puts the 18-px marker 2 px left of the widest label.
        int k = (c - maxWidth) / 2 - 18 - 2;
        for (int m = 0; m < A.length; m++) {
            if (m == this.Z) {
                // Selected row: tile a 28x11 piece of b_2[3] taken from x 72, y 74 across the
                // width, then the 18x11 marker taken from x 0, y 74.
                for (int i2 = 0; c > i2 * 28; i2++) {
                    g.setClip(i2 * 28, i + m * 11 + m, 28, 11);
                    g.drawImage(this.b_2[3], i2 * 28 - 72, i + m * 11 + m - 44 - 30, Graphics.TOP | Graphics.LEFT);
                }
                g.setClip(k, i + m * 11 + m, 18, 11);
                g.drawImage(this.b_2[3], k, i + m * 11 + m - 44 - 30, Graphics.TOP | Graphics.LEFT);
            } else {
                // The clip must be reset here; the previous row left it narrowed to one tile.
                g.setClip(0, 0, c, b_3);
                g.setColor(0x79686A);
                g.fillRect(0, i + m * 11 + m, c, 11);
            }
            a_11.drawCentered(g, c / 2, i + m * 11 + m, a_11.texts[A[m]]);
        }

        t(g);
    }

    private void g(int paramInt) {
        // -6 is FullCanvas.KEY_SOFTKEY1; it always leaves to screen 7 with the highlight back on
        // the top row.
        if (paramInt == -6) {
            this.av = 7;
            this.Z = 0;

        }else if ((paramInt == -7) || (paramInt == 53) || (this.az == 8)) {
        	switch (this.Z) {
            case 0:
                if ((this.a_10.mission <= 1) && (this.a_10.chapter <= 0)) {
                    this.av = 11;
                    this.C_2 = this.a_10.chapter;
                    this.Z = this.a_10.mission -1;
                } else {
                    this.av = 12;
                }
                break;
            case 1:
                this.av = 10;
                break;
            case 2:
                // y_3 must be cleared before d(), since d() measures the text that y_3 selects.
                this.y_3 = false;
                B_2 = 1;
                d();
                this.av = 9;
                break;
            case 3:
                B_2 = 1;
                c();
                this.av = 8;
                break;
            case 4:
                if (this.a_2) {
                    // If platformRequest throws, the exception is ignored and av is unchanged, so
                    // the menu stays up.
                    try {
                        ((MIDlet) BetOnSoldier.instance).platformRequest(this.a);
                    } catch (ConnectionNotFoundException localConnectionNotFoundException) {
                    }
                } else {
                    this.av = 7;
                }
                break;
            case 5:
                this.av = 7;
            }
            this.Z = 0;

        }else if ((paramInt == 50) || (this.az == 1)){
        	// Up from the first row wraps to the last: row 5 when a_2 is set, otherwise row 4.
        	// Down wraps after A.length - 1.
        	if (this.Z == 0) {
                if (this.a_2) {
                    this.Z = 5;
                } else {
                    this.Z = 4;
                }
            } else {
                this.Z -= 1;
            }

        }else if ((paramInt == 56) || (this.az == 6)){
        	if (this.Z == A.length- 1) {
                this.Z = 0;
            } else {
                this.Z += 1;
            }
        }
    }

    private void r(Graphics g) {
        // Fills the screen with 30-px bands cut from rows 44..73 of b_2[3]; the clip is then reset
        // so b_2[4] is drawn whole on the bottom edge.
        for (int i = 0; c > i * b_2[3].getWidth(); i++) {
            for (int j = 0; b_3 > j * 30; j++) {
                g.setClip(i * b_2[3].getWidth(), j * 30,
                        b_2[3].getWidth(), 30);
                g.drawImage(b_2[3], i * b_2[3].getWidth(), j * 30
                        - 44, Graphics.TOP | Graphics.LEFT);
            }
        }
        g.setClip(0, 0, c, b_3);
        g.drawImage(b_2[4], 0, b_3 - b_2[4].getHeight(),
                Graphics.TOP | Graphics.LEFT);
    }

    //画上面那几个字
    private void s(Graphics g) {
        // Rows 0..43 of b_2[3], 168 px wide, centred at the top.
        g.setClip((c - 168) / 2, 1, 168,
                44);
        g.drawImage(b_2[3], (c - 168) / 2, 1,
                Graphics.TOP | Graphics.LEFT);
    }

    //英文单词下面的那个按键提示
    private void t(Graphics g) {
        // a_6[1] is a strip of five equal frames; a one-frame clip with the image shifted left by
        // k*w/5 shows frame k (w=100: 20-px clip, 60-px shift for frame 3). Right corner: frame 3
        // for screens 1-3 and for 9 without y_3, frame 4 for the others listed or whenever J_2 is
        // set.
        if ((this.av == 1) || (this.av == 2) || (this.av == 3)
                || ((this.av == 9) && (!this.y_3))) {
            g.setClip(c - 2 - a_6[1].getWidth() / 5, b_3 - 2
                    - t_2, a_6[1].getWidth() / 5,
                    t_2);
            g.drawImage(a_6[1], c - 2 - a_6[1].getWidth()
                    * 4 / 5, b_3 - 2 - t_2, Graphics.TOP
                    | Graphics.LEFT);
        } else if ((this.av == 4) || (this.av == 5) || (this.av == 6)
                || (this.av == 7) || (this.av == 10)
                || (this.av == 12) || (this.av == 17)
                || (this.av == 11) || (this.av == 18)
                || (this.av == 13) || (this.J_2)) {
            g.setClip(c - 2 - a_6[1].getWidth() / 5, b_3 - 2
                    - t_2, a_6[1].getWidth() / 5,
                    t_2);
            g.drawImage(a_6[1], c - 2 - a_6[1].getWidth(),
                    b_3 - 2 - t_2, Graphics.TOP | Graphics.LEFT);
        }

        // Left corner: frame 1 for screens 6, 7 and 17, frame 2 for the others listed, nothing
        // otherwise.
        if ((this.av == 7) || (this.av == 17) || (this.av == 6)) {
            g.setClip(2, b_3 - 2 - t_2,
                    a_6[1].getWidth() / 5, t_2);
            g.drawImage(a_6[1], 2 - a_6[1].getWidth() / 5,
                    b_3 - 2 - t_2, Graphics.TOP | Graphics.LEFT);
        } else if ((this.av == 8) || (this.av == 9) || (this.av == 10)
                || (this.av == 12) || (this.av == 11)
                || (this.av == 18) || (this.av == 13)) {
            g.setClip(2, b_3 - 2 - t_2,
                    a_6[1].getWidth() / 5, t_2);
            g.drawImage(a_6[1], 2 - a_6[1].getWidth() * 2 / 5,
                    b_3 - 2 - t_2, Graphics.TOP | Graphics.LEFT);
        }
    }

    private void u(Graphics g) {
        r(g);
        s(g);

        // Header row at i-22 and the two option rows at i and i+12; e.g. b_3=208, t_2=14 gives
        // i=118 and the header at 96.
        int i = (b_3 - t_2 - 44 - 1 - 44) / 2 + 22+44;
        int j1 = (c  - Math.max(ImageFont.width(this.a_11.texts[0]),
                ImageFont.width(this.a_11.texts[1]))) / 2 - 18 - 2;
        g.setClip(0, 0, c, b_3);
        g.setColor(0x79686A);
        g.fillRect(0, i - 22, c, 11);
        this.a_11.drawCentered(g, c / 2, i - 22, this.a_11.texts[9]);
        for (int m = 0; m < 2; m++) {
            if (m == Z) {
                for (int k = 0; c > k * 28; k++) {
                    g.setClip(k * 28, i + m * 11 + m, 28,
                            11);
                    g.drawImage(
                            this.b_2[3],
                            k * 28 - 72,
                            i + m * 11 + m - 44 - 30,
                            Graphics.TOP | Graphics.LEFT);
                }
                g.setClip(j1, i + m * 11 + m, 18, 11);
                g.drawImage(this.b_2[3], j1, i + m * 11 + m
                        - 44 - 30, Graphics.TOP | Graphics.LEFT);
            } else {
                g.setClip(0, 0, c, b_3);
                g.setColor(0x79686A);
                g.fillRect(0, i + m * 11 + m, c, 11);
            }
            this.a_11.drawCentered(g, c / 2, i + m * 11 + m,
                    this.a_11.texts[m]);
        }
        t(g);
    }

    private void h(int i) {
        boolean fire = (i == -7) || (i == 53) || (this.az == 8);
        // Left soft key, or select on row 0, returns to screen 6; select on row 1 quits.
        if ((i == -6) || (fire && this.Z == 0)) {
            this.Z = 0;
            this.av = 6;
        } else if (fire) {
            this.c_3 = false;
            BetOnSoldier.quitApp();
        } else if ((i == 50) || (this.az == 1) || (i == 56) || (this.az == 6)) {
            // There are only two rows, so up and down both toggle.
            if (this.Z == 0) {
                this.Z = 1;
            } else {
                this.Z = 0;
            }
        }
    }

    private void v(Graphics g) {
        r(g);
        s(g);
        int i = (b_3 - t_2 - 44 - 1 - 44) / 2 + 22+44;
        int j = (c - Math.max(ImageFont.width(this.a_11.texts[0]),
                ImageFont.width(this.a_11.texts[1]))) / 2 - 18 - 2;

        g.setClip(0, 0, c, b_3);
        g.setColor(0x79686A);
        g.fillRect(0, i - 22, c, 11);
        this.a_11.drawCentered(g, c / 2, i - 22, this.a_11.texts[19]);
        for (int k = 0; k < 2; k++) {
            if (k == Z) {
                for (int m = 0; c > m * 28; m++) {
                    g.setClip(m * 28, i + k * 11 + k, 28,
                            11);
                    g.drawImage(
                            this.b_2[3],
                            m * 28 - 72,
                            i + k * 11 + k - 44 - 30,
                            Graphics.TOP | Graphics.LEFT);
                }
                g.setClip(j, i + k * 11 + k, 18,
                        11);
                g.drawImage(this.b_2[3], j, i + k * 11 + k
                        - 44 - 30, Graphics.TOP | Graphics.LEFT);
            } else {
                g.setClip(0, 0, c, b_3);
                g.setColor(0x79686A);
                g.fillRect(0, i + k * 11 + k, c, 11);
            }
            this.a_11.drawCentered(g, c / 2, i + k * 11 + k,
                    this.a_11.texts[k]);
        }
        t(g);
    }

    private void i(int i) {
        boolean fire = (i == -7) || (i == 53) || (this.az == 8);
        // Left soft key or row 0 goes back to screen 12; row 1 calls a_10.d() and opens screen 11
        // with Z and C_2 reset.
        if ((i == -6) || (fire && this.Z == 0)) {
            this.Z = 0;
            this.av = 12;
        } else if (fire) {
            this.a_10.resetProgress();
            this.Z = 0;
            this.C_2 = 0;
            this.av = 11;
        } else if ((i == 50) || (this.az == 1) || (i == 56) || (this.az == 6)) {
            if (this.Z == 0) {
                this.Z = 1;
            } else {
                this.Z = 0;
            }
        }
    }

    private void w(Graphics g) {
        r(g);
        s(g);

        g.setClip(0, 0, c, b_3);
        g.setColor(0x79686A);
        g.fillRect(0, this.aq, c, this.ap);
        if (this.au != -1) {
            // Scroll thumb: at the last position, B_2 == ar-as+1, it is pinned to the box bottom;
            // otherwise at/(ar-as+1) is divided first, truncating, then multiplied. E.g. at=100,
            // ar=15, as=10: step 100/6=16, so B_2=3 puts it at aq+36.
            if (this.B_2 == this.ar - this.as + 1) {
                this.au = (this.aq + this.ap - 4 - ImageFont.lineHeight
                        * 2);
            } else {
                this.au = (this.at
                        / (this.ar - this.as + 1)
                        * (this.B_2 - 1) + this.aq + 4);
            }
            g.setColor(0x373737);
            g.drawLine(this.c - 3, this.aq + 1, this.c - 3,
                    this.aq + this.ap - 2);
            g.fillRect(this.c - 4, this.au, 3,
                    ImageFont.lineHeight * 2);
        }
        // Draws the window B_2 .. B_2+as-1 of b[10], from x 2 inside the box.
        this.a_11.drawLines(g, 2, this.aq, this.ao,
                this.B_2, this.B_2 + this.as - 1,
                this.a_11.texts[10]);
        t(g);
    }

    /**
     * Lays out one text box below the title, leaving a t_2-high gap above and below; B_2 starts at
     * 1. au is -1 when ar <= as; otherwise the thumb starts at aq+4.
     */
    public final void c() {
        this.B_2 = 1;
        this.ao = (this.c - 2 - 6);
        this.ap = (this.b_3 - 44 - 2 * this.t_2
                - 4);
        this.aq = (44 + this.t_2);
        this.ar = ImageFont.lineCount(this.ao,
                this.a_11.texts[10]);
        // E.g. ap=120 with ImageFont.c=12 gives as=10 and at=100.
        this.as = (this.ap / ImageFont.lineHeight);
        this.at = (this.ap - 8 - ImageFont.lineHeight);
        if (this.ar <= this.as) {
            this.au = -1;
        } else {
            this.au = (this.aq + 4);
        }
    }

    private void j(int i) {
        if (i == -6) {
            this.av = 6;
        } else if ((i == 50) || (this.az == 1)) {
            // Keeps B_2 within 1..ar-as+1; both moves are blocked while au is -1.
            if (this.B_2 > 1 && this.au != -1) {
                this.B_2 -= 1;
            }
        } else if ((i == 56) || (this.az == 6)) {
            if (this.B_2 <= this.ar - this.as && this.au != -1) {
                this.B_2 += 1;
            }
        }
    }

    //画带标题的文本列表
    private void x(Graphics g) {
        r(g);
        s(g);

        g.setClip(0, 0, c, b_3);
        g.setColor(0x79686A);
        g.fillRect(0, this.aq, c, this.ap);
        g.setClip(0, 0, c, b_3);
        g.setColor(0x79686A);
        g.fillRect(0, this.aq - 1 - 11, c, 11);
        // With y_3 set the header is b[12] and the body b[13]; otherwise b[4] and b[11].
        if (this.y_3) {
            this.a_11.drawCentered(g, c / 2, this.aq - 1 - 11, this.a_11.texts[12]);
        } else {
            this.a_11.drawCentered(g, c / 2, this.aq - 1 - 11, this.a_11.texts[4]);
        }
        if (this.au != -1) {
            if (this.B_2 == this.ar - this.as + 1) {
                this.au = (this.aq + this.ap - 4 - ImageFont.lineHeight
                        * 2);
            } else {
                this.au = (this.at
                        / (this.ar - this.as + 1)
                        * (this.B_2 - 1) + this.aq + 4);
            }
            g.setClip(0, 0, c, b_3);
            g.setColor(0x373737);
            g.drawLine(this.c - 3, this.aq + 1, this.c - 3,
                    this.aq + this.ap - 2);
            g.fillRect(this.c - 4, this.au, 3,
                    ImageFont.lineHeight * 2);
        }
        if (this.y_3) {
            this.a_11.drawLines(g, 2, this.aq, this.ao,
                    this.B_2, this.B_2 + this.as - 1,
                    this.a_11.texts[13]);
        } else {
            this.a_11.drawLines(g, 2, this.aq, this.ao,
                    this.B_2, this.B_2 + this.as - 1,
                    this.a_11.texts[11]);
        }
        t(g);
    }

    public final void d() {
        this.B_2 = 1;
        this.ao = (this.c - 2 - 6);
        // Like c(), but 12 px lower and shorter to leave room for the 11-px header row and its
        // 1-px gap.
        this.ap = (this.b_3 - 44 - 2 * this.t_2 - 5 - 11);
        this.aq = (44 + this.t_2 + 11 + 1);

        // ar depends on the text y_3 selects, so d() must rerun whenever y_3 changes.
        if (this.y_3) {
            this.ar = ImageFont.lineCount(this.ao,
                    this.a_11.texts[13]);
        } else {
            this.ar = ImageFont.lineCount(this.ao,
                    this.a_11.texts[11]);
        }

        this.as = (this.ap / ImageFont.lineHeight);
        this.at = (this.ap - 8 - ImageFont.lineHeight);

        // As in c(), au is set on both paths; at B_2=1 the thumb starts at aq+4.
        if (this.ar <= this.as) {
            this.au = -1;
        } else {
            this.au = (this.at
                    / (this.ar - this.as + 1)
                    * (this.B_2 - 1) + this.aq + 4);
        }
    }

    private void k(int i) {
        if (i == -6) {
            // Left soft key first returns from the y_3 text to the other one, and only leaves to
            // screen 6 from there.
            if (this.y_3) {
                this.y_3 = false;
                d();
            } else {
                this.av = 6;
            }
        } else if (i == -7) {
            this.y_3 = true;
            d();
        } else if ((i == 50) || (this.az == 1)) {
            if (this.B_2 > 1 && this.au != -1) {
                this.B_2 -= 1;
            }
        } else if ((i == 56) || (this.az == 6)) {
            if (this.B_2 <= this.ar - this.as && this.au != -1) {
                this.B_2 += 1;
            }
        }
    }

    private void y(Graphics g) {
        r(g);
        s(g);

        // Same centring as the main menu, for the B.length rows of B.
        int i = (b_3 - 44 - t_2 - 11
                * B.length - B.length + 1) / 2+44;

        int maxWidth = ImageFont.width(this.a_11.texts[B[0]]);
        for (int i1 = 1; i1 < B.length; i1++) {
            if (maxWidth < ImageFont.width(this.a_11.texts[B[i1]])) {
                maxWidth = ImageFont.width(this.a_11.texts[B[i1]]);
            }
        }

        int j = (c - maxWidth) / 2 - 18 - 2;

        for (int k = 0; k < B.length; k++) {
            if (k == this.Z) {
                for (int m = 0; c > m * 28; m++) {
                    g.setClip(m * 28, i + k * 11 + k, 28,
                            11);
                    g.drawImage(
                            this.b_2[3],
                            m * 28 - 72,
                            i + k * 11 + k - 44 - 30,
                            Graphics.TOP | Graphics.LEFT);
                }
                g.setClip(j, i + k * 11 + k, 18,
                        11);
                g.drawImage(this.b_2[3], j, i + k * 11 + k
                        - 44 - 30, Graphics.TOP | Graphics.LEFT);
            } else {
                g.setClip(0, 0, c, b_3);
                g.setColor(0x79686A);
                g.fillRect(0, i + k * 11 + k, c, 11);
            }
            this.a_11.drawCentered(g, c / 2, i + k * 11 + k,
                    this.a_11.texts[B[k]]);
        }

        t(g);
    }

    private void l(int i) {
        if (i == -6) {
            this.Z = 0;
            this.av = 6;
        } else if ((i == -7) || (i == 53) || (this.az == 8)) {
            // Row 0 opens screen 4 with Z taken from a_10.I; row 1 opens screen 5 from the top.
            // z_3 is set either way.
            if (this.Z == 0) {
                this.av = 4;
                this.Z = this.a_10.language;
            } else {
                this.Z = 0;
                this.av = 5;
            }
            this.z_3 = true;
        } else if ((i == 50) || (this.az == 1) || (i == 56) || (this.az == 6)) {
            if (this.Z == 0) {
                this.Z = 1;
            } else {
                this.Z = 0;
            }
        }
    }

	// level selection screen: group icons on top, one row per level below
	private void z(Graphics graphics)
	{
		r(graphics);
		s(graphics);
		int listTop = (b_3 - 44 - t_2 - 55 - BosPrefClass.missionsPerChapter[a_10.chapter] + 1 - b_2[5].getHeight() / 3 - 12) / 2 + 44 + 11 + 12
				+ b_2[5].getHeight() / 3;
		int labelWidth = ImageFont.width(a_11.texts[23] + " 4");
		int markerX = (c - labelWidth) / 2 - 18 - 2;
		graphics.setClip(0, 0, c, b_3);
		graphics.setColor(7956586);
		graphics.fillRect(0, listTop - 11 - 12 - b_2[5].getHeight() / 3, c, 11);
		a_11.drawCentered(graphics, c / 2, listTop - 11 - 12 - b_2[5].getHeight() / 3, a_11.texts[20 + C_2]);
		// b_2[5] is a sheet cut into thirds. Each icon is clipped to one third and drawn with the
		// sheet offset so that icon k shows column k. The frame below uses the same x formula with
		// k = 1 + C_2.
		graphics.setClip((c - b_2[5].getWidth()) / 4, listTop - 6 - b_2[5].getHeight() / 3, b_2[5].getWidth() / 3,
				b_2[5].getHeight() / 3);
		// Anchor 20 is TOP | LEFT, so x and y are the sheet's top-left corner.
		graphics.drawImage(b_2[5], (c - b_2[5].getWidth()) / 4, listTop - 6 - b_2[5].getHeight() / 3, 20);
		graphics.setClip((c - b_2[5].getWidth()) * 2 / 4 + b_2[5].getWidth() / 3, listTop - 6 - b_2[5].getHeight() / 3,
				b_2[5].getWidth() / 3, b_2[5].getHeight() / 3);
		graphics.drawImage(b_2[5], (c - b_2[5].getWidth()) * 2 / 4, listTop - 6 - b_2[5].getHeight() / 3, 20);
		graphics.setClip((c - b_2[5].getWidth()) * 3 / 4 + b_2[5].getWidth() * 2 / 3, listTop - 6 - b_2[5].getHeight() / 3,
				b_2[5].getWidth() / 3, b_2[5].getHeight() / 3);
		graphics.drawImage(b_2[5], (c - b_2[5].getWidth()) * 3 / 4, listTop - 6 - b_2[5].getHeight() / 3, 20);
		// frame around the selected group icon
		graphics.setClip(0, 0, c, b_3);
		graphics.setColor(16774656);
		graphics.drawRect((c - b_2[5].getWidth()) * (1 + C_2) / 4 + C_2 * b_2[5].getWidth() / 3 - 1,
				listTop - 6 - b_2[5].getHeight() / 3 - 1, b_2[5].getWidth() / 3 + 1, b_2[5].getHeight() / 3 + 1);
		graphics.drawRect((c - b_2[5].getWidth()) * (1 + C_2) / 4 + C_2 * b_2[5].getWidth() / 3 - 2,
				listTop - 6 - b_2[5].getHeight() / 3 - 2, b_2[5].getWidth() / 3 + 3, b_2[5].getHeight() / 3 + 3);
		graphics.setColor(0);
		graphics.drawRect((c - b_2[5].getWidth()) * (1 + C_2) / 4 + C_2 * b_2[5].getWidth() / 3,
				listTop - 6 - b_2[5].getHeight() / 3, b_2[5].getWidth() / 3 - 1, b_2[5].getHeight() / 3 - 1);
		for(int row = 0; row < BosPrefClass.missionsPerChapter[C_2]; row++)
		{
			// Rows are 11 pixels tall with a 1-pixel gap, so row 2 starts at listTop + 24.
			int rowY = listTop + row * 11 + row;
			if(row == Z && C_2 <= a_10.chapter)
			{
				// highlighted row
				for(int tile = 0; c > tile * 28; tile++)
				{
					graphics.setClip(tile * 28, rowY, 28, 11);
					graphics.drawImage(b_2[3], tile * 28 - 72, rowY - 44 - 30, 20);
				}
				graphics.setClip(markerX, rowY, 18, 11);
				graphics.drawImage(b_2[3], markerX, rowY - 44 - 30, 20);
			}
			else
			{
				graphics.setClip(0, 0, c, b_3);
				graphics.setColor(7956586);
				graphics.fillRect(0, rowY, c, 11);
				// lock icon for levels not reached yet
				if(row > a_10.mission - 1 && C_2 == a_10.chapter || C_2 > a_10.chapter)
				{
					graphics.setClip(markerX, rowY, 18, 11);
					graphics.drawImage(b_2[3], markerX - 54, rowY - 44 - 30, 20);
				}
			}
			// The label number advances by 4 per group, independent of the c_2 sizes used for
			// a_10.c_3.
			a_11.drawCentered(graphics, c / 2, rowY, a_11.texts[23] + " " + (row + 1 + 4 * C_2));
		}
		t(graphics);
		a_11.drawCentered(graphics, c / 2 + 9 + 1, b_3 - 11, "" + a_10.budget);
		// The money icon sits left of the centred "o$" width. The -100 / -74 offsets move b_2[3]
		// so that its icon region lands inside the 18x11 clip.
		graphics.setClip((c - ImageFont.width(a_10.budget + "$") - 18 - 2) / 2, b_3 - 11, 18, 11);
		graphics.drawImage(b_2[3], (c - ImageFont.width(a_10.budget + "$") - 18 - 2) / 2 - 100, b_3 - 11 - 30 - 44, 20);
	}
	
	// key handling of the level selection screen
	private void m(int button)
	{
		// -6 and -7 are soft key codes. 50, 52, 53, 54 and 56 are the digit keys 2, 4, 5, 6 and 8.
		if(button == -6)
		{
			av = 6;
			Z = 0;
		}
		else if(button == -7 || button == 53 || az == 8)
		{
			// Confirming is ignored on the same rows that z draws with a lock: any group after
			// a_10.a_6, or a row past a_10.b_3 within group a_10.a_6.
			if(a_10.chapter <= C_2 && (a_10.chapter != C_2 || Z + 1 > a_10.mission))
			{
				return;
			}
			av = 18;
			a(1);
			// a_10.c_3 becomes a 1-based index across all groups: the row number plus the sizes of
			// the earlier groups. For C_2 = 2 and Z = 0 it is 1 + c_2[0] + c_2[1].
			a_10.currentMission = Z + 1;
			al = a_10.currentMission;
			if(C_2 > 0)
			{
				a_10.currentMission += BosPrefClass.missionsPerChapter[0];
			}
			if(C_2 == 2)
			{
				a_10.currentMission += BosPrefClass.missionsPerChapter[1];
			}
		}
		else if(button == 52 || az == 2)
		{
			// C_2 wraps within 0..2, so pressing left on the first group goes to the last.
			C_2 = (C_2 == 0)?2:C_2 - 1;
			if(C_2 == a_10.chapter)
			{
				Z = a_10.mission - 1;
			}
			else
				Z = 0;
		}
		else if(button == 54 || az == 5)
		{
			C_2 = (C_2 == 2)?0:C_2 + 1;
			if(C_2 == a_10.chapter)
			{
				Z = a_10.mission - 1;
			}
			else
				Z = 0;
		}
		else if(button == 50 || az == 1)
		{
			if(Z > 0)
			{
				Z = Z - 1;
			}
		}
		else if(button == 56 || az == 6)
		{
			if(((Z < a_10.mission - 1 && C_2 == a_10.chapter) || C_2 < a_10.chapter) && Z < BosPrefClass.missionsPerChapter[C_2] - 1)
			{
				Z = Z + 1;
			}
		}
	}
	
	// theme shop screen
	private void A(Graphics graphics)
	{
		r(graphics);
		s(graphics);
		int top = (b_3 - 44 - t_2 - 44 + 2 - b_2[5].getHeight() / 3 - 12) / 2 + 44;
		graphics.setClip(0, 0, c, b_3);
		graphics.setColor(7956586);
		graphics.fillRect(0, top, c, 11);
		graphics.fillRect(0, top + 1 + 11 + 8 + b_2[5].getHeight() / 3, c, 11);
		if(w_3)
		{
			a_11.drawCentered(graphics, c / 2, top + 1, a_11.texts[25] + " " + a_11.texts[27]);
			a_11.drawCentered(graphics, c / 2, top + 1 + 11 + 8 + b_2[5].getHeight() / 3, a_11.texts[65 + ag]);
		}
		else
		{
			a_11.drawCentered(graphics, c / 2, top + 1, a_11.texts[26] + " " + a_11.texts[27]);
			a_11.drawCentered(graphics, c / 2, top + 1 + 11 + 8 + b_2[5].getHeight() / 3, a_11.texts[65 + ah]);
		}
		String price = a_11.texts[28];
		String description;
		if(w_3)
		{
			description = "" + BosPrefClass.ammoMax[ag];
			if(ag == 3 && !a_10.secondUnlocked)
			{
				if(a_10.budget < 3550)
				{
					price = 3550 + "$";
				}
				else
				{
					price = 3550 + "$ (" + a_11.texts[29] + ")";
				}
			}
			else if(ag == 4 && !a_10.thirdUnlocked)
			{
				if(a_10.budget < 9000)
				{
					price = 9000 + "$";
				}
				else
				{
					price = 9000 + "$ (" + a_11.texts[29] + ")";
				}
			}
		}
		else
		{
			description = "" + BosPrefClass.ammoMax[ah];
			if(ah == 3 && !a_10.secondUnlocked)
			{
				if(a_10.budget < 3550)
				{
					price = "$" + 3550;
				}
				else
				{
					price = "$" + 3550 + " (" + a_11.texts[29] + ")";
				}
			}
			else if(ah == 4 && !a_10.thirdUnlocked)
			{
				if(a_10.budget < 9000)
				{
					price = "$" + 9000;
				}
				else
				{
					price = "$" + 9000 + " (" + a_11.texts[29] + ")";
				}
			}
		}
		a_11.drawCentered(graphics, c / 2, top + 1 + 22 + 8 + b_2[5].getHeight() / 3, price);
		a_11.drawCentered(graphics, c / 2, top + 1 + 33 + 8 + b_2[5].getHeight() / 3, "~" + description);
		// previous theme icon
		int previous = (w_3 ? ag : ah) - 1;
		if(previous == 0)
		{
			previous = 4;
		}
		graphics.setClip((c - b_2[5].getWidth() - 4 - 36) / 2, top + 1 + 11 + 4, b_2[5].getWidth() / 3,
				b_2[5].getHeight() / 3);
		// Theme id n maps to sheet column (n - 1) % 3 and row 1 + n / 4. Ids 1..3 sit in row 1,
		// and id 4 sits in row 2, column 0.
		graphics.drawImage(b_2[5], (c - b_2[5].getWidth() - 4 - 36) / 2 - b_2[5].getWidth() * ((previous - 1) % 3) / 3,
				top + 1 + 11 + 4 - b_2[5].getHeight() * (1 + previous / 4) / 3, 20);
		// The column 2, row 2 overlay is drawn on whichever icon equals ag.
		if(ag == previous)
		{
			graphics.drawImage(b_2[5], (c - b_2[5].getWidth() - 4 - 36) / 2 - b_2[5].getWidth() * 2 / 3,
					top + 1 + 11 + 4 - b_2[5].getHeight() * 2 / 3, 20);
		}
		graphics.setClip(1 + (c - b_2[5].getWidth() - 4 - 36) / 2 + b_2[5].getWidth() / 3,
				top + 1 + 11 + 4 + (b_2[5].getHeight() / 3 - 11) / 2, 18, 11);
		graphics.drawImage(b_2[3], 1 + (c - b_2[5].getWidth() - 4 - 36) / 2 + b_2[5].getWidth() / 3 - 36,
				top + 1 + 11 + 4 + (b_2[5].getHeight() / 3 - 11) / 2 - 44 - 30, 20);
		// current theme icon
		int current = w_3 ? ag : ah;
		graphics.setClip((c - b_2[5].getWidth() - 4 - 36) / 2 + b_2[5].getWidth() / 3 + 18 + 2, top + 1 + 11 + 4,
				b_2[5].getWidth() / 3, b_2[5].getHeight() / 3);
		graphics.drawImage(b_2[5], (c - b_2[5].getWidth() - 4 - 36) / 2 + b_2[5].getWidth() / 3 + 18 + 2
				- b_2[5].getWidth() * ((current - 1) % 3) / 3,
				top + 1 + 11 + 4 - b_2[5].getHeight() * (1 + current / 4) / 3, 20);
		if(ag == ah)
		{
			graphics.drawImage(b_2[5],
					(c - b_2[5].getWidth() - 4 - 36) / 2 + b_2[5].getWidth() / 3 + 18 + 2 - b_2[5].getWidth() * 2 / 3,
					top + 1 + 11 + 4 - b_2[5].getHeight() * 2 / 3, 20);
		}
		graphics.setClip(3 + (c - b_2[5].getWidth() - 4 - 36) / 2 + b_2[5].getWidth() * 2 / 3 + 18,
				top + 1 + 11 + 4 + (b_2[5].getHeight() / 3 - 11) / 2, 18, 11);
		graphics.drawImage(b_2[3], 3 + (c - b_2[5].getWidth() - 4 - 36) / 2 + b_2[5].getWidth() * 2 / 3,
				top + 1 + 11 + 4 + (b_2[5].getHeight() / 3 - 11) / 2 - 44 - 30, 20);
		// next theme icon
		int next = (w_3 ? ag : ah) + 1;
		if(next == 5)
		{
			next = 1;
		}
		graphics.setClip((c - b_2[5].getWidth() - 4 - 36) / 2 + b_2[5].getWidth() * 2 / 3 + 36 + 4, top + 1 + 11 + 4,
				b_2[5].getWidth() / 3, b_2[5].getHeight() / 3);
		graphics.drawImage(b_2[5],
				(c - b_2[5].getWidth() - 4 - 36) / 2 + b_2[5].getWidth() * 2 / 3 + 36 + 4
				- b_2[5].getWidth() * ((next - 1) % 3) / 3, top + 1 + 11 + 4 - b_2[5].getHeight() * (1 + next / 4) / 3, 20);
		if(ag == next)
		{
			graphics.drawImage(b_2[5],
					(c - b_2[5].getWidth() - 4 - 36) / 2 + b_2[5].getWidth() * 2 / 3 + 36 + 4
					- b_2[5].getWidth() * 2 / 3, top + 1 + 11 + 4 - b_2[5].getHeight() * 2 / 3, 20);
		}
		// money icon next to the price of a theme not bought yet
		if(ag == 3 && !a_10.secondUnlocked || ag == 4 && !a_10.thirdUnlocked || ah == 3 && !a_10.secondUnlocked || ah == 4 && !a_10.thirdUnlocked)
		{
			graphics.setClip((c - ImageFont.width(price)) / 2 - 20, top + 1 + 22 + 8 + b_2[5].getHeight() / 3, 18, 11);
			graphics.drawImage(b_2[3], (c - ImageFont.width(price)) / 2 - 20 - 54,
					top + 1 + 22 + 8 + b_2[5].getHeight() / 3 - 30 - 44, 20);
		}
		graphics.setClip(0, 0, c, b_3);
		graphics.setColor(16774656);
		graphics.drawRect((c - b_2[5].getWidth() - 4 - 36) / 2 + b_2[5].getWidth() / 3 + 18 + 1, top + 1 + 11 + 4 - 1,
				b_2[5].getWidth() / 3 + 1, b_2[5].getHeight() / 3 + 1);
		graphics.drawRect((c - b_2[5].getWidth() - 4 - 36) / 2 + b_2[5].getWidth() / 3 + 18, top + 1 + 11 + 4 - 2,
				b_2[5].getWidth() / 3 + 3, b_2[5].getHeight() / 3 + 3);
		graphics.setColor(0);
		graphics.drawRect((c - b_2[5].getWidth() - 4 - 36) / 2 + b_2[5].getWidth() / 3 + 18 + 2, top + 1 + 11 + 4,
				b_2[5].getWidth() / 3 - 1, b_2[5].getHeight() / 3 - 1);
		t(graphics);
		a_11.drawCentered(graphics, c / 2 + 9 + 1, b_3 - 11, "" + a_10.budget);
		graphics.setClip((c - ImageFont.width(a_10.budget + "$") - 18 - 2) / 2, b_3 - 11, 18, 11);
		graphics.drawImage(b_2[3], (c - ImageFont.width(a_10.budget + "$") - 18 - 2) / 2 - 100, b_3 - 11 - 30 - 44, 20);
	}
	
	/**
	 * Mode 1 starts the first pick from a_10.r and clears ah to -1. Any other mode starts ah at 1,
	 * or at 2 when ag is 1, so ah starts out different from ag.
	 */
	public final void a(int mode)
	{
		if(mode == 1)
		{
			w_3 = true;
			ag = a_10.firstWeapon;
			ah = -1;
			return;
		}
		ah = (ag == 1)?2:1;
		w_3 = false;
	}
	
	// key handling of the theme shop screen
	private void n(int button)
	{
		// Back during the second pick returns to the first pick. Only back during the first pick
		// sets av to 11.
		if(button == -6)
		{
			if(!w_3)
			{
				a(1);
				return;
			}
			av = 11;
		}
		else if(button == -7 || button == 53 || az == 8)
		{
			// Buying only happens when a_10.o covers the price, so these paths never make it
			// negative. Confirming a theme that is already owned moves on to the second pick.
			if(w_3)
			{
				if(ag == 3 && !a_10.secondUnlocked)
				{
					if(a_10.budget >= 3550)
					{
						a_10.secondUnlocked = true;
						a_10.budget -= 3550;
					}
				}
				else if(ag == 4 && !a_10.thirdUnlocked)
				{
					if(a_10.budget >= 9000)
					{
						a_10.thirdUnlocked = true;
						a_10.budget -= 9000;
					}
				}
				else
				{
					a(2);
				}
			}
			else if(ah == 3 && !a_10.secondUnlocked)
			{
				if(a_10.budget >= 3550)
				{
					a_10.secondUnlocked = true;
					a_10.budget -= 3550;
				}
			}
			else if(ah == 4 && !a_10.thirdUnlocked)
			{
				if(a_10.budget >= 9000)
				{
					a_10.thirdUnlocked = true;
					a_10.budget -= 9000;
				}
			}
			else if(ah != ag)
			{
				a_10.firstWeapon = ag;
				a_10.secondWeapon = ah;
				av = 13;
			}
		}
		else if(button == 52 || az == 2)
		{
			if(w_3)
			{
				ag = (ag - 1 == 0)?4:ag - 1;
			}
			else
			{
				ah = (ah - 1 == 0)?4:ah - 1;
			}
		}
		else if(button == 54 || az == 5)
		{
			if(w_3)
			{
				ag = (ag + 1 == 5)?1:ag + 1;
			}
			else
			{
				ah = (ah + 1 == 5)?1:ah + 1;
			}
		}
	}

	private void B(Graphics g) {
		r(g);
		s(g);
		// Example with b_3 = 208 and t_2 = 20: (208 - 109) / 2 + 66 = 115.
		int line2 = (b_3 - t_2 - 44 - 1 - 44) / 2 + 22 + 44;
		// The position comes from the wider of labels 17 and 18, so the marker does not shift when
		// the selection changes row.
		int seperatorpos1 = (c - Math.max(ImageFont.width(a_11.texts[17]), ImageFont.width(a_11.texts[18]))) / 2 - 18 - 2;
		g.setClip(0, 0, c, b_3);
		g.setColor(7956586);
		g.fillRect(0, line2 - 22, c, 11);
		a_11.drawCentered(g, c / 2, line2 - 22, a_11.texts[16]);
		// Rows are 11 pixels high with a 1-pixel gap between them.
		for (int row = 0; row < 2; row++) {
			if (row == Z) {
				// tile the highlight strip across the selected row
				for (int tile = 0; c > tile * 28; tile++) {
					g.setClip(tile * 28, line2 + row * 11 + row, 28, 11);
					g.drawImage(b_2[3], tile * 28 - 72, line2 + row * 11 + row - 44 - 30, 20);
				}
				g.setClip(seperatorpos1, line2 + row * 11 + row, 18, 11);
				g.drawImage(b_2[3], seperatorpos1, line2 + row * 11 + row - 44 - 30, 20);
			} else {
				g.setClip(0, 0, c, b_3);
				g.setColor(7956586);
				g.fillRect(0, line2 + row * 11 + row, c, 11);
			}
			a_11.drawCentered(g, c / 2, line2 + row * 11 + row, a_11.texts[17 + row]);
		}
		t(g);
	}

	private void o(int key) {
		// -6 and -7 are the FullCanvas left and right soft keys; 53, 50 and 56 are the keys 5, 2
		// and 8.
		if (key == -6) {
			Z = 0;
			av = 6;
		} else {
			if (key == -7 || key == 53 || az == 8) {
				if (Z == 0) {
					av = 11;
					C_2 = a_10.chapter;
					// Entering state 11 reuses Z, starting it at a_10.b_3 - 1.
					Z = a_10.mission - 1;
				} else if (Z == 1) {
					av = 17;
					Z = 0;
				}
				return;
			}

			// With only two rows, up and down both just flip Z between 0 and 1.
			if (key == 50 || az == 1 || key == 56 || az == 6) if (Z == 0) {
				Z = 1;
			} else {
				Z = 0;
			}
		}

	}

	private void C(Graphics g) {
		r(g);
		s(g);
		int baseY = (b_3 - 44 - t_2 - 22 - b_2[5].getHeight() * 2 / 3 - 12) / 2 + 44;
		g.setClip(0, 0, c, b_3);
		g.setColor(7956586);
		g.fillRect(0, baseY, c, 11);
		g.fillRect(0, baseY + 11 + 12 + b_2[5].getHeight() * 2 / 3, c, 11);
		a_11.drawCentered(g, c / 2, baseY, new StringBuffer().append(a_11.texts[20 + C_2]).append(" : ").append(a_11.texts[23]).append(" ").append(a_10.mission).toString());
		a_11.drawCentered(g, c / 2, baseY + 11 + 12 + b_2[5].getHeight() * 2 / 3, a_11.texts[30]);
		g.setClip((c - b_2[5].getWidth() / 3) / 2, baseY + 11 + 4, b_2[5].getWidth() / 3, b_2[5].getHeight() / 3);
		// C_2 picks the column of the top-row cell.
		g.drawImage(b_2[5], (c - b_2[5].getWidth() / 3) / 2 - C_2 * b_2[5].getWidth() / 3, baseY + 11 + 4, 20);
		g.setClip((c - b_2[5].getWidth() - 20) / 2, b_2[5].getHeight() / 3 + (baseY + 11 + 8), b_2[5].getWidth() / 3, b_2[5].getHeight() / 3);
		// b_2[5] is cut into a 3x3 grid of cells. Here the column is (r - 1) % 3 and the row is 1
		// + r / 4; for example r = 5 gives column 1, row 2.
		g.drawImage(b_2[5], (c - b_2[5].getWidth() - 20) / 2 - b_2[5].getWidth() * ((a_10.firstWeapon - 1) % 3) / 3, b_2[5].getHeight() / 3 + (baseY + 11 + 8) - b_2[5].getHeight() * (1 + a_10.firstWeapon / 4) / 3, 20);
		g.setClip((c - b_2[5].getWidth() - 20) / 2 + b_2[5].getWidth() / 3 + 10, b_2[5].getHeight() / 3 + (baseY + 11 + 8), b_2[5].getWidth() / 3, b_2[5].getHeight() / 3);
		g.drawImage(b_2[5], (c - b_2[5].getWidth() - 20) / 2 + b_2[5].getWidth() / 3 + 10 - b_2[5].getWidth() * ((a_10.secondWeapon - 1) % 3) / 3, b_2[5].getHeight() / 3 + (baseY + 11 + 8) - b_2[5].getHeight() * (1 + a_10.secondWeapon / 4) / 3, 20);
		g.setClip((c - b_2[5].getWidth() - 20) / 2 + 2 * b_2[5].getWidth() / 3 + 20, b_2[5].getHeight() / 3 + (baseY + 11 + 8), b_2[5].getWidth() / 3, b_2[5].getHeight() / 3);
		// This cell is fixed: the image is shifted one cell left and two cells up from the clip,
		// which shows column 1, row 2.
		g.drawImage(b_2[5], (c - b_2[5].getWidth() - 20) / 2 + b_2[5].getWidth() / 3 + 20, b_2[5].getHeight() / 3 + (baseY + 11 + 8) - 2 * b_2[5].getHeight() / 3, 20);
		t(g);
		a_11.drawCentered(g, c / 2 + 9 + 1, b_3 - 11, new StringBuffer().append("").append(a_10.budget).toString());
		// The icon is centred together with the width of the amount plus "$", to the left of the
		// text.
		g.setClip((c - ImageFont.width(new StringBuffer().append(a_10.budget).append("$").toString()) - 18 - 2) / 2, b_3 - 11, 18, 11);
		g.drawImage(b_2[3], (c - ImageFont.width(new StringBuffer().append(a_10.budget).append("$").toString()) - 18 - 2) / 2 - 100, b_3 - 11 - 30 - 44, 20);
	}

	private void p(int key) {
		if (key == -6) {
			av = 18;
			a(2);
		} else if (key == -7 || key == 53 || az == 8) {
			av = 15;
			a(1, 0);
		}
	}

	public final void e() {
		o = b_2[5].getWidth();
		n = b_2[7].getWidth();
		l = b_2[1].getWidth();
		m = b_2[2].getWidth();
		d = b_3 - 15;
		e_3 = b_3 - b_2[1].getHeight() - 4;
		f = e_3 - b_2[2].getHeight();
		// a_10.c_3 must be at least 1, and entry 2 of its a_5 row must be 0 to 2 to index q_2.
		i = e_3 - q_2[BosPrefClass.scenery[a_10.currentMission - 1][2]];
		g = d - 63 + 2;
		p = c / 4 - 17;
		a_10.playerY = 18;
		a_10.playerX = 19;
		// With c = 176 this gives 19 - 528 = -509.
		a_10.lastKey = a_10.playerX - 3 * c;
		P = a_10.playerY / 9;
		a_10.scrollX = 0;
		a_10.playerScreenX = a_10.playerX;
		a_10.playerScreenY = g + a_10.playerY;
		q = 12;
		a_10.health = 6;
		a_10.armour = 12;
		a_10.startSection = 0;
		a_10.endSection = 0;
		q_3 = false;
		d_4 = -1L;
		x_3 = false;
		ai = 0;
		aj = 0;
		ak = 0;
		t_3 = false;
		d_3 = false;
		v_3 = -1;
		w_2 = 0;
		n_3 = false;
		z_2 = -1;
		// a_6[1] is read as a strip of five equal cells.
		am = a_6[1].getWidth() / 5;
	}

	public final void a(Graphics g) {
		g.setClip(0, 0, c, b_3);
		g.setColor(8337462);
		g.fillRect(10, 30, c - 20, b_3 - 60);
		g.setColor(7956586);
		g.fillRect(10, 30, c - 20, 11);
		g.setColor(16777215);
		g.drawRect(10, 30, c - 20, b_3 - 60);
		a_11.drawCentered(g, (c + 2 * 12) / 2, 30, a_11.texts[31]);
		g.setClip(12, 32, 2 * 12, 25);
		// Anchor 36 is BOTTOM | LEFT, so the 24x25 clip shows the bottom-left part of b_2[9].
		g.drawImage(b_2[9], 12, 32 + 25, 36);
		if (au != -1) {
			// the scroll thumb sits at the bottom on the last page
			if (B_2 == (ar - as) + 1) {
				au = aq + ap - 4 - ImageFont.lineHeight * 2;
			} else {
				// The thumb moves in whole steps of at / (ar - as + 1), using integer division.
				// With at = 80, ar = 10 and as = 5 the step is 13, so at B_2 = 3 the thumb sits at
				// aq + 30.
				au = aq + 4 + (at / (ar - as + 1)) * (B_2 - 1);
			}

			g.setClip(0, 0, c, b_3);
			g.setColor(16777215);
			g.drawLine(c - 10 - 3, aq + 1, c - 10 - 3, aq + ap - 2);
			g.fillRect(c - 10 - 4, au, 3, ImageFont.lineHeight * 2);
		}

		// Only lines B_2 to B_2 + as - 1 are drawn; B_2 counts from 1.
		a_11.drawLines(g, 37, aq, ao, B_2, (B_2 + as) - 1, a_11.texts[31 + a_10.currentMission]);
		// The clip is W/5 wide (W = a_6[1] width) and the image ends at the clip's right edge, so
		// only the fifth cell of the strip shows.
		g.setClip(c - 2 - (2 * (a_6[1].getWidth() / 5)) / 2 - 10, b_3 - 2 - t_2 - 30, (2 * (a_6[1].getWidth() / 5)) / 2, t_2);
		g.drawImage(a_6[1], c - 2 - a_6[1].getWidth() - 10, b_3 - 2 - t_2 - 30, 20);
	}

	public final void f() {
		B_2 = 1;
		// This is the box width minus 6 for the scroll bar, 24 for the icon column and 2 spare.
		ao = ((c - 20) - 6) - 2 * 12 - 2;
		ap = b_3 - 2 * 11 - 2 * 30;
		aq = 30 + 11;
		ar = ImageFont.lineCount(ao, a_11.texts[31 + a_10.currentMission]);
		as = ap / ImageFont.lineHeight;
		at = ap - 8 - ImageFont.lineHeight;
		// au is -1 when all ar lines fit in as visible lines, and a(Graphics) then skips the
		// scroll bar. Otherwise ar - as + 1 is at least 2, so the divisor in the thumb step is
		// never zero.
		au = ar <= as ? -1 : aq + 4 + (at / (ar - as + 1)) * (B_2 - 1);
	}

	public final void b(Graphics g) {
		// After 1 s the screen is cleared, and the menu only appears after 2 s.
		if (System.currentTimeMillis() - c_6 > 1000L) {
			g.setClip(0, 0, c, b_3);
			g.setColor(0);
			g.fillRect(0, 0, c, b_3);
		}

		G(g);
		g.setClip(0, 0, c, b_3);
		if (System.currentTimeMillis() - c_6 > 2000L) {
			// With b_3 = 208 this is (208 - 45) / 2 = 81.
			int step = (b_3 - 33 - h_2[h_2.length - 1] - 1) / 2;
			g.setColor(7956586);

			int row;
			for (row = 0; row < 2; row++) {
				g.fillRect(0, step + (row + 2) * 11 + row, c, 11);
			}

			g.setColor(11243921);
			// The selected row is drawn after both bars so it paints over one of them.
			g.fillRect(0, step + (Z + 2) * 11 + Z, c, 11);
			a_11.drawCentered(g, c / 2, step, a_11.texts[47]);
			a_11.drawCentered(g, c / 2, step + 22, a_11.texts[17]);
			a_11.drawCentered(g, c / 2, step + 33 + 1, a_11.texts[6]);
			g.setClip(c - 2 - (2 * (a_6[1].getWidth() / 5)) / 2, b_3 - 2 - t_2, (2 * (a_6[1].getWidth() / 5)) / 2, t_2);
			g.drawImage(a_6[1], c - 2 - a_6[1].getWidth(), b_3 - 2 - t_2, 20);
			g.setClip(2, b_3 - 2 - t_2, (2 * (a_6[1].getWidth() / 5)) / 2, t_2);
			// Shifting the image 2W/5 left shows the third cell of a_6[1].
			g.drawImage(a_6[1], 2 - 2 * a_6[1].getWidth() / 5, b_3 - 2 - t_2, 20);
		}

	}

	public final void c(Graphics g) {
		int line1 = (b_3 - 55 - 5 - t_2 * 2) / 2;
		g.setClip(0, 0, c, b_3);
		g.setColor(8337462);
		g.fillRect(10, line1, c - 20, 60 + t_2 * 2);
		g.setColor(7956586);
		g.fillRect(10, line1, c - 20, 11);

		int row;
		for (row = 0; row < 4; row++) {
			g.fillRect(10, line1 + t_2 + (row + 1) * 11 + row, c - 20, 11);
		}

		g.setColor(11243921);
		g.fillRect(10, line1 + t_2 + (Z + 1) * 11 + Z, c - 20, 11);
		g.setColor(16777215);
		g.drawRect(10, line1 - 1, c - 20, 60 + t_2 * 2 + 1);
		a_11.drawCentered(g, c / 2, line1, a_11.texts[44]);
		a_11.drawCentered(g, c / 2, line1 + t_2 + 11, a_11.texts[17]);
		ImageFont target;
		Graphics targetGraphics;
		int textX;
		int textY;
		StringBuffer label;
		String[] labels;
		int labelIndex;
		// Both branches differ only in labelIndex, which selects b[1] or b[0] after b[15].
		if (a_10.musicOn) {
			target = a_11;
			targetGraphics = g;
			textX = c / 2;
			textY = line1 + t_2 + 22 + 1;
			label = (new StringBuffer()).append(a_11.texts[15]).append(" : ");
			labels = a_11.texts;
			labelIndex = 1;
		} else {
			target = a_11;
			targetGraphics = g;
			textX = c / 2;
			textY = line1 + t_2 + 22 + 1;
			label = (new StringBuffer()).append(a_11.texts[15]).append(" : ");
			labels = a_11.texts;
			labelIndex = 0;
		}

		target.drawCentered(targetGraphics, textX, textY, label.append(labels[labelIndex]).toString());
		a_11.drawCentered(g, c / 2, line1 + t_2 + 33 + 2, a_11.texts[18]);
		a_11.drawCentered(g, c / 2, line1 + t_2 + 44 + 3, a_11.texts[6]);

		g.setClip(c - 2 - (2 * (a_6[1].getWidth() / 5)) / 2 - 10, line1 + t_2 + 55 + 4, (2 * (a_6[1].getWidth() / 5)) / 2, t_2);
		g.drawImage(a_6[1], c - 2 - a_6[1].getWidth() - 10, line1 + t_2 + 55 + 4, 20);
		g.setClip(12, line1 + t_2 + 55 + 4, (2 * (a_6[1].getWidth() / 5)) / 2, t_2);
		g.drawImage(a_6[1], 2 - 2 * a_6[1].getWidth() / 5 + 10, line1 + t_2 + 55 + 4, 20);

	}

	public final void d(Graphics g) {
		int line1 = (b_3 - 33 - 1 - 2 * t_2) / 2;
		g.setClip(0, 0, c, b_3);
		g.setColor(8337462);
		g.fillRect(10, line1, c - 20, 34 + t_2 * 2);
		g.setColor(7956586);
		g.fillRect(10, line1, c - 20, 11);

		int row;
		for (row = 0; row < 2; row++) {
			g.fillRect(10, line1 + t_2 + (row + 1) * 11 + row, c - 20, 11);
		}

		g.setColor(11243921);
		g.fillRect(10, line1 + t_2 + (Z + 1) * 11 + Z, c - 20, 11);
		g.setColor(16777215);
		g.drawRect(10, line1 - 1, c - 20, 34 + t_2 * 2 + 1);
		a_11.drawCentered(g, c / 2, line1, a_11.texts[46]);
		a_11.drawCentered(g, c / 2, line1 + t_2 + 11, a_11.texts[1]);
		a_11.drawCentered(g, c / 2, line1 + t_2 + 22 + 1, a_11.texts[0]);

		g.setClip(c - 2 - (2 * (a_6[1].getWidth() / 5)) / 2 - 10, line1 + t_2 + 33 + 1, (2 * (a_6[1].getWidth() / 5)) / 2, t_2);
		g.drawImage(a_6[1], c - 2 - a_6[1].getWidth() - 10, line1 + t_2 + 33 + 1, 20);
		g.setClip(12, line1 + t_2 + 33 + 1, (2 * (a_6[1].getWidth() / 5)) / 2, t_2);
		g.drawImage(a_6[1], 2 - 2 * a_6[1].getWidth() / 5 + 10, line1 + t_2 + 33 + 1, 20);

	}

	public final void e(Graphics g) {
		int line1 = (b_3 - 33 - 1 - 2 * t_2) / 2;
		g.setClip(0, 0, c, b_3);
		g.setColor(8337462);
		g.fillRect(10, line1, c - 20, 34 + t_2 * 2);
		g.setColor(7956586);
		g.fillRect(10, line1, c - 20, 11);

		int row;
		for (row = 0; row < 2; row++) {
			g.fillRect(10, line1 + t_2 + (row + 1) * 11 + row, c - 20, 11);
		}

		g.setColor(11243921);
		g.fillRect(10, line1 + t_2 + (Z + 1) * 11 + Z, c - 20, 11);
		g.setColor(16777215);
		g.drawRect(10, line1 - 1, c - 20, 34 + t_2 * 2 + 1);
		a_11.drawCentered(g, c / 2, line1, a_11.texts[45]);
		a_11.drawCentered(g, c / 2, line1 + t_2 + 11, a_11.texts[1]);
		a_11.drawCentered(g, c / 2, line1 + t_2 + 22 + 1, a_11.texts[0]);

		g.setClip(c - 2 - (2 * (a_6[1].getWidth() / 5)) / 2 - 10, line1 + t_2 + 33 + 1, (2 * (a_6[1].getWidth() / 5)) / 2, t_2);
		g.drawImage(a_6[1], c - 2 - a_6[1].getWidth() - 10, line1 + t_2 + 33 + 1, 20);
		g.setClip(12, line1 + t_2 + 33 + 1, (2 * (a_6[1].getWidth() / 5)) / 2, t_2);
		g.drawImage(a_6[1], 2 - 2 * a_6[1].getWidth() / 5 + 10, line1 + t_2 + 33 + 1, 20);

	}

	public final void f(Graphics g) {
		int line1 = (b_3 - 22 - 1 - 2 * t_2) / 2;
		g.setClip(0, 0, c, b_3);
		g.setColor(8337462);
		g.fillRect(10, line1, c - 20, 23 + t_2 * 2);
		g.setColor(7956586);
		g.fillRect(10, line1, c - 20, 11);
		g.setColor(16777215);
		g.drawRect(10, line1 - 1, c - 20, 23 + t_2 * 2 + 1);
		a_11.drawCentered(g, c / 2, line1, a_11.texts[49]);
		// The price is 25 * (12 - m_2). e() sets m_2 to 12, which gives $0; with m_2 = 8 it is
		// $100. Any price above a_10.o shows b[52] instead of an amount.
		a_11.drawCentered(g, c / 2, line1 + t_2 + 11, 25 * (12 - a_10.armour) > a_10.budget ? a_11.texts[52] : new StringBuffer().append("$").append(25 * (12 - a_10.armour)).toString());

		g.setClip(c - 2 - (2 * (a_6[1].getWidth() / 5)) / 2 - 10, line1 + t_2 + 22 + 1, (2 * (a_6[1].getWidth() / 5)) / 2, t_2);
		g.drawImage(a_6[1], c - 2 - a_6[1].getWidth() - 10, line1 + t_2 + 22 + 1, 20);
		g.setClip(12, line1 + t_2 + 22 + 1, (2 * (a_6[1].getWidth() / 5)) / 2, t_2);
		g.drawImage(a_6[1], 2 - 2 * a_6[1].getWidth() / 5 + 10, line1 + t_2 + 22 + 1, 20);

	}

	public final void g(Graphics g) {
		if (System.currentTimeMillis() - c_6 > 1000L) {
			g.setClip(0, 0, c, b_3);
			g.setColor(0);
			g.fillRect(0, 0, c, b_3);
		}

		if (System.currentTimeMillis() - c_6 > 1000L) {
			// Only a 36x17 area around (a_10.y, a_10.z) is taken from b_2[9].
			g.setClip(a_10.playerScreenX - 10, a_10.playerScreenY - 10, 36, 17);
			g.drawImage(b_2[9], a_10.playerScreenX - 10 - 2 * 12, a_10.playerScreenY - 10 - 33, 20);
			G(g);
		}

		g.setClip(0, 0, c, b_3);
		// This menu waits 2.5 s and is centred using h_2[0] = 34, not the last entry.
		if (System.currentTimeMillis() - c_6 > 2500L) {
			int line1 = (b_3 - 33 - h_2[0] - 1) / 2;
			g.setColor(7956586);

			int row;
			for (row = 0; row < 2; row++) {
				g.fillRect(0, line1 + (row + 2) * 11 + row, c, 11);
			}

			g.setColor(11243921);
			g.fillRect(0, line1 + (Z + 2) * 11 + Z, c, 11);
			a_11.drawCentered(g, c / 2, line1, a_11.texts[48]);
			a_11.drawCentered(g, c / 2, line1 + 22, a_11.texts[17]);
			a_11.drawCentered(g, c / 2, line1 + 33 + 1, a_11.texts[6]);
			g.setClip(c - 2 - (2 * (a_6[1].getWidth() / 5)) / 2, b_3 - 2 - t_2, (2 * (a_6[1].getWidth() / 5)) / 2, t_2);
			g.drawImage(a_6[1], c - 2 - a_6[1].getWidth(), b_3 - 2 - t_2, 20);
			g.setClip(2, b_3 - 2 - t_2, (2 * (a_6[1].getWidth() / 5)) / 2, t_2);
			g.drawImage(a_6[1], 2 - 2 * a_6[1].getWidth() / 5, b_3 - 2 - t_2, 20);
		}

	}

    /**
     * Draws a title image centred at the top and six text lines below it, 11 px apart, on a black
     * screen. Anchor 17 is HCENTER|TOP in MIDP Graphics.
     */
    public final void h(Graphics graphics) {
        final int DRAW_CENTERED = 17;
        graphics.setColor(0);
        graphics.setClip(0, 0, c, b_3);
        graphics.fillRect(0, 0, c, b_3);
        // One third of the height left after the image, the text block (55 px plus t_2) and a 2 px
        // margin. For example, b_3=208, image 80, t_2=10 gives 61/3 = 20, so offsetY = 2*20 + 80 =
        // 120.
        int spacing = (b_3 - b_2[12].getHeight() - t_2 - 2 - 55) / 3;
        int offsetY;
        // On a screen too short for the layout, the image is pinned to y=0 and the text block is
        // anchored so its last line sits t_2 + 2 px above the bottom. The image may then be
        // overdrawn.
        if (spacing < 0) {
            spacing = 0;
            offsetY = b_3 - t_2 - 55 - 2;
        } else {
            offsetY = (spacing << 1) + b_2[12].getHeight();
        }
        graphics.drawImage(b_2[12], c / 2, spacing, DRAW_CENTERED);
        a_11.drawCentered(graphics, c / 2, offsetY, a_11.texts[59]);
        a_11.drawCentered(graphics, c / 2, offsetY + 11, a_11.texts[60]);
        a_11.drawCentered(graphics, c / 2, offsetY + 22, a_11.texts[61]);
        a_11.drawCentered(graphics, c / 2, offsetY + 33, a_11.texts[62]);
        a_11.drawCentered(graphics, c / 2, offsetY + 44, a_11.texts[63]);
        a_11.drawCentered(graphics, c / 2, offsetY + 55, new StringBuffer().append(a_11.texts[64]).append(" ").append(a_10.budget).toString());
    }

    private void D(Graphics graphics) {
        // Paint order matters because each step draws over the previous one. The background comes
        // first, then the HUD, then at most one overlay chosen by the else-if priority, then the
        // money bar on top.
        E(graphics);
        F(graphics);
        if (!B_3 && !C_3 && !G_2 && !J_2) {
            l(graphics);
        }
        if (q_3) {
            H(graphics);
        }
        if (B_3) {
            a(graphics);
        } else if (C_3) {
            b(graphics);
        } else if (D_2) {
            c(graphics);
        } else if (F_2) {
            e(graphics);
        } else if (G_2) {
            g(graphics);
        } else if (E_2) {
            d(graphics);
        } else if (A_3) {
            f(graphics);
        } else if (H_2) {
            k(graphics);
        } else if (I_2) {
            j(graphics);
        } else if (J_2) {
            h(graphics);
        }
        if (x_3 && !G_2 && !J_2 && !C_3) {
            i(graphics);
        }
    }

    public final void i(Graphics graphics) {
        // The bar is always drawn across the full screen clip, so ak above 250 makes a fill wider
        // than c that the clip cuts off.
        graphics.setClip(0, 0, c, b_3);
        graphics.setColor(0);
        graphics.fillRect(0, 0, c, 11);
        graphics.setColor(11142919);
        // Multiplying before dividing keeps precision: ak=125 on c=176 gives 88 px, half the
        // width.
        graphics.fillRect(0, 0, ak * c / 250, 11);
        String moneyText = new StringBuffer().append("$").append(ak).toString();
        a_11.drawCentered(graphics, c / 2, 0, moneyText);
    }

    public final void j(Graphics graphics) {
        // b_2[10] is read as a vertical strip of 7 equal frames, and getHeight()/7 is one frame.
        // The clip below shows only frame ai.
        int offset = (b_3 - 44 - b_2[10].getHeight() / 7 - 18) / 3;
        graphics.setClip(0, 0, c, b_3);
        graphics.setColor(16551052);
        graphics.drawLine(0, 11, c, 11);
        graphics.drawLine(0, 27, c, 27);
        graphics.drawLine(0, offset + 39, c, offset + 39);
        graphics.drawLine(0, offset + 46 + b_2[10].getHeight() / 7, c, offset + 46 + b_2[10].getHeight() / 7);
        graphics.setColor(16711680);
        graphics.drawLine(0, 12, c, 12);
        graphics.drawLine(0, 26, c, 26);
        graphics.drawLine(0, offset + 40, c, offset + 40);
        graphics.drawLine(0, offset + 45 + b_2[10].getHeight() / 7, c, offset + 45 + b_2[10].getHeight() / 7);
        graphics.setColor(12255232);
        graphics.drawLine(0, 13, c, 13);
        graphics.drawLine(0, 25, c, 25);
        graphics.drawLine(0, offset + 41, c, offset + 41);
        graphics.drawLine(0, offset + 44 + b_2[10].getHeight() / 7, c, offset + 44 + b_2[10].getHeight() / 7);
        graphics.setColor(0);
        graphics.fillRect(0, 14, c, 11);
        graphics.fillRect(0, offset + 42, c, b_2[10].getHeight() / 7 + 2);
        graphics.setClip((c - b_2[10].getWidth()) / 2, offset + 43, b_2[10].getWidth(), b_2[10].getHeight() / 7);
        // Anchor 20 is TOP|LEFT. The image is shifted up by ai frames so that frame falls inside
        // the clip window.
        graphics.drawImage(b_2[10], (c - b_2[10].getWidth()) / 2, offset + 43 - ai * b_2[10].getHeight() / 7, 20);
        String versusText = a_11.texts[53];
        a_11.drawCentered(graphics, c / 2, 14, versusText);
        // The two labels are drawn only when this table entry matches al. aj moves them in
        // opposite directions from the 6/7 and 1/7 positions.
        if (BosPrefClass.missionsPerChapter[C_2] == al) {
            a_11.drawCentered(graphics, c * 6 / 7 - aj, offset + 17 + 11, new StringBuffer().append("NOLAN VS ").append(BosPrefClass.bossNames[C_2]).toString());
            a_11.drawCentered(graphics, c / 7 + aj, offset + 25 + 22 + b_2[10].getHeight() / 7, new StringBuffer().append("NOLAN VS ").append(BosPrefClass.bossNames[C_2]).toString());
        }
    }

    public final void k(Graphics graphics) {
        // Vertically centres a panel 77 px plus one sprite row plus t_2 tall.
        int top = (b_3 - 77 - b_2[0].getHeight() / 3 - t_2) / 2;
        graphics.setClip(0, 0, c, b_3);
        graphics.setColor(8337462);
        graphics.fillRect(10, top, c - 20, 77 + b_2[0].getHeight() / 3 + t_2);
        graphics.setColor(7956586);
        graphics.fillRect(10, top, c - 20, 11);
        graphics.fillRect(10, top + 55 + b_2[0].getHeight() / 3, c - 20, 11);
        graphics.setColor(16777215);
        graphics.drawRect(10, top - 1, c - 20, 77 + b_2[0].getHeight() / 3 + t_2 + 1);
        a_11.drawCentered(graphics, c / 2, top, a_11.texts[50]);
        // Three cells, each one third of b_2[0] wide, are spread over the c-20 panel with four
        // equal gaps. For example, c=176 and width 96 give a gap of 15 and cells at x=25, 72, 119.
        graphics.setClip(10 + (c - 20 - b_2[0].getWidth()) / 4, top + 22, b_2[0].getWidth() / 3, b_2[0].getHeight() / 3);
        // The frame is picked from the 3-column sheet as column (r-1)%3, row 1 + r/4. For example,
        // r=5 gives column 1, row 2.
        graphics.drawImage(b_2[0], 10 + (c - 20 - b_2[0].getWidth()) / 4 - b_2[0].getWidth() * ((a_10.firstWeapon - 1) % 3) / 3, top + 22 - b_2[0].getHeight() * (1 + a_10.firstWeapon / 4) / 3, 20);
        graphics.setClip(10 + b_2[0].getWidth() / 3 + (c - 20 - b_2[0].getWidth()) * 2 / 4, top + 22, b_2[0].getWidth() / 3, b_2[0].getHeight() / 3);
        graphics.drawImage(b_2[0], 10 + b_2[0].getWidth() / 3 + (c - 20 - b_2[0].getWidth()) * 2 / 4 - b_2[0].getWidth() * ((a_10.secondWeapon - 1) % 3) / 3, top + 22 - b_2[0].getHeight() * (1 + a_10.secondWeapon / 4) / 3, 20);
        graphics.setClip(10 + b_2[0].getWidth() * 2 / 3 + (c - 20 - b_2[0].getWidth()) * 3 / 4, top + 22, b_2[0].getWidth() / 3, b_2[0].getHeight() / 3);
        // The third cell always shows column 1, row 2, the same frame l() uses when p is 0.
        graphics.drawImage(b_2[0], 10 + b_2[0].getWidth() * 2 / 3 + (c - 20 - b_2[0].getWidth()) * 3 / 4 - b_2[0].getWidth() / 3, top + 22 - b_2[0].getHeight() * 2 / 3, 20);
        graphics.setClip(0, 0, c, b_3);
        Graphics rectGraphics;
        int rectX, rectY, rectW, rectH;
        // u_3 of 3 highlights the wide bar below the cells. Values 0 to 2 highlight the matching
        // cell using the same x formula as the cells.
        if (u_3 == 3) {
            graphics.setColor(16777215);
            graphics.drawRect(20, top + 55 + b_2[0].getHeight() / 3 - 3, c - 40, 16);
            graphics.drawRect(22, top + 55 + b_2[0].getHeight() / 3 - 1, c - 40 - 4, 12);
            graphics.setColor(16711680);
            rectGraphics = graphics;
            rectX = 21;
            rectY = top + 55 + b_2[0].getHeight() / 3 - 2;
            rectW = c - 40 - 2;
            rectH = 14;
        } else {
            graphics.setColor(16777215);
            graphics.drawRect(10 + b_2[0].getWidth() * u_3 / 3 + (c - 20 - b_2[0].getWidth()) * (u_3 + 1) / 4, top + 11 + 2, b_2[0].getWidth() / 3 - 1, b_2[0].getHeight() / 3 + 44 - 5);
            graphics.drawRect(10 + b_2[0].getWidth() * u_3 / 3 + (c - 20 - b_2[0].getWidth()) * (u_3 + 1) / 4 - 2, top + 11, b_2[0].getWidth() / 3 + 3, b_2[0].getHeight() / 3 + 44 - 1);
            graphics.setColor(16711680);
            rectGraphics = graphics;
            rectX = 10 + b_2[0].getWidth() * u_3 / 3 + (c - 20 - b_2[0].getWidth()) * (u_3 + 1) / 4 - 1;
            rectY = top + 11 + 1;
            rectW = b_2[0].getWidth() / 3 + 1;
            rectH = b_2[0].getHeight() / 3 + 44 - 3;
        }
        rectGraphics.drawRect(rectX, rectY, rectW, rectH);

        a_11.drawCentered(graphics, 10 + b_2[0].getWidth() / 6 + (c - 20 - b_2[0].getWidth()) / 4, top + 22 + b_2[0].getHeight() / 3, new StringBuffer().append(a_10.firstWeaponAmmo).append("/").append(BosPrefClass.ammoMax[a_10.firstWeapon]).toString());
        a_11.drawCentered(graphics, 10 + b_2[0].getWidth() / 2 + (c - 20 - b_2[0].getWidth()) * 2 / 4, top + 22 + b_2[0].getHeight() / 3, new StringBuffer().append(a_10.secondWeaponAmmo).append("/").append(BosPrefClass.ammoMax[a_10.secondWeapon]).toString());
        a_11.drawCentered(graphics, 10 + b_2[0].getWidth() * 5 / 6 + (c - 20 - b_2[0].getWidth()) * 3 / 4, top + 22 + b_2[0].getHeight() / 3, new StringBuffer().append(a_10.grenades).append("/").append(BosPrefClass.ammoMax[0]).toString());

        // Missing units divided by pack size e, times price d_2. e entries must be nonzero or this
        // throws ArithmeticException.
        int costR = (BosPrefClass.ammoMax[a_10.firstWeapon] - a_10.firstWeaponAmmo) / BosPrefClass.packSizes[a_10.firstWeapon] * BosPrefClass.packPrices[a_10.firstWeapon];
        int costS = (BosPrefClass.ammoMax[a_10.secondWeapon] - a_10.secondWeaponAmmo) / BosPrefClass.packSizes[a_10.secondWeapon] * BosPrefClass.packPrices[a_10.secondWeapon];
        int costV = (BosPrefClass.ammoMax[0] - a_10.grenades) / BosPrefClass.packSizes[0] * BosPrefClass.packPrices[0];
        // A partial pack still costs a full one (rounds up). For example, capacity 10, held 3,
        // pack 4, price 20 gives 7/4 = 1 pack = 20, plus 20 for the remainder 3, so 40.
        if ((BosPrefClass.ammoMax[a_10.firstWeapon] - a_10.firstWeaponAmmo) % BosPrefClass.packSizes[a_10.firstWeapon] != 0) {
            costR += BosPrefClass.packPrices[a_10.firstWeapon];
        }
        if ((BosPrefClass.ammoMax[a_10.secondWeapon] - a_10.secondWeaponAmmo) % BosPrefClass.packSizes[a_10.secondWeapon] != 0) {
            costS += BosPrefClass.packPrices[a_10.secondWeapon];
        }
        a_11.drawCentered(graphics, 10 + b_2[0].getWidth() / 6 + (c - 20 - b_2[0].getWidth()) / 4, top + 33 + b_2[0].getHeight() / 3, new StringBuffer().append("$").append(BosPrefClass.packPrices[a_10.firstWeapon]).toString());
        a_11.drawCentered(graphics, 10 + b_2[0].getWidth() / 2 + (c - 20 - b_2[0].getWidth()) * 2 / 4, top + 33 + b_2[0].getHeight() / 3, new StringBuffer().append("$").append(BosPrefClass.packPrices[a_10.secondWeapon]).toString());
        a_11.drawCentered(graphics, 10 + b_2[0].getWidth() * 5 / 6 + (c - 20 - b_2[0].getWidth()) * 3 / 4, top + 33 + b_2[0].getHeight() / 3, new StringBuffer().append("$").append(BosPrefClass.packPrices[0]).toString());
        a_11.drawCentered(graphics, 10 + b_2[0].getWidth() / 6 + (c - 20 - b_2[0].getWidth()) / 4, -2 + top + 44 + b_2[0].getHeight() / 3, new StringBuffer().append(BosPrefClass.packSizes[a_10.firstWeapon]).append("~").toString());
        a_11.drawCentered(graphics, 10 + b_2[0].getWidth() / 2 + (c - 20 - b_2[0].getWidth()) * 2 / 4, -2 + top + 44 + b_2[0].getHeight() / 3, new StringBuffer().append(BosPrefClass.packSizes[a_10.secondWeapon]).append("~").toString());
        a_11.drawCentered(graphics, 10 + b_2[0].getWidth() * 5 / 6 + (c - 20 - b_2[0].getWidth()) * 3 / 4, -2 + top + 44 + b_2[0].getHeight() / 3, new StringBuffer().append(BosPrefClass.packSizes[0]).append("~").toString());

        a_11.drawCentered(graphics, c / 2, top + 55 + b_2[0].getHeight() / 3, a_11.texts[51]);
        a_11.drawCentered(graphics, c / 2, top + 66 + b_2[0].getHeight() / 3 + 3, new StringBuffer().append("$").append(costR + costS + costV).toString());

        // a_6[1] is cut into 5 frames across. Here the clip and offset show frame 4 on the right
        // and frame 2 on the left.
        graphics.setClip(c - 2 - a_6[1].getWidth() / 5 - 10, top + 77 + b_2[0].getHeight() / 3 - 1, a_6[1].getWidth() / 5, t_2);
        graphics.drawImage(a_6[1], c - 2 - a_6[1].getWidth() - 10, top + 77 + b_2[0].getHeight() / 3 - 1, 20);
        graphics.setClip(12, top + 77 + b_2[0].getHeight() / 3 - 1, a_6[1].getWidth() / 5, t_2);
        graphics.drawImage(a_6[1], 2 - a_6[1].getWidth() * 2 / 5 + 10, top + 77 + b_2[0].getHeight() / 3 - 1, 20);
    }

    public final void l(Graphics graphics) {
        graphics.setClip(0, 0, c, b_3);
        graphics.setColor(4747199);
        // Every HUD element is shifted right by am.
        graphics.fillRect(3 + am, b_3 - 11, c, 11);
        graphics.setColor(16578);
        graphics.drawLine(3 + am, b_3 - 11 - 1, c, b_3 - 11 - 1);

        graphics.setColor(4747199);
        graphics.fillRect(2 + am, b_3 - 15, 45, 15);
        graphics.setColor(16578);
        graphics.drawRect(2 + am, b_3 - 15, 44, 15);
        graphics.setColor(0);
        graphics.fillRect(4 + am, b_3 - 15 + 2, 41, 6);

        graphics.setColor(12129264);
        // Bar fill is 41 px scaled by m_2 out of 12. For example, m_2=6 gives 20 px.
        graphics.fillRect(4 + am, b_3 - 15 + 2, 41 * a_10.armour / 12, 6);
        graphics.setColor(0);
        graphics.fillRect(4 + am, b_3 - 6, 41, 5);

        Graphics staminaGraphics;
        int staminaColor;
        if (a_10.health < 2) {
            staminaGraphics = graphics;
            staminaColor = 16711680;
        } else if (a_10.health < 3) {
            staminaGraphics = graphics;
            staminaColor = 13615169;
        } else {
            staminaGraphics = graphics;
            staminaColor = 65280;
        }
        staminaGraphics.setColor(staminaColor);
        if (41 * a_10.health / 6 - 4 == 0) {
            graphics.fillRect(4 + am, b_3 - 6, 1, 5);
        }
        // Fill is 41 px scaled by n_2 out of 6. For example, n_2=3 gives 20 px.
        graphics.fillRect(4 + am, b_3 - 6, 41 * a_10.health / 6, 5);

        // A red backing appears behind the count label when the count for the item matching p is
        // zero. Its x uses the label's text width so the backing starts where the label starts.
        if (a_10.activeWeapon == a_10.firstWeapon) {
            if (a_10.firstWeaponAmmo == 0) {
                graphics.setColor(16711680);
                graphics.fillRect(c - b_2[0].getWidth() / 3 - 1 - ImageFont.width(new StringBuffer().append(" ~ ").append(a_10.firstWeaponAmmo).toString()), b_3 - 11, c / 2, 11);
            }
        } else if (a_10.activeWeapon == a_10.secondWeapon) {
            if (a_10.secondWeaponAmmo == 0) {
                graphics.setColor(16711680);
                graphics.fillRect(c - b_2[0].getWidth() / 3 - 1 - ImageFont.width(new StringBuffer().append(" ~ ").append(a_10.secondWeaponAmmo).toString()), b_3 - 11, c / 2, 11);
            }
        } else if (a_10.activeWeapon == 0) {
            if (a_10.grenades == 0) {
                graphics.setColor(16711680);
                graphics.fillRect(c - b_2[0].getWidth() / 3 - 1 - ImageFont.width(new StringBuffer().append(" ~ ").append(a_10.grenades).toString()), b_3 - 11, c / 2, 11);
            }
        }

        graphics.setColor(0);
        // Blacks out the strip left of the shifted HUD up to am+2 px.
        graphics.fillRect(0, b_3 - 2 - t_2, am + 2, t_2 + 2);
        a_11.drawLeft(graphics, 7 + am + 41, b_3 - 11, new StringBuffer().append("$").append(a_10.budget).toString());
        if (a_10.activeWeapon == a_10.firstWeapon) {
            a_11.drawLeft(graphics, c - b_2[0].getWidth() / 3 - 1 - ImageFont.width(new StringBuffer().append(" ~ ").append(a_10.firstWeaponAmmo).toString()), b_3 - 11, new StringBuffer().append(" ~ ").append(a_10.firstWeaponAmmo).toString());
        } else if (a_10.activeWeapon == a_10.secondWeapon) {
            a_11.drawLeft(graphics, c - b_2[0].getWidth() / 3 - 1 - ImageFont.width(new StringBuffer().append(" ~ ").append(a_10.secondWeaponAmmo).toString()), b_3 - 11, new StringBuffer().append(" ~ ").append(a_10.secondWeaponAmmo).toString());
        } else {
            a_11.drawLeft(graphics, c - b_2[0].getWidth() / 3 - 1 - ImageFont.width(new StringBuffer().append(" ~ ").append(a_10.grenades).toString()), b_3 - 11, new StringBuffer().append(" ~ ").append(a_10.grenades).toString());
        }

        graphics.setClip(1, b_3 - 1 - t_2, a_6[1].getWidth() / 5, t_2);
        // Frame 0 of the 5-frame a_6[1] strip.
        graphics.drawImage(a_6[1], 1, b_3 - 1 - t_2, 20);
        if (a_10.activeWeapon == 0) {
            graphics.setClip(c - b_2[0].getWidth() / 3, b_3 - b_2[0].getHeight() / 3, b_2[0].getWidth() / 3, b_2[0].getHeight() / 3);
            // With p of 0, the image top is at b_3 minus its full height, so the bottom clip shows
            // row 2, column 1.
            graphics.drawImage(b_2[0], c - b_2[0].getWidth() / 3 - b_2[0].getWidth() / 3, b_3 - b_2[0].getHeight(), 20);
        } else {
            graphics.setClip(c - b_2[0].getWidth() / 3, b_3 - b_2[0].getHeight() / 3, b_2[0].getWidth() / 3, b_2[0].getHeight() / 3);
            graphics.drawImage(b_2[0], c - b_2[0].getWidth() / 3 - b_2[0].getWidth() * ((a_10.activeWeapon - 1) % 3) / 3, b_3 - b_2[0].getHeight() / 3 - b_2[0].getHeight() * (1 + a_10.activeWeapon / 4) / 3, 20);
        }
    }

    private void E(Graphics graphics) {
        graphics.setColor(h);
        // Only the top half of the screen gets the colour h. The rest is left for later drawing.
        graphics.fillRect(0, 0, c, b_3 / 2);
        // Anchor 36 is BOTTOM|LEFT, so i is the bottom edge of both copies, placed side by side.
        graphics.drawImage(b_2[3], 0, i, 36);
        graphics.drawImage(b_2[3], b_2[3].getWidth(), i, 36);
        // Three copies spaced m apart starting at k. The same pattern with j and l follows for
        // b_2[1].
        graphics.drawImage(b_2[2], k, f, 20);
        graphics.drawImage(b_2[2], k + m, f, 20);
        graphics.drawImage(b_2[2], k + m * 2, f, 20);
        graphics.drawImage(b_2[1], j, e_3, 20);
        graphics.drawImage(b_2[1], j + l, e_3, 20);
        graphics.drawImage(b_2[1], j + l * 2, e_3, 20);
    }

    // Draws the tile rows back to front, with the cursor and row items interleaved, then the overlays.
    private void F(Graphics graphics) {
        this.ac = 0;
        for (int i = 0; i < this.a_10.cells.length; i++) {
            for (int j = 0; j < this.a_10.cells[i].size(); j++) {
                this.a_15 = (MapCell) this.a_10.cells[i].elementAt(j);
                // Each row is skewed 3 px left of the one before and scrolled by d_3; for a=2,
                // i=0, d_3=10 this gives 42 + 18 - 10 = 50.
                this.ac = this.a_15.column * 21 + (7 - i - 1) * 3 - this.a_10.scrollX;
                if (this.ac > this.c) {
                    // rest of the row is off screen
                    j = this.a_10.cells[i].size();
                } else if (this.ac + t[this.a_15.type - 1] > 0) {
                    // A positive d lifts the item by d_2[y[d-1]], which is 15, 36 or 0 px above
                    // the row baseline g + (i+1)*9.
                    if (this.a_15.state > 0 && t[this.a_15.type - 1] != 0) {
                        // Clipping to a t-by-u box and drawing the whole sheet b_2[4] at a
                        // negative offset shows one frame. For c=1, sheet position (28,252) lands
                        // in a 24x29 box.
                        graphics.setClip(this.ac - v[this.a_15.type - 1], this.g + (i + 1) * 9 - u[this.a_15.type - 1] - d_2[y[this.a_15.state - 1]], t[this.a_15.type - 1], u[this.a_15.type - 1]);
                        graphics.drawImage(this.b_2[4], this.ac - v[this.a_15.type - 1] - r_2[this.a_15.type - 1], this.g + (i + 1) * 9 - d_2[y[this.a_15.state - 1]] - s[this.a_15.type - 1], 20);
                        // The 21x21 marker from b_2[9] goes only on the item equal to b_7, and not
                        // while r_3 is set.
                        if (this.a_15 == this.b_7 && !this.r_3) {
                            graphics.setClip(this.ac, this.g + (i + 1) * 9 - d_2[y[this.a_15.state - 1]] - 21, 21, 21);
                            graphics.drawImage(this.b_2[9], this.ac, this.g + (i + 1) * 9 - d_2[y[this.a_15.state - 1]] - 21, 20);
                        }
                    } else if (t[this.a_15.type - 1] != 0) {
                        graphics.setClip(this.ac - v[this.a_15.type - 1], this.g + (i + 1) * 9 - u[this.a_15.type - 1], t[this.a_15.type - 1], u[this.a_15.type - 1]);
                        graphics.drawImage(this.b_2[4], this.ac - v[this.a_15.type - 1] - r_2[this.a_15.type - 1], this.g + (i + 1) * 9 - s[this.a_15.type - 1], 20);
                    }
                }
            }
            // The player is drawn right after row P, so it covers rows up to P and is covered by
            // later rows.
            if (i == this.P) {
                this.G(graphics);
            }
            for (int k1 = 0; k1 < this.a_13.size(); k1++) {
                this.b_5 = (MapUnit) this.a_13.elementAt(k1);
                // Integer division maps e to a row. For example, e from 4 to 12 gives row 0 and
                // e=22 gives row 2.
                if ((this.b_5.y - 4) / 9 == i) {
                    this.a(this.b_5, graphics);
                }
            }
        }
        // b_6 entries come after every row, so they sit on top of all tiles and the player.
        for (int j1 = 0; j1 < this.b_6.size(); j1++) {
            this.a((EnemyShot) this.b_6.elementAt(j1), graphics);
        }
        // c_7, d_5 and e_6 are read at the same index k, so they must grow and shrink together.
        for (int k = 0; k < this.c_7.size(); k++) {
            graphics.setClip(((Integer) this.c_7.elementAt(k)).intValue() - this.a_10.scrollX, ((Integer) this.d_5.elementAt(k)).intValue() - d_2[0] - 39, 35, 39);
            // Each frame is held for 3 counter steps and is 35 px wide; e_6=7 selects frame 2, a
            // shift of 70 px.
            graphics.drawImage(this.b_2[11], ((Integer) this.c_7.elementAt(k)).intValue() - ((Integer) this.e_6.elementAt(k)).intValue() / 3 * 35 - this.a_10.scrollX, ((Integer) this.d_5.elementAt(k)).intValue() - d_2[0] - 39, 20);
        }
        // The loop runs to n.length but also reads l and m at i2, so those must be at least as
        // long.
        for (int i2 = 0; i2 < this.a_10.markerState.length; i2++) {
            // An l of -1 marks an empty slot. Entries more than 40 px off either screen edge are
            // skipped.
            if (this.a_10.markerX[i2] != -1 && this.a_10.markerX[i2] * 21 - this.a_10.scrollX > -40 && this.a_10.markerX[i2] * 21 - this.a_10.scrollX < this.c + 40) {
                graphics.setClip(this.a_10.markerX[i2] * 21 - this.a_10.scrollX + (7 - this.a_10.markerY[i2] - this.a_10.markerState[i2] - 1) * 3 + 10, this.g + (this.a_10.markerY[i2] + this.a_10.markerState[i2] - 1) * 9, 8, 17);
                // M/3 picks an 8-px-wide frame, so each frame lasts 3 steps of M.
                graphics.drawImage(this.b_2[11], this.a_10.markerX[i2] * 21 - this.a_10.scrollX + (7 - this.a_10.markerY[i2] - this.a_10.markerState[i2] - 1) * 3 + 10 - 36 - 10 - this.M / 3 * 8, this.g + (this.a_10.markerY[i2] + this.a_10.markerState[i2] - 1) * 9 - 39, 20);
            }
        }
        // progress bar
        if (this.a_10.hasTank && this.a_10.tankX - this.a_10.scrollX < this.c) {
            graphics.setClip(0, 0, this.c, this.b_3);
            graphics.setColor(65280);
            // The fill grows 14 px per unit of l_2 inside a 43-px outline; l_2=3 fills 42 px.
            graphics.fillRect(this.a_10.tankX - this.a_10.scrollX + 21, this.a_10.tankY - this.a_10.tankHeight * 2, 42 * this.a_10.tankHealth / 3, 3);
            graphics.setColor(0);
            graphics.drawRect(this.a_10.tankX - this.a_10.scrollX + 21, this.a_10.tankY - this.a_10.tankHeight * 2, 43, 3);
        }
        // The clip is reset to the full screen so drawing after this method is not cut to the last
        // sprite box.
        graphics.setClip(0, 0, this.c, this.b_3);
    }

    // Draws the player sprite facing left (image 7) or right (image 8, mirrored via n) and its effects.
    private void G(Graphics graphics) {
        if (this.m_3) {
            // v_3 from 0 to 15 gives frame 0, from 16 to 19 frame 1, from 21 to 24 frame 2, and so
            // on. A v_3 equal to 20, 25 or 35 matches no branch, so w_2 keeps its previous value.
            if (this.v_3 >= 0 && this.v_3 <= n_2[0]) {
                this.w_2 = 0;
            } else if (this.v_3 > n_2[0] && this.v_3 < n_2[1]) {
                this.w_2 = 1;
            } else if (this.v_3 > n_2[1] && this.v_3 < n_2[2]) {
                this.w_2 = 2;
            } else if (this.v_3 > n_2[2] && this.v_3 < n_2[3]) {
                this.w_2 = 3;
            } else if (this.v_3 > n_2[3] && this.v_3 < n_2[4]) {
                this.w_2 = 4;
            }
            graphics.setClip(this.a_10.playerScreenX, this.a_10.playerScreenY - h_2[this.w_2], g_2[this.w_2], h_2[this.w_2]);
            graphics.drawImage(this.b_2[7], this.a_10.playerScreenX - e_2[this.w_2], this.a_10.playerScreenY - f_2[this.w_2], 20);
        } else {
            if (this.a_10.cellsKilled == 0) {
                graphics.setClip(this.a_10.playerScreenX, this.a_10.playerScreenY - 21, 17, 21);
                // C/E picks a 17-px body frame, so E must not be 0. For example, C=5 and E=2 gives
                // frame 2, a 34 px shift.
                graphics.drawImage(this.b_2[7], this.a_10.playerScreenX - this.a_10.killStreak / this.a_10.gridHeight * 17, this.a_10.playerScreenY - 21, 20);
                // Each unit of G moves the upper parts down 8 px.
                graphics.setClip(this.a_10.playerScreenX, this.a_10.playerScreenY - 21 - 18 + 8 * this.a_10.elapsed, 18, 18);
                graphics.drawImage(this.b_2[7], this.a_10.playerScreenX, this.a_10.playerScreenY - 42 + 4 - 18 - 17 + 8 * this.a_10.elapsed, 20);
                if (this.a_10.activeWeapon > 0) {
                    // p is 1-based: frame p-1 sits 25*(p-1) px into the sheet.
                    graphics.setClip(this.a_10.playerScreenX + this.D / 2 + 1, this.a_10.playerScreenY - 21 - 17 + 4 + 8 * this.a_10.elapsed, 25, 17);
                    graphics.drawImage(this.b_2[7], this.a_10.playerScreenX + 1 - 25 * (this.a_10.activeWeapon - 1) + this.D / 2, this.a_10.playerScreenY - 42 - 17 + 8 * this.a_10.elapsed + 3, 20);
                    if (this.h_3) {
                        if (this.T > -1) {
                            graphics.setClip(this.a_10.playerScreenX + 22, this.a_10.playerScreenY - 21 - 17 + 8 * this.a_10.elapsed - 2, 17, 17);
                            graphics.drawImage(this.b_2[7], this.a_10.playerScreenX + 23 - 48 - this.T * 17, this.a_10.playerScreenY - 42 - 34 - 17 + 8 * this.a_10.elapsed - 2, 20);
                        }
                    } else if (this.i_3) {
                        if (this.U > -1) {
                            graphics.setClip(this.a_10.playerScreenX + 25, this.a_10.playerScreenY - 21 - 17 + 2 + 8 * this.a_10.elapsed - 1, 17, 17);
                            graphics.drawImage(this.b_2[7], this.a_10.playerScreenX + 26 - 48 - (this.U + 3) * 17, this.a_10.playerScreenY - 42 - 34 - 17 + 8 * this.a_10.elapsed - 1, 20);
                        }
                    } else if (this.k_3) {
                        if (this.V > -1) {
                            graphics.setClip(this.a_10.playerScreenX + 20, this.a_10.playerScreenY - 21 - 17 + 8 * this.a_10.elapsed + 4, 17, 17);
                            graphics.drawImage(this.b_2[7], this.a_10.playerScreenX + 20 - 48 - this.V * 17, this.a_10.playerScreenY - 42 - 34 - 34 + 8 * this.a_10.elapsed + 4, 20);
                        }
                    } else if (this.j_3) {
                        // x_2 from 0 to 2 gives y_2=0, 3 gives 1, 5 gives 2, 7 gives 3 and 9 gives
                        // 4. Even values 4, 6 and 8 match no branch, so y_2 keeps its previous
                        // value.
                        if (this.x_2 >= 0 && this.x_2 <= m_2[0]) {
                            this.y_2 = 0;
                        } else if (this.x_2 > m_2[0] && this.x_2 < m_2[1]) {
                            this.y_2 = 1;
                        } else if (this.x_2 > m_2[1] && this.x_2 < m_2[2]) {
                            this.y_2 = 2;
                        } else if (this.x_2 > m_2[2] && this.x_2 < m_2[3]) {
                            this.y_2 = 3;
                        } else if (this.x_2 > m_2[3] && this.x_2 < m_2[4]) {
                            this.y_2 = 4;
                        } else if (this.x_2 > m_2[4] && this.x_2 < m_2[5]) {
                            this.y_2 = 5;
                        }
                        graphics.setClip(this.a_10.playerScreenX + 28, this.a_10.playerScreenY - 1 - 21 - l_2[this.y_2], k_2[this.y_2], l_2[this.y_2]);
                        graphics.drawImage(this.b_2[7], this.a_10.playerScreenX + 28 - i_2[this.y_2], this.a_10.playerScreenY - 1 - 21 - j_2[this.y_2], 20);
                    }
                } else {
                    graphics.setClip(this.a_10.playerScreenX - 5, this.a_10.playerScreenY - 21 - 17 + 3 + 8 * this.a_10.elapsed, 25, 17);
                    graphics.drawImage(this.b_2[7], this.a_10.playerScreenX + 1 - 25 * (1 + this.W) - 4, this.a_10.playerScreenY - 21 - 54 + 1 + 8 * this.a_10.elapsed, 20);
                }
            } else {
                graphics.setClip(this.a_10.playerScreenX, this.a_10.playerScreenY - 21, 17, 21);
                // The right-facing sheet b_2[8] is laid out in reverse. Frame k is reached by
                // adding (k+1)*17 and subtracting n, which mirrors the left-facing offset.
                graphics.drawImage(this.b_2[8], this.a_10.playerScreenX + (this.a_10.killStreak / this.a_10.gridHeight + 1) * 17 - this.n, this.a_10.playerScreenY - 21, 20);
                graphics.setClip(this.a_10.playerScreenX, this.a_10.playerScreenY - 21 - 18 + 2 + 8 * this.a_10.elapsed, 18, 18);
                graphics.drawImage(this.b_2[8], -this.n + this.a_10.playerScreenX + 18 - 1, this.a_10.playerScreenY - 42 - 18 - 17 + 4 + 8 * this.a_10.elapsed, 20);
                if (this.a_10.activeWeapon > 0) {
                    graphics.setClip(this.a_10.playerScreenX - 9 - this.D / 2, this.a_10.playerScreenY - 21 - 17 + 4 + 8 * this.a_10.elapsed, 25, 17);
                    graphics.drawImage(this.b_2[8], -this.n + this.a_10.playerScreenX + 25 * this.a_10.activeWeapon - 9 - this.D / 2, this.a_10.playerScreenY - 42 - 17 + 8 * this.a_10.elapsed + 3, 20);
                    if (this.h_3) {
                        if (this.T > -1) {
                            graphics.setClip(this.a_10.playerScreenX - 22, this.a_10.playerScreenY - 21 - 17 + 8 * this.a_10.elapsed - 2, 17, 17);
                            graphics.drawImage(this.b_2[8], -this.n - 23 + this.a_10.playerScreenX + 48 + (this.T + 1) * 17, this.a_10.playerScreenY - 42 - 34 - 17 + 8 * this.a_10.elapsed - 2, 20);
                        }
                    } else if (this.i_3) {
                        if (this.U > -1) {
                            graphics.setClip(this.a_10.playerScreenX - 25, this.a_10.playerScreenY - 21 - 17 + 2 + 8 * this.a_10.elapsed - 1, 17, 17);
                            graphics.drawImage(this.b_2[8], -this.n - 26 + this.a_10.playerScreenX + 48 + (this.U + 4) * 17, this.a_10.playerScreenY - 42 - 34 - 17 + 8 * this.a_10.elapsed - 1, 20);
                        }
                    } else if (this.k_3) {
                        if (this.V > -1) {
                            graphics.setClip(this.a_10.playerScreenX - 20, this.a_10.playerScreenY - 21 - 17 + 8 * this.a_10.elapsed + 4, 17, 17);
                            graphics.drawImage(this.b_2[8], -this.n + this.a_10.playerScreenX - 20 + 48 + (this.V + 1) * 17, this.a_10.playerScreenY - 42 - 34 - 34 + 8 * this.a_10.elapsed + 4, 20);
                        }
                    } else if (this.j_3) {
                        if (this.x_2 >= 0 && this.x_2 <= m_2[0]) {
                            this.y_2 = 0;
                        } else if (this.x_2 > m_2[0] && this.x_2 < m_2[1]) {
                            this.y_2 = 1;
                        } else if (this.x_2 > m_2[1] && this.x_2 < m_2[2]) {
                            this.y_2 = 2;
                        } else if (this.x_2 > m_2[2] && this.x_2 < m_2[3]) {
                            this.y_2 = 3;
                        } else if (this.x_2 > m_2[3] && this.x_2 < m_2[4]) {
                            this.y_2 = 4;
                        } else if (this.x_2 > m_2[4] && this.x_2 < m_2[5]) {
                            this.y_2 = 5;
                        }
                        graphics.setClip(this.a_10.playerScreenX - 7 - k_2[this.y_2], this.a_10.playerScreenY - 1 - 21 - l_2[this.y_2], k_2[this.y_2], l_2[this.y_2]);
                        // Here the frame is placed from the right end of b_2[8] using its width,
                        // so i_2 counts from that end.
                        graphics.drawImage(this.b_2[8], this.a_10.playerScreenX - 7 - this.b_2[8].getWidth() + i_2[this.y_2], this.a_10.playerScreenY - 1 - 21 - j_2[this.y_2], 20);
                    }
                } else {
                    graphics.setClip(this.a_10.playerScreenX - 5, this.a_10.playerScreenY - 21 - 17 + 3 + 8 * this.a_10.elapsed, 25, 17);
                    graphics.drawImage(this.b_2[8], -this.n + this.a_10.playerScreenX + 1 + 25 * (2 + this.W) - 7, this.a_10.playerScreenY - 21 - 54 + 1 + 8 * this.a_10.elapsed, 20);
                }
            }
            // X/2 indexes the 11-entry b_4/c_2 path, so X must stay below 22. X%4 picks one of
            // four 12-px frames, and Y selects the facing.
            if (this.g_4) {
                if (this.Y == 0) {
                    if (this.X > -1) {
                        graphics.setClip(this.aa + b_4[this.X / 2], this.ae - c_2[this.X / 2], 12, 12);
                        graphics.drawImage(this.b_2[7], this.aa + b_4[this.X / 2] - this.X % 4 * 12, this.ae - c_2[this.X / 2] - 55, 20);
                    }
                } else if (this.X > -1) {
                    graphics.setClip(this.aa - 12 - b_4[this.X / 2], this.ae - c_2[this.X / 2], 12, 12);
                    graphics.drawImage(this.b_2[8], -this.n + this.aa - b_4[this.X / 2] + this.X % 4 * 12, this.ae - c_2[this.X / 2] - 55, 20);
                }
            } else if (this.l_3) {
                // L/3 picks a 35-px-wide frame from b_2[11], held for 3 steps of L.
                graphics.setClip(this.ab, this.af, 35, 39);
                graphics.drawImage(this.b_2[11], this.ab - this.L / 3 * 35, this.af, 20);
            }
            // A z_2 of -1 hides this effect. Each step also moves the clip 2 px left, and the
            // frame advances every 2 steps.
            if (this.n_3 && this.z_2 > -1) {
                graphics.setClip(this.a_10.playerX - this.a_10.scrollX - this.z_2 * 2, this.g + this.ad, 12, 12);
                graphics.drawImage(this.b_2[11], this.a_10.playerX - this.a_10.scrollX - 12 * (this.z_2 / 2) - this.z_2 * 2, -39 + this.g + this.ad, 20);
            }
        }
    }

     // Draws an item with its animation frame, pointer, hit marker and health bars
     private void a(MapUnit item, Graphics graphics){
          if(item.dying == false) {
               // The clip is one 29x33 cell, so only one frame of the wider sheet shows through.
               graphics.setClip(item.x - this.a_10.scrollX, g + item.y - 33, 29, 33);

               // The frame index is item.k / (item.j/3), so item.j must be at least 3 or the
               // division throws. For example j=9, k=7 gives 7/3=2, and the sheet is shifted 58 px
               // left. The row offset is getHeight()*2/5*(item.c-1); a 100 px sheet with c=3 moves
               // up 80 px.
               if (item.direction == 0)
                    graphics.drawImage(this.b_2[5], item.x - this.a_10.scrollX - ( item.powerupDurationMs / (item.animationSpeed/3)) * 29, g + item.y - 33 - this.b_2[5].getHeight() * 2 / 5 * (item.type - 1), Graphics.TOP | Graphics.LEFT);
               else
                    graphics.drawImage(this.b_2[6], -o + item.x - this.a_10.scrollX + ( item.powerupDurationMs / (item.animationSpeed/3) + 1) * 29, g + item.y - 33 - this.b_2[6].getHeight() * 2 / 5 * (item.type - 1), Graphics.TOP | Graphics.LEFT);

               // The pointer is drawn only over c_4, and only while o_3 and r_3 are set and C_3 is
               // not.
               if(o_3 && !C_3 && r_3 && item == c_4){
                    graphics.setClip(item.x - this.a_10.scrollX, g + item.y - 16 - E - 10, 21, 21);
                    graphics.drawImage(this.b_2[9], item.x - this.a_10.scrollX, g + item.y - 16 - E - 10, Graphics.TOP | Graphics.LEFT);
               }
               // The marker clip moves 2 px right per step of item.i, and the image jumps 12 px
               // left every second step. For example i=3 clips at +20 and draws the image at +8.
               if (item.firing && item.targetColumn > -1) {
                    graphics.setClip(item.x - this.a_10.scrollX + 14 + item.targetColumn * 2, g + item.y - 16 - 6 - E, 12, 12);
                    graphics.drawImage(b_2[11], item.x - this.a_10.scrollX + 14 - 12 * (item.targetColumn / 2) + item.targetColumn * 2, -39 + g + item.y - 16 - 6 - E, Graphics.TOP | Graphics.LEFT);
               }
               // The full canvas clip is restored so the bars above the sprite are not cut off by
               // the 29x33 cell clip.
               graphics.setClip(0, 0, c, b_3);

               // Health bar turns red at a fifth of the maximum
               if(item.power <= item.powerMax/5) graphics.setColor(0xFF0000);
               else graphics.setColor(0x00FF00);

               // Items whose c is not 3 get a half-width bar. At m=n the fill is 29/2=14 px inside
               // a 15 px outline. n must not be zero.
               if(item.type != 3){
                    graphics.fillRect(item.x - this.a_10.scrollX + 9, g + item.y - 33 - 5, item.power * 29 / 2 / item.powerMax, 2);
                    graphics.setColor(0x646466);
                    graphics.drawRect(item.x - this.a_10.scrollX + 9 - 1, g + item.y - 33 - 6, 15, 3);
                    return;
               }

               // When c is 3 the bar is full width, 29 px inside a 30 px outline.
               graphics.fillRect(item.x - this.a_10.scrollX + 3, g + item.y - 33 - 5, item.power * 29 / item.powerMax, 2);
               graphics.setColor(0x646466);
               graphics.drawRect(item.x - this.a_10.scrollX + 2, g + item.y - 33 - 6, 30, 3);

               // A second bar for f over g appears only while f is positive; g must not be zero
               // then.
               if(item.hp > 0) {
                    graphics.setColor(0xB913F0);
                    graphics.fillRect(item.x - this.a_10.scrollX + 3, g + item.y - 33 - 9, item.hp * 29 / item.hpMax, 2);
                    graphics.setColor(0x646466);
                    graphics.drawRect(item.x - this.a_10.scrollX + 2, g + item.y - 33 - 10, 30, 3);

                    graphics.setClip(item.x - this.a_10.scrollX, g + item.y - 16 - 18, 36, 36);
                    // With a HCENTER anchor, the frame advances every 4 counts of A_2 in 36 px
                    // steps.
                    graphics.drawImage(this.b_2[11], item.x - this.a_10.scrollX - A_2/4 * 36, g + item.y - 16 - 18 - 39, Graphics.TOP | Graphics.HCENTER);
               }

          } else {

               // item.h is bucketed: 0-4 gives frame 0, 5-9 gives 1, 10 and up gives 2. A negative
               // h leaves H as set by the previous call.
               if(item.targetId >= 0 && item.targetId < 5) H = 0;
               else if(item.targetId >= 5 && item.targetId < 10) H = 1;
               else if(item.targetId >= 10) H = 2;

               if(item.direction == 0) {

                    // Once a_2 is set, the cell is offset 14 px to the left for l==0 and 14 px to
                    // the right otherwise. The y offset of 66 instead of 33 selects a lower strip
                    // of the sheet.
                    graphics.setClip(item.x - this.a_10.scrollX - 14, g + item.y - 33, 29, 33);
                    graphics.drawImage(this.b_2[5], -this.b_2[5].getWidth() + item.x - this.a_10.scrollX + (H + 1) * 29 - 14, g + item.y - 66 - this.b_2[5].getHeight() * 2 / 5 * (item.type - 1), Graphics.TOP | Graphics.LEFT);

               }  else {

                    graphics.setClip(item.x - this.a_10.scrollX + 14, g + item.y - 33, 29, 33);
                    graphics.drawImage(this.b_2[6], item.x - this.a_10.scrollX - H * 29 + 14, g + item.y - 66 - this.b_2[6].getHeight() * 2 / 5 * (item.type - 1), Graphics.TOP | Graphics.LEFT);
               }
          }

     }

     /**
      * Only a 10x5 window of the b_2[11] sheet shows at the effect position.
      */
     public final void a(EnemyShot effect, Graphics graphics){

          graphics.setClip(effect.x - this.a_10.scrollX, g + effect.y, 10, 5);
          graphics.drawImage(this.b_2[11], effect.x - this.a_10.scrollX - 36, g + effect.y - 39, Graphics.TOP | Graphics.LEFT);

     }

     /**
      * Draws b_2[9] cropped to 30x33 at the right edge, a third of the way down; the 24 px shift
      * picks the visible part.
      */
     private void H(Graphics graphics){

          graphics.setClip(c - 1 - 30, b_3 / 3, 30, 33);
          graphics.drawImage(b_2[9], c - 1 - 30 - 24, b_3 / 3, Graphics.TOP | Graphics.LEFT);

     }

     // Handles a key press for whichever dialog is open, otherwise for the game itself
     private void q(int key) {

          // The dialog flags are tested in a fixed order, and each open dialog consumes the key
          // and returns. Only one dialog reacts per press, and game input is reached only when
          // none is open. az is compared with game actions, so both number keys and the action in
          // az work.
          if (B_3) {

               if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || az == FIRE) {
                    B_3 = false;
                    return;
               }

               if (key == KEY_NUM2 || az == UP) {
                    // B_2 stays between 1 and ar-as+1, and it does not scroll at all while au is
                    // -1.
                    if (B_2 > 1 && au != -1) {
                         B_2--;
                    }
               } else if ((key == KEY_NUM8 || az == DOWN) && B_2 <= ar - as && au != -1) {
                    B_2++;
               }

               return;
          }

          if (D_2) {

               // The main menu has options Z 0..3, which wrap at both ends.
               if (key == KEY_SOFTKEY1) {
                    D_2 = false;
                    Z = 0;
                    return;
               }

               if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || az == FIRE) {

                    if (Z == 0) {
                         D_2 = false;
                    } else if (Z == 1) {

                         // Option 1 toggles a_10.i_3, with the paired call g() or c(0). Left and
                         // right do the same toggle on this option.
                         if (this.a_10.musicOn) {
                              this.a_10.musicOn = false;
                              g();
                         } else {
                              this.a_10.musicOn = true;
                              c(0);
                         }
                    } else if (Z == 2) {
                         // Options 2 and 3 swap this menu for F_2 or E_2 and reset Z, so the new
                         // dialog opens on its first choice.
                         D_2 = false;
                         F_2 = true;
                         Z = 0;
                    } else if (Z == 3) {
                         D_2 = false;
                         E_2 = true;
                         Z = 0;
                    }

                    return;

               } else if (key == KEY_NUM4 || az == LEFT || key == KEY_NUM6 || az == RIGHT) {
                    if(Z == 1) {
                         if (this.a_10.musicOn) {
                              this.a_10.musicOn = false;
                              g();
                         } else {
                              this.a_10.musicOn = true;
                              c(0);
                         }
                    }
               } else if (key == KEY_NUM2 || az == UP) {

                    if (Z == 0) {
                         Z = 3;
                    } else {
                         Z--;
                    }

               } else if (key == KEY_NUM8 || az == DOWN) {

                    if (Z == 3) {
                         Z = 0;
                    } else {
                         Z++;
                    }

               }

               return;

          }

          if (F_2) {

               // F_2 and E_2 are two-choice confirmations. Choice 0 proceeds, while choice 1 and
               // softkey 1 return to the main menu with Z reset.
               if (key == KEY_SOFTKEY1) {
                    F_2 = false;
                    D_2 = true;
                    Z = 0;
                    return;
               }

               if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || az == FIRE) {

                    if (Z == 0) {
                         F_2 = false;
                         av = 15;
                         a(1, 0);
                    } else {
                         F_2 = false;
                         D_2 = true;
                         Z = 0;
                    }

                    return;

               } else if (key == KEY_NUM8 || az == DOWN || key == KEY_NUM2 || az == UP) {

                    if (Z == 0) {
                         Z = 1;
                    } else {
                         Z = 0;
                    }

                    return;
               }

               return;

          }

          if (E_2) {

               if (key == KEY_SOFTKEY1) {
                    E_2 = false;
                    D_2 = true;
                    Z = 0;
                    return;
               }

               if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || az == FIRE) {

                    if (Z == 0) {
                         E_2 = false;
                         av = 16;
                         a(0, 0);
                    } else {
                         E_2 = false;
                         D_2 = true;
                         Z = 0;
                    }

                    return;

               } else if (key == KEY_NUM8 || az == DOWN || key == KEY_NUM2 || az == UP) {

                    if (Z == 0) {
                         Z = 1;
                    } else {
                         Z = 0;
                    }

                    return;
               }

               return;

          }

          if (C_3) {

               // Keys are ignored for 2 s after c_6, so a key still held when the dialog opens
               // cannot dismiss it.
               if (System.currentTimeMillis() - c_6 > 2000L) {

                    if (key == KEY_SOFTKEY1) {
                         C_3 = false;
                         av = 16;
                         a(0, 0);
                         return;
                    }

                    if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || az == FIRE) {

                         if (Z == 0) {
                              C_3 = false;
                              av = 16;
                              a(0, 0);
                              // During a(0,0) av is 16, and afterwards it is left at 11 with Z and
                              // C_2 loaded from a_10.
                              av = 11;
                              Z = this.a_10.mission - 1;
                              C_2 = this.a_10.chapter;
                         } else {
                              C_3 = false;
                              av = 16;
                              a(0, 0);
                         }

                         return;

                    } else if (key == KEY_NUM8 || az == DOWN || key == KEY_NUM2 || az == UP) {

                         if (Z == 0) {
                              Z = 1;
                         } else {
                              Z = 0;
                         }

                         return;
                    }
               }

               return;

          }

          if (G_2) {

               if (System.currentTimeMillis() - c_6 > 2000L) {

                    if (key == KEY_SOFTKEY1) {

                         // In this state r() runs instead and G_2 stays set. On every other path
                         // s() is called before the dialog closes.
                         if (C_2 == 2 && BosPrefClass.missionsPerChapter[2] == al) {
                              r();
                              return;
                         }

                         s();
                         G_2 = false;
                         av = 16;
                         a(0, 0);
                         return;
                    }

                    if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || az == FIRE) {

                         if (C_2 == 2 && BosPrefClass.missionsPerChapter[2] == al) {
                              r();
                              return;
                         }

                         if (Z == 0) {
                              G_2 = false;
                              av = 16;
                              a(0, 0);
                              av = 11;
                              s();
                              Z = this.a_10.mission - 1;
                              C_2 = this.a_10.chapter;
                         } else {
                              G_2 = false;
                              av = 16;
                              a(0, 0);
                              s();
                         }

                         return;

                    } else if (key == KEY_NUM8 || az == DOWN || key == KEY_NUM2 || az == UP) {

                         if (Z == 0) {
                              Z = 1;
                         } else {
                              Z = 0;
                         }

                         return;
                    }
               }

               return;

          }

          if (J_2) {

               // J_2 closes only on confirm, with no delay.
               if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || az == FIRE) {
                    J_2 = false;
                    av = 16;
                    a(0, 0);
               }

               return;
          }

          if (A_3) {

               if (key == KEY_SOFTKEY1) {
                    A_3 = false;
                    return;
               }

               if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || az == FIRE) {

                    // The price is 25 per missing unit below 12; for example m_2=8 costs 100.
                    // Nothing is paid unless o covers it, but the dialog closes either way.
                    if (25 * (12 - this.a_10.armour) <= this.a_10.budget) {
                         this.a_10.budget -= 25 * (12 - this.a_10.armour);
                         this.a_10.armour = 12;
                    }

                    A_3 = false;
               }

               return;
          }

          if (H_2) {

               if (key == KEY_SOFTKEY1) {
                    H_2 = false;
                    u_3 = 0;
                    return;
               }

               if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || az == FIRE) {

                    // Prices for refilling each ammo type completely
                    int cr = ((BosPrefClass.ammoMax[this.a_10.firstWeapon] - this.a_10.firstWeaponAmmo) / BosPrefClass.packSizes[this.a_10.firstWeapon]) * BosPrefClass.packPrices[this.a_10.firstWeapon];
                    int cs = ((BosPrefClass.ammoMax[this.a_10.secondWeapon] - this.a_10.secondWeaponAmmo) / BosPrefClass.packSizes[this.a_10.secondWeapon]) * BosPrefClass.packPrices[this.a_10.secondWeapon];
                    int cv = ((BosPrefClass.ammoMax[0] - this.a_10.grenades) / BosPrefClass.packSizes[0]) * BosPrefClass.packPrices[0];

                    if ((BosPrefClass.ammoMax[this.a_10.firstWeapon] - this.a_10.firstWeaponAmmo) % BosPrefClass.packSizes[this.a_10.firstWeapon] != 0) {
                         cr += BosPrefClass.packPrices[this.a_10.firstWeapon];
                    }

                    if ((BosPrefClass.ammoMax[this.a_10.secondWeapon] - this.a_10.secondWeaponAmmo) % BosPrefClass.packSizes[this.a_10.secondWeapon] != 0) {
                         cs += BosPrefClass.packPrices[this.a_10.secondWeapon];
                    }

                    if (u_3 == 0) {
                         // A single purchase needs o strictly greater than the pack price, and the
                         // count is clamped to the maximum.
                         if (this.a_10.budget > BosPrefClass.packPrices[this.a_10.firstWeapon] && this.a_10.firstWeaponAmmo < BosPrefClass.ammoMax[this.a_10.firstWeapon]) {
                              this.a_10.budget -= BosPrefClass.packPrices[this.a_10.firstWeapon];
                              this.a_10.firstWeaponAmmo += BosPrefClass.packSizes[this.a_10.firstWeapon];
                              if (this.a_10.firstWeaponAmmo > BosPrefClass.ammoMax[this.a_10.firstWeapon]) {
                                   this.a_10.firstWeaponAmmo = BosPrefClass.ammoMax[this.a_10.firstWeapon];
                              }
                         }
                    } else if (u_3 == 1) {
                         if (this.a_10.budget > BosPrefClass.packPrices[this.a_10.secondWeapon] && this.a_10.secondWeaponAmmo < BosPrefClass.ammoMax[this.a_10.secondWeapon]) {
                              this.a_10.budget -= BosPrefClass.packPrices[this.a_10.secondWeapon];
                              this.a_10.secondWeaponAmmo += BosPrefClass.packSizes[this.a_10.secondWeapon];
                              if (this.a_10.secondWeaponAmmo > BosPrefClass.ammoMax[this.a_10.secondWeapon]) {
                                   this.a_10.secondWeaponAmmo = BosPrefClass.ammoMax[this.a_10.secondWeapon];
                              }
                         }
                    } else if (u_3 == 2) {
                         if (this.a_10.budget > BosPrefClass.packPrices[0] && this.a_10.grenades < BosPrefClass.ammoMax[0]) {
                              this.a_10.budget -= BosPrefClass.packPrices[0];
                              this.a_10.grenades += BosPrefClass.packSizes[0];
                         }
                    } else {

                         // Buying everything requires o strictly above the sum, and at least one
                         // count below its maximum.
                         if (this.a_10.budget > cr + cs + cv && (this.a_10.secondWeaponAmmo < BosPrefClass.ammoMax[this.a_10.secondWeapon] || this.a_10.firstWeaponAmmo < BosPrefClass.ammoMax[this.a_10.firstWeapon] || this.a_10.grenades < BosPrefClass.ammoMax[0])) {
                              this.a_10.budget -= cr + cs + cv;
                              this.a_10.firstWeaponAmmo = BosPrefClass.ammoMax[this.a_10.firstWeapon];
                              this.a_10.secondWeaponAmmo = BosPrefClass.ammoMax[this.a_10.secondWeapon];
                              this.a_10.grenades = BosPrefClass.ammoMax[0];
                         }
                    }

                    return;
               }

               // Down jumps to option 3, the full refill, and up returns to 0. Left and right move
               // only within 0..2.
               if (key == KEY_NUM8 || az == DOWN) {
                    u_3 = 3;
                    return;
               } else if (key == KEY_NUM2 || az == UP) {
                    u_3 = 0;
                    return;
               }

               if (key == KEY_NUM4 || az == LEFT) {
                    if (u_3 > 0) {
                         u_3--;
                    }
               } else if ((key == KEY_NUM6 || az == RIGHT) && u_3 < 2) {
                    u_3++;
               }

               return;
          }

          if (!I_2) {

               if (key == KEY_SOFTKEY1) {
                    D_2 = true;
                    return;
               }

               if (key == KEY_SOFTKEY2) {
                    return;
               }

               // While d_3 or m_3 is set, only the softkeys act.
               if (d_3 || m_3) {
                    return;
               }

               if (key == KEY_NUM5 || az == FIRE) {
                    if (e_5) {
                         return;
                    }

                    // When a_10.C reaches a_10.F, it and G are zeroed and both horizontal move
                    // flags are cleared before firing.
                    if (this.a_10.killStreak == this.a_10.size) {
                         this.a_10.elapsed = 0;
                         this.a_10.killStreak = 0;
                         this.a_10.stageStarted = false;
                         this.a_10.stageWon = false;
                         t_3 = true;
                    }

                    v_2 = false;

                    // Use up one round of the selected weapon, or note that it is empty
                    if (this.a_10.activeWeapon > 0) {
                         if (this.a_10.activeWeapon == this.a_10.firstWeapon) {
                              if (this.a_10.firstWeaponAmmo > 0) {
                                   this.a_10.firstWeaponAmmo--;
                              } else {
                                   v_2 = true;
                              }
                         } else if (this.a_10.activeWeapon == this.a_10.secondWeapon) {

                              if (this.a_10.secondWeaponAmmo > 0) {
                                   this.a_10.secondWeaponAmmo--;
                              } else {
                                   v_2 = true;
                              }
                         }
                    }

                    // Weapon 0 fires only while v is positive, and it never deals damage here.
                    if (this.a_10.activeWeapon == 0) {

                         if (this.a_10.grenades > 0) {
                              f_4 = true;
                              this.a_10.grenades--;
                         }

                    } else if (this.a_10.activeWeapon == 1 && !v_2) {
                         h_3 = true;
                    } else if (this.a_10.activeWeapon == 3 && !v_2) {
                         k_3 = true;
                    } else if (this.a_10.activeWeapon == 2 && !v_2) {
                         i_3 = true;
                    } else if (this.a_10.activeWeapon == 4 && !v_2) {
                         j_3 = true;
                    }

                    if (this.a_10.activeWeapon > 0 && !v_2) {
                         if (c_4 != null && r_3) {

                              // While c_4.f is positive, the hit lowers only f, even if it
                              // overshoots. m is reduced only on later hits.
                              if (c_4.hp > 0) {
                                   c_4.hp -= BosPrefClass.bonuses[this.a_10.activeWeapon];
                                   return;
                              }

                              c_4.power -= BosPrefClass.bonuses[this.a_10.activeWeapon];

                              // Only the first drop of m to 0 or below sets a_2, which switches
                              // drawing to the second branch. Later hits set b_2 instead.
                              if (c_4.power <= 0 && !c_4.dying) {

                                   if(c_4.type == 3){
                                        // c_7, d_5 and e_6 always grow together, so one index
                                        // refers to the same entry in all three. The three entries
                                        // take their positions from c_4 and are spread 5 px apart
                                        // in x.
                                        c_7.addElement(new Integer(c_4.x));
                                        d_5.addElement(new Integer(c_4.y + g + 10));
                                        e_6.addElement(new Integer(0));
                                        c_7.addElement(new Integer(c_4.x + 5));
                                        d_5.addElement(new Integer(c_4.y + g + 5));
                                        e_6.addElement(new Integer(0));
                                        c_7.addElement(new Integer(c_4.x + 10));
                                        d_5.addElement(new Integer(c_4.y + g + 7));
                                        e_6.addElement(new Integer(0));
                                        x_3 = false;
                                   }

                                   c_4.dying = true;

                              } else {
                                   c_4.firing = true;
                              }
                         } else if (b_7 != null && !r_3) {

                              // The c value of b_7 steps 2 to 3, or 4 to 5, and the second step
                              // adds 60 to a_10.o.
                              if (b_7.type == 2) {
                                   b_7.type = 3;
                                   c_5.state = -3;
                              } else if (b_7.type == 4) {
                                   this.a_10.budget += 60;
                                   b_7.type = 5;
                                   c_5.state = -5;

                                   // x is a*21 + (6-b)*3 and y is g + b*9; for example a=2, b=1
                                   // gives x=57, y=g+9.
                                   c_7.addElement(new Integer((b_7.column * 21) + ((7 - b_7.row - 1) * 3)));
                                   d_5.addElement(new Integer(g + b_7.row * 9));
                                   e_6.addElement(new Integer(0));
                              }
                         }
                    }
                    return;
               }

               // These only set flags, and A records facing: 0 for right, 1 for left.
               if (key == KEY_NUM6 || az == RIGHT) {
                    this.a_10.stageStarted = true;
                    this.a_10.cellsKilled = 0;
               } else if (key == KEY_NUM4 || az == LEFT) {
                    this.a_10.stageWon = true;
                    this.a_10.cellsKilled = 1;
               } else if (key == KEY_NUM2 || az == UP) {
                    this.a_10.stageLost = true;
               } else if (key == KEY_NUM8 || az == DOWN) {
                    this.a_10.stageEnded = true;
               } else if (key == KEY_NUM0) {

                    // Cycle through the selected weapons
                    if (this.a_10.activeWeapon == this.a_10.firstWeapon) {
                         this.a_10.activeWeapon = this.a_10.secondWeapon;
                    } else if (this.a_10.activeWeapon == this.a_10.secondWeapon) {
                         this.a_10.previousWeapon = this.a_10.activeWeapon;
                         this.a_10.activeWeapon = 0;
                    } else if (this.a_10.activeWeapon == 0) {
                         this.a_10.activeWeapon = this.a_10.firstWeapon;
                    }
               }

          }

     }

    public final void b(int i) {
        // Key codes 48 to 57 are the digits '0' to '9'. az is compared against the Canvas game
        // actions UP = 1, LEFT = 2, RIGHT = 5, DOWN = 6 and FIRE = 8. Because az is tested in
        // every branch, a set game action wins over i in the order listed.
        if (i == 54 || az == 5) {
            a_10.stageStarted = false;
        } else if (i == 52 || az == 2) {
            a_10.stageWon = false;
        } else if (i == 50 || az == 1) {
            a_10.stageLost = false;
            a_10.stageWon = false;
        } else if (i == 56 || az == 6) {
            a_10.stageEnded = false;
            a_10.stageWon = false;
        } else if (i == 53 || az == 8) {
            // Releasing fire restores the G = 1, C = F state that was held while k_3 and t_3 were
            // set.
            if (k_3) {
                k_3 = false;
                if (t_3) {
                    a_10.elapsed = 1;
                    a_10.killStreak = a_10.size;
                    a_10.stageStarted = false;
                    a_10.stageWon = false;
                    t_3 = false;
                    return;
                }
            }
        } else if (i == 51) {
            a_10.stageStarted = false;
            a_10.stageLost = false;
        } else if (i == 57) {
            a_10.stageStarted = false;
            a_10.stageEnded = false;
        } else if (i == 49) {
            a_10.stageWon = false;
            a_10.stageLost = false;
        } else if (i == 55) {
            a_10.stageWon = false;
            a_10.stageEnded = false;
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
        int i = (c - ImageFont.width(ImageFont.languageNames[1])) / 2 - 18 - 2;
        g.setClip(0, 0, c, b_3);
        g.setColor(0x79686a);
        g.fillRect(0, l - 22, c, 11);
        a_11.drawCentered(g, centerX, l - 22, a_11.texts[7]);
        for(int j = 0; j < ImageFont.languageNames.length; j++)
        {
            if(j == a_10.language)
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

            a_11.drawCentered(g, c / 2, l + j * 11 + j, ImageFont.languageNames[j]);
        }

        t(g);
    }
    private void r(int i)
    {
        if(i == -7 || i == 53 || az == 8)
        {
            a_11.load(a_10.language);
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
            if(a_10.language == 0)
                a_10.language = ImageFont.languageNames.length - 1;
            else
                a_10.language--;
        } else if(i == 56 || az == 6)
        {
            // Moving down from the last entry wraps to the first.
            if(a_10.language == ImageFont.languageNames.length - 1)
                a_10.language = 0;
            else
                a_10.language++;
        }
    }
    private void J(Graphics g)
    {
        r(g);
        s(g);
        int l = (b_3 - t_2 - 44 - 1 - 44) / 2 + 22 + 44;
        // The marker is placed against the wider of the two labels.
        int i = (c - Math.max(ImageFont.width(a_11.texts[0]), ImageFont.width(a_11.texts[1]))) / 2 - 18 - 2;
        int centerX = c / 2;
        g.setClip(0, 0, c, b_3);
        g.setColor(0x79686a);
        g.fillRect(0, l - 22, c, 11);
        a_11.drawCentered(g, centerX, l - 22, a_11.texts[8]);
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

            a_11.drawCentered(g, c / 2, l + j * 11 + j, a_11.texts[j]);
        }

        t(g);
    }
    private void s(int i) {
        if (i == -7 || i == 53 || az == 8) {
            if (Z == 1) {
                // i_3 is set before c(1) because c() returns without playing while the pref flag
                // i_3 is false.
                a_10.musicOn = true;
                c(1);
            } else
            if (Z == 0) {
                a_10.musicOn = false;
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
        if (!BetOnSoldier.instance.pref.musicOn) {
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
                    if (BetOnSoldier.instance.pref.musicOn) {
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
            a_10.stageStarted = false;
            a_10.stageWon = false;
            a_10.stageLost = false;
            a_10.stageEnded = false;
            if (k_3) {
                k_3 = false;
                if (t_3) {
                    a_10.elapsed = 1;
                    a_10.killStreak = a_10.size;
                    a_10.stageStarted = false;
                    a_10.stageWon = false;
                    t_3 = false;
                }
            }
            // When none of these ten flags is set, D_2 is set.
            if (!C_3 && !B_3 && !D_2 && !F_2 && !H_2 && !A_3 && !G_2
                    && !E_2 && !I_2 && !J_2) {
                D_2 = true;
            }
        }
        if (a_10.musicOn) {
            g();
        }
    }
    public final void i()
    {
        if(!b)
            return;
        b = false;
        if(!a_10.musicOn)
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
        P = (a_10.playerY - 4) / 9;
        if(a_10.stageStarted)
        {
            if(!a_2())
            {
                if(a_10.killStreak == a_10.size)
                {
                    a_10.killStreak = 0;
                    a_10.elapsed = 0;
                    t_3 = false;
                }
                // Scroll only while the section's right edge (k[f_2] tiles of 21 px) lies past the
                // screen edge and the player's screen x y has reached p. The camera d_3 and the
                // layer offsets j and k then shift by B, and k wraps once it has moved a full m.
                if(a_10.sectionEnds[a_10.endSection] * 21 > a_10.scrollX + c)
                {
                    if(a_10.playerScreenX >= p)
                    {
                        a_10.scrollX += a_10.walkStep;
                        j -= a_10.walkStep;
                        k -= a_10.walkStep;
                        if(k <= -m)
                        {
                            k = 0;
                            j = 0;
                        }
                        // H never falls below w - c; the left-scroll test at 421 will not move the
                        // camera back past it.
                        if(a_10.lastKey < a_10.playerX - c)
                            a_10.lastKey = a_10.playerX - c;
                    }
                    a_10.playerX += a_10.walkStep;
                    // The screen x is always recomputed from world x minus camera, whichever
                    // branch ran.
                    a_10.playerScreenX = a_10.playerX - a_10.scrollX;
                } else
                if(a_10.playerScreenX + 17 < c)
                {
                    a_10.playerX += a_10.walkStep;
                    a_10.playerScreenX = a_10.playerX - a_10.scrollX;
                    if(a_10.startSection != a_10.endSection)
                        a_10.startSection = a_10.endSection;
                } else
                if(q_3)
                {
                    a_10.endSection++;
                    a_10.stageStarted = false;
                    d_3 = true;
                } else
                {
                    s_3 = true;
                }
                // Walking frames cycle without returning to 0. With D = 3 and E = 4, C counts up
                // to 11 and then goes back to 4.
                if(a_10.killStreak + 1 == a_10.gridWidth * a_10.gridHeight)
                    a_10.killStreak = a_10.gridHeight;
                else
                    a_10.killStreak++;
            } else
            {
                s_3 = true;
            }
        } else
        if(a_10.stageWon) {
            if(!d_2()) {
                if(a_10.killStreak == a_10.size) {
                    a_10.killStreak = 0;
                    a_10.elapsed = 0;
                    t_3 = false;
                }
                if(a_10.sectionStarts[a_10.startSection] * 21 < a_10.scrollX && a_10.lastKey < a_10.scrollX) {
                    if(a_10.playerScreenX <= p) {
                        a_10.scrollX -= a_10.walkStep;
                        j += a_10.walkStep;
                        k += a_10.walkStep;
                        // Moving left wraps the layer offsets the other way: once k reaches 0 it
                        // drops by m and j drops by l.
                        if(k >= 0) {
                            k -= m;
                            j -= l;
                        }
                    }
                    a_10.playerX -= a_10.walkStep;
                    a_10.playerScreenX = a_10.playerX - a_10.scrollX;
                } else
                if(a_10.playerScreenX >= 0) {
                    a_10.playerX -= a_10.walkStep;
                    a_10.playerScreenX = a_10.playerX - a_10.scrollX;
                } else {
                    s_3 = true;
                }
                if(a_10.killStreak + 1 == a_10.gridWidth * a_10.gridHeight) {
                    a_10.killStreak = a_10.gridHeight;
                } else {
                    a_10.killStreak++;
                }
            } else {
                s_3 = true;
            }
        }
        if(a_10.stageEnded) {
            if(!h_2())
            {
                // Vertical movement cancels left movement.
                a_10.stageWon = false;
                if(a_10.killStreak == a_10.size) {
                    a_10.killStreak = 0;
                    a_10.elapsed = 0;
                    t_3 = false;
                }
                if(a_10.playerScreenY < d + 2) {
                    a_10.playerY += a_10.walkStep;
                    a_10.playerScreenY = g + a_10.playerY;
                    // When no horizontal key is held, each row step also nudges w by one pixel (-1
                    // going down, +1 going up) and animates.
                    if(!a_10.stageStarted && !a_10.stageWon) {
                        if(a_10.killStreak + 1 == a_10.gridWidth * a_10.gridHeight) {
                            a_10.killStreak = a_10.gridHeight;
                        } else {
                            a_10.killStreak++;
                        }
                        if(a_10.playerScreenX > 0) {
                            a_10.playerX--;
                            a_10.playerScreenX = a_10.playerX - a_10.scrollX;
                        }
                    }
                } else {
                    s_3 = true;
                }
            } else {
                // When the row below is blocked and nothing lies within 34 px ahead, the player is
                // set moving left instead.
                if(a_10.playerScreenX > 0 && !c_2()) {
                    a_10.stageWon = true;
                }
            }
        } else if(a_10.stageLost) {
            if(!f_2()) {
                a_10.stageWon = false;
                if(a_10.killStreak == a_10.size) {
                    a_10.killStreak = 0;
                    a_10.elapsed = 0;
                    t_3 = false;
                }
                if(a_10.playerScreenY > g + 4) {
                    a_10.playerY -= a_10.walkStep;
                    a_10.playerScreenY = g + a_10.playerY;
                    if(!a_10.stageStarted && !a_10.stageWon) {
                        if(a_10.killStreak + 1 == a_10.gridWidth * a_10.gridHeight) {
                            a_10.killStreak = a_10.gridHeight;
                        } else {
                            a_10.killStreak++;
                        }
                        if(a_10.playerScreenX + 17 < c) {
                            a_10.playerX++;
                            a_10.playerScreenX = a_10.playerX - a_10.scrollX;
                        }
                    }
                } else {
                    s_3 = true;
                }
            } else
            if(a_10.playerScreenX > 0 && !c_2()) {
                a_10.stageWon = true;
            }
        }
        // The frame resets to 0 once movement stops or is blocked, but the C = F frame is kept.
        if(!a_10.stageStarted && !a_10.stageWon && (!a_10.stageLost && !a_10.stageEnded || s_3) && a_10.killStreak != a_10.size) {
            a_10.killStreak = 0;
        }
        if(a_10.killStreak != 0 && a_10.killStreak != a_10.size) {
            o_3 = false;
        }
    }
    public final void k() {
        // a_13 is rebuilt from scratch: only elements whose d lies strictly inside the current
        // section's bounds are kept.
        a_13.removeAllElements();
        for (int i = 0; i < a_10.units.size(); i++) {
            a_12 = (MapUnit) a_10.units.elementAt(i);
            if (a_12.x > a_10.sectionStarts[a_10.startSection] * 21 && a_12.x < a_10.sectionEnds[a_10.endSection] * 21) {
                a_13.addElement(a_12);
            }
        }
    }
    public final boolean a_2() {
        I = 0;
        for (int i = 0; i < a_10.cells[P].size(); i++) {
            a_15 = (MapCell) a_10.cells[P].elementAt(i);
            I = a_15.column * 21 + (7 - P - 1) * 3 - a_10.playerX;
            // Types 26 (only while m_2 < 12) and 37 raise their own flags. Any other type with a 0
            // in table y and d of 0, -3 or -5 switches to the C = F / G = 1 state. Every hit still
            // reports true.
            if (I < 17 && I > 0) {
                if (a_15.type == 26 && a_10.armour < 12) {
                    A_3 = true;
                } else if (a_15.type == 37) {
                    H_2 = true;
                } else if (y[a_15.type - 1] == 0 && (a_15.state == 0 || a_15.state == -3 || a_15.state == -5)) {
                    a_10.killStreak = a_10.size;
                    a_10.elapsed = 1;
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
        for (int i = 0; i < a_10.cells[Q].size(); i++) {
            a_15 = (MapCell) a_10.cells[Q].elementAt(i);
            I = a_15.column * 21 + (7 - Q - 1) * 3 - a_12.x;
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
        for (int i = 0; i < a_10.cells[P].size(); i++) {
            a_15 = (MapCell) a_10.cells[P].elementAt(i);
            I = a_15.column * 21 + (7 - P - 1) * 3 - a_10.playerX;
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
        for (int i = 0; i < a_10.cells[P].size(); i++) {
            a_15 = (MapCell) a_10.cells[P].elementAt(i);
            I = a_10.playerX - (a_15.column * 21 + (7 - P - 1) * 3);
            // Unlike a_2, this scans the whole row without an early break; s_2 sets the reach
            // behind the player.
            if (I < s_2 && I > 0) {
                if (a_15.type == 26 && a_10.armour < 12) {
                    A_3 = true;
                } else if (a_15.type == 37) {
                    H_2 = true;
                } else if (y[a_15.type - 1] == 0 && (a_15.state == 0 || a_15.state == -3 || a_15.state == -5)) {
                    a_10.killStreak = a_10.size;
                    a_10.elapsed = 1;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean e_2() {
        I = 0;
        for (int i = 0; i < a_10.cells[Q].size(); i++) {
            a_15 = (MapCell) a_10.cells[Q].elementAt(i);
            I = a_12.x - (a_15.column * 21 + (7 - Q - 1) * 3);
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
        N = (a_10.playerY - 4 - a_10.walkStep) / 9;
        if (N == P) {
            return false;
        }
        I = 0;
        for (int i = 0; i < a_10.cells[P - 1].size(); i++) {
            a_15 = (MapCell) a_10.cells[P - 1].elementAt(i);
            I = a_10.playerX - (a_15.column * 21 + (7 - P) * 3);
            // The overlap window spans from 17 px behind the obstacle's start to s_2 past it.
            if (I > -17 && I < s_2) {
                if (a_15.type == 26 && a_10.armour < 12) {
                    A_3 = true;
                } else if (a_15.type == 37) {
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
        O = (a_12.y - 4 - a_12.state) / 9;
        if (O == Q) {
            return false;
        }
        I = 0;
        for (int i = 0; i < a_10.cells[Q - 1].size(); i++) {
            I = a_12.x - (((MapCell) a_10.cells[Q - 1].elementAt(i)).column * 21 + (7 - Q) * 3);
            if (I > -29 && I < s_2) {
                return true;
            }
        }
        return false;
    }
    public final boolean h_2() {
        if (P == a_10.cells.length) {
            return false;
        }
        // N is the row after one step down.
        N = (a_10.playerY - 4 + a_10.walkStep) / 9;
        if (N == P) {
            return false;
        }
        I = 0;
        try {
            for (int i = 0; i < a_10.cells[P + 1].size(); i++) {
                a_15 = (MapCell) a_10.cells[P + 1].elementAt(i);
                I = a_10.playerX - (a_15.column * 21 + (7 - P - 2) * 3);
                if (I > -17 && I < s_2) {
                    if (a_15.type == 26 && a_10.armour < 12) {
                        A_3 = true;
                    } else if (a_15.type == 37) {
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

/*
 * Advances the move, flash, attack and explosion state once per call. Step counts below are
 * counted in calls; only the flash phases are timed in milliseconds.
 */
    /**
     * Reads the current value of the shared enemy field, so the caller must set it first. The row
     * is ((enemy.e - 4) + enemy.o) / 9 with integer division, so rows are 9 units high; e = 40 and
     * o = 0 give row 4. Also reads prefs.a_7[row + 1].
     */
    public final boolean nextRowClear() {
        if (Q == a_10.cells.length) {
            return false;
        }
        
        // Ligne courante de l'ennemi
        O = ((a_12.y - 4) + a_12.state) / 9;
        
        if (O == Q) {
            return false;
        }
        
        I = 0;
        
        for (int i = 0; i < a_10.cells[Q + 1].size( ); i++) {
            // The next row's segment x is a * 21 + (7 - (row + 1) - 1) * 3, the same skew used for
            // explosions below. For a = 2 and row = 1 this gives 42 + 12 = 54.
            I = a_12.x - ((((MapCell)a_10.cells[Q + 1].elementAt(i)).column * 21) + ((7 - Q - 2) * 3));
            
            // Both bounds are exclusive: dist = -29 or dist = hitRange does not count.
            if ((I > -29) && (I < s_2)) {
                return true;
            }
        }
        
        return false;
    }
    
    public final void stepAnimation() {
        if (g_4) {
            // moveStep counts up to 20, then the landing runs on the following call.
            if (X < (b_4.length - 1) * 2) {
                X++;
            } else {
                g_4 = false;
                
                // A deferred reset is applied only when the current action finishes, never
                // mid-animation. The same block ends each action below.
                if (t_3) {
                    a_10.elapsed = 1;
                    a_10.killStreak = a_10.size;
                    a_10.stageStarted = a_10.stageWon = false;
                    t_3 = false;
                }
                
                l_3 = true;
                L = 0;
                // In direction 0 the landing is startX + 105. Otherwise it is startX - 105 - 35;
                // startX = 50 gives -90.
                ab = (Y == 0) ? (aa + b_4[b_4.length - 1]) : ((aa - b_4[b_4.length - 1]) - 35);
                af = ae - c_2[c_2.length - 1] - 9;
                X = -1;
                
                // Degats sur les ennemis touches a l'arrivee
                for (int i = 0; i < a_13.size( ); i++) {
                    a_12 = (MapUnit)a_13.elementAt(i);
                    
                    // Enemy x is shifted by prefs.d_3 into bossX's frame. The vertical test
                    // compares bossY + 39 against offsetY + enemy.e within 18.
                    if (Math.abs(ab - (a_12.x - a_10.scrollX)) < s_2) {
                        if (Math.abs((af + 39) - (g + a_12.y)) < 18) {
                            // While enemy.f is positive it absorbs the whole hit and is clamped at
                            // 0. Damage beyond f does not carry over into m.
                            if (a_12.hp > 0) {
                                a_12.hp -= BosPrefClass.bonuses[0];
                                
                                if (a_12.hp < 0) {
                                    a_12.hp = 0;
                                }
                            } else {
                                a_12.power -= BosPrefClass.bonuses[0];
                                
                                // The a_2 guard makes the boss explosions and bossAlive = false
                                // happen only once per death.
                                if ((a_12.power <= 0) && !a_12.dying) {
                                    if (a_12.type == 3) { // C'est le boss, on lance 3 explosions
                                        System.out.println("explosion du Boss");
                                        c_7.addElement(new Integer(a_12.x));
                                        d_5.addElement(new Integer(a_12.y + g + 10));
                                        e_6.addElement(new Integer(0));
                                        c_7.addElement(new Integer(a_12.x + 5));
                                        d_5.addElement(new Integer(a_12.y + g + 5));
                                        e_6.addElement(new Integer(0));
                                        c_7.addElement(new Integer(a_12.x + 10));
                                        d_5.addElement(new Integer(a_12.y + g + 7));
                                        e_6.addElement(new Integer(0));
                                        x_3 = false;
                                    }
                                    
                                    a_12.power = 0;
                                    a_12.dying = true; /* il meurt ! */
                                } else {
                                    a_12.firing = true;
                                }
                            }
                        }
                    }
                }
                
                if (a_10.hasTank) {
                    if (ab > ((a_10.tankX - a_10.scrollX)) && ab < (((a_10.tankX - a_10.scrollX) + a_10.tankWidth))) {
                        if (Math.abs((af + 39) - a_10.tankY) < (a_10.tankHeight)) {
                            e_6.addElement(new Integer(0));
                            c_7.addElement(new Integer(a_10.tankX + 42));
                            d_5.addElement(new Integer(a_10.tankY - 15));
                            e_6.addElement(new Integer(0));
                            c_7.addElement(new Integer(a_10.tankX + 21));
                            d_5.addElement(new Integer(a_10.tankY - 10));
                            e_6.addElement(new Integer(0));
                            
                            // The check runs before the decrement below, so l_2 == 1 is the final
                            // hit and leaves l_2 at 0.
                            if ((a_10.tankHealth - 1) == 0) { // dernier point de resistance
                                a_10.hasTank = false;
                                c_7.addElement(new Integer(a_10.tankX - 10));
                                d_5.addElement(new Integer(a_10.tankY - 10));
                                e_6.addElement(new Integer(0));
                                c_7.addElement(new Integer(a_10.tankX + 31));
                                d_5.addElement(new Integer(a_10.tankY - 17));
                                e_6.addElement(new Integer(0));
                                c_7.addElement(new Integer(a_10.tankX + 63));
                                d_5.addElement(new Integer(a_10.tankY - 7));
                                e_6.addElement(new Integer(0));
                                c_7.addElement(new Integer(a_10.tankX + 84));
                                d_5.addElement(new Integer(a_10.tankY - 5));
                                a_10.removeSpecials();
                                
                                // cleared is set only if no enemies remain; otherwise
                                // updateExplosions decides when the last one is removed.
                                if (a_13.isEmpty( )) {
                                    q_3 = true;
                                }
                            }
                            
                            a_10.tankHealth--;
                        }
                    }
                }
            }
        } else if (l_3) {
            if (L < 11) {
                L++;
            } else {
                l_3 = false;
            }
        }
        
        // This is a separate if from the move above, so the move started in flash phase 1 runs
        // alongside the rest of the flash.
        if (f_4) {
            if (W == 0) {
                W++;
                b_8 = System.currentTimeMillis( );
            } else if (W == 1) {
                // Phase 1 waits more than 120 ms, then copies prefs.y, z and A as the move's start
                // and direction. Phase 2 waits more than 100 ms more before ending the flash.
                if ((System.currentTimeMillis( ) - b_8) > 120) {
                    W++;
                    b_8 = System.currentTimeMillis( );
                    aa = a_10.playerScreenX;
                    ae = a_10.playerScreenY;
                    Y = a_10.cellsKilled;
                    g_4 = true;
                }
            } else if ((System.currentTimeMillis( ) - b_8) > 100) {
                f_4 = false;
                W = 0;
                a_10.activeWeapon = a_10.previousWeapon;
                
                if (t_3) {
                    a_10.elapsed = 1;
                    a_10.killStreak = a_10.size;
                    a_10.stageStarted = a_10.stageWon = false;
                    t_3 = false;
                }
            }
        } else if (h_3) {
            // swing drops by one per step and goes back to 0 at the end. Starting from hopStep -1
            // that is three steps, reaching -3.
            if (T < 2) {
                T++;
                D--;
            } else {
                h_3 = false;
                T = -1;
                D = 0;
                
                if (t_3) {
                    a_10.elapsed = 1;
                    a_10.killStreak = a_10.size;
                    a_10.stageStarted = a_10.stageWon = false;
                    t_3 = false;
                }
            }
        } else if (i_3) {
            if (U < 2) {
                U++;
                D--;
            } else {
                i_3 = false;
                U = -1;
                D = 0;
                
                if (t_3) {
                    a_10.elapsed = 1;
                    a_10.killStreak = a_10.size;
                    a_10.stageStarted = a_10.stageWon = false;
                    t_3 = false;
                }
            }
        } else if (k_3) {
            // attackStep cycles 0, 1, 2 and swing toggles between 0 and 2 on every call while
            // attacking.
            V = ((V < 2) ? (V + 1) : 0);
            D = (D == 0) ? 2 : 0;
            
            // Plus de reserve pour l'arme courante : l'attaque s'arrete
            v_2 = false;
            
            // Only weapons r and s spend reserve, t and u respectively; any other weapon attacks
            // without limit. When the reserve is empty, that call does no damage.
            if (a_10.activeWeapon == a_10.firstWeapon) {
                if (a_10.firstWeaponAmmo > 0) {
                    a_10.firstWeaponAmmo--;
                } else {
                    v_2 = true;
                    k_3 = false;
                }
            } else if (a_10.activeWeapon == a_10.secondWeapon) {
                if (a_10.secondWeaponAmmo > 0) {
                    a_10.secondWeaponAmmo--;
                } else {
                    v_2 = true;
                    k_3 = false;
                }
            }
            
            if (!v_2) {
                if ((c_4 != null) && r_3) {
                    if (c_4.hp <= 0) { // Degats sur la cible
                        // Damage is indexed by the current weapon prefs.p, so h must have an entry
                        // for every weapon value.
                        c_4.power -= BosPrefClass.bonuses[a_10.activeWeapon];
                        
                        if ((c_4.power <= 0) && !c_4.dying) {
                            if (c_4.type == 3) { // C'est le boss, on lance 3 explosions
                                System.out.println("explosion du Boss");
                                c_7.addElement(new Integer(c_4.x));
                                d_5.addElement(new Integer(c_4.y + g + 10));
                                e_6.addElement(new Integer(0));
                                c_7.addElement(new Integer(c_4.x + 5));
                                d_5.addElement(new Integer(c_4.y + g + 5));
                                e_6.addElement(new Integer(0));
                                c_7.addElement(new Integer(c_4.x + 10));
                                d_5.addElement(new Integer(c_4.y + g + 7));
                                e_6.addElement(new Integer(0));
                                x_3 = false;
                            }
                            
                            c_4.dying = true;
                        } else {
                            c_4.firing = true;
                        }
                    } else {
                        c_4.hp -= BosPrefClass.bonuses[a_10.activeWeapon];
                        
                        if (c_4.hp < 0) {
                            c_4.hp = 0;
                        }
                    }
                } else if ((b_7 != null) && !r_3) {
                    // A blocking segment moves from state 2 to 3 or from 4 to 5, and the segment
                    // before it records the new state as a negative d. Only the 4 to 5 change
                    // spawns an explosion.
                    if (b_7.type == 2) {
                        b_7.type = 3;
                        c_5.state = -3;
                    } else if (b_7.type == 4) {
                        b_7.type = 5;
                        c_5.state = -5;
                        // The segment's position is x = a * 21 + (7 - b - 1) * 3 and y = offsetY +
                        // b * 9. For a = 3 and b = 2 this gives x = 75 and y = offsetY + 18.
                        c_7.addElement(new Integer((b_7.column * 21) + ((7 - b_7.row - 1) * 3)));
                        d_5.addElement(new Integer(g + (b_7.row * 9)));
                        e_6.addElement(new Integer(0));
                    }
                }
            }
        } else if (j_3) {
            // Equality is tested, so jumpStep must start at or below 10 or spinning never ends.
            if (x_2 == m_2[m_2.length - 1]) {
                j_3 = false;
                x_2 = -1;
                
                if (t_3) {
                    a_10.elapsed = 1;
                    a_10.killStreak = a_10.size;
                    a_10.stageStarted = a_10.stageWon = false;
                    t_3 = false;
                }
            } else {
                x_2++;
            }
        }
    }
    
    /**
     * Runs only while no target has been confirmed as an enemy, and only when prefs.C is 0 or
     * equals prefs.F; otherwise the target is dropped. First picks the nearest enemy ahead, then
     * scans row rowSel for a segment between the start and that enemy.
     */
    public final void findTarget() {
        /* Recherche de la cible la plus proche, puis d'un segment qui bloque le passage */
        if (!o_3 || !r_3) {
            if ((a_10.killStreak == 0) || (a_10.killStreak == a_10.size)) {
                // Only enemies closer than 210 (10 * 21) can be chosen, even if the weapon range
                // is longer.
                S = 210;
                
                for (int i = 0; i < a_13.size( ); i++) {
                    a_12 = (MapUnit)a_13.elementAt(i);
                    // dx is measured along the facing prefs.A, so enemies behind give a negative
                    // dx and are skipped.
                    J = ((a_10.cellsKilled == 0) ? (a_12.x - a_10.playerX) : (a_10.playerX - a_12.x));
                    K = Math.abs(a_10.playerY - a_12.y);
                    
                    // dx must lie strictly between minDist and the weapon range in 21-unit
                    // columns, and dy must be under one 9-unit row. The strict comparison with
                    // bestDist keeps the first of two equally near enemies.
                    if (((J > q) && (J < (BosPrefClass.offsets[a_10.activeWeapon] * 21))) && ((K < 9) && (S > J))) {
                        S = J;
                        r_3 = false;
                        c_4 = a_12;
                        o_3 = true;
                    }
                }
                
                if (!o_3) {
                    c_4 = null;
                    b_7 = null;
                } else {
                    for (int i = 0; i < a_10.cells[P].size( ); i++) {
                        a_15 = (MapCell)a_10.cells[P].elementAt(i);
                        // segX is shifted by prefs.d_3; target.d is compared after the same shift.
                        ac = ((a_15.column * 21) + ((7 - P - 1) * 3)) - a_10.scrollX;
                        
                        // Segment situe entre le point de depart et la cible
                        if (((ac - a_10.playerScreenX) > 0) && (((ac - c_4.x) + a_10.scrollX) < 0)) {
                            if (y[a_15.type - 1] == 0) {
                                if (a_15.state < 0) {
                                    if (-a_15.state == 2) {
                                        // Takes the element after the blocking segment, so a
                                        // segment with d of -2 or -4 must not be the last in its
                                        // row.
                                        b_7 = (MapCell)a_10.cells[P].elementAt(i + 1);
                                        c_5 = a_15;
                                        // Setting i to size is how the scan stops after a
                                        // decision.
                                        i = a_10.cells[P].size( );
                                    } else if (-a_15.state == 4) {
                                        b_7 = (MapCell)a_10.cells[P].elementAt(i + 1);
                                        c_5 = a_15;
                                        i = a_10.cells[P].size( );
                                    }
                                } else if (i == (a_10.cells[P].size( ) - 1)) {
                                    r_3 = true;
                                    i = a_10.cells[P].size( );
                                }
                            } else {
                                if (i == (a_10.cells[P].size( ) - 1)) {
                                    r_3 = true;
                                    i = a_10.cells[P].size( );
                                }
                            }
                        } else if ((ac > (c_4.x - a_10.scrollX)) || (i == (a_10.cells[P].size( ) - 1))) {
                            // Reached on a segment beyond the target, or on the row's last
                            // segment: nothing blocks, so the target is an enemy.
                            r_3 = true;
                            i = a_10.cells[P].size( );
                        }
                    }
                }
            } else {
                c_4 = null;
                b_7 = null;
                o_3 = false;
            }
        }
    }
    
    /**
     * Also finishes enemy death and hit animations, removes dead enemies and scores them, and
     * decides the end of the mission.
     */
    public final void updateExplosions() {
        // animTick alternates 0 and 1, so bob moves every second call, bouncing between 0 and 16.
        if (F == 0) {
            F++;
            
            if (G == 0) {
                if (E <= 0) {
                    G = 1;
                    E++;
                } else {
                    E--;
                }
            } else {
                if (E >= 16) {
                    G = 0;
                    E--;
                } else {
                    E++;
                }
            }
        } else {
            F = (F == 1) ? 0 : (F + 1);
        }
        
        for (int i = 0; i < a_13.size( ); i++) {
            a_12 = ((MapUnit)a_13.elementAt(i));
            
            if (a_12.dying) {
                // A dying enemy is removed once h reaches 38, and only then is its score added.
                if (a_12.targetId == 38) {
                    a_12.dying = false;
                    a_12.targetId = -1;
                    a_10.budget += BosPrefClass.prices[a_12.type - 1];
                    a_13.removeElement(a_12);
                    a_10.units.removeElement(a_12);
                    // Steps back because the removal shifted the next enemy into slot i.
                    i--;
                    
                    /* Situation de fin de mission */
                    if (a_13.isEmpty( )) {
                        // Only the last enemy removed decides the outcome: the boss earns the
                        // bonus, and anything else clears the mission under the condition below.
                        if (a_12.type == 3) { // C'est le boss
                            a_10.budget += ak;
                            G_2 = true;
                            c_6 = System.currentTimeMillis( );
                        } else {
                            System.out.println("(" + a_10.hasTank + " && " + a_10.tankX + ">" + (a_10.sectionEnds[a_10.endSection])
                                    + ")");
                            
                            // With b_4 still set, the mission clears only once prefs.h_2 exceeds
                            // k[f_2] * 21.
                            if (!a_10.hasTank || (a_10.hasTank && (a_10.tankX > (a_10.sectionEnds[a_10.endSection] * 21)))) {
                                q_3 = true;
                            }
                        }
                    }
                } else {
                    a_12.targetId++;
                }
            } else if (a_12.firing) {
                // The hit flash lasts until i reaches 5, then i goes back to -1.
                if (a_12.targetColumn == 5) {
                    a_12.firing = false;
                    a_12.targetColumn = -1;
                } else {
                    a_12.targetColumn = a_12.targetColumn + 1;
                }
            }
        }
        
        try {
            // size() is read on every pass, so explosions added during this loop start advancing
            // in the same call. Any exception ends the pass silently.
            for (int i = 0; i < e_6.size( ); i++) {
                System.out.println("Animation de l\'explosion : i :" + i + " TMP_stepExplosions.length : "
                        + e_6.size( ));
                an = ((Integer)e_6.elementAt(i)).intValue( );
                
                // Frame 12 is the last. The entry is removed from all three vectors, and i steps
                // back.
                if (an == 12) {
                    e_6.removeElementAt(i);
                    c_7.removeElementAt(i);
                    d_5.removeElementAt(i);
                    i--;
                } else {
                    e_6.setElementAt(new Integer(an + 1), i);
                    
                    // Damage is applied once per explosion, on the call that moves it from frame 6
                    // to 7. The reach is under 63 (3 * 21) horizontally and under 27 (3 * 9)
                    // vertically.
                    if (an == 6) {
                        /*
                        * A mi-animation, l'explosion endommage les
                        * ennemis proches
                        */
                        for (int i1 = 0; i1 < a_13.size( ); i1++) {
                            a_12 = ((MapUnit)a_13.elementAt(i1));
                            
                            if (Math.abs(a_12.x - ((Integer)c_7.elementAt(i))
                                    .intValue( )) < 63) {
                                if (Math.abs((a_12.y + g) - ((Integer)d_5.elementAt(i))
                                        .intValue( )) < 27) {
                                    // Here m always drops by 5, and f also drops when positive. A
                                    // death is checked only when f was already 0.
                                    a_12.power -= 5;
                                    
                                    if (a_12.hp > 0) {
                                        a_12.hp -= 5;
                                        
                                        if (a_12.hp < 0) {
                                            a_12.hp = 0;
                                        }
                                    } else {
                                        if ((a_12.power <= 0) && !a_12.dying) {
                                            System.out.println("mort de l\'enemy");
                                            
                                            if (a_12.type == 3) { // C'est le boss, on lance 3 explosions
                                                System.out.println("explosion du Boss");
                                                c_7.addElement(new Integer(a_12.x));
                                                d_5.addElement(new Integer(a_12.y + g + 10));
                                                e_6.addElement(new Integer(0));
                                                c_7.addElement(new Integer(a_12.x + 5));
                                                d_5.addElement(new Integer(a_12.y + g + 5));
                                                e_6.addElement(new Integer(0));
                                                c_7.addElement(new Integer(a_12.x + 10));
                                                d_5.addElement(new Integer(a_12.y + g + 7));
                                                e_6.addElement(new Integer(0));
                                                x_3 = false;
                                            }
                                            
                                            a_12.dying = true;
                                        } else {
                                            a_12.firing = true;
                                        }
                                    }
                                }
                            }
                        }
                        
                        /*
                        * Puis le joueur s'il est a portee
                        */
                        if (Math.abs(a_10.playerX - ((Integer)c_7.elementAt(i))
                                .intValue( )) < 63) {
                            if (Math.abs((a_10.playerY + g) - ((Integer)d_5.elementAt(i))
                                    .intValue( )) < 27) {
                                // m_2 absorbs the hit first and is clamped at 0; n_2 is hit only
                                // when m_2 is already 0.
                                if (a_10.armour == 0) {
                                    a_10.health -= 5;
                                    
                                    if (a_10.health < 1) {
                                        m_3 = true;
                                        a_10.stageStarted = a_10.stageWon = false;
                                        a_10.stageEnded = a_10.stageLost = false;
                                    } else {
                                        n_3 = true;
                                    }
                                    
                                    // The death test runs before this clamp, so any hit leaving
                                    // n_2 below 1 kills, whatever the overshoot.
                                    if (a_10.health < 0) {
                                        a_10.health = 0;
                                    }
                                } else {
                                    a_10.armour -= 5;
                                    
                                    if (a_10.armour < 0) {
                                        a_10.armour = 0;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
    }
    
    /**
     * Counts the death sequence, then raises gameOver. A hurt state lasts until hurtStep reaches
     * 5.
     */
    public final void updateHurt() {
        if (m_3) {
            // Once deathStep reaches 50 it stays there, so every later call sets gameOver again
            // and refreshes deathStamp.
            if (v_3 == n_2[n_2.length - 1]) {
                C_3 = true;
                c_6 = System.currentTimeMillis( );
            } else {
                v_3++;
            }
        } else if (n_3) {
            if (z_2 == 5) {
                n_3 = false;
                z_2 = -1;
            } else {
                z_2 = z_2 + 1;
            }
        }
    }

    /**
     * Runs once per tick for every unit in a_13. A unit fires when it is within horizontal range
     * and vertically aligned. Otherwise it moves toward a_10, and every r-th call the shooters in
     * a_10 are checked.
     */
    public final void p()
    {
        for(int i = 0; i < a_13.size(); i++)
        {
            a_12 = (MapUnit)a_13.elementAt(i);
            J = Math.abs(a_12.x - a_10.playerX);
            // The c - 1 indices need c in 1..3, since o_2 and p_2 hold three entries. Alignment
            // means e - p_2 <= a_10.x <= e + o_2. For c = 1 that is x in [e - 5, e + 2].
            if(J > q && J < BosPrefClass.sizes[a_12.type - 1] * 21 && a_10.playerY + p_2[a_12.type - 1] >= a_12.y &&  a_10.playerY - o_2[a_12.type - 1] <= a_12.y)
            {
                // Only the first c == 3 unit seen while a_10.a_9 is false starts this. ak becomes
                // 250, or 500 when a_10.c_3 is 8 or 12.
                if(!a_10.bossSeen && a_12.type == 3)
                {
                    I_2 = true;
                    ak = 250;
                    if(a_10.currentMission == 8 || a_10.currentMission == 12)
                        ak += 250;
                    aj = 0;
                    ai = 0;
                    a_10.bossSeen = true;
                    x_3 = true;
                    d_4 = System.currentTimeMillis();
                }
                // Per-type cooldown. The timestamp is reset only when the cooldown has passed, so
                // shots are at least a_3[c - 1] ms apart.
                if(a_12.currentFrameIndex + a_12.keyframeDurations[a_12.type - 1] < System.currentTimeMillis())
                {
                    a_12.currentFrameIndex = System.currentTimeMillis();
                    if(a_12.power > 0)
                    {
                        // A unit facing the wrong way spends this cooldown turning (setting l) and
                        // fires on the next one.
                        if(a_12.x > a_10.playerX)
                        {
                            if(a_12.direction == 1)
                            {
                                if(a_12.type == 3)
                                {
                                    // a_8[c - 1 + C_2] stays inside the five entries only while
                                    // C_2 is 0..2.
                                    b_6.addElement(new EnemyShot(this, a_12.x, a_12.y - 19 - 5, 0, a_8[a_12.type - 1 + C_2]));
                                    b_6.addElement(new EnemyShot(this, a_12.x, a_12.y - 15 - 5, 0, a_8[a_12.type - 1 + C_2]));
                                } else
                                {
                                    b_6.addElement(new EnemyShot(this, a_12.x, a_12.y - 29 - 5, 0, a_8[a_12.type - 1]));
                                }
                            } else
                            {
                                a_12.direction = 1;
                            }
                        } else
                        if(a_12.direction == 0)
                        {
                            if(a_12.type == 3)
                            {
                                b_6.addElement(new EnemyShot(this, a_12.x + 29, a_12.y - 19, 1, a_8[a_12.type - 1 + C_2]));
                                b_6.addElement(new EnemyShot(this, a_12.x + 29, a_12.y - 15, 1, a_8[a_12.type - 1 + C_2]));
                            } else
                            {
                                b_6.addElement(new EnemyShot(this, a_12.x + 29, a_12.y - 29, 1, a_8[a_12.type - 1]));
                            }
                        } else
                        {
                            a_12.direction = 0;
                        }
                    }
                }
            } else
            if(a_12.power > 0 && J < BosPrefClass.sizes[a_12.type - 1] * 21)
            {
                p_3 = false;
                // Row of the unit, for example e = 40 gives Q = 4.
                Q = (a_12.y - 4) / 9;
                if(a_10.playerY - o_2[a_12.type - 1] > a_12.y)
                {
                    // i_2() is checked before every increase of e and g_2() before every decrease;
                    // when blocked, p_3 later freezes the animation.
                    if(!nextRowClear())
                    {
                        a_12.y += a_12.state;
                        if(a_12.powerupDurationMs + 1 == a_12.animationSpeed)
                            a_12.powerupDurationMs = 0;
                        else
                            a_12.powerupDurationMs++;
                    } else
                    {
                        p_3 = true;
                    }
                } else
                if(a_10.playerY + p_2[a_12.type - 1] < a_12.y)
                {
                    if(!g_2())
                    {
                        a_12.y -= a_12.state;
                        if(a_12.powerupDurationMs + 1 == a_12.animationSpeed)
                            a_12.powerupDurationMs = 0;
                        else
                            a_12.powerupDurationMs++;
                    } else
                    {
                        p_3 = true;
                    }
                }
                // horizontal behaviour of the unit
                switch(a_12.variant)
                {
                // Type 1 closes in and stops once J <= 63. e_2() gates every leftward step and
                // b_2() every rightward one.
                case 1:
                    if(a_12.x - a_10.playerX > 0)
                    {
                        if(!e_2())
                        {
                            a_12.direction = 1;
                            if(J > 63)
                            {
                                a_12.x -= a_12.state;
                                a_12.powerupDurationMs = a_12.powerupDurationMs + 1 != a_12.animationSpeed ? a_12.powerupDurationMs + 1 : 0;
                                p_3 = false;
                            }
                        }
                    } else
                    if(!b_2())
                    {
                        a_12.direction = 0;
                        if(J > 63)
                        {
                            a_12.x += a_12.state;
                            a_12.powerupDurationMs = a_12.powerupDurationMs + 1 != a_12.animationSpeed ? a_12.powerupDurationMs + 1 : 0;
                            p_3 = false;
                        }
                    }
                    break;

                // Type 2 backs away while J < 126, keeps l pointing at a_10, and stays inside
                // a_10.j[a_10.e_2] .. a_10.k[a_10.f_2].
                case 2:
                    if(a_12.x - a_10.playerX > 0)
                    {
                        if(!b_2())
                        {
                            a_12.direction = 1;
                            if(J < 126 && a_12.x + 29 < a_10.sectionEnds[a_10.endSection] * 21)
                            {
                                a_12.x += a_12.state;
                                a_12.powerupDurationMs = a_12.powerupDurationMs + 1 != a_12.animationSpeed ? a_12.powerupDurationMs + 1 : 0;
                                p_3 = false;
                            }
                        }
                    } else
                    if(!e_2())
                    {
                        a_12.direction = 0;
                        if(J < 126 && a_12.x > a_10.sectionStarts[a_10.startSection] * 21)
                        {
                            a_12.x -= a_12.state;
                            a_12.powerupDurationMs = a_12.powerupDurationMs + 1 != a_12.animationSpeed ? a_12.powerupDurationMs + 1 : 0;
                            p_3 = false;
                        }
                    }
                    break;
                }
                // A blocked unit with no successful horizontal step shows frame 0.
                if(p_3)
                    a_12.powerupDurationMs = 0;
            }
        }

        // M counts 0..r-1, so this block runs once every r calls.
        if(M == r - 1)
        {
            M = 0;
            for(int shooter = 0; shooter < a_10.markerState.length; shooter++)
            {
                if(a_10.markerX[shooter] != -1)
                {
                    System.out.println("Nolan : (" + a_10.playerX + "," + a_10.playerY + ") tir :(" + (a_10.markerX[shooter] * 21 + (7 - a_10.markerY[shooter] - a_10.markerState[shooter] - 1) * 3) + "," + ((a_10.markerY[shooter] + a_10.markerState[shooter] - 1) * 9 + 17) + ")");
                    // Shooter position is x = l*21 + (6 - m - n)*3 and y = (m + n - 1)*9 + 17.
                    // With l = 2, m = 2, n = 1 that is (51, 35). A hit needs |dx| < 21 and |dy| <
                    // 9.
                    if(Math.abs(a_10.playerX - (a_10.markerX[shooter] * 21 + (7 - a_10.markerY[shooter] - a_10.markerState[shooter] - 1) * 3)) < 21 && Math.abs(a_10.playerY - ((a_10.markerY[shooter] + a_10.markerState[shooter] - 1) * 9 + 17)) < 9)
                    {
                        // Damage drains m_2 first, and n_2 only once m_2 is 0. Both are clamped at
                        // 0 afterwards.
                        if(a_10.armour == 0)
                        {
                            a_10.health -= 2;
                            if(a_10.health < 1)
                            {
                                m_3 = true;
                                a_10.stageStarted = false;
                                a_10.stageWon = false;
                                a_10.stageEnded = false;
                                a_10.stageLost = false;
                            } else
                            {
                                ad = a_14.y;
                                n_3 = true;
                            }
                        } else
                        {
                            a_10.armour -= 2;
                        }
                        if(a_10.armour < 0)
                            a_10.armour = 0;
                        if(a_10.health < 0)
                            a_10.health = 0;
                    }
                    // n cycles 1, 2, 3, 1, which moves the shooter's computed position by one row
                    // each check.
                    a_10.markerState[shooter] = a_10.markerState[shooter] != 3 ? a_10.markerState[shooter] + 1 : 1;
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
            a_14 = (EnemyShot)b_6.elementAt(i);
            // Row from projectile y, capped at 6. The smallest kept y, -38, gives -4 / 9 = 0, so R
            // never goes below 0.
            R = (a_14.y + 29 + 5) / 9;
            if(R > 6)
                R = 6;
            for(int j = 0; j < a_10.cells[R].size(); j++)
            {
                a_15 = (MapCell)a_10.cells[R].elementAt(j);
                // Screen x of the entry: a*21 + (6 - R)*3 minus the scroll a_10.d_3.
                ac = a_15.column * 21 + (7 - R - 1) * 3 - a_10.scrollX;
                // Ending the scan at the first entry past the screen edge assumes a row is ordered
                // by a ascending.
                if(ac > c)
                    j = a_10.cells[R].size();
                else
                if(ac + t[a_15.type - 1] > 0 && a_14.x > ac + a_10.scrollX && a_14.x < ac + a_10.scrollX + t[a_15.type - 1] && a_15.state < 0 && z[-a_15.state - 1] == 1)
                {
                    // The new d values -3 and -5 map to z[2] and z[4], both 0, so a changed entry
                    // is never hit again. Both branches read element j + 1, which must exist.
                    if(a_15.state == -2)
                    {
                        ((MapCell)a_10.cells[R].elementAt(j + 1)).type = 3;
                        a_15.state = -3;
                    } else
                    if(a_15.state == -4)
                    {
                        ((MapCell)a_10.cells[R].elementAt(j + 1)).type = 5;
                        a_15.state = -5;
                        // c_7, d_5 and e_6 are filled together so the same index refers to one
                        // record.
                        c_7.addElement(new Integer(((MapCell)a_10.cells[R].elementAt(j + 1)).column * 21 + (7 - ((MapCell)a_10.cells[R].elementAt(j + 1)).row - 1) * 3));
                        d_5.addElement(new Integer(g + ((MapCell)a_10.cells[R].elementAt(j + 1)).row * 9));
                        e_6.addElement(new Integer(0));
                    }
                    b_6.removeElement(a_14);
                    // Step back so removing the current element does not skip the next one.
                    i--;
                    u_2 = true;
                }
            }

            if(!u_2)
                if(Math.abs(a_14.x + 5 - (a_10.playerX + 9)) < 10 && Math.abs(a_14.y + 5 - (a_10.playerY - 21 - 6)) < 10 && a_10.elapsed == 0)
                {
                    b_6.removeElement(a_14);
                    i--;
                    if(a_10.armour == 0)
                    {
                        // Damage comes from w for the type of the first unit in a_13 (2, 3 or 2),
                        // or 1 when a_13 is empty.
                        a_10.health -= !a_13.isEmpty() ? w[((MapUnit)a_13.firstElement()).type - 1] : 1;
                        if(a_10.health < 1)
                        {
                            m_3 = true;
                            a_10.stageStarted = false;
                            a_10.stageWon = false;
                            a_10.stageEnded = false;
                            a_10.stageLost = false;
                        } else
                        {
                            ad = a_14.y;
                            n_3 = true;
                        }
                    } else
                    {
                        a_10.armour -= !a_13.isEmpty() ? w[((MapUnit)a_13.firstElement()).type - 1] : 1;
                    }
                    if(a_10.armour < 0)
                        a_10.armour = 0;
                    if(a_10.health < 0)
                        a_10.health = 0;
                } else
                if(a_14.x - a_10.scrollX < 0 || a_14.x - a_10.scrollX > c || a_14.y < -38 || a_14.y + g > b_3)
                {
                    b_6.removeElement(a_14);
                    i--;
                } else
                {
                    a_14.move();
                }
        }

    }

    public final void r()
    {
        a_10.mission = 4;
        G_2 = false;
        J_2 = true;
    }

    /**
     * Advances only when C_2 matches a_6 and b_3 matches al. After the last b_3 of a_6 == 2, av
     * becomes 19 instead of moving a_6 on.
     */
    public final void s()
    {
        if(C_2 == a_10.chapter && a_10.mission == al)
        {
            if(a_10.mission == BosPrefClass.missionsPerChapter[a_10.chapter])
            {
                if(a_10.chapter == 2)
                {
                    av = 19;
                    return;
                }
                a_10.chapter++;
                a_10.mission = 1;
                a_10.save();
                return;
            }
            a_10.mission++;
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
    public MapUnit a_12;
    public MapUnit b_5;
    public MapUnit c_4;
    public Vector a_13;
    public Vector b_6;
    public EnemyShot a_14;
    public MapCell a_15;
    public MapCell b_7;
    public MapCell c_5;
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
