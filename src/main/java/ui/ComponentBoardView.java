/*
 * Keeps one Swing component per board piece, laid out by absolute position over the inherited
 * checkerboard background. Adds create and place a component keyed by its piece, removals take it
 * out of both the map and this container, and moves shift it; each callback then calls the
 * superclass to repaint.
 */
package ui;

import game.Board;
import game.Piece;
import game.PieceLocation;
import game.checkers.Checker;

import java.awt.Graphics;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

/**
 * ComponentBoardView shows a board whose pieces are meant to be
 * drawn by Swing components placed over the board.
 */
public class ComponentBoardView extends BoardBackground {

    /** component showing each piece on the board */
    private Map<Piece, CheckerComponent> components = new HashMap<Piece, CheckerComponent>();

    public ComponentBoardView(Board board) {
        super(board);
        setLayout(null); // for absolute layout (we'll position manually)
        // Registration in the superclass only reports later changes, so pieces already on the
        // board are replayed here.
        for (PieceLocation loc : board.getPieceLocations()) {
            pieceAdded(loc);
        }
    }

    @Override
    public void pieceAdded(PieceLocation location) {
        // Every piece is assumed to be a Checker; any other Piece type fails this cast.
        CheckerComponent comp = new CheckerComponent((Checker)location.getPiece());
        // A piece at row 2, column 3 gets bounds x=150, y=100, 50 by 50 pixels.
        comp.setBounds(location.getColumn() * PPS, location.getRow() * PPS, PPS, PPS);
        components.put(location.getPiece(), comp);
        add(comp);
        super.pieceAdded(location);
    }

    @Override
    public void pieceRemoved(PieceLocation location) {
        remove(components.remove(location.getPiece()));
        super.pieceRemoved(location);
    }

    @Override
    public void pieceMoved(PieceLocation from, PieceLocation to) {
        components.get(to.getPiece()).setLocation(to.getColumn() * PPS, to.getRow() * PPS);
        super.pieceMoved(from, to);
    }
    

    private static class CheckerComponent extends JComponent {
        private Checker checker;
        public CheckerComponent(Checker checker) {
            this.checker = checker;
        }
        @Override
        public void paintComponent(Graphics g) {
            g.setColor(colorOf(checker));
            // Drawn in the component's own coordinates: a 40-pixel disc, 5 pixels in from each
            // edge.
            g.fillOval(INSET, INSET, PPS - 2 * INSET, PPS - 2 * INSET);
        }
    }
}
