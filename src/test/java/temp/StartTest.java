/*
 * Drives the game canvas through its startup screens with simulated key presses, checking the
 * state number after each key, then paints the main menu and counts white pixels to confirm its
 * items were drawn.
 */
package temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;

public class StartTest {
    @After
    public void tearDown() throws Exception {
        Emu.stop();
    }

    @Test
    public void keysLeadFromTheSplashScreensToTheMainMenu() throws Exception {
        BosCanvas canvas = Emu.start("");
        assertEquals(1, Emu.state(canvas));
        // -7 is the right soft-key code, KEY_SOFTKEY2 in FullCanvas, while 53 below is the MIDP
        // code for the 5 key.
        Emu.keys(canvas, -7);
        assertEquals(2, Emu.state(canvas));
        Emu.keys(canvas, 53);
        assertEquals(3, Emu.state(canvas));
        Emu.keys(canvas, 53);
        assertEquals("first run: language list", 4, Emu.state(canvas));
        Emu.keys(canvas, 53);
        assertEquals("sound question", 5, Emu.state(canvas));
        Emu.keys(canvas, 53);
        assertEquals("main menu", 6, Emu.state(canvas));
        Image image = Emu.paint(canvas);
        assertTrue("menu items drawn in white", Emu.count(image, 0xffffff, 44, canvas.height - canvas.softKeyHeight) > 50);
    }
}
