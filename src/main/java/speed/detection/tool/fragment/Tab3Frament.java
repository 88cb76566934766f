/*
 * Shows a tools menu of five buttons plus a settings button in the top bar, and each of them opens
 * a separate activity. A tap only records a code in pendingAction and calls requestAction.
 * handlePendingAction later posts to the main thread, maps the code to a screen, starts that
 * screen and resets the code to -1.
 */
package speed.detection.tool.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import speed.detection.tool.R;
import speed.detection.tool.activty.CompassActivity;
import speed.detection.tool.activty.FbcsActivity;
import speed.detection.tool.activty.GradienterActivity;
import speed.detection.tool.activty.NetUtilActivity;
import speed.detection.tool.activty.SettingActivity;
import speed.detection.tool.activty.TestRulerActivity;
import speed.detection.tool.ad.AdFragment;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.qib4)
    QMUIAlphaImageButton qib4;
    @BindView(R.id.qib5)
    QMUIAlphaImageButton qib5;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    // 0: open settings, 1-5: open the tool of the tapped button, -1: nothing pending
    int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        this.topbar.setTitle("小工具");
        this.topbar.addRightImageButton(R.mipmap.ic_mine, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tab3Frament.this.pendingAction = 0;
                Tab3Frament.this.requestAction();
            }
        });
    }

    @OnClick
    public void onClick(View v) {
        // Ids other than the five buttons return before requestAction, which leaves any earlier
        // pending code in place.
        int id = v.getId();
        if (id == R.id.qib1) {
            this.pendingAction = 1;
        } else if (id == R.id.qib2) {
            this.pendingAction = 2;
        } else if (id == R.id.qib3) {
            this.pendingAction = 3;
        } else if (id == R.id.qib4) {
            this.pendingAction = 4;
        } else if (id == R.id.qib5) {
            this.pendingAction = 5;
        } else {
            return;
        }
        requestAction();
    }

    @Override
    protected void handlePendingAction() {
        this.topbar.post(new Runnable() {
            @Override
            public void run() {
                // The branches map 0 to SettingActivity, 1 to FbcsActivity, 2 to NetUtilActivity
                // through its start helper with argument 0, 3 to CompassActivity, 4 to
                // TestRulerActivity and 5 to GradienterActivity; any other value opens nothing.
                // For example, tapping qib3 stores 3, which passes the i != 0 and i != 1 tests,
                // fails i == 2, then fails i != 3 and reaches the CompassActivity branch.
                Intent intent;
                int i = Tab3Frament.this.pendingAction;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            NetUtilActivity.start(Tab3Frament.this.activity, 0);
                        } else if (i != 3) {
                            if (i != 4) {
                                if (i == 5) {
                                    intent = new Intent(Tab3Frament.this.activity, GradienterActivity.class);
                                    Tab3Frament.this.startActivity(intent);
                                }
                            } else {
                                intent = new Intent(Tab3Frament.this.activity, TestRulerActivity.class);
                                Tab3Frament.this.startActivity(intent);
                            }
                        } else {
                            intent = new Intent(Tab3Frament.this.activity, CompassActivity.class);
                            Tab3Frament.this.startActivity(intent);
                        }
                    } else {
                        intent = new Intent(Tab3Frament.this.activity, FbcsActivity.class);
                        Tab3Frament.this.startActivity(intent);
                    }
                } else {
                    intent = new Intent(Tab3Frament.this.activity, SettingActivity.class);
                    Tab3Frament.this.startActivity(intent);
                }
                // Reset after launching so that a repeated requestAction without a new tap opens
                // nothing.
                Tab3Frament.this.pendingAction = -1;
            }
        });
    }
}
