// Stand-in for the MagicIndicator title view type: a tab title view told when it is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's versions take the index and count, and it adds onEnter and onLeave.
 */
public interface IPagerTitleView {

    void onSelected();

    void onDeselected();
}
