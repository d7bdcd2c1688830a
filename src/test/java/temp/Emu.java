/*
 * Runs the game MIDlet inside MicroEmulator in the same JVM, with no window and record stores kept
 * in memory, and gives tests helpers to drive it. init builds the emulator once. start reads the
 * descriptor text, attaches a fresh MIDlet context and record-store manager, builds and starts the
 * MIDlet, and returns its canvas. stop ends the previous canvas thread and deletes the saved
 * record. The key helpers call keyPressed and keyReleased directly, until and hold poll state that
 * the game's own thread changes, and paint and count render offscreen and count pixels.
 */
package temp;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/** Runs the MIDlet in MicroEmulator in-process, as org.microemu.app.Headless does, and drives it. */
public class Emu extends Common {
    /**
     * URLs the MIDlet asked the platform to open, in order. stop clears them.
     */
    static final List<String> requests = new ArrayList<String>();
    static Emu emu;
    /**
     * Set when the MIDlet calls notifyDestroyed and reset by stop, so a test can see that the game
     * quit.
     */
    static boolean destroyed;

    Emu(EmulatorContext context) {
        super(context);
    }

    /**
     * Quitting the MIDlet only sets destroyed here.
     */
    public void notifyDestroyed(MIDletContext context) {
        destroyed = true;
    }

