/*
 * These tests exercise a Processing sketch. One writes an 80x60 GIF with a white top half into the
 * sketch's data folder, runs the sketch, and waits for up to 60 frames or 60 seconds. It then
 * calls keyPressed and checks that the saved TIFF keeps that size and has a brighter top half. The
 * other test checks helper ranges and values.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Test;
import processing.core.PApplet;

public class essaidarkwoods04Test {

  @Test
  public void peintPuisSauveRendu() throws Exception {
    File dossier = new File("target/croquis");
    new File(dossier, "data").mkdirs();
    // Removing an old render ensures the later read sees a file this run wrote.
    new File(dossier, "rendu.tif").delete();
    BufferedImage base = new BufferedImage(80, 60, BufferedImage.TYPE_BYTE_INDEXED);
    Graphics pinceau = base.getGraphics();
    pinceau.setColor(Color.WHITE);
    pinceau.fillRect(0, 0, 80, 30);
    ImageIO.write(base, "gif", new File(dossier, "data/base.gif"));

    essaidarkwoods04 croquis = new essaidarkwoods04();
    PApplet.runSketch(new String[] {"--sketch-path=" + dossier.getAbsolutePath(), "essaidarkwoods04"}, croquis);
    // A timeout does not fail here; a missing render then fails at the read.
    for (long fin = System.currentTimeMillis() + 60000; croquis.frameCount < 60 && System.currentTimeMillis() < fin; ) {
      Thread.sleep(100);
    }
    croquis.keyPressed();

    BufferedImage rendu = ImageIO.read(new File(dossier, "rendu.tif"));
    assertEquals(80, rendu.getWidth());
    assertEquals(60, rendu.getHeight());
    // The top rows must average over 20 more red than the bottom rows.
    assertTrue(gris(rendu, 0) > gris(rendu, 30) + 20);
  }

  // Moyenne du rouge sur 30 lignes à partir de y0.
  static double gris(BufferedImage image, int y0) {
    double somme = 0;
    for (int y = y0; y < y0 + 30; y++) {
      for (int x = 0; x < 80; x++) {
        // Shifting the ARGB int right by 16 and masking keeps red, e.g. white 0xFFFFFFFF gives
        // 255.
        somme += (image.getRGB(x, y) >> 16) & 255;
      }
    }
    // Divides by all 2400 pixels read, so y0 must leave 30 rows, at most 30 here.
    return somme / (30 * 80);
  }

  @Test
  public void reglesDuPinceau() {
    essaidarkwoods04 croquis = new essaidarkwoods04();
    for (int i = 0; i < 1000; i++) {
      float a = croquis.alea(30);
      assertTrue(a >= 0 && a <= 30);
      a = croquis.alea(-30);
      assertTrue(a <= 0 && a >= -30);
    }
    assertEquals(0, croquis.alea(0), 0);
    assertEquals(60, croquis.tend(0, 200, 30), 0.001);
    // A 3-4-5 right triangle gives distance 5.
    assertEquals(5, croquis.longueur(0, 0, 3, 4), 0.001);
  }
}
