package temp;

import com.nokia.mid.ui.FullCanvas;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.a;
import unnamed.b;
import unnamed.e;

public class BosCanvas extends FullCanvas implements Runnable {
    public String a = "";
    public boolean b = false;
    public Image[] b_2;
    public int b_3;
    public int c;
    public int g;
    public int i;
    public int n;
    public int p;
    public static final int[] b_4 = {
        7, 14, 21, 31, 42, 52, 63, 73, 84, 95, 105
    };
    public static final int[] c_2 = {
        48, 52, 56, 59, 60, 60, 59, 56, 47, 37, 20
    };
    public static final int[] d_2 = {
        15, 36, 0
    };
    public static final int[] e_2 = {
        0, 19, 38, 57, 0
    };
    public static final int[] f_2 = {
        114, 114, 114, 114, 78
    };
    public static final int[] g_2 = {
        19, 19, 19, 20, 42
    };
    public static final int[] h_2 = {
        34, 29, 25, 25, 11
    };
    public static final int[] i_2 = {
        116, 122, 94, 127, 126
    };
    public static final int[] j_2 = {
        30, 41, 104, 87, 103
    };
    public static final int[] k_2 = {
        37, 31, 28, 25, 25
    };
    public static final int[] l_2 = {
        9, 10, 15, 14, 14
    };
    public static final int[] m_2 = {
        2, 4, 6, 8, 10
    };
    public static final int[] n_2 = {
        15, 20, 25, 35, 50
    };
    public static final int[] r_2 = {
        28, 0, 69, 76, 96, 52, 96, 0, 69, 0, 42, 0, 148, 0, 133, 0, 127, 0, 69, 0, 127,
        157, 0, 195, 0, 48, 0, 0, 133, 118, 0, 103, 0, 0, 157, 0, 27, 67, 0
    };
    public static final int[] s = {
        252, 260, 183, 252, 184, 252, 169, 0, 169, 0, 187, 0, 241, 0, 76, 0, 184, 0, 221, 0,
        148, 127, 0, 238, 0, 221, 184, 134, 123, 221, 0, 252, 0, 231, 186, 0, 221, 116, 0
    };
    public static final int[] t = {
        24, 24, 24, 24, 24, 24, 27, 0, 27, 0, 27, 0, 47, 0, 101, 0, 27, 0, 44, 0, 24, 88, 0,
        49, 0, 17, 42, 66, 24, 28, 0, 44, 0, 24, 87, 0, 20, 67, 0
    };
    public static final int[] u = {
        29, 29, 13, 29, 15, 29, 53, 0, 53, 0, 53, 0, 55, 0, 76, 0, 36, 0, 29, 0, 22, 51, 0,
        52, 0, 32, 50, 134, 47, 37, 0, 30, 0, 47, 59, 0, 29, 116, 0
    };
    public static final int[] v = {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 14, 1,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
    public static final int[] w = {
        2, 3, 2
    };
    public static final int[] y = {
        0, 0, 2, 0, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 2, 1, 1, 1, 1, 2, 1, 2,
        0, 0, 0, 0, 0, 1, 1, 1, 2, 1, 1
    };
    public static final int[] z = {
        1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
        1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
    };
    public static int[] A = {
        2, 3, 4, 5, 6
    };
    private int[] C;
    public BosPrefClass a_10;
    public a b_5;
    public Vector a_13;
    public Vector b_6;
    public b a_15;
    public b b_7;
    public boolean d_3;
    public boolean g_4;
    public boolean h_3;
    public boolean i_3;
    public boolean j_3;
    public boolean k_3;
    public boolean l_3;
    public boolean m_3;
    public boolean n_3;
    public boolean r_3;
    public int v_3;
    public int w_2;
    public int x_2;
    public int y_2;
    public int z_2;
    public int D;
    public int E;
    public int F;
    public int G;
    public int L;
    public int M;
    public int P;
    public int T;
    public int U;
    public int V;
    public int W;
    public int X;
    public int Y;
    public int aa;
    public int ab;
    public int ac;
    public int ad;
    public int ae;
    public int af;
    public Vector c_7;
    public Vector d_5;
    public Vector e_6;

    // Draws the tile rows back to front, with the cursor and row items interleaved, then the overlays.
    private void F(Graphics graphics) {
        this.ac = 0;
        for (int i = 0; i < this.a_10.a_7.length; i++) {
            for (int j = 0; j < this.a_10.a_7[i].size(); j++) {
                this.a_15 = (b) this.a_10.a_7[i].elementAt(j);
                // Each row is skewed 3 px left of the one before and scrolled by d_3; for a=2,
                // i=0, d_3=10 this gives 42 + 18 - 10 = 50.
                this.ac = this.a_15.a * 21 + (7 - i - 1) * 3 - this.a_10.d_3;
                if (this.ac > this.c) {
                    // rest of the row is off screen
                    j = this.a_10.a_7[i].size();
                } else if (this.ac + t[this.a_15.c - 1] > 0) {
                    // A positive d lifts the item by d_2[y[d-1]], which is 15, 36 or 0 px above
                    // the row baseline g + (i+1)*9.
                    if (this.a_15.d > 0 && t[this.a_15.c - 1] != 0) {
                        // Clipping to a t-by-u box and drawing the whole sheet b_2[4] at a
                        // negative offset shows one frame. For c=1, sheet position (28,252) lands
                        // in a 24x29 box.
                        graphics.setClip(this.ac - v[this.a_15.c - 1], this.g + (i + 1) * 9 - u[this.a_15.c - 1] - d_2[y[this.a_15.d - 1]], t[this.a_15.c - 1], u[this.a_15.c - 1]);
                        graphics.drawImage(this.b_2[4], this.ac - v[this.a_15.c - 1] - r_2[this.a_15.c - 1], this.g + (i + 1) * 9 - d_2[y[this.a_15.d - 1]] - s[this.a_15.c - 1], 20);
                        // The 21x21 marker from b_2[9] goes only on the item equal to b_7, and not
                        // while r_3 is set.
                        if (this.a_15 == this.b_7 && !this.r_3) {
                            graphics.setClip(this.ac, this.g + (i + 1) * 9 - d_2[y[this.a_15.d - 1]] - 21, 21, 21);
                            graphics.drawImage(this.b_2[9], this.ac, this.g + (i + 1) * 9 - d_2[y[this.a_15.d - 1]] - 21, 20);
                        }
                    } else if (t[this.a_15.c - 1] != 0) {
                        graphics.setClip(this.ac - v[this.a_15.c - 1], this.g + (i + 1) * 9 - u[this.a_15.c - 1], t[this.a_15.c - 1], u[this.a_15.c - 1]);
                        graphics.drawImage(this.b_2[4], this.ac - v[this.a_15.c - 1] - r_2[this.a_15.c - 1], this.g + (i + 1) * 9 - s[this.a_15.c - 1], 20);
                    }
                }
            }
            // The player is drawn right after row P, so it covers rows up to P and is covered by
            // later rows.
            if (i == this.P) {
                this.G(graphics);
            }
            for (int k1 = 0; k1 < this.a_13.size(); k1++) {
                this.b_5 = (a) this.a_13.elementAt(k1);
                // Integer division maps e to a row. For example, e from 4 to 12 gives row 0 and
                // e=22 gives row 2.
                if ((this.b_5.e - 4) / 9 == i) {
                    this.a(this.b_5, graphics);
                }
            }
        }
        // b_6 entries come after every row, so they sit on top of all tiles and the player.
        for (int j1 = 0; j1 < this.b_6.size(); j1++) {
            this.a((BosCanvas$1) this.b_6.elementAt(j1), graphics);
        }
        // c_7, d_5 and e_6 are read at the same index k, so they must grow and shrink together.
        for (int k = 0; k < this.c_7.size(); k++) {
            graphics.setClip(((Integer) this.c_7.elementAt(k)).intValue() - this.a_10.d_3, ((Integer) this.d_5.elementAt(k)).intValue() - d_2[0] - 39, 35, 39);
            // Each frame is held for 3 counter steps and is 35 px wide; e_6=7 selects frame 2, a
            // shift of 70 px.
            graphics.drawImage(this.b_2[11], ((Integer) this.c_7.elementAt(k)).intValue() - ((Integer) this.e_6.elementAt(k)).intValue() / 3 * 35 - this.a_10.d_3, ((Integer) this.d_5.elementAt(k)).intValue() - d_2[0] - 39, 20);
        }
        // The loop runs to n.length but also reads l and m at i2, so those must be at least as
        // long.
        for (int i2 = 0; i2 < this.a_10.n.length; i2++) {
            // An l of -1 marks an empty slot. Entries more than 40 px off either screen edge are
            // skipped.
            if (this.a_10.l[i2] != -1 && this.a_10.l[i2] * 21 - this.a_10.d_3 > -40 && this.a_10.l[i2] * 21 - this.a_10.d_3 < this.c + 40) {
                graphics.setClip(this.a_10.l[i2] * 21 - this.a_10.d_3 + (7 - this.a_10.m[i2] - this.a_10.n[i2] - 1) * 3 + 10, this.g + (this.a_10.m[i2] + this.a_10.n[i2] - 1) * 9, 8, 17);
                // M/3 picks an 8-px-wide frame, so each frame lasts 3 steps of M.
                graphics.drawImage(this.b_2[11], this.a_10.l[i2] * 21 - this.a_10.d_3 + (7 - this.a_10.m[i2] - this.a_10.n[i2] - 1) * 3 + 10 - 36 - 10 - this.M / 3 * 8, this.g + (this.a_10.m[i2] + this.a_10.n[i2] - 1) * 9 - 39, 20);
            }
        }
        // progress bar
        if (this.a_10.b_4 && this.a_10.h_2 - this.a_10.d_3 < this.c) {
            graphics.setClip(0, 0, this.c, this.b_3);
            graphics.setColor(65280);
            // The fill grows 14 px per unit of l_2 inside a 43-px outline; l_2=3 fills 42 px.
            graphics.fillRect(this.a_10.h_2 - this.a_10.d_3 + 21, this.a_10.i_2 - this.a_10.k_2 * 2, 42 * this.a_10.l_2 / 3, 3);
            graphics.setColor(0);
            graphics.drawRect(this.a_10.h_2 - this.a_10.d_3 + 21, this.a_10.i_2 - this.a_10.k_2 * 2, 43, 3);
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
            graphics.setClip(this.a_10.y, this.a_10.z - h_2[this.w_2], g_2[this.w_2], h_2[this.w_2]);
            graphics.drawImage(this.b_2[7], this.a_10.y - e_2[this.w_2], this.a_10.z - f_2[this.w_2], 20);
        } else {
            if (this.a_10.A == 0) {
                graphics.setClip(this.a_10.y, this.a_10.z - 21, 17, 21);
                // C/E picks a 17-px body frame, so E must not be 0. For example, C=5 and E=2 gives
                // frame 2, a 34 px shift.
                graphics.drawImage(this.b_2[7], this.a_10.y - this.a_10.C / this.a_10.E * 17, this.a_10.z - 21, 20);
                // Each unit of G moves the upper parts down 8 px.
                graphics.setClip(this.a_10.y, this.a_10.z - 21 - 18 + 8 * this.a_10.G, 18, 18);
                graphics.drawImage(this.b_2[7], this.a_10.y, this.a_10.z - 42 + 4 - 18 - 17 + 8 * this.a_10.G, 20);
                if (this.a_10.p > 0) {
                    // p is 1-based: frame p-1 sits 25*(p-1) px into the sheet.
                    graphics.setClip(this.a_10.y + this.D / 2 + 1, this.a_10.z - 21 - 17 + 4 + 8 * this.a_10.G, 25, 17);
                    graphics.drawImage(this.b_2[7], this.a_10.y + 1 - 25 * (this.a_10.p - 1) + this.D / 2, this.a_10.z - 42 - 17 + 8 * this.a_10.G + 3, 20);
                    if (this.h_3) {
                        if (this.T > -1) {
                            graphics.setClip(this.a_10.y + 22, this.a_10.z - 21 - 17 + 8 * this.a_10.G - 2, 17, 17);
                            graphics.drawImage(this.b_2[7], this.a_10.y + 23 - 48 - this.T * 17, this.a_10.z - 42 - 34 - 17 + 8 * this.a_10.G - 2, 20);
                        }
                    } else if (this.i_3) {
                        if (this.U > -1) {
                            graphics.setClip(this.a_10.y + 25, this.a_10.z - 21 - 17 + 2 + 8 * this.a_10.G - 1, 17, 17);
                            graphics.drawImage(this.b_2[7], this.a_10.y + 26 - 48 - (this.U + 3) * 17, this.a_10.z - 42 - 34 - 17 + 8 * this.a_10.G - 1, 20);
                        }
                    } else if (this.k_3) {
                        if (this.V > -1) {
                            graphics.setClip(this.a_10.y + 20, this.a_10.z - 21 - 17 + 8 * this.a_10.G + 4, 17, 17);
                            graphics.drawImage(this.b_2[7], this.a_10.y + 20 - 48 - this.V * 17, this.a_10.z - 42 - 34 - 34 + 8 * this.a_10.G + 4, 20);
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
                        graphics.setClip(this.a_10.y + 28, this.a_10.z - 1 - 21 - l_2[this.y_2], k_2[this.y_2], l_2[this.y_2]);
                        graphics.drawImage(this.b_2[7], this.a_10.y + 28 - i_2[this.y_2], this.a_10.z - 1 - 21 - j_2[this.y_2], 20);
                    }
                } else {
                    graphics.setClip(this.a_10.y - 5, this.a_10.z - 21 - 17 + 3 + 8 * this.a_10.G, 25, 17);
                    graphics.drawImage(this.b_2[7], this.a_10.y + 1 - 25 * (1 + this.W) - 4, this.a_10.z - 21 - 54 + 1 + 8 * this.a_10.G, 20);
                }
            } else {
                graphics.setClip(this.a_10.y, this.a_10.z - 21, 17, 21);
                // The right-facing sheet b_2[8] is laid out in reverse. Frame k is reached by
                // adding (k+1)*17 and subtracting n, which mirrors the left-facing offset.
                graphics.drawImage(this.b_2[8], this.a_10.y + (this.a_10.C / this.a_10.E + 1) * 17 - this.n, this.a_10.z - 21, 20);
                graphics.setClip(this.a_10.y, this.a_10.z - 21 - 18 + 2 + 8 * this.a_10.G, 18, 18);
                graphics.drawImage(this.b_2[8], -this.n + this.a_10.y + 18 - 1, this.a_10.z - 42 - 18 - 17 + 4 + 8 * this.a_10.G, 20);
                if (this.a_10.p > 0) {
                    graphics.setClip(this.a_10.y - 9 - this.D / 2, this.a_10.z - 21 - 17 + 4 + 8 * this.a_10.G, 25, 17);
                    graphics.drawImage(this.b_2[8], -this.n + this.a_10.y + 25 * this.a_10.p - 9 - this.D / 2, this.a_10.z - 42 - 17 + 8 * this.a_10.G + 3, 20);
                    if (this.h_3) {
                        if (this.T > -1) {
                            graphics.setClip(this.a_10.y - 22, this.a_10.z - 21 - 17 + 8 * this.a_10.G - 2, 17, 17);
                            graphics.drawImage(this.b_2[8], -this.n - 23 + this.a_10.y + 48 + (this.T + 1) * 17, this.a_10.z - 42 - 34 - 17 + 8 * this.a_10.G - 2, 20);
                        }
                    } else if (this.i_3) {
                        if (this.U > -1) {
                            graphics.setClip(this.a_10.y - 25, this.a_10.z - 21 - 17 + 2 + 8 * this.a_10.G - 1, 17, 17);
                            graphics.drawImage(this.b_2[8], -this.n - 26 + this.a_10.y + 48 + (this.U + 4) * 17, this.a_10.z - 42 - 34 - 17 + 8 * this.a_10.G - 1, 20);
                        }
                    } else if (this.k_3) {
                        if (this.V > -1) {
                            graphics.setClip(this.a_10.y - 20, this.a_10.z - 21 - 17 + 8 * this.a_10.G + 4, 17, 17);
                            graphics.drawImage(this.b_2[8], -this.n + this.a_10.y - 20 + 48 + (this.V + 1) * 17, this.a_10.z - 42 - 34 - 34 + 8 * this.a_10.G + 4, 20);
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
                        graphics.setClip(this.a_10.y - 7 - k_2[this.y_2], this.a_10.z - 1 - 21 - l_2[this.y_2], k_2[this.y_2], l_2[this.y_2]);
                        // Here the frame is placed from the right end of b_2[8] using its width,
                        // so i_2 counts from that end.
                        graphics.drawImage(this.b_2[8], this.a_10.y - 7 - this.b_2[8].getWidth() + i_2[this.y_2], this.a_10.z - 1 - 21 - j_2[this.y_2], 20);
                    }
                } else {
                    graphics.setClip(this.a_10.y - 5, this.a_10.z - 21 - 17 + 3 + 8 * this.a_10.G, 25, 17);
                    graphics.drawImage(this.b_2[8], -this.n + this.a_10.y + 1 + 25 * (2 + this.W) - 7, this.a_10.z - 21 - 54 + 1 + 8 * this.a_10.G, 20);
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
                graphics.setClip(this.a_10.w - this.a_10.d_3 - this.z_2 * 2, this.g + this.ad, 12, 12);
                graphics.drawImage(this.b_2[11], this.a_10.w - this.a_10.d_3 - 12 * (this.z_2 / 2) - this.z_2 * 2, -39 + this.g + this.ad, 20);
            }
        }
    }
}
