package game;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.event.EventListenerList;

/**
 * Board is a size-by-size board (square checkerboard) capable of holding
 * Piece objects in various board squares. Board rows are numbered
 * 0 through size-1, from top to bottom. Board columns are numbered 0 through
 * size-1, from left to right.
 * 
 * Each board square contains either one piece or nothing (an empty square).
 * Board's operations maintain this constraint. For example, a piece cannot
 * be moved to an occupied square; any move operation must target an 
 * empty square.
 * 
 * A Board's operations verify the incoming location arguments to make sure
 * they're valid before trying to alter the board.
 * When an operation fails, it throws an IllegalArgumentException.
 */
public class Board {

	/**
	 * # of rows = # of columns = size of this board
	 */
	private int size;
	
	/**
	 * Indicator of occupancy of the size by size squares on this board
	 * Invariant: square != null
	 * square[loc.row][loc.col] is loc.piece, forall loc in locations
	 */
	private Piece[][] square;
	/**
	 * locations of all pieces on the board.
	 * Invariant: locations.get(p).getPiece().equals(p), forall p in pieces
	 */
	private Map<Piece, PieceLocation> locations = new HashMap<Piece, PieceLocation>();
	
    /** 
     * BoardListeners that should be notified of changes to this board 
     */
    private EventListenerList listeners = new EventListenerList();
	
	private static final boolean doCheckRep = true;
	
	/**
	 * Verify that the rep invariant holds.
	 */
	private void checkRep() {
		// A negative size never gets here, since creating the array throws
		// NegativeArraySizeException first.
		assertTrue(size >= 0);
		assertTrue(square.length == size);
		// A 0x0 board has no row 0, so the column count is only checked when there is at least one
		// row.
		if (size > 0) {
			assertTrue(square[0].length == size);
		}
		
		// Map to array: every recorded location must belong to this board and hold its piece in
		// the matching square.
		for(Map.Entry<Piece, PieceLocation> entry : locations.entrySet()) {
			Piece piece = entry.getKey();
			PieceLocation loc = entry.getValue();
			assertTrue(loc.getBoard().equals(this));
			assertTrue(loc.getPiece().equals(piece));
			assertTrue(square[loc.getRow()][loc.getColumn()].equals(piece));
		}
		
		// Array to map: every occupied square must have a map entry. With the loop above, this
		// catches stale entries and orphaned squares.
		for(int r=0; r<size; r++) {
			for(int c=0; c<size; c++) {
				Piece piece = square[r][c];
				if(piece != null) {
					assertTrue(locations.containsKey(piece));
				}
			}
		}
	}
	
	/**
	 * Assert that the incoming boolean expression is true.
	 * If so, returns. If not, throws RuntimeException.
	 */
	private void assertTrue(boolean a) {
		// This is a RuntimeException, not IllegalArgumentException, so a broken invariant is told
		// apart from a bad caller argument.
		if (!a) {
			throw new RuntimeException("rep invariant broken");
		}
	}
	
	/**
	 * Makes a new empty board. All squares are initially empty.
	 * @param n # of rows and # of columns
	 */
	public Board(int n) {
		// n = 0 gives a board with no squares, where every square lookup throws
		// IllegalArgumentException.
		size = n;
		square = new Piece[n][n];
		checkRep();
	}
	
	/**
	 * @return integral size of this board = # of rows = # of columns.
	 */
	public int getSize() {
		return size;
	}
	
	/**
	 * @param row from 0 to # of rows-1
	 * @param col from 0 to # of cols-1
	 * @return piece at the row and column, or null if the square is empty
	 * @throws IllegalArgumentException if row or col exceeds the range
	 */

	public Piece getPieceAt(int row, int col) {
		// The bounds check comes first, so callers get IllegalArgumentException instead of
		// ArrayIndexOutOfBoundsException.
		checkIsSquare(row, col);
		return square[row][col];
	}
	
