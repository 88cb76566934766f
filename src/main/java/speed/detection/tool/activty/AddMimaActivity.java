/*
 * Collects an account and a password from two text fields. On the save button it either stores
 * them as a PasswordInfo record or passes them as one text string to RdewmActivity, depending on
 * the "type" extra. Views are looked up through findCachedView, which remembers findViewById
 * results per id.
 */
package speed.detection.tool.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

import org.jetbrains.anko.internals.AnkoInternals;

import speed.detection.tool.R;
import speed.detection.tool.ad.AdBaseActivity;
import speed.detection.tool.base.BaseActivity;
import speed.detection.tool.entity.PasswordInfo;

public final class AddMimaActivity extends AdBaseActivity {
   public Map<Integer, View> views = new LinkedHashMap<>();

   private static final void onBackClick(AddMimaActivity addMimaActivity, View view) {
      addMimaActivity.finish();
   }

   private static final void onSaveClick(AddMimaActivity addMimaActivity, View view) {
      addMimaActivity.saveInput();
   }

   /**
    * Both inputs are trimmed first, so whitespace-only entries count as empty. The account is
    * checked before the password, so with both empty only the account prompt appears.
    */
   private void saveInput() {
      String password = StringsKt.trim(((EditText)this.findCachedView(R.id.password)).getText().toString()).toString();
      String account = StringsKt.trim(((EditText)this.findCachedView(R.id.account)).getText().toString()).toString();

      StringBuilder builder;
      BaseActivity context;
      String message;
      if (account.length() == 0) {
         context = this.activity;
         message = "请输入账号";
      } else {
         if (password.length() == 0) {
            context = this.activity;
            message = "请输入密码";
         } else if (this.getIntent().getIntExtra("type", 0) == 1) {
            Pair[] extras = new Pair[1];
            builder = new StringBuilder();
            // With account "ab" and password "12" this yields the first label, ab, the second
            // label and 12, joined with no separator between them.
            message = builder.append("账号：").append(account).append("密码：").append(password).toString();
            extras[0] = TuplesKt.to("address", message);
            AnkoInternals.internalStartActivity(this, RdewmActivity.class, extras);
            this.finish();
            return;
         } else {
            PasswordInfo info = new PasswordInfo();
            info.setName(account);
            info.setPsw(password);
            info.save();
            Toast.makeText(this.activity, "保存成功", Toast.LENGTH_LONG).show();
            // Tells the caller that a record was added.
            this.setResult(RESULT_OK);
            this.finish();
            return;
         }
      }

      // Only the two empty-input cases reach this line, and the activity stays open so the user
      // can correct the field.
      Toast.makeText(context, message, Toast.LENGTH_LONG).show();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_add_mima;
   }

   @Override
   protected void initView() {
      ((QMUITopBarLayout) this.findCachedView(R.id.topbar)).setTitle("添加");
      ((QMUITopBarLayout) this.findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(view -> onBackClick(this, view));
      ((QMUITopBarLayout) this.findCachedView(R.id.topbar)).addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(view -> onSaveClick(this, view));
      showBannerAd((FrameLayout) findCachedView(R.id.bannerView), (FrameLayout) findCachedView(R.id.bannerView2));
   }

   /**
    * Null results are not cached, so a missing id is looked up again on each call; a view that was
    * found is reused for later calls with the same id.
    */
   public View findCachedView(int id) {
      View cached = this.views.get(id);
      if (cached == null) {
         cached = this.findViewById(id);
         if (cached != null) {
            this.views.put(id, cached);
         }
      }

      return cached;
   }
}
