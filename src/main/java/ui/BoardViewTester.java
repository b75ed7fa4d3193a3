package ui;

import game.Board;
import game.Piece;
import game.checkers.Checker;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Collection;
import java.util.Random;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Show a checkerboard and test behavior.
 */
public class BoardViewTester extends JFrame {



    /** observed board */
    private Board board;

    /**
     * Construct a new window, sized for a square board.
     * @param size on a side of the checkerboard (in the number of squares)
     */
    public BoardViewTester(int size) {
        super("Checker Board");
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        this.board = new Board(size);
        // The board is filled before the views are built, so they first show a full game.
        newGame(board);

        Container c = this.getContentPane();
        JPanel buttons = new JPanel();
        buttons.add(new JButton(new AbstractAction("New Game") {
            public void actionPerformed(ActionEvent event) {
                newGame(board);
            }
        }));
        buttons.add(new JButton(new AbstractAction("Move Randomly") {
            public void actionPerformed(ActionEvent event) {
                moveRandomly(board);
            }
        }));
        buttons.add(new JButton(new AbstractAction("Clear") {
            public void actionPerformed(ActionEvent event) {
                board.clear();
            }
        }));
        buttons.add(new JButton(new AbstractAction("Diagonals") {
            public void actionPerformed(ActionEvent event) {
                diagonals(board);
            }
        }));
        c.add(buttons, BorderLayout.NORTH);

        JTabbedPane tabs = new JTabbedPane();
        tabs.add("Stroke", makeScrollable(new StrokeBoardView(board)));
        tabs.add("Pixel", makeScrollable(new PixelBoardView(board)));
        tabs.add("Component", makeScrollable(new ComponentBoardView(board)));
        c.add(tabs, BorderLayout.CENTER);

        pack();
    }

    /**
     * @return scrollable view of the given component, which is how tabs are 
     *	    initialized.
     */
    private JComponent makeScrollable(JComponent comp) {
        JScrollPane scroller = new JScrollPane(comp);
        Dimension size = comp.getPreferredSize();
        // An 8x8 board (400 pixels) gets 5 pixels of slack. Views larger than 600 pixels are
        // capped at 600, and the scroll pane scrolls.
        if (size.width <= 600 && size.height <= 600) {
            size = new Dimension(size.width + 5, size.height + 5);
        } else {
            size = new Dimension(600, 600);
        }
        scroller.setPreferredSize(size);
        return scroller;
    }

    /** 
     * Clears the board and rebuilds it. Affected by the board's size.
     */
    private void newGame(Board board) {
        board.clear();
        int n = board.getSize();
        // For n = 8, fill = 3: rows 0 to 2 are red, rows 5 to 7 are black and rows 3 to 4 stay
        // empty. For n ≤ 2 no pieces are placed.
        int fill = (n/2) - 1; // leave 2 rows empty for a clear middle
        for(int r=0; r<fill; r++) {
            // Starting at (r+1)%2 places pieces only where r+c is odd, which are the dark squares.
            // Row 0 starts at column 1 and row 1 at column 0.
            for(int c=(r+1) % 2; c<n; c+=2) {
                board.add(new Checker(Checker.Color.RED), r, c);
            }
        }
        for(int r=n-fill; r<n; r++) {
            for(int c=(r+1) % 2; c<n; c+=2) {
                board.add(new Checker(Checker.Color.BLACK), r, c);
            }
        }
    }

    /**
     * Randomly chooses a piece on the board and moves it to a random
     * empty square.
     */
    private void moveRandomly(Board board) {
        Random rng = new Random();
        int n = board.getSize();

        // randomly choose a piece on the board
        Collection<Piece> pieces = board.getPieces();
        if (pieces.isEmpty()) {
            return;
        }
        // Collection has no indexed get, so the loop walks to the randomly chosen position.
        int iPiece = rng.nextInt(pieces.size());
        Piece piece = null;
        for(Piece p: pieces) {
            if (iPiece == 0) {
                piece = p;
                break;
            }
            iPiece--;
        }

        // move piece to random square
        int nEmptySquares = (n*n - pieces.size());
        if (nEmptySquares <= 0) {
            return;
        }
        // This picks the k-th empty square in row-major order. The labeled break leaves r and c on
        // it, and it is always reached because the count is exact.
        int iSquare = rng.nextInt(nEmptySquares);
        int r = 0, c = 0;
        search:
        for(r=0; r<n; r++) {
            for(c=0; c<n; c++) {
                if (board.isEmpty(r,c)) {
                    if (iSquare == 0) {
                        break search;
                    }
                    iSquare--;
                }
            }
        }
        board.move(piece, r, c);
    }

    /** 
     * Clears the board and rebuilds it so that pieces are shown on the
     * diagonals, black in the top half and red in the bottom half.
     */
    private void diagonals(Board board) {
        board.clear();
        int n = board.getSize();
        int h = n/2;
        // For i < h, j = n-1-i is never equal to i, so no square is filled twice. For n = 8 and i
        // = 0 the squares are (0,0), (0,7), (7,0) and (7,7).
        for(int i=0; i<h; i++) {
            int j = n-1-i;
            board.add(new Checker(Checker.Color.BLACK), i, i);
            board.add(new Checker(Checker.Color.BLACK), i, j);
            board.add(new Checker(Checker.Color.RED), j, i);
            board.add(new Checker(Checker.Color.RED), j, j);
        }
    }

    /** first thing that runs on program startup */
    public static void main(final String[] args) {
        // The size defaults to 8. A non-numeric argument throws NumberFormatException.
        final int size = (args.length > 0) ? Integer.parseInt(args[0]) : 8;
        // The window is built on the event dispatch thread, as Swing requires.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new BoardViewTester(size).setVisible(true);
            }
        });
    }

}
