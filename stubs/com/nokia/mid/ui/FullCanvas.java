// Stand-in for Nokia's UI API class com.nokia.mid.ui.FullCanvas, which no registry serves:
// a plain MIDP Canvas shown full screen, with the Nokia soft-key codes.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas
{
    public static final int KEY_SOFTKEY1 = -6;
    public static final int KEY_SOFTKEY2 = -7;

    protected FullCanvas()
    {
        setFullScreenMode(true);
    }
}
