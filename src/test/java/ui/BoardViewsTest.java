/*
 * Checks the three board views by painting each into an image and reading the pixel at a square's
 * centre, and by counting repaint calls or child components as the shared board changes.
 * assertPaintsBoard runs the same script of add, add and move against each view, and each test
 * then makes one last change of its own.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static ui.BoardBackground.PPS;

import game.Board;
import game.checkers.Checker;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import org.junit.Test;

/**
 * Each view shows the board's pieces in their checkers' colors and follows the board's changes.
 */
public class BoardViewsTest {

    /**
     * The color a view paints on an empty square whose row plus column is odd, such as [3,4] and
     * [0,1].
     */
    private static final Color DARK_SQUARE = new Color(204,204,204);

    private Board board = new Board(8);
    private Checker red = new Checker(Checker.Color.RED);
    private Checker black = new Checker(Checker.Color.BLACK);
    private int repaints = 0;

    /**
     * @return color that view paints at the centre of square [row,col]
     */
    private static Color colorAt(JComponent view, int row, int col) {
        // A component that has never been shown has zero size, so it is sized to its preferred
        // size before painting.
        view.setSize(view.getPreferredSize());
        BufferedImage image = new BufferedImage(view.getWidth(), view.getHeight(),
                BufferedImage.TYPE_INT_RGB);
        view.paint(image.getGraphics());
        // x comes from the column and y from the row, so [3,4] is sampled at x = 4*PPS + PPS/2, y
        // = 3*PPS + PPS/2.
        return new Color(image.getRGB(col * PPS + PPS / 2, row * PPS + PPS / 2));
    }

    /**
     * Adds two checkers, moves the red one from [0,1] to [3,4], and checks what view paints.
     */
    private void assertPaintsBoard(JComponent view) {
        board.add(red, 0, 1);
        board.add(black, 7, 0);
        assertEquals(Color.RED, colorAt(view, 0, 1));
        assertEquals(Color.BLACK, colorAt(view, 7, 0));
        assertEquals(DARK_SQUARE, colorAt(view, 3, 4));
        board.move(red, 3, 4);
        assertEquals(DARK_SQUARE, colorAt(view, 0, 1));
        assertEquals(Color.RED, colorAt(view, 3, 4));
    }

    @Test
    public void strokeViewPaintsPiecesAndRepaintsOnChange() {
        assertPaintsBoard(new StrokeBoardView(board) {
            public void repaint() {
                repaints++;
            }
        });
        board.remove(black);
        // Two adds, the move and the remove each cause one repaint, four in all.
        assertEquals(4, repaints);
    }

    @Test
    public void pixelViewPaintsPiecesAndRepaintsOnChange() {
        assertPaintsBoard(new PixelBoardView(board) {
            public void repaint() {
                repaints++;
            }
        });
        board.clear();
        // clear removes both checkers, giving two repaints after those for add, add and move, five
        // in all.
        assertEquals(5, repaints);
    }

    @Test
    public void componentViewKeepsOneComponentPerPiece() {
        // This checker is on the board before the view exists, so the view must pick up pieces it
        // was not told about.
        board.add(new Checker(Checker.Color.BLACK), 5, 0);
        ComponentBoardView view = new ComponentBoardView(board);
        assertPaintsBoard(view);
        // One child for each piece: the early black checker, red and black.
        assertEquals(3, view.getComponentCount());
        // The child at red's new square covers exactly that square.
        assertEquals(new Rectangle(4 * PPS, 3 * PPS, PPS, PPS),
                view.getComponentAt(4 * PPS, 3 * PPS).getBounds());
        // [0,1] is empty after the move, so the point hits the view itself.
        assertEquals(view, view.getComponentAt(PPS, 0));
        board.remove(red);
        // Removing red also removes its child.
        assertEquals(view, view.getComponentAt(4 * PPS, 3 * PPS));
        assertEquals(2, view.getComponentCount());
        board.clear();
        assertEquals(0, view.getComponentCount());
    }
}
