/* Plain placeholder images that the stand-in image hosts answer with. */
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Gives one cached 64×36 one-colour PNG for any image request, where a real image host serves the
 * picture asked for.
 */
final class Placeholders {
    private static byte[] png;

    private Placeholders() {}

    static synchronized MockResponse image() throws IOException {
        if (png == null) {
            BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 36; y++) image.setRGB(x, y, new Color(0x60, 0x7D, 0x8B).getRGB());
            png = png(image);
        }
        return image(png);
    }

    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static MockResponse image(byte[] png) {
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
    }
}
