/*
 * Tests the password book. Entries are added through the add screen, which validates and saves
 * them. The book's list is then reloaded, copied from, and deleted from through a confirm dialog.
 * A second test saves an entry with type 1 and uses ZXing to decode the QR code bitmap shown on
 * the next screen. The add helper goes back through the book for each save, and new entries only
 * appear in the book after it pauses and resumes.
 */
package speed.detection.tool;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import speed.detection.tool.activty.AddMimaActivity;
import speed.detection.tool.activty.LauncherActivity;
import speed.detection.tool.activty.PasswordActivtiy;
import speed.detection.tool.activty.RdewmActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PasswordTest extends AppTest {

    @Test
    public void thePasswordBookAddsCopiesAndDeletesAfterConfirming() {
        LauncherActivity launcher = start(LauncherActivity.class);
        tap(tab(launcher, 0).findViewById(R.id.qib4));
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        // Built through a controller instead of start, so the test can pause and resume it later.
        ActivityController<PasswordActivtiy> book = Robolectric.buildActivity(PasswordActivtiy.class, opened).setup();
        RecyclerView list = book.get().findViewById(R.id.recyclerView);
        // With no entries, the list shows a placeholder row holding this text.
        assertNotNull(withText(list, "暂无保存的密码"));

        add(book.get(), "", "secret", "请输入账号");
        // A password made only of spaces counts as missing.
        add(book.get(), "alice", "  ", "请输入密码");
        add(book.get(), "alice", "secret1", "保存成功");
        // The account is trimmed, so it shows as bob below.
        add(book.get(), " bob ", "secret2", "保存成功");
        // The list is refilled only on resume, so the two saves become visible after this.
        book.pause().resume();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // Entries keep their save order: alice at 0, bob at 1.
        assertEquals("bob", ((TextView) list.getChildAt(1).findViewById(R.id.tvZhanghao)).getText().toString());

        tap(list.getChildAt(1).findViewById(R.id.tvCopy));
        ClipboardManager clipboard = (ClipboardManager) book.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the password on the clipboard, not the account.
        assertEquals("secret2", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        tap(list.getChildAt(0).findViewById(R.id.tvDel));
        // Cancelling must leave both entries in place.
        tapDialog("取消");
        assertEquals(2, list.getAdapter().getItemCount());
        tap(list.getChildAt(0).findViewById(R.id.tvDel));
        tapDialog("确定");
        assertEquals(1, list.getAdapter().getItemCount());
        // Deleting row 0 removed alice, so bob's password is the one left.
        assertEquals("secret2", ((TextView) list.getChildAt(0).findViewById(R.id.tvMima)).getText().toString());
    }

    /** Opens the add screen from the book, types and saves; the toast tells what happened. */
    private static void add(PasswordActivtiy book, String account, String password, String toast) {
        tap(book.findViewById(R.id.topbar_right_btn));
        AddMimaActivity add = next(book, AddMimaActivity.class);
        ((EditText) add.findViewById(R.id.account)).setText(account);
        ((EditText) add.findViewById(R.id.password)).setText(password);
        tap(add.findViewById(R.id.topbar_right_btn));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Only a successful save closes the add screen; each validation toast leaves it open.
        assertEquals(toast.equals("保存成功"), add.isFinishing());
    }

    @Test
    public void anAccountWithTypeOneOpensItsQrCode() throws Exception {
        // With type 1, a save also opens the QR screen.
        AddMimaActivity add = start(AddMimaActivity.class, new Intent().putExtra("type", 1));
        ((EditText) add.findViewById(R.id.account)).setText("alice");
        ((EditText) add.findViewById(R.id.password)).setText("secret1");
        tap(add.findViewById(R.id.topbar_right_btn));
        assertTrue(add.isFinishing());
        RdewmActivity qr = next(add, RdewmActivity.class);

        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrCodeImage)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // getPixels fills ARGB ints row by row, the layout RGBLuminanceSource reads, and
        // HybridBinarizer turns them into black and white for the reader.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The code holds the labelled account and password joined with no separator.
        assertEquals("账号：alice密码：secret1", text);
    }
}
