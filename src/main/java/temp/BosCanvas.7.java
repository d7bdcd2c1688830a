package temp;

import com.nokia.mid.ui.FullCanvas;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.a;
import unnamed.b;

/**
 * Full-screen Nokia canvas that draws the play field and routes key presses through a chain of
 * dialog flags before any game input is handled.
 */
public class BosCanvas extends FullCanvas implements Runnable{
     public String a = "";
     public boolean a_2 = false;
     public boolean b = false;
     public long a_3;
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
     public int m;
     public int n;
     public int o;
     public int p;
     public int q;
     public int r;
     public static final int[] c_2 = {48, 52, 56, 59, 60, 60, 59, 56, 47, 37, 20};
     public static final int[] d_2 = {15, 36, 0};
     public static final int[] m_2 = {2, 4, 6, 8, 10};
     public static final int[] s = {252, 260, 183, 252, 184, 252, 169, 0, 169, 0, 187, 0, 241, 0, 76, 0,
          184, 0, 221, 0, 148, 127, 0, 238, 0, 221, 184, 134, 123, 221, 0, 252, 0, 231, 186, 0, 221, 116, 0};

     public static final int[] t = {24, 24, 24, 24, 24, 24, 27, 0, 27, 0, 27, 0, 47, 0, 101, 0,
          27, 0, 44, 0, 24, 88, 0, 49, 0, 17, 42, 66, 24, 28, 0, 44, 0, 24, 87, 0, 20, 67, 0};

     public static final int[] u = {29, 29, 13, 29, 15, 29, 53, 0, 53, 0, 53, 0, 55, 0, 76, 0,
          36, 0, 29, 0,22,51, 0,52,0, 32, 50, 134, 47, 37, 0, 30, 0, 47, 59, 0, 29, 116, 0};

     public static final int[] v = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 14, 1,
          0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

     public static int[] A = {2,3,4,5,6};
     private int[] C;
     private long e_4;
     private long f_3;
     private int az;
     public BosPrefClass a_10;
     public a a_12;
     public a c_4;
     public b b_7;
     public b c_5;
     public boolean d_3;
     public boolean e_5;
     public boolean f_4;
     public boolean h_3;
     public boolean i_3;
     public boolean j_3;
     public boolean k_3;
     public boolean m_3;
     public boolean o_3;
     public boolean r_3;
     public boolean t_3;
     public boolean v_2;
     public int u_3;
     public int A_2;
     public int B_2;
     public int C_2;
     public int E;
     public int F;
     public int G;
     public int H;
     public int Z;
     public long c_6;
     public long d_4;
     public boolean x_3;
     public int al;
     public Vector c_7;
     public Vector d_5;
     public Vector e_6;
     public int ar;
     public int as;
     public int au;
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

