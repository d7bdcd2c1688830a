/*
 * Drives the campaign screens through Emu by pressing key codes and reading the private screen
 * number. It covers the play entry, the continue-or-new-game question, the chapter and mission
 * list, choosing and buying weapons, the mission screen, and what a won chapter saves for the next
 * start. Each test starts a fresh MIDlet. tearDown stops its thread and deletes the saved record,
 * so no test sees another's progress.
 */
package temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class CampaignTest {
    @After
    public void tearDown() throws Exception {
        Emu.stop();
    }

    @Test
    public void playWithoutProgressOpensTheMissionListAndNewGameAsksFirst() throws Exception {
        BosCanvas canvas = Emu.menu();
        // 53 is the number-5 key, used as select. With no progress past mission 1, play goes
        // straight to the mission list.
        Emu.keys(canvas, 53);
        assertEquals("mission list", 11, Emu.state(canvas));
        // -6 backs out. Setting mission 3 and budget 900 then stands for saved progress, so play
        // now asks whether to continue or start a new game.
        Emu.keys(canvas, -6);
        canvas.prefs.mission = 3;
        canvas.prefs.budget = 900;
        Emu.keys(canvas, 53);
        assertEquals("continue or new game", 12, Emu.state(canvas));
        // 56 (key 8) moves down to new game and select picks it, which asks for confirmation
        // first.
        Emu.keys(canvas, 56, 53);
        assertEquals("asks first", 17, Emu.state(canvas));
        Emu.keys(canvas, 53);
        assertEquals("No returns", 12, Emu.state(canvas));
        // Down to Yes and select resets progress: mission goes back to 1 and budget back to the
        // default of 700.
        Emu.keys(canvas, 56, 53, 56, 53);
        assertEquals(11, Emu.state(canvas));
        assertEquals(1, canvas.prefs.mission);
        assertEquals(700, canvas.prefs.budget);
    }

    @Test
    public void missionListLocksMissionsNotReachedAndNumbersAcrossChapters() throws Exception {
        BosCanvas canvas = Emu.menu();
        // Down cannot pass mission 1 while mission 2 is not reached, so selected stays 0.
        Emu.keys(canvas, 53, 56);
        assertEquals("mission 2 is locked", 0, canvas.selected);
        // 54 (key 6) moves the chapter right. Select in chapter 1 stays on the list, because only
        // chapter 0 is reached.
        Emu.keys(canvas, 54, 53);
        assertEquals(1, canvas.chapter);
        assertEquals("later chapter locked", 11, Emu.state(canvas));
        // 52 (key 4) is left. Two lefts from chapter 1 pass 0 and wrap to 2, and right from 2
        // wraps to 0, so there are three chapters.
        Emu.keys(canvas, 52, 52);
        assertEquals("left wraps", 2, canvas.chapter);
        Emu.keys(canvas, 54);
        assertEquals("right wraps", 0, canvas.chapter);
        Emu.paint(canvas);
        Emu.keys(canvas, -6);

        // With chapter 2 and mission 3 reached, the list opens on that chapter and row. The
        // mission numbers four per chapter, so currentMission is 2*4+3 = 11.
        canvas.prefs.chapter = 2;
        canvas.prefs.mission = 3;
        Emu.keys(canvas, 53, 53);
        assertEquals(2, canvas.chapter);
        assertEquals(2, canvas.selected);
        Emu.keys(canvas, 53);
        assertEquals("weapons", 18, Emu.state(canvas));
        assertEquals(11, canvas.prefs.currentMission);
    }

    @Test
    public void weaponsAreChosenInTurnAndBoughtOnceWithTheMoney() throws Exception {
        BosCanvas canvas = Emu.menu();
        // Two selects reach the weapon screen with the first pick on weapon 1. Left from 1 wraps
        // to 4, so there are four weapons.
        Emu.keys(canvas, 53, 53);
        assertEquals(18, Emu.state(canvas));
        assertEquals(1, canvas.firstPick);
        Emu.keys(canvas, 52);
        assertEquals("left wraps", 4, canvas.firstPick);
        // Weapon 4 is locked and 700 does not buy it, so the screen stays on the first pick. With
        // 9500 it is bought and 500 is left, so it costs 9000.
        Emu.keys(canvas, 53);
        assertFalse("700 does not buy it", canvas.prefs.thirdUnlocked);
        assertTrue(canvas.pickingFirst);
        canvas.prefs.budget = 9500;
        Emu.keys(canvas, 53);
        assertTrue(canvas.prefs.thirdUnlocked);
        assertEquals(500, canvas.prefs.budget);
        Emu.keys(canvas, 53);
        assertFalse("second weapon", canvas.pickingFirst);
        assertEquals(1, canvas.secondPick);
        Emu.keys(canvas, 52);
        assertEquals(4, canvas.secondPick);
        // A second pick equal to the first is refused. Weapon 3, at 3550, is not covered by the
        // 500 left.
        Emu.keys(canvas, 53);
        assertEquals("must differ from the first", 18, Emu.state(canvas));
        Emu.keys(canvas, 52);
        Emu.keys(canvas, 53);
        assertFalse("3550 not covered", canvas.prefs.secondUnlocked);
        Emu.paint(canvas);
        // Three rights go 3 to 4, 1, 2. Weapon 2 needs no purchase, so select opens the mission
        // screen.
        Emu.keys(canvas, 54, 54, 54, 53);
        assertEquals("mission screen", 13, Emu.state(canvas));
        assertEquals(4, canvas.prefs.firstWeapon);
        assertEquals(2, canvas.prefs.secondWeapon);
        // Each back key retraces one step: mission screen to second pick, then first pick, then
        // the mission list.
        Emu.keys(canvas, -6);
        assertEquals(18, Emu.state(canvas));
        Emu.keys(canvas, -6);
        assertTrue(canvas.pickingFirst);
        Emu.keys(canvas, -6);
        assertEquals(11, Emu.state(canvas));
    }

    @Test
    public void missionScreenLoadsTheMissionWithItsBriefingOpen() throws Exception {
        BosCanvas canvas = Emu.menu();
        // Four selects pass play, mission 1 and both weapon picks to the mission screen. One more
        // loads the mission with the briefing open and 13 images.
        Emu.keys(canvas, 53, 53, 53, 53);
        assertEquals(13, Emu.state(canvas));
        Emu.paint(canvas);
        Emu.keys(canvas, 53);
        assertEquals("in the mission", 14, Emu.state(canvas));
        assertTrue("briefing", canvas.briefing);
        assertEquals(13, canvas.images.length);
        Emu.paint(canvas);
    }

    @Test
    public void winningAChaptersLastMissionSavesWhatANewStartLoads() throws Exception {
        BosCanvas canvas = Emu.start("");
        // Three selects pass the opening screens. 56 and 53 pick the second language from the
        // first-run list, and select answers the sound question.
        Emu.keys(canvas, 53, 53, 53, 56, 53, 53);
        assertEquals(1, canvas.prefs.language);
        canvas.prefs.mission = 4;
        canvas.prefs.budget = 4000;
        // Saved progress is mission 4 with 4000. Two rights move the first pick to weapon 3, which
        // is bought for 3550, leaving 450.
        Emu.keys(canvas, 53, 53, 53, 54, 54, 53, 53, 53);
        assertEquals(3, canvas.firstPick);
        assertTrue(canvas.prefs.secondUnlocked);
        Emu.keys(canvas, 53, 53);
        assertEquals(14, Emu.state(canvas));
        assertEquals(4, canvas.prefs.currentMission);

        // A finished mission is set up by hand: briefing closed, endTime 3 seconds back so the end
        // dialog's delay has passed, and missionComplete set. Select then moves on to the list.
        canvas.briefing = false;
        canvas.endTime = System.currentTimeMillis() - 3000;
        canvas.missionComplete = true;
        Emu.keys(canvas, 53);
        assertEquals("next mission list", 11, Emu.state(canvas));
        // The first canvas's loop is stopped before a second MIDlet reads the saved record.
        // Mission 4 was chapter 0's last, so the record holds chapter 1, mission 1, 450, weapon 3
        // bought, the second language and no first run.
        canvas.running = false;

        BosCanvas second = Emu.start("");
        BosPrefClass pref = second.prefs;
        assertEquals("chapter", 1, pref.chapter);
        assertEquals("mission", 1, pref.mission);
        assertEquals(450, pref.budget);
        assertTrue(pref.secondUnlocked);
        assertFalse(pref.thirdUnlocked);
        assertEquals(1, pref.language);
        assertEquals("Jouer", second.font.texts[2]);
        assertFalse(pref.firstRun);
        // Without first run, the third select lands on the sound question (screen 5), not the
        // language list.
        Emu.keys(second, 53, 53, 53);
        assertEquals("no language list", 5, Emu.state(second));
    }

    @Test
    public void withNoRecordTheDefaultsStay() throws Exception {
        // With no saved record, each field keeps its default.
        BosPrefClass pref = Emu.start("").prefs;
        assertEquals(0, pref.chapter);
        assertEquals(1, pref.mission);
        assertEquals(700, pref.budget);
        assertEquals(0, pref.language);
        assertFalse(pref.secondUnlocked);
        assertTrue(pref.firstRun);
    }
}
