package grid;

import java.util.ArrayList;
import java.util.List;

import collage.CollageItem;
import layout.CollageLayout;
import layout.ShapeCollageItem;

/**
 * A layout whose dividing lines run straight. index numbers it within its picture count.
 * layouts(n) lists every layout offered for n pictures, the default first.
 */
public final class GridCollageItem extends CollageLayout {
    public final int index;

    public GridCollageItem(int index, int... steps) {
        super(1, steps);
        this.index = index;
    }

    public static List<CollageItem> layouts(int n) {
        List<CollageItem> list = new ArrayList<>();
        if (n < 2) {
            n = 2;
        }
        int rows = (int) Math.round(Math.sqrt(n));
        list.add(new GridCollageItem(list.size(), grid(n, rows, 0)));
        if (rows * rows != n) {
            list.add(new GridCollageItem(list.size(), grid(n, rows, 1)));
        }
        if (n <= 5 && rows > 1) {
            Steps s = new Steps();
            s.strips(0, 1, n);
            list.add(new GridCollageItem(list.size(), s.toArray()));
            s = new Steps();
            s.strips(0, 0, n);
            list.add(new GridCollageItem(list.size(), s.toArray()));
        }
        if (n >= 3) {
            // one big cell left of, above or right of the others: {split direction, split the
            // second part (1) or the first (0), direction of the others}
            int[][] bigCells = {{1, 1, 0}, {0, 1, 1}, {1, 0, 0}};
            for (int[] big : bigCells) {
                Steps s = new Steps();
                int rest = s.split(0, big[0], 500, 500);
                s.strips(big[1] == 1 ? rest : 0, big[2], n - 1);
                list.add(new GridCollageItem(list.size(), s.toArray()));
            }
        }
        // slanted: the first line leans, the rest are even strips
        Steps s = new Steps();
        int rest = s.split(0, 1, 600, 400);
        if (n > 2) {
            s.strips(rest, 0, n - 1);
        }
        list.add(new ShapeCollageItem(list.size(), s.toArray()));
        s = new Steps();
        rest = s.split(0, 0, 600, 400);
        if (n > 2) {
            s.strips(rest, 1, n - 1);
        }
        list.add(new ShapeCollageItem(list.size(), s.toArray()));
        return list;
    }

    // n cells in rows (direction 0) or columns (1); earlier rows take the extra cells
    private static int[] grid(int n, int rows, int direction) {
        Steps s = new Steps();
        int[] lines = s.strips(0, direction, rows);
        for (int i = 0; i < rows; i++) {
            int count = n / rows + (i < n % rows ? 1 : 0);
            s.strips(lines[i], 1 - direction, count);
        }
        return s.toArray();
    }

    private static final class Steps {
        final ArrayList<Integer> list = new ArrayList<>();
        int count = 1;

        int split(int area, int direction, int start, int end) {
            list.add(area);
            list.add(direction);
            list.add(start);
            list.add(end);
            return count++;
        }

        // k equal strips of one cell; returns their cell numbers in order
        int[] strips(int area, int direction, int k) {
            int[] out = new int[k];
            int current = area;
            for (int i = 0; i < k - 1; i++) {
                out[i] = current;
                int at = 1000 / (k - i);
                current = split(current, direction, at, at);
            }
            out[k - 1] = current;
            return out;
        }

        int[] toArray() {
            int[] steps = new int[list.size()];
            for (int i = 0; i < steps.length; i++) {
                steps[i] = list.get(i);
            }
            return steps;
        }
    }
}
