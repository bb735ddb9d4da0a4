/*
 * Supplies the cells of a six-cell share menu, each an icon and a title read at the same index
 * from parallel arrays. getView picks the icon set from the own-content flag. It picks the name
 * array from whether the collected value is exactly 1, which places the collected form of the
 * title at index 4. Both flags are fixed at construction.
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

public class ShareAdapter2 extends BaseAdapter {

    /**
     * Static and shared by all instances. These six-entry arrays set the cell count, not the
     * seven-entry icon arrays.
     */
    private static String[] shareNames1 = new String[]{"微信", "QQ", "朋友圈", "QQ空间", "收藏","复制链接"};
    private static String[] shareNames3 = new String[]{"微信", "QQ", "朋友圈", "QQ空间", "已收藏","复制链接"};
    private static String[] shareNames2 = new String[]{"微信", "QQ", "朋友圈", "QQ空间", "收藏","复制链接"};
    private static String[] shareNames4 = new String[]{"微信", "QQ", "朋友圈", "QQ空间", "已收藏","复制链接"};
    private boolean mIsFromMyself = false ;
    private int mIsCollected = -1;
    /**
     * The icon arrays hold seven entries, one more than the names. Because getCount uses the
     * names' length, each requested position is in range for both.
     */
    private int[] shareIcons1 = new int[]{R.drawable.weixin, R.drawable.qq, R.drawable.pengyouquan,R.drawable.qq_zoon, R.drawable.icon_collection,R.drawable.fuzhilianjie,R.drawable.sign_circle_delete};
    private int[] shareIcons2 = new int[]{R.drawable.weixin, R.drawable.qq, R.drawable.pengyouquan,R.drawable.qq_zoon, R.drawable.icon_collection,R.drawable.fuzhilianjie,R.drawable.tip_off};

    private LayoutInflater inflater;

    public ShareAdapter2(Context context, boolean isFromMyself,int isCollected) {
        inflater = LayoutInflater.from(context);
        mIsFromMyself = isFromMyself ;
        mIsCollected =isCollected;
    }

    @Override
    public int getCount() {
        // Six cells, taken from the name array's length.
        return shareNames1.length;
    }

    @Override
    public Object getItem(int position) {
        // No data object is kept per cell. Callers rely on the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent. A reused view is safe because each branch below sets both
            // the icon and the title.
            convertView = inflater.inflate(R.layout.share_item, null);
        }

        ImageView shareIcon = (ImageView) convertView.findViewById(R.id.share_icon);
        TextView shareTitle = (TextView) convertView.findViewById(R.id.share_title);
        if (mIsFromMyself){
            // Only the exact value 1 selects the collected titles. The default -1 and any other
            // value fall to the uncollected names.
            if(mIsCollected == 1){
                shareIcon.setImageResource(shareIcons1[position]);
                shareTitle.setText(shareNames3[position]);
            }else{
                shareIcon.setImageResource(shareIcons1[position]);
                shareTitle.setText(shareNames1[position]);
            }

        }else{
            if(mIsCollected == 1){
                shareIcon.setImageResource(shareIcons2[position]);
                shareTitle.setText(shareNames4[position]);
            }else{
                shareIcon.setImageResource(shareIcons2[position]);
                shareTitle.setText(shareNames2[position]);
            }

        }
        return convertView;
    }
}
