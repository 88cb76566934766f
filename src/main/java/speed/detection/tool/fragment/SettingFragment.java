/*
 * Settings page with a title, four icons tinted white and a switch for personalized
 * recommendations that is visible only when the channel string resource is "vivo". The switch icon
 * follows the flag stored in AdSettings, and initView runs again on each resume so the icon
 * matches that flag. Clicks open the feedback screen, one of two privacy pages, or flip the stored
 * flag.
 */
package speed.detection.tool.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.R;
import speed.detection.tool.activty.FeedbackActivity;
import speed.detection.tool.activty.PrivacyActivity;
import speed.detection.tool.ad.AdFragment;
import speed.detection.tool.ad.AdSettings;

public class SettingFragment extends AdFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.feedback)
    ImageView feedback;

    @BindView(R.id.layoutPrivacy)
    ImageView layoutPrivacy;

    @BindView(R.id.policy)
    ImageView policy;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected void initView() {
        topBar.setTitle("我的");
        // The open or closed icon is chosen from the stored flag each time, not from the icon's
        // previous state.
        if (AdSettings.isPersonalizedEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // Any channel value other than "vivo" hides the switch, though its icon and tint are still
        // set.
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
        // The white tint is applied to each of the four icons on every call.
        feedback.setColorFilter(Color.parseColor("#ffffff"));
        layoutPrivacy.setColorFilter(Color.parseColor("#ffffff"));
        policy.setColorFilter(Color.parseColor("#ffffff"));
        qib_user_notice.setColorFilter(Color.parseColor("#ffffff"));
    }

    /**
     * LauncherActivity keeps its pages alive, so the icon is shown again from the stored flag when
     * the screen comes back, for instance from SettingActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.qib_user_notice})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.feedback:
                startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                // The number given to PrivacyActivity.start picks the page: 0 for layoutPrivacy
                // and 1 for policy.
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.qib_user_notice:
                // Starts as the disabled message and is changed only in the branch that turns the
                // flag on.
                String hint = "个性化推荐已关闭";
                // The icon and the stored flag are flipped together so they stay in step with what
                // initView shows next time.
                if (AdSettings.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSettings.setPersonalizedEnabled(false);
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSettings.setPersonalizedEnabled(true);
                    hint = "个性化推荐已开启";
                }
                Toast.makeText(activity, hint, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
