/*
 * Drives an ExpandableListView of meal records. Each group is a header string, and each child is a
 * WriteOffWeight entry showing its meal type, its time and a three-column grid of photos. heads
 * and bodys are parallel lists, with group i's children at bodys.get(i). getGroupView and
 * getChildView recycle rows through holders kept in view tags. Child views forward clicks and long
 * clicks to optional listeners as (group, child) pairs, and a tap on a photo goes to
 * ViewLargerImage with the full image list.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.WriteOffWeight;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class WriteOffWeightAdapter extends BaseExpandableListAdapter {
	/**
	 * Group titles; its size is the group count, so bodys needs at least as many entries, because
	 * getChildrenCount indexes bodys by group position.
	 */
	private List<String> heads;
	private Context mContext;
	/**
	 * Used for the child text colors, while the header arrow bitmaps are decoded from mContext's
	 * own resources; both are supplied by the caller.
	 */
	private Resources mResources;
	private List<ArrayList<WriteOffWeight>> bodys;// 每组对应的子项列表
	/**
	 * Scratch fields reused by each getGroupView or getChildView call; each holds only the holder
	 * of the row currently being bound.
	 */
	private HeadViewHolder headViewHolder;
	private BodyViewHolder bodyViewHolder;
	private OnChildLongClickListener onChildLongClickListener;
	private OnChildClickListener onChildClickListener;

	public void setViewLargerImage(ViewLargerImage viewLargerImage) {
		this.viewLargerImage = viewLargerImage;
	}
	public void setOnChildLongClickListener(OnChildLongClickListener onChildLongClickListener) {
		this.onChildLongClickListener = onChildLongClickListener;
	}
	public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
		this.onChildClickListener = onChildClickListener;
	}
	public WriteOffWeightAdapter(List<String> heads, List<ArrayList<WriteOffWeight>> bodys, Context mContext, Resources mResources) {
		this.heads = heads;
		this.bodys = bodys;
		this.mContext = mContext;
		this.mResources=mResources;

	}
	@Override
	public int getGroupCount() {
		return heads.size();
	}
	@Override
	public int getChildrenCount(int groupPosition) {

		return bodys.get(groupPosition).size();
	}
	@Override
	public Object getGroup(int groupPosition) {
		return heads.get(groupPosition);
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return bodys.get(groupPosition).get(childPosition);
	}
	@Override
	public long getGroupId(int groupPosition) {
		// Ids are the positions themselves, and hasStableIds returns false, so the list does not
		// rely on them to track items across data changes.
		return groupPosition;
	}
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	@Override
	public boolean hasStableIds() {
		return false;
	}
	@Override public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		if(convertView==null){
			headViewHolder=new HeadViewHolder();
			convertView=View.inflate(mContext,R.layout.item_catering_head, null);
			headViewHolder.headName=(TextView)convertView.findViewById(R.id.tv_eat_head);
			headViewHolder.iv_image=(ImageView)convertView.findViewById(R.id.iv_image);
			headViewHolder.rv_flocksendmessage_one=(RelativeLayout)convertView.findViewById(R.id.rv_flocksendmessage_one);

			convertView.setTag(headViewHolder);
		}else{
			headViewHolder=(HeadViewHolder) convertView.getTag();
		}
		headViewHolder.headName.setText(heads.get(groupPosition));


		// The arrow shows icon_down while the group is expanded and icon_right while it is
		// collapsed; both bitmaps are decoded on every call before one is chosen.
		Bitmap b1  = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.icon_down);
		Bitmap b2  = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.icon_right);
		if (isExpanded){
			//父布局展开
			headViewHolder.iv_image.setImageBitmap(b1);
		}
		else{
			//父布局关闭
			headViewHolder.iv_image.setImageBitmap(b2);
		}


		return convertView;
	}
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// A new row inflates item_catering and caches its four views, while a recycled row reuses
		// the holder from its tag. Either way, everything below must be set again for the new
		// positions.
		if (convertView == null) {
			bodyViewHolder = new BodyViewHolder();
			convertView=View.inflate(mContext,R.layout.item_catering, null);
			bodyViewHolder.tv_eat_time=(TextView)convertView.findViewById(R.id.tv_eat_time);
			bodyViewHolder.tv_food_name=(TextView)convertView.findViewById(R.id.tv_food_name);
			bodyViewHolder.rc_food_image=(RecyclerView)convertView.findViewById(R.id.rc_food_image);
			bodyViewHolder.ll_body=(LinearLayout)convertView.findViewById(R.id.ll_body);
			convertView.setTag(bodyViewHolder);
		}else{
			bodyViewHolder=(BodyViewHolder) convertView.getTag();
		}

		// Three views share one child-click action. The listeners are recreated on every bind so
		// they carry the current groupPosition and childPosition rather than those of the row's
		// earlier use.
		bodyViewHolder.tv_eat_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onChildClickListener!=null){
					onChildClickListener.childClick(groupPosition,childPosition);
				}
			}
		});
		bodyViewHolder.tv_food_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onChildClickListener!=null){
					onChildClickListener.childClick(groupPosition,childPosition);
				}
			}
		});
		bodyViewHolder.ll_body.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onChildClickListener!=null){
					onChildClickListener.childClick(groupPosition,childPosition);
				}
			}
		});
		// The photo grid reports a child click only when the finger lifts, and it returns true for
		// every event, so the touch counts as handled by this listener.
		bodyViewHolder.rc_food_image.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_UP) {
					if (onChildClickListener!=null){
						onChildClickListener.childClick(groupPosition,childPosition);
					}
				}
				return true;
			}
		});

		// Returning true marks the long press as consumed, so a plain click does not also fire on
		// release.
		bodyViewHolder.tv_eat_time.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (onChildLongClickListener!=null){
					onChildLongClickListener.childLongClick(groupPosition,childPosition);
				}
				return true;
			}
		});
		bodyViewHolder.tv_food_name.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (onChildLongClickListener!=null){
					onChildLongClickListener.childLongClick(groupPosition,childPosition);
				}
				return true;
			}
		});
		bodyViewHolder.ll_body.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (onChildLongClickListener!=null){
					onChildLongClickListener.childLongClick(groupPosition,childPosition);
				}
				return true;
			}
		});


		bodyViewHolder.tv_eat_time.setTextColor(mResources.getColor(R.color.black));
		// tv_eat_time shows the entry's eat type, while tv_food_name below shows its eat time, or
		// "未填写" when that time is null or empty.
		bodyViewHolder.tv_eat_time.setText(bodys.get(groupPosition).get(childPosition).getEat_type());

		if(bodys.get(groupPosition).get(childPosition).getEat_time()!=null&&bodys.get(groupPosition).get(childPosition).getEat_time().length()>0){
			bodyViewHolder.tv_food_name.setTextColor(mResources.getColor(R.color.black));
			bodyViewHolder.tv_food_name.setText(bodys.get(groupPosition).get(childPosition).getEat_time());

		}else{
			bodyViewHolder.tv_food_name.setTextColor(mResources.getColor(R.color.black));
			bodyViewHolder.tv_food_name.setText("未填写");
		}

		// A new three-column GridLayoutManager is set on every bind, so six images lay out as two
		// rows of three.
		GridLayoutManager recy = new GridLayoutManager(mContext,3);
		bodyViewHolder.rc_food_image.setLayoutManager(recy);

		// images is final so that the click callback below hands on the same list that fed the
		// grid.
		final ArrayList<String> images = CommonUtils.dealWithPics(bodys.get(groupPosition).get(childPosition).getEat_food_image());

		// An entry with no images hides the grid with GONE so the row takes no space for it; this
		// also hides a grid left visible by the row's earlier use.
		if (images.size()>0){
			bodyViewHolder.rc_food_image.setVisibility(View.VISIBLE);

			GrideRecyclerAdapterLoad adapter = new GrideRecyclerAdapterLoad(images, mResources,true);
			bodyViewHolder.rc_food_image.setAdapter(adapter);
			bodyViewHolder.rc_food_image.setHasFixedSize(true);
			bodyViewHolder.rc_food_image.setNestedScrollingEnabled(false);
			// A tap on a photo passes its index and the whole image list to viewLargerImage when
			// one is set; the check happens at tap time.
			adapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
				@Override
				public void onClicked(View view, int position) {
					if (viewLargerImage!=null){
						viewLargerImage.showBigImage(position,images);
					}
				}

				@Override
				public void onDeleteClicked(View view, int position) {

				}
			});
		}else {
			bodyViewHolder.rc_food_image.setVisibility(View.GONE);
		}

		return convertView;
	}

	static class HeadViewHolder{
		TextView headName;
		RelativeLayout rv_flocksendmessage_one;
		ImageView iv_image;
	}
	static class BodyViewHolder{
		TextView tv_eat_time;
		LinearLayout ll_body;
		TextView tv_food_name;
		RecyclerView rc_food_image;
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets the ExpandableListView deliver clicks and selection for every child.
		return true;
	}
	public interface OnChildLongClickListener{
		void childLongClick(int groupPosition,int childPosition);
	}
	public interface OnChildClickListener{
		void childClick(int groupPosition,int childPosition);
	}
	/**
	 * Implemented by the screen to show the photo at position within url in a larger view.
	 */
	public interface ViewLargerImage {
		void showBigImage(int position, List<String> url);
	}
	private ViewLargerImage viewLargerImage;
}