     // Draws an item with its animation frame, pointer, hit marker and health bars
     private void a(a item, Graphics graphics){
          if(item.a_2 == false) {
               // The clip is one 29x33 cell, so only one frame of the wider sheet shows through.
               graphics.setClip(item.d - this.a_10.d_3, g + item.e - 33, 29, 33);

               // The frame index is item.k / (item.j/3), so item.j must be at least 3 or the
               // division throws. For example j=9, k=7 gives 7/3=2, and the sheet is shifted 58 px
               // left. The row offset is getHeight()*2/5*(item.c-1); a 100 px sheet with c=3 moves
               // up 80 px.
               if (item.l == 0)
                    graphics.drawImage(this.b_2[5], item.d - this.a_10.d_3 - ( item.k / (item.j/3)) * 29, g + item.e - 33 - this.b_2[5].getHeight() * 2 / 5 * (item.c - 1), Graphics.TOP | Graphics.LEFT);
               else
                    graphics.drawImage(this.b_2[6], -o + item.d - this.a_10.d_3 + ( item.k / (item.j/3) + 1) * 29, g + item.e - 33 - this.b_2[6].getHeight() * 2 / 5 * (item.c - 1), Graphics.TOP | Graphics.LEFT);

               // The pointer is drawn only over c_4, and only while o_3 and r_3 are set and C_3 is
               // not.
               if(o_3 && !C_3 && r_3 && item == c_4){
                    graphics.setClip(item.d - this.a_10.d_3, g + item.e - 16 - E - 10, 21, 21);
                    graphics.drawImage(this.b_2[9], item.d - this.a_10.d_3, g + item.e - 16 - E - 10, Graphics.TOP | Graphics.LEFT);
               }
               // The marker clip moves 2 px right per step of item.i, and the image jumps 12 px
               // left every second step. For example i=3 clips at +20 and draws the image at +8.
               if (item.b_2 && item.i > -1) {
                    graphics.setClip(item.d - this.a_10.d_3 + 14 + item.i * 2, g + item.e - 16 - 6 - E, 12, 12);
                    graphics.drawImage(b_2[11], item.d - this.a_10.d_3 + 14 - 12 * (item.i / 2) + item.i * 2, -39 + g + item.e - 16 - 6 - E, Graphics.TOP | Graphics.LEFT);
               }
               // The full canvas clip is restored so the bars above the sprite are not cut off by
               // the 29x33 cell clip.
               graphics.setClip(0, 0, c, b_3);

               // Health bar turns red at a fifth of the maximum
               if(item.m <= item.n/5) graphics.setColor(0xFF0000);
               else graphics.setColor(0x00FF00);

               // Items whose c is not 3 get a half-width bar. At m=n the fill is 29/2=14 px inside
               // a 15 px outline. n must not be zero.
               if(item.c != 3){
                    graphics.fillRect(item.d - this.a_10.d_3 + 9, g + item.e - 33 - 5, item.m * 29 / 2 / item.n, 2);
                    graphics.setColor(0x646466);
                    graphics.drawRect(item.d - this.a_10.d_3 + 9 - 1, g + item.e - 33 - 6, 15, 3);
                    return;
               }

               // When c is 3 the bar is full width, 29 px inside a 30 px outline.
               graphics.fillRect(item.d - this.a_10.d_3 + 3, g + item.e - 33 - 5, item.m * 29 / item.n, 2);
               graphics.setColor(0x646466);
               graphics.drawRect(item.d - this.a_10.d_3 + 2, g + item.e - 33 - 6, 30, 3);

               // A second bar for f over g appears only while f is positive; g must not be zero
               // then.
               if(item.f > 0) {
                    graphics.setColor(0xB913F0);
                    graphics.fillRect(item.d - this.a_10.d_3 + 3, g + item.e - 33 - 9, item.f * 29 / item.g, 2);
                    graphics.setColor(0x646466);
                    graphics.drawRect(item.d - this.a_10.d_3 + 2, g + item.e - 33 - 10, 30, 3);

                    graphics.setClip(item.d - this.a_10.d_3, g + item.e - 16 - 18, 36, 36);
                    // With a HCENTER anchor, the frame advances every 4 counts of A_2 in 36 px
                    // steps.
                    graphics.drawImage(this.b_2[11], item.d - this.a_10.d_3 - A_2/4 * 36, g + item.e - 16 - 18 - 39, Graphics.TOP | Graphics.HCENTER);
               }

          } else {

               // item.h is bucketed: 0-4 gives frame 0, 5-9 gives 1, 10 and up gives 2. A negative
               // h leaves H as set by the previous call.
               if(item.h >= 0 && item.h < 5) H = 0;
               else if(item.h >= 5 && item.h < 10) H = 1;
               else if(item.h >= 10) H = 2;

               if(item.l == 0) {

                    // Once a_2 is set, the cell is offset 14 px to the left for l==0 and 14 px to
                    // the right otherwise. The y offset of 66 instead of 33 selects a lower strip
                    // of the sheet.
                    graphics.setClip(item.d - this.a_10.d_3 - 14, g + item.e - 33, 29, 33);
                    graphics.drawImage(this.b_2[5], -this.b_2[5].getWidth() + item.d - this.a_10.d_3 + (H + 1) * 29 - 14, g + item.e - 66 - this.b_2[5].getHeight() * 2 / 5 * (item.c - 1), Graphics.TOP | Graphics.LEFT);

               }  else {

                    graphics.setClip(item.d - this.a_10.d_3 + 14, g + item.e - 33, 29, 33);
                    graphics.drawImage(this.b_2[6], item.d - this.a_10.d_3 - H * 29 + 14, g + item.e - 66 - this.b_2[6].getHeight() * 2 / 5 * (item.c - 1), Graphics.TOP | Graphics.LEFT);
               }
          }

     }

