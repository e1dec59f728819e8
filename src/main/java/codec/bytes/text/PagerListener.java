/*
 * Callback contract: take a ViewPager to follow, and reset when asked.
 */
package codec.bytes.text;

import androidx.viewpager.widget.ViewPager;

public interface PagerListener {
    void setPager(ViewPager pager);
    void onReset();

}
