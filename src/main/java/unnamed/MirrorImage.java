/*
 * Loads an image resource and returns a copy flipped left to right, using the LCDUI
 * region-with-transform factory. An IOException from the load goes to the caller.
 */
package unnamed;

import java.io.IOException;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class MirrorImage
{

    /**
     * Loads the image at path mirrored left-right.
     */
    public static Image load(String s)
        throws IOException
    {
        Image image = Image.createImage(s);
        return Image.createImage(image, 0, 0, image.getWidth(), image.getHeight(), Sprite.TRANS_MIRROR);
    }
}
