/*
 * draw writes a solid-colour PNG of the given size into the temporary folder and returns its path.
 * The two tests then read back the files the utility writes and check their sizes and pixels.
 */
package org.zenritec.commons.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageThumbnailUtilTest {

    private static String draw(Path dir, String name, int width, int height, Color color) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        File file = dir.resolve(name).toFile();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    @Test
    void thumbnailKeepsAspectWithinSize(@TempDir Path dir) throws Exception {
        String source = draw(dir, "source.png", 200, 100, Color.WHITE);
        String target = dir.resolve("thumb.png").toString();
        // The call returns the target path. Fitting 200x100 into 50x50 while keeping the 2:1
        // aspect gives 50x25.
        assertEquals(target, ImageThumbnailUtil.generateThumbnail(source, target, 50, 50));
        BufferedImage thumb = ImageIO.read(new File(target));
        assertEquals(50, thumb.getWidth());
        assertEquals(25, thumb.getHeight());

        String nested = dir.resolve("thumbs/small.png").toString();
        // The target sits in a folder that does not exist yet, and the thumbnail must still be
        // readable afterwards.
        ImageThumbnailUtil.generateThumbnail(source, nested, 50, 50);
        assertEquals(50, ImageIO.read(new File(nested)).getWidth());
        File missing = dir.resolve("missing.png").toFile();
        // A missing source must throw, and the failed call must not create a file at that path.
        assertThrows(Exception.class, () -> ImageThumbnailUtil.generateThumbnail(missing.getPath(), target, 50, 50));
        assertFalse(missing.exists());
    }

    @Test
    void watermarkIsDrawnBottomRightAtFullSize(@TempDir Path dir) throws Exception {
        String image = draw(dir, "image.png", 200, 100, Color.WHITE);
        // The 20x20 black mark is drawn onto the 200x100 white image, and the result is written
        // back over the same file.
        ImageThumbnailUtil.addWatermark(image, draw(dir, "mark.png", 20, 20, Color.BLACK));
        BufferedImage marked = ImageIO.read(new File(image));
        assertEquals(200, marked.getWidth());
        assertEquals(100, marked.getHeight());
        // The bottom-right pixel must be exactly this grey rather than black. The top-left pixel
        // must stay white, which places the mark in the bottom-right corner.
        assertEquals(new Color(51, 51, 51), new Color(marked.getRGB(199, 99)));
        assertEquals(Color.WHITE, new Color(marked.getRGB(0, 0)));
    }
}
