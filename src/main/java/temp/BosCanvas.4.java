package temp;

import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BosCanvas extends FullCanvas implements Runnable {
	public String a = "";
	public boolean b = false;
	private int av = 0;
	public Image[] a_6;
	public Image[] b_2;
	public int b_3;
	public int c;
	public int d;
	public int e_3;
	public int f;
	public int g;
	public int i;
	public int l;
	public int m;
	public int n;
	public int o;
	public int p;
	public int q;
	public int r;
	public static final int[] h_2 = new int[] { 34, 29, 25, 25, 11 };
	public static int[] q_2 = new int[] { 60, 70, 0 };
	public static final int[] s = new int[] { 252, 260, 183, 252, 184, 252, 169, 0, 169, 0, 187, 0, 241, 0, 76, 0, 184, 0, 221, 0, 148, 127, 0, 238, 0, 221, 184, 134, 123, 221, 0, 252, 0, 231, 186, 0, 221, 116, 0 };
	public static final int[] t = new int[] { 24, 24, 24, 24, 24, 24, 27, 0, 27, 0, 27, 0, 47, 0, 101, 0, 27, 0, 44, 0, 24, 88, 0, 49, 0, 17, 42, 66, 24, 28, 0, 44, 0, 24, 87, 0, 20, 67, 0 };
	public int t_2;
	private int[] C;
	public static int[] B = new int[] { 14, 15 };
	public boolean c_3;
	private int az;
	public BosPrefClass a_10;
	public ImageFont a_11;
	public boolean d_3;
	public boolean n_3;
	public boolean q_3;
	public boolean t_3;
	public int v_3;
	public int w_2;
	public int z_2;
	public int B_2;
	public int C_2;
	public int G;
	public int P;
	public int Z;
	public long c_6;
	public long d_4;
	public boolean x_3;
	public int ai;
	public int aj;
	public int ak;
	public int am;
	public int ao;
	public int ap;
	public int aq;
	public int ar;
	public int as;
	public int at;
	public int au;


	private void B(Graphics g) {
		r(g);
		s(g);
		// Example with b_3 = 208 and t_2 = 20: (208 - 109) / 2 + 66 = 115.
		int line2 = (b_3 - t_2 - 44 - 1 - 44) / 2 + 22 + 44;
		// The position comes from the wider of labels 17 and 18, so the marker does not shift when
		// the selection changes row.
		int seperatorpos1 = (c - Math.max(ImageFont.a(a_11.b[17]), ImageFont.a(a_11.b[18]))) / 2 - 18 - 2;
		g.setClip(0, 0, c, b_3);
		g.setColor(7956586);
		g.fillRect(0, line2 - 22, c, 11);
		a_11.a(g, c / 2, line2 - 22, a_11.b[16]);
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
			a_11.a(g, c / 2, line2 + row * 11 + row, a_11.b[17 + row]);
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
					C_2 = a_10.a_6;
					// Entering state 11 reuses Z, starting it at a_10.b_3 - 1.
					Z = a_10.b_3 - 1;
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
		a_11.a(g, c / 2, baseY, new StringBuffer().append(a_11.b[20 + C_2]).append(" : ").append(a_11.b[23]).append(" ").append(a_10.b_3).toString());
		a_11.a(g, c / 2, baseY + 11 + 12 + b_2[5].getHeight() * 2 / 3, a_11.b[30]);
		g.setClip((c - b_2[5].getWidth() / 3) / 2, baseY + 11 + 4, b_2[5].getWidth() / 3, b_2[5].getHeight() / 3);
		// C_2 picks the column of the top-row cell.
		g.drawImage(b_2[5], (c - b_2[5].getWidth() / 3) / 2 - C_2 * b_2[5].getWidth() / 3, baseY + 11 + 4, 20);
		g.setClip((c - b_2[5].getWidth() - 20) / 2, b_2[5].getHeight() / 3 + (baseY + 11 + 8), b_2[5].getWidth() / 3, b_2[5].getHeight() / 3);
		// b_2[5] is cut into a 3x3 grid of cells. Here the column is (r - 1) % 3 and the row is 1
		// + r / 4; for example r = 5 gives column 1, row 2.
		g.drawImage(b_2[5], (c - b_2[5].getWidth() - 20) / 2 - b_2[5].getWidth() * ((a_10.r - 1) % 3) / 3, b_2[5].getHeight() / 3 + (baseY + 11 + 8) - b_2[5].getHeight() * (1 + a_10.r / 4) / 3, 20);
		g.setClip((c - b_2[5].getWidth() - 20) / 2 + b_2[5].getWidth() / 3 + 10, b_2[5].getHeight() / 3 + (baseY + 11 + 8), b_2[5].getWidth() / 3, b_2[5].getHeight() / 3);
		g.drawImage(b_2[5], (c - b_2[5].getWidth() - 20) / 2 + b_2[5].getWidth() / 3 + 10 - b_2[5].getWidth() * ((a_10.s - 1) % 3) / 3, b_2[5].getHeight() / 3 + (baseY + 11 + 8) - b_2[5].getHeight() * (1 + a_10.s / 4) / 3, 20);
		g.setClip((c - b_2[5].getWidth() - 20) / 2 + 2 * b_2[5].getWidth() / 3 + 20, b_2[5].getHeight() / 3 + (baseY + 11 + 8), b_2[5].getWidth() / 3, b_2[5].getHeight() / 3);
		// This cell is fixed: the image is shifted one cell left and two cells up from the clip,
		// which shows column 1, row 2.
		g.drawImage(b_2[5], (c - b_2[5].getWidth() - 20) / 2 + b_2[5].getWidth() / 3 + 20, b_2[5].getHeight() / 3 + (baseY + 11 + 8) - 2 * b_2[5].getHeight() / 3, 20);
		t(g);
		a_11.a(g, c / 2 + 9 + 1, b_3 - 11, new StringBuffer().append("").append(a_10.o).toString());
		// The icon is centred together with the width of the amount plus "$", to the left of the
		// text.
		g.setClip((c - ImageFont.a(new StringBuffer().append(a_10.o).append("$").toString()) - 18 - 2) / 2, b_3 - 11, 18, 11);
		g.drawImage(b_2[3], (c - ImageFont.a(new StringBuffer().append(a_10.o).append("$").toString()) - 18 - 2) / 2 - 100, b_3 - 11 - 30 - 44, 20);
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
		// a_10.b_3 must be at least 1, and entry 2 of its a_5 row must be 0 to 2 to index q_2.
		i = e_3 - q_2[BosPrefClass.a_5[a_10.b_3 - 1][2]];
		g = d - 63 + 2;
		p = c / 4 - 17;
		a_10.x = 18;
		a_10.w = 19;
		// With c = 176 this gives 19 - 528 = -509.
		a_10.H = a_10.w - 3 * c;
		P = a_10.x / 9;
		a_10.d_3 = 0;
		a_10.y = a_10.w;
		a_10.z = g + a_10.x;
		q = 12;
		a_10.n_2 = 6;
		a_10.m_2 = 12;
		a_10.e_2 = 0;
		a_10.f_2 = 0;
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
		a_11.a(g, (c + 2 * 12) / 2, 30, a_11.b[31]);
		g.setClip(12, 32, 2 * 12, 25);
		// Anchor 36 is BOTTOM | LEFT, so the 24x25 clip shows the bottom-left part of b_2[9].
		g.drawImage(b_2[9], 12, 32 + 25, 36);
		if (au != -1) {
			// the scroll thumb sits at the bottom on the last page
			if (B_2 == (ar - as) + 1) {
				au = aq + ap - 4 - ImageFont.c * 2;
			} else {
				// The thumb moves in whole steps of at / (ar - as + 1), using integer division.
				// With at = 80, ar = 10 and as = 5 the step is 13, so at B_2 = 3 the thumb sits at
				// aq + 30.
				au = aq + 4 + (at / (ar - as + 1)) * (B_2 - 1);
			}

			g.setClip(0, 0, c, b_3);
			g.setColor(16777215);
			g.drawLine(c - 10 - 3, aq + 1, c - 10 - 3, aq + ap - 2);
			g.fillRect(c - 10 - 4, au, 3, ImageFont.c * 2);
		}

		// Only lines B_2 to B_2 + as - 1 are drawn; B_2 counts from 1.
		a_11.a(g, 37, aq, ao, B_2, (B_2 + as) - 1, a_11.b[31 + a_10.c_3]);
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
		ar = ImageFont.a(ao, a_11.b[31 + a_10.c_3]);
		as = ap / ImageFont.c;
		at = ap - 8 - ImageFont.c;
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
			a_11.a(g, c / 2, step, a_11.b[47]);
			a_11.a(g, c / 2, step + 22, a_11.b[17]);
			a_11.a(g, c / 2, step + 33 + 1, a_11.b[6]);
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
		a_11.a(g, c / 2, line1, a_11.b[44]);
		a_11.a(g, c / 2, line1 + t_2 + 11, a_11.b[17]);
		ImageFont target;
		Graphics targetGraphics;
		int textX;
		int textY;
		StringBuffer label;
		String[] labels;
		int labelIndex;
		// Both branches differ only in labelIndex, which selects b[1] or b[0] after b[15].
		if (a_10.i_3) {
			target = a_11;
			targetGraphics = g;
			textX = c / 2;
			textY = line1 + t_2 + 22 + 1;
			label = (new StringBuffer()).append(a_11.b[15]).append(" : ");
			labels = a_11.b;
			labelIndex = 1;
		} else {
			target = a_11;
			targetGraphics = g;
			textX = c / 2;
			textY = line1 + t_2 + 22 + 1;
			label = (new StringBuffer()).append(a_11.b[15]).append(" : ");
			labels = a_11.b;
			labelIndex = 0;
		}

		target.a(targetGraphics, textX, textY, label.append(labels[labelIndex]).toString());
		a_11.a(g, c / 2, line1 + t_2 + 33 + 2, a_11.b[18]);
		a_11.a(g, c / 2, line1 + t_2 + 44 + 3, a_11.b[6]);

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
		a_11.a(g, c / 2, line1, a_11.b[46]);
		a_11.a(g, c / 2, line1 + t_2 + 11, a_11.b[1]);
		a_11.a(g, c / 2, line1 + t_2 + 22 + 1, a_11.b[0]);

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
		a_11.a(g, c / 2, line1, a_11.b[45]);
		a_11.a(g, c / 2, line1 + t_2 + 11, a_11.b[1]);
		a_11.a(g, c / 2, line1 + t_2 + 22 + 1, a_11.b[0]);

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
		a_11.a(g, c / 2, line1, a_11.b[49]);
		// The price is 25 * (12 - m_2). e() sets m_2 to 12, which gives $0; with m_2 = 8 it is
		// $100. Any price above a_10.o shows b[52] instead of an amount.
		a_11.a(g, c / 2, line1 + t_2 + 11, 25 * (12 - a_10.m_2) > a_10.o ? a_11.b[52] : new StringBuffer().append("$").append(25 * (12 - a_10.m_2)).toString());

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
			g.setClip(a_10.y - 10, a_10.z - 10, 36, 17);
			g.drawImage(b_2[9], a_10.y - 10 - 2 * 12, a_10.z - 10 - 33, 20);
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
			a_11.a(g, c / 2, line1, a_11.b[48]);
			a_11.a(g, c / 2, line1 + 22, a_11.b[17]);
			a_11.a(g, c / 2, line1 + 33 + 1, a_11.b[6]);
			g.setClip(c - 2 - (2 * (a_6[1].getWidth() / 5)) / 2, b_3 - 2 - t_2, (2 * (a_6[1].getWidth() / 5)) / 2, t_2);
			g.drawImage(a_6[1], c - 2 - a_6[1].getWidth(), b_3 - 2 - t_2, 20);
			g.setClip(2, b_3 - 2 - t_2, (2 * (a_6[1].getWidth() / 5)) / 2, t_2);
			g.drawImage(a_6[1], 2 - 2 * a_6[1].getWidth() / 5, b_3 - 2 - t_2, 20);
		}

	}
}
