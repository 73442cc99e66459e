/* Stand-in for the puzzle library (not served): layouts of 2 to 4 areas, straight or slanted. */
package com.xiaopo.flying.puzzle;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Theme 0 puts the areas side by side, theme 1 one above the other; the inner dividers lean by
 * slant (a fraction of the side).
 */
public abstract class PuzzleLayout {
    private final int areaCount;
    private final int theme;
    private final float slant;

    protected PuzzleLayout(int areaCount, int theme, float slant) {
        this.areaCount = areaCount;
        this.theme = theme;
        this.slant = slant;
    }

    public int getAreaCount() {
        return areaCount;
    }

    public int getTheme() {
        return theme;
    }

    /**
     * The outline of each area in a width x height picture.
     */
    public List<Path> getAreas(float width, float height) {
        List<Path> areas = new ArrayList<>();
        for (int i = 0; i < areaCount; i++) {
            Path path = new Path();
            if (theme == 0) {
                path.moveTo(divider(i, 1) * width, 0);
                path.lineTo(divider(i + 1, 1) * width, 0);
                path.lineTo(divider(i + 1, -1) * width, height);
                path.lineTo(divider(i, -1) * width, height);
            } else {
                path.moveTo(0, divider(i, 1) * height);
                path.lineTo(width, divider(i, -1) * height);
                path.lineTo(width, divider(i + 1, -1) * height);
                path.lineTo(0, divider(i + 1, 1) * height);
            }
            path.close();
            areas.add(path);
        }
        return areas;
    }

    private float divider(int index, int side) {
        float at = (float) index / areaCount;
        return index == 0 || index == areaCount ? at : at + side * slant;
    }
}
