/*
 * Draws a centred row of circles and animates which one is white, bouncing the highlight back and
 * forth. A Handler posts the ticker every 400 ms; each tick moves activeDot by direction, turns
 * around at either end and invalidates, so onDraw repaints with the new highlight. onMeasure
 * stores width and height for onDraw to use.
 */
package scratch.win.scratch.cardtwo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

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
    /**
     * Built during field initialisation, so it exists before init calls restart, and it uses the
     * Looper of the thread that constructs the view.
     */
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
        // The other dots are grey, so the white active dot stands out.
        inactivePaint.setColor(Color.parseColor("#808080"));

        restart();
    }

    public void restart() {
        // Starting at -1 makes the first tick, with direction 1, land on dot 0.
        activeDot = -1;
        // Dropping any queued tick first keeps a single ticker chain, so repeated restarts do not
        // speed the animation up.
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }


    public Runnable ticker = new AnimationTicker();

    class AnimationTicker implements Runnable {
        public void run() {
            // With 4 dots the sequence runs 0,1,2,3,2,1,0,1,...: stepping past an end jumps to its
            // neighbour and flips direction.
            activeDot = activeDot + direction;

            if (activeDot < 0) {
                activeDot = 1;
                direction = 1;
            } else if (activeDot > dotsCount - 1) {
                // With one dot there is no neighbour, so the highlight stays on dot 0.
                if(dotsCount - 2 >= 0) {
                    activeDot = dotsCount - 2;
                    direction = -1;
                }else{
                    activeDot = 0;
                    direction = 1;
                }
            }

            invalidate();
            // The tick reposts itself only while the view is attached; attaching restarts it.
            if (isAttachedToWindow()) {
                handler.postDelayed(ticker,400);
            }
        }

    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The left edge of the centred dot row plus one radius gives the first circle's centre.
        // Example: width 200 with 4 dots gives (200-48-21)/2 + 6 = 71.5.
        float cX = (width - (dotsCount * dotRadius * 2) - ((dotsCount - 1)*dotSpacing)
        ) / 2F + dotRadius;
        // Integer division: a height of 13 gives 6.
        float cY = height / 2;

        for (int i = 0; i < dotsCount; i++) {
            if (i == activeDot) {
                canvas.drawCircle(cX, cY, dotRadius, activePaint);
            } else {
                canvas.drawCircle(cX, cY, dotRadius, inactivePaint);
            }
            // Advances one diameter plus the gap, 12 + 7 = 19, giving 71.5, 90.5, 109.5 and 128.5
            // for the example above.
            cX += (dotSpacing + (dotRadius * 2));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);

        // The cast binds to dotRadius before doubling, so 6 becomes 12, and then top and bottom
        // padding are added.
        height = (int) dotRadius * 2 // Height of the dots
                + getPaddingBottom()
                + getPaddingTop();

        setMeasuredDimension(width, height);
    }
}
