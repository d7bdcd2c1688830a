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
        Emu.keys(canvas, 53);
        assertEquals("mission list", 11, Emu.state(canvas));
        Emu.keys(canvas, -6);
        canvas.a_10.mission = 3;
        canvas.a_10.budget = 900;
        Emu.keys(canvas, 53);
        assertEquals("continue or new game", 12, Emu.state(canvas));
        Emu.keys(canvas, 56, 53);
        assertEquals("asks first", 17, Emu.state(canvas));
        Emu.keys(canvas, 53);
        assertEquals("No returns", 12, Emu.state(canvas));
        Emu.keys(canvas, 56, 53, 56, 53);
        assertEquals(11, Emu.state(canvas));
        assertEquals(1, canvas.a_10.mission);
        assertEquals(700, canvas.a_10.budget);
    }

    @Test
    public void missionListLocksMissionsNotReachedAndNumbersAcrossChapters() throws Exception {
        BosCanvas canvas = Emu.menu();
        Emu.keys(canvas, 53, 56);
        assertEquals("mission 2 is locked", 0, canvas.Z);
        Emu.keys(canvas, 54, 53);
        assertEquals(1, canvas.C_2);
        assertEquals("later chapter locked", 11, Emu.state(canvas));
        Emu.keys(canvas, 52, 52);
        assertEquals("left wraps", 2, canvas.C_2);
        Emu.keys(canvas, 54);
        assertEquals("right wraps", 0, canvas.C_2);
        Emu.paint(canvas);
        Emu.keys(canvas, -6);

        canvas.a_10.chapter = 2;
        canvas.a_10.mission = 3;
        Emu.keys(canvas, 53, 53);
        assertEquals(2, canvas.C_2);
        assertEquals(2, canvas.Z);
        Emu.keys(canvas, 53);
        assertEquals("weapons", 18, Emu.state(canvas));
        assertEquals(11, canvas.a_10.currentMission);
    }

    @Test
    public void weaponsAreChosenInTurnAndBoughtOnceWithTheMoney() throws Exception {
        BosCanvas canvas = Emu.menu();
        Emu.keys(canvas, 53, 53);
        assertEquals(18, Emu.state(canvas));
        assertEquals(1, canvas.ag);
        Emu.keys(canvas, 52);
        assertEquals("left wraps", 4, canvas.ag);
        Emu.keys(canvas, 53);
        assertFalse("700 does not buy it", canvas.a_10.thirdUnlocked);
        assertTrue(canvas.w_3);
        canvas.a_10.budget = 9500;
        Emu.keys(canvas, 53);
        assertTrue(canvas.a_10.thirdUnlocked);
        assertEquals(500, canvas.a_10.budget);
        Emu.keys(canvas, 53);
        assertFalse("second weapon", canvas.w_3);
        assertEquals(1, canvas.ah);
        Emu.keys(canvas, 52);
        assertEquals(4, canvas.ah);
        Emu.keys(canvas, 53);
        assertEquals("must differ from the first", 18, Emu.state(canvas));
        Emu.keys(canvas, 52);
        Emu.keys(canvas, 53);
        assertFalse("3550 not covered", canvas.a_10.secondUnlocked);
        Emu.paint(canvas);
        Emu.keys(canvas, 54, 54, 54, 53);
        assertEquals("mission screen", 13, Emu.state(canvas));
        assertEquals(4, canvas.a_10.firstWeapon);
        assertEquals(2, canvas.a_10.secondWeapon);
        Emu.keys(canvas, -6);
        assertEquals(18, Emu.state(canvas));
        Emu.keys(canvas, -6);
        assertTrue(canvas.w_3);
        Emu.keys(canvas, -6);
        assertEquals(11, Emu.state(canvas));
    }

    @Test
    public void missionScreenLoadsTheMissionWithItsBriefingOpen() throws Exception {
        BosCanvas canvas = Emu.menu();
        Emu.keys(canvas, 53, 53, 53, 53);
        assertEquals(13, Emu.state(canvas));
        Emu.paint(canvas);
        Emu.keys(canvas, 53);
        assertEquals("in the mission", 14, Emu.state(canvas));
        assertTrue("briefing", canvas.B_3);
        assertEquals(13, canvas.b_2.length);
        Emu.paint(canvas);
    }

    @Test
    public void winningAChaptersLastMissionSavesWhatANewStartLoads() throws Exception {
        BosCanvas canvas = Emu.start("");
        Emu.keys(canvas, 53, 53, 53, 56, 53, 53);
        assertEquals(1, canvas.a_10.language);
        canvas.a_10.mission = 4;
        canvas.a_10.budget = 4000;
        Emu.keys(canvas, 53, 53, 53, 54, 54, 53, 53, 53);
        assertEquals(3, canvas.ag);
        assertTrue(canvas.a_10.secondUnlocked);
        Emu.keys(canvas, 53, 53);
        assertEquals(14, Emu.state(canvas));
        assertEquals(4, canvas.a_10.currentMission);

        canvas.B_3 = false;
        canvas.c_6 = System.currentTimeMillis() - 3000;
        canvas.G_2 = true;
        Emu.keys(canvas, 53);
        assertEquals("next mission list", 11, Emu.state(canvas));
        canvas.c_3 = false;

        BosCanvas second = Emu.start("");
        BosPrefClass pref = second.a_10;
        assertEquals("chapter", 1, pref.chapter);
        assertEquals("mission", 1, pref.mission);
        assertEquals(450, pref.budget);
        assertTrue(pref.secondUnlocked);
        assertFalse(pref.thirdUnlocked);
        assertEquals(1, pref.language);
        assertEquals("Jouer", second.a_11.texts[2]);
        assertFalse(pref.firstRun);
        Emu.keys(second, 53, 53, 53);
        assertEquals("no language list", 5, Emu.state(second));
    }

    @Test
    public void withNoRecordTheDefaultsStay() throws Exception {
        BosPrefClass pref = Emu.start("").a_10;
        assertEquals(0, pref.chapter);
        assertEquals(1, pref.mission);
        assertEquals(700, pref.budget);
        assertEquals(0, pref.language);
        assertFalse(pref.secondUnlocked);
        assertTrue(pref.firstRun);
    }
}
