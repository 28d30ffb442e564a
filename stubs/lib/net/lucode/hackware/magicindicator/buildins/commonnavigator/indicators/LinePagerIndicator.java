package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MagicIndicator's line indicator (see MagicIndicator): a line along the bottom
 * under the selected title, sliding to the next one while the page scrolls. In MODE_MATCH_EDGE
 * the line spans the whole title slot.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<Rect> titles = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private float roundRadius;
    /**
     * In pixels, while MagicIndicator's default is 3 dp.
     */
    private float lineHeight = 3;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    /** Only MODE_MATCH_EDGE is offered here: the line spans its title's slot. */
    public void setMode(int mode) {
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titles) {
        this.titles = titles;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    /**
     * MagicIndicator's onPageSelected does nothing; this stub jumps the line to the position at
     * once.
     */
    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty() || position >= titles.size()) return;
        Rect current = titles.get(position);
        Rect next = titles.get(Math.min(position + 1, titles.size() - 1));
        line.set(current.left + (next.left - current.left) * offset, getHeight() - lineHeight,
                current.right + (next.right - current.right) * offset, getHeight());
        // One color per position, unblended; MagicIndicator mixes the current and next colors by
        // the scroll offset.
        if (!colors.isEmpty()) paint.setColor(colors.get(position % colors.size()));
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
