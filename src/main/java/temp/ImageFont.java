package temp;

import java.io.InputStreamReader;
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Measures, draws and wraps white text in the phone's own font. b holds the texts of the current
 * language, read from /lang/<language>.txt, one text per line.
 */
public class ImageFont
{

    public ImageFont()
    {
        b = new String[71];
    }

    public static int a(String s)
    {
        return d.stringWidth(s);
    }

    /**
     * Number of lines s takes when wrapped to width i.
     */
    public static int a(int i, String s)
    {
        return b(i, s).size();
    }

    private static Vector b(int i, String s)
    {
        Vector vector = new Vector();
        String s1 = "";
        for(int j = 0; j < s.length();)
        {
            int k = s.indexOf(' ', j);
            if(k < 0)
                k = s.length();
            String s2 = s.substring(j, k);
            if(s1.length() > 0 && d.stringWidth(s1 + " " + s2) > i)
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

    public void a(int i)
    {
        try
        {
            InputStreamReader reader = new InputStreamReader(getClass().getResourceAsStream("/lang/" + i + ".txt"), "UTF-8");
            StringBuffer stringbuffer = new StringBuffer();
            int j = 0;
            for(int k = reader.read(); k != -1 && j < b.length; k = reader.read())
                if(k == '\n')
                {
                    b[j++] = stringbuffer.toString();
                    stringbuffer.setLength(0);
                } else
                if(k != '\r')
                    stringbuffer.append((char)k);

            if(j < b.length)
                b[j] = stringbuffer.toString();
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
    public void a(Graphics g, int i, int j, String s)
    {
        b(g, i - a(s) / 2, j, s);
    }

    /**
     * Draws s from x on the left, from y down.
     */
    public void b(Graphics g, int i, int j, String s)
    {
        g.setClip(i, j, a(s), c);
        g.setFont(d);
        g.setColor(0xffffff);
        g.drawString(s, i, j, 20);
    }

    /**
     * Draws lines k to l (counted from 1) of s wrapped to width i, one line height apart.
     */
    public void a(Graphics g, int i, int j, int k, int l, int i1, String s)
    {
        Vector vector = b(k, s);
        for(int j1 = l; j1 <= i1 && j1 <= vector.size(); j1++)
            b(g, i, j + (j1 - l) * c, (String)vector.elementAt(j1 - 1));

    }

    public static String a[] = {
        "English", "Français"
    };
    public String b[];
    private static Font d = Font.getFont(0, 0, 8);
    public static int c = d.getHeight();
}
