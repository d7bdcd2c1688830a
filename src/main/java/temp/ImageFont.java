package temp;

import java.io.InputStreamReader;
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Measures, draws and wraps white text in the phone's own font. texts holds the texts of the current
 * language, read from /lang/<language>.txt, one text per line.
 */
public class ImageFont
{

    public ImageFont()
    {
        texts = new String[71];
    }

    public static int width(String s)
    {
        return font.stringWidth(s);
    }

    /**
     * Number of lines s takes when wrapped to width i.
     */
    public static int lineCount(int i, String s)
    {
        return wrap(i, s).size();
    }

    private static Vector wrap(int i, String s)
    {
        Vector vector = new Vector();
        String s1 = "";
        for(int j = 0; j < s.length();)
        {
            int k = s.indexOf(' ', j);
            if(k < 0)
                k = s.length();
            String s2 = s.substring(j, k);
            if(s1.length() > 0 && font.stringWidth(s1 + " " + s2) > i)
            {
                vector.addElement(s1);
                s1 = s2;
            } else
            {
                s1 = s1.length() > 0 ? s1 + " " + s2 : s2;
            }
            j = k + 1;
        }
        if(s1.length() > 0)
            vector.addElement(s1);
        return vector;
    }

    public void load(int i)
    {
        try
        {
            InputStreamReader reader = new InputStreamReader(getClass().getResourceAsStream("/lang/" + i + ".txt"), "UTF-8");
            StringBuffer stringbuffer = new StringBuffer();
            int j = 0;
            for(int k = reader.read(); k != -1 && j < texts.length; k = reader.read())
                if(k == '\n')
                {
                    texts[j++] = stringbuffer.toString();
                    stringbuffer.setLength(0);
                } else
                if(k != '\r')
                    stringbuffer.append((char)k);

            if(j < texts.length)
                texts[j] = stringbuffer.toString();
            reader.close();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Draws s centred on x, from y down.
     */
    public void drawCentered(Graphics g, int i, int j, String s)
    {
        drawLeft(g, i - width(s) / 2, j, s);
    }

    /**
     * Draws s from x on the left, from y down.
     */
    public void drawLeft(Graphics g, int i, int j, String s)
    {
        g.setClip(i, j, width(s), lineHeight);
        g.setFont(font);
        g.setColor(0xffffff);
        g.drawString(s, i, j, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Draws lines k to l (counted from 1) of s wrapped to width i, one line height apart.
     */
    public void drawLines(Graphics g, int i, int j, int k, int l, int i1, String s)
    {
        Vector vector = wrap(k, s);
        for(int j1 = l; j1 <= i1 && j1 <= vector.size(); j1++)
            drawLeft(g, i, j + (j1 - l) * lineHeight, (String)vector.elementAt(j1 - 1));

    }

    public static String languageNames[] = {
        "English", "Français"
    };
    public String texts[];
    private static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static int lineHeight = font.getHeight();
}
