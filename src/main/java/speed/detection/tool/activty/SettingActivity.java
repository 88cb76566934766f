/*
 * Settings screen that links to the user agreement, the privacy policy and the feedback screen,
 * and toggles the personalized-recommendation flag stored in AdSettings. The toggle icon shows the
 * stored flag at start and again after each click. The toggle is visible only on one build
 * channel. Clicks arrive through viewClick, which the generated binding attaches to four views and
 * which switches on the clicked view's id.
 */
package speed.detection.tool.activty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.R;
import speed.detection.tool.ad.AdBaseActivity;
import speed.detection.tool.ad.AdSettings;

public class SettingActivity extends AdBaseActivity {
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs ButterKnife's binding for this activity, which sets the annotated fields and
        // attaches the click handlers.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            goBack(view);
        });
        // Sets the icon to match the stored state before any click.
        if (AdSettings.isPersonalizedEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The toggle is shown only when the channel resource has this value and is hidden in every
        // other case.
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }


    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.policy:
                // Type 1 opens the user agreement and type 0 opens the privacy policy in
                // PrivacyActivity.
                PrivacyActivity.start(this.activity, 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(this.activity, 0);
                break;
            case R.id.feedback:
                startActivity(new Intent(this.activity, FeedbackActivity.class));
                break;
            case R.id.qib_user_notice: {
                // Reads the stored flag, flips it, and updates the icon and the toast to match the
                // new state.
                if (AdSettings.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSettings.setPersonalizedEnabled(false);
                    Toast.makeText(this.activity, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSettings.setPersonalizedEnabled(true);
                    Toast.makeText(this.activity, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            }

        }
    }

    private void goBack(View v) {
        finish();
    }

}
