/*
 * Lists PasswordInfo entries in item_mima rows, showing the name and the password. The copy button
 * puts the password on the system clipboard and shows a toast. The delete button hands the entry's
 * id to a TimeUpdateListener supplied from outside, which decides what removal means.
 */
package speed.detection.tool.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import speed.detection.tool.R;
import speed.detection.tool.util.TimeUpdateListener;
import speed.detection.tool.entity.PasswordInfo;

public class PasswordAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<PasswordInfo, BaseViewHolder> {
    /**
     * Set through setDeleteListener. A tap on any row's delete button calls it, so it has to be
     * set before such a tap.
     */
    private TimeUpdateListener deleteListener;

    public PasswordAdapter() {
        super(R.layout.item_mima);
    }

    @Override
    protected void convert(BaseViewHolder holder, PasswordInfo item) {
        holder.setText(R.id.tvZhanghao, item.getName());
        holder.setText(R.id.tvMima, item.getPsw());
        // Both listeners are attached again on every bind. This way each one closes over the item
        // the recycled row shows now, not an earlier one.
        holder.getView(R.id.tvCopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(item.getPsw());
                Toast.makeText(getContext(), "复制成功", Toast.LENGTH_LONG).show();
            }
        });
        holder.getView(R.id.tvDel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id leaves the adapter. Removing the row from the list is left to the
                // listener.
                deleteListener.onTimeUpdate(item.getId());
            }
        });

    }

    public void setDeleteListener(TimeUpdateListener deleteListener){
        this.deleteListener = deleteListener;
    }

}
