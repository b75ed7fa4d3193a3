/*
 * Checks that Checker.similar matches a separate checker of the same color, rejects the other
 * color and returns false for a non-Checker object.
 */
package game.checkers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CheckerTest {

	@Test
	public void similarComparesColorOnly() {
		Checker red = new Checker(Checker.Color.RED);
		assertTrue(red.similar(new Checker(Checker.Color.RED)));
		assertFalse(red.similar(new Checker(Checker.Color.BLACK)));
		assertFalse(red.similar("r"));
	}
}
