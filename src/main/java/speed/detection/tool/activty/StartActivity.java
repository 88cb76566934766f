/*
 * Launch step: when AgreementHelper decides the agreement dialog is needed, it shows it. The
 * activity moves on to LauncherActivity only when the user agrees and simply finishes when they
 * decline. When no dialog is needed, it moves on to LauncherActivity at once.
 */
package speed.detection.tool.activty;

import android.content.Intent;

import speed.detection.tool.R;
import speed.detection.tool.base.BaseActivity;
import speed.detection.tool.view.AgreementHelper;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        //隐私政策弹窗
        boolean shown = AgreementHelper.showIfNeeded(this, new AgreementHelper.AgreementCallback() {
            @Override
            public void onAgree() {
                Intent intent = new Intent(activity, LauncherActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        //表明隐私政策不取弹窗
        if (!shown) {
            Intent intent = new Intent(StartActivity.this, LauncherActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
