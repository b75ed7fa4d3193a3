package game;

/**
 * Piece is a game piece that can be placed on a Board. Board tracks each
 * piece as a separate piece, by its equals and hashCode, and shows it with
 * its toString.
 */
public interface Piece {

	/**
	 * @param obj to compare with this piece
	 * @return true iff obj is a piece of the same kind as this one, even when
	 * 		it is a separate piece
	 */
	public boolean similar(Object obj);
}
