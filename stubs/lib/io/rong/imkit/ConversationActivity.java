// Stand-in for the RongCloud conversation screens: shows the peer's name (or the conversation list title) and that chat is not available.
package io.rong.imkit;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imlib.model.UserInfo;

public class ConversationActivity extends Activity {

    static final String EXTRA_TARGET_ID = "targetId";
    static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (targetId == null) {
            title = "我的会话";
        } else if (TextUtils.isEmpty(title)) {
            UserInfo userInfo = RongIM.getInstance().getUserInfo(targetId);
            title = userInfo != null ? userInfo.getName() : targetId;
        }
        float density = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(title);
        name.setTextSize(18);
        name.setTextColor(Color.WHITE);
        name.setGravity(Gravity.CENTER);
        name.setBackgroundColor(Color.parseColor("#4A90E2"));
        root.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (52 * density)));
        TextView hint = new TextView(this);
        // Unlike RongCloud's IMKit, whose conversation screen shows the messages and an input bar,
        // this stub offers no chat at all: it shows only the title bar and this notice.
        hint.setText("聊天功能暂不可用");
        hint.setGravity(Gravity.CENTER);
        root.addView(hint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setTitle(title);
    }
}