	/**
	 * @param row from 0 to # of rows-1
	 * @param col from 0 to # of cols-1
	 * @return true iff [row][col] currently contains no piece
	 * @throws IllegalArgumentException if row or col exceeds the range
	 */
	public boolean isEmpty(int row, int col) {
		checkIsSquare(row, col);
		if(square[row][col] == null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the location at which the piece occurs on the board, or null.
	 * @param piece to look for on this board
	 * @return the PieceLocation for p, if found on this board, or null if not
	 */
	public PieceLocation find(Piece piece) {
		// The lookup uses the piece's equals and hashCode, so pieces that compare equal count as
		// the same piece here.
		return locations.get(piece);
	}
	
	/**
	 * @return Collection of all pieces on this board
	 */
	public Collection<Piece> getPieces() {
		// The view is backed by the map. It reflects later changes, rejects modification and must
		// not be iterated across a board change.
		return Collections.unmodifiableCollection(locations.keySet());
	}
	
	/**
	 * @return Collection of all piece locations on this board 
	 */
	public Collection<PieceLocation> getPieceLocations() {
		return Collections.unmodifiableCollection(locations.values());
	}
	
	/**
	 * The piece is placed on the board at the indicated location.
	 * @param piece to add to this board (must not already exist on it)
	 * @param row
	 * @param col
	 * @throws IllegalArgumentException if piece already exists on this board
	 *      or the target location already contains some piece.
	 */
	public void add(Piece piece, int row, int col) {
		// All checks run before any mutation, so a failed add leaves the board unchanged.
		// checkIsEmpty also checks bounds.
		checkIsEmpty(row, col);
		if (find(piece) != null) {
			throw new IllegalArgumentException("piece " + piece + 
					" already found on this board");
		}
		
		// add the piece to this board
		square[row][col] = piece;
		// Locations are never mutated. A new one is made so listeners keep the exact location they
		// were given.
		PieceLocation loc = new PieceLocation(this, piece, row, col);
		locations.put(piece, loc);
		checkRep();
		
		// notify board listeners
		BoardListener[] ls = listeners.getListeners(BoardListener.class);
		// Listeners are notified only after checkRep passes, so they always observe a consistent
		// board.
		for (int i = 0; i < ls.length; ++i) {
			ls[i].pieceAdded(loc);
		}		
	}
	
	/**
	 * The piece is moved to the target location. It is first removed from
	 * its previous location prior to being placed at the target location.
	 * 
	 * @param piece to move on this board (must already exist on it)
	 * @param toRow
	 * @param toCol
	 * @throws IllegalArgumentException if piece does not exist on this board,
	 * 			or the target location does not exist, or already contains a
	 * 			piece.
	 */
	public void move(Piece piece, int toRow, int toCol) {
		// Moving a piece onto its own square fails, because that target square is occupied by the
		// piece itself.
		checkIsEmpty(toRow, toCol);
		PieceLocation fromLoc = find(piece);
		if (fromLoc == null) {
			throw new IllegalArgumentException("piece " + piece +
					" not found on this board");
		}
		
		// move the piece on this board
		square[fromLoc.getRow()][fromLoc.getColumn()] = null;
		square[toRow][toCol] = piece;
		// fromLoc is kept unchanged so listeners receive both the old and the new location.
		PieceLocation toLoc = new PieceLocation(this, piece, toRow, toCol);
		locations.put(piece, toLoc);
		checkRep();
		
		// notify board listeners
		BoardListener[] ls = listeners.getListeners(BoardListener.class);
		for (int i = 0; i < ls.length; ++i) {
			ls[i].pieceMoved(fromLoc, toLoc);
		}
	}

	/**
	 * The piece is removed from the piece's location on the board.
	 * @param piece to remove from the board (must exist on this board)
	 * @throws IllegalArgumentException if piece does not exist on this board
	 */
	public void remove(Piece piece) {
		PieceLocation loc = find(piece);
		if (loc == null) {
			throw new IllegalArgumentException("piece " + piece + 
					" not found on this board");
		}
		
		// remove the piece from the board
		square[loc.getRow()][loc.getColumn()] = null;
		// The square and the map entry are both cleared before checkRep, which requires them to
		// agree.
		locations.remove(piece);
		checkRep();
		
		// notify board listeners
		BoardListener[] ls = listeners.getListeners(BoardListener.class);
		for (int i = 0; i < ls.length; ++i) {
			ls[i].pieceRemoved(loc);
		}
	}

	/**
	 * Removes all pieces from this board. The resulting board contains no
	 * pieces. Every square is empty.
	 */
	public void clear() {
		// Removal goes through the iterator, which avoids ConcurrentModificationException. Each
		// piece is cleared and announced separately, so the invariant holds at every step. An
		// empty board sends no notifications.
		Iterator<PieceLocation> i = locations.values().iterator();
		while (i.hasNext()) {
			PieceLocation loc = i.next();
			i.remove();
			square[loc.getRow()][loc.getColumn()] = null;
			checkRep();
			
			// notify board listeners (that piece has been removed)
			BoardListener[] ls = listeners.getListeners(BoardListener.class);
			for (int j = 0; j < ls.length; ++j) {
				ls[j].pieceRemoved(loc);
			}
		}
	}
	
    /**
     * Add a board listener to be notified of changes to this board.
     * @param listener to add
     */
	public void addBoardListener(BoardListener listener) {
		listeners.add(BoardListener.class, listener);
	}

    /**
     * Remove a board listener so that it's no longer notified.
     * @param listener to remove
     */
	public void removeBoardListener(BoardListener listener) {
		listeners.remove(BoardListener.class, listener);
	}
	
	/**
	 * @return string containing size lines of text describing the board.
	 */
	@Override
	public String toString() {
		// A square at (r,c) is light when r+c is even, the same parity as BoardBackground. For
		// example, row 1 begins with '.'.
		StringBuffer result = new StringBuffer();        
		for(int r=0; r<size; r++) {
            boolean whiteSquare = (r % 2) == 0;
			for(int c=0; c<size; c++) {
                Piece p = square[r][c];
                if (p == null) {
				    result.append(whiteSquare ? ' ' : '.');
                } else {
                    result.append(p.toString());
                }
				whiteSquare = !whiteSquare;
			}
			result.append('\n');
		}
		return result.toString();
	}
	
	/**
	 * Throws IllegalArgumentException iff [row][col] doesn't exist on the board
	 */
	private void checkIsSquare(int row, int col) {
		// This check also rejects every square on a 0x0 board.
		if (row < 0 || row >= size || col < 0 || col >= size) {
			throw new IllegalArgumentException("square [" + row + "," + col + "] is not found "
					+ " in this " + size + "x" + size + " checkerboard");
		}
	}
	
	/**
	 * Throws IllegalArgumentException iff [row][col] doesn't exist, or it
	 * is already occupied by pieceAt(row,col)
	 */
	private void checkIsEmpty(int row, int col) {
		// The check goes through isEmpty, so an out-of-range square fails in checkIsSquare with
		// its own message.
		if (isEmpty(row, col) == false) {
			throw new IllegalArgumentException("square [" + row + "," + col + "] is not empty");
		}
	}
}
