/*
 * Exercises Board through its public calls with two checkers and one listener that records each
 * notice as a string. The listener is attached in the constructor, so every notice from a test
 * lands in events in call order. Each test changes the shared board, then compares board.toString
 * and the recorded strings with what the change should produce. assertRefused takes the text and
 * the event count before a change, so a refused change must leave both unchanged.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import game.checkers.Checker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/**
 * Board's rules, its notices to listeners and its text.
 */
public class BoardTest {

	private Board board = new Board(8);
	private Checker red = new Checker(Checker.Color.RED);
	private Checker black = new Checker(Checker.Color.BLACK);
	/** what a listener of board has been told, in order */
	private List<String> events = new ArrayList<String>();

	public BoardTest() {
		board.addBoardListener(new BoardListener() {
			public void pieceAdded(PieceLocation location) {
				events.add("added " + location);
			}
			public void pieceRemoved(PieceLocation location) {
				events.add("removed " + location);
			}
			public void pieceMoved(PieceLocation from, PieceLocation to) {
				events.add("moved " + from + " to " + to);
			}
		});
	}

	/**
	 * Checks that change throws IllegalArgumentException and leaves the board as it was, untold.
	 */
	private void assertRefused(ThrowingRunnable change) {
		String before = board.toString();
		// Only the count is kept, since events only ever grows.
		int told = events.size();
		assertThrows(IllegalArgumentException.class, change);
		assertEquals(before, board.toString());
		assertEquals(told, events.size());
	}

	@Test
	public void badSquaresOccupiedTargetsAndUnknownPiecesAreRefused() {
		board.add(red, 0, 1);
		board.add(black, 7, 0);
		// a separate checker of the same color is another piece to the board
		Checker otherRed = new Checker(Checker.Color.RED);
		// Row 8 is past the last row of a size-8 board, whose rows run 0 to 7.
		assertRefused(() -> board.add(otherRed, 8, 0));
		// [7,0] already holds black.
		assertRefused(() -> board.add(otherRed, 7, 0));
		// red is already on the board, so adding it again is refused even though [3,4] is empty.
		assertRefused(() -> board.add(red, 3, 4));
		// Moving onto a square another piece holds is refused.
		assertRefused(() -> board.move(red, 7, 0));
		// otherRed was never added, so the board does not know it.
		assertRefused(() -> board.move(otherRed, 3, 4));
		assertRefused(() -> board.remove(otherRed));
		assertEquals(null, board.find(otherRed));
	}

	@Test
	public void listenersAreToldOfEveryChange() {
		board.add(red, 0, 1);
		board.add(black, 7, 0);
		board.move(red, 3, 4);
		assertEquals(new PieceLocation(board, red, 3, 4), board.find(red));
		assertEquals(red, board.getPieceAt(3, 4));
		assertTrue(board.isEmpty(0, 1));
		board.remove(black);
		board.add(black, 5, 0);
		board.clear();
		// The first five notices come in call order; the removals that clear sends are compared as
		// a set, so their order is not asserted.
		assertEquals(Arrays.asList("added r@[0,1]", "added b@[7,0]", "moved r@[0,1] to r@[3,4]",
				"removed b@[7,0]", "added b@[5,0]"), events.subList(0, 5));
		assertEquals(new HashSet<String>(Arrays.asList("removed r@[3,4]", "removed b@[5,0]")),
				new HashSet<String>(events.subList(5, events.size())));
		assertTrue(board.getPieces().isEmpty());
	}

	@Test
	public void toStringShowsPiecesAndSquareColors() {
		Board small = new Board(3);
		small.add(red, 0, 0);
		small.add(black, 1, 2);
		// Squares without a piece show '.' where row plus column is odd and a space where it is
		// even, e.g. [0,1] is '.' and [0,2] is a space.
		assertEquals("r. \n" + ". b\n" + " . \n", small.toString());
	}
}