    static void init() {
        // The emulator is built once and shared by every test in the JVM.
        if (emu != null) {
            return;
        }
        EmulatorContext context = new EmulatorContext() {
            DisplayComponent display = new NoUiDisplayComponent();
            InputMethod input = new J2SEInputMethod();
            DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
            FontManager fonts = new J2SEFontManager();

            public DisplayComponent getDisplayComponent() { return display; }
            public InputMethod getDeviceInputMethod() { return input; }
            public DeviceDisplay getDeviceDisplay() { return deviceDisplay; }
            public FontManager getDeviceFontManager() { return fonts; }
            // Resources load through the running MIDlet's class, so the game's /lang files come
            // from its classpath.
            public InputStream getResourceAsStream(String name) {
                return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
            }
            // The URL is recorded, the MIDlet is told false, and nothing is opened.
            public boolean platformRequest(String url) {
                requests.add(url);
                return false;
            }
        };
        emu = new Emu(context);
        // Record stores live in memory, the MIDlet is loaded by the system class loader, output is
        // quiet, and the bundled default device is used.
        emu.initParams(new ArrayList<String>(Arrays.asList("--rms", "memory", "--appclassloader", "system", "--quiet")),
                new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
    }

    /** Starts a new MIDlet with these descriptor lines (may be empty) and returns its canvas. */
    static BosCanvas start(String jad) throws Exception {
        init();
        // Old descriptor properties are cleared so one test's lines don't reach the next. An empty
        // string adds none, so no more-games row appears.
        emu.jad.clear();
        emu.jad.read(new ByteArrayInputStream(jad.getBytes("UTF-8")));
        // A fresh context is bound to this thread while the MIDlet is built and started, then
        // unbound.
        MIDletBridge.setThreadMIDletContext(new MIDletContext());
        // The record store manager is initialised again before the MIDlet's constructor reads its
        // preferences.
        MIDletBridge.getRecordStoreManager().init(MIDletBridge.getMicroEmulator());
        BetOnSoldier midlet = new BetOnSoldier();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        MIDletBridge.setThreadMIDletContext(null);
        return midlet.MainCanvas;
    }

    /** Stops the canvas thread and the music, and forgets the saved record. */
    static void stop() throws Exception {
        // instance is static, so it still points at the last started MIDlet. Its loop is stopped
        // and joined so it cannot change state while the next test runs.
        if (BetOnSoldier.instance != null) {
            BetOnSoldier.instance.MainCanvas.running = false;
            BetOnSoldier.instance.MainCanvas.stopMusic();
            BetOnSoldier.instance.MainCanvas.thread.join(2000);
        }
        try {
            // The next start then finds no saved progress. The exception when no record store
            // exists is ignored.
            RecordStore.deleteRecordStore("Master000077");
        } catch (Exception e) {
        }
        requests.clear();
        destroyed = false;
    }

    static int state(BosCanvas canvas) throws Exception {
        // screen is private, so reflection reads it.
        Field screen = BosCanvas.class.getDeclaredField("screen");
        screen.setAccessible(true);
        return screen.getInt(canvas);
    }

    static void keys(BosCanvas canvas, int... keys) {
        for (int key : keys) {
            // Each key is pressed and released at once, so it never stays held. Use hold to keep a
            // key down.
            canvas.keyPressed(key);
            canvas.keyReleased(key);
        }
    }

    /** Splash screens skipped, first language and no sound: the main menu. */
    static BosCanvas menu() throws Exception {
        BosCanvas canvas = start("");
        // Five selects pass the opening screens, pick the first language and answer the sound
        // question.
        keys(canvas, 53, 53, 53, 53, 53);
        return canvas;
    }

    /** Mission n unlocked and picked by keys with the first two weapons, its briefing open. */
    static BosCanvas mission(int n) throws Exception {
        BosCanvas canvas = menu();
        // Missions number four per chapter: n = 6 gives chapter (6-1)/4 = 1 and mission (6-1)%4+1
        // = 2.
        canvas.prefs.chapter = (n - 1) / 4;
        canvas.prefs.mission = (n - 1) % 4 + 1;
        keys(canvas, 53);
        // Screen 12, the continue-or-new question, appears only when progress exists. Select there
        // takes the first answer, continue.
        if (state(canvas) == 12) {
            keys(canvas, 53);
        }
        // These selects pick the mission, the first and second weapons, and then the mission
        // screen, which opens the briefing.
        keys(canvas, 53, 53, 53, 53);
        return canvas;
    }

    /** Briefing closed, then down to the given row, from x 18 in row 1. */
    static BosCanvas inRow(int mission, final int row) throws Exception {
        final BosCanvas canvas = mission(mission);
        // Closes the briefing. The player starts in row 1.
        keys(canvas, 53);
        if (row > 1) {
            // Holds down until (y-4)/9 equals the wanted row: y 22 gives (22-4)/9 = 2.
            hold(canvas, 56, "row " + row, () -> (canvas.prefs.playerY - 4) / 9 == row);
        } else if (row < 1) {
            // Row 0 is reached by holding up (50) until y is at most 12.
            hold(canvas, 50, "row " + row, () -> canvas.prefs.playerY <= 12);
        }
        return canvas;
    }

    /** Every soldier of the section dies; then the player walks off its right edge to the next. */
    static void crossSection(final BosCanvas canvas) throws Exception {
        // Marking every enemy as dying lets the game's thread remove them and set cleared.
        for (int i = 0; i < canvas.enemies.size(); i++) {
            ((unnamed.MapUnit) canvas.enemies.elementAt(i)).dying = true;
        }
        until("cleared", () -> canvas.cleared);
        // Holds right until endSection passes the current one, then waits for the scroll to
        // finish.
        final int next = canvas.prefs.endSection + 1;
        hold(canvas, 54, "off the edge", () -> canvas.prefs.endSection == next);
        until("scrolled", () -> !canvas.scrolling);
    }

    interface Check {
        boolean ok() throws Exception;
    }

    /** Waits up to ten seconds for the game's own thread to make the check true. */
    static void until(String what, Check check) throws Exception {
        // Polls every 2 ms. On timeout it throws an AssertionError naming the wait, which JUnit
        // reports as a failure.
        long end = System.currentTimeMillis() + 10000;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for: " + what);
            }
            Thread.sleep(2);
        }
    }

    /** Holds the key until the check is true, then releases it. */
    static void hold(BosCanvas canvas, int key, String what, Check check) throws Exception {
        canvas.keyPressed(key);
        try {
            until(what, check);
        } finally {
            canvas.keyReleased(key);
        }
    }

    static Image paint(BosCanvas canvas) {
        // paint is called directly on an offscreen image the size of the canvas.
        Image image = Image.createImage(canvas.width, canvas.height);
        Graphics g = image.getGraphics();
        canvas.paint(g);
        return image;
    }

    /** Number of pixels of this colour in the rows y0 to y1. */
    static int count(Image image, int rgb, int y0, int y1) {
        int[] row = new int[image.getWidth()];
        int n = 0;
        for (int y = y0; y < y1; y++) {
            image.getRGB(row, 0, row.length, 0, y, row.length, 1);
            for (int p : row) {
                // The alpha byte is masked off, so only RGB is compared. Row y1 is not counted.
                if ((p & 0xffffff) == rgb) {
                    n++;
                }
            }
        }
        return n;
    }
}
