// Stand-in for JazzyViewPager (com.jfeinstein.jazzyviewpager, not served): a ViewPager that keeps
// the object shown at each position and has a page transition effect. Standard slides pages as
// ViewPager does; Stack keeps the current page on top sliding away over the next one, which grows
// from half size.
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public class JazzyViewPager extends ViewPager {
    private static final float SCALE_MAX = 0.5f;

    /**
     * Only two effects in this stub; JazzyViewPager's own enum has many more, such as Tablet and
     * Accordion.
     */
    public enum TransitionEffect {
        Standard, Stack
    }

    private final HashMap<Integer, Object> objs = new HashMap<Integer, Object>();
    private TransitionEffect effect = TransitionEffect.Standard;

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
        setPageTransformer(effect == TransitionEffect.Stack, effect == TransitionEffect.Stack
                ? new StackTransformer() : null);
    }

    /** Remembers which object (the adapter's page) is at position. */
    public void setObjectForPosition(Object obj, int position) {
        objs.put(Integer.valueOf(position), obj);
    }

    private static class StackTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position > 0 && position < 1) {
                float scale = SCALE_MAX + (1 - SCALE_MAX) * (1 - position);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setTranslationX(-position * page.getWidth());
            } else {
                page.setScaleX(1);
                page.setScaleY(1);
                page.setTranslationX(0);
            }
        }
    }
}
