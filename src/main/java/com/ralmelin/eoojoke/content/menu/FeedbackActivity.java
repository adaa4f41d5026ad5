/*
 * Feedback screen: the user types up to 600 characters and submits them from the title bar's right
 * button. sendFeedback checks the text, URL-encodes it into the request query and starts an HTTP
 * request. The title bar's loading state is the shared flag for a request in flight: it is set
 * here, checked by FeedbackSubmitListener, and cleared by FeedbackCallback or
 * FeedbackSuccessRunnable. On success the screen closes.
 */
package com.ralmelin.eoojoke.content.menu;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.network.HttpClient;
import com.ralmelin.eoolib.http.HttpCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 意见反馈界面
 *
 */
public class FeedbackActivity extends BaseActivity {

	EditText contentEdit;
	TextView countView;
	TitleBar titleBar;
	
	/**
	 * Character cap applied through the input filter and shown in the counter, e.g. "0 / 600" on
	 * an empty field.
	 */
	int maxLength = 600;
	
	final void sendFeedback(String content){
		// The length check uses the trimmed text, so "  hi  " counts as 2 characters and is
		// rejected, as is null or empty input.
		if(TextUtils.isEmpty(content)||content.trim().length()<5){
			showToast("请再多输入几个字吧...");
			return;
		}
		content = content.trim();
		String url = "http://server.example/feedback?content=";
		try {
			// If encoding throws, the trimmed text is appended without encoding.
			content = URLEncoder.encode(content,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		url = url + content;
		HttpCallback callback = new FeedbackCallback(this);
		hideKeyboard(contentEdit);
		// Must run before the request so that a second tap on submit sees isLoading() and is
		// refused.
		titleBar.showLoading();
		HttpClient.request(url, callback);
	}
	
	private void initTitleBar(){
		titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.setTitle(getString(R.string.menu_feed_back));
		titleBar.showIconImage();
		titleBar.setOnLeftClickListener(new FeedbackBackListener(this));
		titleBar.showRightContainer();
		titleBar.setOnRightClickListener(new FeedbackSubmitListener(this));
	}

	private void initInput(){
		// LengthFilter truncates typed or pasted text at maxLength, so the counter can never pass
		// the cap.
		contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
		// Sets the counter at start-up; FeedbackTextWatcher takes over on each edit.
		countView.setText(contentEdit.length()+" / " + maxLength);
		contentEdit.addTextChangedListener(new FeedbackTextWatcher(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initTitleBar();
		contentEdit = (EditText)findViewById(R.id.content);
		countView = (TextView)findViewById(R.id.word_count);
		
		initInput();
		
		// Called last, after contentEdit has been looked up and configured.
		showKeyboard(contentEdit);
	}
	
}
