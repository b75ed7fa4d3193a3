package game;

/**
 * PieceLocation represents a Piece located on a Board.
 */
public class PieceLocation {
    /**
     * There are no setters, so a location is a fixed snapshot. Board creates a new one on every
     * move.
     */
    private Board board;
    private Piece piece;
    private int row;
    private int col;
    
    /**
     * Construct a new location.
     * @param board on which the piece is located
     * @param piece that is located on the board
     * @param row in which the piece is located
     * @param col in which the piece is located
     */
    public PieceLocation(Board board, Piece piece, int row, int col) {
        this.board = board;
        this.piece = piece;
        this.row = row;
        this.col = col;
    }
    
    public Board getBoard() {
        return board;
    }
    
    public Piece getPiece() {
        return piece;
    }
    
    /** 
     * Returns the row at which the piece is located. This value ranges from 0
     * to board.getSize() - 1. (Please see the {@link game.Board} class comment 
     * for more information.)
     * @return the row
     */
    public int getRow() {
        return row;
    }
    
    /** 
     * Returns column at which the piece is located. This value ranges from 0
     * to board.getSize() - 1 (Please see the {@link game.Board} class comment 
     * for more information.)
     * @return the column
     */
    public int getColumn() {
        return col;
    }
    
    @Override
    public boolean equals(Object obj) {
    	// instanceof is false for null, so equals(null) returns false.
    	if (obj instanceof PieceLocation == false) {
    		return false;
    	}
    	PieceLocation loc = (PieceLocation)obj;
    	if (loc.board.equals(board) && loc.piece.equals(piece) &&
    			loc.row == row && loc.col == col) {
    		return true;
    	}
    	return false;
    }
    
    @Override
    public int hashCode() {
      // The hash combines the same four fields that equals compares, so equal locations hash
      // alike.
      int r = 0;
      r = 37*r + board.hashCode();
      r = 37*r + piece.hashCode();
      r = 37*r + row;
      r = 37*r + col;
      return r; 
    }
    
    @Override
    public String toString() {
        return piece + "@[" + row + "," + col + "]";
    }
}
