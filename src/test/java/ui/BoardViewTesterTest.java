/*
 * Builds a real size-8 BoardViewTester window, finds its parts by walking the Swing component tree
 * and presses its buttons with doClick. Results are read from the Board held by the window's
 * BoardBackground. JUnit makes a new instance for each test method, so every test starts from a
 * fresh window. The expected texts use Board.toString, where 'r' and 'b' are checkers, '.' is an
 * empty square with odd row plus column and a space is an even one.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.Board;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.junit.Test;

/**
 * The window's start and its four buttons, run as the program joins them (needs a display).
 */
public class BoardViewTesterTest {

    private static final String NEW_GAME =
            " r r r r\n" + "r r r r \n" + " r r r r\n" + ". . . . \n"
            + " . . . .\n" + "b b b b \n" + " b b b b\n" + "b b b b \n";

    private BoardViewTester window = new BoardViewTester(8);
    /**
     * Field initializers run in order, so window exists before it is searched; the board is taken
     * once, and later tests rely on the buttons changing this same Board.
     */
    private Board board = find(window, BoardBackground.class, null).getBoard();

    /**
     * @return first component of type inside container, with the given text unless text is null
     */
    private static <T extends Component> T find(Container container, Class<T> type, String text) {
        // Search is depth-first in child order, so a match inside an earlier child wins over a
        // later sibling.
        for (Component comp : container.getComponents()) {
            // The cast to AbstractButton runs only when text is given, so a text should be passed
            // only when searching for a button type.
            if (type.isInstance(comp)
                    && (text == null || text.equals(((AbstractButton)comp).getText()))) {
                return type.cast(comp);
            }
            if (comp instanceof Container) {
                T found = find((Container)comp, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void click(String text) {
        find(window, AbstractButton.class, text).doClick();
    }

    /**
     * @return squares [row,col] that hold a piece, as row * size + col
     */
    private Set<Integer> occupied() {
        Set<Integer> squares = new HashSet<Integer>();
        // The 64 and the divisions by 8 tie this to the 8-by-8 board; square i is row i/8, column
        // i%8, e.g. 27 is [3,3].
        for (int i = 0; i < 64; i++) {
            if (board.isEmpty(i / 8, i % 8) == false) {
                squares.add(i);
            }
        }
        return squares;
    }

    @Test
    public void startShowsNewGameInFirstTabAndScrollsLargeBoards() {
        assertEquals("Checker Board", window.getTitle());
        assertEquals(NEW_GAME, board.toString());
        JTabbedPane tabs = find(window, JTabbedPane.class, null);
        assertEquals(0, tabs.getSelectedIndex());
        assertEquals("Stroke", tabs.getTitleAt(0));
        // A 13-square board is placed in a scroll pane whose preferred size stays 600 by 600.
        assertEquals(new Dimension(600, 600),
                find(new BoardViewTester(13), JScrollPane.class, null).getPreferredSize());
    }

    @Test
    public void newGameSetsUpTheBoardAgain() {
        // Diagonals changes the layout first, so the check shows that New Game rebuilds it.
        click("Diagonals");
        click("New Game");
        assertEquals(NEW_GAME, board.toString());
    }

    @Test
    public void moveRandomlyMovesOnePieceToAnEmptySquare() {
        Set<Integer> before = occupied();
        click("Move Randomly");
        Set<Integer> after = occupied();
        // Still 24 pieces; taking away the old squares leaves only the new one, e.g. a move from
        // [2,1] to [3,0] leaves {24}.
        assertEquals(24, after.size());
        after.removeAll(before);
        assertEquals(1, after.size());
    }

    @Test
    public void clearEmptiesTheBoardAndMoveRandomlyThenDoesNothing() {
        click("Clear");
        assertTrue(board.getPieces().isEmpty());
        // With no pieces left, Move Randomly must leave the board empty instead of failing.
        click("Move Randomly");
        assertTrue(board.getPieces().isEmpty());
    }

    @Test
    public void diagonalsPutsBlackAboveAndRedBelow() {
        click("Diagonals");
        assertEquals("b. . . b\n" + ".b. . b \n" + " .b. b .\n" + ". .bb . \n"
                + " . rr. .\n" + ". r .r. \n" + " r . .r.\n" + "r . . .r\n", board.toString());
    }
}
