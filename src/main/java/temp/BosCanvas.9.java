package temp;

import com.nokia.mid.ui.FullCanvas;
import java.util.Vector;
import javax.microedition.lcdui.Image;

import unnamed.a;
import unnamed.b;
import unnamed.e;

/**
 * Advances the move, flash, attack and explosion state once per call. Step counts below are
 * counted in calls; only the flash phases are timed in milliseconds.
 */
public class BosCanvas extends FullCanvas implements Runnable {
    public String label = "";
    public boolean active = false;
    public boolean ready = false;
    private String[][] labels;
    public Image[] images;
    public int cursor;
    public int delay;
    public int frame;
    public int offsetY;
    public int hits;
    public int bossStep;
    public int kills;
    public int level;
    public int mode;
    public int count;
    public int score;
    public int pos;
    public int minDist;
    public int rank;
    
    public static final int[] stepTimes = {4, 4, 4, 4, 5};
    
    /**
     * Only the last entry, 105, is read here: it is the horizontal distance covered by a full
     * move. The table's 11 entries also set the move length to (11 - 1) * 2 = 20 steps.
     */
    public static final int[] stepOffsets = {7, 14, 21, 31, 42, 52, 63, 73, 84, 95, 105};
    
    /**
     * Only the last entry, 20, is read here, to place bossY on landing.
     */
    public static final int[] stepHeights = {48, 52, 56, 59, 60, 60, 59, 56, 47, 37, 20};
    public static int[] lanes = {2, 3, 4, 5, 6};
    public static final int[] ampX = {114, 114, 114, 114, 78};
    
    public static final int[] ampY = {34, 29, 25, 25, 11};
    
    public static final int[] spriteW = {116, 122, 94, 127, 126};
    
    public static final int[] spriteH = {30, 41, 104, 87, 103};
    
    public static final int[] hitW = {37, 31, 28, 25, 25};
    
    public static final int[] hitH = {9, 10, 15, 14, 14};
    
    /**
     * Only the last entry, 10, is read here, as the step at which spinning ends.
     */
    public static final int[] shotDelays = {2, 4, 6, 8, 10};
    
    /**
     * Only the last entry, 50, is read here, as the step at which the death count ends.
     */
    public static final int[] shotRates = {15, 20, 25, 35, 50};
    
    public static final int[] pathX = {252, 260, 183, 252, 184, 252, 169, 0, 169, 0, 187, 0, 241, 0, 76, 0, 184, 0, 221, 0, 148, 127, 0, 238, 0, 221, 184, 134, 123, 221, 0, 252, 0, 231, 186, 0, 221, 116, 0};
    
    public static final int[] pathY = {24, 24, 24, 24, 24, 24, 27, 0, 27, 0, 27, 0, 47, 0, 101, 0, 27, 0, 44, 0, 24, 88, 0, 49, 0, 17, 42, 66, 24, 28, 0, 44, 0, 24, 87, 0, 20, 67, 0};
    
    public static final int[] pathW = {29, 29, 13, 29, 15, 29, 53, 0, 53, 0, 53, 0, 55, 0, 76, 0, 36, 0, 29, 0, 22, 51, 0, 52, 0, 32, 50, 134, 47, 37, 0, 30, 0, 47, 59, 0, 29, 116, 0};
    
    public static final int[] turnSteps = {2, 3, 2};
    
    public static final int[] cycle = {2, 3, 20, 0};
    
    /**
     * Read at index segment.c - 1, so c runs from 1 to 39.
     */
    public static final int[] kindFlags = {0, 0, 2, 0, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 2, 1, 1, 1, 1, 2, 1, 2, 0, 0, 0, 0, 0, 1, 1, 1, 2, 1, 1};
    
