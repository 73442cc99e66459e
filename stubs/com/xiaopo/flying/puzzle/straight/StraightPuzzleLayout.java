/* Stand-in for the puzzle library (not served): layouts of 2 to 4 areas, straight or slanted. */
package com.xiaopo.flying.puzzle.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public class StraightPuzzleLayout extends PuzzleLayout {
    public StraightPuzzleLayout(int areaCount, int theme) {
        super(areaCount, theme, 0);
    }
}
