package game;

import java.util.EventListener;

/**
 * BoardListener allows game state, and changes to it, to be reflected
 * in some representation, such as a GUI. It is also useful for data
 * collection and other advisory systems.
 */
public interface BoardListener extends EventListener {
   
    /**
     * Notification that piece has been added at piece's location on the 
     * board.
     * @param location of piece just added to the board
     */
    public void pieceAdded(PieceLocation location);
    
    /**
     * Notification that piece has been removed from piece's location on the 
     * board.
     * @param location of piece just removed from the board
     */
    public void pieceRemoved(PieceLocation location);
    
    /**
     * Notification that piece has been moved on the board.
     * @param from source location of the move
     * @param to target location of the move
     */
    public void pieceMoved(PieceLocation from, PieceLocation to);
}
