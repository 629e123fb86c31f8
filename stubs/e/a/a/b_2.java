// Stand-in for the scratch-card view library (no reachable registry serves it), written from its
// callers: the view takes the size its parent offers and draws the cover drawable; a touch clears
// a round brush path from the cover, and after each touch the listener gets the fraction of the
// card scratched so far, counted on a grid of cells that the brush has covered.
package e.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class b_2 extends View {

    public interface a_2 {
        void a(b_2 view, float percent);
    }

    private static final int GRID = 20;

    private final boolean[] scratched = new boolean[GRID * GRID];
    private final Path path = new Path();
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private Drawable cover;
    private a_2 listener;
    private float lastX, lastY;

    public b_2(Context context) {
        super(context);
        radius = 20 * context.getResources().getDisplayMetrics().density;
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        brush.setStrokeJoin(Paint.Join.ROUND);
        brush.setStrokeWidth(2 * radius);
        brush.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setScratchDrawable(Drawable drawable) {
        cover = drawable;
        invalidate();
    }

    public void setOnScratchListener(a_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cover == null) {
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        cover.setBounds(0, 0, getWidth(), getHeight());
        cover.draw(canvas);
        canvas.drawPath(path, brush);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                path.lineTo(x, y);
                markCells(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                // Marks every point along the stroke, so a quick swipe leaves no gaps.
                float dx = x - lastX, dy = y - lastY;
                int steps = (int) Math.ceil(Math.hypot(dx, dy) / (radius / 2));
                for (int s = 1; s <= steps; s++) {
                    markCells(lastX + dx * s / steps, lastY + dy * s / steps);
                }
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        if (listener != null) {
            listener.a(this, scratchedFraction());
        }
        return true;
    }

    /** Marks the cells whose centres lie under the round brush at (x, y). */
    private void markCells(float x, float y) {
        float cellWidth = (float) getWidth() / GRID, cellHeight = (float) getHeight() / GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                float cx = (col + 0.5f) * cellWidth, cy = (row + 0.5f) * cellHeight;
                if (Math.hypot(cx - x, cy - y) <= radius) {
                    scratched[row * GRID + col] = true;
                }
            }
        }
    }

    private float scratchedFraction() {
        int count = 0;
        for (boolean cell : scratched) {
            if (cell) {
                count++;
            }
        }
        return (float) count / scratched.length;
    }
}
