/*
 * Supplies the cells of a seven-cell share menu, each an icon and a title taken from parallel
 * arrays at the same index. The two constructor flags decide which pair of arrays getView reads.
 * The own-content flag picks the icon set and the name set, which differ in their last entry. A
 * collected value of exactly 1 picks the names whose fifth title is the collected form. The flags
 * are only set in the constructor, so a changed state needs a new adapter.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;

public class ShareAdapter extends BaseAdapter {

    /**
     * Static, so every instance shares these four arrays. Each holds seven entries, so any
     * position below getCount indexes all of them.
     */
    private static String[] shareNames1 = new String[]{"微信", "QQ", "朋友圈", "QQ空间", "收藏","复制链接","删除"};
    private static String[] shareNames4 = new String[]{"微信", "QQ", "朋友圈", "QQ空间", "已收藏","复制链接", "删除"};
    private static String[] shareNames2 = new String[]{"微信", "QQ", "朋友圈", "QQ空间", "收藏","复制链接", "举报"};
    private static String[] shareNames3 = new String[]{"微信", "QQ", "朋友圈", "QQ空间", "已收藏","复制链接", "举报"};
    private boolean mIsFromMyself = false ;
    private int mIsCollected = -1;
    /**
     * Parallel to the name arrays. The two icon sets differ only in their last drawable.
     */
    private int[] shareIcons1 = new int[]{R.drawable.weixin, R.drawable.qq, R.drawable.pengyouquan,R.drawable.qq_zoon, R.drawable.icon_collection,R.drawable.fuzhilianjie,R.drawable.sign_circle_delete};
    private int[] shareIcons2 = new int[]{R.drawable.weixin, R.drawable.qq, R.drawable.pengyouquan,R.drawable.qq_zoon, R.drawable.icon_collection,R.drawable.fuzhilianjie,R.drawable.tip_off};

    private LayoutInflater inflater;

    public ShareAdapter(Context context, boolean isFromMyself,int isCollected) {
        inflater = LayoutInflater.from(context);
        mIsFromMyself = isFromMyself ;
        mIsCollected =isCollected;
    }

    @Override
    public int getCount() {
        // The cell count comes from one array alone, so every name and icon array must keep this
        // same length of seven.
        return shareNames1.length;
    }

    @Override
    public Object getItem(int position) {
        // No data object is kept per cell, so callers work from the position or id.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent. A recycled view is reused as it is, because every branch
            // below overwrites both the icon and the title.
            convertView = inflater.inflate(R.layout.share_item, null);
        }

        ImageView shareIcon = (ImageView) convertView.findViewById(R.id.share_icon);
        TextView shareTitle = (TextView) convertView.findViewById(R.id.share_title);
        if (mIsFromMyself){
            // Only the exact value 1 counts as collected. Any other value, including the default
            // -1, takes the uncollected titles.
            if(mIsCollected == 1){
                shareIcon.setImageResource(shareIcons1[position]);
                shareTitle.setText(shareNames4[position]);
            }else{
                shareIcon.setImageResource(shareIcons1[position]);
                shareTitle.setText(shareNames1[position]);
            }

        }else{
            if(mIsCollected == 1){
                shareIcon.setImageResource(shareIcons2[position]);
                shareTitle.setText(shareNames3[position]);
            }else{
                shareIcon.setImageResource(shareIcons2[position]);
                shareTitle.setText(shareNames2[position]);
            }

        }
        return convertView;
    }
}
