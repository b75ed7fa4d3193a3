package ui;

import game.Board;
import game.PieceLocation;
import game.checkers.Checker;

import java.awt.Graphics;

/**
 * StrokeBoardView shows a board whose pieces are meant to be painted
 * using arcs, lines, polygons and ovals.
 */
public class StrokeBoardView extends BoardBackground {

    public StrokeBoardView(Board board) {
        super(board);
    }
 
    @Override
    public void paintComponent(Graphics g) {
        // The background is painted first, so strokes drawn after this call land over the squares.
        super.paintComponent(g);
        for (PieceLocation loc : board.getPieceLocations()) {
            g.setColor(colorOf((Checker)loc.getPiece()));
            g.fillOval(loc.getColumn() * PPS + INSET, loc.getRow() * PPS + INSET,
                    PPS - 2 * INSET, PPS - 2 * INSET);
        }
    }
}
