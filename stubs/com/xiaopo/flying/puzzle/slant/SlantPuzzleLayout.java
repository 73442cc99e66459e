/* Stand-in for the puzzle library (not served): layouts of 2 to 4 areas, straight or slanted. */
package com.xiaopo.flying.puzzle.slant;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public class SlantPuzzleLayout extends PuzzleLayout {
    public SlantPuzzleLayout(int areaCount, int theme) {
        super(areaCount, theme, 0.08f);
    }
}
