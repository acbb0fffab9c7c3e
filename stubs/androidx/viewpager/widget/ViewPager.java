// Stand-in for androidx.viewpager.widget.ViewPager (served only from Google Maven): setAdapter
// instantiates the pages, setCurrentItem shows that page and tells the listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private Object[] pages = new Object[0];
    private PageTransformer transformer;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        pages = new Object[adapter.getCount()];
        for (int i = 0; i < pages.length; i++) {
            // Every page is built up front, where the library builds only the current page and its
            // neighbours.
            pages[i] = adapter.instantiateItem(this, i);
        }
        current = 0;
        showCurrent();
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.transformer = transformer;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        item = Math.max(0, Math.min(item, pages.length - 1));
        boolean changed = item != current;
        current = item;
        showCurrent();
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    private void showCurrent() {
        for (int i = 0; i < pages.length; i++) {
            for (int c = 0; c < getChildCount(); c++) {
                View page = getChildAt(c);
                if (adapter.isViewFromObject(page, pages[i])) {
                    // Other pages are GONE, and the transformer gets only whole offsets, such as 2
                    // for two pages ahead, never a drag's fractions.
                    page.setVisibility(i == current ? VISIBLE : GONE);
                    if (transformer != null) {
                        transformer.transformPage(page, i - current);
                    }
                }
            }
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
