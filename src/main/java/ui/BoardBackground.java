package ui;

import game.Board;
import game.BoardListener;
import game.PieceLocation;
import game.checkers.Checker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
 * BoardBackground paints a checkerboard background for a Board, and
 * repaints whenever the board changes.
 */
public class BoardBackground extends JComponent implements BoardListener {
 
    /** observed board */
    protected Board board;
 
    /** # of pixels per board square */
    public static final int PPS = 50;

    private static Color BLACK_SQUARE = new Color(204,204,204);
    private static Color WHITE_SQUARE = new Color(255,255,255);

    /** # of pixels between a square's edge and the checker drawn in it */
    protected static final int INSET = 5;
    
    /**
     * Construct a new component to show the background of a board.
     * @param board whose background will be drawn
     */
    public BoardBackground(Board board) {
        this.board = board;
        board.addBoardListener(this);
        // The preferred side is squares times PPS. For example, an 8-square board is 400 pixels
        // per side.
        int side = (board.getSize() * PPS);
        this.setPreferredSize(new Dimension(side, side));
    }

    public Board getBoard() {
        return this.board;
    }

    /**
     * @return color in which the checker is drawn
     */
    protected static Color colorOf(Checker checker) {
        return (checker.getColor() == Checker.Color.RED ? Color.RED : Color.BLACK);
    }

    public void pieceAdded(PieceLocation location) {
        repaint();
    }

    public void pieceRemoved(PieceLocation location) {
        repaint();
    }

    public void pieceMoved(PieceLocation from, PieceLocation to) {
        repaint();
    }
 
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
 
        Graphics2D g2 = (Graphics2D)g.create();        
        g2.setRenderingHint(
        		RenderingHints.KEY_ANTIALIASING,
        		RenderingHints.VALUE_ANTIALIAS_ON);
        
        int n = board.getSize();
        for(int r=0; r<n; r++) {
            // A square at (r,c) is white when r+c is even: even rows start white and colors
            // alternate across each column.
            boolean whiteSquare = (r % 2) == 0;
            for(int c=0; c<n; c++) {
            	g2.setColor(whiteSquare ? WHITE_SQUARE : BLACK_SQUARE);
                // The column maps to x and the row maps to y, each scaled by PPS.
                g2.fillRect(c * PPS, r * PPS, PPS, PPS);
                whiteSquare = ! whiteSquare;
            }
        }
        g2.dispose();
    }
}
