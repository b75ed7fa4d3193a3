package ui;

import game.Board;
import game.checkers.Checker;

import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * ComponentBoardView shows a board whose pieces are meant to be
 * drawn by Swing components placed over the board.
 */
public class ComponentBoardView extends BoardBackground {

    public ComponentBoardView(Board board) {
        super(board);
        // With a null layout, child components appear only where their bounds are set explicitly.
        setLayout(null); // for absolute layout (we'll position manually)
    }
    

    private static class CheckerComponent extends JComponent {
        private Checker checker;
        public CheckerComponent(Checker checker) {
            this.checker = checker;
        }
        @Override
        public void paintComponent(Graphics g) {
        }
    }
}
