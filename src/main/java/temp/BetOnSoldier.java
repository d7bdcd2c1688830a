/*
 * MIDlet entry point: the constructor publishes itself as instance, loads preferences, then the
 * font's texts in the saved language, then builds the canvas. startApp shows that canvas each time
 * it is called.
 */
package temp;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class BetOnSoldier extends MIDlet
{

    public BetOnSoldier()
    {
        instance = this;
        // pref must exist before the font loads, because font.load reads pref.language.
        pref = new BosPrefClass();
        font = new ImageFont();
        font.load(pref.language);
        MainCanvas = new BosCanvas();
    }

    public void startApp()
    {
        Display.getDisplay(this).setCurrent(MainCanvas);
        // started keeps a resume after a pause from loading the icons and the first pool again.
        if(!started)
        {
            started = true;
            MainCanvas.loadIcons();
            MainCanvas.loadPool(0, 1);
        }
    }

    public void pauseApp()
    {
    }

    public void destroyApp(boolean flag)
    {
    }

    public static void quitApp()
    {
        instance.destroyApp(true);
        instance.notifyDestroyed();
    }

    public static BetOnSoldier instance;
    public BosPrefClass pref;
    public ImageFont font;
    public BosCanvas MainCanvas;
    private boolean started;
}
