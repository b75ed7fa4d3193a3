package ui;

import game.Board;

import java.awt.Graphics;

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
    }
}
