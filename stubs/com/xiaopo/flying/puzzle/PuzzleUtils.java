/* Stand-in for the puzzle library (not served): layouts of 2 to 4 areas, straight or slanted. */
package com.xiaopo.flying.puzzle;

import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout;
import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * getAllPuzzleLayouts returns only twelve layouts here (two to four areas, two themes, straight
 * and slanted), where the real library also has layouts for more pieces.
 */
public class PuzzleUtils {

    public static List<PuzzleLayout> getAllPuzzleLayouts() {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int count = 2; count <= 4; count++) {
            for (int theme = 0; theme < 2; theme++) {
                layouts.add(new StraightPuzzleLayout(count, theme));
                layouts.add(new SlantPuzzleLayout(count, theme));
            }
        }
        return layouts;
    }

    /**
     * type 0 is slant, 1 straight.
     */
    public static PuzzleLayout getPuzzleLayout(int type, int areaCount, int theme) {
        return type == 0 ? new SlantPuzzleLayout(areaCount, theme) : new StraightPuzzleLayout(areaCount, theme);
    }
}
