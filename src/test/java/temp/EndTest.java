/*
 * Covers how missions end: the boss with his versus screen, bonus and explosions, winning by
 * walking off the last section, game over at zero health, the closing screen after the twelfth
 * mission, and the pause menu's continue, sound, restart and exit entries. Tests set canvas and
 * preference fields directly to reach a case quickly, then wait through Emu.until on changes made
 * by the game's own thread.
 */
package temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import unnamed.MapUnit;

public class EndTest {
    @After
    public void tearDown() throws Exception {
        Emu.stop();
    }

    /**
     * Waits until more than 2600 ms have passed since endTime, the delay the tests allow before
     * pressing select on the end dialog, then paints the dialog once.
     */
    static void afterDelay(BosCanvas canvas) throws Exception {
        final long opened = canvas.endTime;
        Emu.until("the dialog's delay", () -> System.currentTimeMillis() - opened > 2600);
        Emu.paint(canvas);
    }

    @Test
    public void theBossComesWithTheVersusScreenAndHisDeathPaysTheBonusLeftAndWins() throws Exception {
        // Mission 4 is chapter 0's last. After its first section, the first enemy is the boss,
        // type 3.
        final BosCanvas canvas = Emu.inRow(4, 2);
        final BosPrefClass pref = canvas.prefs;
        Emu.crossSection(canvas);
        final MapUnit boss = (MapUnit) canvas.enemies.elementAt(0);
        assertEquals(3, boss.type);
        // Walking on starts the versus screen with a bonus of 250, which counts down once that
        // screen ends.
        Emu.hold(canvas, 54, "versus screen", () -> canvas.bossIntro);
        assertEquals(250, canvas.bossBonus);
        Emu.paint(canvas);
        Emu.until("versus over", () -> !canvas.bossIntro);
        Emu.until("bonus counts down", () -> canvas.bossBonus < 249);
        // More than 10 white pixels in the top 11 rows show the bonus drawn there.
        assertTrue(Emu.count(Emu.paint(canvas), 0xffffff, 0, 11) > 10);
        assertEquals("shield first", 100, boss.armour);
        // Armour 12 keeps the player alive on the walk into range. The boss's shield of 100 is
        // used up before his health.
        pref.armour = 12;
        Emu.hold(canvas, 54, "in range", () -> pref.playerX >= boss.x - 120);
        Emu.until("target", () -> canvas.target == boss && canvas.targetIsEnemy);
        // With shield 0 and health 2, one shot kills him and starts three boss explosions, the
        // first at his x.
        boss.armour = 0;
        boss.health = 2;
        int budget = pref.budget;
        Emu.keys(canvas, 53);
        assertTrue(boss.dying);
        assertEquals(3, canvas.explX.size());
        assertEquals(boss.x, ((Integer) canvas.explX.elementAt(0)).intValue());
        Emu.until("mission complete", () -> canvas.missionComplete);
        // The bonus left at the moment of winning is added to the budget.
        assertEquals(budget + canvas.bossBonus, pref.budget);
        afterDelay(canvas);
        Emu.keys(canvas, 53);
        assertEquals(11, Emu.state(canvas));
        // Winning chapter 0's last mission opens the list on chapter 1, mission 1.
        assertEquals("next chapter", 1, pref.chapter);
        assertEquals(1, pref.mission);
    }

    @Test
    public void killingATargetBesideOthersExplodesOnlyTheBoss() throws Exception {
        final BosCanvas canvas = Emu.inRow(4, 1);
        final BosPrefClass pref = canvas.prefs;
        Emu.hold(canvas, 54, "in cover", () -> pref.inCover == 1);
        final MapUnit soldier = (MapUnit) canvas.enemies.elementAt(0);
        Emu.until("target", () -> canvas.target == soldier && canvas.targetIsEnemy);
        // The game thread is stopped first, so nothing changes the enemy field between setting it
        // and firing.
        canvas.running = false;
        canvas.thread.join(2000);
        // enemy is set to a type-3 unit. Killing the soldier must still start no boss explosions.
        canvas.enemy = new MapUnit(10, 1, 3, 4);
        Emu.keys(canvas, 53);
        assertTrue(soldier.dying);
        assertEquals("no boss explosions for a soldier", 0, canvas.explX.size());
    }

