/*
 * Custom title bar for the gallery: it inflates a back button, a title and a more button into
 * itself and sends their clicks, and clicks on a popup menu it builds, to one
 * GalleryActionListener. The more button opens and closes the popup. The label of the popup's
 * first entry depends on the flag set through setDelete. Each popup choice calls the listener and
 * then closes the popup. The host sets the listener and updates the title as pages change.
 */
package com.ralmelin.eoojoke.content.gallery;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralmelin.eoojoke.R;

public class BizActionBar extends LinearLayout implements View.OnClickListener{

	private TextView titleView;
	private ImageView backView;
	private ImageView moreView;
	private PopupWindow popupWindow;
	private GalleryActionListener listener;
	/**
	 * Read only when the popup is built, so a change through setDelete shows the next time the
	 * popup opens.
	 */
	private boolean deletable;
	
	public BizActionBar(Context context) {
		super(context);
		initViews();
	}

	public BizActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public BizActionBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	/**
	 * Runs from every constructor; the looked-up views exist only after the layout is inflated
	 * into this bar, so the lookups must follow the inflate call.
	 */
	private void initViews(){
		LayoutInflater.from(this.getContext()).inflate(R.layout.layout_biz_actionbar, this);
		
		titleView = (TextView)this.findViewById(R.id.text_title);
		backView = (ImageView)this.findViewById(R.id.image_back);
		moreView = (ImageView)this.findViewById(R.id.image_more);
		
		backView.setOnClickListener(this);
		moreView.setOnClickListener(this);
	}
	
	private void showPopup(){
		// A second tap on the more button closes the open popup; otherwise a new popup is built
		// each time.
		if(popupWindow != null && popupWindow.isShowing() ){
			popupWindow.dismiss();
		}else{
			View view = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_biz_popup, null);
			popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			
			View saveButton = view.findViewById(R.id.save_layout);
			saveButton.setOnClickListener(this);
			
			View otherButton = view.findViewById(R.id.other_layout);
			otherButton.setOnClickListener(this);
			
			TextView textView = (TextView)view.findViewById(R.id.text_text);
			if(deletable){
				textView.setText("删除图片");
			}else{
				textView.setText("下载图片");
			}
			
			// Gives the popup a background and lets touches outside it dismiss it.
			popupWindow.setBackgroundDrawable(new ColorDrawable());  
			popupWindow.setOutsideTouchable(true);  
			popupWindow.setFocusable(true);
			popupWindow.update(); 
			
			// Shifts the popup right so its right edge lines up with the bar's right edge, for
			// example 720 - 300 = 420 for a 720px bar and a 300px popup. The popup is wrap_content,
			// so its width is the measured width of its view.
			view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			int offx = this.getWidth() - view.getMeasuredWidth();
			int offy = 0;
			popupWindow.showAsDropDown(this, offx, offy);
		}
	}

	@Override
	public void onClick(View view) {
		// Clicks on the bar and on the popup entries all arrive here and are told apart by view
		// id; a missing listener is skipped.
		if(view.getId() == R.id.image_back){
			if(listener != null){
				listener.onBack();
			}
		}else if(view.getId() == R.id.image_more){
			showPopup();
		}else if(view.getId() == R.id.save_layout){
			if(listener != null){
				listener.onSaveOrDelete();
			}
			if(popupWindow != null){
				popupWindow.dismiss();
			}
		}else if(view.getId() == R.id.other_layout){
			if(listener != null){
				listener.onOtherAction();
			}
			if(popupWindow != null){
				popupWindow.dismiss();
			}
		}
	}
	
	public void setDelete(boolean bDelete){
		deletable = bDelete;
	}
	
	public void setListener(GalleryActionListener listener){
		this.listener = listener;
	}
	
	public void setTitle(String title){
		titleView.setText(title);
	}

}
