/*
 * Exercises the main menu and its screens: options with language and sound, help with line
 * scrolling and a controls page, about, exit with its question, and the more-games row that
 * appears when the descriptor names a URL. tearDown also restores the static menuItems, because
 * the more-games test grows that shared array to six rows.
 */
package temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class MenuTest {
    @After
    public void tearDown() throws Exception {
        Emu.stop();
        BosCanvas.menuItems = new int[] {2, 3, 4, 5, 6};
    }

    @Test
    public void languageFromOptionsSwitchesEveryText() throws Exception {
        BosCanvas canvas = Emu.menu();
        // texts[2] is the Play label.
        assertEquals("Play", canvas.font.texts[2]);
        Emu.keys(canvas, 56, 53);
        assertEquals("options", 10, Emu.state(canvas));
        Emu.keys(canvas, 53);
        assertEquals("language list", 4, Emu.state(canvas));
        // 50 (key 2) is up. With two languages, up from 0 and down from 1 both wrap.
        Emu.keys(canvas, 50);
        assertEquals("up from the first wraps to the last", 1, canvas.prefs.language);
        Emu.keys(canvas, 56);
        assertEquals("down from the last wraps to the first", 0, canvas.prefs.language);
        // Down to 1 and select applies it and returns to options. Every text reloads from the
        // second language's file, up to the last, index 70.
        Emu.keys(canvas, 56, 53);
        assertEquals(10, Emu.state(canvas));
        assertEquals(1, canvas.prefs.language);
        assertEquals("Jouer", canvas.font.texts[2]);
        assertEquals("Autres jeux", canvas.font.texts[70]);
    }

    @Test
    public void soundFromOptionsPlaysAndStopsTheMusic() throws Exception {
        BosCanvas canvas = Emu.menu();
        assertNull(canvas.player);
        // Down to options, select, down to sound, select: the sound question. Its second answer
        // turns music on.
        Emu.keys(canvas, 56, 53, 56, 53);
        assertEquals("sound question", 5, Emu.state(canvas));
        Emu.keys(canvas, 56, 53);
        assertEquals(10, Emu.state(canvas));
        assertTrue(canvas.prefs.musicOn);
        assertEquals("playing", 400, canvas.player.getState());

        // hideNotify frees the player, and showNotify starts a new one while music is on.
        canvas.hideNotify();
        assertNull("paused", canvas.player);
        canvas.showNotify();
        assertEquals("resumed", 400, canvas.player.getState());

        // Its first answer turns the music off, stops the player and drops it.
        Emu.keys(canvas, 56, 53, 53);
        assertFalse(canvas.prefs.musicOn);
        assertNull("stopped and freed", canvas.player);
    }

    @Test
    public void helpScrollsLineByLineAndTurnsPages() throws Exception {
        BosCanvas canvas = Emu.menu();
        Emu.keys(canvas, 56, 56, 53);
        assertEquals("help", 9, Emu.state(canvas));
        // A thumbY of -1 would mean no scroll thumb. Here the help text is longer than its box.
        assertNotEquals("longer than its box: thumb shown", -1, canvas.thumbY);
        // Each down moves firstLine by one from 1, so two downs give 3.
        Emu.keys(canvas, 56, 56);
        assertEquals(3, canvas.firstLine);
        Emu.keys(canvas, 50);
        assertEquals(2, canvas.firstLine);
        Emu.keys(canvas, -7);
        assertTrue("controls page", canvas.showControls);
        assertEquals(1, canvas.firstLine);
        Emu.paint(canvas);
        Emu.keys(canvas, -6);
        assertFalse(canvas.showControls);
        assertEquals(9, Emu.state(canvas));
        Emu.keys(canvas, -6);
        assertEquals(6, Emu.state(canvas));
    }

    @Test
    public void aboutShowsItsTextAndReturns() throws Exception {
        BosCanvas canvas = Emu.menu();
        Emu.keys(canvas, 56, 56, 56, 53);
        assertEquals("about", 8, Emu.state(canvas));
        // Counts white pixels between 44 plus softKeyHeight and the bottom soft-key bar.
        assertTrue(Emu.count(Emu.paint(canvas), 0xffffff, 44 + canvas.softKeyHeight, canvas.height - canvas.softKeyHeight) > 50);
        Emu.keys(canvas, -6);
        assertEquals(6, Emu.state(canvas));
        // Putting the longer text in about's slot checks that about scrolls on a later visit even
        // after an earlier text fitted: down gives firstLine 2.
        canvas.font.texts[10] = canvas.font.texts[11];
        Emu.keys(canvas, 56, 56, 56, 53, 56);
        assertEquals("a longer text scrolls after one that fit", 2, canvas.firstLine);
    }

    @Test
    public void exitAsksAndYesEndsTheMidlet() throws Exception {
        BosCanvas canvas = Emu.menu();
        // Up from row 0 wraps to row 4, Exit. Its question takes No first.
        Emu.keys(canvas, 50);
        assertEquals("up from the first row wraps to Exit", 4, canvas.selected);
        Emu.keys(canvas, 53);
        assertEquals("quit?", 7, Emu.state(canvas));
        Emu.keys(canvas, 53);
        assertEquals("No returns", 6, Emu.state(canvas));
        // Down to Yes stops the canvas loop and calls notifyDestroyed, which Emu records.
        Emu.keys(canvas, -6, 56, 53);
        assertFalse(canvas.running);
        assertTrue(Emu.destroyed);
        canvas.thread.join(2000);
        assertFalse("canvas thread ended", canvas.thread.isAlive());
    }

    @Test
    public void moreGamesRowOpensTheDescriptorsUrl() throws Exception {
        // EXL_MG_FIELD names the descriptor key holding the URL. With it set, text 70 joins
        // menuItems before Exit.
        BosCanvas canvas = Emu.start("EXL_MG_FIELD: MG_URL\nMG_URL: http://localhost/games\n");
        Emu.keys(canvas, 53, 53, 53, 53, 53);
        assertEquals(Arrays.toString(new int[] {2, 3, 4, 5, 70, 6}), Arrays.toString(BosCanvas.menuItems));
        Emu.keys(canvas, 50);
        assertEquals("up wraps to the sixth row", 5, canvas.selected);
        Emu.keys(canvas, 50, 53);
        // Selecting that row hands its URL to platformRequest and stays on the menu.
        assertEquals(Arrays.asList("http://localhost/games"), Emu.requests);
        assertEquals(6, Emu.state(canvas));
    }
}
