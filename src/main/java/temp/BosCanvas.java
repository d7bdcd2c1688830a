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

import unnamed.MapUnit;
import unnamed.MapCell;
import unnamed.MirrorImage;

/**
 * Screen canvas: screen holds the current screen number and selected the highlighted row; the key methods
 * move between screens by setting screen.
 *
 * Full-screen Nokia canvas that draws the play field and routes key presses through a chain of
 * dialog flags before any game input is handled.
 */
public class BosCanvas extends FullCanvas
  implements Runnable
{

    public BosCanvas()
    {
        moreGamesUrl = "";
        hasMoreGames = false;
        suspended = false;
        screenDuration = 2000;
        screen = 0;
        loadProgress = 0;
        loadSteps = 1;
        iconNames = (new String[] {
            "", "sk.png", ""
        });
        poolImageNames = (new String[][] {
            new String[] {
                (new StringBuffer()).append("208x208").append(".png").toString(), "ex.png", "kylo.png", "m1.png", "m2.png", "m3.png"
            }, {
                "m3.png", "", "", "", "elements.png", "Enemy.png", "Enemy.png", "P1.png", "P1.png", "divers.png", 
                "count.png", "impactes.png", "win.png"
            }
        });
        layer1X = 0;
        layer2X = 0;
        shooterCheckInterval = 26;
        hitRange = 24;
        moreGamesMenuItems = (new int[] {
            2, 3, 4, 5, 70, 6
        });
        startTime = System.currentTimeMillis();
        lastFrameTime = startTime;
        frameTime = startTime;
        running = true;
        frameCount = 0;
        gameAction = 0xffffd8f0;
        prefs = BetOnSoldier.instance.pref;
        font = BetOnSoldier.instance.font;
        enemies = new Vector();
        shots = new Vector();
        scrolling = false;
        e_5 = false;
        flashing = false;
        moving = false;
        hopping = false;
        sliding = false;
        spinning = false;
        attacking = false;
        recovering = false;
        dead = false;
        hurt = false;
        hasTarget = false;
        enemyBlocked = false;
        cleared = false;
        targetIsEnemy = false;
        stopped = false;
        resetPending = false;
        shotRemoved = false;
        blocked = false;
        shopRow = 0;
        deathStep = -1;
        deathFrame = 0;
        jumpStep = -1;
        y_2 = 0;
        hurtStep = -1;
        effectTick = 0;
        firstLine = 0;
        chapter = 0;
        D = 0;
        E = 0;
        F = 0;
        G = 0;
        unitDeathFrame = 0;
        dist = 0;
        dx = 0;
        dy = 0;
        recoverStep = 0;
        shooterCheckCount = 0;
        hopStep = -1;
        slideStep = -1;
        attackStep = -1;
        flashStep = 0;
        moveStep = -1;
        dir = 0;
        selected = 0;
        stampStart = 0L;
        startX = 0;
        bossX = 0;
        cellX = 0;
        killerShotY = 0;
        startY = 0;
        bossY = 0;
        pickingFirst = true;
        firstPick = -1;
        secondPick = -1;
        bonusTime = -1L;
        bossFight = false;
        bossIntroFrame = 0;
        bossIntroShift = 0;
        bossBonus = 0;
        missionInChapter = 1;
        hudShift = 0;
        explX = new Vector();
        explY = new Vector();
        explFrame = new Vector();
        showControls = false;
        fromOptions = false;
        confirmRepair = false;
        briefing = false;
        missionFailed = false;
        paused = false;
        confirmLeave = false;
        confirmRestart = false;
        missionComplete = false;
        ammoShop = false;
        bossIntro = false;
        victory = false;
        String s;
        // EXL_MG_FIELD names a second application property. Only when both are present and
        // non-empty is a_2 set, with a holding the second value.
        if((s = BetOnSoldier.instance.getAppProperty("EXL_MG_FIELD")) != null && !s.equals(""))
        {
            moreGamesUrl = BetOnSoldier.instance.getAppProperty(s);
            if(moreGamesUrl != null && !moreGamesUrl.equals(""))
            {
                hasMoreGames = true;
                // The static table A is swapped for this instance's six-entry C, which every user
                // of A then sees.
                menuItems = moreGamesMenuItems;
            }
        }
        width = getWidth();
        height = getHeight();
        screen = 0;
        // The thread starts last because run() reads the fields set above, including width and height.
        thread = new Thread(this);
        thread.start();
    }

    /**
     * Advances the loading progress. In loading states 0, 15 and 16 it also repaints and waits for
     * the paint to finish, because run() does not repaint those states.
     */
    public final void advanceLoading()
    {
        loadProgress++;
        // loading screens are repainted synchronously
        if(screen == 15 || screen == 0 || screen == 16)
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
     * Loads the iconNames images. Empty names stay null. A failed load is only logged and stops the
     * loop, so later images stay null.
     */
    public final void loadIcons()
    {
        int i = 0;
        try
        {
            icons = new Image[iconNames.length];
            for(i = 0; i < iconNames.length; i++)
                if(!iconNames[i].equals(""))
                    icons[i] = Image.createImage((new StringBuffer()).append("/images/medium/").append(iconNames[i]).toString());

        }
        catch(Exception exception)
        {
            System.out.println((new StringBuffer()).append("Failure: /images/medium/").append(iconNames[i]).toString());
        }
        // softKeyHeight takes the height of entry 1, sk.png.
        softKeyHeight = icons[1].getHeight();
    }

    public final void loadPool(int i, int j)
    {
        stopMusic();
        int k = 0;
        loadProgress = 0;
        // loadSteps is the number of advanceLoading() calls this load makes, so the loading bar ends full. That is one
        // before the loop, one per non-empty name, and two more for pool 1. Pool 1 has 13 names,
        // all filled by then, so 1 + 13 + 2 = 16 = 13 + 1 + 2.
        loadSteps = poolImageNames[i].length + 1;
        if(i == 1)
            loadSteps += 2;
        if(i == 1)
        {
            // Slots 1 to 3 of pool 1 are filled from BosPrefClass tables by row prefs.currentMission - 1, so
            // c_3 counts from 1. Column 1 picks the slot 1 name, column 2 the slot 2 name, and
            // column 0 both h and the slot 3 name.
            poolImageNames[i][1] = (new StringBuffer()).append(BosPrefClass.layer1Names[BosPrefClass.scenery[prefs.currentMission - 1][1]]).append(".png").toString();
            System.out.println((new StringBuffer()).append(BosPrefClass.layer1Names[BosPrefClass.scenery[prefs.currentMission - 1][1]]).append(".png OK").toString());
            poolImageNames[i][2] = (new StringBuffer()).append(BosPrefClass.layer2Names[BosPrefClass.scenery[prefs.currentMission - 1][2]]).append(".png").toString();
            skyColor = BosPrefClass.skyColors[BosPrefClass.scenery[prefs.currentMission - 1][0]];
            poolImageNames[i][3] = (new StringBuffer()).append(BosPrefClass.layer3Names[BosPrefClass.scenery[prefs.currentMission - 1][0]]).append(".png").toString();
        }
        try
        {
            advanceLoading();
            images = new Image[poolImageNames[i].length];
            for(k = 0; k < poolImageNames[i].length; k++)
                if(!poolImageNames[i][k].equals(""))
                {
                    // Pool 0 entry 0 comes from /images/ itself, and pool 1 entries 6 and 8 come
                    // through MirrorImage.load. Everything else comes from /images/medium/.
                    if(i == 0 && k == 0)
                    {
                        images[k] = Image.createImage((new StringBuffer()).append("/images/").append(poolImageNames[i][k]).toString());
                    } else
                    if(i == 1 && (k == 6 || k == 8))
                    {
                        images[k] = MirrorImage.load((new StringBuffer()).append("/images/medium/").append(poolImageNames[i][k]).toString());
                    } else
                    {
                        images[k] = Image.createImage((new StringBuffer()).append("/images/medium/").append(poolImageNames[i][k]).toString());
                    }
                    advanceLoading();
                } else
                {
                    // Empty names leave their slot null and do not advance the loading bar.
                    images[k] = null;
                    System.out.println((new StringBuffer()).append("Not loaded PoolImageNames[").append(i).append("][").append(k).append("] : ").append("/images/").append("medium").append("/").append(poolImageNames[i][k]).toString());
                }

        }
        catch(Exception exception)
        {
            // A failed load stops the loop. This slot and all later ones stay null, and the bar
            // stops short of full.
            System.out.println((new StringBuffer()).append("Failure: /images/medium/").append(poolImageNames[i][k]).toString());
            exception.printStackTrace();
        }
        if(i == 1)
        {
            setupMission();
            advanceLoading();
            prefs.loadMap(prefs.currentMission);
            advanceLoading();
            gatherEnemies();
            firstLine = 1;
            layoutBriefing();
            briefing = true;
            // After the game pool is loaded the canvas goes straight to state 14 with briefing set. The
            // nextScreen() call below leaves state 14 unchanged.
            screen = 14;
            suspended = false;
        }
        nextScreen();
        // This only happens when prefs.musicOn is set. State 14 uses playMusic(0), and every other state uses
        // playMusic(1).
        if(prefs.musicOn)
            if(screen == 14)
                playMusic(0);
            else
                playMusic(1);
        // With j == 1 the first three pool-0 names are cleared. A later load of pool 0 then skips
        // them and leaves those slots null.
        if(j == 1)
        {
            poolImageNames[0][0] = "";
            poolImageNames[0][1] = "";
            poolImageNames[0][2] = "";
        }
    }

    /**
     * Moves to the next screen: 0, 1, 2, 3, then 4 only when prefs.firstRun is set, then 5 and 6. State
     * 16 also leads to 6. States 1 to 3 stamp a_3, and run() calls this again once a_4 ms (2000 by
     * default) have passed since then. Any other state is left as is, but selected is always reset.
     */
    private void nextScreen()
    {
        if(screen == 0)
        {
            screen = 1;
            screenStart = System.currentTimeMillis();
        } else
        if(screen == 1)
        {
            screen = 2;
            screenStart = System.currentTimeMillis();
        } else
        if(screen == 2)
        {
            screen = 3;
            screenStart = System.currentTimeMillis();
        } else
        if(screen == 3 && prefs.firstRun)
            screen = 4;
        else
        if(screen == 3 && !prefs.firstRun)
            screen = 5;
        else
        if(screen == 4)
            screen = 5;
        else
        if(screen == 5 || screen == 16)
            screen = 6;
        selected = 0;
    }

    /**
     * Clears to black, then draws the current screen. States 0, 15 and 16 share the loading
     * screen. paintSoftKeys(g) runs after every state, so it is drawn on top.
     */
    public void paint(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, width, height);
        switch(screen)
        {
        case 0:
            paintLoading(g);
            break;

        case 15:
            paintLoading(g);
            break;

        case 16:
            paintLoading(g);
            break;

        case 2:
            paintSecondLogo(g);
            break;

        case 1:
            paintFirstLogo(g);
            break;

        case 3:
            paintSplash(g);
            break;

        case 4:
            paintLanguage(g);
            break;

        case 5:
            paintSound(g);
            break;

        case 6:
            paintMainMenu(g);
            break;

        case 7:
            paintExit(g);
            break;

        case 8:
            paintAbout(g);
            break;

        case 9:
            paintHelp(g);
            break;

        case 10:
            paintOptions(g);
            break;

        case 11:
            paintMissionList(g);
            break;

        case 12:
            paintCampaign(g);
            break;

        case 13:
            paintMissionScreen(g);
            break;

        case 14:
            paintGame(g);
            break;

        case 17:
            paintErase(g);
            break;

        case 18:
            paintWeaponShop(g);
            break;

        default:
            break;
        }
        paintSoftKeys(g);
    }

    public void hideNotify()
    {
        suspend();
    }

    public void showNotify()
    {
        resume();
    }

    public void run()
    {
        while(running)
            try
            {
                Thread.sleep(30L);
                // lastFrameTime holds the previous frame time. The check below treats a gap over 1500 ms as
                // a suspension, and a negative gap from the clock stepping back the same way. It
                // is skipped while briefing is set.
                frameTime = System.currentTimeMillis();
                // a long gap between frames means the application was suspended
                if(((frameTime - lastFrameTime > 1500L) || (frameTime - lastFrameTime < 0L)) && !briefing)
                {
                    // The gap is added to startTime, so time spent suspended is shifted out of it.
                    startTime += frameTime - lastFrameTime;
                    if(!suspended)
                        if(screen == 14)
                        {
                            // paused is set only when none of the ten flags are set. Since paused is one
                            // of them, this also stops the per-frame update below.
                            if(!missionFailed && !briefing && !paused && !confirmRestart && !ammoShop && !confirmRepair && !missionComplete && !confirmLeave && !bossIntro && !victory)
                                paused = true;
                            if(prefs.musicOn)
                                playMusic(0);
                        } else
                        if(screen != 0 && screen != 15 && screen != 16 && prefs.musicOn)
                            playMusic(1);
                }
                lastFrameTime = frameTime;
                // Forces a collection on the first frame and on every 20th frame after it.
                if(frameCount++ % 20 == 0)
                    Runtime.getRuntime().gc();
                if(screen == 14)
                {
                    // The game update runs only while all ten flags are clear. Any one of them
                    // freezes it, and bossIntro alone drives the timed sequence in the else branch.
                    if(!missionFailed && !briefing && !paused && !confirmRestart && !ammoShop && !confirmRepair && !missionComplete && !confirmLeave && !bossIntro && !victory)
                    {
                        findTarget();
                        updatePlayer();
                        stepAnimation();
                        updateExplosions();
                        updateShots();
                        if(prefs.health > 0)
                        {
                            updateEnemies();
                            // effectTick cycles through 0..16, which is 17 values. It only advances while
                            // prefs.health is positive.
                            if(effectTick == 16)
                                effectTick = 0;
                            else
                                effectTick++;
                        }
                        updateHurt();
                        if(scrolling)
                        {
                            // Advances prefs.scrollX by prefs.walkStep per frame until it reaches prefs.playerX - scrollMargin,
                            // keeping prefs.playerScreenX at prefs.playerX - prefs.scrollX. layer1X and layer2X move with it, and both
                            // return to 0 once layer2X has moved layer2Width or more.
                            if(prefs.scrollX < prefs.playerX - scrollMargin)
                            {
                                prefs.scrollX += prefs.walkStep;
                                prefs.playerScreenX = prefs.playerX - prefs.scrollX;
                                layer1X -= prefs.walkStep;
                                layer2X -= prefs.walkStep;
                                if(layer2X <= -layer2Width)
                                {
                                    layer2X = 0;
                                    layer1X = 0;
                                }
                            } else
                            {
                                // When the target is reached the move ends. If enemies is empty, missionComplete
                                // is raised and endTime records when.
                                gatherEnemies();
                                scrolling = false;
                                cleared = false;
                                if(enemies.isEmpty())
                                {
                                    missionComplete = true;
                                    endTime = System.currentTimeMillis();
                                }
                            }
                        } else
                        if(bossFight && !bossIntro)
                        {
                            // While bossFight holds, bossBonus drops by one every 250 ms and never goes below
                            // 0.
                            if(System.currentTimeMillis() - bonusTime > 250L)
                            {
                                bossBonus--;
                                bonusTime = System.currentTimeMillis();
                            }
                            if(bossBonus < 0)
                                bossBonus = 0;
                        }
                    } else
                    if(bossIntro)
                    {
                        int i;
                        // bossIntro lasts 5500 ms from bonusTime, then clears and restarts bonusTime. The frame bossIntroFrame
                        // follows the elapsed time: 0 up to 750 ms, 1 after 750, 2 after 1000, 3
                        // after 2750, 4 after 3000, 5 after 3750 and 6 after 4250. At 3200 ms bossIntroFrame
                        // is 4.
                        if((i = (int)(System.currentTimeMillis() - bonusTime)) > 5500)
                        {
                            bossIntro = false;
                            bonusTime = System.currentTimeMillis();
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
                            bossIntroFrame = j;
                            bossIntroShift++;
                        }
                    }
                } else
                if((screen == 1 || screen == 2 || screen == 3) && System.currentTimeMillis() - screenStart > (long)screenDuration)
                    nextScreen();
                // Loading states 0, 15 and 16 are painted by advanceLoading() through serviceRepaints instead.
                if(screen != 15 && screen != 0 && screen != 16)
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
            // When the player is not started and prefs.musicOn is set, playMusic(0) or
            // playMusic(1) is called as elsewhere. Any exception here is ignored, including one from player
            // being null.
            if(player.getState() != Player.STARTED && prefs.musicOn)
                if(screen == 14)
                    playMusic(0);
                else
                    playMusic(1);
        }
        catch(Exception exception) { }
        try
        {
            gameAction = getGameAction(i);
        }
        catch(Exception exception1)
        {
            // Falls back to the same value the constructor sets when the key has no game action.
            gameAction = 0xffffd8f0;
        }
        // Loading states take no key input, though the player check above has already run.
        if(screen == 0 || screen == 15 || screen == 16)
            return;
        switch(screen)
        {
        case 1:
            keyFirstLogo(i);
            break;

        case 2:
            keySecondLogo(i);
            break;

        case 3:
            keySplash(i);
            break;

        case 4:
            keyLanguage(i);
            break;

        case 5:
            keySound(i);
            break;

        case 6:
            keyMainMenu(i);
            break;

        case 7:
            keyExit(i);
            break;

        case 8:
            keyAbout(i);
            break;

        case 9:
            keyHelp(i);
            break;

        case 10:
            keyOptions(i);
            break;

        case 11:
            keyMissionList(i);
            break;

        case 12:
            keyCampaign(i);
            break;

        case 13:
            keyMissionScreen(i);
            break;

        case 14:
            keyGame(i);
            break;

        case 17:
            keyErase(i);
            break;

        case 18:
            keyWeaponShop(i);
            break;

        default:
            break;
        }
    }

    public void keyReleased(int i)
    {
        try
        {
            gameAction = getGameAction(i);
        }
        catch(Exception exception)
        {
            gameAction = 0xffffd8f0;
        }
        // Only state 14 reacts to releases, but gameAction is updated in every state.
        if(screen == 14)
            keyReleasedGame(i);
    }

    private void paintLoading(Graphics g)
    {
        g.setColor(3618615);
        g.fillRect(0, 0, width, height);
        g.setColor(8337462);
        // The bar width is width * loadProgress / loadSteps. With width = 176, loadProgress = 8 and loadSteps = 16 it is 88 pixels. The
        // product is taken before dividing, so the ratio is not truncated to zero.
        g.fillRect(0, 5 * height / 10, (width * loadProgress) / loadSteps, height / 10);
        font.drawLeft(g, 5, 4 * height / 10, font.texts[65]);
        g.setColor(7956586);
        g.setClip(0, 0, width, height);
        g.drawLine(0, 5 * height / 10, width, 5 * height / 10);
        g.drawLine(0, 6 * height / 10, width, 6 * height / 10);
    }

    private void paintSecondLogo(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, width, height);
        g.drawImage(images[2], width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    private void keySecondLogo(int i)
    {
        // The right soft key, the '5' key or game action FIRE skips to state 3 at once and restarts its
        // timer. Unlike nextScreen(), this does not reset selected.
        if(i == KEY_SOFTKEY2 || i == KEY_NUM5 || gameAction == FIRE)
        {
            screen = 3;
            screenStart = System.currentTimeMillis();
        }
    }

    private void paintFirstLogo(Graphics g)
    {
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        g.drawImage(images[1], width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    private void keyFirstLogo(int i)
    {
        // Same skip keys as state 2, leading to state 2 with a fresh screenStart.
        if(i == KEY_SOFTKEY2 || i == KEY_NUM5 || gameAction == FIRE)
        {
            screen = 2;
            screenStart = System.currentTimeMillis();
        }
    }

    //载入界面
    private void paintSplash(Graphics g) {
        // 画时候注意，他画的x坐标 其实是图片的中心位置
        g.setColor(0x000000);
        g.fillRect(0, 0, width, height);
        g.drawImage(images[0], width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);

    }

    //处理一些键按下 做各种事件处理
    private void keySplash(int paramInt) {
        // Any of the three counts as select.
        if ((paramInt == KEY_SOFTKEY2) || (paramInt == KEY_NUM5) || (this.gameAction == FIRE)) {
            nextScreen();
        }
    }

    //画主菜单
    private void paintMainMenu(Graphics g) {
        paintBackground(g);
        paintTitle(g);

        // First row y, centring the list between the 44-px title and the softKeyHeight-high hint bar; n rows
        // of 11 px with 1-px gaps take 12n-1. E.g. height=208, softKeyHeight=14, 5 rows:
        // (208-44-14-55-5+1)/2+44 = 89.
        int i= (height - 44 - softKeyHeight - 11 * menuItems.length - menuItems.length+1)/2+44;
        int maxWidth = ImageFont.width(font.texts[menuItems[0]]);

        for (int i1 = 1; i1 < menuItems.length; i1++) {
            if (maxWidth < ImageFont.width(font.texts[menuItems[i1]])) {
                maxWidth = ImageFont.width(font.texts[menuItems[i1]]);
            }
        }
        // Labels are centred on width/2, so this puts the 18-px marker 2 px left of the widest label.
        int k = (width - maxWidth) / 2 - 18 - 2;
        for (int m = 0; m < menuItems.length; m++) {
            if (m == this.selected) {
                // Selected row: tile a 28x11 piece of images[3] taken from x 72, y 74 across the
                // width, then the 18x11 marker taken from x 0, y 74.
                for (int i2 = 0; width > i2 * 28; i2++) {
                    g.setClip(i2 * 28, i + m * 11 + m, 28, 11);
                    g.drawImage(this.images[3], i2 * 28 - 72, i + m * 11 + m - 44 - 30, Graphics.TOP | Graphics.LEFT);
                }
                g.setClip(k, i + m * 11 + m, 18, 11);
                g.drawImage(this.images[3], k, i + m * 11 + m - 44 - 30, Graphics.TOP | Graphics.LEFT);
            } else {
                // The clip must be reset here; the previous row left it narrowed to one tile.
                g.setClip(0, 0, width, height);
                g.setColor(0x79686A);
                g.fillRect(0, i + m * 11 + m, width, 11);
            }
            font.drawCentered(g, width / 2, i + m * 11 + m, font.texts[menuItems[m]]);
        }

        paintSoftKeys(g);
    }

    private void keyMainMenu(int paramInt) {
        // The left soft key always leaves to screen 7 with the highlight back on the top row.
        if (paramInt == KEY_SOFTKEY1) {
            this.screen = 7;
            this.selected = 0;

        }else if ((paramInt == KEY_SOFTKEY2) || (paramInt == KEY_NUM5) || (this.gameAction == FIRE)) {
        	switch (this.selected) {
            case 0:
                if ((this.prefs.mission <= 1) && (this.prefs.chapter <= 0)) {
                    this.screen = 11;
                    this.chapter = this.prefs.chapter;
                    this.selected = this.prefs.mission -1;
                } else {
                    this.screen = 12;
                }
                break;
            case 1:
                this.screen = 10;
                break;
            case 2:
                // showControls must be cleared before layoutHelp(), since layoutHelp() measures the text that showControls selects.
                this.showControls = false;
                firstLine = 1;
                layoutHelp();
                this.screen = 9;
                break;
            case 3:
                firstLine = 1;
                layoutAbout();
                this.screen = 8;
                break;
            case 4:
                if (this.hasMoreGames) {
                    // If platformRequest throws, the exception is ignored and screen is unchanged, so
                    // the menu stays up.
                    try {
                        BetOnSoldier.instance.platformRequest(this.moreGamesUrl);
                    } catch (ConnectionNotFoundException localConnectionNotFoundException) {
                    }
                } else {
                    this.screen = 7;
                }
                break;
            case 5:
                this.screen = 7;
            }
            this.selected = 0;

        }else if ((paramInt == KEY_NUM2) || (this.gameAction == UP)){
        	// Up from the first row wraps to the last: row 5 when a_2 is set, otherwise row 4.
        	// Down wraps after A.length - 1.
        	if (this.selected == 0) {
                if (this.hasMoreGames) {
                    this.selected = 5;
                } else {
                    this.selected = 4;
                }
            } else {
                this.selected -= 1;
            }

        }else if ((paramInt == KEY_NUM8) || (this.gameAction == DOWN)){
        	if (this.selected == menuItems.length- 1) {
                this.selected = 0;
            } else {
                this.selected += 1;
            }
        }
    }

    private void paintBackground(Graphics g) {
        // Fills the screen with 30-px bands cut from rows 44..73 of images[3]; the clip is then reset
        // so images[4] is drawn whole on the bottom edge.
        for (int i = 0; width > i * images[3].getWidth(); i++) {
            for (int j = 0; height > j * 30; j++) {
                g.setClip(i * images[3].getWidth(), j * 30,
                        images[3].getWidth(), 30);
                g.drawImage(images[3], i * images[3].getWidth(), j * 30
                        - 44, Graphics.TOP | Graphics.LEFT);
            }
        }
        g.setClip(0, 0, width, height);
        g.drawImage(images[4], 0, height - images[4].getHeight(),
                Graphics.TOP | Graphics.LEFT);
    }

    //画上面那几个字
    private void paintTitle(Graphics g) {
        // Rows 0..43 of images[3], 168 px wide, centred at the top.
        g.setClip((width - 168) / 2, 1, 168,
                44);
        g.drawImage(images[3], (width - 168) / 2, 1,
                Graphics.TOP | Graphics.LEFT);
    }

    //英文单词下面的那个按键提示
    private void paintSoftKeys(Graphics g) {
        // icons[1] is a strip of five equal frames; a one-frame clip with the image shifted left by
        // k*w/5 shows frame k (w=100: 20-px clip, 60-px shift for frame 3). Right corner: frame 3
        // for screens 1-3 and for 9 without showControls, frame 4 for the others listed or whenever victory is
        // set.
        if ((this.screen == 1) || (this.screen == 2) || (this.screen == 3)
                || ((this.screen == 9) && (!this.showControls))) {
            g.setClip(width - 2 - icons[1].getWidth() / 5, height - 2
                    - softKeyHeight, icons[1].getWidth() / 5,
                    softKeyHeight);
            g.drawImage(icons[1], width - 2 - icons[1].getWidth()
                    * 4 / 5, height - 2 - softKeyHeight, Graphics.TOP
                    | Graphics.LEFT);
        } else if ((this.screen == 4) || (this.screen == 5) || (this.screen == 6)
                || (this.screen == 7) || (this.screen == 10)
                || (this.screen == 12) || (this.screen == 17)
                || (this.screen == 11) || (this.screen == 18)
                || (this.screen == 13) || (this.victory)) {
            g.setClip(width - 2 - icons[1].getWidth() / 5, height - 2
                    - softKeyHeight, icons[1].getWidth() / 5,
                    softKeyHeight);
            g.drawImage(icons[1], width - 2 - icons[1].getWidth(),
                    height - 2 - softKeyHeight, Graphics.TOP | Graphics.LEFT);
        }

        // Left corner: frame 1 for screens 6, 7 and 17, frame 2 for the others listed, nothing
        // otherwise.
        if ((this.screen == 7) || (this.screen == 17) || (this.screen == 6)) {
            g.setClip(2, height - 2 - softKeyHeight,
                    icons[1].getWidth() / 5, softKeyHeight);
            g.drawImage(icons[1], 2 - icons[1].getWidth() / 5,
                    height - 2 - softKeyHeight, Graphics.TOP | Graphics.LEFT);
        } else if ((this.screen == 8) || (this.screen == 9) || (this.screen == 10)
                || (this.screen == 12) || (this.screen == 11)
                || (this.screen == 18) || (this.screen == 13)) {
            g.setClip(2, height - 2 - softKeyHeight,
                    icons[1].getWidth() / 5, softKeyHeight);
            g.drawImage(icons[1], 2 - icons[1].getWidth() * 2 / 5,
                    height - 2 - softKeyHeight, Graphics.TOP | Graphics.LEFT);
        }
    }

    private void paintExit(Graphics g) {
        paintBackground(g);
        paintTitle(g);

        // Header row at i-22 and the two option rows at i and i+12; e.g. b_3=208, softKeyHeight=14 gives
        // i=118 and the header at 96.
        int i = (height - softKeyHeight - 44 - 1 - 44) / 2 + 22+44;
        int j1 = (width  - Math.max(ImageFont.width(this.font.texts[0]),
                ImageFont.width(this.font.texts[1]))) / 2 - 18 - 2;
        g.setClip(0, 0, width, height);
        g.setColor(0x79686A);
        g.fillRect(0, i - 22, width, 11);
        this.font.drawCentered(g, width / 2, i - 22, this.font.texts[9]);
        for (int m = 0; m < 2; m++) {
            if (m == selected) {
                for (int k = 0; width > k * 28; k++) {
                    g.setClip(k * 28, i + m * 11 + m, 28,
                            11);
                    g.drawImage(
                            this.images[3],
                            k * 28 - 72,
                            i + m * 11 + m - 44 - 30,
                            Graphics.TOP | Graphics.LEFT);
                }
                g.setClip(j1, i + m * 11 + m, 18, 11);
                g.drawImage(this.images[3], j1, i + m * 11 + m
                        - 44 - 30, Graphics.TOP | Graphics.LEFT);
            } else {
                g.setClip(0, 0, width, height);
                g.setColor(0x79686A);
                g.fillRect(0, i + m * 11 + m, width, 11);
            }
            this.font.drawCentered(g, width / 2, i + m * 11 + m,
                    this.font.texts[m]);
        }
        paintSoftKeys(g);
    }

    private void keyExit(int i) {
        boolean fire = (i == KEY_SOFTKEY2) || (i == KEY_NUM5) || (this.gameAction == FIRE);
        // Left soft key, or select on row 0, returns to screen 6; select on row 1 quits.
        if ((i == KEY_SOFTKEY1) || (fire && this.selected == 0)) {
            this.selected = 0;
            this.screen = 6;
        } else if (fire) {
            this.running = false;
            BetOnSoldier.quitApp();
        } else if ((i == KEY_NUM2) || (this.gameAction == UP) || (i == KEY_NUM8) || (this.gameAction == DOWN)) {
            // There are only two rows, so up and down both toggle.
            if (this.selected == 0) {
                this.selected = 1;
            } else {
                this.selected = 0;
            }
        }
    }

    private void paintErase(Graphics g) {
        paintBackground(g);
        paintTitle(g);
        int i = (height - softKeyHeight - 44 - 1 - 44) / 2 + 22+44;
        int j = (width - Math.max(ImageFont.width(this.font.texts[0]),
                ImageFont.width(this.font.texts[1]))) / 2 - 18 - 2;

        g.setClip(0, 0, width, height);
        g.setColor(0x79686A);
        g.fillRect(0, i - 22, width, 11);
        this.font.drawCentered(g, width / 2, i - 22, this.font.texts[19]);
        for (int k = 0; k < 2; k++) {
            if (k == selected) {
                for (int m = 0; width > m * 28; m++) {
                    g.setClip(m * 28, i + k * 11 + k, 28,
                            11);
                    g.drawImage(
                            this.images[3],
                            m * 28 - 72,
                            i + k * 11 + k - 44 - 30,
                            Graphics.TOP | Graphics.LEFT);
                }
                g.setClip(j, i + k * 11 + k, 18,
                        11);
                g.drawImage(this.images[3], j, i + k * 11 + k
                        - 44 - 30, Graphics.TOP | Graphics.LEFT);
            } else {
                g.setClip(0, 0, width, height);
                g.setColor(0x79686A);
                g.fillRect(0, i + k * 11 + k, width, 11);
            }
            this.font.drawCentered(g, width / 2, i + k * 11 + k,
                    this.font.texts[k]);
        }
        paintSoftKeys(g);
    }

    private void keyErase(int i) {
        boolean fire = (i == KEY_SOFTKEY2) || (i == KEY_NUM5) || (this.gameAction == FIRE);
        // Left soft key or row 0 goes back to screen 12; row 1 calls prefs.resetProgress() and opens screen 11
        // with selected and chapter reset.
        if ((i == KEY_SOFTKEY1) || (fire && this.selected == 0)) {
            this.selected = 0;
            this.screen = 12;
        } else if (fire) {
            this.prefs.resetProgress();
            this.selected = 0;
            this.chapter = 0;
            this.screen = 11;
        } else if ((i == KEY_NUM2) || (this.gameAction == UP) || (i == KEY_NUM8) || (this.gameAction == DOWN)) {
            if (this.selected == 0) {
                this.selected = 1;
            } else {
                this.selected = 0;
            }
        }
    }

    private void paintAbout(Graphics g) {
        paintBackground(g);
        paintTitle(g);

        g.setClip(0, 0, width, height);
        g.setColor(0x79686A);
        g.fillRect(0, this.textTop, width, this.textHeight);
        if (this.thumbY != -1) {
            // Scroll thumb: at the last position, firstLine == lineCount-visibleLines+1, it is pinned to the box bottom;
            // otherwise thumbRange/(lineCount-visibleLines+1) is divided first, truncating, then multiplied. E.g. thumbRange=100,
            // lineCount=15, visibleLines=10: step 100/6=16, so firstLine=3 puts it at textTop+36.
            if (this.firstLine == this.lineCount - this.visibleLines + 1) {
                this.thumbY = (this.textTop + this.textHeight - 4 - ImageFont.lineHeight
                        * 2);
            } else {
                this.thumbY = (this.thumbRange
                        / (this.lineCount - this.visibleLines + 1)
                        * (this.firstLine - 1) + this.textTop + 4);
            }
            g.setColor(0x373737);
            g.drawLine(this.width - 3, this.textTop + 1, this.width - 3,
                    this.textTop + this.textHeight - 2);
            g.fillRect(this.width - 4, this.thumbY, 3,
                    ImageFont.lineHeight * 2);
        }
        // Draws the window firstLine .. firstLine+visibleLines-1 of texts[10], from x 2 inside the box.
        this.font.drawLines(g, 2, this.textTop, this.textWidth,
                this.firstLine, this.firstLine + this.visibleLines - 1,
                this.font.texts[10]);
        paintSoftKeys(g);
    }

    /**
     * Lays out one text box below the title, leaving a softKeyHeight-high gap above and below; firstLine starts at
     * 1. thumbY is -1 when lineCount <= visibleLines; otherwise the thumb starts at textTop+4.
     */
    public final void layoutAbout() {
        this.firstLine = 1;
        this.textWidth = (this.width - 2 - 6);
        this.textHeight = (this.height - 44 - 2 * this.softKeyHeight
                - 4);
        this.textTop = (44 + this.softKeyHeight);
        this.lineCount = ImageFont.lineCount(this.textWidth,
                this.font.texts[10]);
        // E.g. textHeight=120 with ImageFont.lineHeight=12 gives visibleLines=10 and thumbRange=100.
        this.visibleLines = (this.textHeight / ImageFont.lineHeight);
        this.thumbRange = (this.textHeight - 8 - ImageFont.lineHeight);
        if (this.lineCount <= this.visibleLines) {
            this.thumbY = -1;
        } else {
            this.thumbY = (this.textTop + 4);
        }
    }

    private void keyAbout(int i) {
        if (i == KEY_SOFTKEY1) {
            this.screen = 6;
        } else if ((i == KEY_NUM2) || (this.gameAction == UP)) {
            // Keeps firstLine within 1..lineCount-visibleLines+1; both moves are blocked while thumbY is -1.
            if (this.firstLine > 1 && this.thumbY != -1) {
                this.firstLine -= 1;
            }
        } else if ((i == KEY_NUM8) || (this.gameAction == DOWN)) {
            if (this.firstLine <= this.lineCount - this.visibleLines && this.thumbY != -1) {
                this.firstLine += 1;
            }
        }
    }

    //画带标题的文本列表
    private void paintHelp(Graphics g) {
        paintBackground(g);
        paintTitle(g);

        g.setClip(0, 0, width, height);
        g.setColor(0x79686A);
        g.fillRect(0, this.textTop, width, this.textHeight);
        g.setClip(0, 0, width, height);
        g.setColor(0x79686A);
        g.fillRect(0, this.textTop - 1 - 11, width, 11);
        // With showControls set the header is texts[12] and the body texts[13]; otherwise texts[4] and texts[11].
        if (this.showControls) {
            this.font.drawCentered(g, width / 2, this.textTop - 1 - 11, this.font.texts[12]);
        } else {
            this.font.drawCentered(g, width / 2, this.textTop - 1 - 11, this.font.texts[4]);
        }
        if (this.thumbY != -1) {
            if (this.firstLine == this.lineCount - this.visibleLines + 1) {
                this.thumbY = (this.textTop + this.textHeight - 4 - ImageFont.lineHeight
                        * 2);
            } else {
                this.thumbY = (this.thumbRange
                        / (this.lineCount - this.visibleLines + 1)
                        * (this.firstLine - 1) + this.textTop + 4);
            }
            g.setClip(0, 0, width, height);
            g.setColor(0x373737);
            g.drawLine(this.width - 3, this.textTop + 1, this.width - 3,
                    this.textTop + this.textHeight - 2);
            g.fillRect(this.width - 4, this.thumbY, 3,
                    ImageFont.lineHeight * 2);
        }
        if (this.showControls) {
            this.font.drawLines(g, 2, this.textTop, this.textWidth,
                    this.firstLine, this.firstLine + this.visibleLines - 1,
                    this.font.texts[13]);
        } else {
            this.font.drawLines(g, 2, this.textTop, this.textWidth,
                    this.firstLine, this.firstLine + this.visibleLines - 1,
                    this.font.texts[11]);
        }
        paintSoftKeys(g);
    }

    public final void layoutHelp() {
        this.firstLine = 1;
        this.textWidth = (this.width - 2 - 6);
        // Like layoutAbout(), but 12 px lower and shorter to leave room for the 11-px header row and its
        // 1-px gap.
        this.textHeight = (this.height - 44 - 2 * this.softKeyHeight - 5 - 11);
        this.textTop = (44 + this.softKeyHeight + 11 + 1);

        // lineCount depends on the text showControls selects, so layoutHelp() must rerun whenever showControls changes.
        if (this.showControls) {
            this.lineCount = ImageFont.lineCount(this.textWidth,
                    this.font.texts[13]);
        } else {
            this.lineCount = ImageFont.lineCount(this.textWidth,
                    this.font.texts[11]);
        }

        this.visibleLines = (this.textHeight / ImageFont.lineHeight);
        this.thumbRange = (this.textHeight - 8 - ImageFont.lineHeight);

        // As in layoutAbout(), thumbY is set on both paths; at firstLine=1 the thumb starts at textTop+4.
        if (this.lineCount <= this.visibleLines) {
            this.thumbY = -1;
        } else {
            this.thumbY = (this.thumbRange
                    / (this.lineCount - this.visibleLines + 1)
                    * (this.firstLine - 1) + this.textTop + 4);
        }
    }

    private void keyHelp(int i) {
        if (i == KEY_SOFTKEY1) {
            // Left soft key first returns from the showControls text to the other one, and only leaves to
            // screen 6 from there.
            if (this.showControls) {
                this.showControls = false;
                layoutHelp();
            } else {
                this.screen = 6;
            }
        } else if (i == KEY_SOFTKEY2) {
            this.showControls = true;
            layoutHelp();
        } else if ((i == KEY_NUM2) || (this.gameAction == UP)) {
            if (this.firstLine > 1 && this.thumbY != -1) {
                this.firstLine -= 1;
            }
        } else if ((i == KEY_NUM8) || (this.gameAction == DOWN)) {
            if (this.firstLine <= this.lineCount - this.visibleLines && this.thumbY != -1) {
                this.firstLine += 1;
            }
        }
    }

    private void paintOptions(Graphics g) {
        paintBackground(g);
        paintTitle(g);

        // Same centring as the main menu, for the optionItems.length rows of optionItems.
        int i = (height - 44 - softKeyHeight - 11
                * optionItems.length - optionItems.length + 1) / 2+44;

        int maxWidth = ImageFont.width(this.font.texts[optionItems[0]]);
        for (int i1 = 1; i1 < optionItems.length; i1++) {
            if (maxWidth < ImageFont.width(this.font.texts[optionItems[i1]])) {
                maxWidth = ImageFont.width(this.font.texts[optionItems[i1]]);
            }
        }

        int j = (width - maxWidth) / 2 - 18 - 2;

        for (int k = 0; k < optionItems.length; k++) {
            if (k == this.selected) {
                for (int m = 0; width > m * 28; m++) {
                    g.setClip(m * 28, i + k * 11 + k, 28,
                            11);
                    g.drawImage(
                            this.images[3],
                            m * 28 - 72,
                            i + k * 11 + k - 44 - 30,
                            Graphics.TOP | Graphics.LEFT);
                }
                g.setClip(j, i + k * 11 + k, 18,
                        11);
                g.drawImage(this.images[3], j, i + k * 11 + k
                        - 44 - 30, Graphics.TOP | Graphics.LEFT);
            } else {
                g.setClip(0, 0, width, height);
                g.setColor(0x79686A);
                g.fillRect(0, i + k * 11 + k, width, 11);
            }
            this.font.drawCentered(g, width / 2, i + k * 11 + k,
                    this.font.texts[optionItems[k]]);
        }

        paintSoftKeys(g);
    }

    private void keyOptions(int i) {
        if (i == KEY_SOFTKEY1) {
            this.selected = 0;
            this.screen = 6;
        } else if ((i == KEY_SOFTKEY2) || (i == KEY_NUM5) || (this.gameAction == FIRE)) {
            // Row 0 opens screen 4 with selected taken from prefs.language; row 1 opens screen 5 from the top.
            // fromOptions is set either way.
            if (this.selected == 0) {
                this.screen = 4;
                this.selected = this.prefs.language;
            } else {
                this.selected = 0;
                this.screen = 5;
            }
            this.fromOptions = true;
        } else if ((i == KEY_NUM2) || (this.gameAction == UP) || (i == KEY_NUM8) || (this.gameAction == DOWN)) {
            if (this.selected == 0) {
                this.selected = 1;
            } else {
                this.selected = 0;
            }
        }
    }

	// level selection screen: group icons on top, one row per level below
	private void paintMissionList(Graphics graphics)
	{
		paintBackground(graphics);
		paintTitle(graphics);
		int listTop = (height - 44 - softKeyHeight - 55 - BosPrefClass.missionsPerChapter[prefs.chapter] + 1 - images[5].getHeight() / 3 - 12) / 2 + 44 + 11 + 12
				+ images[5].getHeight() / 3;
		int labelWidth = ImageFont.width(font.texts[23] + " 4");
		int markerX = (width - labelWidth) / 2 - 18 - 2;
		graphics.setClip(0, 0, width, height);
		graphics.setColor(7956586);
		graphics.fillRect(0, listTop - 11 - 12 - images[5].getHeight() / 3, width, 11);
		font.drawCentered(graphics, width / 2, listTop - 11 - 12 - images[5].getHeight() / 3, font.texts[20 + chapter]);
		// images[5] is a sheet cut into thirds. Each icon is clipped to one third and drawn with the
		// sheet offset so that icon k shows column k. The frame below uses the same x formula with
		// k = 1 + chapter.
		graphics.setClip((width - images[5].getWidth()) / 4, listTop - 6 - images[5].getHeight() / 3, images[5].getWidth() / 3,
				images[5].getHeight() / 3);
		graphics.drawImage(images[5], (width - images[5].getWidth()) / 4, listTop - 6 - images[5].getHeight() / 3, Graphics.TOP | Graphics.LEFT);
		graphics.setClip((width - images[5].getWidth()) * 2 / 4 + images[5].getWidth() / 3, listTop - 6 - images[5].getHeight() / 3,
				images[5].getWidth() / 3, images[5].getHeight() / 3);
		graphics.drawImage(images[5], (width - images[5].getWidth()) * 2 / 4, listTop - 6 - images[5].getHeight() / 3, Graphics.TOP | Graphics.LEFT);
		graphics.setClip((width - images[5].getWidth()) * 3 / 4 + images[5].getWidth() * 2 / 3, listTop - 6 - images[5].getHeight() / 3,
				images[5].getWidth() / 3, images[5].getHeight() / 3);
		graphics.drawImage(images[5], (width - images[5].getWidth()) * 3 / 4, listTop - 6 - images[5].getHeight() / 3, Graphics.TOP | Graphics.LEFT);
		// frame around the selected group icon
		graphics.setClip(0, 0, width, height);
		graphics.setColor(16774656);
		graphics.drawRect((width - images[5].getWidth()) * (1 + chapter) / 4 + chapter * images[5].getWidth() / 3 - 1,
				listTop - 6 - images[5].getHeight() / 3 - 1, images[5].getWidth() / 3 + 1, images[5].getHeight() / 3 + 1);
		graphics.drawRect((width - images[5].getWidth()) * (1 + chapter) / 4 + chapter * images[5].getWidth() / 3 - 2,
				listTop - 6 - images[5].getHeight() / 3 - 2, images[5].getWidth() / 3 + 3, images[5].getHeight() / 3 + 3);
		graphics.setColor(0);
		graphics.drawRect((width - images[5].getWidth()) * (1 + chapter) / 4 + chapter * images[5].getWidth() / 3,
				listTop - 6 - images[5].getHeight() / 3, images[5].getWidth() / 3 - 1, images[5].getHeight() / 3 - 1);
		for(int row = 0; row < BosPrefClass.missionsPerChapter[chapter]; row++)
		{
			// Rows are 11 pixels tall with a 1-pixel gap, so row 2 starts at listTop + 24.
			int rowY = listTop + row * 11 + row;
			if(row == selected && chapter <= prefs.chapter)
			{
				// highlighted row
				for(int tile = 0; width > tile * 28; tile++)
				{
					graphics.setClip(tile * 28, rowY, 28, 11);
					graphics.drawImage(images[3], tile * 28 - 72, rowY - 44 - 30, Graphics.TOP | Graphics.LEFT);
				}
				graphics.setClip(markerX, rowY, 18, 11);
				graphics.drawImage(images[3], markerX, rowY - 44 - 30, Graphics.TOP | Graphics.LEFT);
			}
			else
			{
				graphics.setClip(0, 0, width, height);
				graphics.setColor(7956586);
				graphics.fillRect(0, rowY, width, 11);
				// lock icon for levels not reached yet
				if(row > prefs.mission - 1 && chapter == prefs.chapter || chapter > prefs.chapter)
				{
					graphics.setClip(markerX, rowY, 18, 11);
					graphics.drawImage(images[3], markerX - 54, rowY - 44 - 30, Graphics.TOP | Graphics.LEFT);
				}
			}
			// The label number advances by 4 per group, independent of the missionsPerChapter sizes used for
			// prefs.currentMission.
			font.drawCentered(graphics, width / 2, rowY, font.texts[23] + " " + (row + 1 + 4 * chapter));
		}
		paintSoftKeys(graphics);
		font.drawCentered(graphics, width / 2 + 9 + 1, height - 11, "" + prefs.budget);
		// The money icon sits left of the centred "o$" width. The -100 / -74 offsets move images[3]
		// so that its icon region lands inside the 18x11 clip.
		graphics.setClip((width - ImageFont.width(prefs.budget + "$") - 18 - 2) / 2, height - 11, 18, 11);
		graphics.drawImage(images[3], (width - ImageFont.width(prefs.budget + "$") - 18 - 2) / 2 - 100, height - 11 - 30 - 44, Graphics.TOP | Graphics.LEFT);
	}
	
	// key handling of the level selection screen
	private void keyMissionList(int button)
	{
		if(button == KEY_SOFTKEY1)
		{
			screen = 6;
			selected = 0;
		}
		else if(button == KEY_SOFTKEY2 || button == KEY_NUM5 || gameAction == FIRE)
		{
			// Confirming is ignored on the same rows that z draws with a lock: any group after
			// prefs.chapter, or a row past prefs.mission within group prefs.chapter.
			if(prefs.chapter <= chapter && (prefs.chapter != chapter || selected + 1 > prefs.mission))
			{
				return;
			}
			screen = 18;
			startWeaponPick(1);
			// prefs.currentMission becomes a 1-based index across all groups: the row number plus the sizes of
			// the earlier groups. For chapter = 2 and selected = 0 it is 1 + missionsPerChapter[0] + missionsPerChapter[1].
			prefs.currentMission = selected + 1;
			missionInChapter = prefs.currentMission;
			if(chapter > 0)
			{
				prefs.currentMission += BosPrefClass.missionsPerChapter[0];
			}
			if(chapter == 2)
			{
				prefs.currentMission += BosPrefClass.missionsPerChapter[1];
			}
		}
		else if(button == KEY_NUM4 || gameAction == LEFT)
		{
			// chapter wraps within 0..2, so pressing left on the first group goes to the last.
			chapter = (chapter == 0)?2:chapter - 1;
			if(chapter == prefs.chapter)
			{
				selected = prefs.mission - 1;
			}
			else
				selected = 0;
		}
		else if(button == KEY_NUM6 || gameAction == RIGHT)
		{
			chapter = (chapter == 2)?0:chapter + 1;
			if(chapter == prefs.chapter)
			{
				selected = prefs.mission - 1;
			}
			else
				selected = 0;
		}
		else if(button == KEY_NUM2 || gameAction == UP)
		{
			if(selected > 0)
			{
				selected = selected - 1;
			}
		}
		else if(button == KEY_NUM8 || gameAction == DOWN)
		{
			if(((selected < prefs.mission - 1 && chapter == prefs.chapter) || chapter < prefs.chapter) && selected < BosPrefClass.missionsPerChapter[chapter] - 1)
			{
				selected = selected + 1;
			}
		}
	}
	
	// theme shop screen
	private void paintWeaponShop(Graphics graphics)
	{
		paintBackground(graphics);
		paintTitle(graphics);
		int top = (height - 44 - softKeyHeight - 44 + 2 - images[5].getHeight() / 3 - 12) / 2 + 44;
		graphics.setClip(0, 0, width, height);
		graphics.setColor(7956586);
		graphics.fillRect(0, top, width, 11);
		graphics.fillRect(0, top + 1 + 11 + 8 + images[5].getHeight() / 3, width, 11);
		if(pickingFirst)
		{
			font.drawCentered(graphics, width / 2, top + 1, font.texts[25] + " " + font.texts[27]);
			font.drawCentered(graphics, width / 2, top + 1 + 11 + 8 + images[5].getHeight() / 3, font.texts[65 + firstPick]);
		}
		else
		{
			font.drawCentered(graphics, width / 2, top + 1, font.texts[26] + " " + font.texts[27]);
			font.drawCentered(graphics, width / 2, top + 1 + 11 + 8 + images[5].getHeight() / 3, font.texts[65 + secondPick]);
		}
		String price = font.texts[28];
		String description;
		if(pickingFirst)
		{
			description = "" + BosPrefClass.ammoMax[firstPick];
			if(firstPick == 3 && !prefs.secondUnlocked)
			{
				if(prefs.budget < 3550)
				{
					price = 3550 + "$";
				}
				else
				{
					price = 3550 + "$ (" + font.texts[29] + ")";
				}
			}
			else if(firstPick == 4 && !prefs.thirdUnlocked)
			{
				if(prefs.budget < 9000)
				{
					price = 9000 + "$";
				}
				else
				{
					price = 9000 + "$ (" + font.texts[29] + ")";
				}
			}
		}
		else
		{
			description = "" + BosPrefClass.ammoMax[secondPick];
			if(secondPick == 3 && !prefs.secondUnlocked)
			{
				if(prefs.budget < 3550)
				{
					price = "$" + 3550;
				}
				else
				{
					price = "$" + 3550 + " (" + font.texts[29] + ")";
				}
			}
			else if(secondPick == 4 && !prefs.thirdUnlocked)
			{
				if(prefs.budget < 9000)
				{
					price = "$" + 9000;
				}
				else
				{
					price = "$" + 9000 + " (" + font.texts[29] + ")";
				}
			}
		}
		font.drawCentered(graphics, width / 2, top + 1 + 22 + 8 + images[5].getHeight() / 3, price);
		font.drawCentered(graphics, width / 2, top + 1 + 33 + 8 + images[5].getHeight() / 3, "~" + description);
		// previous theme icon
		int previous = (pickingFirst ? firstPick : secondPick) - 1;
		if(previous == 0)
		{
			previous = 4;
		}
		graphics.setClip((width - images[5].getWidth() - 4 - 36) / 2, top + 1 + 11 + 4, images[5].getWidth() / 3,
				images[5].getHeight() / 3);
		// Theme id n maps to sheet column (n - 1) % 3 and row 1 + n / 4. Ids 1..3 sit in row 1,
		// and id 4 sits in row 2, column 0.
		graphics.drawImage(images[5], (width - images[5].getWidth() - 4 - 36) / 2 - images[5].getWidth() * ((previous - 1) % 3) / 3,
				top + 1 + 11 + 4 - images[5].getHeight() * (1 + previous / 4) / 3, Graphics.TOP | Graphics.LEFT);
		// The column 2, row 2 overlay is drawn on whichever icon equals firstPick.
		if(firstPick == previous)
		{
			graphics.drawImage(images[5], (width - images[5].getWidth() - 4 - 36) / 2 - images[5].getWidth() * 2 / 3,
					top + 1 + 11 + 4 - images[5].getHeight() * 2 / 3, Graphics.TOP | Graphics.LEFT);
		}
		graphics.setClip(1 + (width - images[5].getWidth() - 4 - 36) / 2 + images[5].getWidth() / 3,
				top + 1 + 11 + 4 + (images[5].getHeight() / 3 - 11) / 2, 18, 11);
		graphics.drawImage(images[3], 1 + (width - images[5].getWidth() - 4 - 36) / 2 + images[5].getWidth() / 3 - 36,
				top + 1 + 11 + 4 + (images[5].getHeight() / 3 - 11) / 2 - 44 - 30, Graphics.TOP | Graphics.LEFT);
		// current theme icon
		int current = pickingFirst ? firstPick : secondPick;
		graphics.setClip((width - images[5].getWidth() - 4 - 36) / 2 + images[5].getWidth() / 3 + 18 + 2, top + 1 + 11 + 4,
				images[5].getWidth() / 3, images[5].getHeight() / 3);
		graphics.drawImage(images[5], (width - images[5].getWidth() - 4 - 36) / 2 + images[5].getWidth() / 3 + 18 + 2
				- images[5].getWidth() * ((current - 1) % 3) / 3,
				top + 1 + 11 + 4 - images[5].getHeight() * (1 + current / 4) / 3, Graphics.TOP | Graphics.LEFT);
		if(firstPick == secondPick)
		{
			graphics.drawImage(images[5],
					(width - images[5].getWidth() - 4 - 36) / 2 + images[5].getWidth() / 3 + 18 + 2 - images[5].getWidth() * 2 / 3,
					top + 1 + 11 + 4 - images[5].getHeight() * 2 / 3, Graphics.TOP | Graphics.LEFT);
		}
		graphics.setClip(3 + (width - images[5].getWidth() - 4 - 36) / 2 + images[5].getWidth() * 2 / 3 + 18,
				top + 1 + 11 + 4 + (images[5].getHeight() / 3 - 11) / 2, 18, 11);
		graphics.drawImage(images[3], 3 + (width - images[5].getWidth() - 4 - 36) / 2 + images[5].getWidth() * 2 / 3,
				top + 1 + 11 + 4 + (images[5].getHeight() / 3 - 11) / 2 - 44 - 30, Graphics.TOP | Graphics.LEFT);
		// next theme icon
		int next = (pickingFirst ? firstPick : secondPick) + 1;
		if(next == 5)
		{
			next = 1;
		}
		graphics.setClip((width - images[5].getWidth() - 4 - 36) / 2 + images[5].getWidth() * 2 / 3 + 36 + 4, top + 1 + 11 + 4,
				images[5].getWidth() / 3, images[5].getHeight() / 3);
		graphics.drawImage(images[5],
				(width - images[5].getWidth() - 4 - 36) / 2 + images[5].getWidth() * 2 / 3 + 36 + 4
				- images[5].getWidth() * ((next - 1) % 3) / 3, top + 1 + 11 + 4 - images[5].getHeight() * (1 + next / 4) / 3, Graphics.TOP | Graphics.LEFT);
		if(firstPick == next)
		{
			graphics.drawImage(images[5],
					(width - images[5].getWidth() - 4 - 36) / 2 + images[5].getWidth() * 2 / 3 + 36 + 4
					- images[5].getWidth() * 2 / 3, top + 1 + 11 + 4 - images[5].getHeight() * 2 / 3, Graphics.TOP | Graphics.LEFT);
		}
		// money icon next to the price of a theme not bought yet
		if(firstPick == 3 && !prefs.secondUnlocked || firstPick == 4 && !prefs.thirdUnlocked || secondPick == 3 && !prefs.secondUnlocked || secondPick == 4 && !prefs.thirdUnlocked)
		{
			graphics.setClip((width - ImageFont.width(price)) / 2 - 20, top + 1 + 22 + 8 + images[5].getHeight() / 3, 18, 11);
			graphics.drawImage(images[3], (width - ImageFont.width(price)) / 2 - 20 - 54,
					top + 1 + 22 + 8 + images[5].getHeight() / 3 - 30 - 44, Graphics.TOP | Graphics.LEFT);
		}
		graphics.setClip(0, 0, width, height);
		graphics.setColor(16774656);
		graphics.drawRect((width - images[5].getWidth() - 4 - 36) / 2 + images[5].getWidth() / 3 + 18 + 1, top + 1 + 11 + 4 - 1,
				images[5].getWidth() / 3 + 1, images[5].getHeight() / 3 + 1);
		graphics.drawRect((width - images[5].getWidth() - 4 - 36) / 2 + images[5].getWidth() / 3 + 18, top + 1 + 11 + 4 - 2,
				images[5].getWidth() / 3 + 3, images[5].getHeight() / 3 + 3);
		graphics.setColor(0);
		graphics.drawRect((width - images[5].getWidth() - 4 - 36) / 2 + images[5].getWidth() / 3 + 18 + 2, top + 1 + 11 + 4,
				images[5].getWidth() / 3 - 1, images[5].getHeight() / 3 - 1);
		paintSoftKeys(graphics);
		font.drawCentered(graphics, width / 2 + 9 + 1, height - 11, "" + prefs.budget);
		graphics.setClip((width - ImageFont.width(prefs.budget + "$") - 18 - 2) / 2, height - 11, 18, 11);
		graphics.drawImage(images[3], (width - ImageFont.width(prefs.budget + "$") - 18 - 2) / 2 - 100, height - 11 - 30 - 44, Graphics.TOP | Graphics.LEFT);
	}
	
	/**
	 * Mode 1 starts the first pick from prefs.firstWeapon and clears secondPick to -1. Any other mode starts secondPick at 1,
	 * or at 2 when firstPick is 1, so secondPick starts out different from firstPick.
	 */
	public final void startWeaponPick(int mode)
	{
		if(mode == 1)
		{
			pickingFirst = true;
			firstPick = prefs.firstWeapon;
			secondPick = -1;
			return;
		}
		secondPick = (firstPick == 1)?2:1;
		pickingFirst = false;
	}
	
	// key handling of the theme shop screen
	private void keyWeaponShop(int button)
	{
		// Back during the second pick returns to the first pick. Only back during the first pick
		// sets screen to 11.
		if(button == KEY_SOFTKEY1)
		{
			if(!pickingFirst)
			{
				startWeaponPick(1);
				return;
			}
			screen = 11;
		}
		else if(button == KEY_SOFTKEY2 || button == KEY_NUM5 || gameAction == FIRE)
		{
			// Buying only happens when prefs.budget covers the price, so these paths never make it
			// negative. Confirming a theme that is already owned moves on to the second pick.
			if(pickingFirst)
			{
				if(firstPick == 3 && !prefs.secondUnlocked)
				{
					if(prefs.budget >= 3550)
					{
						prefs.secondUnlocked = true;
						prefs.budget -= 3550;
					}
				}
				else if(firstPick == 4 && !prefs.thirdUnlocked)
				{
					if(prefs.budget >= 9000)
					{
						prefs.thirdUnlocked = true;
						prefs.budget -= 9000;
					}
				}
				else
				{
					startWeaponPick(2);
				}
			}
			else if(secondPick == 3 && !prefs.secondUnlocked)
			{
				if(prefs.budget >= 3550)
				{
					prefs.secondUnlocked = true;
					prefs.budget -= 3550;
				}
			}
			else if(secondPick == 4 && !prefs.thirdUnlocked)
			{
				if(prefs.budget >= 9000)
				{
					prefs.thirdUnlocked = true;
					prefs.budget -= 9000;
				}
			}
			else if(secondPick != firstPick)
			{
				prefs.firstWeapon = firstPick;
				prefs.secondWeapon = secondPick;
				screen = 13;
			}
		}
		else if(button == KEY_NUM4 || gameAction == LEFT)
		{
			if(pickingFirst)
			{
				firstPick = (firstPick - 1 == 0)?4:firstPick - 1;
			}
			else
			{
				secondPick = (secondPick - 1 == 0)?4:secondPick - 1;
			}
		}
		else if(button == KEY_NUM6 || gameAction == RIGHT)
		{
			if(pickingFirst)
			{
				firstPick = (firstPick + 1 == 5)?1:firstPick + 1;
			}
			else
			{
				secondPick = (secondPick + 1 == 5)?1:secondPick + 1;
			}
		}
	}

	private void paintCampaign(Graphics g) {
		paintBackground(g);
		paintTitle(g);
		// Example with height = 208 and softKeyHeight = 20: (208 - 109) / 2 + 66 = 115.
		int line2 = (height - softKeyHeight - 44 - 1 - 44) / 2 + 22 + 44;
		// The position comes from the wider of labels 17 and 18, so the marker does not shift when
		// the selection changes row.
		int seperatorpos1 = (width - Math.max(ImageFont.width(font.texts[17]), ImageFont.width(font.texts[18]))) / 2 - 18 - 2;
		g.setClip(0, 0, width, height);
		g.setColor(7956586);
		g.fillRect(0, line2 - 22, width, 11);
		font.drawCentered(g, width / 2, line2 - 22, font.texts[16]);
		// Rows are 11 pixels high with a 1-pixel gap between them.
		for (int row = 0; row < 2; row++) {
			if (row == selected) {
				// tile the highlight strip across the selected row
				for (int tile = 0; width > tile * 28; tile++) {
					g.setClip(tile * 28, line2 + row * 11 + row, 28, 11);
					g.drawImage(images[3], tile * 28 - 72, line2 + row * 11 + row - 44 - 30, Graphics.TOP | Graphics.LEFT);
				}
				g.setClip(seperatorpos1, line2 + row * 11 + row, 18, 11);
				g.drawImage(images[3], seperatorpos1, line2 + row * 11 + row - 44 - 30, Graphics.TOP | Graphics.LEFT);
			} else {
				g.setClip(0, 0, width, height);
				g.setColor(7956586);
				g.fillRect(0, line2 + row * 11 + row, width, 11);
			}
			font.drawCentered(g, width / 2, line2 + row * 11 + row, font.texts[17 + row]);
		}
		paintSoftKeys(g);
	}

	private void keyCampaign(int key) {
		if (key == KEY_SOFTKEY1) {
			selected = 0;
			screen = 6;
		} else {
			if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || gameAction == FIRE) {
				if (selected == 0) {
					screen = 11;
					chapter = prefs.chapter;
					// Entering state 11 reuses selected, starting it at prefs.mission - 1.
					selected = prefs.mission - 1;
				} else if (selected == 1) {
					screen = 17;
					selected = 0;
				}
				return;
			}

			// With only two rows, up and down both just flip selected between 0 and 1.
			if (key == KEY_NUM2 || gameAction == UP || key == KEY_NUM8 || gameAction == DOWN) if (selected == 0) {
				selected = 1;
			} else {
				selected = 0;
			}
		}

	}

	private void paintMissionScreen(Graphics g) {
		paintBackground(g);
		paintTitle(g);
		int baseY = (height - 44 - softKeyHeight - 22 - images[5].getHeight() * 2 / 3 - 12) / 2 + 44;
		g.setClip(0, 0, width, height);
		g.setColor(7956586);
		g.fillRect(0, baseY, width, 11);
		g.fillRect(0, baseY + 11 + 12 + images[5].getHeight() * 2 / 3, width, 11);
		font.drawCentered(g, width / 2, baseY, new StringBuffer().append(font.texts[20 + chapter]).append(" : ").append(font.texts[23]).append(" ").append(prefs.mission).toString());
		font.drawCentered(g, width / 2, baseY + 11 + 12 + images[5].getHeight() * 2 / 3, font.texts[30]);
		g.setClip((width - images[5].getWidth() / 3) / 2, baseY + 11 + 4, images[5].getWidth() / 3, images[5].getHeight() / 3);
		// chapter picks the column of the top-row cell.
		g.drawImage(images[5], (width - images[5].getWidth() / 3) / 2 - chapter * images[5].getWidth() / 3, baseY + 11 + 4, Graphics.TOP | Graphics.LEFT);
		g.setClip((width - images[5].getWidth() - 20) / 2, images[5].getHeight() / 3 + (baseY + 11 + 8), images[5].getWidth() / 3, images[5].getHeight() / 3);
		// images[5] is cut into a 3x3 grid of cells. Here the column is (r - 1) % 3 and the row is 1
		// + r / 4; for example r = 5 gives column 1, row 2.
		g.drawImage(images[5], (width - images[5].getWidth() - 20) / 2 - images[5].getWidth() * ((prefs.firstWeapon - 1) % 3) / 3, images[5].getHeight() / 3 + (baseY + 11 + 8) - images[5].getHeight() * (1 + prefs.firstWeapon / 4) / 3, Graphics.TOP | Graphics.LEFT);
		g.setClip((width - images[5].getWidth() - 20) / 2 + images[5].getWidth() / 3 + 10, images[5].getHeight() / 3 + (baseY + 11 + 8), images[5].getWidth() / 3, images[5].getHeight() / 3);
		g.drawImage(images[5], (width - images[5].getWidth() - 20) / 2 + images[5].getWidth() / 3 + 10 - images[5].getWidth() * ((prefs.secondWeapon - 1) % 3) / 3, images[5].getHeight() / 3 + (baseY + 11 + 8) - images[5].getHeight() * (1 + prefs.secondWeapon / 4) / 3, Graphics.TOP | Graphics.LEFT);
		g.setClip((width - images[5].getWidth() - 20) / 2 + 2 * images[5].getWidth() / 3 + 20, images[5].getHeight() / 3 + (baseY + 11 + 8), images[5].getWidth() / 3, images[5].getHeight() / 3);
		// This cell is fixed: the image is shifted one cell left and two cells up from the clip,
		// which shows column 1, row 2.
		g.drawImage(images[5], (width - images[5].getWidth() - 20) / 2 + images[5].getWidth() / 3 + 20, images[5].getHeight() / 3 + (baseY + 11 + 8) - 2 * images[5].getHeight() / 3, Graphics.TOP | Graphics.LEFT);
		paintSoftKeys(g);
		font.drawCentered(g, width / 2 + 9 + 1, height - 11, new StringBuffer().append("").append(prefs.budget).toString());
		// The icon is centred together with the width of the amount plus "$", to the left of the
		// text.
		g.setClip((width - ImageFont.width(new StringBuffer().append(prefs.budget).append("$").toString()) - 18 - 2) / 2, height - 11, 18, 11);
		g.drawImage(images[3], (width - ImageFont.width(new StringBuffer().append(prefs.budget).append("$").toString()) - 18 - 2) / 2 - 100, height - 11 - 30 - 44, Graphics.TOP | Graphics.LEFT);
	}

	private void keyMissionScreen(int key) {
		if (key == KEY_SOFTKEY1) {
			screen = 18;
			startWeaponPick(2);
		} else if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || gameAction == FIRE) {
			screen = 15;
			loadPool(1, 0);
		}
	}

	public final void setupMission() {
		enemySheetWidth = images[5].getWidth();
		playerSheetWidth = images[7].getWidth();
		layer1Width = images[1].getWidth();
		layer2Width = images[2].getWidth();
		fieldBottom = height - 15;
		layer1Y = height - images[1].getHeight() - 4;
		layer2Y = layer1Y - images[2].getHeight();
		// prefs.currentMission must be at least 1, and entry 2 of its scenery row must be 0 to 2 to index layer3Offsets.
		layer3Bottom = layer1Y - layer3Offsets[BosPrefClass.scenery[prefs.currentMission - 1][2]];
		offsetY = fieldBottom - 63 + 2;
		scrollMargin = width / 4 - 17;
		prefs.playerY = 18;
		prefs.playerX = 19;
		// With width = 176 this gives 19 - 528 = -509.
		prefs.scrollBackLimit = prefs.playerX - 3 * width;
		playerRow = prefs.playerY / 9;
		prefs.scrollX = 0;
		prefs.playerScreenX = prefs.playerX;
		prefs.playerScreenY = offsetY + prefs.playerY;
		minDist = 12;
		prefs.health = 6;
		prefs.armour = 12;
		prefs.startSection = 0;
		prefs.endSection = 0;
		cleared = false;
		bonusTime = -1L;
		bossFight = false;
		bossIntroFrame = 0;
		bossIntroShift = 0;
		bossBonus = 0;
		resetPending = false;
		scrolling = false;
		deathStep = -1;
		deathFrame = 0;
		hurt = false;
		hurtStep = -1;
		// icons[1] is read as a strip of five equal cells.
		hudShift = icons[1].getWidth() / 5;
	}

	public final void paintBriefing(Graphics g) {
		g.setClip(0, 0, width, height);
		g.setColor(8337462);
		g.fillRect(10, 30, width - 20, height - 60);
		g.setColor(7956586);
		g.fillRect(10, 30, width - 20, 11);
		g.setColor(16777215);
		g.drawRect(10, 30, width - 20, height - 60);
		font.drawCentered(g, (width + 2 * 12) / 2, 30, font.texts[31]);
		g.setClip(12, 32, 2 * 12, 25);
		// The 24x25 clip shows the bottom-left part of images[9].
		g.drawImage(images[9], 12, 32 + 25, Graphics.BOTTOM | Graphics.LEFT);
		if (thumbY != -1) {
			// the scroll thumb sits at the bottom on the last page
			if (firstLine == (lineCount - visibleLines) + 1) {
				thumbY = textTop + textHeight - 4 - ImageFont.lineHeight * 2;
			} else {
				// The thumb moves in whole steps of thumbRange / (lineCount - visibleLines + 1), using integer division.
				// With thumbRange = 80, lineCount = 10 and visibleLines = 5 the step is 13, so at firstLine = 3 the thumb sits at
				// textTop + 30.
				thumbY = textTop + 4 + (thumbRange / (lineCount - visibleLines + 1)) * (firstLine - 1);
			}

			g.setClip(0, 0, width, height);
			g.setColor(16777215);
			g.drawLine(width - 10 - 3, textTop + 1, width - 10 - 3, textTop + textHeight - 2);
			g.fillRect(width - 10 - 4, thumbY, 3, ImageFont.lineHeight * 2);
		}

		// Only lines firstLine to firstLine + visibleLines - 1 are drawn; firstLine counts from 1.
		font.drawLines(g, 37, textTop, textWidth, firstLine, (firstLine + visibleLines) - 1, font.texts[31 + prefs.currentMission]);
		// The clip is W/5 wide (W = icons[1] width) and the image ends at the clip's right edge, so
		// only the fifth cell of the strip shows.
		g.setClip(width - 2 - (2 * (icons[1].getWidth() / 5)) / 2 - 10, height - 2 - softKeyHeight - 30, (2 * (icons[1].getWidth() / 5)) / 2, softKeyHeight);
		g.drawImage(icons[1], width - 2 - icons[1].getWidth() - 10, height - 2 - softKeyHeight - 30, Graphics.TOP | Graphics.LEFT);
	}

	public final void layoutBriefing() {
		firstLine = 1;
		// This is the box width minus 6 for the scroll bar, 24 for the icon column and 2 spare.
		textWidth = ((width - 20) - 6) - 2 * 12 - 2;
		textHeight = height - 2 * 11 - 2 * 30;
		textTop = 30 + 11;
		lineCount = ImageFont.lineCount(textWidth, font.texts[31 + prefs.currentMission]);
		visibleLines = textHeight / ImageFont.lineHeight;
		thumbRange = textHeight - 8 - ImageFont.lineHeight;
		// thumbY is -1 when all lineCount lines fit in visibleLines visible lines, and paintBriefing(Graphics) then skips the
		// scroll bar. Otherwise lineCount - visibleLines + 1 is at least 2, so the divisor in the thumb step is
		// never zero.
		thumbY = lineCount <= visibleLines ? -1 : textTop + 4 + (thumbRange / (lineCount - visibleLines + 1)) * (firstLine - 1);
	}

	public final void paintMissionFailed(Graphics g) {
		// After 1 s the screen is cleared, and the menu only appears after 2 s.
		if (System.currentTimeMillis() - endTime > 1000L) {
			g.setClip(0, 0, width, height);
			g.setColor(0);
			g.fillRect(0, 0, width, height);
		}

		paintPlayer(g);
		g.setClip(0, 0, width, height);
		if (System.currentTimeMillis() - endTime > 2000L) {
			// With height = 208 this is (208 - 45) / 2 = 81.
			int step = (height - 33 - deathHeight[deathHeight.length - 1] - 1) / 2;
			g.setColor(7956586);

			int row;
			for (row = 0; row < 2; row++) {
				g.fillRect(0, step + (row + 2) * 11 + row, width, 11);
			}

			g.setColor(11243921);
			// The selected row is drawn after both bars so it paints over one of them.
			g.fillRect(0, step + (selected + 2) * 11 + selected, width, 11);
			font.drawCentered(g, width / 2, step, font.texts[47]);
			font.drawCentered(g, width / 2, step + 22, font.texts[17]);
			font.drawCentered(g, width / 2, step + 33 + 1, font.texts[6]);
			g.setClip(width - 2 - (2 * (icons[1].getWidth() / 5)) / 2, height - 2 - softKeyHeight, (2 * (icons[1].getWidth() / 5)) / 2, softKeyHeight);
			g.drawImage(icons[1], width - 2 - icons[1].getWidth(), height - 2 - softKeyHeight, Graphics.TOP | Graphics.LEFT);
			g.setClip(2, height - 2 - softKeyHeight, (2 * (icons[1].getWidth() / 5)) / 2, softKeyHeight);
			// Shifting the image 2W/5 left shows the third cell of icons[1].
			g.drawImage(icons[1], 2 - 2 * icons[1].getWidth() / 5, height - 2 - softKeyHeight, Graphics.TOP | Graphics.LEFT);
		}

	}

	public final void paintPause(Graphics g) {
		int line1 = (height - 55 - 5 - softKeyHeight * 2) / 2;
		g.setClip(0, 0, width, height);
		g.setColor(8337462);
		g.fillRect(10, line1, width - 20, 60 + softKeyHeight * 2);
		g.setColor(7956586);
		g.fillRect(10, line1, width - 20, 11);

		int row;
		for (row = 0; row < 4; row++) {
			g.fillRect(10, line1 + softKeyHeight + (row + 1) * 11 + row, width - 20, 11);
		}

		g.setColor(11243921);
		g.fillRect(10, line1 + softKeyHeight + (selected + 1) * 11 + selected, width - 20, 11);
		g.setColor(16777215);
		g.drawRect(10, line1 - 1, width - 20, 60 + softKeyHeight * 2 + 1);
		font.drawCentered(g, width / 2, line1, font.texts[44]);
		font.drawCentered(g, width / 2, line1 + softKeyHeight + 11, font.texts[17]);
		font.drawCentered(g, width / 2, line1 + softKeyHeight + 22 + 1, (new StringBuffer()).append(font.texts[15]).append(" : ").append(font.texts[prefs.musicOn ? 1 : 0]).toString());
		font.drawCentered(g, width / 2, line1 + softKeyHeight + 33 + 2, font.texts[18]);
		font.drawCentered(g, width / 2, line1 + softKeyHeight + 44 + 3, font.texts[6]);

		g.setClip(width - 2 - (2 * (icons[1].getWidth() / 5)) / 2 - 10, line1 + softKeyHeight + 55 + 4, (2 * (icons[1].getWidth() / 5)) / 2, softKeyHeight);
		g.drawImage(icons[1], width - 2 - icons[1].getWidth() - 10, line1 + softKeyHeight + 55 + 4, Graphics.TOP | Graphics.LEFT);
		g.setClip(12, line1 + softKeyHeight + 55 + 4, (2 * (icons[1].getWidth() / 5)) / 2, softKeyHeight);
		g.drawImage(icons[1], 2 - 2 * icons[1].getWidth() / 5 + 10, line1 + softKeyHeight + 55 + 4, Graphics.TOP | Graphics.LEFT);

	}

	public final void paintConfirmLeave(Graphics g) {
		int line1 = (height - 33 - 1 - 2 * softKeyHeight) / 2;
		g.setClip(0, 0, width, height);
		g.setColor(8337462);
		g.fillRect(10, line1, width - 20, 34 + softKeyHeight * 2);
		g.setColor(7956586);
		g.fillRect(10, line1, width - 20, 11);

		int row;
		for (row = 0; row < 2; row++) {
			g.fillRect(10, line1 + softKeyHeight + (row + 1) * 11 + row, width - 20, 11);
		}

		g.setColor(11243921);
		g.fillRect(10, line1 + softKeyHeight + (selected + 1) * 11 + selected, width - 20, 11);
		g.setColor(16777215);
		g.drawRect(10, line1 - 1, width - 20, 34 + softKeyHeight * 2 + 1);
		font.drawCentered(g, width / 2, line1, font.texts[46]);
		font.drawCentered(g, width / 2, line1 + softKeyHeight + 11, font.texts[1]);
		font.drawCentered(g, width / 2, line1 + softKeyHeight + 22 + 1, font.texts[0]);

		g.setClip(width - 2 - (2 * (icons[1].getWidth() / 5)) / 2 - 10, line1 + softKeyHeight + 33 + 1, (2 * (icons[1].getWidth() / 5)) / 2, softKeyHeight);
		g.drawImage(icons[1], width - 2 - icons[1].getWidth() - 10, line1 + softKeyHeight + 33 + 1, Graphics.TOP | Graphics.LEFT);
		g.setClip(12, line1 + softKeyHeight + 33 + 1, (2 * (icons[1].getWidth() / 5)) / 2, softKeyHeight);
		g.drawImage(icons[1], 2 - 2 * icons[1].getWidth() / 5 + 10, line1 + softKeyHeight + 33 + 1, Graphics.TOP | Graphics.LEFT);

	}

	public final void paintConfirmRestart(Graphics g) {
		int line1 = (height - 33 - 1 - 2 * softKeyHeight) / 2;
		g.setClip(0, 0, width, height);
		g.setColor(8337462);
		g.fillRect(10, line1, width - 20, 34 + softKeyHeight * 2);
		g.setColor(7956586);
		g.fillRect(10, line1, width - 20, 11);

		int row;
		for (row = 0; row < 2; row++) {
			g.fillRect(10, line1 + softKeyHeight + (row + 1) * 11 + row, width - 20, 11);
		}

		g.setColor(11243921);
		g.fillRect(10, line1 + softKeyHeight + (selected + 1) * 11 + selected, width - 20, 11);
		g.setColor(16777215);
		g.drawRect(10, line1 - 1, width - 20, 34 + softKeyHeight * 2 + 1);
		font.drawCentered(g, width / 2, line1, font.texts[45]);
		font.drawCentered(g, width / 2, line1 + softKeyHeight + 11, font.texts[1]);
		font.drawCentered(g, width / 2, line1 + softKeyHeight + 22 + 1, font.texts[0]);

		g.setClip(width - 2 - (2 * (icons[1].getWidth() / 5)) / 2 - 10, line1 + softKeyHeight + 33 + 1, (2 * (icons[1].getWidth() / 5)) / 2, softKeyHeight);
		g.drawImage(icons[1], width - 2 - icons[1].getWidth() - 10, line1 + softKeyHeight + 33 + 1, Graphics.TOP | Graphics.LEFT);
		g.setClip(12, line1 + softKeyHeight + 33 + 1, (2 * (icons[1].getWidth() / 5)) / 2, softKeyHeight);
		g.drawImage(icons[1], 2 - 2 * icons[1].getWidth() / 5 + 10, line1 + softKeyHeight + 33 + 1, Graphics.TOP | Graphics.LEFT);

	}

	public final void paintConfirmRepair(Graphics g) {
		int line1 = (height - 22 - 1 - 2 * softKeyHeight) / 2;
		g.setClip(0, 0, width, height);
		g.setColor(8337462);
		g.fillRect(10, line1, width - 20, 23 + softKeyHeight * 2);
		g.setColor(7956586);
		g.fillRect(10, line1, width - 20, 11);
		g.setColor(16777215);
		g.drawRect(10, line1 - 1, width - 20, 23 + softKeyHeight * 2 + 1);
		font.drawCentered(g, width / 2, line1, font.texts[49]);
		// The price is 25 * (12 - prefs.armour). setupMission() sets prefs.armour to 12, which gives $0; with prefs.armour = 8 it is
		// $100. Any price above prefs.budget shows texts[52] instead of an amount.
		font.drawCentered(g, width / 2, line1 + softKeyHeight + 11, 25 * (12 - prefs.armour) > prefs.budget ? font.texts[52] : new StringBuffer().append("$").append(25 * (12 - prefs.armour)).toString());

		g.setClip(width - 2 - (2 * (icons[1].getWidth() / 5)) / 2 - 10, line1 + softKeyHeight + 22 + 1, (2 * (icons[1].getWidth() / 5)) / 2, softKeyHeight);
		g.drawImage(icons[1], width - 2 - icons[1].getWidth() - 10, line1 + softKeyHeight + 22 + 1, Graphics.TOP | Graphics.LEFT);
		g.setClip(12, line1 + softKeyHeight + 22 + 1, (2 * (icons[1].getWidth() / 5)) / 2, softKeyHeight);
		g.drawImage(icons[1], 2 - 2 * icons[1].getWidth() / 5 + 10, line1 + softKeyHeight + 22 + 1, Graphics.TOP | Graphics.LEFT);

	}

	public final void paintMissionComplete(Graphics g) {
		if (System.currentTimeMillis() - endTime > 1000L) {
			g.setClip(0, 0, width, height);
			g.setColor(0);
			g.fillRect(0, 0, width, height);
		}

		if (System.currentTimeMillis() - endTime > 1000L) {
			// Only a 36x17 area around (prefs.playerScreenX, prefs.playerScreenY) is taken from images[9].
			g.setClip(prefs.playerScreenX - 10, prefs.playerScreenY - 10, 36, 17);
			g.drawImage(images[9], prefs.playerScreenX - 10 - 2 * 12, prefs.playerScreenY - 10 - 33, Graphics.TOP | Graphics.LEFT);
			paintPlayer(g);
		}

		g.setClip(0, 0, width, height);
		// This menu waits 2.5 s and is centred using deathHeight[0] = 34, not the last entry.
		if (System.currentTimeMillis() - endTime > 2500L) {
			int line1 = (height - 33 - deathHeight[0] - 1) / 2;
			g.setColor(7956586);

			int row;
			for (row = 0; row < 2; row++) {
				g.fillRect(0, line1 + (row + 2) * 11 + row, width, 11);
			}

			g.setColor(11243921);
			g.fillRect(0, line1 + (selected + 2) * 11 + selected, width, 11);
			font.drawCentered(g, width / 2, line1, font.texts[48]);
			font.drawCentered(g, width / 2, line1 + 22, font.texts[17]);
			font.drawCentered(g, width / 2, line1 + 33 + 1, font.texts[6]);
			g.setClip(width - 2 - (2 * (icons[1].getWidth() / 5)) / 2, height - 2 - softKeyHeight, (2 * (icons[1].getWidth() / 5)) / 2, softKeyHeight);
			g.drawImage(icons[1], width - 2 - icons[1].getWidth(), height - 2 - softKeyHeight, Graphics.TOP | Graphics.LEFT);
			g.setClip(2, height - 2 - softKeyHeight, (2 * (icons[1].getWidth() / 5)) / 2, softKeyHeight);
			g.drawImage(icons[1], 2 - 2 * icons[1].getWidth() / 5, height - 2 - softKeyHeight, Graphics.TOP | Graphics.LEFT);
		}

	}

    /**
     * Draws a title image centred at the top and six text lines below it, 11 px apart, on a black
     * screen.
     */
    public final void paintVictory(Graphics graphics) {
        graphics.setColor(0);
        graphics.setClip(0, 0, width, height);
        graphics.fillRect(0, 0, width, height);
        // One third of the height left after the image, the text block (55 px plus softKeyHeight) and a 2 px
        // margin. For example, height=208, image 80, softKeyHeight=10 gives 61/3 = 20, so offsetY = 2*20 + 80 =
        // 120.
        int spacing = (height - images[12].getHeight() - softKeyHeight - 2 - 55) / 3;
        int offsetY;
        // On a screen too short for the layout, the image is pinned to y=0 and the text block is
        // anchored so its last line sits softKeyHeight + 2 px above the bottom. The image may then be
        // overdrawn.
        if (spacing < 0) {
            spacing = 0;
            offsetY = height - softKeyHeight - 55 - 2;
        } else {
            offsetY = (spacing << 1) + images[12].getHeight();
        }
        graphics.drawImage(images[12], width / 2, spacing, Graphics.TOP | Graphics.HCENTER);
        font.drawCentered(graphics, width / 2, offsetY, font.texts[59]);
        font.drawCentered(graphics, width / 2, offsetY + 11, font.texts[60]);
        font.drawCentered(graphics, width / 2, offsetY + 22, font.texts[61]);
        font.drawCentered(graphics, width / 2, offsetY + 33, font.texts[62]);
        font.drawCentered(graphics, width / 2, offsetY + 44, font.texts[63]);
        font.drawCentered(graphics, width / 2, offsetY + 55, new StringBuffer().append(font.texts[64]).append(" ").append(prefs.budget).toString());
    }

    private void paintGame(Graphics graphics) {
        // Paint order matters because each step draws over the previous one. The background comes
        // first, then the HUD, then at most one overlay chosen by the else-if priority, then the
        // money bar on top.
        paintScenery(graphics);
        paintCells(graphics);
        if (!briefing && !missionFailed && !missionComplete && !victory) {
            paintHud(graphics);
        }
        if (cleared) {
            paintGoSign(graphics);
        }
        if (briefing) {
            paintBriefing(graphics);
        } else if (missionFailed) {
            paintMissionFailed(graphics);
        } else if (paused) {
            paintPause(graphics);
        } else if (confirmRestart) {
            paintConfirmRestart(graphics);
        } else if (missionComplete) {
            paintMissionComplete(graphics);
        } else if (confirmLeave) {
            paintConfirmLeave(graphics);
        } else if (confirmRepair) {
            paintConfirmRepair(graphics);
        } else if (ammoShop) {
            paintAmmoShop(graphics);
        } else if (bossIntro) {
            paintBossIntro(graphics);
        } else if (victory) {
            paintVictory(graphics);
        }
        if (bossFight && !missionComplete && !victory && !missionFailed) {
            paintBossBonus(graphics);
        }
    }

    public final void paintBossBonus(Graphics graphics) {
        // The bar is always drawn across the full screen clip, so bossBonus above 250 makes a fill wider
        // than width that the clip cuts off.
        graphics.setClip(0, 0, width, height);
        graphics.setColor(0);
        graphics.fillRect(0, 0, width, 11);
        graphics.setColor(11142919);
        // Multiplying before dividing keeps precision: bossBonus=125 on width=176 gives 88 px, half the
        // width.
        graphics.fillRect(0, 0, bossBonus * width / 250, 11);
        String moneyText = new StringBuffer().append("$").append(bossBonus).toString();
        font.drawCentered(graphics, width / 2, 0, moneyText);
    }

    public final void paintBossIntro(Graphics graphics) {
        // images[10] is read as a vertical strip of 7 equal frames, and getHeight()/7 is one frame.
        // The clip below shows only frame bossIntroFrame.
        int offset = (height - 44 - images[10].getHeight() / 7 - 18) / 3;
        graphics.setClip(0, 0, width, height);
        graphics.setColor(16551052);
        graphics.drawLine(0, 11, width, 11);
        graphics.drawLine(0, 27, width, 27);
        graphics.drawLine(0, offset + 39, width, offset + 39);
        graphics.drawLine(0, offset + 46 + images[10].getHeight() / 7, width, offset + 46 + images[10].getHeight() / 7);
        graphics.setColor(16711680);
        graphics.drawLine(0, 12, width, 12);
        graphics.drawLine(0, 26, width, 26);
        graphics.drawLine(0, offset + 40, width, offset + 40);
        graphics.drawLine(0, offset + 45 + images[10].getHeight() / 7, width, offset + 45 + images[10].getHeight() / 7);
        graphics.setColor(12255232);
        graphics.drawLine(0, 13, width, 13);
        graphics.drawLine(0, 25, width, 25);
        graphics.drawLine(0, offset + 41, width, offset + 41);
        graphics.drawLine(0, offset + 44 + images[10].getHeight() / 7, width, offset + 44 + images[10].getHeight() / 7);
        graphics.setColor(0);
        graphics.fillRect(0, 14, width, 11);
        graphics.fillRect(0, offset + 42, width, images[10].getHeight() / 7 + 2);
        graphics.setClip((width - images[10].getWidth()) / 2, offset + 43, images[10].getWidth(), images[10].getHeight() / 7);
        // The image is shifted up by bossIntroFrame frames so that frame falls inside
        // the clip window.
        graphics.drawImage(images[10], (width - images[10].getWidth()) / 2, offset + 43 - bossIntroFrame * images[10].getHeight() / 7, Graphics.TOP | Graphics.LEFT);
        String versusText = font.texts[53];
        font.drawCentered(graphics, width / 2, 14, versusText);
        // The two labels are drawn only when this table entry matches missionInChapter. bossIntroShift moves them in
        // opposite directions from the 6/7 and 1/7 positions.
        if (BosPrefClass.missionsPerChapter[chapter] == missionInChapter) {
            font.drawCentered(graphics, width * 6 / 7 - bossIntroShift, offset + 17 + 11, new StringBuffer().append("NOLAN VS ").append(BosPrefClass.bossNames[chapter]).toString());
            font.drawCentered(graphics, width / 7 + bossIntroShift, offset + 25 + 22 + images[10].getHeight() / 7, new StringBuffer().append("NOLAN VS ").append(BosPrefClass.bossNames[chapter]).toString());
        }
    }

    public final void paintAmmoShop(Graphics graphics) {
        // Vertically centres a panel 77 px plus one sprite row plus softKeyHeight tall.
        int top = (height - 77 - images[0].getHeight() / 3 - softKeyHeight) / 2;
        graphics.setClip(0, 0, width, height);
        graphics.setColor(8337462);
        graphics.fillRect(10, top, width - 20, 77 + images[0].getHeight() / 3 + softKeyHeight);
        graphics.setColor(7956586);
        graphics.fillRect(10, top, width - 20, 11);
        graphics.fillRect(10, top + 55 + images[0].getHeight() / 3, width - 20, 11);
        graphics.setColor(16777215);
        graphics.drawRect(10, top - 1, width - 20, 77 + images[0].getHeight() / 3 + softKeyHeight + 1);
        font.drawCentered(graphics, width / 2, top, font.texts[50]);
        // Three cells, each one third of images[0] wide, are spread over the width-20 panel with four
        // equal gaps. For example, width=176 and image width 96 give a gap of 15 and cells at x=25, 72, 119.
        graphics.setClip(10 + (width - 20 - images[0].getWidth()) / 4, top + 22, images[0].getWidth() / 3, images[0].getHeight() / 3);
        // The frame is picked from the 3-column sheet as column (r-1)%3, row 1 + r/4. For example,
        // r=5 gives column 1, row 2.
        graphics.drawImage(images[0], 10 + (width - 20 - images[0].getWidth()) / 4 - images[0].getWidth() * ((prefs.firstWeapon - 1) % 3) / 3, top + 22 - images[0].getHeight() * (1 + prefs.firstWeapon / 4) / 3, Graphics.TOP | Graphics.LEFT);
        graphics.setClip(10 + images[0].getWidth() / 3 + (width - 20 - images[0].getWidth()) * 2 / 4, top + 22, images[0].getWidth() / 3, images[0].getHeight() / 3);
        graphics.drawImage(images[0], 10 + images[0].getWidth() / 3 + (width - 20 - images[0].getWidth()) * 2 / 4 - images[0].getWidth() * ((prefs.secondWeapon - 1) % 3) / 3, top + 22 - images[0].getHeight() * (1 + prefs.secondWeapon / 4) / 3, Graphics.TOP | Graphics.LEFT);
        graphics.setClip(10 + images[0].getWidth() * 2 / 3 + (width - 20 - images[0].getWidth()) * 3 / 4, top + 22, images[0].getWidth() / 3, images[0].getHeight() / 3);
        // The third cell always shows column 1, row 2, the same frame paintHud(Graphics) uses when prefs.activeWeapon is 0.
        graphics.drawImage(images[0], 10 + images[0].getWidth() * 2 / 3 + (width - 20 - images[0].getWidth()) * 3 / 4 - images[0].getWidth() / 3, top + 22 - images[0].getHeight() * 2 / 3, Graphics.TOP | Graphics.LEFT);
        graphics.setClip(0, 0, width, height);
        // shopRow of 3 highlights the wide bar below the cells. Values 0 to 2 highlight the matching
        // cell using the same x formula as the cells.
        if (shopRow == 3) {
            graphics.setColor(16777215);
            graphics.drawRect(20, top + 55 + images[0].getHeight() / 3 - 3, width - 40, 16);
            graphics.drawRect(22, top + 55 + images[0].getHeight() / 3 - 1, width - 40 - 4, 12);
            graphics.setColor(16711680);
            graphics.drawRect(21, top + 55 + images[0].getHeight() / 3 - 2, width - 40 - 2, 14);
        } else {
            graphics.setColor(16777215);
            graphics.drawRect(10 + images[0].getWidth() * shopRow / 3 + (width - 20 - images[0].getWidth()) * (shopRow + 1) / 4, top + 11 + 2, images[0].getWidth() / 3 - 1, images[0].getHeight() / 3 + 44 - 5);
            graphics.drawRect(10 + images[0].getWidth() * shopRow / 3 + (width - 20 - images[0].getWidth()) * (shopRow + 1) / 4 - 2, top + 11, images[0].getWidth() / 3 + 3, images[0].getHeight() / 3 + 44 - 1);
            graphics.setColor(16711680);
            graphics.drawRect(10 + images[0].getWidth() * shopRow / 3 + (width - 20 - images[0].getWidth()) * (shopRow + 1) / 4 - 1, top + 11 + 1, images[0].getWidth() / 3 + 1, images[0].getHeight() / 3 + 44 - 3);
        }

        font.drawCentered(graphics, 10 + images[0].getWidth() / 6 + (width - 20 - images[0].getWidth()) / 4, top + 22 + images[0].getHeight() / 3, new StringBuffer().append(prefs.firstWeaponAmmo).append("/").append(BosPrefClass.ammoMax[prefs.firstWeapon]).toString());
        font.drawCentered(graphics, 10 + images[0].getWidth() / 2 + (width - 20 - images[0].getWidth()) * 2 / 4, top + 22 + images[0].getHeight() / 3, new StringBuffer().append(prefs.secondWeaponAmmo).append("/").append(BosPrefClass.ammoMax[prefs.secondWeapon]).toString());
        font.drawCentered(graphics, 10 + images[0].getWidth() * 5 / 6 + (width - 20 - images[0].getWidth()) * 3 / 4, top + 22 + images[0].getHeight() / 3, new StringBuffer().append(prefs.grenades).append("/").append(BosPrefClass.ammoMax[0]).toString());

        // Missing units divided by pack size e, times price d_2. e entries must be nonzero or this
        // throws ArithmeticException.
        int costR = (BosPrefClass.ammoMax[prefs.firstWeapon] - prefs.firstWeaponAmmo) / BosPrefClass.packSizes[prefs.firstWeapon] * BosPrefClass.packPrices[prefs.firstWeapon];
        int costS = (BosPrefClass.ammoMax[prefs.secondWeapon] - prefs.secondWeaponAmmo) / BosPrefClass.packSizes[prefs.secondWeapon] * BosPrefClass.packPrices[prefs.secondWeapon];
        int costV = (BosPrefClass.ammoMax[0] - prefs.grenades) / BosPrefClass.packSizes[0] * BosPrefClass.packPrices[0];
        // A partial pack still costs a full one (rounds up). For example, capacity 10, held 3,
        // pack 4, price 20 gives 7/4 = 1 pack = 20, plus 20 for the remainder 3, so 40.
        if ((BosPrefClass.ammoMax[prefs.firstWeapon] - prefs.firstWeaponAmmo) % BosPrefClass.packSizes[prefs.firstWeapon] != 0) {
            costR += BosPrefClass.packPrices[prefs.firstWeapon];
        }
        if ((BosPrefClass.ammoMax[prefs.secondWeapon] - prefs.secondWeaponAmmo) % BosPrefClass.packSizes[prefs.secondWeapon] != 0) {
            costS += BosPrefClass.packPrices[prefs.secondWeapon];
        }
        font.drawCentered(graphics, 10 + images[0].getWidth() / 6 + (width - 20 - images[0].getWidth()) / 4, top + 33 + images[0].getHeight() / 3, new StringBuffer().append("$").append(BosPrefClass.packPrices[prefs.firstWeapon]).toString());
        font.drawCentered(graphics, 10 + images[0].getWidth() / 2 + (width - 20 - images[0].getWidth()) * 2 / 4, top + 33 + images[0].getHeight() / 3, new StringBuffer().append("$").append(BosPrefClass.packPrices[prefs.secondWeapon]).toString());
        font.drawCentered(graphics, 10 + images[0].getWidth() * 5 / 6 + (width - 20 - images[0].getWidth()) * 3 / 4, top + 33 + images[0].getHeight() / 3, new StringBuffer().append("$").append(BosPrefClass.packPrices[0]).toString());
        font.drawCentered(graphics, 10 + images[0].getWidth() / 6 + (width - 20 - images[0].getWidth()) / 4, -2 + top + 44 + images[0].getHeight() / 3, new StringBuffer().append(BosPrefClass.packSizes[prefs.firstWeapon]).append("~").toString());
        font.drawCentered(graphics, 10 + images[0].getWidth() / 2 + (width - 20 - images[0].getWidth()) * 2 / 4, -2 + top + 44 + images[0].getHeight() / 3, new StringBuffer().append(BosPrefClass.packSizes[prefs.secondWeapon]).append("~").toString());
        font.drawCentered(graphics, 10 + images[0].getWidth() * 5 / 6 + (width - 20 - images[0].getWidth()) * 3 / 4, -2 + top + 44 + images[0].getHeight() / 3, new StringBuffer().append(BosPrefClass.packSizes[0]).append("~").toString());

        font.drawCentered(graphics, width / 2, top + 55 + images[0].getHeight() / 3, font.texts[51]);
        font.drawCentered(graphics, width / 2, top + 66 + images[0].getHeight() / 3 + 3, new StringBuffer().append("$").append(costR + costS + costV).toString());

        // icons[1] is cut into 5 frames across. Here the clip and offset show frame 4 on the right
        // and frame 2 on the left.
        graphics.setClip(width - 2 - icons[1].getWidth() / 5 - 10, top + 77 + images[0].getHeight() / 3 - 1, icons[1].getWidth() / 5, softKeyHeight);
        graphics.drawImage(icons[1], width - 2 - icons[1].getWidth() - 10, top + 77 + images[0].getHeight() / 3 - 1, Graphics.TOP | Graphics.LEFT);
        graphics.setClip(12, top + 77 + images[0].getHeight() / 3 - 1, icons[1].getWidth() / 5, softKeyHeight);
        graphics.drawImage(icons[1], 2 - icons[1].getWidth() * 2 / 5 + 10, top + 77 + images[0].getHeight() / 3 - 1, Graphics.TOP | Graphics.LEFT);
    }

    public final void paintHud(Graphics graphics) {
        graphics.setClip(0, 0, width, height);
        graphics.setColor(4747199);
        // Every HUD element is shifted right by hudShift.
        graphics.fillRect(3 + hudShift, height - 11, width, 11);
        graphics.setColor(16578);
        graphics.drawLine(3 + hudShift, height - 11 - 1, width, height - 11 - 1);

        graphics.setColor(4747199);
        graphics.fillRect(2 + hudShift, height - 15, 45, 15);
        graphics.setColor(16578);
        graphics.drawRect(2 + hudShift, height - 15, 44, 15);
        graphics.setColor(0);
        graphics.fillRect(4 + hudShift, height - 15 + 2, 41, 6);

        graphics.setColor(12129264);
        // Bar fill is 41 px scaled by prefs.armour out of 12. For example, prefs.armour=6 gives 20 px.
        graphics.fillRect(4 + hudShift, height - 15 + 2, 41 * prefs.armour / 12, 6);
        graphics.setColor(0);
        graphics.fillRect(4 + hudShift, height - 6, 41, 5);

        if (prefs.health < 2) {
            graphics.setColor(16711680);
        } else if (prefs.health < 3) {
            graphics.setColor(13615169);
        } else {
            graphics.setColor(65280);
        }
        if (41 * prefs.health / 6 - 4 == 0) {
            graphics.fillRect(4 + hudShift, height - 6, 1, 5);
        }
        // Fill is 41 px scaled by prefs.health out of 6. For example, health 3 gives 20 px.
        graphics.fillRect(4 + hudShift, height - 6, 41 * prefs.health / 6, 5);

        // A red backing appears behind the count label when the count for the item matching prefs.activeWeapon is
        // zero. Its x uses the label's text width so the backing starts where the label starts.
        if (prefs.activeWeapon == prefs.firstWeapon) {
            if (prefs.firstWeaponAmmo == 0) {
                graphics.setColor(16711680);
                graphics.fillRect(width - images[0].getWidth() / 3 - 1 - ImageFont.width(new StringBuffer().append(" ~ ").append(prefs.firstWeaponAmmo).toString()), height - 11, width / 2, 11);
            }
        } else if (prefs.activeWeapon == prefs.secondWeapon) {
            if (prefs.secondWeaponAmmo == 0) {
                graphics.setColor(16711680);
                graphics.fillRect(width - images[0].getWidth() / 3 - 1 - ImageFont.width(new StringBuffer().append(" ~ ").append(prefs.secondWeaponAmmo).toString()), height - 11, width / 2, 11);
            }
        } else if (prefs.activeWeapon == 0) {
            if (prefs.grenades == 0) {
                graphics.setColor(16711680);
                graphics.fillRect(width - images[0].getWidth() / 3 - 1 - ImageFont.width(new StringBuffer().append(" ~ ").append(prefs.grenades).toString()), height - 11, width / 2, 11);
            }
        }

        graphics.setColor(0);
        // Blacks out the strip left of the shifted HUD up to hudShift+2 px.
        graphics.fillRect(0, height - 2 - softKeyHeight, hudShift + 2, softKeyHeight + 2);
        font.drawLeft(graphics, 7 + hudShift + 41, height - 11, new StringBuffer().append("$").append(prefs.budget).toString());
        if (prefs.activeWeapon == prefs.firstWeapon) {
            font.drawLeft(graphics, width - images[0].getWidth() / 3 - 1 - ImageFont.width(new StringBuffer().append(" ~ ").append(prefs.firstWeaponAmmo).toString()), height - 11, new StringBuffer().append(" ~ ").append(prefs.firstWeaponAmmo).toString());
        } else if (prefs.activeWeapon == prefs.secondWeapon) {
            font.drawLeft(graphics, width - images[0].getWidth() / 3 - 1 - ImageFont.width(new StringBuffer().append(" ~ ").append(prefs.secondWeaponAmmo).toString()), height - 11, new StringBuffer().append(" ~ ").append(prefs.secondWeaponAmmo).toString());
        } else {
            font.drawLeft(graphics, width - images[0].getWidth() / 3 - 1 - ImageFont.width(new StringBuffer().append(" ~ ").append(prefs.grenades).toString()), height - 11, new StringBuffer().append(" ~ ").append(prefs.grenades).toString());
        }

        graphics.setClip(1, height - 1 - softKeyHeight, icons[1].getWidth() / 5, softKeyHeight);
        // Frame 0 of the 5-frame icons[1] strip.
        graphics.drawImage(icons[1], 1, height - 1 - softKeyHeight, Graphics.TOP | Graphics.LEFT);
        if (prefs.activeWeapon == 0) {
            graphics.setClip(width - images[0].getWidth() / 3, height - images[0].getHeight() / 3, images[0].getWidth() / 3, images[0].getHeight() / 3);
            // With prefs.activeWeapon 0, the image top is at height minus its full height, so the bottom clip shows
            // row 2, column 1.
            graphics.drawImage(images[0], width - images[0].getWidth() / 3 - images[0].getWidth() / 3, height - images[0].getHeight(), Graphics.TOP | Graphics.LEFT);
        } else {
            graphics.setClip(width - images[0].getWidth() / 3, height - images[0].getHeight() / 3, images[0].getWidth() / 3, images[0].getHeight() / 3);
            graphics.drawImage(images[0], width - images[0].getWidth() / 3 - images[0].getWidth() * ((prefs.activeWeapon - 1) % 3) / 3, height - images[0].getHeight() / 3 - images[0].getHeight() * (1 + prefs.activeWeapon / 4) / 3, Graphics.TOP | Graphics.LEFT);
        }
    }

    private void paintScenery(Graphics graphics) {
        graphics.setColor(skyColor);
        // Only the top half of the screen gets the colour h. The rest is left for later drawing.
        graphics.fillRect(0, 0, width, height / 2);
        // i is the bottom edge of both copies, placed side by side.
        graphics.drawImage(images[3], 0, layer3Bottom, Graphics.BOTTOM | Graphics.LEFT);
        graphics.drawImage(images[3], images[3].getWidth(), layer3Bottom, Graphics.BOTTOM | Graphics.LEFT);
        // Three copies spaced layer2Width apart starting at layer2X. The same pattern with layer1X and layer1Width follows for
        // images[1].
        graphics.drawImage(images[2], layer2X, layer2Y, Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[2], layer2X + layer2Width, layer2Y, Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[2], layer2X + layer2Width * 2, layer2Y, Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[1], layer1X, layer1Y, Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[1], layer1X + layer1Width, layer1Y, Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[1], layer1X + layer1Width * 2, layer1Y, Graphics.TOP | Graphics.LEFT);
    }

    // Draws the tile rows back to front, with the cursor and row items interleaved, then the overlays.
    private void paintCells(Graphics graphics) {
        this.cellX = 0;
        for (int i = 0; i < this.prefs.cells.length; i++) {
            for (int j = 0; j < this.prefs.cells[i].size(); j++) {
                this.cell = (MapCell) this.prefs.cells[i].elementAt(j);
                // Each row is skewed 3 px left of the one before and scrolled by prefs.scrollX; for column=2,
                // i=0, scrollX=10 this gives 42 + 18 - 10 = 50.
                this.cellX = this.cell.column * 21 + (7 - i - 1) * 3 - this.prefs.scrollX;
                if (this.cellX > this.width) {
                    // rest of the row is off screen
                    j = this.prefs.cells[i].size();
                } else if (this.cellX + cellWidth[this.cell.type - 1] > 0) {
                    // A positive d lifts the item by d_2[y[d-1]], which is 15, 36 or 0 px above
                    // the row baseline g + (i+1)*9.
                    if (this.cell.state > 0 && cellWidth[this.cell.type - 1] != 0) {
                        // Clipping to a t-by-u box and drawing the whole sheet images[4] at a
                        // negative offset shows one frame. For c=1, sheet position (28,252) lands
                        // in a 24x29 box.
                        graphics.setClip(this.cellX - cellOffsetX[this.cell.type - 1], this.offsetY + (i + 1) * 9 - cellHeight[this.cell.type - 1] - d_2[y[this.cell.state - 1]], cellWidth[this.cell.type - 1], cellHeight[this.cell.type - 1]);
                        graphics.drawImage(this.images[4], this.cellX - cellOffsetX[this.cell.type - 1] - cellSpriteX[this.cell.type - 1], this.offsetY + (i + 1) * 9 - d_2[y[this.cell.state - 1]] - cellSpriteY[this.cell.type - 1], Graphics.TOP | Graphics.LEFT);
                        // The 21x21 marker from images[9] goes only on the item equal to nextCell, and not
                        // while targetIsEnemy is set.
                        if (this.cell == this.nextCell && !this.targetIsEnemy) {
                            graphics.setClip(this.cellX, this.offsetY + (i + 1) * 9 - d_2[y[this.cell.state - 1]] - 21, 21, 21);
                            graphics.drawImage(this.images[9], this.cellX, this.offsetY + (i + 1) * 9 - d_2[y[this.cell.state - 1]] - 21, Graphics.TOP | Graphics.LEFT);
                        }
                    } else if (cellWidth[this.cell.type - 1] != 0) {
                        graphics.setClip(this.cellX - cellOffsetX[this.cell.type - 1], this.offsetY + (i + 1) * 9 - cellHeight[this.cell.type - 1], cellWidth[this.cell.type - 1], cellHeight[this.cell.type - 1]);
                        graphics.drawImage(this.images[4], this.cellX - cellOffsetX[this.cell.type - 1] - cellSpriteX[this.cell.type - 1], this.offsetY + (i + 1) * 9 - cellSpriteY[this.cell.type - 1], Graphics.TOP | Graphics.LEFT);
                    }
                }
            }
            // The player is drawn right after row P, so it covers rows up to P and is covered by
            // later rows.
            if (i == this.playerRow) {
                this.paintPlayer(graphics);
            }
            for (int k1 = 0; k1 < this.enemies.size(); k1++) {
                this.drawnUnit = (MapUnit) this.enemies.elementAt(k1);
                // Integer division maps e to a row. For example, e from 4 to 12 gives row 0 and
                // e=22 gives row 2.
                if ((this.drawnUnit.y - 4) / 9 == i) {
                    this.paintUnit(this.drawnUnit, graphics);
                }
            }
        }
        // shots entries come after every row, so they sit on top of all tiles and the player.
        for (int j1 = 0; j1 < this.shots.size(); j1++) {
            this.paintShot((EnemyShot) this.shots.elementAt(j1), graphics);
        }
        // explX, explY and explFrame are read at the same index k, so they must grow and shrink together.
        for (int k = 0; k < this.explX.size(); k++) {
            graphics.setClip(((Integer) this.explX.elementAt(k)).intValue() - this.prefs.scrollX, ((Integer) this.explY.elementAt(k)).intValue() - d_2[0] - 39, 35, 39);
            // Each frame is held for 3 counter steps and is 35 px wide; explFrame=7 selects frame 2, a
            // shift of 70 px.
            graphics.drawImage(this.images[11], ((Integer) this.explX.elementAt(k)).intValue() - ((Integer) this.explFrame.elementAt(k)).intValue() / 3 * 35 - this.prefs.scrollX, ((Integer) this.explY.elementAt(k)).intValue() - d_2[0] - 39, Graphics.TOP | Graphics.LEFT);
        }
        // The loop runs to n.length but also reads l and m at i2, so those must be at least as
        // long.
        for (int i2 = 0; i2 < this.prefs.shooterSteps.length; i2++) {
            // An l of -1 marks an empty slot. Entries more than 40 px off either screen edge are
            // skipped.
            if (this.prefs.shooterColumns[i2] != -1 && this.prefs.shooterColumns[i2] * 21 - this.prefs.scrollX > -40 && this.prefs.shooterColumns[i2] * 21 - this.prefs.scrollX < this.width + 40) {
                graphics.setClip(this.prefs.shooterColumns[i2] * 21 - this.prefs.scrollX + (7 - this.prefs.shooterRows[i2] - this.prefs.shooterSteps[i2] - 1) * 3 + 10, this.offsetY + (this.prefs.shooterRows[i2] + this.prefs.shooterSteps[i2] - 1) * 9, 8, 17);
                // M/3 picks an 8-px-wide frame, so each frame lasts 3 steps of M.
                graphics.drawImage(this.images[11], this.prefs.shooterColumns[i2] * 21 - this.prefs.scrollX + (7 - this.prefs.shooterRows[i2] - this.prefs.shooterSteps[i2] - 1) * 3 + 10 - 36 - 10 - this.shooterCheckCount / 3 * 8, this.offsetY + (this.prefs.shooterRows[i2] + this.prefs.shooterSteps[i2] - 1) * 9 - 39, Graphics.TOP | Graphics.LEFT);
            }
        }
        // progress bar
        if (this.prefs.hasTank && this.prefs.tankX - this.prefs.scrollX < this.width) {
            graphics.setClip(0, 0, this.width, this.height);
            graphics.setColor(65280);
            // The fill grows 14 px per unit of l_2 inside a 43-px outline; l_2=3 fills 42 px.
            graphics.fillRect(this.prefs.tankX - this.prefs.scrollX + 21, this.prefs.tankY - this.prefs.tankHeight * 2, 42 * this.prefs.tankHealth / 3, 3);
            graphics.setColor(0);
            graphics.drawRect(this.prefs.tankX - this.prefs.scrollX + 21, this.prefs.tankY - this.prefs.tankHeight * 2, 43, 3);
        }
        // The clip is reset to the full screen so drawing after this method is not cut to the last
        // sprite box.
        graphics.setClip(0, 0, this.width, this.height);
    }

    // Draws the player sprite facing left (image 7) or right (image 8, mirrored via playerSheetWidth) and its effects.
    private void paintPlayer(Graphics graphics) {
        if (this.dead) {
            // deathStep from 0 to 15 gives frame 0, from 16 to 19 frame 1, from 21 to 24 frame 2, and so
            // on. A deathStep equal to 20, 25 or 35 matches no branch, so deathFrame keeps its previous value.
            if (this.deathStep >= 0 && this.deathStep <= deathFrameSteps[0]) {
                this.deathFrame = 0;
            } else if (this.deathStep > deathFrameSteps[0] && this.deathStep < deathFrameSteps[1]) {
                this.deathFrame = 1;
            } else if (this.deathStep > deathFrameSteps[1] && this.deathStep < deathFrameSteps[2]) {
                this.deathFrame = 2;
            } else if (this.deathStep > deathFrameSteps[2] && this.deathStep < deathFrameSteps[3]) {
                this.deathFrame = 3;
            } else if (this.deathStep > deathFrameSteps[3] && this.deathStep < deathFrameSteps[4]) {
                this.deathFrame = 4;
            }
            graphics.setClip(this.prefs.playerScreenX, this.prefs.playerScreenY - deathHeight[this.deathFrame], deathWidth[this.deathFrame], deathHeight[this.deathFrame]);
            graphics.drawImage(this.images[7], this.prefs.playerScreenX - deathSpriteX[this.deathFrame], this.prefs.playerScreenY - deathSpriteY[this.deathFrame], Graphics.TOP | Graphics.LEFT);
        } else {
            if (this.prefs.cellsKilled == 0) {
                graphics.setClip(this.prefs.playerScreenX, this.prefs.playerScreenY - 21, 17, 21);
                // walkFrame/frameTicks picks a 17-px body frame, so frameTicks must not be 0. For example, walkFrame=5 and frameTicks=2 gives
                // frame 2, a 34 px shift.
                graphics.drawImage(this.images[7], this.prefs.playerScreenX - this.prefs.walkFrame / this.prefs.frameTicks * 17, this.prefs.playerScreenY - 21, Graphics.TOP | Graphics.LEFT);
                // Each unit of prefs.inCover moves the upper parts down 8 px.
                graphics.setClip(this.prefs.playerScreenX, this.prefs.playerScreenY - 21 - 18 + 8 * this.prefs.inCover, 18, 18);
                graphics.drawImage(this.images[7], this.prefs.playerScreenX, this.prefs.playerScreenY - 42 + 4 - 18 - 17 + 8 * this.prefs.inCover, Graphics.TOP | Graphics.LEFT);
                if (this.prefs.activeWeapon > 0) {
                    // prefs.activeWeapon is 1-based: frame activeWeapon-1 sits 25*(activeWeapon-1) px into the sheet.
                    graphics.setClip(this.prefs.playerScreenX + this.D / 2 + 1, this.prefs.playerScreenY - 21 - 17 + 4 + 8 * this.prefs.inCover, 25, 17);
                    graphics.drawImage(this.images[7], this.prefs.playerScreenX + 1 - 25 * (this.prefs.activeWeapon - 1) + this.D / 2, this.prefs.playerScreenY - 42 - 17 + 8 * this.prefs.inCover + 3, Graphics.TOP | Graphics.LEFT);
                    if (this.hopping) {
                        if (this.hopStep > -1) {
                            graphics.setClip(this.prefs.playerScreenX + 22, this.prefs.playerScreenY - 21 - 17 + 8 * this.prefs.inCover - 2, 17, 17);
                            graphics.drawImage(this.images[7], this.prefs.playerScreenX + 23 - 48 - this.hopStep * 17, this.prefs.playerScreenY - 42 - 34 - 17 + 8 * this.prefs.inCover - 2, Graphics.TOP | Graphics.LEFT);
                        }
                    } else if (this.sliding) {
                        if (this.slideStep > -1) {
                            graphics.setClip(this.prefs.playerScreenX + 25, this.prefs.playerScreenY - 21 - 17 + 2 + 8 * this.prefs.inCover - 1, 17, 17);
                            graphics.drawImage(this.images[7], this.prefs.playerScreenX + 26 - 48 - (this.slideStep + 3) * 17, this.prefs.playerScreenY - 42 - 34 - 17 + 8 * this.prefs.inCover - 1, Graphics.TOP | Graphics.LEFT);
                        }
                    } else if (this.attacking) {
                        if (this.attackStep > -1) {
                            graphics.setClip(this.prefs.playerScreenX + 20, this.prefs.playerScreenY - 21 - 17 + 8 * this.prefs.inCover + 4, 17, 17);
                            graphics.drawImage(this.images[7], this.prefs.playerScreenX + 20 - 48 - this.attackStep * 17, this.prefs.playerScreenY - 42 - 34 - 34 + 8 * this.prefs.inCover + 4, Graphics.TOP | Graphics.LEFT);
                        }
                    } else if (this.spinning) {
                        // jumpStep from 0 to 2 gives y_2=0, 3 gives 1, 5 gives 2, 7 gives 3 and 9 gives
                        // 4. Even values 4, 6 and 8 match no branch, so y_2 keeps its previous
                        // value.
                        if (this.jumpStep >= 0 && this.jumpStep <= m_2[0]) {
                            this.y_2 = 0;
                        } else if (this.jumpStep > m_2[0] && this.jumpStep < m_2[1]) {
                            this.y_2 = 1;
                        } else if (this.jumpStep > m_2[1] && this.jumpStep < m_2[2]) {
                            this.y_2 = 2;
                        } else if (this.jumpStep > m_2[2] && this.jumpStep < m_2[3]) {
                            this.y_2 = 3;
                        } else if (this.jumpStep > m_2[3] && this.jumpStep < m_2[4]) {
                            this.y_2 = 4;
                        } else if (this.jumpStep > m_2[4] && this.jumpStep < m_2[5]) {
                            this.y_2 = 5;
                        }
                        graphics.setClip(this.prefs.playerScreenX + 28, this.prefs.playerScreenY - 1 - 21 - l_2[this.y_2], k_2[this.y_2], l_2[this.y_2]);
                        graphics.drawImage(this.images[7], this.prefs.playerScreenX + 28 - i_2[this.y_2], this.prefs.playerScreenY - 1 - 21 - j_2[this.y_2], Graphics.TOP | Graphics.LEFT);
                    }
                } else {
                    graphics.setClip(this.prefs.playerScreenX - 5, this.prefs.playerScreenY - 21 - 17 + 3 + 8 * this.prefs.inCover, 25, 17);
                    graphics.drawImage(this.images[7], this.prefs.playerScreenX + 1 - 25 * (1 + this.flashStep) - 4, this.prefs.playerScreenY - 21 - 54 + 1 + 8 * this.prefs.inCover, Graphics.TOP | Graphics.LEFT);
                }
            } else {
                graphics.setClip(this.prefs.playerScreenX, this.prefs.playerScreenY - 21, 17, 21);
                // The right-facing sheet images[8] is laid out in reverse. Frame k is reached by
                // adding (k+1)*17 and subtracting playerSheetWidth, which mirrors the left-facing offset.
                graphics.drawImage(this.images[8], this.prefs.playerScreenX + (this.prefs.walkFrame / this.prefs.frameTicks + 1) * 17 - this.playerSheetWidth, this.prefs.playerScreenY - 21, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(this.prefs.playerScreenX, this.prefs.playerScreenY - 21 - 18 + 2 + 8 * this.prefs.inCover, 18, 18);
                graphics.drawImage(this.images[8], -this.playerSheetWidth + this.prefs.playerScreenX + 18 - 1, this.prefs.playerScreenY - 42 - 18 - 17 + 4 + 8 * this.prefs.inCover, Graphics.TOP | Graphics.LEFT);
                if (this.prefs.activeWeapon > 0) {
                    graphics.setClip(this.prefs.playerScreenX - 9 - this.D / 2, this.prefs.playerScreenY - 21 - 17 + 4 + 8 * this.prefs.inCover, 25, 17);
                    graphics.drawImage(this.images[8], -this.playerSheetWidth + this.prefs.playerScreenX + 25 * this.prefs.activeWeapon - 9 - this.D / 2, this.prefs.playerScreenY - 42 - 17 + 8 * this.prefs.inCover + 3, Graphics.TOP | Graphics.LEFT);
                    if (this.hopping) {
                        if (this.hopStep > -1) {
                            graphics.setClip(this.prefs.playerScreenX - 22, this.prefs.playerScreenY - 21 - 17 + 8 * this.prefs.inCover - 2, 17, 17);
                            graphics.drawImage(this.images[8], -this.playerSheetWidth - 23 + this.prefs.playerScreenX + 48 + (this.hopStep + 1) * 17, this.prefs.playerScreenY - 42 - 34 - 17 + 8 * this.prefs.inCover - 2, Graphics.TOP | Graphics.LEFT);
                        }
                    } else if (this.sliding) {
                        if (this.slideStep > -1) {
                            graphics.setClip(this.prefs.playerScreenX - 25, this.prefs.playerScreenY - 21 - 17 + 2 + 8 * this.prefs.inCover - 1, 17, 17);
                            graphics.drawImage(this.images[8], -this.playerSheetWidth - 26 + this.prefs.playerScreenX + 48 + (this.slideStep + 4) * 17, this.prefs.playerScreenY - 42 - 34 - 17 + 8 * this.prefs.inCover - 1, Graphics.TOP | Graphics.LEFT);
                        }
                    } else if (this.attacking) {
                        if (this.attackStep > -1) {
                            graphics.setClip(this.prefs.playerScreenX - 20, this.prefs.playerScreenY - 21 - 17 + 8 * this.prefs.inCover + 4, 17, 17);
                            graphics.drawImage(this.images[8], -this.playerSheetWidth + this.prefs.playerScreenX - 20 + 48 + (this.attackStep + 1) * 17, this.prefs.playerScreenY - 42 - 34 - 34 + 8 * this.prefs.inCover + 4, Graphics.TOP | Graphics.LEFT);
                        }
                    } else if (this.spinning) {
                        if (this.jumpStep >= 0 && this.jumpStep <= m_2[0]) {
                            this.y_2 = 0;
                        } else if (this.jumpStep > m_2[0] && this.jumpStep < m_2[1]) {
                            this.y_2 = 1;
                        } else if (this.jumpStep > m_2[1] && this.jumpStep < m_2[2]) {
                            this.y_2 = 2;
                        } else if (this.jumpStep > m_2[2] && this.jumpStep < m_2[3]) {
                            this.y_2 = 3;
                        } else if (this.jumpStep > m_2[3] && this.jumpStep < m_2[4]) {
                            this.y_2 = 4;
                        } else if (this.jumpStep > m_2[4] && this.jumpStep < m_2[5]) {
                            this.y_2 = 5;
                        }
                        graphics.setClip(this.prefs.playerScreenX - 7 - k_2[this.y_2], this.prefs.playerScreenY - 1 - 21 - l_2[this.y_2], k_2[this.y_2], l_2[this.y_2]);
                        // Here the frame is placed from the right end of images[8] using its width,
                        // so i_2 counts from that end.
                        graphics.drawImage(this.images[8], this.prefs.playerScreenX - 7 - this.images[8].getWidth() + i_2[this.y_2], this.prefs.playerScreenY - 1 - 21 - j_2[this.y_2], Graphics.TOP | Graphics.LEFT);
                    }
                } else {
                    graphics.setClip(this.prefs.playerScreenX - 5, this.prefs.playerScreenY - 21 - 17 + 3 + 8 * this.prefs.inCover, 25, 17);
                    graphics.drawImage(this.images[8], -this.playerSheetWidth + this.prefs.playerScreenX + 1 + 25 * (2 + this.flashStep) - 7, this.prefs.playerScreenY - 21 - 54 + 1 + 8 * this.prefs.inCover, Graphics.TOP | Graphics.LEFT);
                }
            }
            // moveStep/2 indexes the 11-entry b_4/c_2 path, so moveStep must stay below 22. moveStep%4 picks one of
            // four 12-px frames, and dir selects the facing.
            if (this.moving) {
                if (this.dir == 0) {
                    if (this.moveStep > -1) {
                        graphics.setClip(this.startX + stepOffsets[this.moveStep / 2], this.startY - stepHeights[this.moveStep / 2], 12, 12);
                        graphics.drawImage(this.images[7], this.startX + stepOffsets[this.moveStep / 2] - this.moveStep % 4 * 12, this.startY - stepHeights[this.moveStep / 2] - 55, Graphics.TOP | Graphics.LEFT);
                    }
                } else if (this.moveStep > -1) {
                    graphics.setClip(this.startX - 12 - stepOffsets[this.moveStep / 2], this.startY - stepHeights[this.moveStep / 2], 12, 12);
                    graphics.drawImage(this.images[8], -this.playerSheetWidth + this.startX - stepOffsets[this.moveStep / 2] + this.moveStep % 4 * 12, this.startY - stepHeights[this.moveStep / 2] - 55, Graphics.TOP | Graphics.LEFT);
                }
            } else if (this.recovering) {
                // recoverStep/3 picks a 35-px-wide frame from images[11], held for 3 steps of recoverStep.
                graphics.setClip(this.bossX, this.bossY, 35, 39);
                graphics.drawImage(this.images[11], this.bossX - this.recoverStep / 3 * 35, this.bossY, Graphics.TOP | Graphics.LEFT);
            }
            // A hurtStep of -1 hides this effect. Each step also moves the clip 2 px left, and the
            // frame advances every 2 steps.
            if (this.hurt && this.hurtStep > -1) {
                graphics.setClip(this.prefs.playerX - this.prefs.scrollX - this.hurtStep * 2, this.offsetY + this.killerShotY, 12, 12);
                graphics.drawImage(this.images[11], this.prefs.playerX - this.prefs.scrollX - 12 * (this.hurtStep / 2) - this.hurtStep * 2, -39 + this.offsetY + this.killerShotY, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

     // Draws an item with its animation frame, pointer, hit marker and health bars
     private void paintUnit(MapUnit item, Graphics graphics){
          if(item.dying == false) {
               // The clip is one 29x33 cell, so only one frame of the wider sheet shows through.
               graphics.setClip(item.x - this.prefs.scrollX, offsetY + item.y - 33, 29, 33);

               // The frame index is item.walkStep / (item.walkCycle/3), so item.walkCycle must be at least 3 or the
               // division throws. For example j=9, k=7 gives 7/3=2, and the sheet is shifted 58 px
               // left. The row offset is getHeight()*2/5*(item.type-1); a 100 px sheet with type 3 moves
               // up 80 px.
               if (item.direction == 0)
                    graphics.drawImage(this.images[5], item.x - this.prefs.scrollX - ( item.walkStep / (item.walkCycle/3)) * 29, offsetY + item.y - 33 - this.images[5].getHeight() * 2 / 5 * (item.type - 1), Graphics.TOP | Graphics.LEFT);
               else
                    graphics.drawImage(this.images[6], -enemySheetWidth + item.x - this.prefs.scrollX + ( item.walkStep / (item.walkCycle/3) + 1) * 29, offsetY + item.y - 33 - this.images[6].getHeight() * 2 / 5 * (item.type - 1), Graphics.TOP | Graphics.LEFT);

               // The pointer is drawn only over target, and only while hasTarget and targetIsEnemy are set and missionFailed is
               // not.
               if(hasTarget && !missionFailed && targetIsEnemy && item == target){
                    graphics.setClip(item.x - this.prefs.scrollX, offsetY + item.y - 16 - E - 10, 21, 21);
                    graphics.drawImage(this.images[9], item.x - this.prefs.scrollX, offsetY + item.y - 16 - E - 10, Graphics.TOP | Graphics.LEFT);
               }
               // The marker clip moves 2 px right per step of item.targetColumn, and the image jumps 12 px
               // left every second step. For example i=3 clips at +20 and draws the image at +8.
               if (item.firing && item.targetColumn > -1) {
                    graphics.setClip(item.x - this.prefs.scrollX + 14 + item.targetColumn * 2, offsetY + item.y - 16 - 6 - E, 12, 12);
                    graphics.drawImage(images[11], item.x - this.prefs.scrollX + 14 - 12 * (item.targetColumn / 2) + item.targetColumn * 2, -39 + offsetY + item.y - 16 - 6 - E, Graphics.TOP | Graphics.LEFT);
               }
               // The full canvas clip is restored so the bars above the sprite are not cut off by
               // the 29x33 cell clip.
               graphics.setClip(0, 0, width, height);

               // Health bar turns red at a fifth of the maximum
               if(item.health <= item.healthMax/5) graphics.setColor(0xFF0000);
               else graphics.setColor(0x00FF00);

               // Items whose c is not 3 get a half-width bar. At m=n the fill is 29/2=14 px inside
               // a 15 px outline. n must not be zero.
               if(item.type != 3){
                    graphics.fillRect(item.x - this.prefs.scrollX + 9, offsetY + item.y - 33 - 5, item.health * 29 / 2 / item.healthMax, 2);
                    graphics.setColor(0x646466);
                    graphics.drawRect(item.x - this.prefs.scrollX + 9 - 1, offsetY + item.y - 33 - 6, 15, 3);
                    return;
               }

               // When c is 3 the bar is full width, 29 px inside a 30 px outline.
               graphics.fillRect(item.x - this.prefs.scrollX + 3, offsetY + item.y - 33 - 5, item.health * 29 / item.healthMax, 2);
               graphics.setColor(0x646466);
               graphics.drawRect(item.x - this.prefs.scrollX + 2, offsetY + item.y - 33 - 6, 30, 3);

               // A second bar for f over g appears only while f is positive; g must not be zero
               // then.
               if(item.armour > 0) {
                    graphics.setColor(0xB913F0);
                    graphics.fillRect(item.x - this.prefs.scrollX + 3, offsetY + item.y - 33 - 9, item.armour * 29 / item.armourMax, 2);
                    graphics.setColor(0x646466);
                    graphics.drawRect(item.x - this.prefs.scrollX + 2, offsetY + item.y - 33 - 10, 30, 3);

                    graphics.setClip(item.x - this.prefs.scrollX, offsetY + item.y - 16 - 18, 36, 36);
                    // With a HCENTER anchor, the frame advances every 4 counts of effectTick in 36 px
                    // steps.
                    graphics.drawImage(this.images[11], item.x - this.prefs.scrollX - effectTick/4 * 36, offsetY + item.y - 16 - 18 - 39, Graphics.TOP | Graphics.HCENTER);
               }

          } else {

               // item.deathStep is bucketed: 0-4 gives frame 0, 5-9 gives 1, 10 and up gives 2. A negative
               // deathStep leaves unitDeathFrame as set by the previous call.
               if(item.deathStep >= 0 && item.deathStep < 5) unitDeathFrame = 0;
               else if(item.deathStep >= 5 && item.deathStep < 10) unitDeathFrame = 1;
               else if(item.deathStep >= 10) unitDeathFrame = 2;

               if(item.direction == 0) {

                    // Once a_2 is set, the cell is offset 14 px to the left for l==0 and 14 px to
                    // the right otherwise. The y offset of 66 instead of 33 selects a lower strip
                    // of the sheet.
                    graphics.setClip(item.x - this.prefs.scrollX - 14, offsetY + item.y - 33, 29, 33);
                    graphics.drawImage(this.images[5], -this.images[5].getWidth() + item.x - this.prefs.scrollX + (unitDeathFrame + 1) * 29 - 14, offsetY + item.y - 66 - this.images[5].getHeight() * 2 / 5 * (item.type - 1), Graphics.TOP | Graphics.LEFT);

               }  else {

                    graphics.setClip(item.x - this.prefs.scrollX + 14, offsetY + item.y - 33, 29, 33);
                    graphics.drawImage(this.images[6], item.x - this.prefs.scrollX - unitDeathFrame * 29 + 14, offsetY + item.y - 66 - this.images[6].getHeight() * 2 / 5 * (item.type - 1), Graphics.TOP | Graphics.LEFT);
               }
          }

     }

     /**
      * Only a 10x5 window of the images[11] sheet shows at the effect position.
      */
     public final void paintShot(EnemyShot effect, Graphics graphics){

          graphics.setClip(effect.x - this.prefs.scrollX, offsetY + effect.y, 10, 5);
          graphics.drawImage(this.images[11], effect.x - this.prefs.scrollX - 36, offsetY + effect.y - 39, Graphics.TOP | Graphics.LEFT);

     }

     /**
      * Draws images[9] cropped to 30x33 at the right edge, a third of the way down; the 24 px shift
      * picks the visible part.
      */
     private void paintGoSign(Graphics graphics){

          graphics.setClip(width - 1 - 30, height / 3, 30, 33);
          graphics.drawImage(images[9], width - 1 - 30 - 24, height / 3, Graphics.TOP | Graphics.LEFT);

     }

     // Handles a key press for whichever dialog is open, otherwise for the game itself
     private void keyGame(int key) {

          // The dialog flags are tested in a fixed order, and each open dialog consumes the key
          // and returns. Only one dialog reacts per press, and game input is reached only when
          // none is open. gameAction is compared with game actions, so both number keys and the action in
          // gameAction work.
          if (briefing) {

               if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || gameAction == FIRE) {
                    briefing = false;
                    return;
               }

               if (key == KEY_NUM2 || gameAction == UP) {
                    // firstLine stays between 1 and lineCount-as+1, and it does not scroll at all while thumbY is
                    // -1.
                    if (firstLine > 1 && thumbY != -1) {
                         firstLine--;
                    }
               } else if ((key == KEY_NUM8 || gameAction == DOWN) && firstLine <= lineCount - visibleLines && thumbY != -1) {
                    firstLine++;
               }

               return;
          }

          if (paused) {

               // The main menu has options selected 0..3, which wrap at both ends.
               if (key == KEY_SOFTKEY1) {
                    paused = false;
                    selected = 0;
                    return;
               }

               if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || gameAction == FIRE) {

                    if (selected == 0) {
                         paused = false;
                    } else if (selected == 1) {

                         // Option 1 toggles prefs.musicOn, with the paired call stopMusic() or playMusic(0). Left and
                         // right do the same toggle on this option.
                         if (this.prefs.musicOn) {
                              this.prefs.musicOn = false;
                              stopMusic();
                         } else {
                              this.prefs.musicOn = true;
                              playMusic(0);
                         }
                    } else if (selected == 2) {
                         // Options 2 and 3 swap this menu for confirmRestart or confirmLeave and reset selected, so the new
                         // dialog opens on its first choice.
                         paused = false;
                         confirmRestart = true;
                         selected = 0;
                    } else if (selected == 3) {
                         paused = false;
                         confirmLeave = true;
                         selected = 0;
                    }

                    return;

               } else if (key == KEY_NUM4 || gameAction == LEFT || key == KEY_NUM6 || gameAction == RIGHT) {
                    if(selected == 1) {
                         if (this.prefs.musicOn) {
                              this.prefs.musicOn = false;
                              stopMusic();
                         } else {
                              this.prefs.musicOn = true;
                              playMusic(0);
                         }
                    }
               } else if (key == KEY_NUM2 || gameAction == UP) {

                    if (selected == 0) {
                         selected = 3;
                    } else {
                         selected--;
                    }

               } else if (key == KEY_NUM8 || gameAction == DOWN) {

                    if (selected == 3) {
                         selected = 0;
                    } else {
                         selected++;
                    }

               }

               return;

          }

          if (confirmRestart) {

               // confirmRestart and confirmLeave are two-choice confirmations. Choice 0 proceeds, while choice 1 and
               // softkey 1 return to the main menu with selected reset.
               if (key == KEY_SOFTKEY1) {
                    confirmRestart = false;
                    paused = true;
                    selected = 0;
                    return;
               }

               if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || gameAction == FIRE) {

                    if (selected == 0) {
                         confirmRestart = false;
                         screen = 15;
                         loadPool(1, 0);
                    } else {
                         confirmRestart = false;
                         paused = true;
                         selected = 0;
                    }

                    return;

               } else if (key == KEY_NUM8 || gameAction == DOWN || key == KEY_NUM2 || gameAction == UP) {

                    if (selected == 0) {
                         selected = 1;
                    } else {
                         selected = 0;
                    }

                    return;
               }

               return;

          }

          if (confirmLeave) {

               if (key == KEY_SOFTKEY1) {
                    confirmLeave = false;
                    paused = true;
                    selected = 0;
                    return;
               }

               if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || gameAction == FIRE) {

                    if (selected == 0) {
                         confirmLeave = false;
                         screen = 16;
                         loadPool(0, 0);
                    } else {
                         confirmLeave = false;
                         paused = true;
                         selected = 0;
                    }

                    return;

               } else if (key == KEY_NUM8 || gameAction == DOWN || key == KEY_NUM2 || gameAction == UP) {

                    if (selected == 0) {
                         selected = 1;
                    } else {
                         selected = 0;
                    }

                    return;
               }

               return;

          }

          if (missionFailed) {

               // Keys are ignored for 2 s after endTime, so a key still held when the dialog opens
               // cannot dismiss it.
               if (System.currentTimeMillis() - endTime > 2000L) {

                    if (key == KEY_SOFTKEY1) {
                         missionFailed = false;
                         screen = 16;
                         loadPool(0, 0);
                         return;
                    }

                    if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || gameAction == FIRE) {

                         if (selected == 0) {
                              missionFailed = false;
                              screen = 16;
                              loadPool(0, 0);
                              // During loadPool(0, 0) screen is 16, and afterwards it is left at 11 with selected and
                              // chapter loaded from prefs.
                              screen = 11;
                              selected = this.prefs.mission - 1;
                              chapter = this.prefs.chapter;
                         } else {
                              missionFailed = false;
                              screen = 16;
                              loadPool(0, 0);
                         }

                         return;

                    } else if (key == KEY_NUM8 || gameAction == DOWN || key == KEY_NUM2 || gameAction == UP) {

                         if (selected == 0) {
                              selected = 1;
                         } else {
                              selected = 0;
                         }

                         return;
                    }
               }

               return;

          }

          if (missionComplete) {

               if (System.currentTimeMillis() - endTime > 2000L) {

                    if (key == KEY_SOFTKEY1) {

                         // In this state finalVictory() runs instead and missionComplete stays set. On every other path
                         // advanceMission() is called before the dialog closes.
                         if (chapter == 2 && BosPrefClass.missionsPerChapter[2] == missionInChapter) {
                              finalVictory();
                              return;
                         }

                         advanceMission();
                         missionComplete = false;
                         screen = 16;
                         loadPool(0, 0);
                         return;
                    }

                    if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || gameAction == FIRE) {

                         if (chapter == 2 && BosPrefClass.missionsPerChapter[2] == missionInChapter) {
                              finalVictory();
                              return;
                         }

                         if (selected == 0) {
                              missionComplete = false;
                              screen = 16;
                              loadPool(0, 0);
                              screen = 11;
                              advanceMission();
                              selected = this.prefs.mission - 1;
                              chapter = this.prefs.chapter;
                         } else {
                              missionComplete = false;
                              screen = 16;
                              loadPool(0, 0);
                              advanceMission();
                         }

                         return;

                    } else if (key == KEY_NUM8 || gameAction == DOWN || key == KEY_NUM2 || gameAction == UP) {

                         if (selected == 0) {
                              selected = 1;
                         } else {
                              selected = 0;
                         }

                         return;
                    }
               }

               return;

          }

          if (victory) {

               // victory closes only on confirm, with no delay.
               if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || gameAction == FIRE) {
                    victory = false;
                    screen = 16;
                    loadPool(0, 0);
               }

               return;
          }

          if (confirmRepair) {

               if (key == KEY_SOFTKEY1) {
                    confirmRepair = false;
                    return;
               }

               if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || gameAction == FIRE) {

                    // The price is 25 per missing unit below 12; for example prefs.armour=8 costs 100.
                    // Nothing is paid unless prefs.budget covers it, but the dialog closes either way.
                    if (25 * (12 - this.prefs.armour) <= this.prefs.budget) {
                         this.prefs.budget -= 25 * (12 - this.prefs.armour);
                         this.prefs.armour = 12;
                    }

                    confirmRepair = false;
               }

               return;
          }

          if (ammoShop) {

               if (key == KEY_SOFTKEY1) {
                    ammoShop = false;
                    shopRow = 0;
                    return;
               }

               if (key == KEY_SOFTKEY2 || key == KEY_NUM5 || gameAction == FIRE) {

                    // Prices for refilling each ammo type completely
                    int cr = ((BosPrefClass.ammoMax[this.prefs.firstWeapon] - this.prefs.firstWeaponAmmo) / BosPrefClass.packSizes[this.prefs.firstWeapon]) * BosPrefClass.packPrices[this.prefs.firstWeapon];
                    int cs = ((BosPrefClass.ammoMax[this.prefs.secondWeapon] - this.prefs.secondWeaponAmmo) / BosPrefClass.packSizes[this.prefs.secondWeapon]) * BosPrefClass.packPrices[this.prefs.secondWeapon];
                    int cv = ((BosPrefClass.ammoMax[0] - this.prefs.grenades) / BosPrefClass.packSizes[0]) * BosPrefClass.packPrices[0];

                    if ((BosPrefClass.ammoMax[this.prefs.firstWeapon] - this.prefs.firstWeaponAmmo) % BosPrefClass.packSizes[this.prefs.firstWeapon] != 0) {
                         cr += BosPrefClass.packPrices[this.prefs.firstWeapon];
                    }

                    if ((BosPrefClass.ammoMax[this.prefs.secondWeapon] - this.prefs.secondWeaponAmmo) % BosPrefClass.packSizes[this.prefs.secondWeapon] != 0) {
                         cs += BosPrefClass.packPrices[this.prefs.secondWeapon];
                    }

                    if (shopRow == 0) {
                         // A single purchase needs prefs.budget strictly greater than the pack price, and the
                         // count is clamped to the maximum.
                         if (this.prefs.budget > BosPrefClass.packPrices[this.prefs.firstWeapon] && this.prefs.firstWeaponAmmo < BosPrefClass.ammoMax[this.prefs.firstWeapon]) {
                              this.prefs.budget -= BosPrefClass.packPrices[this.prefs.firstWeapon];
                              this.prefs.firstWeaponAmmo += BosPrefClass.packSizes[this.prefs.firstWeapon];
                              if (this.prefs.firstWeaponAmmo > BosPrefClass.ammoMax[this.prefs.firstWeapon]) {
                                   this.prefs.firstWeaponAmmo = BosPrefClass.ammoMax[this.prefs.firstWeapon];
                              }
                         }
                    } else if (shopRow == 1) {
                         if (this.prefs.budget > BosPrefClass.packPrices[this.prefs.secondWeapon] && this.prefs.secondWeaponAmmo < BosPrefClass.ammoMax[this.prefs.secondWeapon]) {
                              this.prefs.budget -= BosPrefClass.packPrices[this.prefs.secondWeapon];
                              this.prefs.secondWeaponAmmo += BosPrefClass.packSizes[this.prefs.secondWeapon];
                              if (this.prefs.secondWeaponAmmo > BosPrefClass.ammoMax[this.prefs.secondWeapon]) {
                                   this.prefs.secondWeaponAmmo = BosPrefClass.ammoMax[this.prefs.secondWeapon];
                              }
                         }
                    } else if (shopRow == 2) {
                         if (this.prefs.budget > BosPrefClass.packPrices[0] && this.prefs.grenades < BosPrefClass.ammoMax[0]) {
                              this.prefs.budget -= BosPrefClass.packPrices[0];
                              this.prefs.grenades += BosPrefClass.packSizes[0];
                         }
                    } else {

                         // Buying everything requires prefs.budget strictly above the sum, and at least one
                         // count below its maximum.
                         if (this.prefs.budget > cr + cs + cv && (this.prefs.secondWeaponAmmo < BosPrefClass.ammoMax[this.prefs.secondWeapon] || this.prefs.firstWeaponAmmo < BosPrefClass.ammoMax[this.prefs.firstWeapon] || this.prefs.grenades < BosPrefClass.ammoMax[0])) {
                              this.prefs.budget -= cr + cs + cv;
                              this.prefs.firstWeaponAmmo = BosPrefClass.ammoMax[this.prefs.firstWeapon];
                              this.prefs.secondWeaponAmmo = BosPrefClass.ammoMax[this.prefs.secondWeapon];
                              this.prefs.grenades = BosPrefClass.ammoMax[0];
                         }
                    }

                    return;
               }

               // Down jumps to option 3, the full refill, and up returns to 0. Left and right move
               // only within 0..2.
               if (key == KEY_NUM8 || gameAction == DOWN) {
                    shopRow = 3;
                    return;
               } else if (key == KEY_NUM2 || gameAction == UP) {
                    shopRow = 0;
                    return;
               }

               if (key == KEY_NUM4 || gameAction == LEFT) {
                    if (shopRow > 0) {
                         shopRow--;
                    }
               } else if ((key == KEY_NUM6 || gameAction == RIGHT) && shopRow < 2) {
                    shopRow++;
               }

               return;
          }

          if (!bossIntro) {

               if (key == KEY_SOFTKEY1) {
                    paused = true;
                    return;
               }

               if (key == KEY_SOFTKEY2) {
                    return;
               }

               // While scrolling or dead is set, only the softkeys act.
               if (scrolling || dead) {
                    return;
               }

               if (key == KEY_NUM5 || gameAction == FIRE) {
                    if (e_5) {
                         return;
                    }

                    // When prefs.walkFrame reaches prefs.coverFrame, it and prefs.inCover are zeroed and both horizontal move
                    // flags are cleared before firing.
                    if (this.prefs.walkFrame == this.prefs.coverFrame) {
                         this.prefs.inCover = 0;
                         this.prefs.walkFrame = 0;
                         this.prefs.movingRight = false;
                         this.prefs.movingLeft = false;
                         resetPending = true;
                    }

                    blocked = false;

                    // Use up one round of the selected weapon, or note that it is empty
                    if (this.prefs.activeWeapon > 0) {
                         if (this.prefs.activeWeapon == this.prefs.firstWeapon) {
                              if (this.prefs.firstWeaponAmmo > 0) {
                                   this.prefs.firstWeaponAmmo--;
                              } else {
                                   blocked = true;
                              }
                         } else if (this.prefs.activeWeapon == this.prefs.secondWeapon) {

                              if (this.prefs.secondWeaponAmmo > 0) {
                                   this.prefs.secondWeaponAmmo--;
                              } else {
                                   blocked = true;
                              }
                         }
                    }

                    // Weapon 0 fires only while v is positive, and it never deals damage here.
                    if (this.prefs.activeWeapon == 0) {

                         if (this.prefs.grenades > 0) {
                              flashing = true;
                              this.prefs.grenades--;
                         }

                    } else if (this.prefs.activeWeapon == 1 && !blocked) {
                         hopping = true;
                    } else if (this.prefs.activeWeapon == 3 && !blocked) {
                         attacking = true;
                    } else if (this.prefs.activeWeapon == 2 && !blocked) {
                         sliding = true;
                    } else if (this.prefs.activeWeapon == 4 && !blocked) {
                         spinning = true;
                    }

                    if (this.prefs.activeWeapon > 0 && !blocked) {
                         if (target != null && targetIsEnemy) {

                              // While target.armour is positive, the hit lowers only armour, even if it
                              // overshoots. health is reduced only on later hits.
                              if (target.armour > 0) {
                                   target.armour -= BosPrefClass.weaponDamage[this.prefs.activeWeapon];
                                   return;
                              }

                              target.health -= BosPrefClass.weaponDamage[this.prefs.activeWeapon];

                              // Only the first drop of health to 0 or below sets dying, which switches
                              // drawing to the second branch. Later hits set firing instead.
                              if (target.health <= 0 && !target.dying) {

                                   if(target.type == 3){
                                        // explX, explY and explFrame always grow together, so one index
                                        // refers to the same entry in all three. The three entries
                                        // take their positions from target and are spread 5 px apart
                                        // in x.
                                        explX.addElement(new Integer(target.x));
                                        explY.addElement(new Integer(target.y + offsetY + 10));
                                        explFrame.addElement(new Integer(0));
                                        explX.addElement(new Integer(target.x + 5));
                                        explY.addElement(new Integer(target.y + offsetY + 5));
                                        explFrame.addElement(new Integer(0));
                                        explX.addElement(new Integer(target.x + 10));
                                        explY.addElement(new Integer(target.y + offsetY + 7));
                                        explFrame.addElement(new Integer(0));
                                        bossFight = false;
                                   }

                                   target.dying = true;

                              } else {
                                   target.firing = true;
                              }
                         } else if (nextCell != null && !targetIsEnemy) {

                              // The c value of nextCell steps 2 to 3, or 4 to 5, and the second step
                              // adds 60 to prefs.budget.
                              if (nextCell.type == 2) {
                                   nextCell.type = 3;
                                   currentCell.state = -3;
                              } else if (nextCell.type == 4) {
                                   this.prefs.budget += 60;
                                   nextCell.type = 5;
                                   currentCell.state = -5;

                                   // x is a*21 + (6-b)*3 and y is g + b*9; for example a=2, b=1
                                   // gives x=57, y=g+9.
                                   explX.addElement(new Integer((nextCell.column * 21) + ((7 - nextCell.row - 1) * 3)));
                                   explY.addElement(new Integer(offsetY + nextCell.row * 9));
                                   explFrame.addElement(new Integer(0));
                              }
                         }
                    }
                    return;
               }

               // These only set flags, and A records facing: 0 for right, 1 for left.
               if (key == KEY_NUM6 || gameAction == RIGHT) {
                    this.prefs.movingRight = true;
                    this.prefs.cellsKilled = 0;
               } else if (key == KEY_NUM4 || gameAction == LEFT) {
                    this.prefs.movingLeft = true;
                    this.prefs.cellsKilled = 1;
               } else if (key == KEY_NUM2 || gameAction == UP) {
                    this.prefs.movingUp = true;
               } else if (key == KEY_NUM8 || gameAction == DOWN) {
                    this.prefs.movingDown = true;
               } else if (key == KEY_NUM0) {

                    // Cycle through the selected weapons
                    if (this.prefs.activeWeapon == this.prefs.firstWeapon) {
                         this.prefs.activeWeapon = this.prefs.secondWeapon;
                    } else if (this.prefs.activeWeapon == this.prefs.secondWeapon) {
                         this.prefs.previousWeapon = this.prefs.activeWeapon;
                         this.prefs.activeWeapon = 0;
                    } else if (this.prefs.activeWeapon == 0) {
                         this.prefs.activeWeapon = this.prefs.firstWeapon;
                    }
               }

          }

     }

    public final void keyReleasedGame(int i) {
        // Because gameAction is tested in every branch, a set game action wins over i in the order listed.
        if (i == KEY_NUM6 || gameAction == RIGHT) {
            prefs.movingRight = false;
        } else if (i == KEY_NUM4 || gameAction == LEFT) {
            prefs.movingLeft = false;
        } else if (i == KEY_NUM2 || gameAction == UP) {
            prefs.movingUp = false;
            prefs.movingLeft = false;
        } else if (i == KEY_NUM8 || gameAction == DOWN) {
            prefs.movingDown = false;
            prefs.movingLeft = false;
        } else if (i == KEY_NUM5 || gameAction == FIRE) {
            // Releasing fire restores the inCover = 1, walkFrame = coverFrame state that was held while attacking and resetPending were
            // set.
            if (attacking) {
                attacking = false;
                if (resetPending) {
                    prefs.inCover = 1;
                    prefs.walkFrame = prefs.coverFrame;
                    prefs.movingRight = false;
                    prefs.movingLeft = false;
                    resetPending = false;
                    return;
                }
            }
        } else if (i == KEY_NUM3) {
            prefs.movingRight = false;
            prefs.movingUp = false;
        } else if (i == KEY_NUM9) {
            prefs.movingRight = false;
            prefs.movingDown = false;
        } else if (i == KEY_NUM1) {
            prefs.movingLeft = false;
            prefs.movingUp = false;
        } else if (i == KEY_NUM7) {
            prefs.movingLeft = false;
            prefs.movingDown = false;
        }
    }
    private void paintLanguage(Graphics g)
    {
        paintBackground(g);
        paintTitle(g);
        int centerX = width / 2;
        // With height = 208 and softKeyHeight = 20, l = 63/2 + 66 = 97. The title sits 22 px above l, and row j
        // starts at l + 12j: an 11 px row plus a 1 px gap.
        int l = (height - softKeyHeight - 77 - 4 - 44) / 2 + 22 + 44;
        // The selection marker sits 20 px left of the centred text of entry 1.
        int i = (width - ImageFont.width(ImageFont.languageNames[1])) / 2 - 18 - 2;
        g.setClip(0, 0, width, height);
        g.setColor(0x79686a);
        g.fillRect(0, l - 22, width, 11);
        font.drawCentered(g, centerX, l - 22, font.texts[7]);
        for(int j = 0; j < ImageFont.languageNames.length; j++)
        {
            if(j == prefs.language)
            {
                // The clip and the negative offsets cut one 28x11 tile out of images[3], repeated
                // across the full width.
                for(int k = 0; width > k * 28; k++)
                {
                    g.setClip(k * 28, l + j * 11 + j, 28, 11);
                    g.drawImage(images[3], (k * 28 + 0) - 36 * 2, l + j * 11 + j - 44 - 30, Graphics.TOP | Graphics.LEFT);
                }

                g.setClip(i, l + j * 11 + j, 18, 11);
                g.drawImage(images[3], i + 0, l + j * 11 + j - 44 - 30, Graphics.TOP | Graphics.LEFT);
            } else
            {
                g.setClip(0, 0, width, height);
                g.setColor(0x79686a);
                g.fillRect(0, l + j * 11 + j, width, 11);
            }

            font.drawCentered(g, width / 2, l + j * 11 + j, ImageFont.languageNames[j]);
        }

        paintSoftKeys(g);
    }
    private void keyLanguage(int i)
    {
        if(i == KEY_SOFTKEY2 || i == KEY_NUM5 || gameAction == FIRE)
        {
            font.load(prefs.language);
            if(fromOptions)
            {
                screen = 10;
                selected = 0;
                fromOptions = false;
            } else
            {
                nextScreen();
            }
        } else if(i == KEY_NUM2 || gameAction == UP)
        {
            // wrap to the last entry when moving up from the first one
            if(prefs.language == 0)
                prefs.language = ImageFont.languageNames.length - 1;
            else
                prefs.language--;
        } else if(i == KEY_NUM8 || gameAction == DOWN)
        {
            // Moving down from the last entry wraps to the first.
            if(prefs.language == ImageFont.languageNames.length - 1)
                prefs.language = 0;
            else
                prefs.language++;
        }
    }
    private void paintSound(Graphics g)
    {
        paintBackground(g);
        paintTitle(g);
        int l = (height - softKeyHeight - 44 - 1 - 44) / 2 + 22 + 44;
        // The marker is placed against the wider of the two labels.
        int i = (width - Math.max(ImageFont.width(font.texts[0]), ImageFont.width(font.texts[1]))) / 2 - 18 - 2;
        int centerX = width / 2;
        g.setClip(0, 0, width, height);
        g.setColor(0x79686a);
        g.fillRect(0, l - 22, width, 11);
        font.drawCentered(g, centerX, l - 22, font.texts[8]);
        for(int j = 0; j < 2; j++)
        {
            if(j == selected)
            {
                for(int k = 0; width > k * 28; k++)
                {
                    g.setClip(k * 28, l + j * 11 + j, 28, 11);
                    g.drawImage(images[3], (k * 28 + 0) - 36 * 2, l + j * 11 + j - 44 - 30, Graphics.TOP | Graphics.LEFT);
                }

                g.setClip(i, l + j * 11 + j, 18, 11);
                g.drawImage(images[3], i + 0, l + j * 11 + j - 44 - 30, Graphics.TOP | Graphics.LEFT);
            } else
            {
                g.setClip(0, 0, width, height);
                g.setColor(0x79686a);
                g.fillRect(0, l + j * 11 + j, width, 11);
            }

            font.drawCentered(g, width / 2, l + j * 11 + j, font.texts[j]);
        }

        paintSoftKeys(g);
    }
    private void keySound(int i) {
        if (i == KEY_SOFTKEY2 || i == KEY_NUM5 || gameAction == FIRE) {
            if (selected == 1) {
                // musicOn is set before playMusic(1) because playMusic() returns without playing while the pref flag
                // musicOn is false.
                prefs.musicOn = true;
                playMusic(1);
            } else
            if (selected == 0) {
                prefs.musicOn = false;
                stopMusic();
            }
            if (fromOptions) {
                screen = 10;
                selected = 0;
                fromOptions = false;
            } else {
                nextScreen();
            }
        } else
        if (i == KEY_NUM2 || gameAction == UP)
            selected = selected != 0 ? 0 : 1;
        else if (i == KEY_NUM8 || gameAction == DOWN)
            selected = selected != 0 ? 0 : 1;
    }
    public final void playMusic(int i) {
        if (!BetOnSoldier.instance.pref.musicOn) {
            return;
        }
        try {
            // Any previous player is stopped and freed first, so at most one player is held in
            // player.
            stopMusic();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (i == 0) {
            musicStream = getClass().getResourceAsStream("/midi/sound1.mid");
        } else {
            musicStream = getClass().getResourceAsStream("/midi/sound2.mid");
        }
        try {
            player = Manager.createPlayer(musicStream, "audio/midi");
            player.addPlayerListener(new PlayerListener() {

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
            player.realize();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // A loop count of -1 repeats the tune indefinitely.
            player.setLoopCount(-1);
            player.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * stopMusic() does nothing when no player exists, so it can be called repeatedly.
     */
    public final void stopMusic() {
        try {
            if (player == null) {
                return;
            }
            player.stop();
            try {
                player.deallocate();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            player = null;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    public final void suspend() {
        // The flag b makes repeated calls do nothing until resume() clears it.
        if (suspended)
            return;
        suspended = true;
        if (screen == 14) {

            // All direction flags are dropped so that no movement carries on after the pause.
            prefs.movingRight = false;
            prefs.movingLeft = false;
            prefs.movingUp = false;
            prefs.movingDown = false;
            if (attacking) {
                attacking = false;
                if (resetPending) {
                    prefs.inCover = 1;
                    prefs.walkFrame = prefs.coverFrame;
                    prefs.movingRight = false;
                    prefs.movingLeft = false;
                    resetPending = false;
                }
            }
            // When none of these ten flags is set, paused is set.
            if (!missionFailed && !briefing && !paused && !confirmRestart && !ammoShop && !confirmRepair && !missionComplete
                    && !confirmLeave && !bossIntro && !victory) {
                paused = true;
            }
        }
        if (prefs.musicOn) {
            stopMusic();
        }
    }
    public final void resume()
    {
        if(!suspended)
            return;
        suspended = false;
        if(!prefs.musicOn)
            return;
        // The tune restarted is the same one chosen by screen in suspend().
        if(screen == 14)
            playMusic(0);
        else
            playMusic(1);
    }
    public final void updatePlayer()
    {
        stopped = false;
        // Rows are 9 px high from an offset of 4, so x = 22 gives P = 2.
        playerRow = (prefs.playerY - 4) / 9;
        if(prefs.movingRight)
        {
            if(!blockedRight())
            {
                if(prefs.walkFrame == prefs.coverFrame)
                {
                    prefs.walkFrame = 0;
                    prefs.inCover = 0;
                    resetPending = false;
                }
                // Scroll only while the section's right edge (sectionEnds[endSection] tiles of 21 px) lies past the
                // screen edge and the player's screen x y has reached scrollMargin. The camera prefs.scrollX and the
                // layer offsets layer1X and layer2X then shift by walkStep, and layer2X wraps once it has moved a full layer2Width.
                if(prefs.sectionEnds[prefs.endSection] * 21 > prefs.scrollX + width)
                {
                    if(prefs.playerScreenX >= scrollMargin)
                    {
                        prefs.scrollX += prefs.walkStep;
                        layer1X -= prefs.walkStep;
                        layer2X -= prefs.walkStep;
                        if(layer2X <= -layer2Width)
                        {
                            layer2X = 0;
                            layer1X = 0;
                        }
                        // prefs.scrollBackLimit never falls below prefs.playerX - width; the left-scroll test at 421 will not move the
                        // camera back past it.
                        if(prefs.scrollBackLimit < prefs.playerX - width)
                            prefs.scrollBackLimit = prefs.playerX - width;
                    }
                    prefs.playerX += prefs.walkStep;
                    // The screen x is always recomputed from world x minus camera, whichever
                    // branch ran.
                    prefs.playerScreenX = prefs.playerX - prefs.scrollX;
                } else
                if(prefs.playerScreenX + 17 < width)
                {
                    prefs.playerX += prefs.walkStep;
                    prefs.playerScreenX = prefs.playerX - prefs.scrollX;
                    if(prefs.startSection != prefs.endSection)
                        prefs.startSection = prefs.endSection;
                } else
                if(cleared)
                {
                    prefs.endSection++;
                    prefs.movingRight = false;
                    scrolling = true;
                } else
                {
                    stopped = true;
                }
                // Walking frames cycle without returning to 0. With walkFrames = 3 and frameTicks = 4, walkFrame counts up
                // to 11 and then goes back to 4.
                if(prefs.walkFrame + 1 == prefs.walkFrames * prefs.frameTicks)
                    prefs.walkFrame = prefs.frameTicks;
                else
                    prefs.walkFrame++;
            } else
            {
                stopped = true;
            }
        } else
        if(prefs.movingLeft) {
            if(!blockedLeft()) {
                if(prefs.walkFrame == prefs.coverFrame) {
                    prefs.walkFrame = 0;
                    prefs.inCover = 0;
                    resetPending = false;
                }
                if(prefs.sectionStarts[prefs.startSection] * 21 < prefs.scrollX && prefs.scrollBackLimit < prefs.scrollX) {
                    if(prefs.playerScreenX <= scrollMargin) {
                        prefs.scrollX -= prefs.walkStep;
                        layer1X += prefs.walkStep;
                        layer2X += prefs.walkStep;
                        // Moving left wraps the layer offsets the other way: once layer2X reaches 0 it
                        // drops by layer2Width and layer1X drops by layer1Width.
                        if(layer2X >= 0) {
                            layer2X -= layer2Width;
                            layer1X -= layer1Width;
                        }
                    }
                    prefs.playerX -= prefs.walkStep;
                    prefs.playerScreenX = prefs.playerX - prefs.scrollX;
                } else
                if(prefs.playerScreenX >= 0) {
                    prefs.playerX -= prefs.walkStep;
                    prefs.playerScreenX = prefs.playerX - prefs.scrollX;
                } else {
                    stopped = true;
                }
                if(prefs.walkFrame + 1 == prefs.walkFrames * prefs.frameTicks) {
                    prefs.walkFrame = prefs.frameTicks;
                } else {
                    prefs.walkFrame++;
                }
            } else {
                stopped = true;
            }
        }
        if(prefs.movingDown) {
            if(!blockedDown())
            {
                // Vertical movement cancels left movement.
                prefs.movingLeft = false;
                if(prefs.walkFrame == prefs.coverFrame) {
                    prefs.walkFrame = 0;
                    prefs.inCover = 0;
                    resetPending = false;
                }
                if(prefs.playerScreenY < fieldBottom + 2) {
                    prefs.playerY += prefs.walkStep;
                    prefs.playerScreenY = offsetY + prefs.playerY;
                    // When no horizontal key is held, each row step also nudges w by one pixel (-1
                    // going down, +1 going up) and animates.
                    if(!prefs.movingRight && !prefs.movingLeft) {
                        if(prefs.walkFrame + 1 == prefs.walkFrames * prefs.frameTicks) {
                            prefs.walkFrame = prefs.frameTicks;
                        } else {
                            prefs.walkFrame++;
                        }
                        if(prefs.playerScreenX > 0) {
                            prefs.playerX--;
                            prefs.playerScreenX = prefs.playerX - prefs.scrollX;
                        }
                    }
                } else {
                    stopped = true;
                }
            } else {
                // When the row below is blocked and nothing lies within 34 px ahead, the player is
                // set moving left instead.
                if(prefs.playerScreenX > 0 && !clearAhead()) {
                    prefs.movingLeft = true;
                }
            }
        } else if(prefs.movingUp) {
            if(!blockedUp()) {
                prefs.movingLeft = false;
                if(prefs.walkFrame == prefs.coverFrame) {
                    prefs.walkFrame = 0;
                    prefs.inCover = 0;
                    resetPending = false;
                }
                if(prefs.playerScreenY > offsetY + 4) {
                    prefs.playerY -= prefs.walkStep;
                    prefs.playerScreenY = offsetY + prefs.playerY;
                    if(!prefs.movingRight && !prefs.movingLeft) {
                        if(prefs.walkFrame + 1 == prefs.walkFrames * prefs.frameTicks) {
                            prefs.walkFrame = prefs.frameTicks;
                        } else {
                            prefs.walkFrame++;
                        }
                        if(prefs.playerScreenX + 17 < width) {
                            prefs.playerX++;
                            prefs.playerScreenX = prefs.playerX - prefs.scrollX;
                        }
                    }
                } else {
                    stopped = true;
                }
            } else
            if(prefs.playerScreenX > 0 && !clearAhead()) {
                prefs.movingLeft = true;
            }
        }
        // The frame resets to 0 once movement stops or is blocked, but the coverFrame frame is kept.
        if(!prefs.movingRight && !prefs.movingLeft && (!prefs.movingUp && !prefs.movingDown || stopped) && prefs.walkFrame != prefs.coverFrame) {
            prefs.walkFrame = 0;
        }
        if(prefs.walkFrame != 0 && prefs.walkFrame != prefs.coverFrame) {
            hasTarget = false;
        }
    }
    public final void gatherEnemies() {
        // enemies is rebuilt from scratch: only elements whose d lies strictly inside the current
        // section's bounds are kept.
        enemies.removeAllElements();
        for (int i = 0; i < prefs.units.size(); i++) {
            enemy = (MapUnit) prefs.units.elementAt(i);
            if (enemy.x > prefs.sectionStarts[prefs.startSection] * 21 && enemy.x < prefs.sectionEnds[prefs.endSection] * 21) {
                enemies.addElement(enemy);
            }
        }
    }
    public final boolean blockedRight() {
        dist = 0;
        for (int i = 0; i < prefs.cells[playerRow].size(); i++) {
            cell = (MapCell) prefs.cells[playerRow].elementAt(i);
            dist = cell.column * 21 + (7 - playerRow - 1) * 3 - prefs.playerX;
            // Types 26 (only while prefs.armour < 12) and 37 raise their own flags. Any other type with a 0
            // in table y and d of 0, -3 or -5 switches to the walkFrame = coverFrame / inCover = 1 state. Every hit still
            // reports true.
            if (dist < 17 && dist > 0) {
                if (cell.type == 26 && prefs.armour < 12) {
                    confirmRepair = true;
                } else if (cell.type == 37) {
                    ammoShop = true;
                } else if (y[cell.type - 1] == 0 && (cell.state == 0 || cell.state == -3 || cell.state == -5)) {
                    prefs.walkFrame = prefs.coverFrame;
                    prefs.inCover = 1;
                }
                return true;
            }
            // Breaking at the first gap past 17 relies on each cells row being in ascending order of
            // a.
            if (dist > 17) {
                break;
            }
        }
        return false;
    }
    public final boolean enemyBlockedRight() {
        dist = 0;
        for (int i = 0; i < prefs.cells[enemyRow].size(); i++) {
            cell = (MapCell) prefs.cells[enemyRow].elementAt(i);
            dist = cell.column * 21 + (7 - enemyRow - 1) * 3 - enemy.x;
            if (dist < 17 && dist > 0) {
                return true;
            }
            if (dist > 17) {
                break;
            }
        }
        return false;
    }
    public final boolean clearAhead() {
        dist = 0;
        for (int i = 0; i < prefs.cells[playerRow].size(); i++) {
            cell = (MapCell) prefs.cells[playerRow].elementAt(i);
            dist = cell.column * 21 + (7 - playerRow - 1) * 3 - prefs.playerX;
            // True only when no obstacle lies within 34 px ahead, twice the player's width.
            if (dist < 34 && dist > 0) {
                return false;
            }
            if (dist > 34) {
                break;
            }
        }
        return true;
    }
    public final boolean blockedLeft() {
        dist = 0;
        for (int i = 0; i < prefs.cells[playerRow].size(); i++) {
            cell = (MapCell) prefs.cells[playerRow].elementAt(i);
            dist = prefs.playerX - (cell.column * 21 + (7 - playerRow - 1) * 3);
            // Unlike blockedRight(), this scans the whole row without an early break; hitRange sets the reach
            // behind the player.
            if (dist < hitRange && dist > 0) {
                if (cell.type == 26 && prefs.armour < 12) {
                    confirmRepair = true;
                } else if (cell.type == 37) {
                    ammoShop = true;
                } else if (y[cell.type - 1] == 0 && (cell.state == 0 || cell.state == -3 || cell.state == -5)) {
                    prefs.walkFrame = prefs.coverFrame;
                    prefs.inCover = 1;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean enemyBlockedLeft() {
        dist = 0;
        for (int i = 0; i < prefs.cells[enemyRow].size(); i++) {
            cell = (MapCell) prefs.cells[enemyRow].elementAt(i);
            dist = enemy.x - (cell.column * 21 + (7 - enemyRow - 1) * 3);
            if (dist < hitRange && dist > 0) {
                return true;
            }
        }
        return false;
    }
    public final boolean blockedUp() {
        if (playerRow == 0) {
            return false;
        }
        // nextRow is the row after one step up. If the step stays within the current row there is
        // nothing to test.
        nextRow = (prefs.playerY - 4 - prefs.walkStep) / 9;
        if (nextRow == playerRow) {
            return false;
        }
        dist = 0;
        for (int i = 0; i < prefs.cells[playerRow - 1].size(); i++) {
            cell = (MapCell) prefs.cells[playerRow - 1].elementAt(i);
            dist = prefs.playerX - (cell.column * 21 + (7 - playerRow) * 3);
            // The overlap window spans from 17 px behind the obstacle's start to hitRange past it.
            if (dist > -17 && dist < hitRange) {
                if (cell.type == 26 && prefs.armour < 12) {
                    confirmRepair = true;
                } else if (cell.type == 37) {
                    ammoShop = true;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean enemyBlockedUp() {
        if (enemyRow == 0) {
            return false;
        }
        enemyNextRow = (enemy.y - 4 - enemy.state) / 9;
        if (enemyNextRow == enemyRow) {
            return false;
        }
        dist = 0;
        for (int i = 0; i < prefs.cells[enemyRow - 1].size(); i++) {
            dist = enemy.x - (((MapCell) prefs.cells[enemyRow - 1].elementAt(i)).column * 21 + (7 - enemyRow) * 3);
            if (dist > -29 && dist < hitRange) {
                return true;
            }
        }
        return false;
    }
    public final boolean blockedDown() {
        if (playerRow == prefs.cells.length) {
            return false;
        }
        // nextRow is the row after one step down.
        nextRow = (prefs.playerY - 4 + prefs.walkStep) / 9;
        if (nextRow == playerRow) {
            return false;
        }
        dist = 0;
        try {
            for (int i = 0; i < prefs.cells[playerRow + 1].size(); i++) {
                cell = (MapCell) prefs.cells[playerRow + 1].elementAt(i);
                dist = prefs.playerX - (cell.column * 21 + (7 - playerRow - 2) * 3);
                if (dist > -17 && dist < hitRange) {
                    if (cell.type == 26 && prefs.armour < 12) {
                        confirmRepair = true;
                    } else if (cell.type == 37) {
                        ammoShop = true;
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
     * is ((enemy.y - 4) + enemy.state) / 9 with integer division, so rows are 9 units high; e = 40 and
     * o = 0 give row 4. Also reads prefs.cells[row + 1].
     */
    public final boolean nextRowClear() {
        if (enemyRow == prefs.cells.length) {
            return false;
        }
        
        // Ligne courante de l'ennemi
        enemyNextRow = ((enemy.y - 4) + enemy.state) / 9;
        
        if (enemyNextRow == enemyRow) {
            return false;
        }
        
        dist = 0;
        
        for (int i = 0; i < prefs.cells[enemyRow + 1].size( ); i++) {
            // The next row's segment x is a * 21 + (7 - (row + 1) - 1) * 3, the same skew used for
            // explosions below. For a = 2 and row = 1 this gives 42 + 12 = 54.
            dist = enemy.x - ((((MapCell)prefs.cells[enemyRow + 1].elementAt(i)).column * 21) + ((7 - enemyRow - 2) * 3));
            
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
                    prefs.inCover = 1;
                    prefs.walkFrame = prefs.coverFrame;
                    prefs.movingRight = prefs.movingLeft = false;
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
                    enemy = (MapUnit)enemies.elementAt(i);
                    
                    // Enemy x is shifted by prefs.scrollX into bossX's frame. The vertical test
                    // compares bossY + 39 against offsetY + enemy.y within 18.
                    if (Math.abs(bossX - (enemy.x - prefs.scrollX)) < hitRange) {
                        if (Math.abs((bossY + 39) - (offsetY + enemy.y)) < 18) {
                            // While enemy.armour is positive it absorbs the whole hit and is clamped at
                            // 0. Damage beyond f does not carry over into m.
                            if (enemy.armour > 0) {
                                enemy.armour -= BosPrefClass.weaponDamage[0];
                                
                                if (enemy.armour < 0) {
                                    enemy.armour = 0;
                                }
                            } else {
                                enemy.health -= BosPrefClass.weaponDamage[0];
                                
                                // The a_2 guard makes the boss explosions and bossAlive = false
                                // happen only once per death.
                                if ((enemy.health <= 0) && !enemy.dying) {
                                    if (enemy.type == 3) { // C'est le boss, on lance 3 explosions
                                        System.out.println("explosion du Boss");
                                        explX.addElement(new Integer(enemy.x));
                                        explY.addElement(new Integer(enemy.y + offsetY + 10));
                                        explFrame.addElement(new Integer(0));
                                        explX.addElement(new Integer(enemy.x + 5));
                                        explY.addElement(new Integer(enemy.y + offsetY + 5));
                                        explFrame.addElement(new Integer(0));
                                        explX.addElement(new Integer(enemy.x + 10));
                                        explY.addElement(new Integer(enemy.y + offsetY + 7));
                                        explFrame.addElement(new Integer(0));
                                        bossFight = false;
                                    }
                                    
                                    enemy.health = 0;
                                    enemy.dying = true; /* il meurt ! */
                                } else {
                                    enemy.firing = true;
                                }
                            }
                        }
                    }
                }
                
                if (prefs.hasTank) {
                    if (bossX > ((prefs.tankX - prefs.scrollX)) && bossX < (((prefs.tankX - prefs.scrollX) + prefs.tankWidth))) {
                        if (Math.abs((bossY + 39) - prefs.tankY) < (prefs.tankHeight)) {
                            explFrame.addElement(new Integer(0));
                            explX.addElement(new Integer(prefs.tankX + 42));
                            explY.addElement(new Integer(prefs.tankY - 15));
                            explFrame.addElement(new Integer(0));
                            explX.addElement(new Integer(prefs.tankX + 21));
                            explY.addElement(new Integer(prefs.tankY - 10));
                            explFrame.addElement(new Integer(0));
                            
                            // The check runs before the decrement below, so l_2 == 1 is the final
                            // hit and leaves l_2 at 0.
                            if ((prefs.tankHealth - 1) == 0) { // dernier point de resistance
                                prefs.hasTank = false;
                                explX.addElement(new Integer(prefs.tankX - 10));
                                explY.addElement(new Integer(prefs.tankY - 10));
                                explFrame.addElement(new Integer(0));
                                explX.addElement(new Integer(prefs.tankX + 31));
                                explY.addElement(new Integer(prefs.tankY - 17));
                                explFrame.addElement(new Integer(0));
                                explX.addElement(new Integer(prefs.tankX + 63));
                                explY.addElement(new Integer(prefs.tankY - 7));
                                explFrame.addElement(new Integer(0));
                                explX.addElement(new Integer(prefs.tankX + 84));
                                explY.addElement(new Integer(prefs.tankY - 5));
                                prefs.removeSpecials();
                                
                                // cleared is set only if no enemies remain; otherwise
                                // updateExplosions decides when the last one is removed.
                                if (enemies.isEmpty( )) {
                                    cleared = true;
                                }
                            }
                            
                            prefs.tankHealth--;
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
                // Phase 1 waits more than 120 ms, then copies prefs.playerScreenX, z and A as the move's start
                // and direction. Phase 2 waits more than 100 ms more before ending the flash.
                if ((System.currentTimeMillis( ) - stampStart) > 120) {
                    flashStep++;
                    stampStart = System.currentTimeMillis( );
                    startX = prefs.playerScreenX;
                    startY = prefs.playerScreenY;
                    dir = prefs.cellsKilled;
                    moving = true;
                }
            } else if ((System.currentTimeMillis( ) - stampStart) > 100) {
                flashing = false;
                flashStep = 0;
                prefs.activeWeapon = prefs.previousWeapon;
                
                if (resetPending) {
                    prefs.inCover = 1;
                    prefs.walkFrame = prefs.coverFrame;
                    prefs.movingRight = prefs.movingLeft = false;
                    resetPending = false;
                }
            }
        } else if (hopping) {
            // swing drops by one per step and goes back to 0 at the end. Starting from hopStep -1
            // that is three steps, reaching -3.
            if (hopStep < 2) {
                hopStep++;
                D--;
            } else {
                hopping = false;
                hopStep = -1;
                D = 0;
                
                if (resetPending) {
                    prefs.inCover = 1;
                    prefs.walkFrame = prefs.coverFrame;
                    prefs.movingRight = prefs.movingLeft = false;
                    resetPending = false;
                }
            }
        } else if (sliding) {
            if (slideStep < 2) {
                slideStep++;
                D--;
            } else {
                sliding = false;
                slideStep = -1;
                D = 0;
                
                if (resetPending) {
                    prefs.inCover = 1;
                    prefs.walkFrame = prefs.coverFrame;
                    prefs.movingRight = prefs.movingLeft = false;
                    resetPending = false;
                }
            }
        } else if (attacking) {
            // attackStep cycles 0, 1, 2 and swing toggles between 0 and 2 on every call while
            // attacking.
            attackStep = ((attackStep < 2) ? (attackStep + 1) : 0);
            D = (D == 0) ? 2 : 0;
            
            // Plus de reserve pour l'arme courante : l'attaque s'arrete
            blocked = false;
            
            // Only weapons r and s spend reserve, t and u respectively; any other weapon attacks
            // without limit. When the reserve is empty, that call does no damage.
            if (prefs.activeWeapon == prefs.firstWeapon) {
                if (prefs.firstWeaponAmmo > 0) {
                    prefs.firstWeaponAmmo--;
                } else {
                    blocked = true;
                    attacking = false;
                }
            } else if (prefs.activeWeapon == prefs.secondWeapon) {
                if (prefs.secondWeaponAmmo > 0) {
                    prefs.secondWeaponAmmo--;
                } else {
                    blocked = true;
                    attacking = false;
                }
            }
            
            if (!blocked) {
                if ((target != null) && targetIsEnemy) {
                    if (target.armour <= 0) { // Degats sur la cible
                        // Damage is indexed by the current weapon prefs.activeWeapon, so h must have an entry
                        // for every weapon value.
                        target.health -= BosPrefClass.weaponDamage[prefs.activeWeapon];
                        
                        if ((target.health <= 0) && !target.dying) {
                            if (target.type == 3) { // C'est le boss, on lance 3 explosions
                                System.out.println("explosion du Boss");
                                explX.addElement(new Integer(target.x));
                                explY.addElement(new Integer(target.y + offsetY + 10));
                                explFrame.addElement(new Integer(0));
                                explX.addElement(new Integer(target.x + 5));
                                explY.addElement(new Integer(target.y + offsetY + 5));
                                explFrame.addElement(new Integer(0));
                                explX.addElement(new Integer(target.x + 10));
                                explY.addElement(new Integer(target.y + offsetY + 7));
                                explFrame.addElement(new Integer(0));
                                bossFight = false;
                            }
                            
                            target.dying = true;
                        } else {
                            target.firing = true;
                        }
                    } else {
                        target.armour -= BosPrefClass.weaponDamage[prefs.activeWeapon];
                        
                        if (target.armour < 0) {
                            target.armour = 0;
                        }
                    }
                } else if ((nextCell != null) && !targetIsEnemy) {
                    // A blocking segment moves from state 2 to 3 or from 4 to 5, and the segment
                    // before it records the new state as a negative d. Only the 4 to 5 change
                    // spawns an explosion.
                    if (nextCell.type == 2) {
                        nextCell.type = 3;
                        currentCell.state = -3;
                    } else if (nextCell.type == 4) {
                        nextCell.type = 5;
                        currentCell.state = -5;
                        // The segment's position is x = a * 21 + (7 - b - 1) * 3 and y = offsetY +
                        // b * 9. For a = 3 and b = 2 this gives x = 75 and y = offsetY + 18.
                        explX.addElement(new Integer((nextCell.column * 21) + ((7 - nextCell.row - 1) * 3)));
                        explY.addElement(new Integer(offsetY + (nextCell.row * 9)));
                        explFrame.addElement(new Integer(0));
                    }
                }
            }
        } else if (spinning) {
            // Equality is tested, so jumpStep must start at or below 10 or spinning never ends.
            if (jumpStep == m_2[m_2.length - 1]) {
                spinning = false;
                jumpStep = -1;
                
                if (resetPending) {
                    prefs.inCover = 1;
                    prefs.walkFrame = prefs.coverFrame;
                    prefs.movingRight = prefs.movingLeft = false;
                    resetPending = false;
                }
            } else {
                jumpStep++;
            }
        }
    }
    
    /**
     * Runs only while no target has been confirmed as an enemy, and only when prefs.walkFrame is 0 or
     * equals prefs.coverFrame; otherwise the target is dropped. First picks the nearest enemy ahead, then
     * scans row rowSel for a segment between the start and that enemy.
     */
    public final void findTarget() {
        /* Recherche de la cible la plus proche, puis d'un segment qui bloque le passage */
        if (!hasTarget || !targetIsEnemy) {
            if ((prefs.walkFrame == 0) || (prefs.walkFrame == prefs.coverFrame)) {
                // Only enemies closer than 210 (10 * 21) can be chosen, even if the weapon range
                // is longer.
                bestDist = 210;
                
                for (int i = 0; i < enemies.size( ); i++) {
                    enemy = (MapUnit)enemies.elementAt(i);
                    // dx is measured along the facing prefs.cellsKilled, so enemies behind give a negative
                    // dx and are skipped.
                    dx = ((prefs.cellsKilled == 0) ? (enemy.x - prefs.playerX) : (prefs.playerX - enemy.x));
                    dy = Math.abs(prefs.playerY - enemy.y);
                    
                    // dx must lie strictly between minDist and the weapon range in 21-unit
                    // columns, and dy must be under one 9-unit row. The strict comparison with
                    // bestDist keeps the first of two equally near enemies.
                    if (((dx > minDist) && (dx < (BosPrefClass.weaponRanges[prefs.activeWeapon] * 21))) && ((dy < 9) && (bestDist > dx))) {
                        bestDist = dx;
                        targetIsEnemy = false;
                        target = enemy;
                        hasTarget = true;
                    }
                }
                
                if (!hasTarget) {
                    target = null;
                    nextCell = null;
                } else {
                    for (int i = 0; i < prefs.cells[playerRow].size( ); i++) {
                        cell = (MapCell)prefs.cells[playerRow].elementAt(i);
                        // cellX is shifted by prefs.scrollX; target.x is compared after the same shift.
                        cellX = ((cell.column * 21) + ((7 - playerRow - 1) * 3)) - prefs.scrollX;
                        
                        // Segment situe entre le point de depart et la cible
                        if (((cellX - prefs.playerScreenX) > 0) && (((cellX - target.x) + prefs.scrollX) < 0)) {
                            if (y[cell.type - 1] == 0) {
                                if (cell.state < 0) {
                                    if (-cell.state == 2) {
                                        // Takes the element after the blocking segment, so a
                                        // segment with d of -2 or -4 must not be the last in its
                                        // row.
                                        nextCell = (MapCell)prefs.cells[playerRow].elementAt(i + 1);
                                        currentCell = cell;
                                        // Setting i to size is how the scan stops after a
                                        // decision.
                                        i = prefs.cells[playerRow].size( );
                                    } else if (-cell.state == 4) {
                                        nextCell = (MapCell)prefs.cells[playerRow].elementAt(i + 1);
                                        currentCell = cell;
                                        i = prefs.cells[playerRow].size( );
                                    }
                                } else if (i == (prefs.cells[playerRow].size( ) - 1)) {
                                    targetIsEnemy = true;
                                    i = prefs.cells[playerRow].size( );
                                }
                            } else {
                                if (i == (prefs.cells[playerRow].size( ) - 1)) {
                                    targetIsEnemy = true;
                                    i = prefs.cells[playerRow].size( );
                                }
                            }
                        } else if ((cellX > (target.x - prefs.scrollX)) || (i == (prefs.cells[playerRow].size( ) - 1))) {
                            // Reached on a segment beyond the target, or on the row's last
                            // segment: nothing blocks, so the target is an enemy.
                            targetIsEnemy = true;
                            i = prefs.cells[playerRow].size( );
                        }
                    }
                }
            } else {
                target = null;
                nextCell = null;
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
        
        for (int i = 0; i < enemies.size( ); i++) {
            enemy = ((MapUnit)enemies.elementAt(i));
            
            if (enemy.dying) {
                // A dying enemy is removed once h reaches 38, and only then is its score added.
                if (enemy.deathStep == 38) {
                    enemy.dying = false;
                    enemy.deathStep = -1;
                    prefs.budget += BosPrefClass.killRewards[enemy.type - 1];
                    enemies.removeElement(enemy);
                    prefs.units.removeElement(enemy);
                    // Steps back because the removal shifted the next enemy into slot i.
                    i--;
                    
                    /* Situation de fin de mission */
                    if (enemies.isEmpty( )) {
                        // Only the last enemy removed decides the outcome: the boss earns the
                        // bonus, and anything else clears the mission under the condition below.
                        if (enemy.type == 3) { // C'est le boss
                            prefs.budget += bossBonus;
                            missionComplete = true;
                            endTime = System.currentTimeMillis( );
                        } else {
                            System.out.println("(" + prefs.hasTank + " && " + prefs.tankX + ">" + (prefs.sectionEnds[prefs.endSection])
                                    + ")");
                            
                            // With prefs.hasTank still set, the mission clears only once prefs.tankX exceeds
                            // sectionEnds[endSection] * 21.
                            if (!prefs.hasTank || (prefs.hasTank && (prefs.tankX > (prefs.sectionEnds[prefs.endSection] * 21)))) {
                                cleared = true;
                            }
                        }
                    }
                } else {
                    enemy.deathStep++;
                }
            } else if (enemy.firing) {
                // The hit flash lasts until i reaches 5, then i goes back to -1.
                if (enemy.targetColumn == 5) {
                    enemy.firing = false;
                    enemy.targetColumn = -1;
                } else {
                    enemy.targetColumn = enemy.targetColumn + 1;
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
                            enemy = ((MapUnit)enemies.elementAt(i1));
                            
                            if (Math.abs(enemy.x - ((Integer)explX.elementAt(i))
                                    .intValue( )) < 63) {
                                if (Math.abs((enemy.y + offsetY) - ((Integer)explY.elementAt(i))
                                        .intValue( )) < 27) {
                                    // Here m always drops by 5, and f also drops when positive. A
                                    // death is checked only when f was already 0.
                                    enemy.health -= 5;
                                    
                                    if (enemy.armour > 0) {
                                        enemy.armour -= 5;
                                        
                                        if (enemy.armour < 0) {
                                            enemy.armour = 0;
                                        }
                                    } else {
                                        if ((enemy.health <= 0) && !enemy.dying) {
                                            System.out.println("mort de l\'enemy");
                                            
                                            if (enemy.type == 3) { // C'est le boss, on lance 3 explosions
                                                System.out.println("explosion du Boss");
                                                explX.addElement(new Integer(enemy.x));
                                                explY.addElement(new Integer(enemy.y + offsetY + 10));
                                                explFrame.addElement(new Integer(0));
                                                explX.addElement(new Integer(enemy.x + 5));
                                                explY.addElement(new Integer(enemy.y + offsetY + 5));
                                                explFrame.addElement(new Integer(0));
                                                explX.addElement(new Integer(enemy.x + 10));
                                                explY.addElement(new Integer(enemy.y + offsetY + 7));
                                                explFrame.addElement(new Integer(0));
                                                bossFight = false;
                                            }
                                            
                                            enemy.dying = true;
                                        } else {
                                            enemy.firing = true;
                                        }
                                    }
                                }
                            }
                        }
                        
                        /*
                        * Puis le joueur s'il est a portee
                        */
                        if (Math.abs(prefs.playerX - ((Integer)explX.elementAt(i))
                                .intValue( )) < 63) {
                            if (Math.abs((prefs.playerY + offsetY) - ((Integer)explY.elementAt(i))
                                    .intValue( )) < 27) {
                                // prefs.armour absorbs the hit first and is clamped at 0; prefs.health is hit only
                                // when prefs.armour is already 0.
                                if (prefs.armour == 0) {
                                    prefs.health -= 5;
                                    
                                    if (prefs.health < 1) {
                                        dead = true;
                                        prefs.movingRight = prefs.movingLeft = false;
                                        prefs.movingDown = prefs.movingUp = false;
                                    } else {
                                        hurt = true;
                                    }
                                    
                                    // The death test runs before this clamp, so any hit leaving
                                    // prefs.health below 1 kills, whatever the overshoot.
                                    if (prefs.health < 0) {
                                        prefs.health = 0;
                                    }
                                } else {
                                    prefs.armour -= 5;
                                    
                                    if (prefs.armour < 0) {
                                        prefs.armour = 0;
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
            if (deathStep == deathFrameSteps[deathFrameSteps.length - 1]) {
                missionFailed = true;
                endTime = System.currentTimeMillis( );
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

    /**
     * Runs once per tick for every unit in enemies. A unit fires when it is within horizontal range
     * and vertically aligned. Otherwise it moves toward the player, and every shooterCheckInterval-th call the player's position
     * against the shooters is checked.
     */
    public final void updateEnemies()
    {
        for(int i = 0; i < enemies.size(); i++)
        {
            enemy = (MapUnit)enemies.elementAt(i);
            dx = Math.abs(enemy.x - prefs.playerX);
            // The c - 1 indices need c in 1..3, since o_2 and p_2 hold three entries. Alignment
            // means e - p_2 <= prefs.playerY <= e + o_2. For c = 1 that is x in [e - 5, e + 2].
            if(dx > minDist && dx < BosPrefClass.unitRanges[enemy.type - 1] * 21 && prefs.playerY + p_2[enemy.type - 1] >= enemy.y &&  prefs.playerY - o_2[enemy.type - 1] <= enemy.y)
            {
                // Only the first c == 3 unit seen while prefs.bossSeen is false starts this. bossBonus becomes
                // 250, or 500 when prefs.currentMission is 8 or 12.
                if(!prefs.bossSeen && enemy.type == 3)
                {
                    bossIntro = true;
                    bossBonus = 250;
                    if(prefs.currentMission == 8 || prefs.currentMission == 12)
                        bossBonus += 250;
                    bossIntroShift = 0;
                    bossIntroFrame = 0;
                    prefs.bossSeen = true;
                    bossFight = true;
                    bonusTime = System.currentTimeMillis();
                }
                // Per-type cooldown. The timestamp is reset only when the cooldown has passed, so
                // shots are at least a_3[c - 1] ms apart.
                if(enemy.lastShotTime + enemy.shotDelays[enemy.type - 1] < System.currentTimeMillis())
                {
                    enemy.lastShotTime = System.currentTimeMillis();
                    if(enemy.health > 0)
                    {
                        // A unit facing the wrong way spends this cooldown turning (setting l) and
                        // fires on the next one.
                        if(enemy.x > prefs.playerX)
                        {
                            if(enemy.direction == 1)
                            {
                                if(enemy.type == 3)
                                {
                                    // a_8[c - 1 + chapter] stays inside the five entries only while
                                    // chapter is 0..2.
                                    shots.addElement(new EnemyShot(this, enemy.x, enemy.y - 19 - 5, 0, shotSpeeds[enemy.type - 1 + chapter]));
                                    shots.addElement(new EnemyShot(this, enemy.x, enemy.y - 15 - 5, 0, shotSpeeds[enemy.type - 1 + chapter]));
                                } else
                                {
                                    shots.addElement(new EnemyShot(this, enemy.x, enemy.y - 29 - 5, 0, shotSpeeds[enemy.type - 1]));
                                }
                            } else
                            {
                                enemy.direction = 1;
                            }
                        } else
                        if(enemy.direction == 0)
                        {
                            if(enemy.type == 3)
                            {
                                shots.addElement(new EnemyShot(this, enemy.x + 29, enemy.y - 19, 1, shotSpeeds[enemy.type - 1 + chapter]));
                                shots.addElement(new EnemyShot(this, enemy.x + 29, enemy.y - 15, 1, shotSpeeds[enemy.type - 1 + chapter]));
                            } else
                            {
                                shots.addElement(new EnemyShot(this, enemy.x + 29, enemy.y - 29, 1, shotSpeeds[enemy.type - 1]));
                            }
                        } else
                        {
                            enemy.direction = 0;
                        }
                    }
                }
            } else
            if(enemy.health > 0 && dx < BosPrefClass.unitRanges[enemy.type - 1] * 21)
            {
                enemyBlocked = false;
                // Row of the unit, for example y = 40 gives enemyRow = 4.
                enemyRow = (enemy.y - 4) / 9;
                if(prefs.playerY - o_2[enemy.type - 1] > enemy.y)
                {
                    // nextRowClear() is checked before every increase of y and enemyBlockedUp() before every decrease;
                    // when blocked, enemyBlocked later freezes the animation.
                    if(!nextRowClear())
                    {
                        enemy.y += enemy.state;
                        if(enemy.walkStep + 1 == enemy.walkCycle)
                            enemy.walkStep = 0;
                        else
                            enemy.walkStep++;
                    } else
                    {
                        enemyBlocked = true;
                    }
                } else
                if(prefs.playerY + p_2[enemy.type - 1] < enemy.y)
                {
                    if(!enemyBlockedUp())
                    {
                        enemy.y -= enemy.state;
                        if(enemy.walkStep + 1 == enemy.walkCycle)
                            enemy.walkStep = 0;
                        else
                            enemy.walkStep++;
                    } else
                    {
                        enemyBlocked = true;
                    }
                }
                // horizontal behaviour of the unit
                switch(enemy.variant)
                {
                // Type 1 closes in and stops once dx <= 63. enemyBlockedLeft() gates every leftward step and
                // enemyBlockedRight() every rightward one.
                case 1:
                    if(enemy.x - prefs.playerX > 0)
                    {
                        if(!enemyBlockedLeft())
                        {
                            enemy.direction = 1;
                            if(dx > 63)
                            {
                                enemy.x -= enemy.state;
                                enemy.walkStep = enemy.walkStep + 1 != enemy.walkCycle ? enemy.walkStep + 1 : 0;
                                enemyBlocked = false;
                            }
                        }
                    } else
                    if(!enemyBlockedRight())
                    {
                        enemy.direction = 0;
                        if(dx > 63)
                        {
                            enemy.x += enemy.state;
                            enemy.walkStep = enemy.walkStep + 1 != enemy.walkCycle ? enemy.walkStep + 1 : 0;
                            enemyBlocked = false;
                        }
                    }
                    break;

                // Type 2 backs away while dx < 126, keeps l pointing at the player, and stays inside
                // prefs.sectionStarts[prefs.startSection] .. prefs.sectionEnds[prefs.endSection].
                case 2:
                    if(enemy.x - prefs.playerX > 0)
                    {
                        if(!enemyBlockedRight())
                        {
                            enemy.direction = 1;
                            if(dx < 126 && enemy.x + 29 < prefs.sectionEnds[prefs.endSection] * 21)
                            {
                                enemy.x += enemy.state;
                                enemy.walkStep = enemy.walkStep + 1 != enemy.walkCycle ? enemy.walkStep + 1 : 0;
                                enemyBlocked = false;
                            }
                        }
                    } else
                    if(!enemyBlockedLeft())
                    {
                        enemy.direction = 0;
                        if(dx < 126 && enemy.x > prefs.sectionStarts[prefs.startSection] * 21)
                        {
                            enemy.x -= enemy.state;
                            enemy.walkStep = enemy.walkStep + 1 != enemy.walkCycle ? enemy.walkStep + 1 : 0;
                            enemyBlocked = false;
                        }
                    }
                    break;
                }
                // A blocked unit with no successful horizontal step shows frame 0.
                if(enemyBlocked)
                    enemy.walkStep = 0;
            }
        }

        // shooterCheckCount counts 0..shooterCheckInterval-1, so this block runs once every shooterCheckInterval calls.
        if(shooterCheckCount == shooterCheckInterval - 1)
        {
            shooterCheckCount = 0;
            for(int shooter = 0; shooter < prefs.shooterSteps.length; shooter++)
            {
                if(prefs.shooterColumns[shooter] != -1)
                {
                    System.out.println("Nolan : (" + prefs.playerX + "," + prefs.playerY + ") tir :(" + (prefs.shooterColumns[shooter] * 21 + (7 - prefs.shooterRows[shooter] - prefs.shooterSteps[shooter] - 1) * 3) + "," + ((prefs.shooterRows[shooter] + prefs.shooterSteps[shooter] - 1) * 9 + 17) + ")");
                    // Shooter position is x = l*21 + (6 - m - n)*3 and y = (m + n - 1)*9 + 17.
                    // With l = 2, m = 2, n = 1 that is (51, 35). A hit needs |dx| < 21 and |dy| <
                    // 9.
                    if(Math.abs(prefs.playerX - (prefs.shooterColumns[shooter] * 21 + (7 - prefs.shooterRows[shooter] - prefs.shooterSteps[shooter] - 1) * 3)) < 21 && Math.abs(prefs.playerY - ((prefs.shooterRows[shooter] + prefs.shooterSteps[shooter] - 1) * 9 + 17)) < 9)
                    {
                        // Damage drains prefs.armour first, and prefs.health only once prefs.armour is 0. Both are clamped at
                        // 0 afterwards.
                        if(prefs.armour == 0)
                        {
                            prefs.health -= 2;
                            if(prefs.health < 1)
                            {
                                dead = true;
                                prefs.movingRight = false;
                                prefs.movingLeft = false;
                                prefs.movingDown = false;
                                prefs.movingUp = false;
                            } else
                            {
                                killerShotY = shot.y;
                                hurt = true;
                            }
                        } else
                        {
                            prefs.armour -= 2;
                        }
                        if(prefs.armour < 0)
                            prefs.armour = 0;
                        if(prefs.health < 0)
                            prefs.health = 0;
                    }
                    // n cycles 1, 2, 3, 1, which moves the shooter's computed position by one row
                    // each check.
                    prefs.shooterSteps[shooter] = prefs.shooterSteps[shooter] != 3 ? prefs.shooterSteps[shooter] + 1 : 1;
                }
            }

        } else
        {
            shooterCheckCount++;
        }
    }

    /**
     * Moves every projectile in shots. Each one either hits an entry in its row, hits the player, leaves
     * the screen, or advances.
     */
    public final void updateShots()
    {
        for(int i = 0; i < shots.size(); i++)
        {
            shotRemoved = false;
            shot = (EnemyShot)shots.elementAt(i);
            // Row from projectile y, capped at 6. The smallest kept y, -38, gives -4 / 9 = 0, so shotRow
            // never goes below 0.
            shotRow = (shot.y + 29 + 5) / 9;
            if(shotRow > 6)
                shotRow = 6;
            for(int j = 0; j < prefs.cells[shotRow].size(); j++)
            {
                cell = (MapCell)prefs.cells[shotRow].elementAt(j);
                // Screen x of the entry: column*21 + (6 - shotRow)*3 minus the scroll prefs.scrollX.
                cellX = cell.column * 21 + (7 - shotRow - 1) * 3 - prefs.scrollX;
                // Ending the scan at the first entry past the screen edge assumes a row is ordered
                // by a ascending.
                if(cellX > width)
                    j = prefs.cells[shotRow].size();
                else
                if(cellX + cellWidth[cell.type - 1] > 0 && shot.x > cellX + prefs.scrollX && shot.x < cellX + prefs.scrollX + cellWidth[cell.type - 1] && cell.state < 0 && z[-cell.state - 1] == 1)
                {
                    // The new d values -3 and -5 map to z[2] and z[4], both 0, so a changed entry
                    // is never hit again. Both branches read element j + 1, which must exist.
                    if(cell.state == -2)
                    {
                        ((MapCell)prefs.cells[shotRow].elementAt(j + 1)).type = 3;
                        cell.state = -3;
                    } else
                    if(cell.state == -4)
                    {
                        ((MapCell)prefs.cells[shotRow].elementAt(j + 1)).type = 5;
                        cell.state = -5;
                        // explX, explY and explFrame are filled together so the same index refers to one
                        // record.
                        explX.addElement(new Integer(((MapCell)prefs.cells[shotRow].elementAt(j + 1)).column * 21 + (7 - ((MapCell)prefs.cells[shotRow].elementAt(j + 1)).row - 1) * 3));
                        explY.addElement(new Integer(offsetY + ((MapCell)prefs.cells[shotRow].elementAt(j + 1)).row * 9));
                        explFrame.addElement(new Integer(0));
                    }
                    shots.removeElement(shot);
                    // Step back so removing the current element does not skip the next one.
                    i--;
                    shotRemoved = true;
                }
            }

            if(!shotRemoved)
                if(Math.abs(shot.x + 5 - (prefs.playerX + 9)) < 10 && Math.abs(shot.y + 5 - (prefs.playerY - 21 - 6)) < 10 && prefs.inCover == 0)
                {
                    shots.removeElement(shot);
                    i--;
                    if(prefs.armour == 0)
                    {
                        // Damage comes from w for the type of the first unit in enemies (2, 3 or 2),
                        // or 1 when enemies is empty.
                        prefs.health -= !enemies.isEmpty() ? shotDamage[((MapUnit)enemies.firstElement()).type - 1] : 1;
                        if(prefs.health < 1)
                        {
                            dead = true;
                            prefs.movingRight = false;
                            prefs.movingLeft = false;
                            prefs.movingDown = false;
                            prefs.movingUp = false;
                        } else
                        {
                            killerShotY = shot.y;
                            hurt = true;
                        }
                    } else
                    {
                        prefs.armour -= !enemies.isEmpty() ? shotDamage[((MapUnit)enemies.firstElement()).type - 1] : 1;
                    }
                    if(prefs.armour < 0)
                        prefs.armour = 0;
                    if(prefs.health < 0)
                        prefs.health = 0;
                } else
                if(shot.x - prefs.scrollX < 0 || shot.x - prefs.scrollX > width || shot.y < -38 || shot.y + offsetY > height)
                {
                    shots.removeElement(shot);
                    i--;
                } else
                {
                    shot.move();
                }
        }

    }

    public final void finalVictory()
    {
        prefs.mission = 4;
        missionComplete = false;
        victory = true;
    }

    /**
     * Advances only when chapter matches prefs.chapter and prefs.mission matches missionInChapter. After the last mission of
     * chapter 2, screen becomes 19 instead of moving prefs.chapter on.
     */
    public final void advanceMission()
    {
        if(chapter == prefs.chapter && prefs.mission == missionInChapter)
        {
            if(prefs.mission == BosPrefClass.missionsPerChapter[prefs.chapter])
            {
                if(prefs.chapter == 2)
                {
                    screen = 19;
                    return;
                }
                prefs.chapter++;
                prefs.mission = 1;
                prefs.save();
                return;
            }
            prefs.mission++;
        }
    }

    public String moreGamesUrl;
    public boolean hasMoreGames;
    public boolean suspended;
    public long screenStart;
    public int screenDuration;
    /**
     * screen is the current screen. paint, keyPressed and run all dispatch on it.
     */
    private int screen;
    private int loadProgress;
    private int loadSteps;
    private String iconNames[];
    public Image icons[];
    private String poolImageNames[][];
    public Image images[];
    public int height;
    public int width;
    public int fieldBottom;
    public int layer1Y;
    public int layer2Y;
    public int offsetY;
    public int skyColor;
    public int layer3Bottom;
    public int layer1X;
    public int layer2X;
    public int layer1Width;
    public int layer2Width;
    public int playerSheetWidth;
    public int enemySheetWidth;
    public int scrollMargin;
    public int minDist;
    public int shooterCheckInterval;
    public static final int shotSpeeds[] = {
        4, 4, 4, 4, 5
    };
    public static final int stepOffsets[] = {
        7, 14, 21, 31, 42, 52, 63, 73, 84, 95, 
        105
    };
    public static final int stepHeights[] = {
        48, 52, 56, 59, 60, 60, 59, 56, 47, 37, 
        20
    };
    public static final int d_2[] = {
        15, 36, 0
    };
    public static final int deathSpriteX[] = {
        0, 19, 38, 57, 0
    };
    public static final int deathSpriteY[] = {
        114, 114, 114, 114, 78
    };
    public static final int deathWidth[] = {
        19, 19, 19, 20, 42
    };
    public static final int deathHeight[] = {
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
    public static final int deathFrameSteps[] = {
        15, 20, 25, 35, 50
    };
    public static final int o_2[] = {
        2, 2, 3
    };
    public static final int p_2[] = {
        5, 5, 0
    };
    public static int layer3Offsets[] = {
        60, 70, 0
    };
    public static final int cellSpriteX[] = {
        28, 0, 69, 76, 96, 52, 96, 0, 69, 0, 
        42, 0, 148, 0, 133, 0, 127, 0, 69, 0, 
        127, 157, 0, 195, 0, 48, 0, 0, 133, 118, 
        0, 103, 0, 0, 157, 0, 27, 67, 0
    };
    public static final int cellSpriteY[] = {
        252, 260, 183, 252, 184, 252, 169, 0, 169, 0, 
        187, 0, 241, 0, 76, 0, 184, 0, 221, 0, 
        148, 127, 0, 238, 0, 221, 184, 134, 123, 221, 
        0, 252, 0, 231, 186, 0, 221, 116, 0
    };
    public static final int cellWidth[] = {
        24, 24, 24, 24, 24, 24, 27, 0, 27, 0, 
        27, 0, 47, 0, 101, 0, 27, 0, 44, 0, 
        24, 88, 0, 49, 0, 17, 42, 66, 24, 28, 
        0, 44, 0, 24, 87, 0, 20, 67, 0
    };
    public static final int cellHeight[] = {
        29, 29, 13, 29, 15, 29, 53, 0, 53, 0, 
        53, 0, 55, 0, 76, 0, 36, 0, 29, 0, 
        22, 51, 0, 52, 0, 32, 50, 134, 47, 37, 
        0, 30, 0, 47, 59, 0, 29, 116, 0
    };
    public static final int cellOffsetX[] = {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
        0, 0, 0, 0, 5, 0, 0, 0, 0, 0, 
        0, 0, 0, 0, 0, 0, 14, 1, 0, 0, 
        0, 0, 0, 0, 0, 0, 0, 0, 0
    };
    public static final int shotDamage[] = {
        2, 3, 2
    };
    public static final int unitHealth[] = {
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
    public int hitRange;
    public int softKeyHeight;
    public static int menuItems[] = {
        2, 3, 4, 5, 6
    };
    private int moreGamesMenuItems[];
    public static int optionItems[] = {
        14, 15
    };
    private long startTime;
    private long lastFrameTime;
    private long frameTime;
    public Thread thread;
    public boolean running;
    private int frameCount;
    private int gameAction;
    public BosPrefClass prefs;
    public ImageFont font;
    public MapUnit enemy;
    public MapUnit drawnUnit;
    public MapUnit target;
    public Vector enemies;
    public Vector shots;
    public EnemyShot shot;
    public MapCell cell;
    public MapCell nextCell;
    public MapCell currentCell;
    public boolean scrolling;
    public boolean e_5;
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
    public boolean enemyBlocked;
    public boolean cleared;
    public boolean targetIsEnemy;
    public boolean stopped;
    public boolean resetPending;
    public boolean shotRemoved;
    public boolean blocked;
    public int shopRow;
    public int deathStep;
    public int deathFrame;
    public int jumpStep;
    public int y_2;
    public int hurtStep;
    public int effectTick;
    public int firstLine;
    public int chapter;
    public int D;
    public int E;
    public int F;
    public int G;
    public int unitDeathFrame;
    public int dist;
    public int dx;
    public int dy;
    public int recoverStep;
    public int shooterCheckCount;
    public int nextRow;
    public int enemyNextRow;
    public int playerRow;
    public int enemyRow;
    public int shotRow;
    public int bestDist;
    public int hopStep;
    public int slideStep;
    public int attackStep;
    public int flashStep;
    public int moveStep;
    public int dir;
    public int selected;
    public long stampStart;
    public long endTime;
    public int startX;
    public int bossX;
    public int cellX;
    public int killerShotY;
    public int startY;
    public int bossY;
    public boolean pickingFirst;
    public int firstPick;
    public int secondPick;
    public long bonusTime;
    public boolean bossFight;
    public int bossIntroFrame;
    public int bossIntroShift;
    public int bossBonus;
    public int missionInChapter;
    public int hudShift;
    public Vector explX;
    public Vector explY;
    public Vector explFrame;
    public int curFrame;
    public int textWidth;
    public int textHeight;
    public int textTop;
    public int lineCount;
    public int visibleLines;
    public int thumbRange;
    public int thumbY;
    public boolean showControls;
    public boolean fromOptions;
    public boolean confirmRepair;
    public boolean briefing;
    public boolean missionFailed;
    public boolean paused;
    public boolean confirmLeave;
    public boolean confirmRestart;
    public boolean missionComplete;
    public boolean ammoShop;
    public boolean bossIntro;
    public boolean victory;
    public InputStream musicStream;
    public Player player;
}
