/*
 * Builds a swipeable sequence of full-page images for one lesson id. When the reader taps the
 * final page, it moves on to LearnActivity for that id and closes the current screen. The
 * constructor picks a fixed set of drawables by id, growing the array one element at a time with
 * addElement, then appends a closing page. The pager sizes itself from getCount, and
 * instantiateItem inflates one page per position and adds it to the container. destroyItem removes
 * that page again, and the inflated view itself serves as the page key.
 */
package com.eldetix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eldetix.activity.LearnActivity;
import com.eldetix.basic.R;

import java.util.Arrays;

public class CustomPagerAdapter extends PagerAdapter {

	Context mContext;
	LayoutInflater mLayoutInflater;
	/**
	 * Holds the lesson id chosen at construction. It selects the drawables and is passed on to
	 * LearnActivity when the last page is tapped.
	 */
	int _id;
	int[] mResources = {};
	protected static final Activity LearnActivity = null;
	
	public CustomPagerAdapter(Context context, int id) {
		super();
		mContext = context;
		mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this._id = id;
		
		// Ids 1 to 9 each add between two and eight pages, and any other id adds none. For
		// example, id 1 gives 8 + 1 = 9 pages, while id 0 leaves only the closing page, a count of
		// 1.
		switch (this._id) {
		case 1:
			mResources = addElement(mResources, R.drawable.a1);
			mResources = addElement(mResources, R.drawable.a2);
			mResources = addElement(mResources, R.drawable.a3);
			mResources = addElement(mResources, R.drawable.a4);
			mResources = addElement(mResources, R.drawable.a5);
			mResources = addElement(mResources, R.drawable.a6);
			mResources = addElement(mResources, R.drawable.a7);
			mResources = addElement(mResources, R.drawable.a8);
			break;
		case 2:
			mResources = addElement(mResources, R.drawable.b1);
			mResources = addElement(mResources, R.drawable.b2);
			break;
		case 3:
			mResources = addElement(mResources, R.drawable.c1);
			mResources = addElement(mResources, R.drawable.c2);
			break;			
		case 4:
			mResources = addElement(mResources, R.drawable.d1);
			mResources = addElement(mResources, R.drawable.d2);
			mResources = addElement(mResources, R.drawable.d3);
			mResources = addElement(mResources, R.drawable.d4);
			break;
		case 5:
			mResources = addElement(mResources, R.drawable.e1);
			mResources = addElement(mResources, R.drawable.e2);
			mResources = addElement(mResources, R.drawable.e3);
			break;
		case 6:
			mResources = addElement(mResources, R.drawable.f1);
			mResources = addElement(mResources, R.drawable.f2);
			mResources = addElement(mResources, R.drawable.f3);
			mResources = addElement(mResources, R.drawable.f4);
			break;
		case 7:
			mResources = addElement(mResources, R.drawable.g1);
			mResources = addElement(mResources, R.drawable.g2);
			break;
		case 8:
			mResources = addElement(mResources, R.drawable.h1);
			mResources = addElement(mResources, R.drawable.h2);
			mResources = addElement(mResources, R.drawable.h3);
			mResources = addElement(mResources, R.drawable.h4);
			mResources = addElement(mResources, R.drawable.h5);
			break;
		case 9:
			mResources = addElement(mResources, R.drawable.i1);
			mResources = addElement(mResources, R.drawable.i2);
			mResources = addElement(mResources, R.drawable.i3);
			mResources = addElement(mResources, R.drawable.i4);			
			break;
		}
		// the last page always leads on to the lesson
		mResources = addElement(mResources, R.drawable.next);
		
	}
	
	@Override
	public int getCount() {
		return mResources.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the inflated view itself as the page key, so identity comparison
		// is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
		ImageView imageView = itemView.findViewById(R.id.imageView);
		imageView.setImageResource(mResources[position]);

		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				// Only the last position reacts to a tap, and that position is always the closing
				// page appended in the constructor.
				if(position==mResources.length-1){
					// Starts from the application context with NEW_TASK, then finishes mContext.
					// mContext must therefore be an Activity, or the cast throws.
					Intent intent = new Intent(mContext.getApplicationContext(), LearnActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    		intent.putExtra("id",_id);
		    		mContext.getApplicationContext().startActivity(intent);
		    		((Activity) mContext).finish();
				}
			}			
		});
		
		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cast requires the root view of the pager_item layout to be a LinearLayout.
		container.removeView((LinearLayout) object);
	}
	
	/**
	 * Returns a new array one element longer with e at the end. For example, {a1} plus a2 gives
	 * {a1, a2}. The caller must keep the returned array, because the one passed in is not
	 * lengthened.
	 */
	static int[] addElement(int[] a, int e) {
		  a  = Arrays.copyOf(a, a.length + 1);
		  a[a.length - 1] = e;
		  return a;
		}
}
