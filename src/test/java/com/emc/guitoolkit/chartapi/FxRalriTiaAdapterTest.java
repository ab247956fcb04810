package com.emc.guitoolkit.chartapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import javax.imageio.ImageIO;

import org.junit.Test;

import RalriTia.ChartViewer;

/** A pie chart image has the width and height given in its settings. */
public class FxRalriTiaAdapterTest {
    @Test
    public void pieChartImageHasTheConfiguredWidthAndHeight() {
        FxChartSettings settings = new FxChartSettings();
        settings.setWidth(400);
        settings.setHeight(300);
        IFxChartPanel panel = new FxRalriTiaAdapter().buildPieChart(settings);
        Image image = ((ChartViewer) panel.getChartViewer()).getImage();
        assertEquals(400, image.getWidth(null));
        assertEquals(300, image.getHeight(null));
    }

    /** Finding the first minor tick of a date axis from a start below the axis minimum ends (find 35). */
    @Test(timeout = 10000)
    public void dateAxisMinorTickStartBelowTheMinimumIsFound() throws Exception {
        Constructor<?> ctor = Class.forName("RalriTia.Clamper").getDeclaredConstructor();
        ctor.setAccessible(true);
        Object clamper = ctor.newInstance();
        Method stepDown = clamper.getClass().getDeclaredMethod("stepDown", double.class, double.class,
                double.class, double.class);
        stepDown.setAccessible(true);
        assertEquals(5.0, (Double) stepDown.invoke(clamper, 10.0, 20.0, 5.0, 1.0), 0.0);
    }

    /** A font chain with no font name is built without fonts instead of failing (find 37). */
    @Test
    public void fontChainWithoutFontNamesIsBuiltWithoutFonts() throws Exception {
        Constructor<?> ctor = Class.forName("RalriTia.FontChain").getDeclaredConstructor(String.class, int.class,
                double.class, double.class, double.class);
        ctor.setAccessible(true);
        Object chain = ctor.newInstance("", 0, 10.0, 1.0, 1.0);
        Method hasFonts = chain.getClass().getDeclaredMethod("hasFonts");
        hasFonts.setAccessible(true);
        assertFalse((Boolean) hasFonts.invoke(chain));
    }

    /** A GIF read from a stream that hands out a few bytes per read is decoded whole (find 38). */
    @Test
    public void gifFromAStreamReadingFewBytesAtATimeIsDecoded() throws Exception {
        BufferedImage image = colorPattern(8, 8);
        InputStream fewBytes = new FilterInputStream(new ByteArrayInputStream(gifOf(image))) {
            @Override
            public int read(byte[] buf, int off, int len) throws IOException {
                return super.read(buf, off, Math.min(len, 3));
            }
        };
        assertArrayEquals(image.getRGB(0, 0, 8, 8, null, 0, 8), decodeGif(fewBytes));
    }

    /** An interlaced GIF only two rows high is decoded with all its rows. */
    @Test
    public void interlacedGifOfTwoRowsIsDecodedWhole() throws Exception {
        BufferedImage image = colorPattern(4, 2);
        assertArrayEquals(image.getRGB(0, 0, 4, 2, null, 0, 4),
                decodeGif(new ByteArrayInputStream(gifOf(image))));
    }

    private static BufferedImage colorPattern(int width, int height) {
        int[] colors = { 0xff0000, 0x00ff00, 0x0000ff, 0xffffff };
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, colors[(x + 3 * y) % 4]);
            }
        }
        return image;
    }

    /** The image as an (interlaced, as the image writer makes it) GIF file. */
    private static byte[] gifOf(BufferedImage image) throws IOException {
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        ImageIO.write(image, "gif", gif);
        return gif.toByteArray();
    }

    /** The first frame of a GIF as read by the chart library, in the image's RGB form. */
    private static int[] decodeGif(InputStream in) throws Exception {
        Constructor<?> ctor = Class.forName("RalriTia.GifDecoder").getDeclaredConstructor(InputStream.class);
        ctor.setAccessible(true);
        Object decoder = ctor.newInstance(in);
        Method readFrames = decoder.getClass().getDeclaredMethod("readFrames", int.class);
        readFrames.setAccessible(true);
        readFrames.invoke(decoder, 1);
        Method getPixels = decoder.getClass().getDeclaredMethod("getPixels");
        getPixels.setAccessible(true);
        int[] pixels = (int[]) getPixels.invoke(decoder);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] |= 0xff000000;
        }
        return pixels;
    }
}
