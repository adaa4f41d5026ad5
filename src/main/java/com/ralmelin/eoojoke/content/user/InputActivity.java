/*
 * Screen for editing one text value: a caller starts it for a result with initial content, a
 * maximum length and an input type, and it shows these in an edit field with a title bar and a
 * counter. The title bar's back and confirm clicks and the text watcher are handled by listener
 * classes that each receive this activity.
 */
package com.ralmelin.eoojoke.content.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity;
import com.ralmelin.eoojoke.common.view.TitleBar;

public class InputActivity extends BaseActivity
{
    private TitleBar titleBar;
EditText inputView;
    TextView counterView;
    private String content;
    private InputType inputType;
    int maxLength ;

    /**
     * These extras keys must match the ones onCreate reads; inputType travels as a Serializable.
     */
    public static void start(Activity activity,String content,int maxLength,InputType inputType,int requestCode){
        Intent intent = new Intent(activity,InputActivity.class);

        intent.putExtra("content", content);
        intent.putExtra("max_length",maxLength);
        intent.putExtra("input_type", inputType);
        activity.startActivityForResult(intent, requestCode);
    }
    private void initTitleBar(){
        titleBar = (TitleBar) findViewById(R.id.header_bar);
        titleBar.setTitle("\u8bf7\u8f93\u5165\u4fe1\u606f");
        titleBar.showBackButton();
        titleBar.setOnLeftClickListener(new InputBackClickListener(this));

        titleBar.showRightContainer();
        titleBar.setOnRightClickListener(new InputConfirmClickListener(this));
    }

    private void initInput() {
        // A missing max_length extra arrives as 0, and a length filter of 0 accepts no characters.
        inputView.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxLength)});
        // Any type other than NUMBER, including a missing one, gets a multi-line field of at least
        // five lines.
        if(inputType == InputType.NUMBER) {
            inputView.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
            inputView.setMaxLines(1);
        } else  {
            inputView.setMinLines(5);
        }
        // The watcher is attached before onCreate sets the initial text, so it also sees that
        // text.
        inputView.addTextChangedListener(new InputTextWatcher(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_input);
        initTitleBar();
        inputView = (EditText) findViewById(R.id.input);
        counterView  = (TextView)findViewById(R.id.counter);
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        maxLength = intent.getIntExtra("max_length", 0);
        inputType = (InputType) intent.getSerializableExtra("input_type");
        // initInput must come after the extras are read, since it uses maxLength and inputType.
        initInput();

        // The filters are already in place, so initial content longer than maxLength is cut by
        // setText; the cursor then moves to the end.
        inputView.setText(content);
        inputView.setSelection(inputView.length());
        showKeyboard(inputView);
    }
}
