package ui;

import game.Board;
import game.PieceLocation;
import game.checkers.Checker;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * PixelBoardView shows a board whose pieces are meant to be painted
 * using pixels.
 */
public class PixelBoardView extends BoardBackground {

    public PixelBoardView(Board board) {
        super(board);
    }
 
    @Override
    public void paintComponent(Graphics g) {
        // The checkerboard is drawn first, so anything painted after it appears on top.
        super.paintComponent(g);
        // Each pixel within the disc's radius of its square's centre is set to the checker's color.
        double centre = (PPS - 1) / 2.0;
        double radius = PPS / 2.0 - INSET;
        for (PieceLocation loc : board.getPieceLocations()) {
            BufferedImage image = new BufferedImage(PPS, PPS, BufferedImage.TYPE_INT_ARGB);
            int rgb = colorOf((Checker)loc.getPiece()).getRGB();
            for (int y = 0; y < PPS; y++) {
                for (int x = 0; x < PPS; x++) {
                    if (Math.hypot(x - centre, y - centre) <= radius) {
                        image.setRGB(x, y, rgb);
                    }
                }
            }
            g.drawImage(image, loc.getColumn() * PPS, loc.getRow() * PPS, null);
        }
    }
}
