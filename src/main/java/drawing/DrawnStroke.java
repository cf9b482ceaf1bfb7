package drawing;

/**
 * One stroke of the brush view, as kept on its stroke, undo and redo stacks.
 */
public final class DrawnStroke {
    public final PathPaint pathPaint;

    public DrawnStroke(PathPaint pathPaint) {
        this.pathPaint = pathPaint;
    }
}
