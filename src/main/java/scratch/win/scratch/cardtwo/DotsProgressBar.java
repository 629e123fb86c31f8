package scratch.win.scratch.cardtwo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a row of dots where one highlighted dot moves back and forth, advancing every 400 ms.
 */
public class DotsProgressBar extends View {

    public int dotsCount = 4;
    public float dotRadius;
    public int dotSpacing = 7 ;

    public Paint activePaint, inactivePaint;

    public int width;
    public int height;

    // Animation ticks
    public int activeDot = 0;
    public int direction = 1;
    public Handler handler = new Handler();

    public DotsProgressBar(Context context) {
        super(context);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setDotsCount(int dotsCount) {
        this.dotsCount = dotsCount;
    }

    public final void init(Context context) {

        dotRadius = 6;

        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(Color.WHITE);


        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint.setStyle(Paint.Style.FILL);
        // Both paints use the same white, so the active dot looks the same as the others.
        inactivePaint.setColor(Color.parseColor("#FFFFFF"));

        restart();
    }

    public void restart() {
        // Starting at -1 means the first tick moves to 0 and wraps to dot 1, so the cycle begins
        // at the second dot.
        activeDot = -1;
        // Removing pending ticks stops repeated restarts from running several animation loops at
        // once.
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }


    public Runnable ticker = new AnimationTicker();

    class AnimationTicker implements Runnable {
        public void run() {
            // Direction reverses at either end. With 4 dots the sequence is 1,2,3,2,1,0,1...
            activeDot = activeDot + direction;

            if (activeDot < 0) {
                activeDot = 1;
                direction = 1;
            } else if (activeDot > dotsCount - 1) {
                // With one dot or none, the index cannot step back, so it stays at 0.
                if(dotsCount - 2 >= 0) {
                    activeDot = dotsCount - 2;
                    direction = -1;
                }else{
                    activeDot = 0;
                    direction = 1;
                }
            }

            invalidate();
            // The tick reposts itself without end; nothing shown here stops it.
            handler.postDelayed(ticker,400);
        }

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This is the left edge of the dot row, centered. Example: width 200 with 4 dots gives
        // (200-48-21)/2 = 65.5. Note it is used as the circle center, not the edge.
        float cX = (width - (dotsCount * dotRadius * 2) - ((dotsCount - 1)*dotSpacing)
        ) / 2F;
        float cY = height / 2;

        for (int i = 0; i < dotsCount; i++) {
            if (i == activeDot) {
                canvas.drawCircle(cX, cY, dotRadius, activePaint);
            } else {
                canvas.drawCircle(cX, cY, dotRadius, inactivePaint);
            }
            cX += (dotSpacing + (dotRadius * 2));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);

        // The cast applies only to dotRadius, so the height is 12 plus the vertical padding.
        height = (int) dotRadius * 2 // Height of the dots
                + getPaddingBottom()
                + getPaddingTop();

        setMeasuredDimension(width, height);
    }
}
