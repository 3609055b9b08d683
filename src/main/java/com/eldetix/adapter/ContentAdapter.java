/*
 * Shows a list of Content items as rows with a title, a variant text, an optional score and an
 * image, and opens DetailActivity for the tapped row. The constructor copies the items into its
 * own list and builds a fixed table of nine drawables. getView reads both by row position, so the
 * item list and the image table are indexed together.
 */
package com.eldetix.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldetix.activity.DetailActivity;
import com.eldetix.basic.R;
import com.eldetix.models.Content;

import java.util.ArrayList;
import java.util.List;

public class ContentAdapter extends BaseAdapter {
	
	ArrayList<Integer> itemsImg = new ArrayList<Integer>();
	/**
	 * Holds the adapter's own copy of the items, so adding to or removing from the caller's list
	 * later does not change what is shown.
	 */
	ArrayList<Content> listCn = new ArrayList<Content>();
	
	public ContentAdapter(List<Content> objects) {
        super();
        for(Content content : objects){
        	listCn.add(content);
        }
        
        itemsImg.add(R.drawable.greeting);
		itemsImg.add(R.drawable.self_intro);
		itemsImg.add(R.drawable.introducing_other);
		itemsImg.add(R.drawable.phone_number);
		itemsImg.add(R.drawable.parting);
		itemsImg.add(R.drawable.thanking);
		itemsImg.add(R.drawable.apologizing);
		itemsImg.add(R.drawable.desc_things);
		itemsImg.add(R.drawable.desc_people);
    }
	
	@Override
	public int getCount() {
		return listCn.size();
	}

	@Override
	public Object getItem(int position) {
		 return listCn.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		// Rows are recycled, so a new row is inflated only when no old view is offered. Every
		// field below is then set again so nothing from a previous item stays on screen.
		if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_content, parent, false);
        }
        final Content dataCn = listCn.get(position);
        TextView txt1 = convertView.findViewById(R.id.txt_promo1);
        txt1.setText(dataCn.getContentTitle());
        TextView txt2 = convertView.findViewById(R.id.txt_promo2);
        txt2.setText(dataCn.getContentVar());
        TextView txt3 = convertView.findViewById(R.id.txt_promo3);
        // A score of zero or less blanks the text. For example, 0 shows nothing, while 7 shows
        // "Score : 7".
        if(dataCn.getScore()>0){
        	txt3.setText("Score : "+dataCn.getScore());
        }else{
        	txt3.setText("");
        }
        ImageView img = convertView.findViewById(R.id.img_promo);
        // The image is picked by row position rather than from the Content, so the row at position
        // 2 always shows the third drawable added in the constructor.
        img.setImageResource(this.itemsImg.get(position));
        
        LinearLayout button = convertView.findViewById(R.id.ic_promo);
        button.setOnClickListener(new View.OnClickListener() {  
            @Override
            public void onClick(View v){
            	// The parent's context starts DetailActivity with NEW_TASK. It passes the id of
            	// the Content captured for this row as the extra named id.
            	Intent input = new Intent(parent.getContext(), DetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				input.putExtra("id", dataCn.get_id());
			    parent.getContext().startActivity(input);
            }  
		});
        return convertView;
	}
	
}
