// Stand-in for the MagicIndicator indicator type: a view drawn behind the titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The library's version gets position data in a separate call and also has selection and
 * scroll-state callbacks.
 */
public interface IPagerIndicator {

    /**
     * The pager stands between page position and the next one by positionOffset (0 to 1).
     */
    void onPageScrolled(List<View> titleViews, int position, float positionOffset);
}
