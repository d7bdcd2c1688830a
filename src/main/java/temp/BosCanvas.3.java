package temp;

import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.a;
import unnamed.b;

public class BosCanvas extends FullCanvas implements Runnable
{
	public String a = "";
	private int av = 0;
	public Image[] a_6;
	public Image[] b_2;
	public int b_3;
	public int c;
	public int m;
	public int n;
	public int o;
	public int r;
	public static final int[] c_2 = {48, 52, 56, 59, 60, 60, 59, 56, 47, 37, 20};
	public static final int[] s = {252,260,183,252,184,252,169,0,169,0,187,0,241,0,76,0,184,0,221,0,148,127,0,238,0,221,184,134,123,221,0,252,0,231,186,0,221,116,0};
	public static final int[] t = {24,24,24,24,24,24,27,0,27,0,27,0,47,0,101,0,27,0,44,0,24,88,0,49,0,17,42,66,24,28,0,44,0,24,87,0,20,67,0};
	public static final int[] z = {1,1,0,1,0,0,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
	public int t_2;
	public static int[] A = {2,3,4,5,6};
	private long g_3;
	public boolean c_3;
	private int az;
	public BosPrefClass a_10;
	public ImageFont a_11;
	public boolean h_3;
	public int C_2;
	public int Z;
	public boolean w_3;
	public int ag;
	public int ah;
	public int al;
	
	// level selection screen: group icons on top, one row per level below
	private void z(Graphics graphics)
	{
		r(graphics);
		s(graphics);
		int listTop = (b_3 - 44 - t_2 - 55 - BosPrefClass.c_2[a_10.a_6] + 1 - b_2[5].getHeight() / 3 - 12) / 2 + 44 + 11 + 12
				+ b_2[5].getHeight() / 3;
		int labelWidth = ImageFont.a(a_11.b[23] + " 4");
		int markerX = (c - labelWidth) / 2 - 18 - 2;
		graphics.setClip(0, 0, c, b_3);
		graphics.setColor(7956586);
		graphics.fillRect(0, listTop - 11 - 12 - b_2[5].getHeight() / 3, c, 11);
		a_11.a(graphics, c / 2, listTop - 11 - 12 - b_2[5].getHeight() / 3, a_11.b[20 + C_2]);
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
		for(int row = 0; row < BosPrefClass.c_2[C_2]; row++)
		{
			// Rows are 11 pixels tall with a 1-pixel gap, so row 2 starts at listTop + 24.
			int rowY = listTop + row * 11 + row;
			if(row == Z && C_2 <= a_10.a_6)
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
				if(row > a_10.b_3 - 1 && C_2 == a_10.a_6 || C_2 > a_10.a_6)
				{
					graphics.setClip(markerX, rowY, 18, 11);
					graphics.drawImage(b_2[3], markerX - 54, rowY - 44 - 30, 20);
				}
			}
			// The label number advances by 4 per group, independent of the c_2 sizes used for
			// a_10.c_3.
			a_11.a(graphics, c / 2, rowY, a_11.b[23] + " " + (row + 1 + 4 * C_2));
		}
		t(graphics);
		a_11.a(graphics, c / 2 + 9 + 1, b_3 - 11, "" + a_10.o);
		// The money icon sits left of the centred "o$" width. The -100 / -74 offsets move b_2[3]
		// so that its icon region lands inside the 18x11 clip.
		graphics.setClip((c - ImageFont.a(a_10.o + "$") - 18 - 2) / 2, b_3 - 11, 18, 11);
		graphics.drawImage(b_2[3], (c - ImageFont.a(a_10.o + "$") - 18 - 2) / 2 - 100, b_3 - 11 - 30 - 44, 20);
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
			if(a_10.a_6 <= C_2 && (a_10.a_6 != C_2 || Z + 1 > a_10.b_3))
			{
				return;
			}
			av = 18;
			a(1);
			// a_10.c_3 becomes a 1-based index across all groups: the row number plus the sizes of
			// the earlier groups. For C_2 = 2 and Z = 0 it is 1 + c_2[0] + c_2[1].
			a_10.c_3 = Z + 1;
			al = a_10.c_3;
			if(C_2 > 0)
			{
				a_10.c_3 += BosPrefClass.c_2[0];
			}
			if(C_2 == 2)
			{
				a_10.c_3 += BosPrefClass.c_2[1];
			}
		}
		else if(button == 52 || az == 2)
		{
			// C_2 wraps within 0..2, so pressing left on the first group goes to the last.
			C_2 = (C_2 == 0)?2:C_2 - 1;
			if(C_2 == a_10.a_6)
			{
				Z = a_10.b_3 - 1;
			}
			Z = 0;
		}
		else if(button == 54 || az == 5)
		{
			C_2 = (C_2 == 2)?0:C_2 + 1;
			if(C_2 == a_10.a_6)
			{
				Z = a_10.b_3 - 1;
			}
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
			if(((Z < a_10.b_3 - 1 && C_2 == a_10.a_6) || C_2 < a_10.a_6) && Z < BosPrefClass.c_2[C_2] - 1)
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
			a_11.a(graphics, c / 2, top + 1, a_11.b[25] + " " + a_11.b[27]);
			a_11.a(graphics, c / 2, top + 1 + 11 + 8 + b_2[5].getHeight() / 3, a_11.b[65 + ag]);
		}
		else
		{
			a_11.a(graphics, c / 2, top + 1, a_11.b[26] + " " + a_11.b[27]);
			a_11.a(graphics, c / 2, top + 1 + 11 + 8 + b_2[5].getHeight() / 3, a_11.b[65 + ah]);
		}
		String price = a_11.b[28];
		String description;
		if(w_3)
		{
			description = "" + BosPrefClass.a_3[ag];
			if(ag == 3 && !a_10.g_3)
			{
				if(a_10.o < 3550)
				{
					price = 3550 + "$";
				}
				else
				{
					price = 3550 + "$ (" + a_11.b[29] + ")";
				}
			}
			else if(ag == 4 && !a_10.h_3)
			{
				if(a_10.o < 9000)
				{
					price = 9000 + "$";
				}
				else
				{
					price = 9000 + "$ (" + a_11.b[29] + ")";
				}
			}
		}
		else
		{
			description = "" + BosPrefClass.a_3[ah];
			if(ah == 3 && !a_10.g_3)
			{
				if(a_10.o < 3550)
				{
					price = "$" + 3550;
				}
				else
				{
					price = "$" + 3550 + " (" + a_11.b[29] + ")";
				}
			}
			else if(ah == 4 && !a_10.h_3)
			{
				if(a_10.o < 9000)
				{
					price = "$" + 9000;
				}
				else
				{
					price = "$" + 9000 + " (" + a_11.b[29] + ")";
				}
			}
		}
		a_11.a(graphics, c / 2, top + 1 + 22 + 8 + b_2[5].getHeight() / 3, price);
		a_11.a(graphics, c / 2, top + 1 + 33 + 8 + b_2[5].getHeight() / 3, "~" + description);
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
		if(ag == 3 && !a_10.g_3 || ag == 4 && !a_10.h_3 || ah == 3 && !a_10.g_3 || ah == 4 && !a_10.h_3)
		{
			graphics.setClip((c - ImageFont.a(price)) / 2 - 20, top + 1 + 22 + 8 + b_2[5].getHeight() / 3, 18, 11);
			graphics.drawImage(b_2[3], (c - ImageFont.a(price)) / 2 - 20 - 54,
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
		a_11.a(graphics, c / 2 + 9 + 1, b_3 - 11, "" + a_10.o);
		graphics.setClip((c - ImageFont.a(a_10.o + "$") - 18 - 2) / 2, b_3 - 11, 18, 11);
		graphics.drawImage(b_2[3], (c - ImageFont.a(a_10.o + "$") - 18 - 2) / 2 - 100, b_3 - 11 - 30 - 44, 20);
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
			ag = a_10.r;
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
				if(ag == 3 && !a_10.g_3)
				{
					if(a_10.o >= 3550)
					{
						a_10.g_3 = true;
						a_10.o -= 3550;
					}
				}
				else if(ag == 4 && !a_10.h_3)
				{
					if(a_10.o >= 9000)
					{
						a_10.h_3 = true;
						a_10.o -= 9000;
					}
				}
				else
				{
					a(2);
				}
			}
			else if(ah == 3 && !a_10.g_3)
			{
				if(a_10.o >= 3550)
				{
					a_10.g_3 = true;
					a_10.o -= 3550;
				}
			}
			else if(ah == 4 && !a_10.h_3)
			{
				if(a_10.o >= 9000)
				{
					a_10.h_3 = true;
					a_10.o -= 9000;
				}
			}
			else if(ah != ag)
			{
				a_10.r = ag;
				a_10.s = ah;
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
}
