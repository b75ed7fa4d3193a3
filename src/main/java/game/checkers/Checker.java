package game.checkers;

import game.Piece;

/**
 * Checker is a game piece with a color - either black or red.
 * 
 * This is an immutable piece that is shown either as - b - or - r -
 * for black and red respectively.
 */
public class Checker implements Piece {

	public enum Color { RED, BLACK };

	private Color color;
	
	public Checker(Checker.Color color) {
		this.color = color;
	}
	
	public Color getColor() {
		return color;
	}
	
	public String toString() {
		return (color == Color.RED ? "r" : "b");
	}
	
	/**
	 * Only color is compared, so two distinct red checkers are similar even though Board tracks
	 * them as separate pieces.
	 */
	public boolean similar(Object obj) {
		if (obj instanceof Checker == false) {
			return false;
		}
		return color.equals(((Checker)obj).color);
	}
	
}