     /**
      * Only a 10x5 window of the b_2[11] sheet shows at the effect position.
      */
     public final void a(BosCanvas$1 effect, Graphics graphics){

          graphics.setClip(effect.a - this.a_10.d_3, g + effect.b, 10, 5);
          graphics.drawImage(this.b_2[11], effect.a - this.a_10.d_3 - 36, g + effect.b - 39, Graphics.TOP | Graphics.LEFT);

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
                         if (this.a_10.i_3) {
                              this.a_10.i_3 = false;
                              g();
                         } else {
                              this.a_10.i_3 = true;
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
                         if (this.a_10.i_3) {
                              this.a_10.i_3 = false;
                              g();
                         } else {
                              this.a_10.i_3 = true;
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
                              Z = this.a_10.b_3 - 1;
                              C_2 = this.a_10.a_6;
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
                         if (C_2 == 2 && BosPrefClass.c_2[2] == al) {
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

                         if (C_2 == 2 && BosPrefClass.c_2[2] == al) {
                              r();
                              return;
                         }

                         if (Z == 0) {
                              G_2 = false;
                              av = 16;
                              a(0, 0);
                              av = 11;
                              s();
                              Z = this.a_10.b_3 - 1;
                              C_2 = this.a_10.a_6;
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
                    if (25 * (12 - this.a_10.m_2) <= this.a_10.o) {
                         this.a_10.o -= 25 * (12 - this.a_10.m_2);
                         this.a_10.m_2 = 12;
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
                    int cr = ((BosPrefClass.a_3[this.a_10.r] - this.a_10.t) / BosPrefClass.e[this.a_10.r] + 1) * BosPrefClass.d_2[this.a_10.r];
                    int cs = ((BosPrefClass.a_3[this.a_10.s] - this.a_10.u) / BosPrefClass.e[this.a_10.s] + 1) * BosPrefClass.d_2[this.a_10.s];
                    int cv = ((BosPrefClass.a_3[0] - this.a_10.v) / BosPrefClass.e[0]) * BosPrefClass.d_2[0];

                    if ((BosPrefClass.a_3[this.a_10.r] - this.a_10.t) % BosPrefClass.e[this.a_10.r] != 0) {
                         cr += BosPrefClass.d_2[this.a_10.r];
                    }

                    if ((BosPrefClass.a_3[this.a_10.s] - this.a_10.u) % BosPrefClass.e[this.a_10.s] != 0) {
                         cs += BosPrefClass.d_2[this.a_10.s];
                    }

                    if (u_3 == 0) {
                         // A single purchase needs o strictly greater than the pack price, and the
                         // count is clamped to the maximum.
                         if (this.a_10.o > BosPrefClass.d_2[this.a_10.r] && this.a_10.t < BosPrefClass.a_3[this.a_10.r]) {
                              this.a_10.o -= BosPrefClass.d_2[this.a_10.r];
                              this.a_10.t += BosPrefClass.e[this.a_10.r];
                              if (this.a_10.t > BosPrefClass.a_3[this.a_10.r]) {
                                   this.a_10.t = BosPrefClass.a_3[this.a_10.r];
                              }
                         }
                    } else if (u_3 == 1) {
                         if (this.a_10.o > BosPrefClass.d_2[this.a_10.s] && this.a_10.u < BosPrefClass.a_3[this.a_10.s]) {
                              this.a_10.o -= BosPrefClass.d_2[this.a_10.s];
                              this.a_10.u += BosPrefClass.e[this.a_10.s];
                              if (this.a_10.u > BosPrefClass.a_3[this.a_10.s]) {
                                   this.a_10.u = BosPrefClass.a_3[this.a_10.s];
                              }
                         }
                    } else if (u_3 == 2) {
                         if (this.a_10.o > BosPrefClass.d_2[0] && this.a_10.v < BosPrefClass.a_3[0]) {
                              this.a_10.o -= BosPrefClass.d_2[0];
                              this.a_10.v += BosPrefClass.e[0];
                         }
                    } else {

                         // Buying everything requires o strictly above the sum, and at least one
                         // count below its maximum.
                         if (this.a_10.o > cr + cs + cv && (this.a_10.u < BosPrefClass.a_3[this.a_10.s] || this.a_10.t < BosPrefClass.a_3[this.a_10.r] || this.a_10.v < BosPrefClass.a_3[0])) {
                              this.a_10.o -= cr + cs + cv;
                              this.a_10.t = BosPrefClass.a_3[this.a_10.r];
                              this.a_10.u = BosPrefClass.a_3[this.a_10.s];
                              this.a_10.v = BosPrefClass.a_3[0];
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
                    if (this.a_10.C == this.a_10.F) {
                         this.a_10.G = 0;
                         this.a_10.C = 0;
                         this.a_10.c_4 = false;
                         this.a_10.d_4 = false;
                         t_3 = true;
                    }

                    v_2 = false;

                    // Use up one round of the selected weapon, or note that it is empty
                    if (this.a_10.p > 0) {
                         if (this.a_10.p == this.a_10.r) {
                              if (this.a_10.t > 0) {
                                   this.a_10.t--;
                              } else {
                                   v_2 = true;
                              }
                         } else if (this.a_10.p == this.a_10.s) {

                              if (this.a_10.u > 0) {
                                   this.a_10.u--;
                              } else {
                                   v_2 = true;
                              }
                         }
                    }

                    // Weapon 0 fires only while v is positive, and it never deals damage here.
                    if (this.a_10.p == 0) {

                         if (this.a_10.v > 0) {
                              f_4 = true;
                              this.a_10.v--;
                         }

                    } else if (this.a_10.p == 1 && !v_2) {
                         h_3 = true;
                    } else if (this.a_10.p == 3 && !v_2) {
                         k_3 = true;
                    } else if (this.a_10.p == 2 && !v_2) {
                         i_3 = true;
                    } else if (this.a_10.p == 4 && !v_2) {
                         j_3 = true;
                    }

                    if (this.a_10.p > 0 && !v_2) {
                         if (c_4 != null && r_3) {

                              // While c_4.f is positive, the hit lowers only f, even if it
                              // overshoots. m is reduced only on later hits.
                              if (c_4.f > 0) {
                                   c_4.f -= BosPrefClass.h[this.a_10.p];
                                   return;
                              }

                              c_4.m -= BosPrefClass.h[this.a_10.p];

                              // Only the first drop of m to 0 or below sets a_2, which switches
                              // drawing to the second branch. Later hits set b_2 instead.
                              if (c_4.m <= 0 && !c_4.a_2) {

                                   if(a_12.c == 3){
                                        // c_7, d_5 and e_6 always grow together, so one index
                                        // refers to the same entry in all three. The three entries
                                        // take their positions from a_12 and are spread 5 px apart
                                        // in x.
                                        c_7.addElement(new Integer(a_12.d));
                                        d_5.addElement(new Integer(a_12.e + g + 10));
                                        e_6.addElement(new Integer(0));
                                        c_7.addElement(new Integer(a_12.d + 5));
                                        d_5.addElement(new Integer(a_12.e + g + 5));
                                        e_6.addElement(new Integer(0));
                                        c_7.addElement(new Integer(a_12.d + 10));
                                        d_5.addElement(new Integer(a_12.e + g + 7));
                                        e_6.addElement(new Integer(0));
                                        x_3 = false;
                                   }

                                   c_4.a_2 = true;

                              } else {
                                   c_4.b_2 = true;
                              }
                         } else if (b_7 != null && !r_3) {

                              // The c value of b_7 steps 2 to 3, or 4 to 5, and the second step
                              // adds 60 to a_10.o.
                              if (b_7.c == 2) {
                                   b_7.c = 3;
                                   c_5.d = -3;
                              } else if (b_7.c == 4) {
                                   this.a_10.o += 60;
                                   b_7.c = 5;
                                   c_5.d = -5;

                                   // x is a*21 + (6-b)*3 and y is g + b*9; for example a=2, b=1
                                   // gives x=57, y=g+9.
                                   c_7.addElement(new Integer((b_7.a * 21) + ((7 - b_7.b - 1) * 3)));
                                   d_5.addElement(new Integer(g + b_7.b * 9));
                                   e_6.addElement(new Integer(0));
                              }
                         }
                    }
                    return;
               }

               // These only set flags, and A records facing: 0 for right, 1 for left.
               if (key == KEY_NUM6 || az == RIGHT) {
                    this.a_10.c_4 = true;
                    this.a_10.A = 0;
               } else if (key == KEY_NUM4 || az == LEFT) {
                    this.a_10.d_4 = true;
                    this.a_10.A = 1;
               } else if (key == KEY_NUM2 || az == UP) {
                    this.a_10.e_4 = true;
               } else if (key == KEY_NUM8 || az == DOWN) {
                    this.a_10.f_3 = true;
               } else if (key == KEY_NUM0) {

                    // Cycle through the selected weapons
                    if (this.a_10.p == this.a_10.r) {
                         this.a_10.p = this.a_10.s;
                    } else if (this.a_10.p == this.a_10.s) {
                         this.a_10.q = this.a_10.p;
                         this.a_10.p = 0;
                    } else if (this.a_10.p == 0) {
                         this.a_10.p = this.a_10.r;
                    }
               }

          }

     }

}