    @Test
    public void walkingOffTheLastSectionWinsAndExitGoesToTheMenu() throws Exception {
        final BosCanvas canvas = Emu.inRow(1, 2);
        // Mission 1 has two sections: after the first it is still open, and after the second it is
        // won.
        Emu.crossSection(canvas);
        assertFalse(canvas.missionComplete);
        Emu.crossSection(canvas);
        assertTrue("mission complete", canvas.missionComplete);
        afterDelay(canvas);
        // Down to the second entry of the end dialog and select leads to the main menu (screen 6),
        // with mission 2 saved as reached.
        Emu.keys(canvas, 56, 53);
        assertEquals(6, Emu.state(canvas));
        assertEquals("next mission unlocked", 2, canvas.prefs.mission);
    }

    @Test
    public void healthAtZeroEndsInGameOverAndContinueReturnsToTheList() throws Exception {
        final BosCanvas canvas = Emu.inRow(1, 1);
        final BosPrefClass pref = canvas.prefs;
        // With no armour and 1 health, the first enemy hit kills.
        pref.armour = 0;
        pref.health = 1;
        Emu.hold(canvas, 54, "in range", () -> pref.playerX >= 95);
        Emu.until("dead", () -> canvas.dead);
        Emu.until("game over", () -> canvas.missionFailed);
        afterDelay(canvas);
        Emu.keys(canvas, 53);
        // Select on game over returns to the list without advancing the mission.
        assertEquals(11, Emu.state(canvas));
        assertEquals(1, pref.mission);
    }

    @Test
    public void winningTheTwelfthMissionShowsTheClosingScreen() throws Exception {
        final BosCanvas canvas = Emu.inRow(12, 1);
        final BosPrefClass pref = canvas.prefs;
        // The boss is mission 12's last unit. Making him the only enemy and marking him dying ends
        // the mission.
        MapUnit boss = (MapUnit) pref.units.lastElement();
        assertEquals(3, boss.type);
        canvas.enemies.removeAllElements();
        canvas.enemies.addElement(boss);
        boss.dying = true;
        Emu.until("mission complete", () -> canvas.missionComplete);
        afterDelay(canvas);
        // After the twelfth mission, select shows the closing screen with over 100 white pixels.
        // Select again goes to the main menu.
        Emu.keys(canvas, 53);
        assertTrue("closing screen", canvas.victory);
        assertTrue(Emu.count(Emu.paint(canvas), 0xffffff, 0, canvas.height) > 100);
        Emu.keys(canvas, 53);
        assertFalse(canvas.victory);
        assertEquals(6, Emu.state(canvas));
    }

    @Test
    public void pauseMenuContinuesTogglesSoundRestartsAndExits() throws Exception {
        final BosCanvas canvas = Emu.inRow(1, 1);
        final BosPrefClass pref = canvas.prefs;
        // hideNotify while 6 is held clears the movement and opens the pause menu.
        canvas.keyPressed(54);
        canvas.hideNotify();
        assertFalse("held key dropped", pref.movingRight);
        assertTrue("pause menu", canvas.paused);
        canvas.showNotify();
        Emu.paint(canvas);
        Emu.keys(canvas, 53);
        assertFalse("continue", canvas.paused);

        // -6 opens the pause menu, and down and select turn the music on (400 is the player's
        // started state). Right then turns it off and frees the player.
        Emu.keys(canvas, -6, 56, 53);
        assertTrue(pref.musicOn);
        assertEquals(400, canvas.player.getState());
        Emu.keys(canvas, 54);
        assertFalse(pref.musicOn);
        assertNull(canvas.player);

        // Restart asks first. Yes reloads the mission with the briefing open and playerX back at
        // 19.
        Emu.keys(canvas, 56, 53);
        assertTrue("restart?", canvas.confirmRestart);
        Emu.keys(canvas, 53);
        assertEquals(14, Emu.state(canvas));
        assertTrue("reloaded", canvas.briefing);
        assertEquals(19, pref.playerX);

        // Close the briefing, pause, go up to exit and select: exit asks first. No returns to the
        // pause menu, and Yes goes to the main menu.
        Emu.keys(canvas, 53, -6, 50, 53);
        assertTrue("exit?", canvas.confirmLeave);
        Emu.keys(canvas, 56, 53);
        assertTrue("No returns to the pause menu", canvas.paused);
        Emu.keys(canvas, 50, 53, 53);
        assertEquals(6, Emu.state(canvas));
    }
}
