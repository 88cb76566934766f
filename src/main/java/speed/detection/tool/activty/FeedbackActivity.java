/*
 * Shows a feedback form: the submit button displays a toast and closes the screen, and the back
 * button only finishes it. The entered text is neither read nor sent by this code. Views come
 * through findCachedView, which remembers each non-null findViewById result by id.
 */
package speed.detection.tool.activty;

import android.view.View;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.Map;

import speed.detection.tool.R;
import speed.detection.tool.base.BaseActivity;

public final class FeedbackActivity extends BaseActivity {
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   private static final void onBackClick(FeedbackActivity feedbackActivity, View view) {
      feedbackActivity.finish();
   }

   private static final void onFeedbackSubmit(FeedbackActivity feedbackActivity, View view) {
      // The toast uses the activity as its context and Toast.LENGTH_LONG. It stays visible after
      // finish() because the system shows toasts, not the activity's window.
      Toast.makeText(feedbackActivity, "\u8c22\u8c22\u60a8\u7684\u5b9d\u8d35\u610f\u89c1~", Toast.LENGTH_LONG).show();
      feedbackActivity.finish();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_feedback;
   }

   @Override
   protected void initView() {
      findCachedView(R.id.backBtn)
              .setOnClickListener(view -> onBackClick(this, view));
      findCachedView(R.id.submitBtn)
              .setOnClickListener(view -> onFeedbackSubmit(this, view));
   }

   public View findCachedView(int id) {
      View cached = this.viewCache.get(id);
      if (cached == null) {
         cached = this.findViewById(id);
         if (cached != null) {
            this.viewCache.put(id, cached);
         }
      }

      return cached;
   }
}
