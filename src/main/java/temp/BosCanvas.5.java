package temp;

import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BosCanvas extends FullCanvas
        implements Runnable {

    public String a = "";
    public boolean b = false;
    public Image[] a_6;
    public Image[] b_2;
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
    public int t_2;
    public BosPrefClass a_10;
    public ImageFont a_11;
    public boolean q_3;
    public int u_3;
    public int C_2;
    public int D;
    public int E;
    public int F;
    public int H;
    public boolean x_3;
    public int ai;
    public int aj;
    public int ak;
    public int al;
    public int am;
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
        a_11.a(graphics, c / 2, offsetY, a_11.b[59]);
        a_11.a(graphics, c / 2, offsetY + 11, a_11.b[60]);
        a_11.a(graphics, c / 2, offsetY + 22, a_11.b[61]);
        a_11.a(graphics, c / 2, offsetY + 33, a_11.b[62]);
        a_11.a(graphics, c / 2, offsetY + 44, a_11.b[63]);
        a_11.a(graphics, c / 2, offsetY + 55, new StringBuffer().append(a_11.b[64]).append(" ").append(a_10.o).toString());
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
        a_11.a(graphics, c / 2, 0, moneyText);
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
        String versusText = a_11.b[53];
        a_11.a(graphics, c / 2, 14, versusText);
        // The two labels are drawn only when this table entry matches al. aj moves them in
        // opposite directions from the 6/7 and 1/7 positions.
        if (BosPrefClass.c_2[C_2] == al) {
            a_11.a(graphics, c * 6 / 7 - aj, offset + 17 + 11, new StringBuffer().append("NOLAN VS ").append(BosPrefClass.d[C_2]).toString());
            a_11.a(graphics, c / 7 + aj, offset + 25 + 22 + b_2[10].getHeight() / 7, new StringBuffer().append("NOLAN VS ").append(BosPrefClass.d[C_2]).toString());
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
        a_11.a(graphics, c / 2, top, a_11.b[50]);
        // Three cells, each one third of b_2[0] wide, are spread over the c-20 panel with four
        // equal gaps. For example, c=176 and width 96 give a gap of 15 and cells at x=25, 72, 119.
        graphics.setClip(10 + (c - 20 - b_2[0].getWidth()) / 4, top + 22, b_2[0].getWidth() / 3, b_2[0].getHeight() / 3);
        // The frame is picked from the 3-column sheet as column (r-1)%3, row 1 + r/4. For example,
        // r=5 gives column 1, row 2.
        graphics.drawImage(b_2[0], 10 + (c - 20 - b_2[0].getWidth()) / 4 - b_2[0].getWidth() * ((a_10.r - 1) % 3) / 3, top + 22 - b_2[0].getHeight() * (1 + a_10.r / 4) / 3, 20);
        graphics.setClip(10 + b_2[0].getWidth() / 3 + (c - 20 - b_2[0].getWidth()) * 2 / 4, top + 22, b_2[0].getWidth() / 3, b_2[0].getHeight() / 3);
        graphics.drawImage(b_2[0], 10 + b_2[0].getWidth() / 3 + (c - 20 - b_2[0].getWidth()) * 2 / 4 - b_2[0].getWidth() * ((a_10.s - 1) % 3) / 3, top + 22 - b_2[0].getHeight() * (1 + a_10.s / 4) / 3, 20);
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

        a_11.a(graphics, 10 + b_2[0].getWidth() / 6 + (c - 20 - b_2[0].getWidth()) / 4, top + 22 + b_2[0].getHeight() / 3, new StringBuffer().append(a_10.t).append("/").append(BosPrefClass.a_3[a_10.r]).toString());
        a_11.a(graphics, 10 + b_2[0].getWidth() / 2 + (c - 20 - b_2[0].getWidth()) * 2 / 4, top + 22 + b_2[0].getHeight() / 3, new StringBuffer().append(a_10.u).append("/").append(BosPrefClass.a_3[a_10.s]).toString());
        a_11.a(graphics, 10 + b_2[0].getWidth() * 5 / 6 + (c - 20 - b_2[0].getWidth()) * 3 / 4, top + 22 + b_2[0].getHeight() / 3, new StringBuffer().append(a_10.v).append("/").append(BosPrefClass.a_3[0]).toString());

        // Missing units divided by pack size e, times price d_2. e entries must be nonzero or this
        // throws ArithmeticException.
        int costR = (BosPrefClass.a_3[a_10.r] - a_10.t) / BosPrefClass.e[a_10.r] * BosPrefClass.d_2[a_10.r];
        int costS = (BosPrefClass.a_3[a_10.s] - a_10.u) / BosPrefClass.e[a_10.s] * BosPrefClass.d_2[a_10.s];
        int costV = (BosPrefClass.a_3[0] - a_10.v) / BosPrefClass.e[0] * BosPrefClass.d_2[0];
        // A partial pack still costs a full one (rounds up). For example, capacity 10, held 3,
        // pack 4, price 20 gives 7/4 = 1 pack = 20, plus 20 for the remainder 3, so 40.
        if ((BosPrefClass.a_3[a_10.r] - a_10.t) % BosPrefClass.e[a_10.r] != 0) {
            costR += BosPrefClass.d_2[a_10.r];
        }
        if ((BosPrefClass.a_3[a_10.s] - a_10.u) % BosPrefClass.e[a_10.s] != 0) {
            costS += BosPrefClass.d_2[a_10.s];
        }
        a_11.a(graphics, 10 + b_2[0].getWidth() / 6 + (c - 20 - b_2[0].getWidth()) / 4, top + 33 + b_2[0].getHeight() / 3, new StringBuffer().append("$").append(BosPrefClass.d_2[a_10.r]).toString());
        a_11.a(graphics, 10 + b_2[0].getWidth() / 2 + (c - 20 - b_2[0].getWidth()) * 2 / 4, top + 33 + b_2[0].getHeight() / 3, new StringBuffer().append("$").append(BosPrefClass.d_2[a_10.s]).toString());
        a_11.a(graphics, 10 + b_2[0].getWidth() * 5 / 6 + (c - 20 - b_2[0].getWidth()) * 3 / 4, top + 33 + b_2[0].getHeight() / 3, new StringBuffer().append("$").append(BosPrefClass.d_2[0]).toString());
        a_11.a(graphics, 10 + b_2[0].getWidth() / 6 + (c - 20 - b_2[0].getWidth()) / 4, -2 + top + 44 + b_2[0].getHeight() / 3, new StringBuffer().append(BosPrefClass.e[a_10.r]).append("~").toString());
        a_11.a(graphics, 10 + b_2[0].getWidth() / 2 + (c - 20 - b_2[0].getWidth()) * 2 / 4, -2 + top + 44 + b_2[0].getHeight() / 3, new StringBuffer().append(BosPrefClass.e[a_10.s]).append("~").toString());
        a_11.a(graphics, 10 + b_2[0].getWidth() * 5 / 6 + (c - 20 - b_2[0].getWidth()) * 3 / 4, -2 + top + 44 + b_2[0].getHeight() / 3, new StringBuffer().append(BosPrefClass.e[0]).append("~").toString());

        a_11.a(graphics, c / 2, top + 55 + b_2[0].getHeight() / 3, a_11.b[51]);
        a_11.a(graphics, c / 2, top + 66 + b_2[0].getHeight() / 3 + 3, new StringBuffer().append("$").append(costR + costS + costV).toString());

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
        graphics.fillRect(4 + am, b_3 - 15 + 2, 41 * a_10.m_2 / 12, 6);
        graphics.setColor(0);
        graphics.fillRect(4 + am, b_3 - 6, 41, 5);

        Graphics staminaGraphics;
        int staminaColor;
        if (a_10.n_2 < 3) {
            staminaGraphics = graphics;
            staminaColor = 16711680;
        } else if (a_10.n_2 < 2) {
            staminaGraphics = graphics;
            staminaColor = 13615169;
        } else {
            staminaGraphics = graphics;
            staminaColor = 65280;
        }
        staminaGraphics.setColor(staminaColor);
        if (41 * a_10.n_2 / 6 - 4 == 0) {
            graphics.fillRect(4 + am, b_3 - 6, 1, 5);
        }
        // Fill is 41 px scaled by n_2 out of 6. For example, n_2=3 gives 20 px.
        graphics.fillRect(4 + am, b_3 - 6, 41 * a_10.n_2 / 6, 5);

        // A red backing appears behind the count label when the count for the item matching p is
        // zero. Its x uses the label's text width so the backing starts where the label starts.
        if (a_10.p == a_10.r) {
            if (a_10.t == 0) {
                graphics.setColor(16711680);
                graphics.fillRect(c - b_2[0].getWidth() / 3 - 1 - ImageFont.a(new StringBuffer().append(" ~ ").append(a_10.t).toString()), b_3 - 11, c / 2, 11);
            }
        } else if (a_10.p == a_10.s) {
            if (a_10.u == 0) {
                graphics.setColor(16711680);
                graphics.fillRect(c - b_2[0].getWidth() / 3 - 1 - ImageFont.a(new StringBuffer().append(" ~ ").append(a_10.u).toString()), b_3 - 11, c / 2, 11);
            }
        } else if (a_10.p == 0) {
            if (a_10.v == 0) {
                graphics.setColor(16711680);
                graphics.fillRect(c - b_2[0].getWidth() / 3 - 1 - ImageFont.a(new StringBuffer().append(" ~ ").append(a_10.v).toString()), b_3 - 11, c / 2, 11);
            }
        }

        graphics.setColor(0);
        // Blacks out the strip left of the shifted HUD up to am+2 px.
        graphics.fillRect(0, b_3 - 2 - t_2, am + 2, t_2 + 2);
        a_11.b(graphics, 7 + am + 41, b_3 - 11, new StringBuffer().append("$").append(a_10.o).toString());
        if (a_10.p == a_10.r) {
            a_11.b(graphics, c - b_2[0].getWidth() / 3 - 1 - ImageFont.a(new StringBuffer().append(" ~ ").append(a_10.t).toString()), b_3 - 11, new StringBuffer().append(" ~ ").append(a_10.t).toString());
        } else if (a_10.p == a_10.s) {
            a_11.b(graphics, c - b_2[0].getWidth() / 3 - 1 - ImageFont.a(new StringBuffer().append(" ~ ").append(a_10.u).toString()), b_3 - 11, new StringBuffer().append(" ~ ").append(a_10.u).toString());
        } else {
            a_11.b(graphics, c - b_2[0].getWidth() / 3 - 1 - ImageFont.a(new StringBuffer().append(" ~ ").append(a_10.v).toString()), b_3 - 11, new StringBuffer().append(" ~ ").append(a_10.v).toString());
        }

        graphics.setClip(1, b_3 - 1 - t_2, a_6[1].getWidth() / 5, t_2);
        // Frame 0 of the 5-frame a_6[1] strip.
        graphics.drawImage(a_6[1], 1, b_3 - 1 - t_2, 20);
        if (a_10.p == 0) {
            graphics.setClip(c - b_2[0].getWidth() / 3, b_3 - b_2[0].getHeight() / 3, b_2[0].getWidth() / 3, b_2[0].getHeight() / 3);
            // With p of 0, the image top is at b_3 minus its full height, so the bottom clip shows
            // row 2, column 1.
            graphics.drawImage(b_2[0], c - b_2[0].getWidth() / 3 - b_2[0].getWidth() / 3, b_3 - b_2[0].getHeight(), 20);
        } else {
            graphics.setClip(c - b_2[0].getWidth() / 3, b_3 - b_2[0].getHeight() / 3, b_2[0].getWidth() / 3, b_2[0].getHeight() / 3);
            graphics.drawImage(b_2[0], c - b_2[0].getWidth() / 3 - b_2[0].getWidth() * ((a_10.p - 1) % 3) / 3, b_3 - b_2[0].getHeight() / 3 - b_2[0].getHeight() * (1 + a_10.p / 4) / 3, 20);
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
}