    public static final int[] solidFlags = {1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    
    public int hitRange;
    private int[] path;
    private long stampA;
    private long stampB;
    public BosPrefClass prefs;
    public a enemy;
    public a target;
    public Vector enemies;
    
    public b segment;
    public b nextSeg;
    public b curSeg;
    public boolean fired;
    public boolean flashing;
    public boolean moving;
    public boolean hopping;
    public boolean sliding;
    public boolean spinning;
    public boolean attacking;
    public boolean recovering;
    public boolean dead;
    public boolean hurt;
    public boolean hasTarget;
    public boolean cleared;
    public boolean targetIsEnemy;
    public boolean resetPending;
    public boolean blocked;
    public int deathStep;
    public int jumpStep;
    public int hurtStep;
    public int swing;
    public int bob;
    public int animTick;
    public int bobDir;
    public int dist;
    public int dx;
    public int dy;
    public int recoverStep;
    public int rowCur;
    public int rowSel;
    public int row;
    public int bestDist;
    public int hopStep;
    public int slideStep;
    public int attackStep;
    public int flashStep;
    public int moveStep;
    public int dir;
    public int startX;
    public int bossX;
    public int segX;
    public int startY;
    public int bossY;
    public long stampStart;
    public long deathStamp;
    public int bonus;
    public long timeMark;
    public boolean bossAlive;
    /**
     * explX, explY and explFrame are read together at the same index.
     */
    public Vector explX;
    public Vector explY;
    public Vector explFrame;
    public int curFrame;
    public boolean gameOver;
    public boolean bossDefeated;
    
    /**
     * Reads the current value of the shared enemy field, so the caller must set it first. The row
     * is ((enemy.e - 4) + enemy.o) / 9 with integer division, so rows are 9 units high; e = 40 and
     * o = 0 give row 4. Also reads prefs.a_7[row + 1].
     */
    public final boolean nextRowClear() {
        if (row == prefs.a_7.length) {
            return false;
        }
        
        // Ligne courante de l'ennemi
        rowCur = ((enemy.e - 4) + enemy.o) / 9;
        
        if (rowCur == row) {
            return false;
        }
        
        dist = 0;
        
        for (int i = 0; i < prefs.a_7[row + 1].size( ); i++) {
            // The next row's segment x is a * 21 + (7 - (row + 1) - 1) * 3, the same skew used for
            // explosions below. For a = 2 and row = 1 this gives 42 + 12 = 54.
            dist = enemy.d - ((((b)prefs.a_7[row + 1].elementAt(i)).a * 21) + ((7 - row - 2) * 3));
            
            // Both bounds are exclusive: dist = -29 or dist = hitRange does not count.
            if ((dist > -29) && (dist < hitRange)) {
                return true;
            }
        }
        
        return false;
    }
    
    public final void stepAnimation() {
        if (moving) {
            // moveStep counts up to 20, then the landing runs on the following call.
            if (moveStep < (stepOffsets.length - 1) * 2) {
                moveStep++;
            } else {
                moving = false;
                
                // A deferred reset is applied only when the current action finishes, never
                // mid-animation. The same block ends each action below.
                if (resetPending) {
                    prefs.G = 1;
                    prefs.C = prefs.F;
                    prefs.c_4 = prefs.d_4 = false;
                    resetPending = false;
                }
                
                recovering = true;
                recoverStep = 0;
                // In direction 0 the landing is startX + 105. Otherwise it is startX - 105 - 35;
                // startX = 50 gives -90.
                bossX = (dir == 0) ? (startX + stepOffsets[stepOffsets.length - 1]) : ((startX - stepOffsets[stepOffsets.length - 1]) - 35);
                bossY = startY - stepHeights[stepHeights.length - 1] - 9;
                moveStep = -1;
                
                // Degats sur les ennemis touches a l'arrivee
                for (int i = 0; i < enemies.size( ); i++) {
                    enemy = (a)enemies.elementAt(i);
                    
                    // Enemy x is shifted by prefs.d_3 into bossX's frame. The vertical test
                    // compares bossY + 39 against offsetY + enemy.e within 18.
                    if (Math.abs(bossX - (enemy.d - prefs.d_3)) < hitRange) {
                        if (Math.abs((bossY + 39) - (offsetY + enemy.e)) < 18) {
                            // While enemy.f is positive it absorbs the whole hit and is clamped at
                            // 0. Damage beyond f does not carry over into m.
                            if (enemy.f > 0) {
                                enemy.f -= BosPrefClass.h[0];
                                
                                if (enemy.f < 0) {
                                    enemy.f = 0;
                                }
                            } else {
                                enemy.m -= BosPrefClass.h[0];
                                
                                // The a_2 guard makes the boss explosions and bossAlive = false
                                // happen only once per death.
                                if ((enemy.m <= 0) && !enemy.a_2) {
                                    if (enemy.c == 3) { // C'est le boss, on lance 3 explosions
                                        System.out.println("explosion du Boss");
                                        explX.addElement(new Integer(enemy.d));
                                        explY.addElement(new Integer(enemy.e + offsetY + 10));
                                        explFrame.addElement(new Integer(0));
                                        explX.addElement(new Integer(enemy.d + 5));
                                        explY.addElement(new Integer(enemy.e + offsetY + 5));
                                        explFrame.addElement(new Integer(0));
                                        explX.addElement(new Integer(enemy.d + 10));
                                        explY.addElement(new Integer(enemy.e + offsetY + 7));
                                        explFrame.addElement(new Integer(0));
                                        bossAlive = false;
                                    }
                                    
                                    enemy.m = 0;
                                    enemy.a_2 = true; /* il meurt ! */
                                } else {
                                    enemy.b_2 = true;
                                }
                            }
                        }
                    }
                }
                
                if (prefs.b_4) {
                    if (bossX > ((prefs.h_2 - prefs.d_3)) && bossX < (((prefs.h_2 - prefs.d_3) + prefs.j_2))) {
                        if (Math.abs((bossY + 39) - prefs.i_2) < (prefs.k_2)) {
                            explFrame.addElement(new Integer(0));
                            explX.addElement(new Integer(prefs.h_2 + 42));
                            explY.addElement(new Integer(prefs.i_2 - 15));
                            explFrame.addElement(new Integer(0));
                            explX.addElement(new Integer(prefs.h_2 + 21));
                            explY.addElement(new Integer(prefs.i_2 - 10));
                            explFrame.addElement(new Integer(0));
                            
                            // The check runs before the decrement below, so l_2 == 1 is the final
                            // hit and leaves l_2 at 0.
                            if ((prefs.l_2 - 1) == 0) { // dernier point de resistance
                                prefs.b_4 = false;
                                explX.addElement(new Integer(prefs.h_2 - 10));
                                explY.addElement(new Integer(prefs.i_2 - 10));
                                explFrame.addElement(new Integer(0));
                                explX.addElement(new Integer(prefs.h_2 + 31));
                                explY.addElement(new Integer(prefs.i_2 - 17));
                                explFrame.addElement(new Integer(0));
                                explX.addElement(new Integer(prefs.h_2 + 63));
                                explY.addElement(new Integer(prefs.i_2 - 7));
                                explFrame.addElement(new Integer(0));
                                explX.addElement(new Integer(prefs.h_2 + 84));
                                explY.addElement(new Integer(prefs.i_2 - 5));
                                prefs.c();
                                
                                // cleared is set only if no enemies remain; otherwise
                                // updateExplosions decides when the last one is removed.
                                if (enemies.isEmpty( )) {
                                    cleared = true;
                                }
                            }
                            
                            prefs.l_2--;
                        }
                    }
                }
            }
        } else if (recovering) {
            if (recoverStep < 11) {
                recoverStep++;
            } else {
                recovering = false;
            }
        }
        
        // This is a separate if from the move above, so the move started in flash phase 1 runs
        // alongside the rest of the flash.
        if (flashing) {
            if (flashStep == 0) {
                flashStep++;
                stampStart = System.currentTimeMillis( );
            } else if (flashStep == 1) {
                // Phase 1 waits more than 120 ms, then copies prefs.y, z and A as the move's start
                // and direction. Phase 2 waits more than 100 ms more before ending the flash.
                if ((System.currentTimeMillis( ) - stampStart) > 120) {
                    flashStep++;
                    stampStart = System.currentTimeMillis( );
                    startX = prefs.y;
                    startY = prefs.z;
                    dir = prefs.A;
                    moving = true;
                }
            } else if ((System.currentTimeMillis( ) - stampStart) > 100) {
                flashing = false;
                flashStep = 0;
                prefs.p = prefs.q;
                
                if (resetPending) {
                    prefs.G = 1;
                    prefs.C = prefs.F;
                    prefs.c_4 = prefs.d_4 = false;
                    resetPending = false;
                }
            }
        } else if (hopping) {
            // swing drops by one per step and goes back to 0 at the end. Starting from hopStep -1
            // that is three steps, reaching -3.
            if (hopStep < 2) {
                hopStep++;
                swing--;
            } else {
                hopping = false;
                hopStep = -1;
                swing = 0;
                
                if (resetPending) {
                    prefs.G = 1;
                    prefs.C = prefs.F;
                    prefs.c_4 = prefs.d_4 = false;
                    resetPending = false;
                }
            }
        } else if (sliding) {
            if (slideStep < 2) {
                slideStep++;
                swing--;
            } else {
                sliding = false;
                slideStep = -1;
                swing = 0;
                
                if (resetPending) {
                    prefs.G = 1;
                    prefs.C = prefs.F;
                    prefs.c_4 = prefs.d_4 = false;
                    resetPending = false;
                }
            }
        } else if (attacking) {
            // attackStep cycles 0, 1, 2 and swing toggles between 0 and 2 on every call while
            // attacking.
            attackStep = ((attackStep < 2) ? (attackStep + 1) : 0);
            swing = (swing == 0) ? 2 : 0;
            
            // Plus de reserve pour l'arme courante : l'attaque s'arrete
            blocked = false;
            
            // Only weapons r and s spend reserve, t and u respectively; any other weapon attacks
            // without limit. When the reserve is empty, that call does no damage.
            if (prefs.p == prefs.r) {
                if (prefs.t > 0) {
                    prefs.t--;
                } else {
                    blocked = true;
                    attacking = false;
                }
            } else if (prefs.p == prefs.s) {
                if (prefs.u > 0) {
                    prefs.u--;
                } else {
                    blocked = true;
                    attacking = false;
                }
            }
            
            if (!blocked) {
                if ((target != null) && targetIsEnemy) {
                    if (target.f <= 0) { // Degats sur la cible
                        // Damage is indexed by the current weapon prefs.p, so h must have an entry
                        // for every weapon value.
                        target.m -= BosPrefClass.h[prefs.p];
                        
                        if ((target.m <= 0) && !target.a_2) {
                            if (target.c == 3) { // C'est le boss, on lance 3 explosions
                                System.out.println("explosion du Boss");
                                explX.addElement(new Integer(target.d));
                                explY.addElement(new Integer(target.e + offsetY + 10));
                                explFrame.addElement(new Integer(0));
                                explX.addElement(new Integer(target.d + 5));
                                explY.addElement(new Integer(target.e + offsetY + 5));
                                explFrame.addElement(new Integer(0));
                                explX.addElement(new Integer(target.d + 10));
                                explY.addElement(new Integer(target.e + offsetY + 7));
                                explFrame.addElement(new Integer(0));
                                bossAlive = false;
                            }
                            
                            target.a_2 = true;
                        } else {
                            target.b_2 = true;
                        }
                    } else {
                        target.f -= BosPrefClass.h[prefs.p];
                        
                        if (target.f < 0) {
                            target.f = 0;
                        }
                    }
                } else if ((nextSeg != null) && !targetIsEnemy) {
                    // A blocking segment moves from state 2 to 3 or from 4 to 5, and the segment
                    // before it records the new state as a negative d. Only the 4 to 5 change
                    // spawns an explosion.
                    if (nextSeg.c == 2) {
                        nextSeg.c = 3;
                        curSeg.d = -3;
                    } else if (nextSeg.c == 4) {
                        nextSeg.c = 5;
                        curSeg.d = -5;
                        // The segment's position is x = a * 21 + (7 - b - 1) * 3 and y = offsetY +
                        // b * 9. For a = 3 and b = 2 this gives x = 75 and y = offsetY + 18.
                        explX.addElement(new Integer((nextSeg.a * 21) + ((7 - nextSeg.b - 1) * 3)));
                        explY.addElement(new Integer(offsetY + (nextSeg.b * 9)));
                        explFrame.addElement(new Integer(0));
                    }
                }
            }
        } else if (spinning) {
            // Equality is tested, so jumpStep must start at or below 10 or spinning never ends.
            if (jumpStep == shotDelays[shotDelays.length - 1]) {
                spinning = false;
                jumpStep = -1;
                
                if (resetPending) {
                    prefs.G = 1;
                    prefs.C = prefs.F;
                    prefs.c_4 = prefs.d_4 = false;
                    resetPending = false;
                }
            } else {
                jumpStep++;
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
        if (!hasTarget || !targetIsEnemy) {
            if ((prefs.C == 0) || (prefs.C == prefs.F)) {
                // Only enemies closer than 210 (10 * 21) can be chosen, even if the weapon range
                // is longer.
                bestDist = 210;
                
                for (int i = 0; i < enemies.size( ); i++) {
                    enemy = (a)enemies.elementAt(i);
                    // dx is measured along the facing prefs.A, so enemies behind give a negative
                    // dx and are skipped.
                    dx = ((prefs.A == 0) ? (enemy.d - prefs.w) : (prefs.w - enemy.d));
                    dy = Math.abs(prefs.x - enemy.e);
                    
                    // dx must lie strictly between minDist and the weapon range in 21-unit
                    // columns, and dy must be under one 9-unit row. The strict comparison with
                    // bestDist keeps the first of two equally near enemies.
                    if (((dx > minDist) && (dx < (BosPrefClass.f[prefs.p] * 21))) && ((dy < 9) && (bestDist > dx))) {
                        bestDist = dx;
                        targetIsEnemy = false;
                        target = enemy;
                        hasTarget = true;
                    }
                }
                
                if (!hasTarget) {
                    target = null;
                    nextSeg = null;
                } else {
                    for (int i = 0; i < prefs.a_7[rowSel].size( ); i++) {
                        segment = (b)prefs.a_7[rowSel].elementAt(i);
                        // segX is shifted by prefs.d_3; target.d is compared after the same shift.
                        segX = ((segment.a * 21) + ((7 - rowSel - 1) * 3)) - prefs.d_3;
                        
                        // Segment situe entre le point de depart et la cible
                        if (((segX - prefs.y) > 0) && (((segX - target.d) + prefs.d_3) < 0)) {
                            if (kindFlags[segment.c - 1] == 0) {
                                if (segment.d < 0) {
                                    if (-segment.d == 2) {
                                        // Takes the element after the blocking segment, so a
                                        // segment with d of -2 or -4 must not be the last in its
                                        // row.
                                        nextSeg = (b)prefs.a_7[rowSel].elementAt(i + 1);
                                        curSeg = segment;
                                        // Setting i to size is how the scan stops after a
                                        // decision.
                                        i = prefs.a_7[rowSel].size( );
                                    } else if (-segment.d == 4) {
                                        nextSeg = (b)prefs.a_7[rowSel].elementAt(i + 1);
                                        curSeg = segment;
                                        i = prefs.a_7[rowSel].size( );
                                    }
                                } else if (i == (prefs.a_7[rowSel].size( ) - 1)) {
                                    targetIsEnemy = true;
                                    i = prefs.a_7[rowSel].size( );
                                }
                            } else {
                                if (i == (prefs.a_7[rowSel].size( ) - 1)) {
                                    targetIsEnemy = true;
                                    i = prefs.a_7[rowSel].size( );
                                }
                            }
                        } else if ((segX > (target.d - prefs.d_3)) || (i == (prefs.a_7[rowSel].size( ) - 1))) {
                            // Reached on a segment beyond the target, or on the row's last
                            // segment: nothing blocks, so the target is an enemy.
                            targetIsEnemy = true;
                            i = prefs.a_7[rowSel].size( );
                        }
                    }
                }
            } else {
                target = null;
                nextSeg = null;
                hasTarget = false;
            }
        }
    }
    
    /**
     * Also finishes enemy death and hit animations, removes dead enemies and scores them, and
     * decides the end of the mission.
     */
    public final void updateExplosions() {
        // animTick alternates 0 and 1, so bob moves every second call, bouncing between 0 and 16.
        if (animTick == 0) {
            animTick++;
            
            if (bobDir == 0) {
                if (bob <= 0) {
                    bobDir = 1;
                    bob++;
                } else {
                    bob--;
                }
            } else {
                if (bob >= 16) {
                    bobDir = 0;
                    bob--;
                } else {
                    bob++;
                }
            }
        } else {
            animTick = (animTick == 1) ? 0 : (animTick + 1);
        }
        
        for (int i = 0; i < enemies.size( ); i++) {
            enemy = ((a)enemies.elementAt(i));
            
            if (enemy.a_2) {
                // A dying enemy is removed once h reaches 38, and only then is its score added.
                if (enemy.h == 38) {
                    enemy.a_2 = false;
                    enemy.h = -1;
                    prefs.o += BosPrefClass.i[enemy.c - 1];
                    enemies.removeElement(enemy);
                    prefs.a_8.removeElement(enemy);
                    // Steps back because the removal shifted the next enemy into slot i.
                    i--;
                    
                    /* Situation de fin de mission */
                    if (enemies.isEmpty( )) {
                        // Only the last enemy removed decides the outcome: the boss earns the
                        // bonus, and anything else clears the mission under the condition below.
                        if (enemy.c == 3) { // C'est le boss
                            prefs.o += bonus;
                            bossDefeated = true;
                            deathStamp = System.currentTimeMillis( );
                        } else {
                            System.out.println("(" + prefs.b_4 + " && " + prefs.h_2 + ">" + (prefs.k[prefs.f_2])
                                    + ")");
                            
                            // With b_4 still set, the mission clears only once prefs.h_2 exceeds
                            // k[f_2] * 21.
                            if (!prefs.b_4 || (prefs.b_4 && (prefs.h_2 > (prefs.k[prefs.f_2] * 21)))) {
                                cleared = true;
                            }
                        }
                    }
                } else {
                    enemy.h++;
                }
            } else if (enemy.b_2) {
                // The hit flash lasts until i reaches 5, then i goes back to -1.
                if (enemy.i == 5) {
                    enemy.b_2 = false;
                    enemy.i = -1;
                } else {
                    enemy.i = enemy.i + 1;
                }
            }
        }
        
        try {
            // size() is read on every pass, so explosions added during this loop start advancing
            // in the same call. Any exception ends the pass silently.
            for (int i = 0; i < explFrame.size( ); i++) {
                System.out.println("Animation de l\'explosion : i :" + i + " TMP_stepExplosions.length : "
                        + explFrame.size( ));
                curFrame = ((Integer)explFrame.elementAt(i)).intValue( );
                
                // Frame 12 is the last. The entry is removed from all three vectors, and i steps
                // back.
                if (curFrame == 12) {
                    explFrame.removeElementAt(i);
                    explX.removeElementAt(i);
                    explY.removeElementAt(i);
                    i--;
                } else {
                    explFrame.setElementAt(new Integer(curFrame + 1), i);
                    
                    // Damage is applied once per explosion, on the call that moves it from frame 6
                    // to 7. The reach is under 63 (3 * 21) horizontally and under 27 (3 * 9)
                    // vertically.
                    if (curFrame == 6) {
                        /*
                        * A mi-animation, l'explosion endommage les
                        * ennemis proches
                        */
                        for (int i1 = 0; i1 < enemies.size( ); i1++) {
                            enemy = ((a)enemies.elementAt(i1));
                            
                            if (Math.abs(enemy.d - ((Integer)explX.elementAt(i))
                                    .intValue( )) < 63) {
                                if (Math.abs((enemy.e + offsetY) - ((Integer)explY.elementAt(i))
                                        .intValue( )) < 27) {
                                    // Here m always drops by 5, and f also drops when positive. A
                                    // death is checked only when f was already 0.
                                    enemy.m -= 5;
                                    
                                    if (enemy.f > 0) {
                                        enemy.f -= 5;
                                        
                                        if (enemy.f < 0) {
                                            enemy.f = 0;
                                        }
                                    } else {
                                        if ((enemy.m <= 0) && !enemy.a_2) {
                                            System.out.println("mort de l\'enemy");
                                            
                                            if (enemy.c == 3) { // C'est le boss, on lance 3 explosions
                                                System.out.println("explosion du Boss");
                                                explX.addElement(new Integer(enemy.d));
                                                explY.addElement(new Integer(enemy.e + offsetY + 10));
                                                explFrame.addElement(new Integer(0));
                                                explX.addElement(new Integer(enemy.d + 5));
                                                explY.addElement(new Integer(enemy.e + offsetY + 5));
                                                explFrame.addElement(new Integer(0));
                                                explX.addElement(new Integer(enemy.d + 10));
                                                explY.addElement(new Integer(enemy.e + offsetY + 7));
                                                explFrame.addElement(new Integer(0));
                                                bossAlive = false;
                                            }
                                            
                                            enemy.a_2 = true;
                                        } else {
                                            enemy.b_2 = true;
                                        }
                                    }
                                }
                            }
                        }
                        
                        /*
                        * Puis le joueur s'il est a portee
                        */
                        if (Math.abs(prefs.w - ((Integer)explX.elementAt(i))
                                .intValue( )) < 63) {
                            if (Math.abs((prefs.x + offsetY) - ((Integer)explY.elementAt(i))
                                    .intValue( )) < 27) {
                                // m_2 absorbs the hit first and is clamped at 0; n_2 is hit only
                                // when m_2 is already 0.
                                if (prefs.m_2 == 0) {
                                    prefs.n_2 -= 5;
                                    
                                    if (prefs.n_2 < 1) {
                                        dead = true;
                                        prefs.c_4 = prefs.d_4 = false;
                                        prefs.f_3 = prefs.e_4 = false;
                                    } else {
                                        hurt = true;
                                    }
                                    
                                    // The death test runs before this clamp, so any hit leaving
                                    // n_2 below 1 kills, whatever the overshoot.
                                    if (prefs.n_2 < 0) {
                                        prefs.n_2 = 0;
                                    }
                                } else {
                                    prefs.m_2 -= 5;
                                    
                                    if (prefs.m_2 < 0) {
                                        prefs.m_2 = 0;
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
        if (dead) {
            // Once deathStep reaches 50 it stays there, so every later call sets gameOver again
            // and refreshes deathStamp.
            if (deathStep == shotRates[shotRates.length - 1]) {
                gameOver = true;
                deathStamp = System.currentTimeMillis( );
            } else {
                deathStep++;
            }
        } else if (hurt) {
            if (hurtStep == 5) {
                hurt = false;
                hurtStep = -1;
            } else {
                hurtStep = hurtStep + 1;
            }
        }
    }
}
