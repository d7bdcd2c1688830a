package temp;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Screen canvas: av holds the current screen number and Z the highlighted row; the key methods
 * move between screens by setting av.
 */
public class BosCanvas extends FullCanvas implements Runnable {
	public String a = "";
	public boolean a_2 = false;
	public boolean b = false;
	private int av = 0;
	public Image[] a_6;
	public Image[] b_2;
	public int b_3;
	public int c;
	public int d;
	public int f;
	public int g;
	public int h;
	public int i;
	public int j;
	public int k;
	public int l;
	public int p;
	public int q;
	public int r;
	public static final int[] s = { 252, 260, 183, 252, 184, 252, 169, 0,
			169, 0, 187, 0, 241, 0, 76, 0, 184, 0, 221, 0, 148, 127, 0, 238, 0,
			221, 184, 134, 123, 221, 0, 252, 0, 231, 186, 0, 221, 116, 0 };
	public static final int[] t = { 24, 24, 24, 24, 24, 24, 27, 0, 27, 0,
			27, 0, 47, 0, 101, 0, 27, 0, 44, 0, 24, 88, 0, 49, 0, 17, 42, 66,
			24, 28, 0, 44, 0, 24, 87, 0, 20, 67, 0 };
	public static final int[] u = { 29, 29, 13, 29, 15, 29, 53, 0, 53, 0,
			53, 0, 55, 0, 76, 0, 36, 0, 29, 0, 22, 51, 0, 52, 0, 32, 50, 134,
			47, 37, 0, 30, 0, 47, 59, 0, 29, 116, 0 };
	public static final int[] v = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 14, 1, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0 };
	public static final int[] w = { 2, 3, 2 };
	public static final int[] x = { 2, 3, 20, 0 };
	public static final int[] y = { 0, 0, 2, 0, 2, 2, 1, 1, 1, 1, 1, 1, 1,
			1, 1, 1, 0, 0, 0, 0, 2, 1, 1, 1, 1, 2, 1, 2, 0, 0, 0, 0, 0, 1, 1,
			1, 2, 1, 1 };
	public int t_2;
	public static int[] A = { 2, 3, 4, 5, 6 };
	public static int[] B = { 14, 15 };
	public boolean c_3;
	private int az;
	public BosPrefClass a_10;
	public ImageFont a_11;
	public int B_2;
	public int C_2;
	public int I;
	public int Z;
	public int ao;
	public int ap;
	public int aq;
	public int ar;
	public int as;
	public int at;
	public int au;
	public boolean y_3;
	public boolean z_3;
	public boolean J_2;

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
        int maxWidth = ImageFont.a(a_11.b[A[0]]);

        for (int i1 = 1; i1 < A.length; i1++) {
            if (maxWidth < ImageFont.a(a_11.b[A[i1]])) {
                maxWidth = ImageFont.a(a_11.b[A[i1]]);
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
            a_11.a(g, c / 2, i + m * 11 + m, a_11.b[A[m]]);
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
                if ((this.a_10.b_3 <= 1) && (this.a_10.a_6 <= 0)) {
                    this.av = 11;
                    this.C_2 = this.a_10.a_6;
                    this.Z = this.a_10.b_3 -1;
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
        int j1 = (c  - Math.max(ImageFont.a(this.a_11.b[0]),
                ImageFont.a(this.a_11.b[1]))) / 2 - 18 - 2;
        g.setClip(0, 0, c, b_3);
        g.setColor(0x79686A);
        g.fillRect(0, i - 22, c, 11);
        this.a_11.a(g, c / 2, i - 22, this.a_11.b[9]);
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
            this.a_11.a(g, c / 2, i + m * 11 + m,
                    this.a_11.b[m]);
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
        int j = (c - Math.max(ImageFont.a(this.a_11.b[0]),
                ImageFont.a(this.a_11.b[1]))) / 2 - 18 - 2;

        g.setClip(0, 0, c, b_3);
        g.setColor(0x79686A);
        g.fillRect(0, i - 22, c, 11);
        this.a_11.a(g, c / 2, i - 22, this.a_11.b[19]);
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
            this.a_11.a(g, c / 2, i + k * 11 + k,
                    this.a_11.b[k]);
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
            this.a_10.d();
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
                this.au = (this.aq + this.ap - 4 - ImageFont.c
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
                    ImageFont.c * 2);
        }
        // Draws the window B_2 .. B_2+as-1 of b[10], from x 2 inside the box.
        this.a_11.a(g, 2, this.aq, this.ao,
                this.B_2, this.B_2 + this.as - 1,
                this.a_11.b[10]);
        t(g);
    }

    /**
     * Lays out one text box below the title, leaving a t_2-high gap above and below; B_2 starts at
     * 1. au is set to -1 only when ar <= as and is left unchanged otherwise.
     */
    public final void c() {
        this.B_2 = 1;
        this.ao = (this.c - 2 - 6);
        this.ap = (this.b_3 - 44 - 2 * this.t_2
                - 4);
        this.aq = (44 + this.t_2);
        this.ar = ImageFont.a(this.ao,
                this.a_11.b[10]);
        // E.g. ap=120 with ImageFont.c=12 gives as=10 and at=100.
        this.as = (this.ap / ImageFont.c);
        this.at = (this.ap - 8 - ImageFont.c);
        if (this.ar <= this.as) {
            this.au = -1;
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
            this.a_11.a(g, c / 2, this.aq - 1 - 11, this.a_11.b[12]);
        } else {
            this.a_11.a(g, c / 2, this.aq - 1 - 11, this.a_11.b[4]);
        }
        if (this.au != -1) {
            if (this.B_2 == this.ar - this.as + 1) {
                this.au = (this.aq + this.ap - 4 - ImageFont.c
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
                    ImageFont.c * 2);
        }
        if (this.y_3) {
            this.a_11.a(g, 2, this.aq, this.ao,
                    this.B_2, this.B_2 + this.as - 1,
                    this.a_11.b[13]);
        } else {
            this.a_11.a(g, 2, this.aq, this.ao,
                    this.B_2, this.B_2 + this.as - 1,
                    this.a_11.b[11]);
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
            this.ar = ImageFont.a(this.ao,
                    this.a_11.b[13]);
        } else {
            this.ar = ImageFont.a(this.ao,
                    this.a_11.b[11]);
        }

        this.as = (this.ap / ImageFont.c);
        this.at = (this.ap - 8 - ImageFont.c);

        // Unlike c(), au is set on both paths; at B_2=1 the thumb starts at aq+4.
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

        int maxWidth = ImageFont.a(this.a_11.b[B[0]]);
        for (int i1 = 1; i1 < B.length; i1++) {
            if (maxWidth < ImageFont.a(this.a_11.b[B[i1]])) {
                maxWidth = ImageFont.a(this.a_11.b[B[i1]]);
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
            this.a_11.a(g, c / 2, i + k * 11 + k,
                    this.a_11.b[B[k]]);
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
                this.Z = this.a_10.I;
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

}
