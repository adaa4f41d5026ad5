/*
 * Edits the signed-in user's profile: it fills the rows from UserManager's stored user, lets each
 * row be changed, and sends only the changed values to the server. Text rows go through
 * InputActivity, whose result comes back in onActivityResult keyed by request code. Gender and
 * birthday are picked in dialogs whose listeners write straight into the package-visible
 * genderText and birthdayText. Saving compares each row's text with the stored user, and
 * UpdateUserCallback reports back on the UI thread, where a valid reply replaces the stored user
 * and closes the screen with result 200.
 */
package com.ralmelin.eoojoke.content.user;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.network.HttpClient;
import com.ralmelin.eoojoke.content.user.dialog.GenderSelectDialog;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.ralmelin.eoojoke.content.json.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class UserSettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-visible because UpdateSuccessRunnable and UpdateFailureRunnable hide its loading
     * indicator.
     */
    TitleBar titleBar;

    private TextView nameText;
    private TextView introduceText;
    private ImageView avatarView;
    /**
     * Package-visible so GenderPickListener can write the chosen label here.
     */
    TextView genderText;
    private TextView addressText;
    /**
     * Package-visible: BirthdayPickListener writes the yyyy-MM-dd date here, and
     * showBirthdayPicker reads it back.
     */
    TextView birthdayText;
    private TextView qqText;
    private TextView weiboText;
    private TextView emailText;

    /**
     * Opens the screen for a result; after a successful save the caller receives result code 200.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UserSettingsActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_settings);
        initTitleBar();
        initViews();
        bindClickListeners();
        UserInfo userInfo = UserManager.getInstance().getUser();
        // Without a stored user there is nothing to show or save, so the screen closes before
        // fillUserInfo, which dereferences the user.
        if (userInfo == null) {
            finish();
            return;
        }
        fillUserInfo();
    }

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("编辑个人信息");
        titleBar.showBackButton();
        // Left goes back without saving; right saves through saveUserInfo.
        titleBar.setOnLeftClickListener(new BackClickListener(this));
        titleBar.showRightContainer();
        titleBar.setOnRightClickListener(new SaveClickListener(this));
    }

    private void initViews() {
        nameText = (TextView) findViewById(R.id.text_name);
        introduceText = (TextView) findViewById(R.id.text_introduce);
        avatarView = (ImageView) findViewById(R.id.image_avatar);
        genderText = (TextView) findViewById(R.id.text_gender);
        addressText = (TextView) findViewById(R.id.text_address);
        birthdayText = (TextView) findViewById(R.id.text_birthday);
        qqText = (TextView) findViewById(R.id.text_qq);
        weiboText = (TextView) findViewById(R.id.text_weibo);
        emailText = (TextView) findViewById(R.id.text_email);
    }

    private void bindClickListeners() {
        findViewById(R.id.ln_name).setOnClickListener(this);
        findViewById(R.id.ln_introduce).setOnClickListener(this);
        findViewById(R.id.ln_gender).setOnClickListener(this);
        findViewById(R.id.ln_address).setOnClickListener(this);
        findViewById(R.id.ln_birthday).setOnClickListener(this);
        findViewById(R.id.ln_qq).setOnClickListener(this);
        findViewById(R.id.ln_weibo).setOnClickListener(this);
        findViewById(R.id.ln_email).setOnClickListener(this);
    }

    /**
     * Starting every row at the stored value is what makes an untouched row compare equal in
     * collectChangedFields.
     */
    private void fillUserInfo() {
        UserInfo userInfo = UserManager.getInstance().getUser();
        nameText.setText(userInfo.getUserName());
        introduceText.setText(userInfo.getSignature());
        genderText.setText(userInfo.getGender());
        addressText.setText(userInfo.getLocation());
        birthdayText.setText(userInfo.getBirthday());
        qqText.setText(userInfo.getQq());
        weiboText.setText(userInfo.getWeibo());
        emailText.setText(userInfo.getEmail());
        ImageLoader.getInstance().displayImage(userInfo.getAvatar(), avatarView, AvatarDisplayOptions.defaultOptions());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed edit, which InputConfirmClickListener returns as 200 with a content
        // extra, updates a row; a cancelled return leaves the text as it was.
        if (resultCode != 200 || data == null) {
            return;
        }
        String content = data.getStringExtra("content");
        // Each request code matches one launch in onClick; 103 and 105 have no case because gender
        // and birthday are edited in dialogs, and unknown codes fall through.
        switch (requestCode) {
            case 101:
                nameText.setText(content);
                break;
            case 102:
                introduceText.setText(content);
                break;
            case 104:
                addressText.setText(content);
                break;
            case 106:
                qqText.setText(content);
                break;
            case 107:
                weiboText.setText(content);
                break;
            case 108:
                emailText.setText(content);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each text row opens InputActivity with its current text, a per-row number, an input kind
        // and the request code that onActivityResult maps back to that row.
        switch (v.getId()) {
            case R.id.ln_name:
                InputActivity.start(this, nameText.getText().toString(), 24, InputType.TEXT, 101);
                break;
            case R.id.ln_introduce:
                InputActivity.start(this, introduceText.getText().toString(), 140, InputType.TEXT, 102);
                break;
            case R.id.ln_gender:
                // The dialog's listener writes straight into genderText, so no activity result is
                // involved.
                GenderSelectDialog genderDlg = new GenderSelectDialog(this);
                genderDlg.setListener(new GenderPickListener(this));
                genderDlg.show();
                break;
            case R.id.ln_address:
                InputActivity.start(this, addressText.getText().toString(), 200, InputType.TEXT, 104);
                break;
            case R.id.ln_birthday:
                showBirthdayPicker();
                break;
            case R.id.ln_qq:
                InputActivity.start(this, qqText.getText().toString(), 10, InputType.NUMBER, 106);
                break;
            case R.id.ln_weibo:
                InputActivity.start(this, weiboText.getText().toString(), 500, InputType.TEXT, 107);
                break;
            case R.id.ln_email:
                InputActivity.start(this, emailText.getText().toString(), 200, InputType.TEXT, 108);
                break;
        }
    }

    /**
     * Presets the date picker from the birthday text, falling back to 1 January 1990 (month 0,
     * because Calendar months are zero-based) when the text is empty or cannot be parsed.
     */
    private void showBirthdayPicker() {
        BirthdayPickListener listener = new BirthdayPickListener(this);
        String birthday = birthdayText.getText().toString();
        int year = 1990;
        int month = 0;
        int day = 1;
        if (!TextUtils.isEmpty(birthday)) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                // For 1988-07-15 this yields year 1988, month 6, day 15; a parse failure throws
                // before any assignment, so all three defaults stay.
                c.setTime(f.parse(birthday));

                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only the listener writes back, so dismissing the dialog leaves birthdayText unchanged.
        DatePickerDialog dlg = new DatePickerDialog(this, listener, year, month, day);
        dlg.show();
    }

    /**
     * Does nothing when no row differs from the stored user; otherwise it sends the changed fields
     * plus id as one JSON query parameter.
     */
    final void saveUserInfo() {
        HashMap<String, String> changedFields = collectChangedFields();
        // "id" is always present, so more than one key means something changed
        if (changedFields.keySet().size() > 1) {
            // Hidden again by whichever update runnable runs, success or failure.
            titleBar.showLoading();
            String jsonValue = JsonParser.mapToJson(changedFields);
            String data;
            try {
                // The JSON must be percent-encoded to travel in the query string, so {"id":"7"}
                // becomes %7B%22id%22%3A%227%22%7D.
                data = URLEncoder.encode(jsonValue, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                data = jsonValue;
            }
            String url = "http://api.example/updateUser?data=" + data;
            // The callback moves both outcomes onto the UI thread; nothing here waits for the
            // reply.
            HttpClient.request(url, new UpdateUserCallback(this));
        }
    }

    /** A field never set (null) shows as empty text, so it counts as changed once text is entered. */
    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Builds the update map: id always, plus each row whose text differs from the stored value,
     * under the request key for that field (introduce for the signature, address for the
     * location). For example, editing only the QQ row to 12345 gives {id, qq=12345}.
     */
    private HashMap<String, String> collectChangedFields() {
        HashMap<String, String> changedFields = new HashMap<>();
        UserInfo userInfo = UserManager.getInstance().getUser();
        changedFields.put("id", String.valueOf(userInfo.getId()));
        // Clearing a row that had a value sends an empty string for that key rather than leaving
        // the key out.
        if (!emptyIfNull(userInfo.getUserName()).equals(nameText.getText().toString())) {
            changedFields.put("name", nameText.getText().toString());
        }
        if (!emptyIfNull(userInfo.getSignature()).equals(introduceText.getText().toString())) {
            changedFields.put("introduce", introduceText.getText().toString());
        }
        if (!emptyIfNull(userInfo.getGender()).equals(genderText.getText().toString())) {
            changedFields.put("gender", genderText.getText().toString());
        }
        if (!emptyIfNull(userInfo.getLocation()).equals(addressText.getText().toString())) {
            changedFields.put("address", addressText.getText().toString());
        }
        // The birthday row holds picker output in yyyy-MM-dd form, so a stored birthday in any
        // other format counts as changed once a date is picked, even the same day.
        if (!emptyIfNull(userInfo.getBirthday()).equals(birthdayText.getText().toString())) {
            changedFields.put("birthday", birthdayText.getText().toString());
        }
        if (!emptyIfNull(userInfo.getQq()).equals(qqText.getText().toString())) {
            changedFields.put("qq", qqText.getText().toString());
        }
        if (!emptyIfNull(userInfo.getWeibo()).equals(weiboText.getText().toString())) {
            changedFields.put("weibo", weiboText.getText().toString());
        }
        if (!emptyIfNull(userInfo.getEmail()).equals(emailText.getText().toString())) {
            changedFields.put("email", emailText.getText().toString());
        }
        return changedFields;
    }
}
